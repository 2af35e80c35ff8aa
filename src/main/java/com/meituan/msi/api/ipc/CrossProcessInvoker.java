/*
 * Runs a RemoteMethod either in place, when the current process is the main process, or in another
 * process through IPCInvoke under the given key. The remote path sends the method's class name and
 * parameter as NamedValue JSON. RemoteCallHandler (sync) or RemoteInvocationHandler (async)
 * rebuilds the method by reflection on the other side and replies with ValueHolder JSON. In every
 * reply, enabled true means failure, getTimeout() carries the error code and name carries the
 * message. Async remote replies keep their value as a JsonElement until handleResult converts it
 * to the callback's declared type with the shared gson.
 */
package com.meituan.msi.api.ipc;

import android.text.TextUtils;

import com.android.meituan.multiprocess.IPCInvoke;
import com.android.meituan.multiprocess.exception.TypeTransferExecption;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.bean.EmptyParam;
import com.meituan.msi.bean.NamedValue;
import com.meituan.msi.bean.ValueHolder;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.JsonUtil;
import com.sankuai.common.utils.ProcessUtils;

public final class CrossProcessInvoker {
    static {
        Paladin.record(-8260834486311046888L);
    }

    /**
     * serializeNulls makes null fields appear in output; handleResult uses this instance to
     * convert replies to the callback's type.
     */
    public static final Gson gson = new GsonBuilder().serializeNulls()
            .create();

    /**
     * 同步调用方式
     */
    private static ValueHolder invokeSync(String key, RemoteMethod remoteMethod) {
        // This instance is created only so its class can tell the IPC framework which sync invoker
        // to instantiate in the receiving process.
        final RemoteCallHandler callbackHandler = new RemoteCallHandler();
        final NamedValue namedValues = new NamedValue<>();
        final Object arg = remoteMethod.getParam();
        // An EmptyParam argument is not sent, so handle receives null for methods without a real
        // parameter.
        if (!(arg instanceof EmptyParam)) {
            namedValues.value = arg;
        }
        // In the main process handle gets the original argument object, with no JSON round trip.
        if (ProcessUtils.isMainProcess(MsiEnvironment.getContext())) {
            // 主进程内直接执行
            return remoteMethod.handle(namedValues.value);
        } else {
            // The receiver calls Class.forName and newInstance on this name, so the implementation
            // needs a public no-arg constructor.
            namedValues.name = remoteMethod.getClass().getName();
            String remoteResult = "";
            try {
                remoteResult = (String) IPCInvoke.invokeSync(key, JsonUtil.toJson(namedValues), callbackHandler.getClass());
            } catch (TypeTransferExecption e) {
                e.printStackTrace();
            }
            // If the transfer throws, remoteResult is still the empty string when it is parsed
            // here.
            return JsonUtil.fromJson(remoteResult, ValueHolder.class);
        }
    }


    /**
     * Runs in the calling process when the async remote reply arrives and routes it to the
     * ResultCallback.
     */
    public static final class ResultListener implements com.android.meituan.multiprocess.invoker.IPCCallback {
        final ResultCallback callback;

        public ResultListener(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onCallback(Object data) throws TypeTransferExecption {
            String remoteResult = (String) data;
            // ResponseType keeps value as a raw JsonElement so it can later be decoded into
            // callback.getType().
            final ValueHolder<JsonElement> resultValues = JsonUtil.fromJson(remoteResult, new ResponseType(this).getType());
            MsiLogger.log("异步进程执行:" + (resultValues.enabled ? "onFail" : "onSuccess"));
            // A reply with enabled true carries the error code in getTimeout() and the message in
            // name, so onError receives them unchanged.
            if (resultValues.enabled) {
                callback.onError(resultValues.getTimeout(), resultValues.name);
            } else {
                handleResult(resultValues, callback);
            }
        }
    }

    public static void invokeAsync(String key, RemoteMethod remoteMethod, ResultCallback callback) {
        try {
            final NamedValue namedValues = new NamedValue<>();
            final Object arg = remoteMethod.getParam();
            if (!(arg instanceof EmptyParam)) {
                namedValues.value = arg;
            }
            // The name is set even on the main-process path, where it goes unused because handle
            // is called directly.
            namedValues.name = remoteMethod.getClass().getName();
            if (ProcessUtils.isMainProcess(MsiEnvironment.getContext())) {
                // 主进程内直接执行
                final ValueHolder resultValues = remoteMethod.handle(namedValues.value);
                if (resultValues.enabled) {
                    callback.onError(resultValues.getTimeout(), resultValues.name);
                } else {
                    // On this path the value goes to onSuccess as handle returned it, without the
                    // Gson conversion handleResult applies.
                    callback.onSuccess(resultValues.value);
                }
            } else {
                final RemoteInvocationHandler callbackHandler = new RemoteInvocationHandler();
                IPCInvoke.invokeAsync(key, JsonUtil.toJson(namedValues), callbackHandler.getClass(), new ResultListener(callback));
            }
        } catch (TypeTransferExecption e) {
            e.printStackTrace();
            MsiLogger.log("跨进程框架执行异常:" + (TextUtils.isEmpty(e.getMessage()) ? "" : e.getMessage()));
            // Any framework transfer error is reported as code 500 with the exception message,
            // which may be null.
            callback.onError(500, e.getMessage());
        }
    }


    /**
     * The value must be a JsonElement. A null value becomes error 500. Otherwise gson decodes it
     * into callback.getType(), and any decoding exception also becomes error 500 with its message.
     */
    public static void handleResult(ValueHolder resultValues, ResultCallback callback) {
        JsonElement realResult = (JsonElement) resultValues.value;
        if (realResult == null) {
            callback.onError(500, "realResult is null");
        } else {
            try {
                callback.onSuccess(gson.fromJson(realResult, callback.getType()));
            } catch (Exception e) {
                callback.onError(500, e.getMessage());
            }
        }
    }

    /**
     * Subclassing TypeToken captures the generic type ValueHolder<JsonElement>, which a plain
     * Class object cannot express.
     */
    public static final class ResponseType
            extends TypeToken<ValueHolder<JsonElement>> {

        final ResultListener outer;

        public ResponseType(ResultListener outer) {
            super();
            this.outer = outer;
        }
    }
}
