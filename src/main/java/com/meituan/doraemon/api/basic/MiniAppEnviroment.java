/*
 * Holds the descriptive fields of one mini app (id, name, biz, version, container type, engine
 * type and third-party flag) and derives a few values from them. getBundleName combines biz and
 * miniAppId through CommonUtils on every call. getUserId reads from the APIEnviroment singleton
 * rather than from this object. A tag provider lets callers attach an object that is fetched
 * lazily through getTag. The fields are public, so they can also be assigned directly without the
 * setters.
 */
package com.meituan.doraemon.api.basic;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.sdk.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MiniAppEnviroment {
    /**
     * Hook checked by each PatchProxy.isSupport call below; when a patch reports support,
     * accessDispatch runs instead and its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("9b2c6c7fcc9ba0f0a6cf9864f2e0e942");
    }

    public String miniAppName;
    public String miniAppId;
    public boolean thirdParty;
    public String biz;
    public String miniAppVersion;
    public String containerType;
    public String engineType;

    /**
     * Null means no tag; it is written and read only inside synchronized methods, and is also
     * volatile.
     */
    private volatile ITagProvider tagProvider;

    public MiniAppEnviroment() {
        // When a patch handles the constructor, the default below is skipped and engineType stays
        // null until it is set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28a43b8b72d0c3a41d6fe1c3e732f7f9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28a43b8b72d0c3a41d6fe1c3e732f7f9");
            return;
        }
        // Default engine type; setEngineType or direct field assignment overwrites it.
        this.engineType = "mrn";
    }

    public void setThirdParty(boolean thirdParty) {
        this.thirdParty = thirdParty;
    }

    public String getMiniAppName() {
        return miniAppName;
    }

    public void setMiniAppName(String miniAppName) {
        this.miniAppName = miniAppName;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public String getBiz() {
        return biz;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public String getMiniAppVersion() {
        return miniAppVersion;
    }

    public void setMiniAppVersion(String miniAppVersion) {
        this.miniAppVersion = miniAppVersion;
    }

    public String getUserId() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e578c896e5a1c43ad63f51fcd6e7134e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e578c896e5a1c43ad63f51fcd6e7134e");
        }
        // The user id is not stored per mini app, so every instance returns the same value from
        // the shared environment.
        return APIEnviroment.getInstance().getUserId();
    }

    public boolean getThirdParty() {
        return thirdParty;
    }


    public String getEngineType() {
        return engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public String getBundleName() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "2030d14bc9fba647f23f9e05ff0c1207", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "2030d14bc9fba647f23f9e05ff0c1207");
        }
        // Recomputed on each call, so changing biz or miniAppId later changes the bundle name too.
        return CommonUtils.convertToBundleName(this.biz, this.miniAppId);
    }


    public synchronized void setTag(final ITagProvider tagProvider) {
        this.tagProvider = tagProvider;
    }


    /**
     * Returns null when no provider is set. Otherwise it calls the provider on every call, so the
     * value may differ between calls, and provider.get runs while this object's lock is held.
     */
    public synchronized Object getTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "467291a7880ca76cad37358310dbf7a5", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "467291a7880ca76cad37358310dbf7a5");
        }
        Object result = null;
        if(this.tagProvider!=null) {
            result = this.tagProvider.get();
        }
        return result;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52cab2014b359cb005330286e9041946", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52cab2014b359cb005330286e9041946");
        }
        // Only id, name and thirdParty are printed, and null fields print as "null"; e.g. id "42",
        // name "demo", not third party gives "id:42 name:demo thirdParty:false".
        return "id:" + miniAppId + " name:" + miniAppName + " thirdParty:" + thirdParty;
    }
}
