/*
 * Keeps one shared yes/no flag that the server returns as isGray. The static initializer builds
 * the single INSTANCE, and its constructor at once sends an asynchronous GrayFetcher request. The
 * request's bizType depends on the current Poi's category. When a response with non-null data
 * arrives, the callback copies isGray into the public gray field through setGray. Until then, or
 * if the request fails or data is null, gray stays false. Each method first offers the call to
 * PatchProxy; when PatchProxy takes it, accessDispatch runs in place of the method's own body.
 */
package com.sankuai.meituan.retail.card2.collect;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.wme.utils.AppLogger;

public final class CollectorGrayManager {
    /**
     * PatchProxy.isSupport is given this field in every method of the class; a call it accepts
     * skips the local body entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static CollectorGrayManager getInstance() {
        return INSTANCE;
    }

    /**
     * Assigned once in the static block. The constructor is still public, so each extra new
     * CollectorGrayManager() sends its own request and keeps its own flag.
     */
    public static final CollectorGrayManager INSTANCE;

    /**
     * Written from the response callback and read directly by callers, because isGray is private.
     * It is false from construction until a successful response sets it.
     */
    public boolean gray = false;

    static {
        Paladin.record(8860182170527375489L);
        // Building the instance here starts the network request as soon as the class is
        // initialized, not on a later explicit call.
        INSTANCE = new CollectorGrayManager();
    }

    public CollectorGrayManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e28e3a114ac73bececad9b138bcb71a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e28e3a114ac73bececad9b138bcb71a");
        } else {
            requestGray();
        }
    }

    private void requestGray() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e28e3a114ac73bececad9b138bcb71a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e28e3a114ac73bececad9b138bcb71a");
            return;
        }
        AppLogger.logInfo("CollectorGrayManager", "requestGray start");
        GrayFetcher.GrayRequest grayRequest = new GrayFetcher.GrayRequest();
        Poi poi = PoiManager.getInstance().getPoi();
        // A Poi with poiCategoryTypeV2 equal to 3 gives bizType "2". Any other category, or no Poi
        // at all, gives "1"; for example, category 1 gives "1".
        boolean z = poi != null && poi.poiCategoryTypeV2 == 3;
        if (z) {
            grayRequest.bizType = "2";
        } else {
            grayRequest.bizType = "1";
        }
        // The flag is only updated when the fetcher calls back; requestGray returns before any
        // answer is known.
        new GrayFetcher().execute(grayRequest, new BasePresenter3.PresenterCallback<GrayFetcher.GrayResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private void handleResponse(@NonNull GrayFetcher.GrayResponse grayResponse) {
                Object[] objArr = {grayResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3c62dfe2bbb54bafb9d1dde23cb8a3e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3c62dfe2bbb54bafb9d1dde23cb8a3e");
                } else if (grayResponse.data != null) {
                    AppLogger.logInfo("CollectorGrayManager", "requestGray onSuccess");
                    CollectorGrayManager.this.setGray(grayResponse.data.optBoolean("isGray"));
                }
            }

            @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
            public final void onComplete() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd8fe386738505c7a56d28bb98bb783a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd8fe386738505c7a56d28bb98bb783a");
                    return;
                }
                // A failed request only logs; gray keeps its current value, false if nothing set
                // it earlier.
                AppLogger.logInfo("CollectorGrayManager", "requestGray onError");
            }

            @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
            public final void onResult(@NonNull GrayFetcher.GrayResponse grayResponse) {
                Object[] objArr = {grayResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3c62dfe2bbb54bafb9d1dde23cb8a3e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3c62dfe2bbb54bafb9d1dde23cb8a3e");
                } else if (grayResponse.data != null) {
                    AppLogger.logInfo("CollectorGrayManager", "requestGray onSuccess");
                    // Only the isGray entry of data is used; the rest of the response is ignored.
                    CollectorGrayManager.this.setGray(grayResponse.data.optBoolean("isGray"));
                }
            }
        });
    }

    private boolean isGray() {
        return this.gray;
    }

    /**
     * Logs each new value and overwrites the flag unconditionally, so a later response replaces an
     * earlier one.
     */
    public final void setGray(boolean z) {
        // The boolean is passed to PatchProxy as a Byte, 1 for true and 0 for false, in the
        // argument array.
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a39124aa99fe72871a414a12ccc40ade", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a39124aa99fe72871a414a12ccc40ade");
            return;
        }
        AppLogger.logInfo("CollectorGrayManager", "setGray:" + z);
        this.gray = z;
    }
}
