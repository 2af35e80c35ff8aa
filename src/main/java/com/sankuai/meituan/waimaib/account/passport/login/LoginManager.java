package com.sankuai.meituan.waimaib.account.passport.login;

import android.support.annotation.Nullable;

import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of login / POI change observers. Login and store switch flows call notifyChange with the
 * identity of the page that triggered the change and the new POI info.
 */
public final class LoginManager {

    public enum ChangeTypeEnum {
        LOGIN,
        CHANGE_POI
    }

    public interface OnLoginChangeListener {
        void onChange(@Nullable String identity, PoiInfo poiInfo, ChangeTypeEnum changeType);
    }

    public static final CopyOnWriteArrayList<OnLoginChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(OnLoginChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(OnLoginChangeListener listener) {
        listeners.remove(listener);
    }

    public static void notifyChange(@Nullable String identity, PoiInfo poiInfo, ChangeTypeEnum changeType) {
        for (OnLoginChangeListener listener : listeners) {
            listener.onChange(identity, poiInfo, changeType);
        }
    }
}
