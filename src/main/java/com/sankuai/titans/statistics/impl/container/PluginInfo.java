/*
 * Creates a record for an exception thrown by a web plugin, tagged with the plugin's name, its
 * version and the lifecycle stage in which it failed. pluginException sets type
 * WebPluginException, code 12040 and the current time. It converts the throwable into stack trace
 * text for the inherited message field.
 */
package com.sankuai.titans.statistics.impl.container;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class PluginInfo extends BaseInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lifecycle stage name supplied by the caller, stored as given and serialized under the key
     * lifecycle.
     */
    @Expose
    @SerializedName("lifecycle")
    public String lifecycle;
    @Expose
    @SerializedName("pluginName")
    public String pluginName;
    @Expose
    @SerializedName("pluginVersion")
    public String pluginVersion;

    static {
        Paladin.record(-3488754978295029255L);
    }

    /**
     * Parameters come in the order name, version, lifecycle, throwable. The first three are all
     * strings, so callers must keep that order or the fields end up mislabeled.
     */
    public static PluginInfo pluginException(String pluginName, String pluginVersion, String lifecycle, Throwable throwable) {
        Object[] objArr = {pluginName, pluginVersion, lifecycle, throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "2f78b16331e40457fda5dbdafa84dd8d", 4611686018427387904L)) {
            return (PluginInfo) PatchProxy.accessDispatch(objArr, null, redirect, true, "2f78b16331e40457fda5dbdafa84dd8d");
        }
        PluginInfo pluginInfo = new PluginInfo();
        pluginInfo.type = "WebPluginException";
        pluginInfo.code = "12040";
        pluginInfo.recordTime = System.currentTimeMillis();
        // Log.getStackTraceString yields the full trace text and returns an empty string for a
        // null throwable.
        pluginInfo.message = Log.getStackTraceString(throwable);
        pluginInfo.pluginName = pluginName;
        pluginInfo.pluginVersion = pluginVersion;
        pluginInfo.lifecycle = lifecycle;
        return pluginInfo;
    }
}
