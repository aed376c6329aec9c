/*
 * Callbacks that ClipBoard invokes after its shared list is replaced or cleared.
 */
package chk.Gui.Common;

public interface ClipBoardClient {
	public void clipBoardDataAdd();
	public void clipBoardDataClear();
}
