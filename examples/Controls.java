/*
 * Builds a demo window: a JTable with an amount, a date and a text column, each fitted with
 * renderers or editors from chk.Gui.Common, and below it a grid of labels paired with validating
 * text fields. Everything is created and shown from main, and closing the frame exits the JVM.
 */
import chk.Gui.Common.BDCellEditor;
import chk.Gui.Common.BDCellRenderer;
import chk.Gui.Common.DateCellEditor;
import chk.Gui.Common.DateCellRenderer;
import chk.Gui.Common.RTCheckField;
import chk.Gui.Common.RTDateField;
import chk.Gui.Common.RTIntField;
import chk.Gui.Common.RTTelefonField;
import chk.Gui.Common.TextCellEditor;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * Example of the controls of chk.Gui.Common: java -cp target/classes examples/Controls.java
 */
public class Controls {
  public static void main(String[] args) {
    // The second row is all null, so the editors' handling of empty cells can be tried.
    JTable table = new JTable(new Object[][] {
        {new BigDecimal("12.5"), new Date(), "Text"},
        {null, null, null}},
      new Object[] {"Betrag", "Datum", "Text"});
    TableColumnModel columns = table.getColumnModel();
    columns.getColumn(0).setCellRenderer(new BDCellRenderer());
    columns.getColumn(0).setCellEditor(new BDCellEditor());
    // Renderer and editor get the same pattern, so a date is edited in the form it is shown, e.g.
    // 01.02.2023.
    columns.getColumn(1).setCellRenderer(new DateCellRenderer("dd.MM.yyyy"));
    columns.getColumn(1).setCellEditor(new DateCellEditor("dd.MM.yyyy"));
    columns.getColumn(2).setCellEditor(new TextCellEditor());

    // Zero rows with two columns lets GridLayout add rows as needed, so each label sits beside the
    // field added after it.
    JPanel fields = new JPanel(new GridLayout(0, 2));
    fields.add(new JLabel("Datum:"));
    fields.add(new RTDateField());
    fields.add(new JLabel("Zahl 0-10:"));
    fields.add(new RTIntField(0, 10));
    fields.add(new JLabel("Telefon:"));
    fields.add(new RTTelefonField());
    fields.add(new JLabel("PLZ (5 Ziffern):"));
    fields.add(new RTCheckField("[0-9]{5}"));

    JFrame frame = new JFrame("Controls");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(new JScrollPane(table), BorderLayout.CENTER);
    frame.add(fields, BorderLayout.SOUTH);
    frame.setSize(500, 300);
    frame.setVisible(true);
  }
}
