/*
 * Validates a request to set a page's pop transition and then stores it on that page. The method
 * first checks the pivot point against the screen size of the caller's activity. It then gets the
 * target page from the container module, either the top page or one chosen by id, and rejects
 * pages that are missing or in certain states. Each rejection sends an error to the callback in
 * one of two forms chosen by a rollback switch, logs it, and returns before any state changes. On
 * success, the page's transition config, created if absent, takes the style, override flag and
 * pivot and is registered back with the page.
 */
package com.meituan.msc.modules.api.msi.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.DensityUtils3;
import com.meituan.msc.modules.api.msi.MSCApi;
import com.meituan.msc.modules.container.ContainerManager2;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.page.PageDelegate;
import com.meituan.msc.modules.page.transition.PageTransitionConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msi.annotations.MsiApiEnv;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.ApiErrorNo;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@MsiApiEnv(name = "msc")
public class TransitionApi extends MSCApi {
    public static final String TAG = "TransitionApi";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Preset values are fixed in the constructor, and presetDefault holds the same value as
     * presetOne.
     */
    public final int presetOne;
    public final int presetTwo;
    public final int presetThree;
    public final int presetFour;
    public final int presetDefault;

    static {
        Paladin.record(3794381707047161283L);
    }

    public TransitionApi() {
        this.presetOne = 1;
        this.presetTwo = 2;
        this.presetThree = 3;
        this.presetFour = 4;
        this.presetDefault = 1;
    }

    @MsiSupport
    public static class PageTransitionStyleParam {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The checker annotations require style and allow only -1 to 3. They also require both
         * pivots to be at least 0. The method itself checks the pivots' upper limits against the
         * screen size.
         */
        @MsiParamChecker(min = -1, max = 3, required = true)
        public int style;
        /**
         * This field is optional, and null selects the top page.
         */
        public Integer pageId;
        public boolean overrideContainerPop;
        @MsiParamChecker(min = 0)
        public float pivotX = 0;
        @MsiParamChecker(min = 0)
        public float pivotY = 0;
    }

    @MsiApiMethod(env = "msc", name = "setPagePopTransitionStyle", request = PageTransitionStyleParam.class, scope = "msc")
    public void setPagePopTransitionStyle(final PageTransitionStyleParam pageTransitionStyleParam, MsiCallback msiCallback) {
        // Robust hot-patch dispatch
        Object[] args = {pageTransitionStyleParam, msiCallback};
        ChangeQuickRedirect changeQuickRedirect = TransitionApi.changeQuickRedirect;
        // When a patch is installed for this method, the call is handed to it and the rest of the
        // body is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a8ef093281e8530036f13aacdb323226",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a8ef093281e8530036f13aacdb323226");
            return;
        }
        // size[0] is read as the width and size[1] as the height, and the pivots are compared with
        // them directly.
        int[] size = DensityUtils3.getScreenSize(msiCallback.apiContext.getActivity(), null);
        int screenWidth = size[0];
        int screenHeight = size[1];
        // Only a value strictly greater than the width fails, so a pivot on the edge passes. For
        // example, with a width of 1080, pivotX 1080 is accepted and 1081 is rejected.
        if (pageTransitionStyleParam.pivotX > screenWidth) {
            // The rollback switch picks the error form: a numeric API error when it is on, and the
            // older two-part error number otherwise.
            if (MSCHornRollbackConfig.isEnableSetPagePopTransitionStyleErrno()) {
                msiCallback.onError("pivotX illegal",
                        ApiError.error(800000605));
            } else {
                msiCallback.onError("pivotX illegal", new ApiErrorNo(2, 2));
            }
            ReporterLogger.error(TAG, "pivotX illegal");
            return;
        }

        // The height bound works like the width bound above, and a pivotY equal to the height is
        // accepted.
        if (pageTransitionStyleParam.pivotY > screenHeight) {
            if (MSCHornRollbackConfig.isEnableSetPagePopTransitionStyleErrno()) {
                msiCallback.onError("pivotY illegal",
                        ApiError.error(800000605));
            } else {
                msiCallback.onError("pivotY illegal",
                        new ApiErrorNo(2, 3));
            }
            ReporterLogger.error(TAG, "pivotY illegal");
            return;
        }
        Integer pageId = pageTransitionStyleParam.pageId;
        ContainerManager2 containerManager = getModule(ContainerManager2.class);
        PageDelegate pageDelegate;
        // Without an id the top page is targeted; with one, the container looks up the page at
        // that value.
        if (pageId == null) {
            pageDelegate = containerManager.getTopPage();
        } else {
            pageDelegate = containerManager.getPageAt(pageId.intValue());
        }

        // Reached when no top page exists or the lookup finds nothing for the id.
        if (pageDelegate == null) {
            if (MSCHornRollbackConfig.isEnableSetPagePopTransitionStyleErrno()) {
                msiCallback.onError("page not found",
                        ApiError.fatal(800000500));
            } else {
                msiCallback.onError("page not found", new ApiErrorNo(2, 1));
            }
            ReporterLogger.error(TAG, "page not found");
            return;
        }

        if (pageDelegate.isInteractive()) {
            if (MSCHornRollbackConfig.isEnableSetPagePopTransitionStyleErrno()) {
                msiCallback.onError("page is destroyed",
                        ApiError.fatal(800000500));
            } else {
                msiCallback.onError("page is destroyed",
                        new ApiErrorNo(1, 1));
            }
            ReporterLogger.error(TAG, "page is destroyed");
            return;
        }

        if (pageDelegate.isResumed()) {
            if (MSCHornRollbackConfig.isEnableSetPagePopTransitionStyleErrno()) {
                msiCallback.onError("not page",
                        ApiError.error(800000600));
            } else {
                msiCallback.onError("not page", new ApiErrorNo(2, 4));
            }
            ReporterLogger.error(TAG, "not page");
            return;
        }

        // An existing config is reused, so any other transition fields it holds are kept and only
        // the pop-related fields below are overwritten.
        PageTransitionConfig pageTransitionConfig = pageDelegate.getTransition();
        if (pageTransitionConfig == null) {
            ReporterLogger.debug(TAG, "new pageTransitionConfig");
            pageTransitionConfig = new PageTransitionConfig();
        }
        pageTransitionConfig.popStyle = pageTransitionStyleParam.style;
        pageTransitionConfig.overrideContainerPop = pageTransitionStyleParam.overrideContainerPop;

        pageTransitionConfig.pivotX = pageTransitionStyleParam.pivotX;
        pageTransitionConfig.pivotY = pageTransitionStyleParam.pivotY;
        // The config is registered even when it was reused, so a newly created one is attached to
        // the page only through this call.
        pageDelegate.addTransitionListener(pageTransitionConfig);
        // Success carries no payload.
        msiCallback.onSuccess(null);
    }
}
