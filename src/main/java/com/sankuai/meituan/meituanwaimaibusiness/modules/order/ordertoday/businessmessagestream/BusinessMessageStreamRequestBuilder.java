/*
 * Builds the message stream request. The base URL given to the constructor goes to
 * BaseMTRequestBuilder, and getPath supplies the fixed relative path. The reply is typed as a raw
 * StringResponse, which callers parse themselves.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.businessmessagestream;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;
import com.sankuai.meituan.mtnetwork.response.StringResponse;

/**
 * 消息流请求构造器
 */
public class BusinessMessageStreamRequestBuilder extends BaseMTRequestBuilder<StringResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPath() {
        return "api/poi/v5/message/stream";
    }

    public BusinessMessageStreamRequestBuilder(String baseUrl) {
        super(baseUrl);
        // If PatchProxy reports a patch for this constructor, the call is handed to it. The base
        // URL has already reached super either way.
        if (PatchProxy.isSupport(new Object[]{baseUrl}, this, changeQuickRedirect, false, "e6018aba8f2d7ccbf3217b1f2a15d0e5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseUrl}, this, changeQuickRedirect, false, "e6018aba8f2d7ccbf3217b1f2a15d0e5", new Class[]{String.class}, Void.TYPE);
        }
    }
}
