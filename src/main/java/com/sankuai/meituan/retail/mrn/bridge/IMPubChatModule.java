/*
 * React Native native module that lets the JS chat page fetch the current nickname and a
 * customer's pending orders. For orders, fetchCustomerOrders turns the numeric id into text.
 * loadOrderData then hops to the UI thread, queries orders on the IM thread and hands them to
 * handleOrders. handleOrders filters the orders, drops any that hasOrderSaved finds in shared
 * storage, and resolves the promise with an array of maps. Every public and private method first
 * offers its call to PatchProxy, and returns the patched result when a patch is installed.
 */
package com.sankuai.meituan.retail.mrn.bridge;

import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.utils.ImMessageUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class IMPubChatModule extends ReactContextBaseJavaModule {

    /**
     * Hotfix变量，用于方法修复
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2043635226800924696L);
    }

    /**
     * getName returns this value, which the JS side uses to look up the module.
     */
    public static final String MODULE_NAME = "SMBPubChatBridge";

    /**
     * Shared-storage key holding a JSON array of order view ids; hasOrderSaved reads it to skip
     * orders already being handled on the JS side.
     */
    public static final String KEY_MRN_STORAGE = "kIMPubPrcessingOrderKey";

    public static final String TAG = "IMPubChatModule";

    public IMPubChatModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void fetchPoiNickName(Promise promise) {
        Object[] objects = {promise};
        // When a patch is registered for this method signature, the patch runs in place of the
        // body below and the method returns at once.
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "2319553c52c84074c4247fc1f5df2275", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "2319553c52c84074c4247fc1f5df2275");
            return;
        }
        try {
            promise.resolve(MsgUtils.getCurrentNickName());
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    @ReactMethod
    public void fetchCustomerOrders(double customerIdD, String sessionKey, Promise promise) {
        Object[] objects = {customerIdD, sessionKey, promise};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "c795b80f1c63fd03e12ffef024d3b1d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "c795b80f1c63fd03e12ffef024d3b1d2");
            return;
        }
        AppLogger.logInfo("SMBPubChatBridge fetchCustomerOrders start");
        // JS numbers arrive as double, so the value is cast to long before turning it into text;
        // for example 12345.0 becomes "12345" and any fraction is cut off.
        final String customerId = String.valueOf((long) customerIdD);
        if (TextUtils.isEmpty(customerId)) {
            try {
                // The reject is wrapped so that an exception from the promise is logged instead of
                // escaping back into the bridge call.
                promise.reject(new IllegalArgumentException(customerId));
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
            return;
        }
        loadOrderData(customerId, promise);
    }

    private void loadOrderData(String customerIdText, Promise promise) {
        Object[] objects = {customerIdText, promise};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "116be912790af62c0a0087c4b7a361e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "116be912790af62c0a0087c4b7a361e6");
            return;
        }
        try {
            // The outer try only guards posting the task; an exception thrown later inside the
            // runnable or background task is not caught here.
            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                @Override
                public final void run() {
                    if (!TextUtils.isEmpty(customerIdText)) {
                        // 在 IM 线程查询订单，结果回调中交给 handleOrders
                        new ThreadManager.BackgroundTask<Void, List<Order>>() {
                            @Override
                            public final List<Order> doInBackground(Void ignored) {
                                return OrderApi.getOrder().findOrders(customerIdText);
                            }

                            @Override
                            public final void onPostExecute(List<Order> orders) {
                                AppLogger.logInfo("SMBPubChatBridge fetchCustomerOrders get all orders");
                                handleOrders(orders, promise);
                            }
                        }.execute(ThreadManager.ThreadType.IM);
                    } else {
                        // The runnable checks the id again on the UI thread and rejects with a
                        // NullPointerException when it is empty.
                        promise.reject(new NullPointerException());
                    }
                }
            });
        } catch (Exception e) {
            AppLogger.logInfo("SMBPubChatBridge fetchCustomerOrders error");
            promise.reject(new NullPointerException());
        }
    }

    private void handleOrders(List<Order> orders, Promise promise) {
        Object[] objects = {orders, promise};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "f944255766b37c6328e79d5e6445618c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "f944255766b37c6328e79d5e6445618c");
            return;
        }
        try {
            RetailPoiInfo poiInfo = RestaurantManager.getRetailPoiInfo();//医药B2C门店不返回订单
            List<Order> sequenceStaryBuilderList = new ArrayList<>();
            // For a health B2C store the loop is skipped, so the promise resolves with an empty
            // array rather than rejecting.
            if (!poiInfo.isHealthB2CPoi()) {
                for (Order order : orders) {
                    // Conditions short-circuit left to right, so the null check protects the field
                    // reads. An order is kept only if its status equals 4, it is not in the stored
                    // list, and the SpManager boolean keyed by its view id is false or absent.
                    if (order == null || (order.order_status != 4) || hasOrderSaved(order.view_id)|| SpManager.clearObservers().getBoolean(String.valueOf(order.view_id), false)) {
                        AppLogger.logInfo(TAG, "handleOrders return because order does not match the condition");
                    } else {
                        sequenceStaryBuilderList.add(order);
                    }
                }
            }
            AppLogger.logInfo("SMBPubChatBridge fetchCustomerOrders start return to mrn");
            // Each kept order becomes one map under fixed keys read by the JS page; the text
            // fields are built by ImMessageUtils.
            WritableArray orderArray = Arguments.createArray();
            if (!CollectionUtil.isEmpty(sequenceStaryBuilderList)) {
                for (Order order : sequenceStaryBuilderList) {
                    WritableMap orderMap = new WritableNativeMap();
                    orderMap.putString("orderID", String.valueOf(order.view_id));
                    orderMap.putInt("sequenceNumber", order.order_num);
                    orderMap.putString("sendinfo", ImMessageUtils.getDeliveryTimeText(order));
                    orderMap.putString("orderStatusText", ImMessageUtils.getOrderStatusText(order));
                    orderMap.putString("goodsinfo", ImMessageUtils.getFoodListText(order));
                    orderMap.putString("recipientNotes", ImMessageUtils.getCustomerRemark(order));
                    orderArray.pushMap(orderMap);
                }
            } else {
                AppLogger.logInfo("SMBPubChatBridge fetchCustomerOrders return to mrn with empty order");
            }
            // The promise is settled once on each path. Any exception in the try, such as a null
            // orders list for a store that is not health B2C, ends in a reject with
            // NullPointerException instead.
            promise.resolve(orderArray);
            AppLogger.logInfo("SMBPubChatBridge fetchCustomerOrders  handleOrders success");
        } catch (Exception e) {
            AppLogger.logInfo("SMBPubChatBridge fetchCustomerOrders  handleOrders error");
            promise.reject(new NullPointerException());
        }

    }

    /**
     * Reads and parses the stored JSON on every call, so it runs once for each order that reaches
     * this check. For example, a stored "[101,102]" with viewId 102 returns true.
     */
    private boolean hasOrderSaved(Long viewId) {
        Object[] objects = {viewId};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "1b0840869a39bcf7b2f9e81f8a2c93c6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "1b0840869a39bcf7b2f9e81f8a2c93c6");
        }
        List<Long> processVieidList = new ArrayList<>();
        try {
            String jsonStr = StorageUtil.getSharedValue(AppEnv.getAppContext(), KEY_MRN_STORAGE);
            // A parse failure is swallowed, which leaves the list empty and makes the method
            // return false.
            processVieidList = (List<Long>) GsonProvider2.getGson().fromJson(jsonStr, new TypeToken<ArrayList<Long>>() {
            }.getType());
        } catch (Exception ignore) {

        }
        // Gson returns null for null input, so a missing storage value also yields an empty list
        // and a false result.
        if (processVieidList == null) {
            processVieidList = new ArrayList<>();
        }
        // contains compares boxed Long values with equals, so the match is by numeric value, not
        // by reference.
        boolean isProcessInMrn = processVieidList.contains(viewId);
        if (isProcessInMrn) {
            AppLogger.logInfo(TAG, "hasOrderSaved return because order does not match the condition, order id is " + viewId);
        }
        return isProcessInMrn;
    }
}
