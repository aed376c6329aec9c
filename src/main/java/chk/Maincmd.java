/*
 * Runs a Finder over every root from the command line, waits for it with join, then exits. Output
 * lines are trimmed before printing, so Finder's "\r\n" endings do not add blank lines.
 */
package chk;

import chk.Gui.Finder;
import chk.Gui.MainFrame;

public class Maincmd  {
    static Maincmd main=null;
    static boolean active=true;
    static MainFrame frame=null;
    
    public void writeError(String txt) {
        System.out.println(txt.trim());
    };
    public void write(String txt) {           
        System.out.println(txt.trim());
    };

    
    public void ready() {
       
    };
    
    public static void main(String[] args) {         
        try {
        
        Maincmd maincmd= new Maincmd();
        Finder finder= new Finder(maincmd);
        finder.start();
        finder.join();
        } catch(Exception ee) {
            ee.printStackTrace();
        }
        System.exit(0);
    }
    
}
