/*
 * Fetches the customer's private contact details for one order and writes them back into that same
 * Order object. createObservable picks the request: cycle-buy orders go to the cycle-buy service
 * by view_id, and all others go to the retail card service with an orderViewId parameter.
 * transform hands the response to handlePrivacyResponse, which copies the fields into the Order,
 * clears its privacy-degrade flag, caches the info by view id, calls OrderUtils.acceptOrder and
 * wraps the info in a PrivacyResult. Because the Order is changed in place, every holder of that
 * instance sees the new phone and address.
 */
package com.sankuai.meituan.retail.card.basic;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderManager;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.workbench2.usecase.CycleBuyService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.data.privacy.PrivacyInfoCache;
import com.sankuai.wme.orderapi.bean.GetPrivateInformation;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public final class OrderPrivacyPresenter extends UseCaseWithResponse<EmptyRequest, OrderPrivacyPresenter.PrivacyResult, GetPrivateInformation> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and read by both the request and the response path; a null order
     * yields no request at all.
     */
    public Order order;

    static {
        Paladin.record(4668744745830397719L);
    }

    public OrderPrivacyPresenter(Order order, String tag) {
        super(tag);
        if (PatchProxy.isSupport(new Object[]{order, tag}, this, changeQuickRedirect, false, "57f79f934d8fca80fa1af79441a833f5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{order, tag}, this, changeQuickRedirect, false, "57f79f934d8fca80fa1af79441a833f5");
            // When a patch handles the constructor it returns before the order is stored, leaving
            // the field null.
            return;
        }
        this.order = order;
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable EmptyRequest emptyRequest) {
        if (PatchProxy.isSupport(new Object[]{emptyRequest}, this, changeQuickRedirect, false, "90bbb3dd90edec447a35396ef1a3cb05", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{emptyRequest}, this, changeQuickRedirect, false, "90bbb3dd90edec447a35396ef1a3cb05");
        }
        if (order == null) {
            // A null observable means no request is made for this use case.
            return null;
        }
        // The params map is only sent on the non-cycle branch; the cycle-buy call takes view_id
        // directly.
        Map<String, String> params = new HashMap<>();
        String viewIdString = String.valueOf(order.view_id);
        if (!TextUtils.isEmpty(viewIdString)) {
            params.put("orderViewId", viewIdString);
        }
        if (OrderUtils.isCycleOrder(order)) {
            return WMNetwork.a(CycleBuyService.class).getPrivacyInfo(order.view_id, 1);
        } else {
            return WMNetwork.a(RetailCardService.class).getOrderPrivacy(params);
        }
    }

    @Nullable
    @Override
    public final PrivacyResult transform(@NonNull BaseResponse response) {
        // Passes the raw BaseResponse to the typed handler, so its data field is read as
        // GetPrivateInformation without a checked cast.
        return handlePrivacyResponse(response);
    }

    @Nullable
    private PrivacyResult handlePrivacyResponse(@NonNull BaseResponse<GetPrivateInformation> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "83c59cf3c9d0409288069a783f2d75f3", 4611686018427387904L)) {
            return (PrivacyResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "83c59cf3c9d0409288069a783f2d75f3");
        }
        final GetPrivateInformation info = response.data;
        if (info == null) {
            // Empty data resets the reminder count and gives a null result, leaving the order
            // untouched.
            ReminderManager.currentReminderCount = 0; // guess: ReminderStateHelper.reset() exists nowhere; same mend as ReminderUseCase
            return null;
        }
        // The order fields are copied before the cache save and acceptOrder, so both see the
        // updated order.
        string(order, info);
        // A successful fetch marks the order as no longer degraded, whatever value it held before.
        order.privacyDegrade = 0;
        // The cache key is the view id as a string, matching the orderViewId sent in the request.
        PrivacyInfoCache.getInstance().saveInformation(String.valueOf(order.view_id), info);
        OrderUtils.acceptOrder(order);
        return new PrivacyResult(info);
    }

    /**
     * Overwrites seven order fields with the response values as they are, so a null in the
     * response replaces an existing value with null.
     */
    private void string(Order order, GetPrivateInformation info) {
        if (PatchProxy.isSupport(new Object[]{order, info}, this, changeQuickRedirect, false, "581a0058548493dc547527aac6c5c9b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, info}, this, changeQuickRedirect, false, "581a0058548493dc547527aac6c5c9b2");
            return;
        }
        order.phoneShow = info.phoneShow;
        order.customer_address = info.recipient_address;
        order.customer_phone = info.recipient_phone;
        order.mBindedPrivacyPhoneList = info.bindedPrivacyPhoneList;
        order.isUsePrivacyPhone = info.isUsePrivacyPhone;
        order.privacyPhoneStatus = info.privacyPhoneStatus;
        order.promptInfo = info.promptInfo;
    }

    /**
     * Snapshot of the response for the view layer, holding only address, phone and picture fields
     * and none of the privacy-phone data.
     */
    public static final class PrivacyResult implements UseCase.Response, BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String address;
        public String phone;
        public boolean picSecurity;
        public String picUrl;

        public PrivacyResult(final GetPrivateInformation info) {
            if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "3bb76edd6a71a6c20ae3284749ba65c2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "3bb76edd6a71a6c20ae3284749ba65c2");
                return;
            }
            address = info.recipient_address;
            phone = info.recipient_phone;
            // Only the value 1 turns on picSecurity; 0 or any other number leaves it false.
            picSecurity = info.isPicSecurity == 1;
            picUrl = info.picUrl;
        }
    }
}
