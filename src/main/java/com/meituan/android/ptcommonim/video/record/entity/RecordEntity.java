/*
 * Holds the path, name and duration of one recording as mutable public fields.
 */
package com.meituan.android.ptcommonim.video.record.entity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RecordEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String path;

    public String name;

    public long duration;

    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-2385102916066347491L);
    }
}
