package chk.Gui.Common;

import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Text field whose text must match the regular expression given to the constructor.
 */
public class RTCheckField extends JTextField {
  private static final long serialVersionUID = 7431907265318840152L;
  protected String regex;

  public RTCheckField(String regex) {
    super();
    this.regex = regex;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Empty text passes too.
   */
  public boolean check() {
    return getText().length() == 0 || getText().matches(regex);
  }

  private void jbInit() throws Exception {
    this.addFocusListener(new RTCheckField_this_focusAdapter(this));
  }

  void this_focusLost(FocusEvent e) {
    if (!check()) {
      JOptionPane.showMessageDialog(this, "Ung\u00fcltige Eingabe!", "Fehler", JOptionPane.ERROR_MESSAGE);
      // The focus comes back about 100 ms later, as in RTIntField.
      new Thread() {
        @Override
        public void run() {
          try {
            sleep(100);
          } catch (InterruptedException ie) {
          }
          SwingUtilities.invokeLater(RTCheckField.this::requestFocus);
        }
      }.start();
    }
  }
}
