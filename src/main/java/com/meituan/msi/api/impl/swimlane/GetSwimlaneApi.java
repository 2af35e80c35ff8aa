/*
 * Rewrites the request URL through SwitchTestEnv.rewriteUrl using the app context and returns it
 * in a GetSwimlaneResponse. The asynchronous entry point hands that response to
 * context.callbackSuccess, and the synchronous one returns it directly. Both share buildResponse,
 * so they always produce the same URL.
 */
package com.meituan.msi.api.impl.swimlane;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.api.swimlane.GetSwimlaneRequest;
import com.meituan.msi.api.swimlane.GetSwimlaneResponse;
import com.meituan.msi.api.swimlane.IGetSwimlaneApi;
import com.meituan.msi.context.MsiContext;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;

public class GetSwimlaneApi implements IGetSwimlaneApi {
    static {
        Paladin.record(-5858536921301586568L);
    }

    @MsiApiDefaultImpl
    @Override
    public void getSwimlane(GetSwimlaneRequest param, MsiContext context) {
        GetSwimlaneResponse resp = buildResponse(param);
        context.callbackSuccess(resp);
    }

    @MsiApiDefaultImpl
    @Override
    public GetSwimlaneResponse getSwimlaneSync(GetSwimlaneRequest param, MsiContext context) {
        return buildResponse(param);
    }

    private GetSwimlaneResponse buildResponse(GetSwimlaneRequest param) {
        // param must be non-null because its url field is read here.
        String realUrl = SwitchTestEnv.rewriteUrl(MsiEnvironment.getContext(), param.url);
        GetSwimlaneResponse resp = new GetSwimlaneResponse();
        resp.url = realUrl;
        return resp;
    }
}
