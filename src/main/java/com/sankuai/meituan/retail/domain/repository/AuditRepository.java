/*
 * Keeps one repository instance and issues audit-related network calls through it. Each request
 * method gets the AuditService interface from WMNetwork.getService, builds a call with that
 * service, and passes the call to WMNetwork.request along with the caller's ResponseSubscriber and
 * a trace id. Results therefore reach the subscriber instead of being returned. The single
 * instance lives in a nested holder class whose static field is set when that class is first
 * initialized. The four request methods are private, so only code inside this class can invoke
 * them.
 */
package com.sankuai.meituan.retail.domain.repository;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.AuditCancelBean;
import com.sankuai.meituan.retail.domain.bean.AuditTabBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.service.AuditService;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.List;

public final class AuditRepository {
    static {
        Paladin.record(7409424769417731866L);
    }

    /**
     * Unless the call is redirected, returns the holder's instance. The holder class is
     * initialized on the first such call, so the repository is built lazily and only once.
     */
    public static AuditRepository getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, (Object)null, redirect, true, "8a3b1d0ad11c75fe5d0bb80a34becc68", 4611686018427387904L) ? (AuditRepository)PatchProxy.accessDispatch(args, (Object)null, redirect, true, "8a3b1d0ad11c75fe5d0bb80a34becc68") : InstanceHolder.getInstance();
    }

    /**
     * Private so that the holder's static field is the only place an instance is created.
     */
    private AuditRepository() {
    }

    /**
     * page, pageSize and superStatus are forwarded to the service as given, with no range or null
     * check here.
     */
    private void requestProductAuditList(int page, int pageSize, String superStatus, ResponseSubscriber<RetailBaseResponse<List<WmProductSpuVo>>> request, String traceId) {
        Object[] args = new Object[]{new Integer(page), new Integer(pageSize), superStatus, request, traceId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1af57d8afcf13151ac23edbfae3ab333", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1af57d8afcf13151ac23edbfae3ab333");
        } else {
            // Nothing is returned; success or failure arrives through the request subscriber,
            // tagged with traceId.
            WMNetwork.request(WMNetwork.getService(AuditService.class).getProductAuditList(page, pageSize, superStatus), request, traceId);
        }
    }

    private void requestProductAuditDetail(ResponseSubscriber<RetailBaseResponse<AuditTabBean>> request, String traceId) {
        Object[] args = {request, traceId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c4c718e6020dafc51b6bf070adabfd47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c4c718e6020dafc51b6bf070adabfd47");
            return;
        }
        // Takes no query parameters; the subscriber receives a single AuditTabBean wrapped in the
        // base response.
        WMNetwork.request(WMNetwork.getService(AuditService.class).getProductAuditDetail(), request, traceId);
    }

    private void searchProductAuditList2(String query, ResponseSubscriber<RetailBaseResponse<List<WmProductSpuVo>>> request, String traceId) {
        Object[] args = {query, request, traceId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c37e51e5f55b4d8db4048730b20c18fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c37e51e5f55b4d8db4048730b20c18fc");
            return;
        }
        // The search text goes to the service unchanged and without paging, unlike the paged list
        // request above.
        WMNetwork.request(WMNetwork.getService(AuditService.class).searchProductAuditList(query), request, traceId);
    }

    private void requestAuditCancel(long auditId, ResponseSubscriber<RetailBaseResponse<AuditCancelBean>> request, String traceId) {
        Object[] args = {new Long(auditId), request, traceId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "00a17e313950b15da9cffc42882f142b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "00a17e313950b15da9cffc42882f142b");
            return;
        }
        // auditId is boxed with Long.valueOf before it goes to the service call.
        WMNetwork.request(WMNetwork.getService(AuditService.class).cancelAudit(Long.valueOf(auditId)), request, traceId);
    }

    /**
     * Holder idiom: the JVM runs class initialization once, so concurrent first calls to
     * getInstance see the same object.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final AuditRepository instance = new AuditRepository();

        public InstanceHolder() {
        }

        public static AuditRepository getInstance() {
            return instance;
        }
    }

    /**
     * Shared redirect that every method here consults through PatchProxy.isSupport before running
     * its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
