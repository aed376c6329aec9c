/*
 * Forwards each key press in its RTDateField to this_keyPressed, where Enter runs check.
 */
package chk.Gui.Common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RTDateField_this_keyAdapter extends KeyAdapter {
  RTDateField adaptee;

  RTDateField_this_keyAdapter(RTDateField adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void keyPressed(KeyEvent e) {
    adaptee.this_keyPressed(e);
  }
}
