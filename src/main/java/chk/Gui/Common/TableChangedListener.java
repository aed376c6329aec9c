/*
 * Callback that receives the table model which changed.
 */
package chk.Gui.Common;

import javax.swing.table.TableModel;

public interface TableChangedListener
{
	public void tableChanged(TableModel tableModel);
}
