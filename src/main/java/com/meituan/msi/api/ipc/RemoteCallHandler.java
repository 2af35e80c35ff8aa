/*
 * Handles a synchronous IPC call in the receiving process. It decodes the NamedValue JSON,
 * instantiates the RemoteMethod named by the sender by reflection, and runs handle on the decoded
 * value. The ValueHolder result goes back as a JSON string.
 */
package com.meituan.msi.api.ipc;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.NamedValue;
import com.meituan.msi.bean.ValueHolder;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.JsonUtil;

public final class RemoteCallHandler implements com.android.meituan.multiprocess.invoker.IPCSyncInvoker {
    static {
        Paladin.record(7315390897332193443L);
    }

    @Override
    public final Object invoke(Object methodFromRemote) {
        return invokeTarget((String) methodFromRemote);
    }

    private String invokeTarget(String fromRemote) {
        NamedValue methodFromRemote = JsonUtil.fromJson(fromRemote, NamedValue.class);
        // 根据被调用过来的method名称找到Method实现，回调给调用者
        try {
            // name is the sender's getClass().getName() value, so the class must exist in this
            // process too.
            Class<?> clazz = Class.forName(methodFromRemote.name);
            RemoteMethod method = (RemoteMethod) clazz.newInstance();
            // The argument here has been through a JSON round trip, so it is whatever JsonUtil
            // decoded rather than the sender's original object.
            ValueHolder realResult = method.handle(methodFromRemote.value);
            return JsonUtil.toJson(realResult);
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException exception) {
            exception.printStackTrace();
            MsiLogger.log("failed to invoke in remote process: " + exception.getMessage());
            // On failure it returns a ValueHolder with enabled set, like the async handler.
            ValueHolder failure = new ValueHolder<>();
            failure.enabled = true;
            return JsonUtil.toJson(failure);
        }
    }
}
