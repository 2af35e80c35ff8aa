/*
 * Variant of MTNavigationBar whose constructor can set the back button INVISIBLE, so it keeps its
 * layout space and is skipped when the parent tints icons.
 */
package com.meituan.mmp.lib.page.view;

import android.content.Context;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;

public class FirstPageNoBackNavigationBar extends MTNavigationBar {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("41d38a0567b1c98a5c51fe2af6d3eb43");
    }

    private FirstPageNoBackNavigationBar(Context context, boolean hideBackButton) {
        super(context);
        if (hideBackButton) {
            this.backButton.setVisibility(View.INVISIBLE);
        }
    }
}
