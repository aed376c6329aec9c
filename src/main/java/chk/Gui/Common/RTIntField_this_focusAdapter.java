/*
 * Forwards each focus-lost event to the RTIntField given at construction, which then runs its
 * this_focusLost check.
 */
package chk.Gui.Common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RTIntField_this_focusAdapter
extends FocusAdapter
{
	private RTIntField adaptee;
	RTIntField_this_focusAdapter(final RTIntField adaptee)
	{
		this.adaptee = adaptee;
	}

	@Override
	public void focusLost(final FocusEvent e)
	{
		this.adaptee.this_focusLost(e);
	}
}
