package com.sankuai.wme.baseui.gridpasswordview;

/**
 * Input kind of a GridPasswordView, as in the GridPasswordView library this package is taken from:
 * digits, text, visible text or web text. Written for the build.
 */
public enum PasswordType {
    NUMBER,
    TEXT,
    TEXTVISIBLE,
    TEXTWEB
}
