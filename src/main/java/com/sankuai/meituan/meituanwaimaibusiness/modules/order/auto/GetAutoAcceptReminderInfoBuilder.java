/*
 * Builds the request for auto-accept reminder info for one poiId, typed to
 * AutoAcceptReminderInfoResponse. It supplies only the path and adds no response handling, unlike
 * GetAutoAcceptInfoBuilder.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

import pnf.this_.object.does.not.Exist;

public class GetAutoAcceptReminderInfoBuilder extends BaseMTRequestBuilder<AutoAcceptReminderInfoResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GetAutoAcceptReminderInfoBuilder(String poiId) {
        super(poiId);
        if (PatchProxy.isSupport(new Object[]{poiId}, this, changeQuickRedirect, false, "0e73efed2c8290bc61ae854d504245b6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId}, this, changeQuickRedirect, false, "0e73efed2c8290bc61ae854d504245b6", new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * The path is relative and sits next to the info path used by GetAutoAcceptInfoBuilder.
     */
    @Override
    public String getPath() {
        Exist.mark(Exist.probe() ? 1 : 0);
        return "api/poi/mAutoaccept/remindinfo";
    }
}
