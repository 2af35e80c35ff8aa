/*
 * Loads one day's pass orders in two states at once. onRequest turns PassOrderParams into two form
 * maps that differ only in passStatus, 0 and 1, runs both list requests on the io scheduler with
 * results observed on the Android main thread, joins them with Observable.zip and
 * PassOrderZipFunc, and hands the joined stream to WMNetwork with a PassOrderListUseCase$1
 * subscriber. That subscriber wraps the joined value in a PassOrderZipResult for the callback. The
 * date defaults to today and the show-all flag comes from the store info held when the params are
 * built.
 */
package com.sankuai.meituan.retail.order.modules.pass.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.retail.order.modules.order.server.PassOrderZipFunc;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrderZip;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.TimeUtil2;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class PassOrderListUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is loaded.
        Paladin.record(-4754766438208448247L);
    }

    /**
     * Request value: tag goes to WMNetwork, date becomes passDate, and showAll picks
     * wholeAftersaleShowType. All three are set in the constructor, so showAll reflects the store
     * setting at construction time, not at send time.
     */
    public static final class PassOrderParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String tag;
        public String date;
        public boolean showAll;

        private static String getDate(final PassOrderParams passOrderParams) {
            return passOrderParams.date;
        }

        private static boolean isShowAll(final PassOrderParams passOrderParams) {
            return passOrderParams.showAll;
        }

        private static String getTag(final PassOrderParams passOrderParams) {
            return passOrderParams.tag;
        }

        public PassOrderParams(String tag, String date) {
            this.tag = tag;
            this.date = date;
            // A null or empty date is replaced with today's date.
            if (TextUtils.isEmpty(this.date)) {
                this.date = TimeUtil2.getTodayDate();
            }
            // getRetailPoiInfo() is dereferenced directly, so building params needs store info to
            // be available from RestaurantManager.
            this.showAll = RestaurantManager.getRetailPoiInfo().getShowAll();
        }
    }

    /**
     * Success value handed to the callback; it only carries the joined PassOrderZip.
     */
    public static final class PassOrderZipResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @NonNull
        public PassOrderZip passOrderZip;

        public PassOrderZipResult(@NonNull PassOrderZip passOrderZip) {
            Object[] args = {passOrderZip};
            ChangeQuickRedirect redirect = PassOrderZipResult.changeQuickRedirect;
            // The constructor itself can be redirected by PatchProxy, in which case the assignment
            // below is skipped.
            if (PatchProxy.isSupport(args, this, redirect, false, "435cbdcf0c03e7209c1ef6a78c32d058", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "435cbdcf0c03e7209c1ef6a78c32d058");
                return;
            }
            this.passOrderZip = passOrderZip;
        }

        @NonNull
        private PassOrderZip getPassOrderZip() {
            return this.passOrderZip;
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        PassOrderParams passOrderParams = (PassOrderParams) request;
        Object[] args = {passOrderParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "49d93136dd2424bfee92e3bd180736e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "49d93136dd2424bfee92e3bd180736e6");
            return;
        }
        // A null request falls back to no tag and today's date; the constructor still reads
        // showAll from the store info.
        if (passOrderParams == null) {
            passOrderParams = new PassOrderParams(null, TimeUtil2.getTodayDate());
        }
        OrderRefundHelper orderRefundHelper = new OrderRefundHelper();
        String date = passOrderParams.date;
        boolean showAll = passOrderParams.showAll;
        String tag = passOrderParams.tag;
        // A fresh subscriber for each request, holding this use case to reach its callback.
        PassOrderListUseCase$1 subscriber = new PassOrderListUseCase$1(this);
        // Boxes date, showAll as byte 1 or 0, page size 100, tag and subscriber for the helper's
        // patch check.
        Object[] helperArgs = {date, new Byte(showAll ? (byte) 1 : (byte) 0), new Integer(100), tag, subscriber};
        ChangeQuickRedirect helperRedirect = OrderRefundHelper.changeQuickRedirect;
        // If the helper's method is patched, neither list request is built or sent.
        if (PatchProxy.isSupport(helperArgs, orderRefundHelper, helperRedirect, false, "8cb983e8697f4c3b3009bb90fcb8f82f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(helperArgs, orderRefundHelper, helperRedirect, false, "8cb983e8697f4c3b3009bb90fcb8f82f");
            return;
        }
        HashMap pendingParams = new HashMap();
        // pendingParams asks for passStatus 0; every other key is shared by both requests, each
        // asking for page 1 with up to 100 orders.
        pendingParams.put("passStatus", "0");
        pendingParams.put("passDate", date);
        pendingParams.put("pageNum", "1");
        pendingParams.put("pageSize", String.valueOf(100));
        // showAll true sends 1 and false sends 2; for example a store with showAll off asks for
        // wholeAftersaleShowType=2.
        pendingParams.put("wholeAftersaleShowType", String.valueOf(showAll ? 1 : 2));
        // Copied only after every shared key is in place, so the two maps differ only in
        // passStatus, and the put on the copy leaves pendingParams at 0.
        HashMap passedParams = new HashMap(pendingParams);
        // In the zip below, PassOrderZipFunc runs only after both lists arrive, and an error from
        // either request fails the whole zip, so the subscriber gets handleError instead of a
        // partial result.
        passedParams.put("passStatus", "1");
        // Loads both pass states in parallel and combines them into one result.
        WMNetwork.request(Observable.zip(orderRefundHelper.passOrderService.getList(pendingParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), orderRefundHelper.passOrderService.getList(passedParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), new PassOrderZipFunc(orderRefundHelper)), subscriber, tag);
    }

    /**
     * Repeats onRequest's steps with typed params, including the null fallback, and checks the
     * same patch key as onRequest.
     */
    private void loadPassOrders(@Nullable PassOrderParams passOrderParams) {
        Object[] args = {passOrderParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "49d93136dd2424bfee92e3bd180736e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "49d93136dd2424bfee92e3bd180736e6");
            return;
        }
        if (passOrderParams == null) {
            passOrderParams = new PassOrderParams(null, TimeUtil2.getTodayDate());
        }
        OrderRefundHelper orderRefundHelper = new OrderRefundHelper();
        String date = passOrderParams.date;
        boolean showAll = passOrderParams.showAll;
        String tag = passOrderParams.tag;
        PassOrderListUseCase$1 subscriber = new PassOrderListUseCase$1(this);
        Object[] helperArgs = {date, new Byte(showAll ? (byte) 1 : (byte) 0), new Integer(100), tag, subscriber};
        ChangeQuickRedirect helperRedirect = OrderRefundHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(helperArgs, orderRefundHelper, helperRedirect, false, "8cb983e8697f4c3b3009bb90fcb8f82f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(helperArgs, orderRefundHelper, helperRedirect, false, "8cb983e8697f4c3b3009bb90fcb8f82f");
            return;
        }
        HashMap pendingParams = new HashMap();
        pendingParams.put("passStatus", "0");
        pendingParams.put("passDate", date);
        pendingParams.put("pageNum", "1");
        pendingParams.put("pageSize", String.valueOf(100));
        pendingParams.put("wholeAftersaleShowType", String.valueOf(showAll ? 1 : 2));
        HashMap passedParams = new HashMap(pendingParams);
        passedParams.put("passStatus", "1");
        // Sends the same zipped pair of list requests as onRequest, under the params' tag.
        WMNetwork.request(Observable.zip(orderRefundHelper.passOrderService.getList(pendingParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), orderRefundHelper.passOrderService.getList(passedParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), new PassOrderZipFunc(orderRefundHelper)), subscriber, tag);
    }
}
