package com.sankuai.wme.test;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.test.info.ConfigInfo;
import com.sankuai.wme.test.info.ListItemInfo;
import com.sankuai.wme.test.info.ServerConfigInfo;
import com.sankuai.wme.test.info.UIDataInfo;

import java.util.List;

/**
 * Test data kept on the mock server through TestApiService: order-creation configs live in the
 * group "test_config_data" keyed by config name, generated UI test data in "test_order_data".
 * Values are stored as JSON text and parsed back by ServerResponseInfo.getDataObject.
 */
public final class ConfigApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String GROUP_CONFIG = "test_config_data";
    public static final String GROUP_ORDER_DATA = "test_order_data";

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
}
