/*
 * Response body of ThemeApi.confirmBindTheme, holding an int confirmStatus plus a title and
 * message text. @Keep stops code shrinking from removing or renaming these fields.
 */
package com.sankuai.wme.decoration.theme.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ConfirmBindInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int confirmStatus;
    public String message;
    public String title;

    static {
        b.a("9334f30681468b24568ecfefb2391b9d");
    }
}
