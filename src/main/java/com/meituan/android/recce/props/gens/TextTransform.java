package com.meituan.android.recce.props.gens;

/**
 * Case names of the textTransform prop: the decoded int is the position of its name in CaseNames.
 */
public class TextTransform {

  public static final String[] CaseNames = {"none", "uppercase", "lowercase", "capitalize"};

  /** Maps a decoded value back to its name, or null past the last case. */
  public static String caseName(int caseVal) {
    return caseVal < CaseNames.length ? CaseNames[caseVal] : null;
  }
}
