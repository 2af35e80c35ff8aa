/*
 * Offers static entry points that each wrap a file task in an operation object, run it through
 * execute and unbox the result. Each method first asks PatchProxy.isSupport about a redirect for
 * it; when that answers true, the arguments go to accessDispatch and its return value replaces the
 * local body.
 */
package com.meituan.android.loader.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;

public final class FileOps {
    static {
        Paladin.record(1135624113668942232L);
    }

    private static boolean writeFileEntry(File file, String content, String nullValue) throws IOException {
        if (PatchProxy.isSupport(new Object[]{file, content, nullValue}, (Object) null, changeQuickRedirect, true, "9ac13769e64b2537497ca870ca421c7c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{file, content, nullValue}, (Object) null, changeQuickRedirect, true, "9ac13769e64b2537497ca870ca421c7c")).booleanValue();
        } else {
            // The execute result is cast to Boolean and unboxed, so a null result would throw
            // NullPointerException here.
            return ((Boolean) (new WriteOperation(file, content, nullValue)).execute()).booleanValue();
        }
    }

    private static String readFileEntry(File file, String placeholder) throws IOException {
        if (PatchProxy.isSupport(new Object[]{file, placeholder}, (Object) null, changeQuickRedirect, true, "005e617cb1c92423081105d60cbe54cf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{file, placeholder}, (Object) null, changeQuickRedirect, true, "005e617cb1c92423081105d60cbe54cf");
        } else {
            String value = ((String) (new ReadOperation(file, placeholder)).execute());
            return value;
        }
    }

    public static boolean checkFileEntry(File file, String content) throws IOException {
        if (PatchProxy.isSupport(new Object[]{file, content}, (Object) null, changeQuickRedirect, true, "e7f3abaa93c2238cb087f53515bcff41", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{file, content}, (Object) null, changeQuickRedirect, true, "e7f3abaa93c2238cb087f53515bcff41")).booleanValue();
        } else {
            // This is the one public method of the three, and its result is unboxed the same way,
            // so a null from execute throws.
            return ((Boolean) (new FileCheckOperation(file, content)).execute()).booleanValue();
        }
    }




    /**
     * Static redirect slot passed to PatchProxy on every call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
