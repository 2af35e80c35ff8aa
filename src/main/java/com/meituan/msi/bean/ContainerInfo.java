/*
 * Holds a description of the container making a call: its name, version, bundle, URL and optional
 * instance details, plus a free-form extras map. Each method and constructor first asks PatchProxy
 * whether a replacement is registered on changeQuickRedirect; if so, it dispatches there and
 * returns without running its own body. Extras are written through putExtra, or directly through
 * the public field, and getExtras reads them back as a copy.
 */
package com.meituan.msi.bean;

import android.support.annotation.NonNull;
import android.support.annotation.StringDef;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class ContainerInfo {

    /**
     * Source retention means this check exists only for lint and the compiler, so any String can
     * still be stored in name at runtime.
     */
    @StringDef({MMP, MRN, TITANS, MSC, MACH, PICASSO, GROWTH_WEB, RECCE, GROWTH_WEBVIEW, DX_WEBVIEW, INFINITE_CANVAS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContainerName {
    }

    /**
     * While this is null, no method is redirected and every body runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String MMP = "mmp";
    public static final String MRN = "mrn";
    public static final String TITANS = "titans";
    public static final String MSC = "msc";
    /**
     * Values mix case ("mmp" and "Mach"), so callers comparing names must match these strings
     * exactly.
     */
    public static final String MACH = "Mach";
    public static final String PICASSO = "Picasso";
    public static final String GROWTH_WEB = "GrowthWeb";
    public static final String RECCE = "Recce";
    public static final String GROWTH_WEBVIEW = "GrowthWebview";
    public static final String DX_WEBVIEW = "DXWebView";
    public static final String INFINITE_CANVAS = "InfiniteCanvas";

    /**
     * 容器名，详见{@link ContainerName}
     */
    @ContainerName
    public String name;

    public String version;

    public String bundleId;

    public String url;

    /**
     * Further details a container may fill in: the app and container instance it belongs to, the
     * current page path, the channel it was opened from and its environment (for example "msc").
     */
    public String appId;

    public String containerId;

    public String pagePath;

    public String channel;

    public String env;

    /**
     * key-value 补充信息
     * {@link #putExtra(String, Object)}
     */
    public Map<String, Object> extras;

    static {
        Paladin.record(-4051700563496815189L);
    }

    /**
     * Creates the extras map before the fields are set, and leaves bundleId null.
     */
    public ContainerInfo(@NonNull @ContainerName String name, String version, String url) {
        Object[] args = {name, version, url};
        ChangeQuickRedirect changeQuickRedirect = ContainerInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "735125629b21ca78623ec1b6b1c35b3e",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "735125629b21ca78623ec1b6b1c35b3e");
            return;
        }
        extras = new HashMap<>();
        this.name = name;
        this.version = version;
        this.url = url;
    }

    /**
     * Same as the public constructor but also sets bundleId, and only code inside this class can
     * call it.
     */
    private ContainerInfo(@NonNull @ContainerName String name, String version, String url, String bundleId) {
        Object[] args = {name, version, url, bundleId};
        ChangeQuickRedirect changeQuickRedirect = ContainerInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a4b8e5135cb3db8ae686f02b4ed90ac9",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a4b8e5135cb3db8ae686f02b4ed90ac9");
            return;
        }
        extras = new HashMap<>();
        this.name = name;
        this.version = version;
        this.url = url;
        this.bundleId = bundleId;
    }

    /**
     * A key that is already present has its value replaced, and HashMap accepts null keys and
     * values.
     */
    public final void putExtra(String key, Object value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = ContainerInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c9b3b8c292b0953693212be99b4ada0e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c9b3b8c292b0953693212be99b4ada0e");
            return;
        }
        extras.put(key, value);
    }

    /**
     * Changing the returned map leaves the stored one unchanged, but the value objects are shared
     * with it. For example, removing a key from the result keeps that key inside this object.
     */
    public Map<String, Object> getExtras() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ContainerInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fb9a773242932914d9d28c996611887f",
                4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "fb9a773242932914d9d28c996611887f");
        }
        return new HashMap<>(extras);
    }


}
