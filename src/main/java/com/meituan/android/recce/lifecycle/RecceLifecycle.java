/*
 * Forwards one container's lifecycle events to the plugins registered under its container name,
 * and some of them also to an event listener and a render callback held by the context. Most
 * public dispatch methods first offer the call to the patch redirect, and do nothing more if a
 * patch takes it. Otherwise they post a private notify method to the UI thread, which walks
 * pluginList in list order and calls the matching plugin hook with the shared context. Listener
 * and render-callback calls are made directly on the calling thread, not through that post. The
 * plugin list, listener and context are all fixed at construction.
 */
package com.meituan.android.recce.lifecycle;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.RecceEventListener;
import com.meituan.android.recce.RecceExtendedEventListener;
import com.meituan.android.recce.plugin.ReccePlugin;
import com.meituan.android.recce.plugin.ReccePluginManager;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.meituan.android.recce.views.base.root.RecceRootView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class RecceLifecycle {
    // Hot-patch hook; when a patch supports a method, the call is redirected to it.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Handed unchanged to every plugin hook except onRootViewInit. Only dispatchRenderFinished
     * null-checks it, because it reads renderCallback from it.
     */
    public RecceContext3 context;
    /**
     * Optional: every use is null-checked. A listener that also implements
     * RecceExtendedEventListener receives log levels in dispatchResourceReady.
     */
    public RecceEventListener callback;
    /**
     * Set once in the constructor and never replaced or cleared. Its order is the order in which
     * plugins are called, and each notify method treats null as "no plugins".
     */
    public List<ReccePlugin> pluginList;

    static {
        Paladin.record(6411114842787990158L);
    }

    /**
     * If a patch takes the constructor, all three fields stay null. Every later notify then finds
     * no plugins, and every listener call is skipped.
     */
    public RecceLifecycle(RecceContext3 context, RecceEventListener callback, String containerName) {
        Object[] args = {context, callback, containerName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fcb0942206a01da7faf22636b49fca2b",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "fcb0942206a01da7faf22636b49fca2b");
            return;
        }
        // The plugin list is looked up once, by containerName. Plugins the manager registers for
        // that name afterwards will not receive this instance's events.
        pluginList = ReccePluginManager.getInstance().getPluginsForContainer(containerName);
        this.callback = callback;
        this.context = context;
    }

    /**
     * Posts straight to the UI thread without consulting the patch redirect first. The notify
     * method it posts still checks the redirect when it runs.
     */
    public void dispatchRootViewInit(RecceRootView rootView) {
        ThreadUtils2.runOnUiThread(() -> RecceLifecycle.this.notifyRootViewInit(rootView));
    }

    /**
     * Runs on the UI thread. As in every notify method, the patch check happens when the posted
     * task executes, not when the event was dispatched.
     */
    private void notifyRootViewInit(RecceRootView rootView) {
        Object[] args = {rootView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f2e1c8c1ae54da795340045ba15a1a19",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f2e1c8c1ae54da795340045ba15a1a19");
            return;
        }
        if (pluginList != null) {
            for (ReccePlugin plugin : pluginList) {
                // Only this hook receives the root view alone, without the context.
                plugin.onRootViewInit(rootView);
            }
        }
    }

    public void dispatchLoadUrl(String url) {
        Object[] args = {url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "55a45a49f430ee5d149781547dc7afb3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "55a45a49f430ee5d149781547dc7afb3");
            return;
        }
        // The url is captured by the lambda, so plugins see the value passed at dispatch time even
        // though they run later on the UI thread.
        ThreadUtils2.runOnUiThread(() -> RecceLifecycle.this.notifyLoadUrl(url));
    }

    private void notifyLoadUrl(String url) {
        Object[] args = {url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5e1fe6eec1553c1f3a2fd0325e91dadc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5e1fe6eec1553c1f3a2fd0325e91dadc");
            return;
        }
        if (pluginList != null) {
            for (ReccePlugin plugin : pluginList) {
                // Each plugin receives the same context and url. A plugin that throws stops the
                // loop, and the remaining plugins miss the event.
                plugin.onLoadUrl(context, url);
            }
        }
    }

    public void dispatchSoReady() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fb595eaade2590cf13d3f8872bd3d951",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "fb595eaade2590cf13d3f8872bd3d951");
            return;
        }
        // No listener call accompanies this event; only plugins hear of it.
        ThreadUtils2.runOnUiThread(() -> RecceLifecycle.this.notifySoReady());
    }

    private void notifySoReady() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "153853f0758773c56dba12ec9289bbcf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "153853f0758773c56dba12ec9289bbcf");
            return;
        }
        if (pluginList != null) {
            for (ReccePlugin plugin : pluginList) {
                plugin.onSoReady(context);
            }
        }
    }

    /**
     * Plugins receive only the asset name and path. The level goes only to an extended listener;
     * for example, with a plain listener and logLevel 3, the call becomes onMessage(assetNanme,
     * path) and the 3 is dropped.
     */
    public void dispatchResourceReady(String assetNanme, String path, @Nullable int logLevel) {
        // The int is boxed because the patch proxy takes its arguments as an Object array.
        Object[] args = {assetNanme, path, new Integer(logLevel)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "00e4d8a42c513930e9e25f52d58aeeb7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "00e4d8a42c513930e9e25f52d58aeeb7");
            return;
        }
        // The plugin notification is posted before the listener is called. The listener call
        // itself runs here, on the caller's thread.
        ThreadUtils2.runOnUiThread(() -> RecceLifecycle.this.notifyResourceReady(assetNanme, path));
        if (callback != null) {
            // An instanceof check chooses the richer callback when the listener supports it, so
            // plain listeners keep working without the level parameter.
            if (callback instanceof RecceExtendedEventListener) {
                ((RecceExtendedEventListener) callback).onMessageWithLevel(assetNanme, path, logLevel);
            } else {
                callback.onMessage(assetNanme, path);
            }
        }
    }

    private void notifyResourceReady(String assetNanme, String path) {
        Object[] args = {assetNanme, path};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2fb8b5e74706350495f24c42d9f7dbf1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2fb8b5e74706350495f24c42d9f7dbf1");
            return;
        }
        if (pluginList != null) {
            for (ReccePlugin plugin : pluginList) {
                // The context is passed alongside the asset name and path, so each plugin can tell
                // which container the resource belongs to.
                plugin.onResourceReady(context, assetNanme, path);
            }
        }
    }

    public void dispatchBundleInitFinished() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b2ade265a29932616383968bb1cad4e0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b2ade265a29932616383968bb1cad4e0");
            return;
        }
        // Like dispatchSoReady, this reaches plugins only and never touches the listener.
        ThreadUtils2.runOnUiThread(() -> RecceLifecycle.this.notifyBundleInitFinished());
    }

    private void notifyBundleInitFinished() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0fa5f9b191bb3a110ce81a6710e1c550",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0fa5f9b191bb3a110ce81a6710e1c550");
            return;
        }
        if (pluginList != null) {
            for (ReccePlugin plugin : pluginList) {
                plugin.onBundleInitFinished(context);
            }
        }
    }

    public void dispatchBundleMainFinished() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "351924be550c136cf68864d9b6d3db2b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "351924be550c136cf68864d9b6d3db2b");
            return;
        }
        // Plugins are notified on the UI thread, while onStart is called synchronously afterwards
        // on the calling thread.
        ThreadUtils2.runOnUiThread(() -> RecceLifecycle.this.notifyBundleMainFinished());
        if (callback != null) {
            callback.onStart();
        }
    }

    private void notifyBundleMainFinished() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a073adc01b9d8f2c72d044f11bf9004f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a073adc01b9d8f2c72d044f11bf9004f");
            return;
        }
        if (pluginList != null) {
            for (ReccePlugin plugin : pluginList) {
                plugin.onBundleMainFinished(context);
            }
        }
    }

    /**
     * One event reaches three receivers: plugins (posted to the UI thread), then the listener's
     * onError with the same path, then the context's renderCallback. The last two run on the
     * calling thread, in that order.
     */
    public void dispatchRenderFinished(String path) {
        Object[] args = {path};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "08cd08d4780e08565e9c19f34dbd8e40",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "08cd08d4780e08565e9c19f34dbd8e40");
            return;
        }
        ThreadUtils2.runOnUiThread(() -> RecceLifecycle.this.notifyRenderFinished(path));
        if (callback != null) {
            callback.onError(path);
        }
        // Both the context and its renderCallback may be null here; either being null simply skips
        // the render callback.
        if (context != null && context.renderCallback != null) {
            context.renderCallback.onRenderFinished(path);
        }
    }

    private void notifyRenderFinished(String path) {
        Object[] args = {path};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0712084097bdcfdc7eae4071b2fbfd1a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0712084097bdcfdc7eae4071b2fbfd1a");
            return;
        }
        if (pluginList != null) {
            for (ReccePlugin plugin : pluginList) {
                // Plugins receive the path here as well, matching what the listener and the render
                // callback get.
                plugin.onRenderFinished(context, path);
            }
        }
    }

    public void dispatchPageShow() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f45050aad4dcdbb20c636773519561aa",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f45050aad4dcdbb20c636773519561aa");
            return;
        }
        // The plugins receive no listener counterpart for this event.
        ThreadUtils2.runOnUiThread(() -> notifyPageShow());
    }

    private void notifyPageShow() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "267aed7a07e38844a534d8e41eaaca56",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "267aed7a07e38844a534d8e41eaaca56");
            return;
        }
        if (pluginList != null) {
            for (ReccePlugin plugin : pluginList) {
                plugin.onPageShow(context);
            }
        }
    }

    /**
     * Like dispatchRootViewInit, posts without a patch check of its own.
     */
    public void dispatchDestroy() {
        ThreadUtils2.runOnUiThread(() -> RecceLifecycle.this.notifyDestroy());
    }

    private void notifyDestroy() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f13f5060981c13982d2355a908a6b94b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f13f5060981c13982d2355a908a6b94b");
            return;
        }
        // The list is not cleared after destroy, so events dispatched later on this instance still
        // reach the same plugins.
        if (pluginList != null) {
            for (ReccePlugin plugin : pluginList) {
                plugin.onDestroy(context);
            }
        }
    }
}
