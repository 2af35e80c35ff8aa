/*
 * Process-wide registry that maps long keys to capture callbacks, so a callback can be handed off
 * as a number and looked up later. Keys come from a counter starting at 100. Entries stay until
 * removeCaptureBack is called with their key.
 */
package com.sankuai.wme.asg.wrapper;

import java.util.HashMap;

public class CaptureManager {

    public static final String TAG = "CaptureManager";
    public HashMap<Long, ICaptureCallBack> mCaptureMap;
    public long mIndex = 100;

    public static CaptureManager sInstance;


    public CaptureManager() {
        mCaptureMap = new HashMap<>();
    }

    /**
     * Creates the shared instance lazily on the first call. It checks again inside the class lock
     * so that two racing first calls still produce one instance.
     */
    public static CaptureManager getInstance() {
        if (null == sInstance) {
            synchronized (CaptureManager.class) {
                if (null == sInstance) {
                    sInstance = new CaptureManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The counter is incremented before use, so the first key is 101 and the second is 102.
     */
    public long registerCaptureBack(ICaptureCallBack back) {
        mIndex++;
        mCaptureMap.put(mIndex, back);
        return mIndex;
    }

    public ICaptureCallBack getCaptureBack(long key) {
        return mCaptureMap.get(key);
    }


    public ICaptureCallBack removeCaptureBack(long key) {
        return mCaptureMap.remove(key);
    }

}
