/*
 * Reports a logistics status for an order through RetailCardService and delivers the outcome
 * through ReportLogisticsSubscriber. onRequest takes a ReportLogisticsRequest and starts the
 * reportLogistics call under the presenter's tag. The subscriber then turns the reply into a
 * ReportLogisticsResult for the presenter's callback. A null request starts nothing, and execute
 * repeats the same steps for a typed request.
 */
package com.sankuai.meituan.retail.card.prepare;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.wmnetwork.WMNetwork;

public final class ReportLogisticsPresenter extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int REPORT_TYPE = 1;

    /**
     * orderId, logisticsId and status are sent to reportLogistics exactly as set here.
     */
    public static final class ReportLogisticsRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String logisticsId;
        public String orderId;
        public int status;
    }

    /**
     * Result handed to the callback, holding the server's code and msg copied from the reply.
     */
    public static final class ReportLogisticsResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public String msg;

        public ReportLogisticsResult(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    static {
        Paladin.record(-7046049275918837362L);
    }

    public ReportLogisticsPresenter(String tag) {
        // super(tag) runs before the patch check, so the tag is always set.
        super(tag);
        Object[] objArr = new Object[]{tag};
        ChangeQuickRedirect changeQuickRedirect = ReportLogisticsPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "456fd9380d99eee59f0df38dce8ac364", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "456fd9380d99eee59f0df38dce8ac364");
            return;
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 params) {
        ReportLogisticsPresenter reportLogisticsPresenter = this;
        // The cast throws ClassCastException for any other Request2 type; null passes and is
        // handled below.
        ReportLogisticsRequest reportLogisticsRequest = (ReportLogisticsRequest) params;
        Object[] objArr = new Object[]{reportLogisticsRequest};
        ChangeQuickRedirect changeQuickRedirect = ReportLogisticsPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, reportLogisticsPresenter, changeQuickRedirect, false, "85aa3b417a23195d19d14738d9db0d2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, reportLogisticsPresenter, changeQuickRedirect, false, "85aa3b417a23195d19d14738d9db0d2d");
            return;
        }
        if (reportLogisticsRequest != null) {
            // The request is registered under this presenter's tag, and the subscriber gets the
            // presenter so it can reach its callback.
            WMNetwork.request(WMNetwork.getService(RetailCardService.class).reportLogistics(reportLogisticsRequest.orderId, reportLogisticsRequest.logisticsId, reportLogisticsRequest.status), new ReportLogisticsSubscriber(reportLogisticsPresenter), reportLogisticsPresenter.tag);
        }
    }

    private void execute(@Nullable ReportLogisticsRequest request) {
        ReportLogisticsPresenter reportLogisticsPresenter = this;
        Object[] objArr = new Object[]{request};
        ChangeQuickRedirect changeQuickRedirect = ReportLogisticsPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, reportLogisticsPresenter, changeQuickRedirect, false, "85aa3b417a23195d19d14738d9db0d2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, reportLogisticsPresenter, changeQuickRedirect, false, "85aa3b417a23195d19d14738d9db0d2d");
        } else if (request != null) {
            WMNetwork.request(WMNetwork.getService(RetailCardService.class).reportLogistics(request.orderId, request.logisticsId, request.status), new ReportLogisticsSubscriber(reportLogisticsPresenter), reportLogisticsPresenter.tag);
        }
    }
}
