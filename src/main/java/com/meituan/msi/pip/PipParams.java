/*
 * Plain mutable holder for the settings of a picture-in-picture request (intent, title, subtitle,
 * name, anchor view, exit interceptor, type and enabled flag), with no logic of its own.
 */
package com.meituan.msi.pip;

import android.content.Intent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PipParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Intent intent;
    public String title;
    public String subtitle;
    public boolean enabled;
    public String name;

    public View anchorView;
    public PipExitInterceptor exitInterceptor;

    public int type;

    static {
        Paladin.record(1806167346459915752L);
    }
}
