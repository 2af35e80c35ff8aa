/*
 * Supplies default host-app settings for subclasses: a fixed whitelist of URL schemes, a lazily
 * filled CDN domain set, no file access, a geolocation switch read from ConfigManager, and slow
 * drawing off. Patched methods first ask PatchProxy whether a redirect is registered and, if so,
 * return its dispatched result instead of running the local body.
 */
package com.sankuai.titans;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.config.ConfigManager;
import com.sankuai.titans.protocol.adaptor.IAppTitansInfo;
import com.sankuai.titans.protocol.adaptor.IFileAccess;

import java.util.HashSet;
import java.util.Set;

public abstract class DefaultAppInfo implements IAppTitansInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A per-instance mutable set built by a double-brace anonymous subclass; getSchemeWhiteSet
     * returns it directly, so additions to it change that instance's whitelist.
     */
    public final Set<String> DEFAULT_SUPPORTED_SCHEMES = new HashSet<String>() {{
        add("tel");
        add("sms");
        add("geo");
        add("mailto");
        add("imeituan");
        add("meituanpayment");
        add("weixin");
        add("mqqapi");
        add("alipay");
        add("alipays");
        add("mttower");
        add("wtloginmqq");
        add("qqmap");
        add("bizmeituan");
        add("baidumap");
        add("iosamap");
        add("comgooglemaps");
        add("paesuperbank");
        add("meituanwaimai");
        add("market");
        add("dianping");
        add("mobike");
        add("yoda");
    }};
    //cdn
    public final Set<String> domainCDN = new HashSet<>();

    @Override
    public IFileAccess getFileAccess() {
        // When PatchProxy.isSupport reports a redirect, the dispatched object is cast and returned
        // and the default branch is skipped; the other guarded methods follow the same pattern.
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab43b42f4ad23522649b004a334942a0", 4611686018427387904L)) {
            return (IFileAccess) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab43b42f4ad23522649b004a334942a0");
        } else {
            // A new IFileAccess is built on each call, and all three of its checks answer false.
            return new IFileAccess() {
                @Override
                public boolean isFileAccessAllowed() {
                    return false;
                }

                @Override
                public boolean isFileAccessFromFileUrlsAllowed() {
                    return false;
                }

                @Override
                public boolean isUniversalAccessFromFileURLSAllowed() {
                    return false;
                }
            };
        }
    }

    @Override
    public boolean geolocationEnable() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d80dfcf979821aca2dfb669825ecdb8a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d80dfcf979821aca2dfb669825ecdb8a")).booleanValue();
        } else {
            // Read from the current config object on every call; nothing is cached here.
            return ConfigManager.getConfig().switcher.allowGeolocation;
        }
    }

    @Override
    public Set<String> getSchemeWhiteSet() {
        return DEFAULT_SUPPORTED_SCHEMES;
    }

    @Override
    public Set<String> CDNDomain() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd4a110f598f39ae2c9ce68542a46f39", 4611686018427387904L)) {
            return (Set) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd4a110f598f39ae2c9ce68542a46f39");
        } else {
            // Defaults are added only while the set is empty, so the first call fills it with two
            // domain suffixes and later calls return that same set. Entries a subclass adds
            // beforehand stop the defaults from being added.
            if(domainCDN.size() == 0) {
                domainCDN.add(".meituan.net");
                domainCDN.add(".dpfile.com");
            }
            return domainCDN;
        }
    }

    @Override
    public boolean usingSlowDraw() {
        return false;
    }
}
