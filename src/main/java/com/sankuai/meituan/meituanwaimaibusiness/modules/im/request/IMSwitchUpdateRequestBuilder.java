/*
 * Builds the request that turns IM on or off at api/instant/message/switch/update, answered with
 * the same IMSwitchResponse type as the switch query. The caller sets the wanted state through
 * setPoiIMSwitch, which returns the builder so calls can chain. getParams then adds it as
 * poiImSwitch after the base parameters.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * Description : 打开（关闭）IM开关
 */

public class IMSwitchUpdateRequestBuilder extends BaseMTRequestBuilder<IMSwitchResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;


    public static final String INSTANT_MESSAGE_SWITCH_UPDATE = "api/instant/message/switch/update";

    /**
     * Starts at the int default 0 and is sent even when the setter never ran, so such a request
     * carries poiImSwitch "0".
     */
    private int poiImSwitch;

    public IMSwitchUpdateRequestBuilder(String baseUrl) {
        super(baseUrl);
        // hot-fix dispatch
        if (PatchProxy.isSupport(new Object[]{baseUrl}, this, changeQuickRedirect, false, "f6f615448d3c756e502e2c1a616ed606",
                4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{baseUrl}, this, changeQuickRedirect, false,
                    "f6f615448d3c756e502e2c1a616ed606", new Class[]{String.class}, void.class);
        }
    }

    @Override
    public String getPath() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return INSTANT_MESSAGE_SWITCH_UPDATE;
    }

    @Override
    public void getParams(Map<String, String> params) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        // When a patch is installed for this method, the patched version fills params and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false,
                "bc0498c462874b17de0771bae25ca991", 4611686018427387904L, new Class[]{Map.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false,
                    "bc0498c462874b17de0771bae25ca991", new Class[]{Map.class}, void.class);
            return;
        }
        super.getParams(params);

        // Converted by string concatenation, e.g. 1 becomes "1"; the value is not checked against
        // any range here.
        params.put("poiImSwitch", poiImSwitch + "");
    }

    /**
     * Chained use looks like new IMSwitchUpdateRequestBuilder(url).setPoiIMSwitch(1), which yields
     * the same builder ready for sending.
     */
    public IMSwitchUpdateRequestBuilder setPoiIMSwitch(int poiImSwitch) {
        this.poiImSwitch = poiImSwitch;
        return this;
    }
}
