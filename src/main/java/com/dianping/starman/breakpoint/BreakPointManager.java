/*
 * Persists BreakPointModel records to disk through DiskLruCache in the app cache directory, one
 * JSON string per entry keyed by the model id. instance(context) builds the manager once and tries
 * to open the cache. If opening throws, isOpen stays false, and update and remove then do nothing
 * while get returns null. update serializes with BreakPointUtil and commits, get reads and parses
 * the same single value back, and remove deletes the entry. IO errors are printed and swallowed,
 * so callers see a failed read as a missing record.
 */
package com.dianping.starman.breakpoint;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.starman.action.BreakPointCacheAction;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class BreakPointManager implements BreakPointCacheAction {

    private static final String STARMAN_NAME = "starman";
    private static final String VERSION_PATH = "_v1";
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes; past this, DiskLruCache evicts least recently used
     * entries.
     */
    private static final int MAXSIZE = 50 * 1024 * 1024; //50M
    /**
     * Passed to DiskLruCache.open as the app version; a journal written under a different version
     * is discarded along with its entries.
     */
    private static final int VERSION = 1;
    private static final int VALUE_COUNT = 1;
    private DiskLruCache diskLruCache;
    private boolean isOpen;
    private static volatile BreakPointManager instance;

    public BreakPointManager() {
        isOpen = false;
    }


    private void init(Context context) {
        //默认开启断点记录
        File dir = new File(context.getCacheDir(), STARMAN_NAME + VERSION_PATH);
        try {
            // A value count of 1 means each entry holds exactly one value at index 0, which update
            // and get both rely on.
            diskLruCache = DiskLruCache.open(dir, VERSION, 1, MAXSIZE);
            isOpen = true;
        } catch (IOException e) {
            e.printStackTrace();
            isOpen = false;
        }
    }

    public static BreakPointManager instance(Context context) {
        if (instance == null) {
            synchronized (BreakPointManager.class) {
                if (instance == null) {
                    // init runs before the volatile field is assigned, so no other thread can
                    // receive a manager whose cache has not been opened yet.
                    BreakPointManager manager = new BreakPointManager();
                    manager.init(context);
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public boolean isOpen() {
        return isOpen;
    }

    @Override
    public void update(BreakPointModel breakPointModel) {
        if (!isOpen) {
            return;
        }
        // The key is the id's decimal string; remove and get must be called with the same form to
        // hit this entry.
        String key = String.valueOf(breakPointModel.getId());
        String strJson = BreakPointUtil.buildBreakPointModelByObject(breakPointModel);
        OutputStream outputStream = null;
        try {
            DiskLruCache.Editor editor = diskLruCache.edit(key);
            // edit returns null while another edit of the same key is in progress; in that case
            // this update is dropped.
            if (editor == null) {
                return;
            }
            outputStream = editor.newOutputStream(0);
            outputStream.write(strJson.getBytes());
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public BreakPointModel get(String key) {
        if (!isOpen) {
            return null;
        }
        BreakPointModel breakPointModel = null;
        // A null key becomes the literal string "null" here.
        key = String.valueOf(key);
        DiskLruCache.Snapshot snapShot = null;
        try {
            snapShot = diskLruCache.get(key);
            String jsonString = snapShot != null ? snapShot.getString(0) : null;
            // Both a missing entry and an empty stored string leave the result null.
            if (!TextUtils.isEmpty(jsonString)) {
                breakPointModel = BreakPointUtil.parseBreakPointModelByString(jsonString);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (snapShot != null) {
                    // Closing the snapshot releases the file streams it holds open.
                    snapShot.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return breakPointModel;

    }

    //去掉缓存文件
    @Override
    public void remove(String downKey) {
        if (!isOpen) {
            return;
        }
        try {
            // DiskLruCache reports a missing key by returning false rather than throwing, so
            // removing an absent record is a no-op.
            diskLruCache.remove(downKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
