package com.sankuai.meituan.meituanwaimaibusiness.persistence;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.meituan.data.SharedPreferencesProvider;
import com.sankuai.meituan.keepalive.product.JsonBean;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;

/**
 * Reads beans of PersistenceManager from any process, through MtSharedPreferencesProvider.
 */
public class IpcPersistStore {
    private static volatile IpcPersistStore sInstance;

    public static IpcPersistStore getInstance() {
        if (sInstance == null) {
            synchronized (IpcPersistStore.class) {
                if (sInstance == null) {
                    sInstance = new IpcPersistStore();
                }
            }
        }
        return sInstance;
    }

    /** The bean of class klass as PersistenceManager stored it, or null. */
    @SuppressWarnings("unchecked")
    public <T> T getObject(Class<T> klass) {
        Cursor cursor = null;
        try {
            Uri uri = SharedPreferencesProvider.buildUri(AppEnv.getAppContext(), klass.getName(), SpManager.BEAN_VALUE_KEY, String.class.getName());
            cursor = AppEnv.getAppContext().getContentResolver().query(uri, null, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String value = cursor.getString(1);
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            return (T) ((JsonBean) klass.newInstance()).parseJSON(value);
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
