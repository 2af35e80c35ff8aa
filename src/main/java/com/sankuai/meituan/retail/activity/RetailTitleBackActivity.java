/*
 * Base activity that adds a floating help button and a progress indicator on top of the MVP
 * activity. onCreate builds the progress view, unless a subclass prefers the dialog, and builds
 * the help button. onResume finds the page's root layout and, when the page helper type is not -1,
 * places the button in the window's content frame. showProgress, hideProgress and onDestroy each
 * pick the in-layout view or the dialog by whether the view exists, and share one stop runnable,
 * so a new show can cancel a pending hide.
 */
package com.sankuai.meituan.retail.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.ProgressDialog2;
import com.sankuai.meituan.retail.modules.exfood.view.model.RetailProgressView;
import com.sankuai.meituan.retail.util.ViewDragUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.BadTokenHelper;
import com.sankuai.wme.utils.AppLogger;

public class RetailTitleBackActivity<P extends BasePresenter2> extends RetailMVPActivity<P> {

    static {
        Paladin.record(-2770421925573800252L);
    }

    /**
     * Bottom margin in dp for the help button on most pages; MARGIN_BOTTOM_DP_CATEGORY is used
     * instead when getPageHelperType returns 6.
     */
    public static final int MARGIN_BOTTOM_DP = 90;
    public static final int MARGIN_BOTTOM_DP_CATEGORY = 40;
    public static final int MARGIN_RIGHT_DP = 10;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Content frame the help button was last added to; it is set in onResume only when a helper
     * type is given.
     */
    public FrameLayout decorViewContent;
    public ImageView imageHelp;
    /**
     * Null when useProgressDialog returns true; the progress methods test this field to choose
     * between the view and the dialog.
     */
    public RetailProgressView mRetailProgressView;
    /**
     * Page content root found lazily in onResume; before the first resume showProgress starts the
     * view without attaching it here.
     */
    public View layoutRoot;
    /**
     * Posted with a delay by hideProgress and removed by each show call, so a show that follows a
     * hide within the delay keeps the view running.
     */
    private final Runnable mStopProgressRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public final void run() {
            mRetailProgressView.stop();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // If PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the body is skipped; the same guard opens most methods in this class.
        if(PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,false,"15e0a9b304cbcb3bdc1573bcb19c34f6",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{savedInstanceState},this,changeQuickRedirect,false,"15e0a9b304cbcb3bdc1573bcb19c34f6");
            return;
        }
        super.onCreate(savedInstanceState);
        // When useProgressDialog is false, a full-size progress view is created here but not
        // attached; showProgress attaches it later.
        if (!useProgressDialog()) {
            mRetailProgressView = new RetailProgressView(this);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            mRetailProgressView.setLayoutParams(lp);
        }
        imageHelp = new ImageView(this);
        // Dragging is enabled only if a subclass makes supportHelpDrag return true; by default the
        // button stays where onResume puts it.
        if (supportHelpDrag()) ViewDragUtils.enableFreeDrag(imageHelp);
        imageHelp.setImageResource(Paladin.trace(R.drawable.retail_btn_common_question));
        imageHelp.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void onClick(View v) {
                // Clicks go through onImageHelpClick, so a subclass can override the action.
                onImageHelpClick();
            }
        });
    }


    /**
     * 帮助按钮是否支持拖动
     *
     * @return boolean
     */
    public boolean supportHelpDrag() {
        return false;
    }

    /**
     * 获取弹出框，不可点击取消，空白处也不可取消
     */
    @Override
    public ProgressDialog2 getProgressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5148d5be248d250913c555f166ab6e15", 4611686018427387904L)) {
            return (ProgressDialog2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5148d5be248d250913c555f166ab6e15");
        }
        // Takes the parent's dialog and, on every call, makes it non-cancelable (back key and
        // outside touches don't dismiss it) and sets the dim amount to 0 so the screen behind
        // stays undimmed.
        ProgressDialog2 progressDialog2 = super.getProgressDialog();
        progressDialog2.getDialog().setCancelable(false);
        Window window = progressDialog2.getDialog().getWindow();
        // A dialog window can be null, in which case only the cancelable setting is applied.
        if (window != null) {
            window.setDimAmount(0f);
        }
        return progressDialog2;
    }

    @Override
    public void showProgress(int strResId) {
        if (PatchProxy.isSupport(new Object[]{strResId}, this, changeQuickRedirect, false, "36e46b88e18c4cc4f5566fbea3bb0f49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{strResId}, this, changeQuickRedirect, false, "36e46b88e18c4cc4f5566fbea3bb0f49");
            return;
        }
        AppLogger.logVerbose("titleBack", "showProgress int");
        if (mRetailProgressView != null) {
            // A stop posted by an earlier hideProgress is cancelled first, so show, hide, show
            // within 300 ms leaves the view running.
            mRetailProgressView.removeCallbacks(mStopProgressRunnable);
            // Attaching is repeated on each call; it happens only once onResume has found
            // layoutRoot.
            if (layoutRoot != null) mRetailProgressView.attachTo(layoutRoot);
            mRetailProgressView.start();
        } else {
            // Without a progress view the dialog is shown through BadTokenHelper.runSafely, with
            // argument 1 here and 2 in hideProgress.
            BadTokenHelper.runSafely(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void run() {
                    showProgressDialog();
                }
            }, 1);
        }
    }

    @Override
    public void showProgress(String madeString) {
        if (PatchProxy.isSupport(new Object[]{madeString}, this, changeQuickRedirect, false, "ec964c75ee45c4d2064e0894c4d01d20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{madeString}, this, changeQuickRedirect, false, "ec964c75ee45c4d2064e0894c4d01d20");
            return;
        }
        AppLogger.logVerbose("titleBack", "showProgress string");
        if (mRetailProgressView != null) {
            mRetailProgressView.removeCallbacks(mStopProgressRunnable);
            if (layoutRoot != null) mRetailProgressView.attachTo(layoutRoot);
            mRetailProgressView.start();
        } else {
            BadTokenHelper.runSafely(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void run() {
                    showProgressDialog();
                }
            }, 1);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e335861ae1a792a274dba6a0db6b19e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e335861ae1a792a274dba6a0db6b19e0");
            return;
        }
        super.onResume();
        // The root is looked up on the first resume and cached; if none is found, the help button
        // is not placed.
        if (layoutRoot == null) layoutRoot = getLayoutRoot();
        if (layoutRoot == null) return;
        // The default -1 means no help button. Otherwise the button is anchored bottom-right with
        // a 10 dp right margin; for example, type 6 gives a 40 dp bottom margin and any other type
        // gives 90 dp.
        if (getPageHelperType() != -1) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            params.setMargins(0, 0, ViewUtils2.dpToPx(MARGIN_RIGHT_DP),
                    ViewUtils2.dpToPx(getPageHelperType() == 6 ? MARGIN_BOTTOM_DP_CATEGORY : MARGIN_BOTTOM_DP));
            // addViewToWindow skips the add when imageHelp is already a child, so repeated resumes
            // don't add it twice.
            decorViewContent = addViewToWindow(params, imageHelp);
        }
    }

    public FrameLayout addViewToWindow(FrameLayout.LayoutParams params, View view) {
        if (PatchProxy.isSupport(new Object[]{params, view}, this, changeQuickRedirect, false, "91dd6d39b02fc38f5d64de8941a9f23c", 4611686018427387904L)) {
            return (FrameLayout) PatchProxy.accessDispatch(new Object[]{params, view}, this, changeQuickRedirect, false, "91dd6d39b02fc38f5d64de8941a9f23c");
        }
        // The cast requires the android.R.id.content view to be a FrameLayout.
        FrameLayout decorViewContent = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        // indexOfChild returns -1 only when view is not a direct child; a view already present
        // keeps the layout params it was first added with.
        int hasIndex = decorViewContent.indexOfChild(view);
        if (hasIndex == -1) {
            decorViewContent.addView(view, params);
        }
        return decorViewContent;
    }

    /**
     * 尝试找到当前业务View的根布局
     */
    public ViewGroup getLayoutRoot() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a32b66cad4a33e6ddd54070d43b19c5", 4611686018427387904L)) {
            return (ViewGroup) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a32b66cad4a33e6ddd54070d43b19c5");
        }
        // Returns the first child of the content frame, or the frame itself when it has no
        // children, or null if the frame isn't found; the first child must be a ViewGroup or the
        // cast throws.
        ViewGroup childView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        if (childView == null) return null;
        if (childView.getChildCount() > 0) return (ViewGroup) childView.getChildAt(0);
        else return (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public void onImageHelpClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c92cbf46995bb0c8a22d5c8fe93e2745", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c92cbf46995bb0c8a22d5c8fe93e2745");
            return;
        }
        // Sends a click event keyed by getCid, which is empty by default, then opens the help
        // route with the page helper type as the "type" extra.
        AnalyticsHelper.createBuilder(getCid(), "b_shangou_online_e_a7pwx7e1_mc").sendClick();
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shop/help").putExtra("type", getPageHelperType()).start(this);
    }

    /**
     * 是否使用进度弹框代替进度视图
     */
    public boolean useProgressDialog() {
        return false;
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af0022caf5766853ce9410ab1e88c769", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af0022caf5766853ce9410ab1e88c769");
            return;
        }
        AppLogger.logVerbose("titleBack", "hideProgress");
        if (mRetailProgressView != null) {
            //延迟300毫秒隐藏
            mRetailProgressView.removeCallbacks(mStopProgressRunnable);
            mRetailProgressView.postDelayed(mStopProgressRunnable, 300l);
        } else {
            BadTokenHelper.runSafely(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void run() {
                    hiddenProgressDialog();
                }
            }, 2);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c117b84260a8c451b0b575319369d8d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c117b84260a8c451b0b575319369d8d1");
            return;
        }
        // The view is stopped right away and its queued stop removed, so nothing runs after
        // destruction; in dialog mode the dialog is hidden instead.
        super.onDestroy();
        if (mRetailProgressView != null) {
            mRetailProgressView.stop();
            mRetailProgressView.removeCallbacks(mStopProgressRunnable);
        } else {
            hiddenProgressDialog();
        }
    }

    @Override
    public int getLayoutId() {
        // Returns 0 unless a subclass overrides it.
        return 0;
    }

    public String getCid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06961380d5c586a32539af5354413b85", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06961380d5c586a32539af5354413b85");
        }
        // Empty by default; onImageHelpClick uses it as the cid for the click event.
        return "";
    }

    public int getPageHelperType() {
        // -1 keeps the help button off in onResume; any other value shows it and is sent as the
        // help page's "type" extra.
        return -1;
    }

}
