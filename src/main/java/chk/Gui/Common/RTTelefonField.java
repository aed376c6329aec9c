/*
 * Text field whose document is a TelefonFilter, which decides what each insertion may add.
 */
package chk.Gui.Common;

import javax.swing.JTextField;

public class RTTelefonField
extends JTextField
{
	private static final long serialVersionUID = 6107301114266628998L;

	public RTTelefonField()
	{
		this.setDocument(new TelefonFilter());
	}

}
