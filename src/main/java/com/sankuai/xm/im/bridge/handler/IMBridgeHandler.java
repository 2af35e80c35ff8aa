/*
 * Base class for bridge handlers: it holds the JSON parameters of one bridge call and the callback
 * that receives its result, and subclasses do the work in handle(). createHandler builds a handler
 * by reflection and injects the parameters and callback. For RegisterEventHandler it also injects
 * the event publisher and the container type, so all of these must be set before handle() runs.
 * onSuccess and onFail forward to the callback only when one is set. Otherwise the result is
 * silently dropped.
 */
package com.sankuai.xm.im.bridge.handler;

import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoMethodResult;
import com.sankuai.xm.im.bridge.base.util.BridgeLog;

import org.json.JSONObject;

public abstract class IMBridgeHandler {
    public JSONObject mParams;       //处理的方法对应的业务参数
    public IProtoMethodResult mResult;   //方法结果回调

    public JSONObject getParams() {
        return mParams;
    }

    public void setParams(JSONObject params) {
        this.mParams = params;
    }

    public IProtoMethodResult getResultCallback() {
        return mResult;
    }

    public void setResultCallback(IProtoMethodResult result) {
        this.mResult = result;
    }

    /**
     * Forwards data unchanged; with no callback set (for example a handler built by hand) nothing
     * happens and no error is raised.
     */
    public void onSuccess(JSONObject data) {
        if (getResultCallback() != null) {
            getResultCallback().success(data);
        }
    }

    public void onFail(int errorCode, String errorMsg) {
        if (getResultCallback() != null) {
            getResultCallback().fail(errorCode, errorMsg);
        }
    }

    /**
     * start to deal
     */
    public abstract void handle();

    /**
     * @param clazz         处理的handler类
     * @param params        传进来的参数
     * @param result        事件回调
     * @param containerType 容器类型
     * @param callback      方法结果回调
     * @param <T>           handler类型
     * @return 生成的handler，创建失败时为null
     */
    public static <T extends IMBridgeHandler> T createHandler(Class<T> clazz,
                                                              JSONObject params,
                                                              IProtoEventResult result,
                                                              String containerType,
                                                              IProtoMethodResult callback) {
        try {
            // newInstance needs an accessible no-argument constructor; an abstract class or a
            // missing constructor throws here and is caught below.
            T responseHandlerBase = clazz.newInstance();
            responseHandlerBase.setParams(params);
            responseHandlerBase.setResultCallback(callback);
            // Only register handlers use the event publisher and container type; for every other
            // handler the result and containerType arguments are ignored.
            if (responseHandlerBase instanceof RegisterEventHandler) {
                ((RegisterEventHandler)responseHandlerBase).setContainerPublisher(result);
                ((RegisterEventHandler)responseHandlerBase).setContainerType(containerType);
            }
            return  responseHandlerBase;
        } catch (Exception e) {
            BridgeLog.e(e);
        }
        // Reached only after a logged exception, so callers must check for null before calling
        // handle().
        return null;
    }
}
