package chk.Gui;

import com.sun.security.auth.module.NTSystem;
import com.sun.security.auth.module.UnixSystem;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static helpers for the windows, the controls and the Finder.
 */
public class Toolbox {
  /**
   * On Windows the user's groups must hold the Administrators SID, elsewhere the uid must be 0.
   */
  public static boolean isAdmin() {
    if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
      for (String group : new NTSystem().getGroupIDs()) {
        if (group.equals("S-1-5-32-544")) return true;
      }
      return false;
    }
    return new UnixSystem().getUid() == 0;
  }

  public static boolean copy(File from, File to) {
    try {
      Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  public static String getTimeString(String format, long millis) {
    return getTimeString(format, new Date(millis));
  }

  public static String getTimeString(String format, Date date) {
    return new SimpleDateFormat(format).format(date);
  }

  /**
   * Text that does not parse gives 0, which RTDateField shows as an empty field.
   */
  public static long getUCT(String text, String format) {
    try {
      return new SimpleDateFormat(format).parse(text).getTime();
    } catch (ParseException pe) {
      return 0;
    }
  }

  public static String removeDoubleSpace(String s) {
    return s.replaceAll(" +", " ");
  }
}
