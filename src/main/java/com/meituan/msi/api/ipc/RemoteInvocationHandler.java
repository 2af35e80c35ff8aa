/*
 * Handles an asynchronous IPC call in the receiving process. It decodes the NamedValue JSON,
 * instantiates the named RemoteMethod by reflection, runs handle, and sends the ValueHolder back
 * as JSON through IPCCallback.onCallback. If the class cannot be found or instantiated, it instead
 * sends a ValueHolder with enabled true, which ResultListener in the caller turns into onError. If
 * onCallback itself fails with TypeTransferExecption, the failure is only logged. invokeRemote
 * performs the same steps on a string that has already been cast.
 */
package com.meituan.msi.api.ipc;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.android.meituan.multiprocess.exception.TypeTransferExecption;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.NamedValue;
import com.meituan.msi.bean.ValueHolder;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.JsonUtil;

public final class RemoteInvocationHandler implements com.android.meituan.multiprocess.invoker.IPCAsyncInvoker {
    static {
        Paladin.record(-7598442580959145654L);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public final void invoke(Object from, com.android.meituan.multiprocess.invoker.IPCCallback callback) {
        // from is the NamedValue JSON string that CrossProcessInvoker.invokeAsync sent.
        final String fromRemote = (String) from;
        try {
            NamedValue methodFromRemote = JsonUtil.fromJson(fromRemote, NamedValue.class);
            // 根据被调用过来的method名称找到Method实现，回调给调用者
            Class<?> clazz = Class.forName(methodFromRemote.name);
            RemoteMethod method = (RemoteMethod) clazz.newInstance();
            ValueHolder realResult = method.handle(methodFromRemote.value);
            // Success and failure both travel inside the serialized ValueHolder, and the caller
            // reads its enabled flag to choose the path.
            callback.onCallback(JsonUtil.toJson(realResult));
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | TypeTransferExecption exception) {
            // A TypeTransferExecption here was thrown by onCallback itself, so no second reply is
            // attempted through the same callback.
            if (!(exception instanceof TypeTransferExecption)) {
                ValueHolder realResult = new ValueHolder<>();
                // enabled true is the failure marker the caller checks before reading the value.
                realResult.enabled = true;
                try {
                    callback.onCallback(JsonUtil.toJson(realResult));
                } catch (TypeTransferExecption e) {
                    e.printStackTrace();
                }
            }
            MsiLogger.log("failed to invoke in remote process: " + exception.getMessage());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void invokeRemote(String fromRemote, com.android.meituan.multiprocess.invoker.IPCCallback callback) {
        try {
            NamedValue methodFromRemote = JsonUtil.fromJson(fromRemote, NamedValue.class);
            // 根据被调用过来的method名称找到Method实现，回调给调用者
            Class<?> clazz = Class.forName(methodFromRemote.name);
            RemoteMethod method = (RemoteMethod) clazz.newInstance();
            ValueHolder realResult = method.handle(methodFromRemote.value);
            callback.onCallback(JsonUtil.toJson(realResult));
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | TypeTransferExecption exception) {
            if (!(exception instanceof TypeTransferExecption)) {
                ValueHolder realResult = new ValueHolder<>();
                realResult.enabled = true;
                // If sending the failure reply also fails, the error is printed and the caller
                // gets no reply.
                try {
                    callback.onCallback(JsonUtil.toJson(realResult));
                } catch (TypeTransferExecption e) {
                    e.printStackTrace();
                }
            }
            MsiLogger.log("failed to invoke in remote process: " + exception.getMessage());
        }
    }
}
