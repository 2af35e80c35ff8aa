package com.sankuai.wme.machpro.module;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.module.MPModule;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.wme.machpro.iconfont.IconFontManager;

public class WMBIconFont extends MPModule {

    public static final String JSON_PATH = "jsonPath";
    public static final String FONT_PATH = "fontPath";
    /**
     * Only URLs with this prefix are accepted, and the prefix is replaced by the bundle assets
     * directory.
     */
    public static final String PATH_PREFIX_LOCAL = "assets://";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(480438944159625010L);
    }

    public WMBIconFont(MPContext machContext) {
        super(machContext);
    }

    @JSMethod(methodName = "registerFont")
    @Keep
    public void registerFont(MachMap params) {
        // When PatchProxy reports support, the dispatched call runs instead of the registration
        // below.
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "c514b3724de7fa1c2b355cbfef5e6720", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "c514b3724de7fa1c2b355cbfef5e6720");
            return;
        }
        try {
            // A null params or a non-String value throws here and ends in the empty catch below,
            // so nothing is loaded.
            String fontPath = getFilePath((String) params.get(FONT_PATH));
            String jsonPath = getFilePath((String) params.get(JSON_PATH));
            if (!StringUtils2.isEmpty(fontPath) && !StringUtils2.isEmpty(jsonPath)) {
                // Initialization is attempted only while the manager's flag is false. Without a
                // context it is skipped, and loading is still called.
                if (!IconFontManager.getInstance().initialized) {
                    if (getMachContext() != null) {
                        IconFontManager.getInstance().initialize(getMachContext().getContext());
                    }
                }
                IconFontManager.getInstance().loadFontFromFile(fontPath, jsonPath);
            }

        } catch (Exception e) {
            // 注册失败时忽略
        }
    }

    private String getFilePath(String url) {

        if (StringUtils2.isEmpty(url) || !url.startsWith(PATH_PREFIX_LOCAL)) {
            return "";
        }
        return getBundleAssetsDir() + url.substring(PATH_PREFIX_LOCAL.length());
    }

    private String getBundleAssetsDir() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "130a04f0e9f5135e0dd4933b4103a540", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "130a04f0e9f5135e0dd4933b4103a540");
        }
        MPContext mpContext = getMachContext();
        // With no context the directory is empty, so getFilePath returns only the part of the URL
        // after the prefix.
        if (mpContext == null) {
            return "";
        } else {
            return CssValueParser.getBundleAssetsDir(mpContext);
        }
    }
}
