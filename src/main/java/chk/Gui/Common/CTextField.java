/*
 * Text field that marks user edits: typing any key but Tab sets the changed flag and turns the
 * text blue, while setText clears the flag and turns it black.
 */
package chk.Gui.Common;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class CTextField extends JTextField {
	boolean changed = false;
	public CTextField() {
		this.addKeyListener(new KeyAdapter() {
			public void keyTyped (KeyEvent e) {
				if(e.getKeyChar() != KeyEvent.VK_TAB) {
					setChanged(true);
				}
			}
		});
	}

	public boolean isChanged() {
		return changed;
	}
	public void setChanged(boolean changed) {
		this.changed = changed;
		if(changed) {
			this.setForeground(Color.BLUE);
		} else {
			this.setForeground(Color.BLACK);
		}
	}
	/**
	 * Every call here, including by code, clears the flag, so isChanged reports only typing done
	 * after the last setText.
	 */
	public void setText(String text) {
		super.setText(text);
		setChanged(false);
	}
}
