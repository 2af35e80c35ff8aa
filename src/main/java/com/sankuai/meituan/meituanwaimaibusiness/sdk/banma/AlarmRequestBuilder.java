/*
 * Describes a report request for the BaseMTRequestBuilder base, with a fixed authority and path
 * and a flat string map of parameters. The map carries the signed-in account from UserCenter,
 * device and app details from AppInfo, fixed codes and a caller-supplied message. Callers create
 * the builder, call setMessage, and only then should the parameters be read, because getParams
 * copies the message field as it stands at that moment.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sdk.banma;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class AlarmRequestBuilder extends BaseMTRequestBuilder<BaseResponse> {
    private static final String AUTHORITY = "https://alarm-report.example";
    private static final String PATH = "/report/alarm";
    public static ChangeQuickRedirect changeQuickRedirect;
    private String message;

    /**
     * The string is passed unchanged to the base builder; this class adds no setup of its own.
     */
    public AlarmRequestBuilder(String str) {
        super(str);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "fb2be317a762cec7349166b7ebfa642c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "fb2be317a762cec7349166b7ebfa642c", new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public String getAuthority() {
        Exist.b(Exist.a() ? 1 : 0);
        return AUTHORITY;
    }

    @Override
    public String getPath() {
        Exist.b(Exist.a() ? 1 : 0);
        return PATH;
    }

    @Override
    public void getParams(Map<String, String> map) {
        Exist.b(Exist.a() ? 1 : 0);
        // If PatchProxy supports this method, the patch fills the map and none of the entries
        // below are written.
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "8bd34f417eeda902be4248eb9cab8df0", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "8bd34f417eeda902be4248eb9cab8df0", new Class[]{Map.class}, Void.TYPE);
            return;
        }
        // accountId and mtUserId both carry the same value, the default poi id from UserCenter.
        map.put("accountId", UserCenter.getDefaultPoiId());
        map.put("accountToken", UserCenter.getToken());
        // appTime is whole seconds, because integer division drops the milliseconds: 12,345,678 ms
        // becomes "12345".
        map.put("appTime", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("mtUserId", UserCenter.getDefaultPoiId());
        String bindPhone = UserCenter.getBindPhone();
        // isEmpty is true for both null and "", so in either case the mobile entry gets the fixed
        // eleven-digit value below and is never empty.
        if (TextUtils.isEmpty(bindPhone)) {
            bindPhone = "11111111111";
        }
        map.put("mobile", bindPhone);
        map.put("appVersion", AppInfo.appVersion);
        // appType, osType and errorType are fixed literals sent on every report, whatever the
        // message.
        map.put("appType", "11");
        map.put("osType", "1");
        map.put("brand", AppInfo.model);
        map.put("osVersion", AppInfo.osVersion);
        map.put("deviceId", AppInfo.deviceId);
        map.put("errorType", "3101");
        // message is null unless setMessage ran first; a null is put into the map as is.
        map.put("message", this.message);
    }

    /**
     * Returns this, so the call can be chained straight after the constructor.
     */
    public AlarmRequestBuilder setMessage(String str) {
        this.message = str;
        return this;
    }
}
