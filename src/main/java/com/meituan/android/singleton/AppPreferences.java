/*
 * Resolves SharedPreferences by name for the app: "status" is served by a shared FilePreferences
 * store built once when the class loads, "devmode" maps to the application's default preferences,
 * and any other name yields null. FilePreferences chooses its backing file from its stored name,
 * falling back first to default.xml and then to the default preferences. Every method first asks
 * PatchProxy whether a loaded patch should run in place of its body.
 */
package com.meituan.android.singleton;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public final class AppPreferences {
    public static final String DEFAULT_FILE_NAME = "default.xml";
    public static final String STATUS_KEY = "status";
    public static final String DEV_MODE_KEY = "devmode";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in the static initializer with the name "status", so its non-null fileName always
     * selects the first branch in create().
     */
    public static final FilePreferences statusStore;

    static {
        Paladin.record(9090530128342623975L);
        statusStore = new FilePreferences(STATUS_KEY);
    }

    /**
     * Returns null both for a null or empty name and for any name other than the two keys, so
     * callers must null-check; for example "devmode" never touches statusStore.
     */
    private static SharedPreferences getPreferences(String fileName) {
        Object[] args = {fileName};
        ChangeQuickRedirect redirect = AppPreferences.changeQuickRedirect;
        // Hot-patch hook: a loaded patch replaces this method's body.
        if (PatchProxy.isSupport(args, null, redirect, true, "d98717bf77e00b73c551ae5fa621854e",
                4611686018427387904L)) {
            return (SharedPreferences) PatchProxy.accessDispatch(args, null, redirect, true,
                    "d98717bf77e00b73c551ae5fa621854e");
        }
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        final SharedPreferences preferences;
        if (STATUS_KEY.equals(fileName)) {
            // The cast assumes statusStore.get() returns the SharedPreferences object that
            // create() builds.
            preferences = (SharedPreferences) statusStore.get();
        } else if (DEV_MODE_KEY.equals(fileName)) {
            preferences = PreferenceManager.getDefaultSharedPreferences(AppHolder.getApplication());
        } else {
            preferences = null;
        }
        return preferences;
    }

    private static final class FilePreferences extends LazySingleton {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Null means no explicit file, which sends create() and loadPreferences() into their
         * fallbacks.
         */
        public String fileName;

        @Override
        public final Object create() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            final SharedPreferences preferences;
            if (PatchProxy.isSupport(args, this, redirect, false, "de4405af437d537792d7151e36da8987",
                    4611686018427387904L)) {
                preferences = (SharedPreferences) PatchProxy.accessDispatch(args, this, redirect, false,
                        "de4405af437d537792d7151e36da8987");
            } else {
                final Application context = AppHolder.getApplication();
                if (fileName != null) {
                    preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                } else if (new File("shared_prefs/" + DEFAULT_FILE_NAME).canRead()) {
                    preferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
                } else {
                    preferences = PreferenceManager.getDefaultSharedPreferences(context);
                }
            }
            return preferences;
        }

        public FilePreferences(String fileName) {
            Object[] args = {fileName};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // When a patch dispatches, the method returns before fileName is assigned, leaving it
            // null.
            if (PatchProxy.isSupport(args, this, redirect, false, "1b3bfa9c984be9bfbbd1167cb0f56090",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "1b3bfa9c984be9bfbbd1167cb0f56090");
                return;
            }
            this.fileName = fileName;
        }

        /**
         * Repeats create()'s three-way choice with early returns, and shares create()'s patch id,
         * so one patch entry answers both.
         */
        private SharedPreferences loadPreferences() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "de4405af437d537792d7151e36da8987",
                    4611686018427387904L)) {
                return (SharedPreferences) PatchProxy.accessDispatch(args, this, redirect, false,
                        "de4405af437d537792d7151e36da8987");
            }
            final Application context = AppHolder.getApplication();
            if (fileName != null) {
                return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            }
            // The check is made on a path relative to the process's working directory, not on a
            // context-provided directory.
            if (new File("shared_prefs/" + DEFAULT_FILE_NAME).canRead()) {
                return context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
            }
            return PreferenceManager.getDefaultSharedPreferences(context);
        }
    }
}
