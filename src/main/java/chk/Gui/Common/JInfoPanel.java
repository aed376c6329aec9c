/*
 * A titled, read-only log panel: text passed to write is appended to the end of a scrolled text
 * area, which is trimmed once it grows large, and the caret follows the end so the newest text
 * stays in view. Calls to write and reset from other threads are re-posted to the event thread, so
 * they run there in call order. A right-click menu, and the C and F keys while the panel has key
 * focus, copy the log to the system clipboard or clear it.
 */
package chk.Gui.Common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.text.BadLocationException;

public class JInfoPanel extends JPanel implements ClipboardOwner,ActionListener,KeyListener {

	private JLabel infoLabel;
	private JTextArea jTA;
	private JScrollPane scrollPane;
	JPopupMenu popUpMenu = null;
	String title = null;

	/**
	 * title is the text of the heading label above the log area.
	 */
	public JInfoPanel(String title) {
		this.title = title;
		jbInit();
		this.addKeyListener(this);
		initPopup();
	}

	/**
	 * The scroll pane with the non-editable text area fills the center, and the title label sits
	 * above it in a 10-point plain font.
	 */
	private void jbInit() {
		this.setLayout(new BorderLayout());
		scrollPane = new JScrollPane();
		scrollPane.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		this.add(scrollPane);
		jTA = new JTextArea();
		jTA.setEditable(false);
		scrollPane.setViewportView(jTA);

		infoLabel = new JLabel();
		infoLabel.setFont(new Font("", Font.PLAIN, 10));
		infoLabel.setText(title);
		this.add(infoLabel, BorderLayout.NORTH);
	}
	/**
	 * Required by ClipboardOwner; losing clipboard ownership needs no work here.
	 */
	public void lostOwnership(Clipboard c,Transferable t){
	}
	public void reset() {
		// Like write, a clear from another thread runs on the event thread, after the writes before it.
		if (!EventQueue.isDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					reset();
				}
			});
			return;
		}
		jTA.setText("");
	}
	/**
	 * Set while a write runs on the event thread; a write begun while it is set returns at once
	 * and its text is dropped, not queued.
	 */
	boolean writeActive = false;
	public void write(final String text) {
		// Writes from other threads are handed to the event thread in their order, so none is lost.
		if (!EventQueue.isDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					write(text);
				}
			});
			return;
		}
		if (writeActive) return;
		writeActive = true;
		// Past 50000 characters the oldest 40000 are cut, e.g. 50001 characters leave the newest
		// 10001 before the new text is added.
		if (jTA.getText().length() > 50000)
			jTA.setText(jTA.getText().substring(40000));
		this.invalidate();
		try {
			// Inserting at the document length appends without rebuilding the whole text; a
			// BadLocationException is ignored and the log stays as it was.
			jTA.getDocument().insertString(jTA.getDocument().getLength(), text, null);
		} catch (BadLocationException e1) {
		}
		// Moving the caret to the end makes the text area scroll to the newest text.
		jTA.setCaretPosition(jTA.getDocument().getLength());
		try {
			if (EventQueue.isDispatchThread()) {
				jTA.invalidate();
				jTA.setCaretPosition(jTA.getDocument().getLength());
				jTA.validate();
			} else {
				Thread tx = new Thread() {
					public void run() {
						try {
							SwingUtilities.invokeAndWait(new Runnable() {
								public void run() {
									try {

										jTA.invalidate();
										jTA.setCaretPosition(jTA.getDocument().getLength());
										jTA.validate();

									} catch (Exception ex) {
										ex.printStackTrace();
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				};
				tx.start();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		this.validate();
		writeActive = false;
	}

	/**
	 * Copies the selection, or the whole log when nothing is selected, with this panel as
	 * clipboard owner.
	 */
	public void copyToClipboard() {
		Clipboard c = this.getToolkit().getSystemClipboard();
		String text = jTA.getSelectedText();
		if ((text == null) || (text.length() == 0))
			text = jTA.getText();
		StringSelection s = new StringSelection(text);
		c.setContents(s, this);
	}
	/**
	 * Runs from the constructor after jbInit, since it attaches the menu to jTA; both items send
	 * their action commands to actionPerformed.
	 */
	public void initPopup() {
		popUpMenu = new JPopupMenu();
		JMenuItem m1 = new JMenuItem("Kopieren");
		m1.setActionCommand("copy");
		m1.addActionListener(this);
		JMenuItem m2 = new JMenuItem("L\u00f6schen");
		m2.addActionListener(this);
		m2.setActionCommand("delete");

		popUpMenu.add(m1);
		popUpMenu.add(m2);
		jTA.add(popUpMenu);
		jTA.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// Only a press with the third (right) mouse button opens the menu, at the pointer
				// position in the text area.
				if ((e.getModifiers() & InputEvent.BUTTON3_MASK) == InputEvent.BUTTON3_MASK)
					popUpMenu.show((Component) e.getSource(), e.getX(), e.getY());
			}
		});
	}
	/**
	 * Checks only the key code, so C copies and F clears whatever modifiers are held.
	 */
	public void keyPressed(KeyEvent e){
		if(e.getKeyCode()==KeyEvent.VK_C){
			copyToClipboard();
		}
		else if(e.getKeyCode()==KeyEvent.VK_F){
			reset();
		}
	}
	public void keyReleased(KeyEvent e){
	}
	public void keyTyped(KeyEvent e){
	}

	/**
	 * Dispatches the popup items by the action commands set in initPopup.
	 */
	public void actionPerformed(ActionEvent e){
		String s = e.getActionCommand();
		if(s.equals("copy")){
			copyToClipboard();
		}
		else if(s.equals("delete")){
			reset();
		}
	}

}
