package chk.Gui.Common;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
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
   * Return ends editing through stopCellEditing, with its parse check.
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
        stopCellEditing();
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
    this.setFont(new Font("Dialog", Font.PLAIN, 13));
    this.setBorder(null);
    // Forward Return to listeners
    addActionListener(new ActionListener() {
      @Override
	public void actionPerformed(ActionEvent ae) {
        stopCellEditing();
      }
    });
    this.setFont(new Font("Dialog", Font.PLAIN, 13));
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
      // Text that cannot be parsed, blank text included, and the unchanged start text yield the
      // value editing started with. A parsed value keeps the decimal digits that were entered.
      if (this.getText().equals(startString)) return startVal;
      value = new BigDecimal(numberFormat.parse(this.getText()).toString());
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
      // Blank text ends editing.
      if (this.getText()==null) return true;
      if (this.getText().trim().length()==0) {
        fireEditingStopped();
        return true;
      }

      // Where the format's decimal mark is a comma, a lone period typed as on the number pad
      // becomes a comma before parsing; the start text and periods beside a comma or another
      // period group digits and stay. On a parse failure the rewritten text stays and editing goes
      // on.
      String text=this.getText();
      if (!text.equals(startString) && text.indexOf(',')<0
          && text.indexOf('.')==text.lastIndexOf('.') && numberFormat instanceof DecimalFormat
          && ((DecimalFormat)numberFormat).getDecimalFormatSymbols().getDecimalSeparator()==',')
        this.setText(text.replace('.',','));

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
