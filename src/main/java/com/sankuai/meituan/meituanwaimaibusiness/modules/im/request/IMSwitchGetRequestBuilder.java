/*
 * Builds the request that reads whether IM is switched on, sent to api/instant/message/switch/get
 * and answered with an IMSwitchResponse. It adds no parameters of its own: getParams is inherited
 * from the base builder, so the request carries only what that supplies.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

import pnf.this_.object.does.not.Exist;

/**
 * Description : 查询IM是否开启
 */

public class IMSwitchGetRequestBuilder extends BaseMTRequestBuilder<IMSwitchResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public, so code outside this class can refer to the same path.
     */
    public static final String PATH_INSTANT_MESSAGE_SWITCH_GET = "api/instant/message/switch/get";

    public IMSwitchGetRequestBuilder(String baseUrl) {
        // Only forwards the base URL; a hot patch may run after it.
        super(baseUrl);
        // hot-fix dispatch
        if (PatchProxy.isSupport(new Object[]{baseUrl}, this, changeQuickRedirect, false, "8c6512b3dcea38ae045b8c7dbb9b616c",
                4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{baseUrl}, this, changeQuickRedirect, false,
                    "8c6512b3dcea38ae045b8c7dbb9b616c", new Class[]{String.class}, void.class);
        }
    }

    @Override
    public String getPath() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return PATH_INSTANT_MESSAGE_SWITCH_GET;
    }

}
