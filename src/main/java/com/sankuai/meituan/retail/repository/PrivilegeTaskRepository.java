/*
 * Requests the privilege task list for a POI. getPrivilegeTaskByPoi builds the call from
 * PrivilegeTaskService and passes it to WMNetwork.request, together with the caller's subscriber
 * and this instance's networkTag, so results arrive only through that subscriber. An instance
 * comes either from the public constructor with a caller-chosen tag, or from the nested holder.
 * The holder's instance is made by the private constructor, so its tag stays null. Each method
 * first asks PatchProxy whether to dispatch elsewhere.
 */
package com.sankuai.meituan.retail.repository;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.PrivilegeTaskInfo;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.service.PrivilegeTaskService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.List;

public final class PrivilegeTaskRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed unchanged as the tag argument of every WMNetwork.request made here, and may be null.
     */
    @Nullable
    public String networkTag;

    static {
        Paladin.record(-2847932091062031255L);
    }

    public PrivilegeTaskRepository(@Nullable String str) {
        this.networkTag = str;
    }

    /**
     * The JVM initializes this holder class, and so builds INSTANCE, only on the first call that
     * reaches InstanceHolder.getInstance.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final PrivilegeTaskRepository INSTANCE = new PrivilegeTaskRepository();

        public InstanceHolder() {
        }

        public static PrivilegeTaskRepository getInstance() {
            return INSTANCE;
        }
    }

    private static PrivilegeTaskRepository getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the call is dispatched through it and the holder is
        // never touched.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "78c6eeefd91d17e97c9e559955dc1535", 4611686018427387904L)) {
            return (PrivilegeTaskRepository) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "78c6eeefd91d17e97c9e559955dc1535");
        }
        return InstanceHolder.getInstance();
    }

    private PrivilegeTaskRepository() {
    }

    public void getPrivilegeTaskByPoi(String str, ResponseSubscriber<RetailBaseResponse<List<PrivilegeTaskInfo>>> responseSubscriber) {
        Object[] objArr = {str, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5efb0493615da9084042682a481b814", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5efb0493615da9084042682a481b814");
            return;
        }
        WMNetwork.request(WMNetwork.getService(PrivilegeTaskService.class).getPrivilegeTaskByPoi(str), responseSubscriber, this.networkTag);
    }
}
