/*
 * Routes calls from a page to native modules by module name and method name. The constructor wraps
 * the page context, labels a metric monitor from the mini-app environment, registers a lifecycle
 * listener, and creates the full module set. invoke copies a module into the in-use map on its
 * first call, wraps the params and callback into a FunctionTask, and runs it either on the UI
 * thread or on the calling thread. The in-use map is shared with the lifecycle listener and is
 * also what onActivityResult forwards to, so only modules already invoked see results.
 */
package com.meituan.doraemon.api.basic;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.meituan.doraemon.api.DefaultModulesFactory;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.monitor.MCAPICallMetricMonitor;
import com.meituan.doraemon.api.task.FunctionTask;
import com.meituan.doraemon.api.thread.MCThreadUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseMethodManager {

    protected Map<String, MCBaseModule> modulesMap; // 模块工厂管理的全量modules
    /**
     * Filled lazily by invoke. The same map instance is passed to MCLifecycleListener, so it must
     * be mutated in place and never replaced.
     */
    protected Map<String, MCBaseModule> modulesMapInUse; // 当前页面使用的modules

    protected MCContext mcContext;

    private WeakReference<Activity> bindActivity; // 以弱引用持有所在页面的Activity

    private MCAPICallMetricMonitor mcAPICallMetricMonitor;

    @UiThread
    public BaseMethodManager(IMCContext context) {
        // Created before the null-context return, so this map is never null.
        modulesMapInUse = new HashMap<>();

        if (null == context) {
            // With no context, mcContext, the monitor, bindActivity and modulesMap all stay null.
            return;
        }

        mcContext = new MCContext(context);

        Activity activity = context.getActivity();
        mcAPICallMetricMonitor = new MCAPICallMetricMonitor();
        MiniAppEnviroment env = mcContext.getMiniAppEvn();
        if (env != null) {
            mcAPICallMetricMonitor.setBiz(env.getBiz());
            mcAPICallMetricMonitor.setMiniAppId(env.getMiniAppId());
            mcAPICallMetricMonitor.setMiniAppVersion(env.getMiniAppVersion());
            mcAPICallMetricMonitor.setType(env.getEngineType());
        }

        if (null != activity) {
            bindActivity = new WeakReference<>(activity);

            // Registered on the Application, so the listener receives lifecycle events for every
            // activity and holds the same in-use map and monitor.
            activity.getApplication().registerActivityLifecycleCallbacks(new MCLifecycleListener(mcContext, modulesMapInUse, mcAPICallMetricMonitor));
        }

        modulesMap = new DefaultModulesFactory().createModules(mcContext);
    }

    /**
     * 方法调用分发
     *
     * @param moduleName     模块名称
     * @param methodName     方法名称
     * @param methodParams   方法参数
     * @param methodCallback 方法回调
     */
    public void invoke(@NonNull final String moduleName, @NonNull final String methodName,
                       final JSONObject methodParams, @NonNull final IMCMethodInvokeCallback methodCallback) {
        // A destroyed or finishing page fails with 3200 before any module is touched. If the weak
        // reference has been cleared, the call goes ahead.
        if (bindActivity != null && bindActivity.get() != null && (bindActivity.get().isDestroyed() || bindActivity.get().isFinishing())
                && methodCallback != null) {
            //activity is not available
            methodCallback.fail(3200, ErrorCodeMsg.getMsg(3200));
            return;
        }

        // Lazy promotion: a module joins the in-use map only when it is first called.
        if (!modulesMapInUse.containsKey(moduleName) && modulesMap.containsKey(moduleName)) {
            modulesMapInUse.put(moduleName, modulesMap.get(moduleName));
        }
        MCBaseModule module = modulesMapInUse.get(moduleName);
        if (module == null || methodName == null) {
            // The caller sees 3100, while the monitor records the call as failed with 1001.
            methodCallback.fail(3100, "methodName不正确");
            MCLog.codeLog("MCMethodManager", methodName + " 对应的module不存在！！");

            mcAPICallMetricMonitor.nativeAPICallInvokeEnd(methodName, false,
                ProxyModuleResultCallback.buildMsg(1001, methodName + ErrorCodeMsg.getMsg(1001)));
        } else {
            final FunctionTask functionTask = new FunctionTask();
            functionTask.baseModule = module;
            // Wrapped so modules read arguments through the argument-map interface; null params
            // stay null.
            functionTask.params = (methodParams == null) ? null : new JSONObjectWrapper(methodParams);
            functionTask.callback = new ProxyModuleResultCallback(methodName, new IModuleResultCallback() {

                // Later success or fail calls are dropped; for example, a module calling fail
                // after success reaches methodCallback only once.
                private boolean invoked; // 确保callback只进行一次回调。

                @Override
                public void success(@Nullable IModuleMethodArgumentMap result) {
                    if (!invoked && methodCallback != null) {
                        methodCallback.success(result != null ? result.toJSONObject() : null);
                    }
                    invoked = true;
                }

                @Override
                public void fail(int errorCode, String msg) {
                    if (!invoked && methodCallback != null) {
                        methodCallback.fail(errorCode, msg);
                    }
                    invoked = true;
                }
            }, mcAPICallMetricMonitor);
            functionTask.methodKey = methodName;
            // 调度模式为1时在UI线程执行
            if (module.getScheduleMode() == 1) {
                MCThreadUtil.executeOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        functionTask.run();
                    }
                });
            } else {
                // Any other schedule mode runs the task synchronously on the calling thread before
                // invoke returns.
                functionTask.run();
            }
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (modulesMapInUse == null) {
            return;
        }
        // Only modules already invoked on this page receive the result.
        for (MCBaseModule module : modulesMapInUse.values()) {
            module.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public MCAPICallMetricMonitor getAPICallMetricMonitor() {
        return mcAPICallMetricMonitor;
    }
}
