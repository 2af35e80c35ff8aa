/*
 * Exposes font loading to JS pages as the loadFontFace and isFontAvailable methods. loadFontFace
 * reads a CSS-style url("...") source and a family name. It reports success right away if that
 * family's file is already saved, and otherwise hands the address and timeout to FontManager,
 * which calls back when the download ends. isFontAvailable answers synchronously from
 * FontManager's cache.
 */
package com.sankuai.waimai.machpro.module.font;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.base.SupportJSThread;
import com.sankuai.waimai.machpro.bridge.MPJSCallBack;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.module.MPModule;
import com.sankuai.waimai.machpro.util.CssValueParser;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SupportJSThread
public class WMFontModule extends MPModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4850109987226709181L);
    }

    public WMFontModule(MPContext context) {
        super(context);
    }

    @JSMethod(methodName = "loadFontFace")
    public void loadFontFace(MachMap args, MPJSCallBack callback) {
        if (PatchProxy.isSupport(new Object[]{args, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        // String.valueOf turns a null value into the text "null", which is not empty, so the
        // emptiness check below only rejects values that are present but empty.
        String source = String.valueOf(args.get("source"));
        String family = String.valueOf(args.get("family"));
        // Default timeout is 30 seconds, matching the unit startDownload applies; a supplied value
        // is converted with CssValueParser.
        int timeout = 30;
        Object timeoutObj = args.get("timeout");
        if (timeoutObj != null) {
            timeout = CssValueParser.toInt(timeoutObj);
        }
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(family)) {
            if (callback != null) {
                MachMap result = new MachMap();
                result.put("success", false);
                result.put("errorMsg", "");
                callback.invoke(result);
            }
            return;
        }

        // extracts the address from a source of the form url("...")
        Pattern uriPattern = Pattern.compile("url\\(\"(.*?)\"\\)");
        // The lazy group stops at the first closing quote and parenthesis, so url("fonts/a.ttf")
        // format("truetype") yields fonts/a.ttf.
        Matcher matcher = uriPattern.matcher(source);
        if (matcher.find()) {
            String cachedPath = FontManager.getInstance().getCachedPath(family);
            // The cache check also requires the file to exist, so a stale stored path falls
            // through to a fresh download.
            if (!TextUtils.isEmpty(cachedPath) && new File(cachedPath).exists()) {
                if (callback != null) {
                    MachMap result = new MachMap();
                    result.put("success", true);
                    result.put("errorMsg", "");
                    callback.invoke(result);
                }
            } else {
                FontManager.getInstance().startDownload(matcher.group(1), family, callback, timeout);
            }
        } else {
            // A source without a url("...") form fails at once without any network request.
            if (callback != null) {
                MachMap result = new MachMap();
                result.put("success", false);
                result.put("errorMsg", "");
                callback.invoke(result);
            }
        }
    }

    @JSMethod(methodName = "isFontAvailable")
    public boolean isFontAvailable(MachMap args) {
        if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, "");
        }
        String family = String.valueOf(args.get("family"));
        if (TextUtils.isEmpty(family)) {
            return false;
        }
        return FontManager.getInstance().isCached(family);
    }
}
