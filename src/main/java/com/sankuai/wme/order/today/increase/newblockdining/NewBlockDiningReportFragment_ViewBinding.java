/*
 * Attaches views from the given root to the report fragment's fields by resource id and sends
 * clicks on four of them to the fragment's close, cancel, confirm and expendEvent methods. The
 * constructor does every lookup at once, and a missing id makes the lookup throw an
 * IllegalStateException. The four clickable views are also kept in this object so that unbind can
 * detach their listeners. unbind then clears every field it set, and the non-null target is the
 * only sign that bindings are still live.
 */
package com.sankuai.wme.order.today.increase.newblockdining;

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

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.SingleChooseFlowLayout;

public class NewBlockDiningReportFragment_ViewBinding<T extends NewBlockDiningReportFragment> implements Unbinder {
    /**
     * Shared by the constructor and unbind; when PatchProxy.isSupport accepts the call,
     * accessDispatch runs instead and the normal body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set in the constructor and nulled by unbind, so a null value means the fragment's fields
     * were already cleared.
     */
    public T target;
    /**
     * Kept only so unbind can remove the click listeners; the fragment fields hold the same views
     * under typed names.
     */
    public View closeView, cancelView, confirmView, expandView;

    static {
        b.a("245aa077c8275b10dc25a39328ac756d");
    }

    @UiThread
    public NewBlockDiningReportFragment_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // Robust hotfix hook: an installed patch takes over this constructor
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f8f6bc0fc097645c5c04c1876e5d8efa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f8f6bc0fc097645c5c04c1876e5d8efa");
            return;
        }
        // Stored before the lookups so that unbind has a fragment to clear later.
        this.target = target;
        target.mBlockDiningTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title_tx, "field 'mBlockDiningTitleTextView'", TextView.class);
        // Fetched untyped first because the same view is needed for the typed field and as the
        // listener holder; the description names both the field and the method for the error
        // message.
        View view = Utils.findRequiredView(source, R.id.block_dining_close, "field 'mBlockDiningCloseImageView' and method 'close'");
        target.mBlockDiningCloseImageView = Utils.castView(view, R.id.block_dining_close, "field 'mBlockDiningCloseImageView'", ImageView.class);
        this.closeView = view;
        // The debouncing listener drops repeat taps that arrive in quick succession, so close runs
        // once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                // Uses the target captured from the constructor parameter, which is why the
                // parameter is final; unbind removes this listener so it cannot reach a cleared
                // fragment.
                target.close();
            }
        });
        target.mBlockDiningTipTextView = Utils.findRequiredViewAsType(source, R.id.block_dining_tip, "field 'mBlockDiningTipTextView'", TextView.class);
        target.mSettingEffectTextView = Utils.findRequiredViewAsType(source, R.id.setting_effect_time, "field 'mSettingEffectTextView'", TextView.class);
        // Same fetch, cast, store and listen order as the close view; skipping the field store
        // would leave unbind nothing to detach.
        View view2 = Utils.findRequiredView(source, R.id.cancel_tx, "field 'mCancelButton' and method 'cancel'");
        target.mCancelButton = Utils.castView(view2, R.id.cancel_tx, "field 'mCancelButton'", TextView.class);
        this.cancelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.cancel();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.confirm_tx, "field 'mComfirmButton' and method 'confirm'");
        target.mComfirmButton = Utils.castView(view3, R.id.confirm_tx, "field 'mComfirmButton'", TextView.class);
        this.confirmView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.confirm();
            }
        });
        // Only the stub is bound here; its inflated content is not looked up by this class.
        target.mCardViewStub = Utils.findRequiredViewAsType(source, R.id.block_dining_view_stub, "field 'mCardViewStub'", ViewStub.class);
        target.mBlockingCardNumLy = Utils.findRequiredViewAsType(source, R.id.blocking_card_num_ly, "field 'mBlockingCardNumLy'", RelativeLayout.class);
        target.prepareOrderNumTextView = Utils.findRequiredViewAsType(source, R.id.order_num_content, "field 'prepareOrderNumTextView'", TextView.class);
        target.mOperatorRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mOperatorRecycleView'", RecyclerView.class);
        // The field name and the method name differ from the id, so the description string is the
        // only link between them in error messages.
        View view4 = Utils.findRequiredView(source, R.id.order_header_expand, "field 'mEffectTimeExpend' and method 'expendEvent'");
        target.mEffectTimeExpend = Utils.castView(view4, R.id.order_header_expand, "field 'mEffectTimeExpend'", TextView.class);
        this.expandView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.expendEvent();
            }
        });
        target.mEffectTimeSingleChooseFlowLayout = Utils.findRequiredViewAsType(source, R.id.effect_time_single_flow_Ly, "field 'mEffectTimeSingleChooseFlowLayout'", SingleChooseFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Empty because unbind takes no arguments, but PatchProxy still needs an array.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "993f74b3430fd3786069ecca886b7e32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "993f74b3430fd3786069ecca886b7e32");
            return;
        }
        // Read into a local so the check and the clearing act on the same reference.
        T target = this.target;
        if (target != null) {
            target.mBlockDiningTitleTextView = null;
            target.mBlockDiningCloseImageView = null;
            target.mBlockDiningTipTextView = null;
            target.mSettingEffectTextView = null;
            target.mCancelButton = null;
            target.mComfirmButton = null;
            target.mCardViewStub = null;
            target.mBlockingCardNumLy = null;
            target.prepareOrderNumTextView = null;
            target.mOperatorRecycleView = null;
            target.mEffectTimeExpend = null;
            target.mEffectTimeSingleChooseFlowLayout = null;
            // Listeners are removed before the view references are dropped, since the views may
            // outlive this object and still hold listeners that call into the fragment.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            this.expandView.setOnClickListener(null);
            this.expandView = null;
            // Cleared last, so a second unbind call finds null and throws.
            this.target = null;
            return;
        }
        // Reached when unbind runs twice, or runs after a patch took over the constructor without
        // setting target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
