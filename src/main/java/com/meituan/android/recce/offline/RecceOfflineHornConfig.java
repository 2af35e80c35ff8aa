/*
 * Root of the offline Horn configuration: a global enable flag and a map from string keys to the
 * per-bundle settings in RecceOfflineHornBusinessBean, filled by Gson through the no-arg
 * constructor.
 */
package com.meituan.android.recce.offline;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

@Keep
public class RecceOfflineHornConfig implements Serializable {

    public static final long serialVersionUID = -4611090951127182062L;

    /**
     * Unannotated, so Gson reads the JSON key "enable"; it is false when the key is absent.
     */
    public boolean enable;

    @SerializedName("offline_info")
    public HashMap<String, RecceOfflineHornBusinessBean> offlineInfo;

    public RecceOfflineHornConfig() {
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Null when the JSON has no "offline_info" key.
     */
    public HashMap<String, RecceOfflineHornBusinessBean> getOfflineInfo() {
        return offlineInfo;
    }

    public void setOfflineInfo(HashMap<String, RecceOfflineHornBusinessBean> offlineInfo) {
        this.offlineInfo = offlineInfo;
    }
}
