package com.meituan.android.recce.props.gens;

/**
 * Case names of the fontWeight prop: the decoded int is the position of its name in CaseNames.
 */
public class FontWeight {

  public static final String[] CaseNames = {"normal", "bold", "100", "200", "300", "400", "500", "600", "700", "800", "900"};

  /** Maps a decoded value back to its name, or null past the last case. */
  public static String caseName(int caseVal) {
    return caseVal < CaseNames.length ? CaseNames[caseVal] : null;
  }
}
