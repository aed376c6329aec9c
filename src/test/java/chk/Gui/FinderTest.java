/*
 * Tests the Finder scan of a directory tree for zip-format archives holding a JndiLookup.class
 * entry, run both through Maincmd and through MainFrame's start toggle. jar writes an archive in
 * which each entry holds "Inhalt " plus its name, and contents reads one back into a sorted
 * name-to-text map. scan sets the root, starts the Finder thread and joins it, so results are
 * complete before any assertion. A repair is checked by the entries left behind, and an untouched
 * archive byte for byte.
 */
package chk.Gui;

import static org.junit.jupiter.api.Assertions.*;

import chk.Maincmd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FinderTest {
  static final String JNDI = "org/apache/logging/log4j/core/lookup/JndiLookup.class";

  static File jar(File dir, String name, String... entries) throws Exception {
    File f = new File(dir, name);
    // mkdirs lets names with subfolders such as app/sub/deep/bad2.zip be created inside the temp
    // directory.
    f.getParentFile().mkdirs();
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
      for (String e : entries) {
        out.putNextEntry(new ZipEntry(e));
        out.write(("Inhalt " + e).getBytes());
      }
    }
    return f;
  }

  static Map<String, String> contents(File f) throws Exception {
    Map<String, String> map = new TreeMap<String, String>();
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(f))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null;) {
        map.put(e.getName(), new String(in.readAllBytes()));
      }
    }
    return map;
  }

  static Finder scan(Finder finder, File dir) throws Exception {
    finder.setRootDrive(dir);
    finder.start();
    finder.join();
    return finder;
  }

  @Test
  void consoleScanRepairsOnlyTheArchiveWithJndiLookup(@TempDir File dir) throws Exception {
    File bad = jar(dir, "bad.jar", JNDI, "app/Main.class");
    File clean = jar(dir, "clean.jar", "app/Main.class");
    byte[] cleanBytes = Files.readAllBytes(clean.toPath());
    scan(new Finder(new Maincmd()), dir);
    assertEquals(Map.of("app/Main.class", "Inhalt app/Main.class"), contents(bad));
    // Equal bytes show the clean archive was not rewritten at all.
    assertArrayEquals(cleanBytes, Files.readAllBytes(clean.toPath()));
  }

  @Test
  void windowScanRepairsAndReleasesTheStartToggle(@TempDir File dir) throws Exception {
    File bad = jar(dir, "bad.war", JNDI, "index.html");
    MainFrame frame = new MainFrame();
    frame.selectDrive.addItem(dir.getPath());
    frame.selectDrive.setSelectedItem(dir.getPath());
    frame.buttonStart.doClick();
    // join waits for the Finder thread, and the empty invokeAndWait lets queued event-thread work,
    // such as releasing the toggle, finish first.
    frame.finder.join();
    SwingUtilities.invokeAndWait(() -> {});
    assertEquals(Map.of("index.html", "Inhalt index.html"), contents(bad));
    assertFalse(frame.buttonStart.isSelected());
    frame.dispose();
  }

  @Test
  void jndiLookupAtTheArchiveRootIsFoundAndRepaired(@TempDir File dir) throws Exception {
    File bad = jar(dir, "root.zip", "JndiLookup.class", "a.txt");
    Finder finder = scan(new Finder(new Maincmd()), dir);
    assertEquals(List.of(bad), finder.resultList);
    assertEquals(Map.of("a.txt", "Inhalt a.txt"), contents(bad));
  }

  @Test
  void eachHitInSubfoldersIsListedOnce(@TempDir File dir) throws Exception {
    File bad = jar(dir, "app/bad.jar", JNDI);
    File deep = jar(dir, "app/sub/deep/bad2.zip", JNDI);
    Finder finder = scan(new Finder(new Maincmd()), dir);
    // The deeper hit is expected first, and each archive only once.
    assertEquals(List.of(deep, bad), finder.resultList);
  }

  @Test
  void selectDriveMapsItsItemsToTheRoots() {
    SelectDrive drive = new SelectDrive();
    // With nothing chosen getDrive is null; index 1 is expected to map to the first entry of
    // File.listRoots.
    assertNull(drive.getDrive());
    drive.setSelectedIndex(1);
    assertEquals(File.listRoots()[0], drive.getDrive());
  }
}
