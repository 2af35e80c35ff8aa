/*
 * Gives app code one shared entry point to the key-value storage held by the StorageBoard
 * singleton, forwarding typed reads and writes to it and optionally spreading writes to other
 * processes. init must run first so StorageBoard gets a Context. Notices from other processes
 * arrive through the static crossProcessListener, which calls triggerNotice on the singleton. That
 * method re-reads the key locally and publishes it to the per-key streams StorageBoard keeps. The
 * enabled flag, the bridge and the listener are static, so every caller shares them.
 */
package com.meituan.banma.databoard;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.banma.databoard.crossprocess.BroadcastCrossProcessNotifier;
import com.meituan.banma.databoard.crossprocess.CrossProcessBridge;
import com.meituan.banma.databoard.crossprocess.CrossProcessListener;
import com.meituan.banma.databoard.storage.StorageBoard;

import rx.Observable;

/**
 * DataBoard是用于管理跟存储相关数据的管理类。可以存取值，进行数据监听。
 */
public final class DataBoard {
    /**
     * Holder idiom: the JVM loads this class, and so creates INSTANCE, only on the first
     * getInstance call, and class initialization runs once even across threads.
     */
    private static final class InstanceHolder {
        public static DataBoard INSTANCE = new DataBoard();

        public static DataBoard getInstance() {
            return INSTANCE;
        }
    }

    public static final String TAG = "DataBoard";

    static {
        Paladin.record(-5216649007310416550L);
    }

    /**
     * Read by saveAndNotify on each write; when false, writes are still stored locally but no
     * broadcast is sent.
     */
    public static boolean crossProcessEnabled = false;
    public static CrossProcessBridge crossProcessNotifier = new BroadcastCrossProcessNotifier();

    // 跨进程数据通知回调
    public static CrossProcessListener crossProcessListener = new CrossProcessListener() {
        @Override
        public void triggerNotice(String key, String simpleName, boolean changed) {
            // Forwards incoming notices to the singleton, because triggerNotice is private.
            DataBoard.getInstance().triggerNotice(key, simpleName, changed);
        }
    };


    private DataBoard() {
    }

    public static DataBoard getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 初始化存储，不开启跨进程数据更改通知。
     *
     * @param context
     */
    public static void init(Context context) {
        StorageBoard.getInstance().init(context);
        crossProcessEnabled = false;
        if (crossProcessEnabled) {
            crossProcessNotifier.initialize(context, crossProcessListener);
        } else {
            Logger2.logError(TAG, "CrossProcess is not allowed, will not notify cross processes");
        }
    }

    /**
     * databoard初始化，跨进程操作是否运行，不支持跨进程模式时，所有的写操作依旧存储，但是不进行跨进行通知
     *
     * @param context
     * @param crossProcess
     */
    private static void init(Context context, boolean crossProcess) {
        StorageBoard.getInstance().init(context);
        // 判断是否跨进程
        crossProcessEnabled = crossProcess;
        // When false, writes are still stored, but this call does not initialize the bridge, so it
        // does not register to receive notices.
        if (crossProcessEnabled) {
            crossProcessNotifier.initialize(context, crossProcessListener);
        } else {
            Logger2.logError(TAG, "CrossProcess is not allowed, will not notify cross processes");
        }
    }

    /*
     * DataBoard的存储是提供一次初始化的，不改变的。
     * */
    private boolean isStorageInitialized() {
        return StorageBoard.getInstance().isInited();
    }

    private Observable getValueObservable(String key) {
        return StorageBoard.getInstance().getKeySubject(key);
    }

    private Observable getChangeObservable(String key) {
        return StorageBoard.getInstance().getChangedSubject(key);
    }

    public final String getString(String key, String dfValue) {
        return StorageBoard.getInstance().getString(key, dfValue);
    }

    public final int getInt(String key, int dfValue) {
        return StorageBoard.getInstance().getInt(key, dfValue);
    }

    public final long getLong(String key, long dfValue) {
        return StorageBoard.getInstance().getLong(key, dfValue);
    }

    private float getFloat(String key, float dfValue) {
        return StorageBoard.getInstance().getFloat(key, dfValue);
    }

    private boolean getBoolean(String key, boolean dfValue) {
        return StorageBoard.getInstance().getBoolean(key, dfValue);
    }

    private double getDouble(String key, double dfValue) {
        return StorageBoard.getInstance().getDouble(key, dfValue);
    }

    private void saveAndNotify(String key, Object value) {
        // Checked before put so the flag reflects the state before this write; the receiving
        // process uses it to decide whether to fire change listeners.
        boolean changed = StorageBoard.getInstance().isChanged(key, value);
        StorageBoard.getInstance().put(key, value);
        if (crossProcessEnabled) {
            crossProcessNotifier.notifyChange(key, value, changed);
        }
    }

    /**
     * Stores only; unlike saveAndNotify it never broadcasts to other processes, whatever
     * crossProcessEnabled is.
     */
    public final void put(String key, Object value) {
        StorageBoard.getInstance().put(key, value);
    }

    private void remove(String key) {
        StorageBoard.getInstance().remove(key);
    }

    private boolean contains(String key) {
        return StorageBoard.getInstance().contains(key);
    }

    private void triggerNotice(String key, String simpleName, boolean changed) {
        Logger2.logDebug(TAG, "triggerNotice: " + key + " type: " + simpleName + " changed: " + changed);
        // The broadcast carries only the key and the value's simple class name, so the value is
        // read back from local storage with the matching typed getter; for example, simpleName
        // Long calls getLong(key, 0L).
        Object value = null;
        switch (simpleName) {
            case "Integer":
                value = getInt(key, 0);
                break;
            case "Long":
                value = getLong(key, 0L);
                break;
            case "Float":
                value = getFloat(key, 0f);
                break;
            case "Boolean":
                value = getBoolean(key, false);
                break;
            case "Double":
                value = getDouble(key, .0d);
                break;
            case "String":
            // Any type name not listed, such as a custom class, is read as a String with an empty
            // default.
            default:
                //最坏的打算等于当成String吧还不行我也没办法了。
                value = getString(key, "");
                break;
        }

        //数据通告
        StorageBoard.getInstance().valueNotice(key, value);
        // Value subscribers get every notice, but change subscribers only get it when the sending
        // process saw the value differ.
        if (changed) {
            StorageBoard.getInstance().notifyChanged(key, value);
        }
    }

}
