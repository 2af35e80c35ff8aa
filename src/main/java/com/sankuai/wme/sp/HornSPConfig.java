/*
 * Holds two boolean flags that Gson fills from the JSON keys named in @SerializedName. Each flag
 * stays false when its key is absent. @Keep protects the class and its fields from being stripped
 * or renamed, which this name-based mapping depends on.
 */
package com.sankuai.wme.sp;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * SP 相关horn信息
 */
@Keep
public class HornSPConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(744335140133295778L);
    }

    /**
     * sp apply异步更新开关
     */
    @SerializedName("enable_sp_apply_update")
    public boolean enableSpApplyUpdate = false;

    /**
     * 安全弹窗降级开关
     */
    @SerializedName("safe_dialog_degrade")
    public boolean safeDialogDegrade = false;
}
