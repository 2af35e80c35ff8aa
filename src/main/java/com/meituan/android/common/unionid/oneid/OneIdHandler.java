// Stand-in for com.meituan.android.common.unionid.oneid.OneIdHandler of the unionid library (not the original): serves the OneID already stored on the device (unionid user-dictionary entry); the OneID server is not rebuilt, so no new id is issued.
package com.meituan.android.common.unionid.oneid;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.unionid.oneid.cache.IOneIdCallback;
import com.meituan.android.common.unionid.oneid.cache.UserDictionaryStorage;

public class OneIdHandler {

    private static volatile OneIdHandler sInstance;

    private final Context mContext;
    private volatile String mOneId;

    private OneIdHandler(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static OneIdHandler getInstance(Context context) {
        if (sInstance == null) {
            synchronized (OneIdHandler.class) {
                if (sInstance == null) {
                    sInstance = new OneIdHandler(context);
                }
            }
        }
        return sInstance;
    }

    public void init() {
        if (TextUtils.isEmpty(mOneId)) {
            mOneId = UserDictionaryStorage.get(mContext, UserDictionaryStorage.UNIONID_DICT);
        }
    }

    public String getLocalOneId() {
        init();
        return mOneId == null ? "" : mOneId;
    }

    public String getOneIdFromLocal() {
        return getLocalOneId();
    }

    public String getOneIdThroughLocal() {
        return getLocalOneId();
    }

    public void getOneId(IOneIdCallback callback) {
        if (callback != null) {
            callback.call(getLocalOneId());
        }
    }
}
