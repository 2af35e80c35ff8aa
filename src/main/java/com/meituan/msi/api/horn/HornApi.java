package com.meituan.msi.api.horn;

import android.text.TextUtils;

import com.google.gson.JsonParser;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.EmptyResponse;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.log.MsiLogger;

import java.util.Map;

/**
 * Bridges Horn config reads and change subscriptions to MSI API calls; failures carry code 20001
 * for type or 20002 for params.
 */
public class HornApi implements IMsiApi {
    //参数type异常
    public static final int TYPE_ERROR_CODE = 20001;
    //params参数异常
    public static final int PARAMS_ERROR_CODE = 20002;

    static {
        Paladin.record(7500881743033232543L);
    }

    /**
     * 同步获取horn缓存数据
     *
     * @param param    参数
     *                 type	          是	    string	horn唯一标识
     * @param callback 回调对象
     * @return 成功回调
     * <p>
     * successCallback
     * name
     * 参数名	类型	说明
     * content	object	对应horn配置的值
     */
    @MsiApiMethod(name = "getHornCacheSync", request = GetHornCacheParam.class, response = GetHornCacheResponse.class)
    public GetHornCacheResponse getHornCacheSync(GetHornCacheParam param, MsiCallback callback) {
        GetHornCacheResponse response = new GetHornCacheResponse();
        final String hornCache = Horn.accessCache(param.type);
        parseCacheContent(response, hornCache);
        return response;
    }

    /**
     * 异步获取horn缓存数据
     *
     * @param param    参数
     *                 type	          是	    string	horn唯一标识
     * @param callback 回调对象
     * <p>
     * successCallback
     * name
     * 参数名	类型	说明
     * content	object	对应horn配置的值
     */
    @MsiApiMethod(name = "getHornCache", request = GetHornCacheParam.class, response = GetHornCacheResponse.class)
    public void getHornCacheAsync(GetHornCacheParam param, MsiCallback callback) {
        // A null or empty type is rejected before Horn is queried, with a 500 error carrying
        // TYPE_ERROR_CODE.
        if (TextUtils.isEmpty(param.type)) {
            callback.onError(500, "type参数错误", ApiError.error(TYPE_ERROR_CODE));
            return;
        }
        GetHornCacheResponse response = new GetHornCacheResponse();
        final String hornCache = Horn.accessCache(param.type);
        parseCacheContent(response, hornCache);
        callback.onSuccess(response);
    }

    /**
     * Any parse exception falls back to the raw string, so content is either a parsed JSON element
     * or the unparsed cache text.
     */
    private void parseCacheContent(GetHornCacheResponse response, String hornCache) {
        try {
            response.content = new JsonParser().parse(hornCache);
        } catch (Exception e) {
            MsiLogger.log("json object parse failed. " + e.getMessage() + " , hornCache:" + hornCache);
            response.content = hornCache;
        }
    }

    /**
     * 监听horn变化
     *
     * @param param    参数
     *                 type	          是	    string	horn唯一标识
     *                 params	          否	    object	用于订阅HornCallback
     * @param callback 回调对象
     */
    @MsiApiMethod(name = "registerHorn", request = RegisterHornConfigParam.class)
    public void registerHornConfig(RegisterHornConfigParam param, MsiCallback callback) {
        if (TextUtils.isEmpty(param.type)) {
            callback.onError(500, "type参数错误", ApiError.error(TYPE_ERROR_CODE));
            return;
        }
        // params is optional, but when present it must be a Map, because it is cast below and
        // handed to Horn.register.
        if (null != param.params && !(param.params instanceof Map)) {
            callback.onError(500, "params存在，但是params参数类型错误", ApiError.error(PARAMS_ERROR_CODE));
            return;
        }
        HornRegistry registry = HornRegistry.getInstance();
        String type = param.type;
        // The instanceof check above is what allows this unchecked cast.
        Map<String, Object> params = (Map<String, Object>) param.params;
        // 按type复用同一个listener, 加锁读取并创建. Each call adds this callback's dispatcher and
        // calls Horn.register again for the key with these params.
        registry.register(type, callback, params);
        // Success only confirms registration; later changes reach the caller as
        // onMSIDefaultHornValueChange events, not through this callback.
        callback.onSuccess(EmptyResponse.INSTANCE);
    }
}
