/*
 * Describes a title-bar button by label, icon, color, link URL and click listener, as passed to
 * the KnbPageController button update methods.
 */
package com.meituan.android.knb.protocol;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class KnbTitleButton {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4855296475209907852L);
    }

    public String label;

    public String icon;

    public String color;

    public String linkUrl;

    public View.OnClickListener clickListener;

    /**
     * Private, so outside code assigns the public clickListener field directly instead.
     */
    private void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
