/*
 * Turns doubles into text with a fixed count of fraction digits, two unless setDefaultDigit
 * changes the shared default. The output has no grouping separators and uses the default locale's
 * decimal mark.
 */
package chk.Gui.Common;

import java.text.NumberFormat;

/**
 * Zahlenformatter, der Zahlen auf eine Anzahl Stellen hinterm Komma
 * (standardmaessig 2) rundet und auf String konvertiert
 */

public class FOFormat {
  private static int defaultDigit = 2;

  public static void setDefaultDigit(int digit) {
    defaultDigit = digit;
  }
  public static synchronized String formatNumber(double n) {
    // A new NumberFormat on each call keeps concurrent callers apart.
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(defaultDigit);
    nf.setMinimumFractionDigits(defaultDigit);
    nf.setGroupingUsed(false);
    // The value is scaled by 10^digits, rounded with Math.round and scaled back, e.g. 3.14159 with
    // 2 digits gives 314, then 3.14, shown as 3.14 or 3,14 depending on locale.
    double f = Math.pow(10.0, defaultDigit);
    return nf.format((Math.round(n * f)) / f);
  }
  public static synchronized String formatNumber(double n,int digit) {
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(digit);
    nf.setMinimumFractionDigits(digit);
    nf.setGroupingUsed(false);
    double f = Math.pow(10.0, digit);
    return nf.format((Math.round(n * f)) / f);
  }
  /**
   * Pads to at least minDigit fraction digits but rounds at digit, e.g. (2.0, 1, 3) shows 2.0 and
   * (2.12345, 1, 3) shows 2.123.
   */
  public static synchronized String formatNumber(double n,int minDigit,int digit) {
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(digit);
    nf.setMinimumFractionDigits(minDigit);
    nf.setGroupingUsed(false);
    double f = Math.pow(10.0, digit);
    return nf.format((Math.round(n * f)) / f);
  }

}
