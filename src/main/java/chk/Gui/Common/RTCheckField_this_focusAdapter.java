/*
 * Forwards each focus loss of its RTCheckField to that field's this_focusLost method.
 */
package chk.Gui.Common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RTCheckField_this_focusAdapter extends FocusAdapter {
  private RTCheckField adaptee;
  RTCheckField_this_focusAdapter(RTCheckField adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void focusLost(FocusEvent e) {
    adaptee.this_focusLost(e);
  }
}
