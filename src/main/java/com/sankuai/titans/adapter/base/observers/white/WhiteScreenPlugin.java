/*
 * Registers as a Titans plugin that wires one WhiteScreenCheckerDelegate into the container and
 * web-page lifecycles. On container creation it prepares the config, forcing detection on in debug
 * builds. Only if detection is on does it build the checker with a TitansCheckerStrategyImpl and
 * subscribe to scroll events. The other container events and the web-page hooks forward to the
 * delegate, which ignores them until its checker exists. The web-page hooks are handed out only
 * when the delegate's switch is already on at the time getWebPageLifeCycle is called.
 */
package com.sankuai.titans.adapter.base.observers.white;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.adapter.base.white.CheckerStrategy;
import com.sankuai.titans.adapter.base.white.ILogger;
import com.sankuai.titans.protocol.context.ITitansContainerContext;
import com.sankuai.titans.protocol.context.ITitansContext;
import com.sankuai.titans.protocol.context.ITitansWebPageContext;
import com.sankuai.titans.protocol.lifecycle.ContainerLifeCycleAdapter;
import com.sankuai.titans.protocol.lifecycle.IContainerLifeCycle;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.IWebPageLifeCycle;
import com.sankuai.titans.protocol.lifecycle.WebOverrideUrlLoadingParam;
import com.sankuai.titans.protocol.lifecycle.WebPageLifeCycleAdapter;
import com.sankuai.titans.protocol.lifecycle.WebUrlLoadParam;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;
import com.sankuai.titans.protocol.services.IServiceManager;
import com.sankuai.titans.protocol.utils.OnWebEventListener;
import com.sankuai.titans.protocol.utils.WebResourceError;

import java.lang.ref.WeakReference;

@TitansPlugin(
        name = "whiteScreenPlugin",
        version = "21.0.5",
        events = {
        })
public class WhiteScreenPlugin implements ITitansPlugin {

    static {
        Paladin.record(3388907293178127557L);
    }

    // One delegate per plugin instance; every lifecycle adapter below shares it, so its config and
    // checker state carry across container and page events.
    public WhiteScreenCheckerDelegate delegate = new WhiteScreenCheckerDelegate();

    @Override
    public void onTitansReady(ITitansContext titansContext) {
        // Starts the one-time Horn registration so that containers created later can see the
        // fetched values.
        WhiteScreenCheckerDelegate.onTitansReady();
    }

    @Override
    public IContainerLifeCycle getContainerLifeCycle() {
        return new ContainerLifeCycleAdapter() {
            @Override
            public void onContainerCreated(ITitansContainerContext containerContext) {
                boolean debug = containerContext.getTitansContext().getAppInfo().isDebugMode();
                // When detection is off no checker is built and no scroll listener is registered,
                // so the delegate's remaining hooks stay inert.
                if (!delegate.prepareConfig(debug)) {
                    return;
                }

                // Held weakly so the checker does not keep the activity reachable on its own.
                WeakReference<Activity> weakReference = new WeakReference<>(containerContext.getActivity());
                IServiceManager serviceManager = containerContext.getTitansContext().getServiceManager();
                // The provider builds a fresh strategy from the config, logger, start time and
                // activity that the delegate supplies.
                delegate.onContainerCreated(weakReference, serviceManager, new WhiteScreenCheckerDelegate.CheckerStrategyProvider() {
                    @Override
                    public CheckerStrategy get(WhiteScreenConfig config, ILogger logger, long startTimestamp, WeakReference<Activity> weakReference) {
                        return new TitansCheckerStrategyImpl(config, logger, startTimestamp, weakReference);
                    }
                });

                containerContext.registerWebEventListener(new OnWebEventListener() {
                    @Override
                    public void onWebViewScrollChanged(int dx, int dy, int sx, int sy) {
                        // Scroll deltas and offsets are dropped; the delegate only needs to know
                        // that a scroll happened.
                        delegate.onWebViewScrollChanged();
                    }
                });
            }

            @Override
            public void onContainerDestroy(ITitansContainerContext containerContext) {
                delegate.onContainerDestroy();
            }

            @Override
            public void onContainerPause(ITitansContainerContext containerContext) {
                // isFinishing tells the delegate whether to cancel the check or just pause it.
                delegate.onContainerPause(containerContext.getActivity().isFinishing());
            }

            @Override
            public void onContainerResume(ITitansContainerContext containerContext) {
                delegate.onContainerResume();
            }
        };
    }

    @Override
    public IWebPageLifeCycle getWebPageLifeCycle() {
        // Depends on the config prepared in onContainerCreated: before that runs, or with
        // detection off, no page hooks are returned.
        if (!delegate.getSwitch()) {
            return null;
        }

        return new WebPageLifeCycleAdapter() {
            @Override
            public boolean onWebUrlLoad(ITitansWebPageContext titansWebPageContext, WebUrlLoadParam urlLoadParam) {
                // When the load parameter's URL is null or empty, the page's current URL is passed
                // instead.
                delegate.onWebUrlLoad(TextUtils.isEmpty(urlLoadParam.getUrl()) ? titansWebPageContext.getUrl() : urlLoadParam.getUrl());
                return false;
            }

            @Override
            public boolean onWebOverrideUrlLoading(ITitansWebPageContext titansWebPageContext, WebOverrideUrlLoadingParam webOverrideUrlLoadingParam) {
                delegate.onWebOverrideUrlLoading(TextUtils.isEmpty(webOverrideUrlLoadingParam.getUrl()) ? titansWebPageContext.getUrl() : webOverrideUrlLoadingParam.getUrl());
                return false;
            }

            @Override
            public void onWebReceivedError(ITitansWebPageContext titansWebPageContext, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                delegate.onWebReceivedError();
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onWebReceivedHttpError(ITitansWebPageContext titansWebPageContext, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                // Passes the request so the delegate can skip failures that are not for the main
                // frame.
                delegate.onWebReceivedHttpError(webResourceRequest);
            }

            @Override
            public boolean onConsoleMessage(ITitansWebPageContext titansWebPageContext, ConsoleMessage consoleMessage) {
                delegate.onConsoleMessage(consoleMessage);
                return false;
            }
        };
    }

    @Nullable
    @Override
    public View getDebugItem(Activity activity) {
        // No debug view is offered for this plugin.
        return null;
    }
}
