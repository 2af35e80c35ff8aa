/*
 * Holds one frame bitmap with its timestamp as public mutable fields, with no logic of its own.
 */
package com.meituan.android.elsa.clipper.player;

import android.graphics.Bitmap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class FrameThumbnail {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Bitmap bitmap;
    public int timestamp;

    static {
        Paladin.record(-8560520524902647279L);
    }
}
