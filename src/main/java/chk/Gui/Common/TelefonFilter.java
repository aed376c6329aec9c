/*
 * Document model that filters each insert. A string goes in whole or is silently dropped, with no
 * error raised.
 */
package chk.Gui.Common;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class TelefonFilter
extends PlainDocument
{
	private static final long serialVersionUID = -3797253315650651898L;
	String allowed = "+#1234567890";

	public TelefonFilter()
	{
		super();
	}

	public TelefonFilter(final AbstractDocument.Content c)
	{
		super(c);
	}

	// Accepts only '+', '#' and digits, at most 16 characters in total
	@Override
	public void insertString(final int offset, final String str, final AttributeSet attr)
	throws BadLocationException
	{
		if (str == null)
		{
			return;
		}

		// The whole insert is dropped rather than cut: with 14 characters present, pasting "123"
		// adds nothing.
		if ((this.getLength() + str.length()) > 16)
		{
			return;
		}

		// One disallowed character rejects the entire string, e.g. "12 34" because of the space.
		for (int i = 0; i < str.length(); i++)
		{
			if (this.allowed.indexOf(str.charAt(i)) == -1)
			{
				return;
			}
		}
		super.insertString(offset, str, attr);
	}

}
