/*
 * Passes a page jump request to a static, ordered list of JumpConsumer handlers until one accepts
 * it, and reports CODE_FAILURE through the callback when none does. The list is filled during
 * class initialization. registerConsumer and consume both synchronize on the class, so an
 * iteration never overlaps a registration.
 */
package com.meituan.android.mtb.container.activity;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import uniffi.mtb_container_recce_core.PageConfig;
import uniffi.mtb_container_recce_core.PageResultCallback;

public final class JumpConsumerManager {
    public static final List<JumpConsumer> consumers = new ArrayList<>();

    public static final int CODE_SUCCESS = 200;

    public static final int CODE_FAILURE = 400;

    public static final String TAG = "JumpConsumerManager";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7749079478412915778L);
        // Registered while the class initializes, so the interceptor is already in the list before
        // any consume call can run.
        registerConsumer(new MTBContainerEntryActivity.UrlInterceptor());
    }

    private static synchronized void registerConsumer(JumpConsumer consumer) {
        if (PatchProxy.isSupport(new Object[]{consumer}, null, changeQuickRedirect, true, "48cc19e8b94a685c0c348c7bfb7b2f8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{consumer}, null, changeQuickRedirect, true, "48cc19e8b94a685c0c348c7bfb7b2f8b");
            return;
        }
        // contains compares with equals, so a consumer equal to one already present is not added a
        // second time.
        if (!consumers.contains(consumer)) {
            consumers.add(consumer);
        }
    }

    public static synchronized void consume(PageConfig pageConfig, final PageResultCallback callback) {
        if (PatchProxy.isSupport(new Object[]{pageConfig, callback}, null, changeQuickRedirect, true, "ce99296f076c34f874f50a59ac391323", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageConfig, callback}, null, changeQuickRedirect, true, "ce99296f076c34f874f50a59ac391323");
            return;
        }
        // Registration order is priority order; the first consumer that returns true ends the
        // search, and the manager then does not touch the callback.
        for (JumpConsumer consumer : consumers) {
            if (consumer.consume(pageConfig, callback)) {
                return;
            }
        }

        Log.w(TAG, "consume failed");
        // Reached when the list is empty or every consumer declined; the caller receives
        // CODE_FAILURE with an empty message.
        callback.onResult(CODE_FAILURE, "");
    }
}
