/*
 * Text field for a date and time in the pattern dd.MM.yyyy HH:mm, or with seconds when built with
 * the boolean constructor. The no-argument and boolean constructors start with the current time,
 * and setDate fills it from a Date or a millisecond value. Typed text is normalized by check on
 * Enter and on focus loss, and again before getDate or getUCT hand it to Toolbox.getUCT with the
 * same pattern.
 */
package chk.Gui.Common;

import chk.Gui.Toolbox;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.JTextField;

public class RTDateField extends JTextField {
	/**
	 * This one pattern is used both to show and to read the text; the boolean constructor switches
	 * to the seconds pattern whatever the argument's value.
	 */
	String format = "dd.MM.yyyy HH:mm";
	private static final long serialVersionUID = -4895945238474660630L;

  public RTDateField() {
    super();
    super.setText(Toolbox.getTimeString(format, System.currentTimeMillis()));
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  public RTDateField(boolean withSeconds) {
    super();
    format = "dd.MM.yyyy HH:mm:ss";
    super.setText(Toolbox.getTimeString(format, System.currentTimeMillis()));
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Unlike the other constructors, this one registers no key or focus listener, so check runs only
   * through getDate or getUCT.
   */
  public RTDateField(Date date) {
    super();
    setDate(date);
  }
  public void setDate(Date date) {
    // Null and times at most 500000 ms after the epoch show as blank instead of a date near 1970.
    if( (date!=null) &&
        (date.getTime()>500000)){
      super.setText(Toolbox.getTimeString(format,date));
    } else {
      super.setText("");
    }
  }
  public void setDate(long date) {
    // Unlike setDate(Date), every value is shown, 0 included.
    super.setText(Toolbox.getTimeString(format,new Date(date)));
  }
  @Override
  public String toString(){
    return getText();
  }
  public Date getDate() {
    check();
    // check runs first so that the text Toolbox.getUCT receives has the normalized form.
    return new Date(Toolbox.getUCT(getText(),format));
  }
  public long getUCT(){
    check();
    return Toolbox.getUCT(getText(),format);
  }

  private void jbInit() throws Exception {
    this.addKeyListener(new RTDateField_this_keyAdapter(this));
    this.addFocusListener(new RTDateField_this_focusAdapter(this));
  }

  void this_focusLost(FocusEvent e) {
    check();
  }
  /**
   * Normalizes typed text, e.g. "1.2.23 9:5" becomes "01.02.2023 09:05". Without two periods the
   * current time is put in; a missing time becomes 00:00. With the seconds pattern, missing
   * seconds become :00.
   */
  public void check() {
    setText(Toolbox.removeDoubleSpace(getText().trim()));
    String day = null;
    String month = null;
    String year = null;
    String hour = null;
    String min = null;
    int posA = 0;
    // The day runs up to the first period and the month up to the second; the year ends at the
    // first space or at the end of the text.
    int posE = getText().indexOf(".", 0);
    boolean ok = true;
    try {
      day = getText().substring(posA, posE);
      posA = posE + 1;
      posE = getText().indexOf(".", posA);
      month = getText().substring(posA, posE);
      posA = posE + 1;
      posE = getText().indexOf(" ", posA);
      if (posE < 0)
        posE = getText().length();
      year = getText().substring(posA, posE);
    }
    catch (Exception ex) {
      ok = false;
      // Fewer than two periods make substring throw on index -1; the text is then replaced by the
      // current time and nothing more is normalized.
      super.setText(Toolbox.getTimeString(format,System.currentTimeMillis() ));
    }
    if (ok) {
      try {
        posA = posE + 1;
        // With no space, or no colon after it, substring throws and the time becomes 00:00;
        // otherwise everything after the colon, seconds included, is the minute part.
        posE = getText().indexOf(":", posA);
        hour = getText().substring(posA, posE);
        min = getText().substring(posE + 1);
      }
      catch (Exception ex) {
        hour = "00";
        min = "00";
      }
      if (day.length() < 2)
        day = "0" + day;
      if (month.length() < 2)
        month = "0" + month;
      // A two-digit year gets 20 in front and a three-digit year gets 2, so both 23 and 023 become
      // 2023.
      if (year.length() == 2)
        year = "20" + year;
      if (year.length() == 3)
        year = "2" + year;
      if (hour.length() == 1)
        hour = "0" + hour;
      if (min.length() == 1)
        min = "0" + min;
      // In the seconds pattern, minutes typed without seconds get :00, e.g. 9:5 becomes 09:05:00.
      if (format.endsWith(":ss") && min.indexOf(":") < 0)
        min = min + ":00";
      setText(day + "." + month + "." + year + " " + hour + ":" + min);
    }
  }
  /**
   * Enter normalizes the text at once, as focus loss does.
   */
  void this_keyPressed(KeyEvent e) {
    if(e.getKeyCode()==KeyEvent.VK_ENTER)
      check();
  }
}
