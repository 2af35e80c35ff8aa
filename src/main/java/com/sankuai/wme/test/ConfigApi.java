package com.sankuai.wme.test;

import com.meituan.robust.ChangeQuickRedirect;
import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.test.info.ConfigInfo;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.test.info.ListItemInfo;
import com.sankuai.wme.test.info.OrderNode;
import com.sankuai.wme.test.info.ServerConfigInfo;
import com.sankuai.wme.test.info.UIDataInfo;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Test data kept on the mock server through TestApiService: order-creation configs live in the
 * group "test_config_data" keyed by config name, generated UI test data in "test_order_data".
 * Values are stored as JSON text and parsed back by ServerResponseInfo.getDataObject.
 */
public final class ConfigApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String GROUP_CONFIG = "test_config_data";
    public static final String GROUP_ORDER_DATA = "test_order_data";

    /**
     * Helper environment sent with every order-helper request.
     */
    public static final String HELPER_ENV = "test";

    private static volatile ConfigApi instance;

    public static ConfigApi getInstance() {
        if (instance == null) {
            synchronized (ConfigApi.class) {
                if (instance == null) {
                    instance = new ConfigApi();
                }
            }
        }
        return instance;
    }

    private static TestApiService service() {
        return WMNetwork.getService(TestApiService.class);
    }

    /**
     * Stores the config under its name, replacing one saved before under the same name.
     */
    public static void save(String name, ConfigInfo configInfo, ResponseCallback<StringResponse> callback, String tag) {
        WMNetwork.sendRequest(service().saveTestData(GROUP_CONFIG, name, GsonProvider2.getGson().toJson(configInfo)), callback, tag);
    }

    public static void deleteConfigData(String group, String key, ResponseCallback<StringResponse> callback, String tag) {
        deleteData(group, key, callback, tag);
    }

    public static void deleteData(String group, String key, ResponseCallback<StringResponse> callback, String tag) {
        WMNetwork.sendRequest(service().deleteTestData(group, key), callback, tag);
    }

    public static void saveTestOrderData(String key, UIDataInfo info, ResponseCallback<StringResponse> callback, String tag) {
        WMNetwork.sendRequest(service().saveTestData(GROUP_ORDER_DATA, key, GsonProvider2.getGson().toJson(info)), callback, tag);
    }

    /**
     * An empty key asks for every stored config.
     */
    public static void getConfigList(String key, ResponseCallback<BaseResponse<List<ServerConfigInfo>>> callback, String tag) {
        WMNetwork.sendRequest(service().queryTestConfigData(GROUP_CONFIG, key), callback, tag);
    }

    /**
     * An empty key asks for every stored UI data entry.
     */
    public static void requestUIDataList(String key, ResponseCallback<BaseResponse<List<ListItemInfo>>> callback, String tag) {
        WMNetwork.sendRequest(service().queryTestOrderData(GROUP_ORDER_DATA, key), callback, tag);
    }

    /**
     * Drives the order nodes from index on, one request after the other, for the shop poiId.
     * CREATE_ORDER yields the new order's view id, which the later nodes use; the created order is
     * fetched into info.orderList and every finished node is added to info.orderNodeList. callback
     * gets true after the last node, or false at the first failing request.
     */
    public static void createNodeListData(List<OrderNode> nodes, String name, String poiId, int index, String tag, UIDataInfo info, Action1<Boolean> callback) {
        runNode(nodes, poiId, index, tag, info, new String[2], callback);
    }

    /**
     * The mock-order path: the same node chain as createNodeListData.
     */
    public static void startMock(List<OrderNode> nodes, String name, String poiId, int index, String tag, UIDataInfo info, Action1<Boolean> callback) {
        createNodeListData(nodes, name, poiId, index, tag, info, callback);
    }

    /**
     * ids[0] holds the order view id, ids[1] the waybill id once fetched.
     */
    private static void runNode(final List<OrderNode> nodes, final String poiId, final int index, final String tag, final UIDataInfo info, final String[] ids, final Action1<Boolean> callback) {
        if (nodes == null || index >= nodes.size()) {
            callback.call(true);
            return;
        }
        final OrderNode node = nodes.get(index);
        final Runnable next = new Runnable() {
            @Override
            public void run() {
                info.orderNodeList.add(node);
                runNode(nodes, poiId, index + 1, tag, info, ids, callback);
            }
        };
        if (node == OrderNode.CREATE_ORDER) {
            WMNetwork.sendRequest(service().createOrder(HELPER_ENV, poiId, "", "", ""), new ResponseCallback<BaseResponse<String>>() {
                @Override
                public void onSuccess(@NonNull BaseResponse<String> response) {
                    ids[0] = response.data;
                    ids[1] = null;
                    fetchOrder(ids[0], tag, info, next);
                }

                @Override
                public void handleError(@NonNull com.sankuai.meituan.wmnetwork.response.ErrorResponse<BaseResponse<String>> error) {
                    callback.call(false);
                }
            }, tag);
            return;
        }
        if (node == OrderNode.USER_CONFIRM) {
            sendStep(service().userConfirm(HELPER_ENV, ids[0], ""), tag, next, callback);
            return;
        }
        if (ids[1] == null) {
            // Rider nodes act on the waybill, which is looked up once from the order view id.
            WMNetwork.sendRequest(service().getWaybillId(HELPER_ENV, ids[0]), new ResponseCallback<StringResponse>() {
                @Override
                public void onSuccess(@NonNull StringResponse response) {
                    // Without a waybill the rider nodes cannot run.
                    if (response.data == null) {
                        callback.call(false);
                        return;
                    }
                    ids[1] = response.data;
                    runNode(nodes, poiId, index, tag, info, ids, callback);
                }

                @Override
                public void handleError(@NonNull com.sankuai.meituan.wmnetwork.response.ErrorResponse<StringResponse> error) {
                    callback.call(false);
                }
            }, tag);
            return;
        }
        Observable<StringResponse> step;
        switch (node) {
            case RIDER_GRAB_WAYBILL:
                step = service().riderGrabWaybill(HELPER_ENV, "", ids[1]);
                break;
            case RIDER_ARRIVE_POI:
                step = service().riderArrivePoi(HELPER_ENV, "", ids[1]);
                break;
            case RIDER_FETCH_WAYBILL:
                step = service().riderFetchWaybill(HELPER_ENV, "", ids[1]);
                break;
            default:
                step = service().riderDeliveryWaybill(HELPER_ENV, "", ids[1]);
                break;
        }
        sendStep(step, tag, next, callback);
    }

    private static void sendStep(Observable<StringResponse> step, String tag, final Runnable next, final Action1<Boolean> callback) {
        WMNetwork.sendRequest(step, new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(@NonNull StringResponse response) {
                next.run();
            }

            @Override
            public void handleError(@NonNull com.sankuai.meituan.wmnetwork.response.ErrorResponse<StringResponse> error) {
                callback.call(false);
            }
        }, tag);
    }

    /**
     * Adds the order to info.orderList when it can be read; a failed read still goes on.
     */
    private static void fetchOrder(String viewId, String tag, final UIDataInfo info, final Runnable next) {
        WMNetwork.sendRequest(service().getCurrentOrder(viewId), new ResponseCallback<BaseResponse<Order>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<Order> response) {
                if (response.data != null) {
                    info.orderList.add(response.data);
                }
                next.run();
            }

            @Override
            public void handleError(@NonNull com.sankuai.meituan.wmnetwork.response.ErrorResponse<BaseResponse<Order>> error) {
                next.run();
            }
        }, tag);
    }
}
