package chk.Gui.Common;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;

/**
 * TableCellEditor plugin to edit BigDecimalNumber
 */
public class BDCellEditor extends JTextField implements TableCellEditor {
  /**
   * Return notifies listeners straight away, without the parse check that stopCellEditing makes.
   */
  private static final long serialVersionUID = 5167493689705883024L;
  protected EventListenerList listenerList = new EventListenerList();

  protected Object startVal;
  protected String startString;
  protected NumberFormat numberFormat;
  protected ChangeEvent changeEvent = new ChangeEvent(this);

  public BDCellEditor() {
    // Forward Return to listeners
    addActionListener(new ActionListener() {
      @Override
	public void actionPerformed(ActionEvent ae) {
        fireEditingStopped();
      }
    });
    // Get default NumberFormat instance
    numberFormat = NumberFormat.getInstance();
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public BDCellEditor(NumberFormat numberFormat) {
    super();
    this.setFont(new java.awt.Font("Dialog", 0, 13));
    this.setBorder(null);
    // Forward Return to listeners
    addActionListener(new ActionListener() {
      @Override
	public void actionPerformed(ActionEvent ae) {
        fireEditingStopped();
      }
    });
    this.setFont(new java.awt.Font("Dialog", 0, 13));
    this.setBorder(null);
    this.numberFormat=numberFormat;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public NumberFormat getNumberFormat() {
    return numberFormat;
  }
  public void setNumberFormat(NumberFormat f) {
    numberFormat = f;
  }

  @Override
public Component getTableCellEditorComponent
	(JTable table, Object value, boolean isSelected, int row, int column) {
    // The value must be null or a BigDecimal; any other type throws ClassCastException. It is
    // formatted through doubleValue.
    if (value == null) {
      startString = "";
      setText("");
      startVal = null;
    } else {
     startString = numberFormat.format(((BigDecimal)value).doubleValue());
      setText(startString);
      startVal = value;
    }
    return this;
  }

  @Override
public Object getCellEditorValue() {
    Object value;
    try {
      // Text that cannot be parsed, blank text included, yields the value editing started with. A
      // parsed value passes through double, so the BigDecimal holds that double's exact binary
      // value.
      value = new BigDecimal(((Number)numberFormat.parse(this.getText())).doubleValue());
    } catch(ParseException pe) {
      value = startVal;
    }
    return value;
  }

  @Override
public void cancelCellEditing() {
    fireEditingCanceled();
  }

  protected void fireEditingStopped() {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // The list holds class and listener in pairs, so the listener for a matching class sits at
    // i+1.
    for (int i = 0; i < listeners.length; i++) {
      if (listeners[i] == CellEditorListener.class) {
        CellEditorListener listener = (CellEditorListener)listeners[i+1];
        listener.editingStopped(changeEvent);
      }
    }
  }

  protected void fireEditingCanceled() {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    for (int i = 0; i < listeners.length; i++) {
      if (listeners[i] == CellEditorListener.class) {
        CellEditorListener listener = (CellEditorListener)listeners[i+1];
        listener.editingCanceled(changeEvent);
      }
    }
  }

  @Override
public boolean isCellEditable(EventObject eo) { return true; }
  @Override
public boolean shouldSelectCell(EventObject eo) { return true; }
  @Override
public boolean stopCellEditing() {
    try {
      // Blank text ends editing without notifying listeners.
      if (this.getText()==null) return true;
      if (this.getText().trim().length()==0) return true;

      // Every period becomes a comma before parsing. On a parse failure the rewritten text stays
      // and editing goes on.
      this.setText(this.getText().replace('.',','));

      numberFormat.parse(this.getText());
      fireEditingStopped();
      return true;
    } catch(ParseException pe) {
      return false;
    }
  }

  @Override
public void addCellEditorListener(CellEditorListener listener) {
    listenerList.add(CellEditorListener.class, listener);
  }

  @Override
public void removeCellEditorListener(CellEditorListener listener) {
    listenerList.remove(CellEditorListener.class, listener);
  }

  private void jbInit() throws Exception{
    this.addFocusListener(new BDCellEditor_this_focusAdapter(this));
  }

  void this_focusLost(FocusEvent e) {
    // The result is ignored; losing focus does not hold the editor open on unparseable text.
    stopCellEditing();
  }
}
