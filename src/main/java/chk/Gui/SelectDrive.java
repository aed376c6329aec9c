/*
 * Fills a combo box with "Alle" followed by the path of each file system root, and selects the
 * first entry. getDrive turns the selection into a File for Finder.
 */
package chk.Gui;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JComboBox;

public class SelectDrive extends JComboBox {
	private static final long serialVersionUID = -4248580492295762943L;
	public SelectDrive(){
		init();
	}
	protected void init() {
		// Index 0 is "Alle"; every other item is the path of a root.
		addItem("Alle");
		for(File f:roots()) {
			addItem(f.getAbsolutePath());
			System.out.println(f.getAbsolutePath());
	
		}	
		setSelectedIndex(0);
	}
 public ArrayList<File> roots() {    
      ArrayList<File> list =new ArrayList<File>();
      try {
          File r[]=File.listRoots();              
          if (r!=null) {
              for (File f:r) {
                  list.add(f);
              }
          } 
      } catch (Exception e) {
          e.printStackTrace();
      }
      return list;
 }
 /**
  * An index above 0 gives a File built from the selected path string; index 0, or -1 when nothing
  * is selected, gives null, meaning every root.
  */
 public File 	getDrive() {
	 File ret=null;
	 int i=getSelectedIndex();
	 if ( i>0) {
		 ret=new File((String)getSelectedItem());
	 }	
	 return ret;
 }
}
