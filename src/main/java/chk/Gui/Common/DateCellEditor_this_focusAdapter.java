/*
 * Forwards each focus loss of its DateCellEditor to that editor's this_focusLost method.
 */
package chk.Gui.Common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DateCellEditor_this_focusAdapter extends FocusAdapter {
  DateCellEditor adaptee;

  DateCellEditor_this_focusAdapter(DateCellEditor adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void focusLost(FocusEvent e) {
    adaptee.this_focusLost(e);
  }
}
