package com.meituan.android.pin.bosswifi.pinstub;

import android.content.Context;

import com.meituan.android.base.AppInfo2;
import com.meituan.android.pin.DeviceInfo2;
import com.meituan.android.pin.bosswifi.pinstub.report.PinCommonConfigData;
import com.meituan.android.pin.bosswifi.pinstub.report.PinConfigManager;
import com.meituan.android.pin.dynamic2.ConfigJson;
import com.meituan.android.pin.bosswifi.utils.UuidUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Configuration handed to DyManager by initDydx. It is always enabled and never in debug mode.
 * Values are read from the context captured at construction each time a getter is called.
 */
public final class BossWifiStartup$2 extends ConfigJson {

    /**
     * Robust注入补丁
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final /* synthetic */ Context val$context;

    @Override // com.meituan.android.pin.dynamic2.ConfigJson
    public final String getUuid() {
        // No Robust dispatch here, so this always comes straight from UuidUtils.
        return UuidUtils.getUuid();
    }

    @Override // com.meituan.android.pin.dynamic2.ConfigJson
    public final String getAppVersionName() {
        // If a Robust patch is installed for this method, it handles the call and its result is
        // returned.
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ae5b742e58b48a72e443ffc96c9cbbd3",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "ae5b742e58b48a72e443ffc96c9cbbd3");
        }
        return DeviceInfo2.getAppVersionName(this.val$context);
    }

    @Override // com.meituan.android.pin.dynamic2.ConfigJson
    public final String getVersionName() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f02b851619203c5d9bd3b239959a8a62",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f02b851619203c5d9bd3b239959a8a62");
        }
        return AppInfo2.getVersionName(BossWifiStartup$2.this.val$context);
    }

    @Override // com.meituan.android.pin.dynamic2.ConfigJson
    public final List<String> getExtraList() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1e59013335d46b32987f4e5e2ea2b0f0",
                4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "1e59013335d46b32987f4e5e2ea2b0f0");
        }
        // A new list on each call, so a caller that modifies it does not affect later calls.
        return new ArrayList<>();
    }

    @Override // com.meituan.android.pin.dynamic2.ConfigJson
    public final boolean isEnabled() {
        return true;
    }

    @Override // com.meituan.android.pin.dynamic2.ConfigJson
    public final boolean isDebug() {
        return false;
    }

    @Override // com.meituan.android.pin.dynamic2.ConfigJson
    public final boolean isReportAllowed() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "26eb8f8abd1ca939cf6bb98b9cffc996",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "26eb8f8abd1ca939cf6bb98b9cffc996");
        }
        return DeviceInfo2.isPrimaryReportAllowed(BossWifiStartup$2.this.val$context);
    }

    @Override // com.meituan.android.pin.dynamic2.ConfigJson
    public final JSONObject getConfigJson() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5bb8149899a0299f5b3ea2062a7b2dca",
                4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5bb8149899a0299f5b3ea2062a7b2dca");
        }
        // Without a PinCommonConfigData, an empty JSONObject is returned instead of null, so
        // callers can read keys directly.
        PinCommonConfigData config = PinConfigManager.getInstance().getConfig(BossWifiStartup$2.this.val$context);
        return config == null ? new JSONObject() : config.getDataConfigJson();
    }

    public BossWifiStartup$2(Context context) {
        this.val$context = context;
    }
}
