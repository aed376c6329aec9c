/*
 * Walks either one chosen root or every file system root on its own thread, depth first, skipping
 * symbolic links, and collects .zip, .jar and .war files. Each folder's archives are scanned for
 * an entry whose lowercased name contains jnd, and hits are kept in resultList. When the walk
 * ends, is stopped or throws, ready runs from run's finally block. It cancels the progress timer,
 * then rewrites each writable hit without the matching entries, going through a temp file and
 * Toolbox.copy. All messages go to the frame if one is set, else to the Maincmd, else to standard
 * output.
 */
package chk.Gui;

import chk.Maincmd;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.SwingUtilities;

public class Finder extends Thread {
 /**
  * Volatile so that a stopIt call from the event thread is seen by the scanning thread, which
  * checks the flag before each file, each directory and each archive check.
  */
 volatile boolean active=true;
 /**
  * Null means every root from File.listRoots; it must be set before start, because run reads it
  * through roots.
  */
 File rootDrive=null;
 Maincmd maincmd=null;
public File getRootDrive() {
	return rootDrive;
}
public void setRootDrive(File rootDrive) {
	this.rootDrive = rootDrive;
}
 /**
  * Filled by add on the scanning thread and read by ready only after the walk has finished.
  */
 ArrayList<File> resultList=new ArrayList<File>();
 MainFrame frame=null;
 public Finder(MainFrame frame) {
    this.frame=frame;
    
 }
 public Finder(Maincmd cmd) {
    this.maincmd=cmd;
    
 }
 /**
  * Returns just rootDrive when it is set. A null or failing root listing gives an empty list, so
  * run scans nothing and goes straight to ready.
  */
 public ArrayList<File> roots() {    
      ArrayList<File> list =new ArrayList<File>();
      if (rootDrive!=null) {
    	  list.add(rootDrive); 
      } else {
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
      }
      return list;
 }
 /**
  * Static, so every Finder in the process adds to the same count; it grows by one per folder
  * visited and is shown by the timer once a minute.
  */
 static int count=0;
 /**
  * Returns this folder's archives followed by the archives found below it; run only uses it for
  * its side effects of checking and collecting.
  */
 public ArrayList<File> files(File root) {
     count++;
     ArrayList<File> list =new ArrayList<File>();
     // Archives of subfolders are checked there, so they join list only after this folder's check.
     ArrayList<File> below =new ArrayList<File>();
     boolean hasZip=false;
     try {
         // listFiles returns null for a folder that cannot be read, so such folders are passed
         // over without error.
         File r[]=root.listFiles(); 
         String n=null;
         if (r!=null) {
             for (File f:r) {
                if (f.isFile() && active) {
                    n=f.getName().toLowerCase();
                    if (n.endsWith(".zip") 
                      ||  n.endsWith(".jar") 
                      || n.endsWith(".war")) {
                       list.add(f);
                       hasZip=true;
                     }
                 } else if (f.isDirectory() && active) {
                     // Skipping links keeps the walk from entering loops or leaving the chosen
                     // tree.
                     if (!Files.isSymbolicLink(f.toPath())) {
                     below.addAll(files(f));
                     }
                 }
             }
         }
     } catch (Exception e) {e.printStackTrace(); }
     // Only folders that directly hold an archive get a "Check Folder" line and per-archive
     // results.
     if (hasZip && active) {
         write("Check Folder: "+root.getAbsolutePath()+"\r\n");
         for(File f:list) {
           if (active==false) break;  
           // Archives of 100,000,000 bytes or more are never opened and are reported as OK; for
           // example, a 150 MB jar prints "OK".
           if (f.length()< 100_000_000 && checkzip(f)) {
               add(f);
               write("Zip: "+f.getAbsolutePath()+" FOUND "+ jnd+" !!!\r\n");
           } else
             write("Zip: "+f.getAbsolutePath()+" OK\r\n");
         }
     }
     list.addAll(below);
     return list;
 }
 /**
  * Only clears the flag. The thread stops at its next check and still runs ready, which repairs
  * whatever was found so far.
  */
 public void stopIt() {
     active=false;    
 }
 public void add(File file) {
	 writeError("Found: "+file.getAbsolutePath()+"\r\n");
	 resultList.add(file); 
 }
 /**
  * Runs once, on the scanning thread. The frame.finder==this test keeps an older, stopped scan
  * from clearing the found panel of a newer scan.
  */
 public void ready() {
     if (timer !=null) {timer.cancel(); }
     if (frame !=null && frame.finder==this){frame.clearError();}
	  if  (resultList.size() !=0) {      
	      writeError("Fehler gefunden!!!\r\n"); 
	      for(File f:resultList) {
	          // Archives that are not writable are only listed, never opened for repair, and
	          // repairzip is called only for those that are.
	          if (f.canWrite() && repairzip(f)) {
	        	  writeError("Datei: "+f.getAbsolutePath()+" repariert\r\n"); 
	          } else {
	        	  writeError("Datei: "+f.getAbsolutePath()+"!\r\n"); 
	          }
	      }
	  } else {
		  writeError("Keine Fehler\r\n");
	  }
	  // Only the frame's current scan resets its toggle, and on the event thread.
	  if (frame !=null && frame.finder==this) SwingUtilities.invokeLater(frame::ready);
}
 /**
  * Called from both the scanning thread and the timer thread.
  */
 public void write(String txt) {
   if (frame!=null) frame.write(txt);
   else if (maincmd!=null) maincmd.write(txt);
   else System.out.println("Log: "+txt);
 }
 
 public void writeError(String txt) {
	   if (frame!=null) frame.writeError(txt);
	   else if (maincmd!=null) maincmd.writeError(txt);
	   else System.out.println("Log: "+txt);

 }
  /**
   * Matched as a substring of the lowercased entry name, so it is found in any folder inside the
   * archive and regardless of letter case.
   */
  public static final String jnd="jndilookup.class" ;
  /**
   * Reads every entry header and returns true if any name matches. EOF, IllegalArgument and Zip
   * exceptions end the scan quietly with the result so far, so a damaged archive counts as clean
   * unless a match came before the damage.
   */
  public boolean checkzip(File inFile) {
      boolean ret=false;
      ZipEntry entry=null;
      try (ZipInputStream in=
            new ZipInputStream(new BufferedInputStream(new FileInputStream(inFile)))) {
          // read entries
          while ((entry=in.getNextEntry()) !=null) {
              if (entry.getName().toLowerCase().indexOf(jnd)>=0) {
                  ret=true;
                  System.out.println("Extracting: "+entry);              
              } 
          }
      } catch(EOFException eee) {
      } catch(IllegalArgumentException eee) {
      } catch(ZipException eee) {
      } 
      catch(Exception e ) {
          e.printStackTrace();
      }
     
      return ret;
  }
  /**
   * Writes every entry whose name does not contain jnd into a new archive in a temp file, then
   * copies that file over the original and returns Toolbox.copy's result. Each new entry carries
   * only the old entry's name.
   */
  public boolean repairzip(File file) {
      boolean ret=false;
      File tempFile=null;
      ZipOutputStream out=null;
      ZipInputStream in=null;
      try {
          tempFile=File.createTempFile("log4j", "xxx");
          FileOutputStream dest = new 
            FileOutputStream(tempFile,true);
          out = new ZipOutputStream(new 
            BufferedOutputStream(dest));
          if (tempFile!=null) {
              FileInputStream inStream=new FileInputStream(file);              
              in=  new ZipInputStream(new BufferedInputStream(inStream));
              ZipEntry e=null;
              byte b[]=new byte[8012];
              int c=0; 
              while ((e=in.getNextEntry()) !=null) {
                  ZipEntry entry=new ZipEntry(e.getName());
                  //now must check if is Log4j Plugin for remove 
                  //that
                  if (entry.getName().toLowerCase().indexOf(jnd)<0) {
                      out.putNextEntry(entry);
                      // The read returns -1 at the end of the current entry, so each entry is
                      // copied in chunks of at most 8000 bytes.
                      while((c=in.read(b,0,8000)) >= 0){
                          out.write(b, 0, c);
                        }
                      in.closeEntry();
                  }
              }
              in.close();
          }
          // finish writes the archive's central directory, so it must come before the copy for the
          // temp file to be a complete archive.
          out.finish();
          out.close();
          // The original is replaced only here, after the new archive is complete; an exception
          // before this point leaves the original unchanged and returns false.
          ret=Toolbox.copy(tempFile, file);
          if (tempFile.exists()) tempFile.delete();
          
      } catch(Exception e ) {
    	  writeError("Error: "+e.getMessage());
          e.printStackTrace();
      } finally {
          // After a failed read or write the streams are closed and the temp file goes too.
          try { if (in!=null) in.close(); if (out!=null) out.close(); } catch(Exception e) {}
          if (tempFile!=null && tempFile.exists()) tempFile.delete();
      }
      return ret;
  }

  /**
   * Created in run and cancelled in ready, so the progress messages stop when the scan ends.
   */
  Timer timer=null;
 TimerTask timerTask=null;

 @Override
 public void run() {
     try {
         // Runs on the timer's own thread and logs the shared folder count.
         timerTask = new TimerTask() {
             @Override
             public void run() {
                 System.gc();
                 write("Folder count: "+count+"\r\n");
             }
         };        
         timer = new java.util.Timer();
         // First fires after 60,000 ms, then every 60,000 ms.
         timer.schedule(timerTask, 60000, 60000 );
         // A stop between roots skips all the remaining roots.
         for (File root:roots()) {
             if (active) {
                 System.out.println("Root: "+root.getAbsolutePath());
                 files(root);
             }
         }
         
    } catch (Exception ex) {
        ex.printStackTrace();
    }  finally {
       
      // In finally so that ready runs after a normal end, a stop, or an exception.
      ready();
    }
 }

 /**
  * Repairs one fixed archive path with console output and then exits; no scan runs.
  */
 public static void main(String[] args) {

	  try {
      //testfile 
      File test=new File("e:\\alt\\pi4j.zip");
     
      Finder finder=new Finder(new Maincmd());
      
      finder.repairzip(test);
	  } catch(Exception ee) {ee.printStackTrace(); }
      System.exit(0);
     
  }

}
