/*
 * Tests the Toolbox helpers against a temporary directory and a fixed pattern. copy must overwrite
 * an existing target and return false for a missing source. getUCT and getTimeString must
 * round-trip 01.02.2023 09:05 within the same default time zone, and text that does not parse must
 * give 0.
 */
package chk.Gui;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ToolboxTest {
  @Test
  void copyReplacesTheTargetAndReportsFailure(@TempDir File dir) throws Exception {
    File from = new File(dir, "from");
    File to = new File(dir, "to");
    Files.writeString(from.toPath(), "neu");
    Files.writeString(to.toPath(), "alter Inhalt");
    assertTrue(Toolbox.copy(from, to));
    assertEquals("neu", Files.readString(to.toPath()));
    assertFalse(Toolbox.copy(new File(dir, "fehlt"), to));
  }

  @Test
  void timeStringAndUctRoundTrip() {
    String format = "dd.MM.yyyy HH:mm";
    long millis = Toolbox.getUCT("01.02.2023 09:05", format);
    assertEquals("01.02.2023 09:05", Toolbox.getTimeString(format, millis));
    assertEquals("01.02.2023", Toolbox.getTimeString("dd.MM.yyyy", new Date(millis)));
    assertEquals(0, Toolbox.getUCT("kein Datum", format));
  }
}
