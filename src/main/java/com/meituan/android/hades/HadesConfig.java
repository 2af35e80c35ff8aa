/*
 * Holds the values passed around together: an application context, a Store for reading and saving
 * data, and an integer status.
 */
package com.meituan.android.hades;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class HadesConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(82724487059936651L);
    }
    @NonNull
    public Context context;
    @NonNull
    public Store store;
    public int status;
}
