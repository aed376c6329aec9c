/*
 * Renders table cell values as text through a NumberFormat, the locale default unless one is
 * given, with null shown as a blank cell.
 */
package chk.Gui.Common;

import java.text.NumberFormat;

import javax.swing.table.DefaultTableCellRenderer;

public class BDCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 4976896392246514222L;
	NumberFormat numberFormat;

	public BDCellRenderer() {
		super();
		numberFormat = NumberFormat.getInstance();
	}

	public BDCellRenderer(NumberFormat numberFormat) {
		super();
		this.numberFormat = numberFormat;
	}

	public NumberFormat getNumberFormat() {
		return numberFormat;
	}

	public void setNumberFormat(NumberFormat df) {
		numberFormat = df;
	}

	@Override
	protected void setValue(Object value) {
		// Null is blanked here instead of reaching the format; a ClassCastException from
		// formatting falls back to the inherited rendering, while other exceptions propagate.
		try {
			if (value == null)
				setText("");
			else
				setText(numberFormat.format(value));
		} catch (ClassCastException e) {
			super.setValue(value);
		}
	}
}
