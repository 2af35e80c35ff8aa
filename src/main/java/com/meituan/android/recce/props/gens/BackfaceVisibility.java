package com.meituan.android.recce.props.gens;

/**
 * Case names of the backfaceVisibility prop: the decoded int is the position of its name in CaseNames.
 */
public class BackfaceVisibility {

  public static final String[] CaseNames = {"visible", "hidden"};

  /** Maps a decoded value back to its name, or null past the last case. */
  public static String caseName(int caseVal) {
    return caseVal < CaseNames.length ? CaseNames[caseVal] : null;
  }
}
