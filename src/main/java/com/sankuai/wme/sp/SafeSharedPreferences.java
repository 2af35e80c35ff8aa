/*
 * Wraps a SharedPreferences so that reads, listener calls and commit pass straight to the wrapped
 * instance, while apply can be replaced by a reflective sequence. A static enabled flag, shared by
 * every wrapper, is checked by edit() to decide whether to hand out a SafeEditor, and checked
 * again by apply() to decide whether that editor takes the reflective path. The reflective path
 * calls commitToMemory on the editor, passes its result and a waiting Runnable to enqueueDiskWrite
 * on the preferences, and then calls notifyListeners. Any failure turns the flag off and reports
 * the exception, so later applies use the plain path.
 */
package com.sankuai.wme.sp;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.common.sniffer.Sniffer;
import com.sankuai.wme.utils.AppLogger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class SafeSharedPreferences implements SharedPreferences {

    /**
     * Wrapped preferences. Every read and listener call forwards here unchanged, and edit() always
     * takes its editor from here.
     */
    public SharedPreferences delegate;

    /**
     * Holds one wrapper per wrapped preferences object, keyed by that object. getInstance locks
     * the map itself for every access.
     */
    public static HashMap<SharedPreferences, SafeSharedPreferences> instances = new HashMap<>();

    /**
     * Static, so one switch governs every wrapper and editor. setEnable writes it, and edit() and
     * apply() read it without locking.
     */
    public static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns null for null input. Otherwise it returns the cached wrapper, creating and storing
     * it under the map lock on first request, so repeated calls with the same preferences yield
     * the same wrapper.
     */
    private static SharedPreferences getInstance(SharedPreferences sharedPreferences) {
        if (sharedPreferences == null) {
            return null;
        }
        synchronized (instances) {
            SafeSharedPreferences safeSharedPreferences = instances.get(sharedPreferences);
            if (safeSharedPreferences == null) {
                safeSharedPreferences = new SafeSharedPreferences(sharedPreferences);
                instances.put(sharedPreferences, safeSharedPreferences);
            }
            return safeSharedPreferences;
        }
    }

    /**
     * Logs each change. The failure paths in apply call this with false, which sends later edit()
     * calls to the plain editor.
     */
    public static void setEnable(boolean e) {
        AppLogger.logInfo("SafeApplySharedPreferences setEnable:" + e);
        if (e) {
            enabled = true;
        } else {
            enabled = false;
        }
    }

    private SafeSharedPreferences(@NonNull SharedPreferences sharedPreferences) {
        this.delegate = sharedPreferences;
    }

    @Override
    public final Map<String, ?> getAll() {
        return this.delegate.getAll();
    }

    @Nullable
    @Override
    public final String getString(final String key, @Nullable final String defValue) {
        return this.delegate.getString(key, defValue);
    }

    @Nullable
    @Override
    public final Set<String> getStringSet(final String key, @Nullable final Set<String> defValues) {
        return this.delegate.getStringSet(key, defValues);
    }

    @Override
    public final int getInt(final String key, final int defValue) {
        return this.delegate.getInt(key, defValue);
    }

    @Override
    public final long getLong(final String key, final long defValue) {
        return this.delegate.getLong(key, defValue);
    }

    @Override
    public final float getFloat(final String key, final float defValue) {
        return this.delegate.getFloat(key, defValue);
    }

    @Override
    public final boolean getBoolean(final String key, final boolean defValue) {
        return this.delegate.getBoolean(key, defValue);
    }

    @Override
    public final boolean contains(final String key) {
        return this.delegate.contains(key);
    }

    @Override
    public final Editor edit() {
        // When disabled, the caller gets the delegate's own editor, so apply on it never goes
        // through the reflective path.
        if (!enabled) {
            return this.delegate.edit();
        }
        // The SafeEditor also keeps the delegate, because enqueueDiskWrite is looked up on and
        // invoked against the preferences object, not the editor.
        return new SafeEditor(delegate.edit(), delegate);
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        this.delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        this.delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public static final class SafeEditor implements Editor {

        /**
         * The inner editor whose staged changes the put, remove and clear methods fill. Commit and
         * the fallback apply run on it directly.
         */
        public Editor editor;
        public SharedPreferences preferences;

        public SafeEditor(@NonNull Editor editor, SharedPreferences preferences) {
            this.editor = editor;
            this.preferences = preferences;
        }

        /**
         * Each mutator forwards to the wrapped editor and returns this wrapper rather than the
         * inner editor, so chained calls still end in this class's apply.
         */
        @Override
        public final Editor putString(final String key, @Nullable final String value) {
            this.editor.putString(key, value);
            return this;
        }

        @Override
        public final Editor putStringSet(final String key, @Nullable final Set<String> values) {
            this.editor.putStringSet(key, values);
            return this;
        }

        @Override
        public final Editor putInt(final String key, final int value) {
            this.editor.putInt(key, value);
            return this;
        }

        @Override
        public final Editor putLong(final String key, final long value) {
            this.editor.putLong(key, value);
            return this;
        }

        @Override
        public final Editor putFloat(final String key, final float value) {
            this.editor.putFloat(key, value);
            return this;
        }

        @Override
        public final Editor putBoolean(final String key, final boolean value) {
            this.editor.putBoolean(key, value);
            return this;
        }

        @Override
        public final Editor remove(final String key) {
            this.editor.remove(key);
            return this;
        }

        @Override
        public final Editor clear() {
            this.editor.clear();
            return this;
        }

        @Override
        public final boolean commit() {
            return this.editor.commit();
        }

        @Override
        public final void apply() {
            // The flag is read again here. If it was turned off after edit() handed out this
            // editor, the plain apply runs.
            if (!isEnabled()) {
                editor.apply();
                return;
            }
            // Reflective apply: commit to memory, queue the disk write, then notify listeners.
            try {
                // The order matters: commitToMemory must run first, because its result object is
                // the argument that both the disk write and the listener notification need.
                final Object committed = invokeCommitToMemory();
                Runnable postWriteRunnable = new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            AppLogger.logDebug("apply complete, wait all finish");
                            // Runs as the post-write callback and blocks on the result's
                            // writtenToDiskLatch. Any reflective failure here disables the path
                            // and is reported.
                            awaitDiskWrite(committed);
                        } catch (Exception e) {
                            AppLogger.logDebug("apply fail");
                            setEnable(false);
                            Sniffer.smell("modules_sp_apply", "default", e.getMessage(), e.toString());
                        }
                    }
                };
                invokeEnqueueDiskWrite(committed, postWriteRunnable);
                invokeNotifyListeners(committed);
            } catch (Exception e) {
                // Any reflective failure above lands here, such as a method name missing from this
                // runtime's classes. The change is applied the plain way, the flag is cleared for
                // later calls, and the exception is reported.
                AppLogger.logError(e.toString());
                editor.apply();
                setEnable(false);
                Sniffer.smell("modules_sp_apply", "default", e.getMessage(), e.toString());
            }
        }

        private Object invokeCommitToMemory() throws NoSuchMethodException, IllegalAccessException,
                IllegalArgumentException, InvocationTargetException {
            return findEditorMethod("commitToMemory").invoke(editor);
        }

        private void awaitDiskWrite(Object committed) throws NoSuchFieldException, IllegalAccessException,
                IllegalArgumentException, InvocationTargetException {
            // Reads the latch reflectively from the commitToMemory result. If the field holds
            // anything other than a CountDownLatch, an IllegalArgumentException is thrown for the
            // runnable's catch to handle.
            Field writtenToDiskLatch = committed.getClass().getDeclaredField("writtenToDiskLatch");
            writtenToDiskLatch.setAccessible(true);
            Object latch = writtenToDiskLatch.get(committed);
            if (latch instanceof CountDownLatch) {
                try {
                    ((CountDownLatch) latch).await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                AppLogger.logDebug("apply success");
            } else {
                throw new IllegalArgumentException("writtenToDiskLatch is not CountDownLatch");
            }
        }

        private void invokeEnqueueDiskWrite(Object committed, Runnable postWriteRunnable) throws NoSuchMethodException,
                IllegalAccessException, IllegalArgumentException, InvocationTargetException {
            // The parameter types are the result's runtime class and Runnable, so the lookup
            // matches only a method declared with exactly those types.
            findPreferencesMethod("enqueueDiskWrite", committed.getClass(), Runnable.class).invoke(preferences, committed, postWriteRunnable);
        }

        private void invokeNotifyListeners(Object committed) throws NoSuchMethodException, IllegalAccessException,
                IllegalArgumentException, InvocationTargetException {
            findEditorMethod("notifyListeners", committed.getClass()).invoke(editor, committed);
        }

        /**
         * getDeclaredMethod searches only the editor's runtime class itself, not its superclasses,
         * and setAccessible allows private methods to be called. A missing name throws
         * NoSuchMethodException.
         */
        private Method findEditorMethod(String methodName, Class<?>... params) throws NoSuchMethodException {
            Method method = editor.getClass().getDeclaredMethod(methodName, params);
            method.setAccessible(true);
            return method;
        }

        /**
         * Same lookup as findEditorMethod, but on the preferences object's runtime class.
         */
        private Method findPreferencesMethod(String methodName, Class<?>... params) throws NoSuchMethodException {
            Method method = preferences.getClass().getDeclaredMethod(methodName, params);
            method.setAccessible(true);
            return method;
        }
    }
}
