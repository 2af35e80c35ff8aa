/*
 * Clears and reloads order state around a store switch. beforeChangePoi acts only when UserCenter2
 * reports a real store change. It then resets orders, hands the current fragments to the order
 * module, and zeroes the order counts in OrderRepository. afterChangePoi starts a fresh order
 * load, fetches auto-accept info, clears and then updates the print template, and fetches gray
 * control plus three kinds of gray data. Every step that takes a store id in afterChangePoi gets
 * oldPoiId.
 */
package com.sankuai.wme.order;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.GrayControlService;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.restaurant.IChangePoiOrderApi;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.data.autoaccept.GetAutoAcceptInfoBuilder;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.OrderRequest;

import java.util.List;

/**
 * 切换门店，清理订单状态
 */
public class OrderChangePoiManager implements IChangePoiOrderApi {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String ORDER_API_TAG = "OrderApi";

    static {
        Paladin.record(-4295612585653301534L);
    }

    @Override
    public final void beforeChangePoi(Context context, @Nullable Fragment fragment, String oldPoiId, Poi newPoiInfo) {
        if (PatchProxy.isSupport(new Object[]{context, fragment, oldPoiId, newPoiInfo}, this, changeQuickRedirect, false, "20167f988c5a95c0a26066423e3d490a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, fragment, oldPoiId, newPoiInfo}, this, changeQuickRedirect, false, "20167f988c5a95c0a26066423e3d490a");
            return;
        }

        // Choosing the store that is already active returns here, so the orders and counts are
        // left as they are.
        if (!UserCenter2.isPoiChanged(newPoiInfo)) {
            return;
        }

        OrderApi.getOrderOperations().resetOrders();

        // Fragments are forwarded only when a fragment is given and its manager returns a list;
        // otherwise setFragments is not called.
        if (fragment != null) {
            List<Fragment> fragmentList = fragment.getFragmentManager().getFragments();
            if (fragmentList != null) {
                OrderApi.getOrder().setFragments(fragmentList);
            }
        }

        // 直接在这里删除订单余额数
        OrderRepository.getInstance().resetCounts();
    }

    @Override
    public final void afterChangePoi(Context context, String oldPoiId) {
        if (PatchProxy.isSupport(new Object[]{context, oldPoiId}, this, changeQuickRedirect, false, "fc460fee144d978f5604551dc47250e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, oldPoiId}, this, changeQuickRedirect, false, "fc460fee144d978f5604551dc47250e6");
            return;
        }

        // Loads an order request built without setting any option here, before the store-specific
        // refreshes below.
        OrderRequest.builder().build().load();
        // 更新门店功能状态和服务状态
        GetAutoAcceptInfoBuilder.fetchAutoAcceptInfo(null, oldPoiId);
        // For the same store id, the template is cleared first and then updated.
        OrderApi.getPrint().clearTemplate(oldPoiId);
        OrderApi.getPrint().updateTemplate(oldPoiId);

        // The general gray control fetch gets null for both arguments. The three CommonGrayManager
        // fetches each get oldPoiId and null.
        GrayControlService.fetchGrayControl(null, null);
        CommonGrayManager.fetchGrayData(oldPoiId, null);
        CommonGrayManager.fetchSgGrayData(oldPoiId, null);
        CommonGrayManager.fetchGwGrayData(oldPoiId, null);

    }


}
