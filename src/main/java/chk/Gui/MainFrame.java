/*
 * Builds the Swing window. A toggle button starts and stops a Finder, a combo box picks one root
 * or all of them, and two info panels show the log and the found results. Finder reports back
 * through write, writeError and clearError, and queues ready on the event thread to reset the
 * toggle. The title shows whether Toolbox.isAdmin reported administrator rights.
 */
package chk.Gui;

import chk.Gui.Common.JInfoPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class MainFrame extends JFrame {
    private JCheckBoxMenuItem newCheckboxCheckBoxMenuItem;
    private JMenu einstellugenMenu;
	JInfoPanel infoPanel=null;
	JInfoPanel infoError=null;
  private static final long serialVersionUID = 6559100096978477428L;
  public static final int  PANEL_CHANGED = 1;

  JPanel contentPane;
  BorderLayout borderLayout1 = new BorderLayout();
  JMenuBar jMenuBar1 = new JMenuBar();
  JMenu jMenuFile = new JMenu();
  JMenuItem jMenuFileExit = new JMenuItem();
  JPanel jPMain = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  
  JMenu jMenu2 = new JMenu();
  JToggleButton buttonStart=null;
	JMenu jMHelp = new JMenu();
	private final JMenuItem miVersion = new JMenuItem("Version");
	private final JMenu mnEinstelungen = new JMenu("Einstellungen");
	SelectDrive selectDrive=null;
  /**
   * Holds only the latest scan. startFinder replaces it, and Finder compares itself with this
   * field before touching the toggle or the found panel.
   */
  Finder finder=null;
  /**
   * An exception in jbInit is only printed, which leaves the frame partly built.
   */
  public MainFrame() {
    try {  
      if (Toolbox.isAdmin()) {
    	  setTitle("Log4JCheck administrator check & repair");
      } else {
    	  setTitle("Log4JCheck not administrator only check");
      }
      setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      jbInit();
    }
    catch(Exception exception) {
      exception.printStackTrace();
    }
  }
    private void jbInit() throws Exception {
    contentPane = (JPanel)getContentPane();
    contentPane.setLayout(borderLayout1);
    this.setSize(new Dimension(811, 609));
    this.addWindowListener(new MainFrame_this_windowAdapter(this));
    jMenuFile.setText("Datei");
    jMenuFileExit.setText("Beenden");
    jMenuFileExit.addActionListener(new MainFrame_jMenuFileExit_ActionAdapter(this));
    jMenuFile.add(jMenuFileExit);
    jMenuBar1.add(jMenuFile);
    jPMain.setLayout(borderLayout2);
    contentPane.add(jPMain, BorderLayout.CENTER);
    JPanel panel=new JPanel();
    panel.setPreferredSize(new Dimension(10, 40));
    jPMain.add(panel, BorderLayout.NORTH);
    // With a null layout, each child is placed by its setBounds coordinates.
    panel.setLayout(null);
    buttonStart=new JToggleButton("Start");
    buttonStart.addActionListener(new ActionListener() {
    	public void actionPerformed(ActionEvent e) {
    		// The toggle's state has already flipped when the listener runs, so a selected button
    		// means the user has just pressed Start.
    		if (buttonStart.isSelected()) {
    			buttonStart.setText("Stopp");
    			startFinder();
    		} else {
    			buttonStart.setText("Start");
    			stopFinder();
    		}
    	}
    });
    buttonStart.setBounds(10, 11, 89, 25);
    panel.add(buttonStart);
    
    JButton buttonExit = new JButton("Beenden");
    buttonExit.addActionListener(new ActionListener() {
    	public void actionPerformed(ActionEvent e) {
    		// Ends the whole process, including any Finder thread that is still running.
    		System.exit(0);
    	}
    });
    buttonExit.setBounds(662, 11, 89, 25);
    panel.add(buttonExit);
    
    selectDrive=new SelectDrive();
    selectDrive.setBounds(222, 11, 134, 25);
    panel.add(selectDrive);    
    
    JLabel labelDrive = new JLabel("Laufwerk:");
    labelDrive.setBounds(147, 11, 65, 25);
    panel.add(labelDrive);
   
    // The found panel sits at the bottom with a preferred height of 200, and the log panel fills
    // the rest.
    infoError=new  JInfoPanel("Gefunden:");
    infoError.setPreferredSize(new Dimension(10, 200));
    
    jPMain.add(infoError, BorderLayout.SOUTH);
    infoPanel=new  JInfoPanel("Log:");
    jPMain.add(infoPanel, BorderLayout.CENTER);
    
    setJMenuBar( jMenuBar1 );
   }
  void jMenuFileExit_actionPerformed(ActionEvent actionEvent) {
    System.exit(0);
  }
   
   
  /**
   * Does nothing; closing the window ends the process through EXIT_ON_CLOSE, set in the
   * constructor.
   */
  public void this_windowClosing(WindowEvent e) {
   
  }
  
 
    
    public void write(String s) {
		infoPanel.write(s);
		
	}
	public void writeError(String s) {
		infoError.write(s);
		
	}
    public void clearError() {    	
    	infoError.reset();
    }
	/**
	 * Reached through invokeLater from Finder.ready, so the next click on the toggle starts a
	 * fresh scan.
	 */
	public void ready() {
		buttonStart.setSelected(false); 
		buttonStart.setText("Start");
		
	}
	public void stopFinder() {
		if(finder!=null) {
			finder.stopIt();
		}
	}
	/**
	 * Stops any earlier Finder first. The old thread may still finish its current archive and run
	 * its own ready, which leaves the toggle and the found panel to the new scan.
	 */
	public void startFinder() {
		stopFinder();
		finder =new Finder(this);
		// getDrive gives null for the "Alle" entry, which makes the Finder scan every root.
		finder.setRootDrive(selectDrive.getDrive());
		finder.start();
		
	}

	public static void main(String[] args) {
		new MainFrame().setVisible(true);
	}
	
}
