package com.meituan.android.mrn.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.singleton.ContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The installed MRN bundles: finds, installs, locks and deletes them in MRNStorageManager's
 * folder. A locked version of a bundle is the one used instead of the highest.
 */
public class MRNBundleManager {
    private static final String LOCK_PREFS = "mrn_bundle_lock";

    private static volatile MRNBundleManager instance;

    private final Context context;
    private final List<Runnable> pendingTasks = new ArrayList<>();
    private boolean initialized;

    private MRNBundleManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static MRNBundleManager createInstance(Context context) {
        if (instance == null) {
            synchronized (MRNBundleManager.class) {
                if (instance == null) {
                    instance = new MRNBundleManager(context);
                }
            }
        }
        return instance;
    }

    public static MRNBundleManager sharedInstance() {
        return createInstance(ContextHolder.getContext());
    }

    /** Marks the installed bundles ready and runs what waited for that. */
    public void init() {
        List<Runnable> tasks;
        synchronized (this) {
            initialized = true;
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /** Runs task now when init has run, else once it does. */
    public void executeWhenBusinessInitialized(Runnable task) {
        if (task == null) {
            return;
        }
        synchronized (this) {
            if (!initialized) {
                pendingTasks.add(task);
                return;
            }
        }
        task.run();
    }

    /** Every installed bundle, with its lock state. */
    public List<MRNBundle> getAllBundles() {
        List<MRNBundle> bundles = MRNStorageManager.getInstance().getAllBundles();
        SharedPreferences locks = lockPrefs();
        for (MRNBundle bundle : bundles) {
            bundle.isLocked = TextUtils.equals(locks.getString(bundle.name, null), bundle.version);
        }
        return bundles;
    }

    /** The locked version of the bundle if one is locked and installed, else the highest. */
    public MRNBundle getBundle(String name) {
        String lockedVersion = lockPrefs().getString(name, null);
        if (lockedVersion != null) {
            MRNBundle locked = getBundle(name, lockedVersion);
            if (locked != null) {
                return locked;
            }
        }
        return getHighestBundle(name);
    }

    public MRNBundle getBundle(String name, String version) {
        if (name == null || version == null) {
            return null;
        }
        for (MRNBundle bundle : getAllBundles()) {
            if (name.equals(bundle.name) && version.equals(bundle.version)) {
                return bundle;
            }
        }
        return null;
    }

    public MRNBundle getHighestBundle(String name) {
        MRNBundle bundle = MRNStorageManager.getInstance().getBundle(name);
        if (bundle != null) {
            bundle.isLocked = TextUtils.equals(lockPrefs().getString(bundle.name, null), bundle.version);
        }
        return bundle;
    }

    /**
     * Installs the unpacked bundle in folder dir: moves it into the storage folder under its
     * complete name. Returns the installed bundle, or null when dir holds no bundle or the move
     * fails.
     */
    public MRNBundle installBundleFromFile(File dir) {
        MRNBundle bundle = MRNBundle.fromFile(dir);
        if (bundle == null) {
            return null;
        }
        File target = MRNStorageManager.getInstance().getBundleDir(bundle.getCompleteName());
        if (!target.getAbsoluteFile().equals(dir.getAbsoluteFile())) {
            if (target.exists()) {
                deleteBundleDir(target.getAbsolutePath());
            }
            if (!dir.renameTo(target)) {
                return null;
            }
        }
        return MRNBundle.fromFile(target);
    }

    /** Locks (or with lock false, unlocks) that version of the bundle. */
    public void lockSpecifiedBundle(String name, String version, boolean lock) {
        if (name == null) {
            return;
        }
        SharedPreferences.Editor editor = lockPrefs().edit();
        if (lock) {
            editor.putString(name, version);
        } else if (TextUtils.equals(lockPrefs().getString(name, null), version)) {
            editor.remove(name);
        }
        editor.apply();
    }

    /** Locks that version of the bundle; false when it is not installed. */
    public boolean lockSpecBundle(String name, String version) {
        if (getBundle(name, version) == null) {
            return false;
        }
        lockSpecifiedBundle(name, version, true);
        return true;
    }

    /**
     * Deletes that version of the bundle, unless it is the locked one.
     *
     * @param reason who asked, for the log
     */
    public void removeBundleAndInstanceIfNeed(Context context, String name, String version, String reason) {
        MRNBundle bundle = getBundle(name, version);
        if (bundle == null || bundle.isLocked) {
            return;
        }
        bundle.mDeleteSource = reason;
        deleteBundleDir(bundle.dir);
    }

    /** Deletes the folders of all those bundles; their mDeleteSource says why. */
    public void removeBundlesAndInstances(List<MRNBundle> bundles) {
        if (bundles == null) {
            return;
        }
        for (MRNBundle bundle : bundles) {
            if (bundle != null) {
                deleteBundleDir(bundle.dir);
            }
        }
    }

    /** Deletes the folder at path and all it holds; true when nothing is left. */
    public static boolean deleteBundleDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        deleteRecursively(dir);
        return !dir.exists();
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private SharedPreferences lockPrefs() {
        return context.getSharedPreferences(LOCK_PREFS, Context.MODE_PRIVATE);
    }
}
