package chk.Gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Passes the window's closing event on to MainFrame.this_windowClosing.
 */
class MainFrame_this_windowAdapter extends WindowAdapter {
  MainFrame adaptee;

  MainFrame_this_windowAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
