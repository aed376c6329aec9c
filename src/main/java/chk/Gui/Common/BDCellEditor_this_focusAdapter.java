/*
 * Forwards each focus loss of the BDCellEditor it was built with to that editor's this_focusLost,
 * which tries to end editing.
 */
package chk.Gui.Common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BDCellEditor_this_focusAdapter extends FocusAdapter {
  BDCellEditor adaptee;

  BDCellEditor_this_focusAdapter(BDCellEditor adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void focusLost(FocusEvent e) {
    adaptee.this_focusLost(e);
  }
}
