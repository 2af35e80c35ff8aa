/*
 * Opens and lists assets either through the context's AssetManager or, once a LoadLogger delegate
 * is set, through that delegate. Both open and list2 read the volatile delegate field on each
 * call.
 */
package com.meituan.android.assetfirst;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFirst {

    static {
        Paladin.record(-8047687807304641941L);
    }

    /**
     * The field is public, so it can be assigned directly, including to null. setDelegate ignores
     * null.
     */
    public static volatile LoadLogger delegate = null;

    private static void setDelegate(LoadLogger delegate2) {
        if (delegate2 != null) {
            delegate = delegate2;
        }
    }

    @NonNull
    public static InputStream open(@NonNull Context context, @NonNull String fileName) throws IOException {
        if (delegate == null) {
            // Without a delegate, the name goes through Paladin.trace before the lookup; the
            // delegate receives the raw name instead.
            return context.getAssets().open(Paladin.trace(fileName));
        } else {
            return delegate.open(context, fileName);
        }
    }

    @Nullable
    public static String[] list2(@NonNull Context context, @NonNull String path) throws IOException {
        if (delegate == null) {
            return context.getAssets().list(path);
        } else {
            return delegate.list(context, path);
        }
    }
}
