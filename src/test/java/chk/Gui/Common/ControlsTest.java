/*
 * JUnit 5 tests of the chk.Gui.Common controls, driven directly without showing a window: each
 * test builds a control, sets text or calls editing methods, then asserts on text and value.
 * Several expectations assume German-style formats, with a comma as decimal separator, dots for
 * grouping and dd.MM.yyyy dates. ClipBoard keeps static state, so its test removes its client
 * again before finishing.
 */
package chk.Gui.Common;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ControlsTest {
  @Test
  void dateFieldNormalizesTypedText() throws Exception {
    RTDateField field = new RTDateField();
    // Two-digit year, single-digit day, month, hour and minute, and a double space; check is
    // expected to pad this out to dd.MM.yyyy HH:mm.
    field.setText("1.2.23  9:5");
    field.check();
    assertEquals("01.02.2023 09:05", field.getText());
    field.setText("1.2.2023");
    field.check();
    assertEquals("01.02.2023 00:00", field.getText());
    field.setText("heute");
    field.check();
    // Only the shape is asserted, since the resulting value is not fixed.
    assertTrue(field.getText().matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"), field.getText());
    RTDateField seconds = new RTDateField(true);
    seconds.setText("1.2.2023 9:05");
    // The field built with true is expected to return 1.2.2023 9:05 from getDate as 09:05:00,
    // without check being called first.
    assertEquals(new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse("01.02.2023 09:05:00"), seconds.getDate());
  }

  @Test
  void intFieldKeepsDigitsAndSigns() {
    RTIntField field = new RTIntField(0, 10);
    field.setText(" 1a2 ");
    // The spaces and the letter are dropped, so " 1a2 " becomes 12, and the field's own text is
    // expected to read 12 as well.
    assertEquals("12", field.getNormalizedText());
    assertEquals("12", field.getText());
    field.setText("abc");
    assertEquals("", field.getNormalizedText());
    assertEquals("", field.getText());
  }

  @Test
  void documentsLimitTheirText() {
    RTTelefonField phone = new RTTelefonField();
    phone.setText("+49#123");
    // replaceSelection inserts at the caret; both the space-led insert and the ten-digit one are
    // expected to leave the text unchanged.
    phone.replaceSelection(" 4");
    assertEquals("+49#123", phone.getText());
    phone.replaceSelection("1234567890");
    assertEquals("+49#123", phone.getText());
    RTTextArea area = new RTTextArea(5);
    area.append("abc");
    area.append("abcd");
    // The area is expected to cut appended text at five characters: 3 from abc plus the first 2 of
    // abcd gives abcab.
    assertEquals("abcab", area.getText());
  }

  @Test
  void foFormatRoundsHalfUpWithoutGrouping() {
    // 2.5 with zero decimals giving 3 shows half rounds up; 1234.5 with default decimals gives two
    // places, a comma and no grouping dot.
    assertEquals("3", FOFormat.formatNumber(2.5, 0));
    assertEquals("1234,50", FOFormat.formatNumber(1234.5));
  }

  @Test
  void bdCellEditorParsesAndRefusesText() {
    BDCellEditor editor = new BDCellEditor();
    BigDecimal start = new BigDecimal("1.5");
    // A null table is passed; the editor is still expected to load the start value and show it as
    // 1,5.
    editor.getTableCellEditorComponent(null, start, true, 0, 0);
    assertEquals("1,5", editor.getText());
    // A lone dot is read as the decimal separator and rewritten as 2,25 when editing stops, while
    // in 1.234,75 the dot is grouping, giving 1234.75.
    editor.setText("2.25");
    assertTrue(editor.stopCellEditing());
    assertEquals("2,25", editor.getText());
    assertEquals(new BigDecimal("2.25"), editor.getCellEditorValue());
    editor.setText("abc");
    assertFalse(editor.stopCellEditing());
    // Refused text makes the value fall back to the very object editing started with.
    assertSame(start, editor.getCellEditorValue());
    editor.setText("0,1");
    assertEquals(new BigDecimal("0.1"), editor.getCellEditorValue());
    editor.setText("1.234,75");
    assertTrue(editor.stopCellEditing());
    assertEquals(new BigDecimal("1234.75"), editor.getCellEditorValue());
    editor.setText("2.25");
    // postActionEvent fires the field's action, as Enter would, and the value is still expected to
    // be 2.25.
    editor.postActionEvent();
    assertEquals(new BigDecimal("2.25"), editor.getCellEditorValue());
    BDCellEditor us = new BDCellEditor(NumberFormat.getInstance(Locale.US));
    us.setText("2.25");
    assertTrue(us.stopCellEditing());
    assertEquals(new BigDecimal("2.25"), us.getCellEditorValue());
  }

  @Test
  void infoPanelKeepsWritesFromSeveralThreads() throws Exception {
    JInfoPanel panel = new JInfoPanel("Log:");
    List<Thread> threads = new ArrayList<Thread>();
    for (int t = 0; t < 4; t++) {
      // Four threads of 500 writes each must give 2000 lines; invokeAndWait waits for writes
      // queued on the event thread, and minus one drops the empty line after the last newline.
      Thread thread = new Thread(() -> { for (int i = 0; i < 500; i++) panel.write("Zeile\n"); });
      threads.add(thread);
      thread.start();
    }
    for (Thread thread : threads) thread.join();
    SwingUtilities.invokeAndWait(() -> {});
    JTextArea text = (JTextArea) ((JScrollPane) panel.getComponent(0)).getViewport().getView();
    assertEquals(2000, text.getLineCount() - 1);
  }

  @Test
  void dateCellEditorShowsParsesAndRefuses() throws Exception {
    SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
    Date start = format.parse("01.02.2023");
    JTable table = new JTable(new Object[][] {{start}}, new Object[] {"Datum"});
    DateCellEditor editor = new DateCellEditor("dd.MM.yyyy");
    table.getColumnModel().getColumn(0).setCellEditor(editor);
    table.editCellAt(0, 0);
    JTextField field = (JTextField) editor.getComponent();
    assertEquals("01.02.2023", field.getText());
    field.setText("kein Datum");
    // this_focusLost is called directly with a null event; unparseable text keeps the table
    // editing and the value stays the start Date.
    editor.this_focusLost(null);
    assertTrue(table.isEditing());
    assertSame(start, editor.getCellEditorValue());
    field.setText("3.4.2024");
    editor.this_focusLost(null);
    assertFalse(table.isEditing());
    assertEquals(format.parse("03.04.2024"), table.getValueAt(0, 0));
    table.setValueAt(null, 0, 0);
    table.editCellAt(0, 0);
    // Reopening a cell now holding null must clear the text left from the previous edit.
    assertEquals("", field.getText());
  }

  @Test
  void textCellEditorStopsEditingOnFocusLoss() {
    JTable table = new JTable(new Object[][] {{"alt"}}, new Object[] {"Text"});
    TextCellEditor editor = new TextCellEditor();
    table.getColumnModel().getColumn(0).setCellEditor(editor);
    table.editCellAt(0, 0);
    ((JTextField) editor.getComponent()).setText("neu");
    editor.this_focusLost(null);
    assertFalse(table.isEditing());
    assertEquals("neu", table.getValueAt(0, 0));
  }

  @Test
  void checkFieldAcceptsEmptyOrMatchingText() {
    RTCheckField field = new RTCheckField("[0-9]{5}");
    // An empty field passes before any text is set.
    assertTrue(field.check());
    field.setText("12345");
    assertTrue(field.check());
    field.setText("1234a");
    assertFalse(field.check());
  }

  @Test
  void clipBoardTellsItsClients() {
    List<String> calls = new ArrayList<String>();
    ClipBoardClient client = new ClipBoardClient() {
      public void clipBoardDataAdd() { calls.add("add " + ClipBoard.clipList()); }
      public void clipBoardDataClear() { calls.add("clear " + ClipBoard.clipList()); }
    };
    ClipBoard.addListener(client);
    // The client is added twice yet one add and one clear entry are expected, so a duplicate must
    // not double the calls; each call sees the list already updated, and after removeListener the
    // add of c reaches nobody.
    ClipBoard.addListener(client);
    ClipBoard.addToClip(new ArrayList<Object>(List.of("a", "b")));
    ClipBoard.clearClipList();
    ClipBoard.removeListener(client);
    ClipBoard.addToClip(new ArrayList<Object>(List.of("c")));
    assertEquals(List.of("add [a, b]", "clear []"), calls);
  }
}
