// Stand-in for the multi-process IPC library (com.android.meituan.multiprocess); this build runs one process, so a cross-process call runs in this process.
package com.android.meituan.multiprocess;

import android.os.Parcelable;

import com.android.meituan.multiprocess.exception.TypeTransferExecption;
import com.android.meituan.multiprocess.invoker.IPCAsyncInvoker;
import com.android.meituan.multiprocess.invoker.IPCCallback;
import com.android.meituan.multiprocess.invoker.IPCSyncInvoker;

import java.io.Serializable;

/**
 * Runs an invoker "in the process named by process". Every process name resolves to this process:
 * the invoker class is created here, as the target process would create it, and the data passed
 * must be of a type that could cross a process boundary.
 */
public final class IPCInvoke {

    private IPCInvoke() {
    }

    public static Object invokeSync(String process, Object data, Class<? extends IPCSyncInvoker> invokerClass)
            throws TypeTransferExecption {
        checkTransferable(data);
        Object result = newInstance(invokerClass).invoke(data);
        checkTransferable(result);
        return result;
    }

    /**
     * The invoker runs on the IPC thread pool; its reply reaches callback on that thread.
     */
    public static void invokeAsync(String process, Object data, Class<? extends IPCAsyncInvoker> invokerClass,
            final IPCCallback callback) throws TypeTransferExecption {
        checkTransferable(data);
        final IPCAsyncInvoker invoker = newInstance(invokerClass);
        final Object request = data;
        IpcExecutor.execute(new Runnable() {
            @Override
            public void run() {
                invoker.invoke(request, new IPCCallback() {
                    @Override
                    public void onCallback(Object reply) throws TypeTransferExecption {
                        checkTransferable(reply);
                        if (callback != null) {
                            callback.onCallback(reply);
                        }
                    }
                });
            }
        });
    }

    private static <T> T newInstance(Class<T> invokerClass) throws TypeTransferExecption {
        try {
            return invokerClass.newInstance();
        } catch (InstantiationException | IllegalAccessException | RuntimeException e) {
            throw new TypeTransferExecption("cannot create invoker " + invokerClass, e);
        }
    }

    private static void checkTransferable(Object value) throws TypeTransferExecption {
        if (value != null && !(value instanceof Parcelable) && !(value instanceof Serializable)) {
            throw new TypeTransferExecption("type cannot cross processes: " + value.getClass().getName());
        }
    }
}
