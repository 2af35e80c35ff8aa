/*
 * Hosts a RecceRootView for a RecceRootView2 from the container core bindings and ties its run to
 * window attachment. bind either reuses an existing RecceRootView child or builds a new one. A new
 * root uses a RecceContext wired with a listener, an exception handler, a logger and, when
 * available, an offline loader, and the core view is linked to it through RootViewBridge.
 * Attaching fires the pending onLoadUrl once and starts the Recce application, while detaching
 * unmounts it and drops the reference.
 */
package com.meituan.android.mtb.container.uniffi;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.android.mtb.container.activity.ActivityHost;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.context.RecceContextBuilder;
import com.meituan.android.recce.context.ThreadedContextFactory;
import com.meituan.android.recce.views.base.root.RecceRootView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import uniffi.mtb_container_recce_core.RecceRootView2;

public class MTBContainerRecceRootView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only when bind builds a new root, and consumed and cleared on the next attach.
     */
    public RecceEventListenerImpl controller;
    /**
     * Null after a detach until bind runs again, and attaching starts the application only while
     * this is set.
     */
    public RecceRootView rootView;

    static {
        Paladin.record(7591670889911002105L);
    }

    public MTBContainerRecceRootView(@NonNull Context context) {
        super(context);
    }

    public MTBContainerRecceRootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MTBContainerRecceRootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private MTBContainerRecceRootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void bind(ActivityHost host, RecceRootView2 recceView) {
        Object[] objArr = {host, recceView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "53ba340da2ff429d155161bb7bafa16d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "53ba340da2ff429d155161bb7bafa16d");
        } else if (getChildCount() <= 0 || !(getChildAt(0) instanceof RecceRootView)) {
            Activity activity = host.getActivity();
            String bnURL = recceView.getCompat().getUrl();
            RecceEventListenerImpl container = new RecceEventListenerImpl(recceView);
            this.controller = container;
            // The context takes the activity, the URL from the core view's compat data and a fixed
            // name string.
            RecceContextBuilder builder = new RecceContextBuilder(activity, bnURL, "mtb_container");
            RecceContextBuilder recceContextBuilder = builder;
            recceContextBuilder.callback = container;
            recceContextBuilder.exceptionHandler = new ExceptionHandlerImpl(recceView);
            recceContextBuilder.logger = new RecceLoggerImpl(recceView);
            OfflineLoaderImpl loader = new OfflineLoaderImpl(recceView);
            // The offline loader is set only when the core view supplies a resource provider.
            // Otherwise the builder's offlineLoader field is left untouched.
            if (loader.resourceProvider != null) {
                recceContextBuilder.offlineLoader = loader;
            }
            RecceContext3 context = recceContextBuilder.build();
            RecceRootView root = new RecceRootView(context);
            this.rootView = root;
            // The core view's events are routed to the new root through RootViewBridge before the
            // root is added.
            recceView.setEventListener(new RootViewBridge(root));
            addView(this.rootView);
        } else {
            // Reuse the root view that is already attached
            this.rootView = (RecceRootView) getChildAt(0);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener receives onLoadUrl only on the first attach after a fresh mount.
        // controller is then cleared, so later attaches do not repeat the call.
        if (this.controller != null) {
            if (this.controller.listener != null) {
                this.controller.listener.onLoadUrl();
            }
            this.controller = null;
        }
        if (this.rootView != null) {
            // The application starts on every attach while rootView is set, including after bind
            // has reused an existing child.
            this.rootView.startRecceApplication(new ThreadedContextFactory());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.rootView != null) {
            // Unmounting here pairs with the start in onAttachedToWindow.
            this.rootView.unmountRecceApplication();
        }
        // Dropped so that a later attach does not restart an unmounted root. The child view stays
        // added, so the reuse branch in bind can pick it up again.
        this.rootView = null;
    }
}
