/*
 * Forwards each focus-lost event to the TextCellEditor passed in at construction by calling its
 * this_focusLost.
 */
package chk.Gui.Common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TextCellEditor_this_focusAdapter
extends FocusAdapter
{
	TextCellEditor adaptee;

	TextCellEditor_this_focusAdapter(final TextCellEditor adaptee)
	{
		this.adaptee = adaptee;
	}

	@Override
	public void focusLost(final FocusEvent e)
	{
		this.adaptee.this_focusLost(e);
	}
}
