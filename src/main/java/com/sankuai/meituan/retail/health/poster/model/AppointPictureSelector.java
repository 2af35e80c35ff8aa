/*
 * Holds one process-wide picture choice on a single instance built when the class loads: a
 * nullable URL, an int type, an optional string map of extras and a source string. Callers record
 * a choice with setPicture, which changes state silently, or with setPictureAndNotify, which also
 * posts APPOINT_REFRESH_EVENT on the default EventBus so subscribers can re-read the instance.
 * reset returns the URL, type and extras to the empty state.
 */
package com.sankuai.meituan.retail.health.poster.model;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.CollectionUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public final class AppointPictureSelector {
    public static final int NONE_TYPE = -1;
    public static final String APPOINT_REFRESH_EVENT = "appoint_picUrl_refresh";
    public static final String PICTURE_REFRESH_NOT_SELECT = "picture_refresh_not_select";

    @Nullable
    public String picUrl;
    @Nullable
    public Map<String, String> extras;
    public int picType;
    public String source;

    /**
     * Assigned in the static block below, so getInstance does not return null unless other code
     * reassigns this public, non-final field.
     */
    public static AppointPictureSelector instance;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(114057131793927819L);
        instance = new AppointPictureSelector();
    }

    public static AppointPictureSelector getInstance() {
        return instance;
    }

    public final void setPicture(@Nullable String picUrl, int picType) {
        this.picUrl = picUrl;
        this.picType = picType;
    }

    @Nullable
    private String getPicUrl() {
        return picUrl;
    }

    @Nullable
    public final String getExtra(String key) {
        // When the redirect object reports support for this method, the call is handed to
        // PatchProxy and its result is returned; the body below runs only otherwise.
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "1bb79f41ef8ac69f3e26ae8c1b5661d1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "1bb79f41ef8ac69f3e26ae8c1b5661d1");
        }
        // A null or empty map yields null, the same result as a missing key.
        return CollectionUtil.isEmpty(extras) ? null : extras.get(key);
    }

    private void putExtra(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "8c8173c9c2a63f2968c22d09a8895f04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "8c8173c9c2a63f2968c22d09a8895f04");
            return;
        }
        // The map is created on the first put, so extras stays null until some key is stored.
        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.put(key, value);
    }

    private int getPicType() {
        return picType;
    }

    public final void setPictureAndNotify(@Nullable String picUrl, int picType) {
        if (PatchProxy.isSupport(new Object[]{picUrl, new Integer(picType)}, this, changeQuickRedirect, false, "b251f30bef130d7d71ac28600258e346", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{picUrl, new Integer(picType)}, this, changeQuickRedirect, false, "b251f30bef130d7d71ac28600258e346");
            return;
        }
        this.picUrl = picUrl;
        this.picType = picType;
        // State is written before posting, so a subscriber that reads the instance when the event
        // arrives sees the new URL and type.
        EventBus.getDefault().post(APPOINT_REFRESH_EVENT);
    }

    public final void reset() {
        // NONE_TYPE (-1) marks no choice; source is left as it is.
        setPicture(null, NONE_TYPE);
        extras = null;
    }

    private String getSource() {
        return source;
    }

    private void setSource(String source) {
        this.source = source;
    }

    private void clearSource() {
        this.source = null;
    }
}
