package com.meituan.msc.modules.api.msi;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;

import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.api.ApiCallback;
import com.meituan.msi.bean.ApiRequest3;
import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.ContainerInfo;
import com.meituan.msi.bean.EventType;
import com.meituan.msi.context.ActivityContext;
import com.meituan.msi.context.ActivityResultCallback;
import com.meituan.msi.dispather.EventDispatcher;

/**
 * Runs the MSI API calls of a runtime's pages: the calls come in as request JSON and go through one
 * ApiPortal built for the runtime (container "msc", the app's id).
 */
public class MsiApisManager extends ModuleBase {

    public volatile ApiPortal apiPortal;

    @Override
    public void attachRuntime(EngineContext runtime) {
        super.attachRuntime(runtime);
        apiPortal = buildApiPortal(runtime);
    }

    private ApiPortal buildApiPortal(final EngineContext runtime) {
        ApiPortal.Builder builder = new ApiPortal.Builder();
        builder.setContainerProvider(() -> {
            ContainerInfo info = new ContainerInfo(ContainerInfo.MSC, null, null);
            info.appId = runtime == null ? null : runtime.getAppId();
            return info;
        });
        builder.setActivityContext(new ActivityContext() {
            @Override
            public Lifecycle.State getLifecycleState() {
                return null;
            }

            @Override
            public void startActivityForResult(int requestCode, Intent intent, ActivityResultCallback callback) {
            }

            @Override
            public Activity getActivity() {
                return null;
            }

            @Override
            public Context getContext() {
                return MSCEnvHelper.getContext();
            }
        });
        // Events MSI sends to the pages have no page layer to reach here.
        builder.eventDispatcher = new EventDispatcher() {
            @Override
            public void dispatchInner(String eventName, String data) {
            }

            @Override
            public void dispatch(EventType eventType, String eventName, String eventJson, BroadcastEvent event) {
            }
        };
        return builder.build();
    }

    private ApiPortal portal() {
        ApiPortal portal = apiPortal;
        if (portal == null) {
            synchronized (this) {
                if (apiPortal == null) {
                    apiPortal = buildApiPortal(getRuntime());
                }
                portal = apiPortal;
            }
        }
        return portal;
    }

    /**
     * Runs the call and returns its answer as JSON.
     */
    public String invokeSync(String requestJson) {
        ApiRequest3.Builder requestBuilder = new ApiRequest3.Builder().setTimestamp(System.currentTimeMillis());
        requestBuilder.requestData = requestJson;
        return portal().syncInvoke(requestBuilder.build());
    }

    /**
     * Starts the call; its answer goes to callback. Returns null: there is no answer yet.
     */
    public String invokeAsync(String requestJson, ApiCallback callback) {
        ApiRequest3.Builder requestBuilder = new ApiRequest3.Builder().setTimestamp(System.currentTimeMillis());
        requestBuilder.requestData = requestJson;
        portal().asyncInvoke(requestBuilder.build(), callback);
        return null;
    }
}
