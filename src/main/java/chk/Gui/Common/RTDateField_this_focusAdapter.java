/*
 * Forwards each focus loss of its RTDateField to that field's this_focusLost, which runs check.
 */
package chk.Gui.Common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RTDateField_this_focusAdapter extends FocusAdapter {
  RTDateField adaptee;

  RTDateField_this_focusAdapter(RTDateField adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void focusLost(FocusEvent e) {
    adaptee.this_focusLost(e);
  }
}
