/*
 * Holds only the MainFrame reference; every ActionEvent it gets goes to that frame's handler
 * unchanged, so the exit behaviour lives wholly in MainFrame.
 */
package chk.Gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the "Beenden" menu item's action on to MainFrame.jMenuFileExit_actionPerformed.
 */
class MainFrame_jMenuFileExit_ActionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuFileExit_ActionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jMenuFileExit_actionPerformed(actionEvent);
  }
}
