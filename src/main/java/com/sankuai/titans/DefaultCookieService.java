/*
 * Base cookie provider that declares four allowed cookie names and the domain suffixes they may be
 * set on. It maps each name to an abstract getter, which a subclass implements using the stored
 * Context. getCookieValue dispatches by name after first checking PatchProxy for a redirect.
 */
package com.sankuai.titans;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.protocol.services.ICookieService;

import java.util.HashSet;
import java.util.Set;

public abstract class DefaultCookieService implements ICookieService {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned by getSupportKeys. Each entry needs a matching case in getCookieValue, or that key
     * yields null.
     */
    public static final Set<String> DEFAULT_ALLOW_COOKIE_NAMES = new HashSet<String>() {{
        add("cityid");
        add("network");
        add("token");
        add("uuid");
    }};
    public static final Set<String> DEFAULT_COOKIE_DOMAINS = new HashSet<String>() {{
        add(".meituan.com");
        add(".maoyan.com");
        add(".sankuai.com");
        add(".dianping.com");
        add(".51ping.com");
        add(".sankuai.info");
        add(".alpha.com");
        add(".mobike.com");
        add(".ipeen.com.tw");
        add(".dper.com");
        add(".jchunuo.com");
    }};

    /**
     * Passed unchanged to each abstract getter.
     */
    public final Context mContext;

    public DefaultCookieService(Context context) {
        mContext = context;
    }

    @Override
    public Set<String> getSupportKeys() {
        return DEFAULT_ALLOW_COOKIE_NAMES;
    }

    @Override
    public Set<String> getSupportDomains(String key) {
        return DEFAULT_COOKIE_DOMAINS;
    }

    @Override
    public String getCookieValue(String key) {
        if(PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "73dd5d446b96d670ad779701f5f885c1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "73dd5d446b96d670ad779701f5f885c1");
        } else {
            // A null key throws NullPointerException in a string switch. An unlisted name such as
            // "lang" falls to default and returns null.
            switch(key) {
            case "network":
                return getNetworkType(mContext);
            case "token":
                return getUserToken(mContext);
            case "cityid":
                return getCityId(mContext);
            case "uuid":
                return getUUID(mContext);
            default:
                return null;
            }
        }
    }

    //uuid
    public abstract String getUUID(Context context);

    //取用户的token
    public abstract String getUserToken(Context context);

    //城市id
    public abstract String getCityId(Context context);

    //网络类型
    public abstract String getNetworkType(Context context);
}
