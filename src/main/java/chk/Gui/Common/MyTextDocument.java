/*
 * Plain text document that caps its length at maxLength by cutting off the part of an insert that
 * would not fit, e.g. an insert of abcd into 8 characters with maxLength 10 keeps ab.
 */
package chk.Gui.Common;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class MyTextDocument extends PlainDocument
{
	  private static final long serialVersionUID = 4706434024037271895L;
	    int maxLength;
	    public MyTextDocument(int maxLength)
	    {
	    	this.maxLength=maxLength;
	        
	    }

	    @Override
	    public void insertString(int offset, String text, AttributeSet attributes)
	    {
	        try {
	            // The kept part is the start of the inserted text, and a BadLocationException is
	            // only printed.
	            if (getLength() + text.length() <= maxLength)
	                super.insertString(offset, text, attributes);
	            else
	                super.insertString(offset, text.substring(0,
	                        maxLength - getLength()), attributes);
	        } catch (BadLocationException ex) {
	        	ex.printStackTrace();
	        }
	    }
}
