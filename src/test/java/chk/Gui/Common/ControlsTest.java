package chk.Gui.Common;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class ControlsTest {
  @Test
  void dateFieldNormalizesTypedText() {
    RTDateField field = new RTDateField();
    field.setText("1.2.23  9:5");
    field.check();
    assertEquals("01.02.2023 09:05", field.getText());
    field.setText("1.2.2023");
    field.check();
    assertEquals("01.02.2023 00:00", field.getText());
    field.setText("heute");
    field.check();
    assertTrue(field.getText().matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"), field.getText());
  }

  @Test
  void intFieldKeepsDigitsAndSigns() {
    RTIntField field = new RTIntField(0, 10);
    field.setText(" 1a2 ");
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
    phone.replaceSelection(" 4");
    assertEquals("+49#123", phone.getText());
    phone.replaceSelection("1234567890");
    assertEquals("+49#123", phone.getText());
    RTTextArea area = new RTTextArea(5);
    area.append("abc");
    area.append("abcd");
    assertEquals("abcab", area.getText());
  }

  @Test
  void foFormatRoundsHalfUpWithoutGrouping() {
    assertEquals("3", FOFormat.formatNumber(2.5, 0));
    assertEquals("1234,50", FOFormat.formatNumber(1234.5));
  }

  @Test
  void bdCellEditorParsesAndRefusesText() {
    BDCellEditor editor = new BDCellEditor();
    BigDecimal start = new BigDecimal("1.5");
    editor.getTableCellEditorComponent(null, start, true, 0, 0);
    assertEquals("1,5", editor.getText());
    editor.setText("2.25");
    assertTrue(editor.stopCellEditing());
    assertEquals("2,25", editor.getText());
    assertEquals(new BigDecimal("2.25"), editor.getCellEditorValue());
    editor.setText("abc");
    assertFalse(editor.stopCellEditing());
    assertSame(start, editor.getCellEditorValue());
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
    editor.this_focusLost(null);
    assertTrue(table.isEditing());
    assertSame(start, editor.getCellEditorValue());
    field.setText("3.4.2024");
    editor.this_focusLost(null);
    assertFalse(table.isEditing());
    assertEquals(format.parse("03.04.2024"), table.getValueAt(0, 0));
    table.setValueAt(null, 0, 0);
    table.editCellAt(0, 0);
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
    ClipBoard.addListener(client);
    ClipBoard.addToClip(new ArrayList<Object>(List.of("a", "b")));
    ClipBoard.clearClipList();
    ClipBoard.removeListener(client);
    ClipBoard.addToClip(new ArrayList<Object>(List.of("c")));
    assertEquals(List.of("add [a, b]", "clear []"), calls);
  }
}
