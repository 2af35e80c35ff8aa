/*
 * Links CompleteDialogActivity's fields and click handlers to views in its layout, in the form
 * ButterKnife uses. The constructor looks up each required view, stores it in the target's fields,
 * and attaches debounced click listeners. Both close views call clickClose and the reload button
 * calls reloadConfig. unbind undoes this: it clears the target's fields, detaches the listeners,
 * and throws if called a second time.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CompleteDialogActivity_ViewBinding implements Unbinder {
    static {
        Paladin.record(3976001551497920081L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays non-null until unbind; null here means the bindings were already cleared.
     */
    public CompleteDialogActivity target;
    /**
     * The three click views are kept only so unbind can detach their listeners.
     */
    public View rlCloseView;
    public View ivCloseView;
    public View reloadButton;

    @UiThread
    private CompleteDialogActivity_ViewBinding(CompleteDialogActivity target) {
        // Java requires this(...) to come first, so the full binding against the window's decor
        // view has already run before this guard is checked.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "3e35353e986fb00a1987a7dcd3ef24bb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "3e35353e986fb00a1987a7dcd3ef24bb");
            return;
        }
    }

    @UiThread
    public CompleteDialogActivity_ViewBinding(final CompleteDialogActivity target, View source) {
        // If the call is dispatched, nothing below runs and every target field stays null.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "5a8c50321150b29aeb109859b56073cd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "5a8c50321150b29aeb109859b56073cd");
            return;
        }
        this.target = target;

        // findRequiredView throws when the id is absent; the AsType variants also check the view's
        // class.
        target.clRoot = Utils.findRequiredView(source, R.id.cl_root, "field 'clRoot'");
        target.flCover = Utils.findRequiredView(source, R.id.fl_cover, "field 'flCover'");
        target.mRecyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRecyclerViewGoods'", RecyclerView.class);
        target.mErrorView = Utils.findRequiredView(source, R.id.ll_error_view, "field 'mErrorView'");
        target.mNewProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mNewProgressBar'", ProgressBar.class);
        target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.rl_close, "method 'clickClose'");
        rlCloseView = view;
        // The debouncing listener turns quick repeated taps into a single clickClose call; the
        // anonymous class captures target, which keeps the activity reachable from the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.clickClose();
            }
        });
        // A second close view with the same handler, so both close controls behave the same.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.clickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.retail_system_error_reload_btn, "method 'reloadConfig'");
        reloadButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void doClick(View v) {
                target.reloadConfig();
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteDialogActivity target = this.target;
        // Guards against unbinding twice: the second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so a later unbind fails fast even if a reset below
        // throws.
        this.target = null;

        target.clRoot = null;
        target.flCover = null;
        target.mRecyclerViewGoods = null;
        target.mErrorView = null;
        target.mNewProgressBar = null;
        target.mRlLoading = null;

        // Removing the listeners drops the anonymous classes that still reference the activity.
        rlCloseView.setOnClickListener(null);
        rlCloseView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        reloadButton.setOnClickListener(null);
        reloadButton = null;
    }
}
