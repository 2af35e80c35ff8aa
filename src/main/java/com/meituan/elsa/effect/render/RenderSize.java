/*
 * Mutable holder for a render width and height, used by RenderBase.setRenderConfig; its only
 * constructor is private.
 */
package com.meituan.elsa.effect.render;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RenderSize {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3691471418789704494L);
    }

    public int width;
    public int height;

    private RenderSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
