/*
 * Request builder typed to AgentContractResponse whose getPath returns
 * api/poi/v5/agent/contract/url; the constructor forwards its string to BaseMTRequestBuilder, then
 * defers to PatchProxy.accessDispatch when PatchProxy.isSupport is true.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

import pnf.this_.object.does.not.Exist;

public class GetAgentContractRequestBuilder extends BaseMTRequestBuilder<AgentContractResponse> {
    /**
     * PATH repeats the literal that getPath returns, but getPath does not read it, so both must
     * change together.
     */
    private static final String PATH = "api/poi/v5/agent/contract/url";
    public static ChangeQuickRedirect changeQuickRedirect;

    public GetAgentContractRequestBuilder(String str) {
        super(str);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "5d44effd515a3e9ac9cb91539c34a720", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "5d44effd515a3e9ac9cb91539c34a720", new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public String getPath() {
        Exist.b(Exist.a() ? 1 : 0);
        return "api/poi/v5/agent/contract/url";
    }
}
