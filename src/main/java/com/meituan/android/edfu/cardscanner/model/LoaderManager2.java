/*
 * Singleton that deduplicates library and model loads and passes each result to every caller
 * waiting on that name. A request is answered at once if the name is already loaded. It is queued
 * if the same name is already loading. Otherwise it is queued and a LibraryLoader or ModelLoader
 * task is started. The loader tasks report back to this instance, which updates the loading and
 * loaded state and then notifies the queued listeners. A listener is notified only if it is both
 * in the per-name request map and in the flat callback list.
 */
package com.meituan.android.edfu.cardscanner.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * manager loading status of libraries and models
 * maintain status & callbacks in this class
 */
public class LoaderManager2 implements LibraryLoadListener, ModelLoadListener {

    public static final String TAG = "LoaderManager";
    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile LoaderManager2 instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    // loaded libraries
    public final List<String> loadedLibraries = new CopyOnWriteArrayList<>();

    // loading libraries
    public final List<String> loadingLibraries = new CopyOnWriteArrayList<>();

    // loading models
    public final List<String> loadingModels = new CopyOnWriteArrayList<>();

    // loaded model
    public final Map<String, String> modelPaths = new ConcurrentHashMap<>();

    // library callbacks
    public final List<LibraryLoadListener> libraryCallbacks = new CopyOnWriteArrayList<>();

    // model callbacks
    public final List<ModelLoadListener> modelCallbacks = new CopyOnWriteArrayList<>();

    // library callbacks by requested name
    private final ConcurrentHashMap<String, List<LibraryLoadListener>> libraryRequests = new ConcurrentHashMap<>();

    // model callbacks by requested name
    private final ConcurrentHashMap<String, List<ModelLoadListener>> modelRequests = new ConcurrentHashMap<>();

    static {
        Paladin.record(-6399543699664683846L);
    }

    public static LoaderManager2 getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the redirect claims a call, PatchProxy.accessDispatch supplies the result and the
        // body is skipped; each method here that opens with this check follows the same rule.
        if (PatchProxy.isSupport(args, null, redirect, true, "f22e3ea9c9129b6863df7b24ffdaee97",
                4611686018427387904L)) {
            return (LoaderManager2) PatchProxy.accessDispatch(args, null, redirect, true,
                    "f22e3ea9c9129b6863df7b24ffdaee97");
        }
        // The unsynchronized check keeps the usual path lock-free, and the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (LoaderManager2.class) {
                if (instance == null) {
                    instance = new LoaderManager2();
                }
            }
        }
        return instance;
    }

    /**
     * When the library is already loaded, the listener is called synchronously on the caller's
     * thread; otherwise it is called later by whichever thread finishes the load.
     */
    public final void loadLibrary(String libraryName, LibraryLoadListener listener) {
        Object[] args = {libraryName, listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "938d8cd96af102d920ecbf53d0c00b71",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "938d8cd96af102d920ecbf53d0c00b71");
            return;
        }
        // A name removed from loadingLibraries after a failure is neither loaded nor loading, so
        // the next call for it starts a fresh load.
        if (isLibraryLoaded(libraryName)) {
            EdfuLogWrapper.logTagged(TAG, "library is loaded," + libraryName);
            listener.onLoadLibrary(true, libraryName);
        } else {
            // A second caller for a name already loading only joins the queue; no second
            // LibraryLoader is started.
            if (isLibraryLoading(libraryName)) {
                EdfuLogWrapper.logTagged(TAG, "library is loading," + libraryName);
                libraryCallbacks.add(listener);
                addRequest(libraryRequests, libraryName, listener);
            } else {
                EdfuLogWrapper.logTagged(TAG, "start to load library," + libraryName);
                // The listener is queued before the task is submitted, so even a load that
                // finishes at once on the executor finds it in libraryRequests.
                libraryCallbacks.add(listener);
                addRequest(libraryRequests, libraryName, listener);
                // Marking the name as loading before submission makes later callers queue instead
                // of starting a duplicate task.
                loadingLibraries.add(libraryName);
                // This instance, not the caller's listener, is passed to LibraryLoader, so each
                // result passes through onLoadLibrary for bookkeeping first.
                Runnable loadTask = new LibraryLoader(libraryName, this);
                Jarvis.obtainExecutor().execute(loadTask);
            }
        }

    }

    /**
     * Works like loadLibrary, except that an empty or null name is rejected up front and a loaded
     * model is answered with its stored local path.
     */
    public final void loadModel(String modelName, @NonNull ModelLoadListener listener) {
        Object[] args = {modelName, listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e311a862cc12ad39d57257f67109a42d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e311a862cc12ad39d57257f67109a42d");
            return;
        }
        // TextUtils.isEmpty treats null and an empty string alike; the listener gets a failure
        // with empty name and path, and nothing is queued or started.
        if (TextUtils.isEmpty(modelName)) {
            listener.onLoadModel(false, "", "");
            return;
        }
        if (isModelLoaded(modelName)) {
            EdfuLogWrapper.logTagged(TAG, "model is loaded," + modelName);
            // modelPaths also serves as the loaded set: a model counts as loaded exactly when it
            // has a stored path.
            listener.onLoadModel(true, modelName, modelPaths.get(modelName));
        } else {
            if (isModelLoading(modelName)) {
                EdfuLogWrapper.logTagged(TAG, "model is loading," + modelName);
                modelCallbacks.add(listener);
                addRequest(modelRequests, modelName, listener);
            } else {
                EdfuLogWrapper.logTagged(TAG, "start to load model," + modelName);
                modelCallbacks.add(listener);
                addRequest(modelRequests, modelName, listener);
                loadingModels.add(modelName);
                // As with libraries, this instance is the loader's listener, so onLoadModel
                // records the path before passing it on.
                Runnable loadTask = new ModelLoader(modelName, this);
                Jarvis.obtainExecutor().execute(loadTask);
            }
        }
    }

    private boolean isLibraryLoaded(String libraryName) {
        Object[] args = {libraryName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ca9f311a33ce2d6e9c77b13ab02983a5",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "ca9f311a33ce2d6e9c77b13ab02983a5");
        }
        return loadedLibraries.contains(libraryName);
    }

    private boolean isModelLoaded(String modelName) {
        Object[] args = {modelName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "574a1cf75398ca00cf662ffeaf0716a6",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "574a1cf75398ca00cf662ffeaf0716a6");
        }
        // ConcurrentHashMap.containsKey throws NullPointerException for a null key, which the
        // early return in loadModel keeps from happening.
        return modelPaths.containsKey(modelName);
    }

    private boolean isLibraryLoading(String libraryName) {
        Object[] args = {libraryName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7146c0ce4cc590cd72d4788e8e539fbd",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "7146c0ce4cc590cd72d4788e8e539fbd");
        }
        return loadingLibraries.contains(libraryName);
    }

    private boolean isModelLoading(String modelName) {
        Object[] args = {modelName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5c26008fbc281817bf8dc8874dcf3ab7",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "5c26008fbc281817bf8dc8874dcf3ab7");
        }
        return loadingModels.contains(modelName);
    }

    @Override
    public void onLoadLibrary(boolean success, String libName) {
        Object[] args = {new Byte(success ? (byte) 1 : (byte) 0), libName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fe9279fd8004b0a1756339b56fa50679",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "fe9279fd8004b0a1756339b56fa50679");
            return;
        }
        // Clearing the loading flag first makes a failed name eligible for a new attempt; only
        // successes are remembered.
        loadingLibraries.remove(libName);
        if (success) {
            // Nothing in this class removes entries from loadedLibraries, so later requests for
            // this name are answered immediately.
            loadedLibraries.add(libName);
        }
        // Only listeners queued for this name get this result, and each is dequeued before it is
        // called, so listeners added during the loop stay queued for their own loads.
        List<LibraryLoadListener> listeners = libraryRequests.remove(libName);
        if (listeners != null) {
            for (LibraryLoadListener listener : listeners) {
                // A listener no longer in libraryCallbacks was dropped by a reset and is skipped.
                if (libraryCallbacks.remove(listener)) {
                    listener.onLoadLibrary(success, libName);
                }
            }
        }
    }

    @Override
    public void onLoadModel(boolean success, String modelName, String modelPath) {
        Object[] args = {new Byte(success ? (byte) 1 : (byte) 0), modelName, modelPath};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "563eced81fc9dca138ca1e3128a0587a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "563eced81fc9dca138ca1e3128a0587a");
            return;
        }
        // A failure leaves no entry in modelPaths, so the next loadModel call for that name starts
        // a new ModelLoader.
        loadingModels.remove(modelName);
        if (success) {
            // A successful result must carry a non-null path, because ConcurrentHashMap.put throws
            // NullPointerException on null values.
            modelPaths.put(modelName, modelPath);
        }
        // Same rule as for libraries: only model listeners queued for this name get this result.
        List<ModelLoadListener> listeners = modelRequests.remove(modelName);
        if (listeners != null) {
            for (ModelLoadListener listener : listeners) {
                // A listener that a reset cleared from modelCallbacks is skipped here.
                if (modelCallbacks.remove(listener)) {
                    listener.onLoadModel(success, modelName, modelPath);
                }
            }
        }
    }

    /**
     * Finds or creates the per-name list without locking. If threads A and B both see null,
     * putIfAbsent keeps A's list and returns it to B, which then adds to it, so neither listener
     * is lost.
     */
    private static <T> void addRequest(ConcurrentHashMap<String, List<T>> requests, String name, T listener) {
        List<T> listeners = requests.get(name);
        if (listeners == null) {
            List<T> created = new CopyOnWriteArrayList<>();
            listeners = requests.putIfAbsent(name, created);
            if (listeners == null) {
                listeners = created;
            }
        }
        // Duplicates are kept: a listener requested twice for one name is queued twice and, being
        // in the callback list twice, is notified twice.
        listeners.add(listener);
    }

    /**
     * Drops every pending listener but keeps the loaded, loading and path state, so in-flight
     * loads still finish and record their result while no one is notified.
     */
    private void release() {
        EdfuLogWrapper.logTagged(TAG, "release and clear");
        this.libraryCallbacks.clear();
        this.modelCallbacks.clear();
        this.libraryRequests.clear();
        this.modelRequests.clear();
    }

}
