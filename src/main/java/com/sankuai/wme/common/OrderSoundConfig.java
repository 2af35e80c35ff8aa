/*
 * Holds the order-sound and printing switches that arrive as a JSON string saved in local
 * preferences under the key "order_sound_gray". getOrderSoundConfig reads that string on every
 * call and parses it into this class. The two nested parameter classes are filled from the nested
 * JSON objects. Nothing is cached between calls, so each call reads and parses the stored string
 * again.
 */
package com.sankuai.wme.common;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sp.SpManager;

public class OrderSoundConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("is_new_order_sound_higher_switch_on")
    public boolean newOrderSoundHigherSwitchOn;
    @SerializedName("new_order_sound_higher_params")
    public HigherVolumeParams newOrderSoundHigherParams;

    @SerializedName("is_order_sound_switch_on")
    public boolean orderSoundSwitchOn;
    @SerializedName("order_sound_params")
    public OrderSoundParams orderSoundParams;

    @SerializedName("is_order_print_switch_on")
    public boolean orderPrintSwitchOn;

    @SerializedName("is_auto_print_switch_on")
    public boolean autoPrintSwitchOn;

    @SerializedName("is_timing_start_valid")
    public boolean timingStartValid;

    static {
        Paladin.record(590781221408639102L);
    }

    @Nullable
    public static OrderSoundConfig getOrderSoundConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderSoundConfig.changeQuickRedirect;
        // When a runtime patch is active for this method, its result is returned and the
        // preference read below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "708e2265d1b82d838daf712215b97465", 4611686018427387904L)) {
            return (OrderSoundConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "708e2265d1b82d838daf712215b97465");
        }
        String configValue = SpManager.clearObservers().getString("order_sound_gray", (String) null);
        // A missing or empty stored value yields null, so callers must handle the case where no
        // configuration is present.
        if (TextUtils.isEmpty(configValue)) {
            return null;
        } else {
            return JsonUtils2.fromJson20(configValue, OrderSoundConfig.class);
        }
    }

    public final static class OrderSoundParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("repeat")
        public boolean repeat;
        @SerializedName("openVolume")
        public boolean openVolume;
        @SerializedName("openDialog")
        public boolean openDialog;
        @SerializedName("remainDay")
        public int remainDay;
    }

    public final static class HigherVolumeParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("higherVolumeRatio")
        public double higherVolumeRatio;
    }
}
