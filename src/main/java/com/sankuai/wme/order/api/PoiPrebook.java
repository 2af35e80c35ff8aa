/*
 * Holds the store's pre-booking switches, on/off texts, times and help link, as returned by
 * PrebookRequestBuilder's request.
 */
package com.sankuai.wme.order.api;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;

@StoreKey(key = "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.model.PoiPrebook")
@Keep
public class PoiPrebook extends BaseBean<PoiPrebook> {
    public static final String DEFAULT_HELP_URL = "https://helpcenter.example/help";
    public static ChangeQuickRedirect changeQuickRedirect;
    public long open_switch;
    public long close_switch;
    public String open_on_text;
    public String open_off_text;
    public String open_time;
    public String close_on_text;
    public String close_off_text;
    public String close_time;
    public String help_url;

    static {
        Paladin.record(-1247991879314190589L);
    }

    /**
     * Both switches start at 0 and help_url starts at DEFAULT_HELP_URL, so a freshly built bean is
     * off and already has a help link.
     */
    public PoiPrebook() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f691c8bbe9631a048427e2ed8aa00a5c",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f691c8bbe9631a048427e2ed8aa00a5c");
            return;
        }
        open_switch = 0;
        close_switch = 0;
        help_url = DEFAULT_HELP_URL;
    }
}
