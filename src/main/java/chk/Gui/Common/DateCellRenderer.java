/*
 * Renders Date cell values as text through a DateFormat and shows null as a blank; the public
 * constructor builds a SimpleDateFormat from the given pattern.
 */
package chk.Gui.Common;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

public class DateCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1202500654955647476L;
	DateFormat dateFormat;
  /**
   * This constructor leaves dateFormat null, so setDateFormat must be called before a non-null
   * value is rendered.
   */
  DateCellRenderer() { super(); }
  public DateCellRenderer(String format) {
    super();
    setDateFormat(new SimpleDateFormat(format));
  }
  public DateFormat getDateFormat() { return dateFormat; }
  public void setDateFormat(DateFormat df) { dateFormat = df; }
  @Override
protected void setValue(Object value) {
    try {
      // A value that is not a Date fails the cast and falls back to the inherited rendering.
      if (value == null) setText("");
      else setText(dateFormat.format((Date)value));
    } catch(ClassCastException e) { super.setValue(value); }
  }
}
