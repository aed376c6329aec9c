/*
 * Edits String cells in a plain JTextField. The constructor attaches a focus adapter that calls
 * this_focusLost. That method calls stopCellEditing, so typed text is stored in the table when the
 * field loses focus instead of being left in an open edit.
 */
package chk.Gui.Common;

import java.awt.event.FocusEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * TableCellEditor plugin to edit String cells; losing the focus ends editing.
 */
public class TextCellEditor
extends DefaultCellEditor
{
	private static final long serialVersionUID = 2970356148623557091L;

	public TextCellEditor()
	{
		super(new JTextField());
		try
		{
			jbInit();
		}
		catch (final Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void this_focusLost(final FocusEvent e)
	{
		stopCellEditing();
	}

	private void jbInit()
	throws Exception
	{
		this.editorComponent.addFocusListener(new TextCellEditor_this_focusAdapter(this));
	}
}
