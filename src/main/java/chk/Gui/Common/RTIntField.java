/*
 * Integer text field that strips its text to digits and signs, and checks the value against a
 * range when it loses focus. The constructor registers a focus adapter that calls this_focusLost.
 * That method normalizes the text and, if bounds are set, reads the value with getInt. An
 * out-of-range value gets an error dialog and a delayed request to take the focus back. getInt
 * reacts the same way when parsing fails.
 */
package chk.Gui.Common;

import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class RTIntField
extends JTextField
{
	private static final long serialVersionUID = -5704025235765352459L;

	public RTIntField()
	{
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * With min and max both 0, no range check runs. Any other pair is an inclusive range: with
	 * bounds 1 and 5, the text "7" shows "Wert nur von 1-5.".
	 */
	int min = 0;
	int max = 0;

	public RTIntField(int min, int max)
	{
		this();
		this.min = min;
		this.max = max;
	}

	public void this_focusLost(final FocusEvent e)
	{
		getNormalizedText();
		if ((this.min != 0) || (this.max != 0))
		{
			final int p = getInt();
			if ((p < this.min) || (p > this.max))
			{
				JOptionPane.showMessageDialog(this, "Wert nur von " + this.min
					+ "-" + this.max + ".", "Fehler", JOptionPane.ERROR_MESSAGE);
				myRequestFocus();
			}
		}
	}

	public void myRequestFocus()
	{
		// About 100 ms later a helper thread hands the focus request to the event thread, so this
		// call returns at once.
		final Thread t = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					sleep(100);
				}
				catch (final InterruptedException e)
				{}
				SwingUtilities.invokeLater(RTIntField.this::requestFocus);
			}
		};
		t.start();
	}

	public int getInt()
	{
		final String s = getNormalizedText();
		int d = 0;
		// An empty field gives 0 without a dialog, so a range check treats it as 0.
		if ((s == null) || s.equals(""))
		{
			return 0;
		}

		try
		{
			// Cleaned text can still fail to parse, e.g. "1-2" or a number beyond int range. Then
			// the dialog shows and 0 is returned.
			d = Integer.parseInt(s);
		}
		catch (final NumberFormatException ex)
		{
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "Kein ganzzahliger Wert!", "Fehler", JOptionPane.ERROR_MESSAGE);
			myRequestFocus();
			d = 0;
		}
		return d;
	}

	public void setText(final int i)
	{
		super.setText("" + i);
	}

	public String getNormalizedText()
	{
		String s = "";

		final String t = getText().trim();
		// Keeps digits, '-' and '+' in their order and drops everything else, so "a1-b2" becomes
		// "1-2".
		for (int i = 0; i < t.length(); i++)
		{
			if (Character.isDigit(t.charAt(i)))
			{
				s += t.charAt(i);
			}
			else
			if (t.charAt(i) == '-')
			{
				s += t.charAt(i);
			}
			else
			if (t.charAt(i) == '+')
			{
				s += t.charAt(i);
			}
		}

		// Writes the cleaned text back, so even reading the value changes what the field shows.
		if (s.trim().length() == 0)
		{
			setText("");
		}
		else
		{
			setText(s);
		}

		return s;
	}

	private void jbInit()
	throws Exception
	{
		this.addFocusListener(new RTIntField_this_focusAdapter(this));
	}

	public static void main(final String[] args)
	{
		new RTIntField(0, 10);
	}
}
