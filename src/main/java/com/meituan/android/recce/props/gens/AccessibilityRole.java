/*
 * Decodes the accessibility-role enum: accept reads a signed LEB128 integer code and passes it
 * with the View to the visitor. The int constants name the 29 codes 0 through 28, and caseName
 * turns a code back into its lowercase role name through CaseNames.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class AccessibilityRole implements Prop {

  /**
   * Codes are consecutive from 0, which lets them double as indexes into CaseNames; a new role
   * must take the next number and be appended at the same position in the array.
   */
  public static final int None = 0;
  public static final int Button = 1;
  public static final int Link = 2;
  public static final int Header = 3;
  public static final int Search = 4;
  public static final int Image = 5;
  public static final int Key = 6;
  public static final int Text = 7;
  public static final int Summary = 8;
  public static final int Imagebutton = 9;
  public static final int Adjustable = 10;
  public static final int Switch = 11;
  public static final int Alert = 12;
  public static final int Checkbox = 13;
  public static final int Combobox = 14;
  public static final int Keyboardkey = 15;
  public static final int Menu = 16;
  public static final int Menubar = 17;
  public static final int Menuitem = 18;
  public static final int Progressbar = 19;
  public static final int Radio = 20;
  public static final int Radiogroup = 21;
  public static final int Scrollbar = 22;
  public static final int Spinbutton = 23;
  public static final int Tab = 24;
  public static final int Tablist = 25;
  public static final int Timer = 26;
  public static final int Toolbar = 27;
  public static final int Grid = 28;

  public static final int INDEX_ID = 187;
  public static final String NAME = "accessibility-role";
  public static final String LOWER_CASE_NAME = "accessibilityRole";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(6924862266158248899L);
  }

  /**
   * Must stay in the same order as the constants: index 11 is "switch" for Switch and index 28 is
   * "grid" for Grid.
   */
  public static final String[] CaseNames = {
    "none",
    "button",
    "link",
    "header",
    "search",
    "image",
    "key",
    "text",
    "summary",
    "imagebutton",
    "adjustable",
    "switch",
    "alert",
    "checkbox",
    "combobox",
    "keyboardkey",
    "menu",
    "menubar",
    "menuitem",
    "progressbar",
    "radio",
    "radiogroup",
    "scrollbar",
    "spinbutton",
    "tab",
    "tablist",
    "timer",
    "toolbar",
    "grid"
  };

  public static Prop prop() {
    return new AccessibilityRole();
  }

  /**
   * Only the upper bound is checked against the 29 entries, so caseName(13) returns "checkbox"
   * while caseName(29) or above returns null.
   */
  public static String caseName(int caseVal) {
    return caseVal < CaseNames.length ? CaseNames[caseVal] : null;
  }

  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    // The raw integer goes straight to the visitor; turning it into a name is left to caseName or
    // the visitor.
    visitor.visitAccessibilityRole(view, in.getIntSignedLeb128());
  }
}
