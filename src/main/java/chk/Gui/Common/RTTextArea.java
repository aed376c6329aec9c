/*
 * Text area whose constructors pass straight to JTextArea, except the single-int one, which
 * installs a MyDocument built from that number.
 */
package chk.Gui.Common;

import javax.swing.JTextArea;
import javax.swing.text.Document;

public class RTTextArea
extends JTextArea
{
	private static final long serialVersionUID = -6086584061082778345L;

	public RTTextArea()
	{
		super();
	}

	public RTTextArea(final String text)
	{
		super(text);
	}

	public RTTextArea(final int rows, final int columns)
	{
		super(rows, columns);
	}

	int maxLength = 0;

	public RTTextArea(final int columns)
	{
		super();
		// Here the int is kept as maxLength rather than used as a column count. Every other
		// constructor leaves maxLength at 0.
		this.maxLength = columns;
		this.setDocument(new MyDocument(this.maxLength));
	}

	public RTTextArea(final String text, final int rows, final int columns)
	{
		super(text, rows, columns);
	}

	public RTTextArea(final Document doc)
	{
		super(doc);
	}

	public RTTextArea(final Document doc, final String text, final int rows, final int columns)
	{
		super(doc, text, rows, columns);
	}

}
