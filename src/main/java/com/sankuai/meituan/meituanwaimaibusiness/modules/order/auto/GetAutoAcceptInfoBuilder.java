/*
 * Builds the request that fetches auto-accept info for one poiId, and handles its response. The
 * generic preResponse casts to AutoAcceptInfoResponse and delegates to the typed overload. That
 * overload accepts a response only when the base check passes and data is present; it then saves
 * the data through PersistenceManager and has AutoAcceptManager update its accept mode, in that
 * order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.order.auto.AutoAcceptManager;

import pnf.this_.object.does.not.Exist;

public class GetAutoAcceptInfoBuilder extends BaseMTRequestBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The poiId is passed to the base builder; this class adds no state of its own.
     */
    public GetAutoAcceptInfoBuilder(String poiId) {
        super(poiId);
        if (PatchProxy.isSupport(new Object[]{poiId}, this, changeQuickRedirect, false, "1fb6add7127a0b312665afd817256399", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId}, this, changeQuickRedirect, false, "1fb6add7127a0b312665afd817256399", new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public String getPath() {
        Exist.mark(Exist.probe() ? 1 : 0);
        return "api/poi/mAutoaccept/info";
    }

    /**
     * The cast assumes every response here is an AutoAcceptInfoResponse; any other subtype would
     * throw ClassCastException.
     */
    @Override
    public boolean preResponse(BaseResponse response) {
        Exist.mark(Exist.probe() ? 1 : 0);
        return preResponse((AutoAcceptInfoResponse) response);
    }

    public boolean preResponse(AutoAcceptInfoResponse response) {
        Exist.mark(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "f6babbdcdc472aa89102f7957aedf2b7", 4611686018427387904L, new Class[]{AutoAcceptInfoResponse.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "f6babbdcdc472aa89102f7957aedf2b7", new Class[]{AutoAcceptInfoResponse.class}, Boolean.TYPE)).booleanValue();
        } else if (!super.preResponse(response) || response == null || response.data == null) {
            return false;
        } else {
            // The info is saved before updateAcceptMode is called, and true is returned only after
            // both calls.
            PersistenceManager.getInstance().saveAutoAcceptInfo(response.data);
            AutoAcceptManager.getInstance().updateAcceptMode();
            return true;
        }
    }
}
