/*
 * Text field that mirrors JTextField's constructors. The single-int constructor stores its
 * argument as maxLength and installs a MyTextDocument built from it. As an ActionListener,
 * actionPerformed cuts the text down to maxLength characters.
 */
package chk.Gui.Common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class RTTextField
extends JTextField
implements ActionListener
{
	private static final long serialVersionUID = -2365141132107456089L;

	public RTTextField()
	{
		super();
	}

	public RTTextField(final String text)
	{
		super(text);
	}

	int maxLength = 0;

	public RTTextField(final int columns)
	{
		super();
		this.maxLength = columns;
		this.setDocument(new MyTextDocument(this.maxLength));
	}

	public RTTextField(final String text, final int columns)
	{
		super(text, columns);
	}

	public RTTextField(final Document doc, final String text, final int columns)
	{
		super(doc, text, columns);
	}

	public void this_keyReleased(final KeyEvent e)
	{}

	public void this_keyTyped(final KeyEvent e)
	{}

	@Override
	public void actionPerformed(final ActionEvent event)
	{
		// A maxLength of 0, the value set by every constructor but the int one, disables the cut.
		// With 5, the text "abcdefg" becomes "abcde".
		if ((this.maxLength > 0)
		&& (getText().length() > this.maxLength))
		{
			setText(getText().substring(0, this.maxLength));
		}
	}

}
