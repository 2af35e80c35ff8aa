/*
 * Binds the dialog's views from an inflated layout onto a BlockDiningReportFragment and later
 * releases them. The constructor looks up each required view by id and writes it into the
 * fragment's fields. It also attaches debounced click listeners that call the fragment's close,
 * applyReset, cancel and confirm methods. The four clickable views are kept here as well, so
 * unbind can detach their listeners. unbind is meant to run once after the constructor: it clears
 * every field it set and throws if called again.
 */
package com.sankuai.wme.order.today.increase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BlockDiningReportFragment_ViewBinding<T extends BlockDiningReportFragment> implements Unbinder {
    /**
     * Static patch hook read by the PatchProxy checks in the outer class; when
     * PatchProxy.isSupport accepts a call, that call is dispatched to the patch and the normal
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        com.meituan.android.paladin.b.a("a1cc63a824db9054e6695427188432ee");
    }

    public T target;
    /**
     * Held only so unbind can remove the close view's click listener; the three fields below exist
     * for the same reason.
     */
    public View closeView;
    public View applyResetView;
    public View cancelView;
    public View confirmView;

    /**
     * Each Utils.findRequiredView call throws if the id is absent from source, and its quoted
     * string names the field and method for that error. A layout missing any of these ids
     * therefore fails here rather than later with a null field.
     */
    @UiThread
    public BlockDiningReportFragment_ViewBinding(final T target, View source) {Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is active it replaces the whole binding, and none of the fields below are
        // set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f0960fc29f5aa18a7eccf47c2f71fc2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f0960fc29f5aa18a7eccf47c2f71fc2");
            return;
        }
        this.target = target;
        target.mBlockDiningTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title_tx, "field 'mBlockDiningTitleTextView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.block_dining_close, "field 'mBlockDiningCloseImageView' and method 'close'");
        // The view is found once and then cast, so a view that has the right id but is not an
        // ImageView fails with an error naming the field.
        target.mBlockDiningCloseImageView = Utils.castView(view, R.id.block_dining_close, "field 'mBlockDiningCloseImageView'", ImageView.class);
        this.closeView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // debounced, so a quick double tap reaches target.close once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.close();
            }
        });
        target.mBlockDiningTipTextView = Utils.findRequiredViewAsType(source, R.id.block_dining_tip, "field 'mBlockDiningTipTextView'", TextView.class);
        target.mSettingEffectTextView = Utils.findRequiredViewAsType(source, R.id.setting_effect_time, "field 'mSettingEffectTextView'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.apply_reset, "field 'mApplyResetTextView' and method 'applyReset'");
        target.mApplyResetTextView = Utils.castView(view2, R.id.apply_reset, "field 'mApplyResetTextView'", TextView.class);
        this.applyResetView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.applyReset();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.cancel_tx, "field 'mCancelButton' and method 'cancel'");
        target.mCancelButton = Utils.castView(view3, R.id.cancel_tx, "field 'mCancelButton'", TextView.class);
        this.cancelView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.cancel();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.confirm_tx, "field 'mComfirmButton' and method 'confirm'");
        target.mComfirmButton = Utils.castView(view4, R.id.confirm_tx, "field 'mComfirmButton'", TextView.class);
        this.confirmView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] objArr = {v};
                // This reads the anonymous listener's own static changeQuickRedirect, which
                // shadows the outer one, so confirm can be patched separately from the binding.
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "745e97c6b2916046fbbc51d00bbb05c8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "745e97c6b2916046fbbc51d00bbb05c8");
                } else {
                    target.confirm();
                }
            }
        });
        // These four views get no click handling, so they are only looked up and cast.
        target.mCardViewStub = Utils.findRequiredViewAsType(source, R.id.block_dining_view_stub, "field 'mCardViewStub'", ViewStub.class);
        target.mBlockingCardNumLy = Utils.findRequiredViewAsType(source, R.id.blocking_card_num_ly, "field 'mBlockingCardNumLy'", RelativeLayout.class);
        target.prepareOrderNumTextView = Utils.findRequiredViewAsType(source, R.id.order_num_content, "field 'prepareOrderNumTextView'", TextView.class);
        target.mOperatorRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mOperatorRecycleView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // unbind takes no arguments, so the patch check receives an empty array.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6ad59745d00c030bb93f4edb49e52d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6ad59745d00c030bb93f4edb49e52d1");
            return;
        }
        // target doubles as the bound flag: it is non-null only between the constructor and the
        // first unbind.
        T t = this.target;
        if (t != null) {
            t.mBlockDiningTitleTextView = null;
            t.mBlockDiningCloseImageView = null;
            t.mBlockDiningTipTextView = null;
            t.mSettingEffectTextView = null;
            t.mApplyResetTextView = null;
            t.mCancelButton = null;
            t.mComfirmButton = null;
            t.mCardViewStub = null;
            t.mBlockingCardNumLy = null;
            t.prepareOrderNumTextView = null;
            t.mOperatorRecycleView = null;
            // Each listener is removed before its view reference is dropped, so the views stop
            // calling into the fragment after unbinding.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.applyResetView.setOnClickListener(null);
            this.applyResetView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            this.target = null;
            return;
        }
        // Reached on a second unbind call, because the first call set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
