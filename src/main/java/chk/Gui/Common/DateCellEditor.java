/*
 * Edits Date cells of a JTable as text in a SimpleDateFormat pattern. getTableCellEditorComponent
 * stores the starting value in startVal and fills the field. getCellEditorValue parses the text
 * and falls back to startVal, so each edit must begin through getTableCellEditorComponent.
 * stopCellEditing refuses to end while non-blank text does not parse. A focus listener added in
 * the constructor calls stopCellEditing when the field loses focus.
 */
package chk.Gui.Common;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * TableCellEditor plugin to edit Date cells in the pattern given to the constructor
 */
public class DateCellEditor extends DefaultCellEditor {
  private static final long serialVersionUID = -3218645270958215734L;
  protected DateFormat dateFormat;
  protected Object startVal;

  public DateCellEditor(String format) {
    super(new JTextField());
    // SimpleDateFormat is lenient by default, so short forms such as 3.4.2024 parse under
    // dd.MM.yyyy as 03.04.2024.
    dateFormat = new SimpleDateFormat(format);
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public Component getTableCellEditorComponent
	(JTable table, Object value, boolean isSelected, int row, int column) {
    startVal = value;
    JTextField field = (JTextField)super.getTableCellEditorComponent(table, value, isSelected, row, column);
    // The cast requires any non-null cell value to be a Date; null shows as empty text.
    field.setText(value == null ? "" : dateFormat.format((Date)value));
    return field;
  }

  @Override
  public Object getCellEditorValue() {
    // Text that cannot be parsed, blank text included, yields the value editing started with.
    try {
      return dateFormat.parse(((JTextField)editorComponent).getText());
    } catch(ParseException pe) {
      return startVal;
    }
  }

  @Override
  public boolean stopCellEditing() {
    // Non-blank text that cannot be parsed keeps editing going.
    String text = ((JTextField)editorComponent).getText();
    if (text.trim().length() != 0) {
      try {
        dateFormat.parse(text);
      } catch(ParseException pe) {
        return false;
      }
    }
    // Blank text also ends editing here, and the table then stores the start value returned by
    // getCellEditorValue.
    return super.stopCellEditing();
  }

  private void jbInit() throws Exception {
    editorComponent.addFocusListener(new DateCellEditor_this_focusAdapter(this));
  }

  void this_focusLost(FocusEvent e) {
    stopCellEditing();
  }
}
