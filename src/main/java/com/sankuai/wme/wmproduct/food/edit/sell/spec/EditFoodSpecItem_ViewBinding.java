/*
 * Binds the views of one spec item layout to fields on the target item and connects four clickable
 * views to its handlers: weight unit, delete, stock and box. The constructor resolves every view
 * by id from source and assigns the typed fields on target. It stores each clickable view in a
 * private field and attaches a debouncing listener that forwards to the matching target method.
 * The unbind method nulls every bound field, removes the four listeners, clears target, and throws
 * if called again. Each method, including every doClick, first offers itself to PatchProxy and
 * skips its own body when a redirect handles it.
 */
package com.sankuai.wme.wmproduct.food.edit.sell.spec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditFoodSpecItem_ViewBinding<T extends EditFoodSpecItem> implements Unbinder {
    /**
     * Redirect checked by PatchProxy at the start of each method; when isSupport returns true, the
     * body after the check does not run.
     */
    public static ChangeQuickRedirect changeRedirect;
    protected T target;

    /**
     * The four saved views exist so unbind can detach their listeners. Only unitView also backs a
     * field on target (mUnitTv); the other three are bound to handler methods only.
     */
    private View unitView;
    private View deleteView;
    private View stockView;
    private View boxView;

    // registers this class's hash with the paladin runtime
    static {
        b.a("abe5c0308a254c422879309fb03565f6");
    }

    @UiThread
    public EditFoodSpecItem_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        // When a redirect takes the constructor, it returns before anything is bound, leaving
        // target, the four saved views and every field on target unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f68afae80de6fcfb91f8564ede8f2478", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f68afae80de6fcfb91f8564ede8f2478");
            return;
        }
        this.target = target;
        target.tvSpecNum = Utils.findRequiredViewAsType(source, R.id.tv_spec_num, "field 'tvSpecNum'", TextView.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.edSpecName = Utils.findRequiredViewAsType(source, R.id.ed_spec_name, "field 'edSpecName'", EditText.class);
        target.clName = Utils.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
        target.edSpecPrice = Utils.findRequiredViewAsType(source, R.id.ed_spec_price, "field 'edSpecPrice'", EditText.class);
        // The cast is checked against TextView, so any TextView subclass at ed_spec_stock, an
        // EditText included, satisfies it.
        target.tvSpecStock = Utils.findRequiredViewAsType(source, R.id.ed_spec_stock, "field 'tvSpecStock'", TextView.class);
        target.edSpecWeight = Utils.findRequiredViewAsType(source, R.id.ed_spec_weight, "field 'edSpecWeight'", EditText.class);
        target.tvSpecBox = Utils.findRequiredViewAsType(source, R.id.tv_spec_box, "field 'tvSpecBox'", TextView.class);
        target.tvSpecNameError = Utils.findRequiredViewAsType(source, R.id.tv_spec_name_error, "field 'tvSpecNameError'", TextView.class);
        target.iconNoticeName = Utils.findRequiredViewAsType(source, R.id.icon_notice_name, "field 'iconNoticeName'", ImageView.class);
        target.tvSpecPriceError = Utils.findRequiredViewAsType(source, R.id.tv_spec_price_error, "field 'tvSpecPriceError'", TextView.class);
        target.iconNoticePrice = Utils.findRequiredViewAsType(source, R.id.icon_notice_price, "field 'iconNoticePrice'", ImageView.class);
        target.tvSpecStockError = Utils.findRequiredViewAsType(source, R.id.tv_spec_stock_error, "field 'tvSpecStockError'", TextView.class);
        target.iconNoticeStock = Utils.findRequiredViewAsType(source, R.id.icon_notice_stock, "field 'iconNoticeStock'", ImageView.class);
        // mSuitGroup and mWeightError are ConstraintLayout Group helpers, so a visibility change
        // on either applies to every view the group references in the layout.
        target.mSuitGroup = Utils.findRequiredViewAsType(source, R.id.suit_group, "field 'mSuitGroup'", Group.class);
        target.mWeightPro = Utils.findRequiredViewAsType(source, R.id.weight_pro, "field 'mWeightPro'", ImageView.class);
        target.mWeightErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_spec_weight_error, "field 'mWeightErrorTv'", TextView.class);
        target.mWeightError = Utils.findRequiredViewAsType(source, R.id.weight_error_group, "field 'mWeightError'", Group.class);
        // The description names both the mUnitTv field and the onWeightUnitkClicked method,
        // because this single lookup feeds both bindings; the method name is used as it stands.
        View view = Utils.findRequiredView(source, R.id.tv_unit, "field 'mUnitTv' and method 'onWeightUnitkClicked'");
        target.mUnitTv = Utils.castView(view, R.id.tv_unit, "field 'mUnitTv'", TextView.class);
        this.unitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = changeRedirect;
                // Every doClick repeats the redirect check, so a redirect can replace a click
                // handler without changing the item class.
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "46dab2a9e104951a7e6e1ad78036ebc8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "46dab2a9e104951a7e6e1ad78036ebc8");
                    return;
                }
                target.onWeightUnitkClicked();
            }
        });
        target.mApproxTV = Utils.findRequiredViewAsType(source, R.id.weight_approx, "field 'mApproxTV'", TextView.class);
        // The delete, stock and box views are looked up but never cast or stored on target, so
        // their view type is not checked; only their click handlers are bound.
        View view2 = Utils.findRequiredView(source, R.id.tv_delete, "method 'onDeleteClicked'");
        this.deleteView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = changeRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "19cb5804bec579b75e2df5df80043ab6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "19cb5804bec579b75e2df5df80043ab6");
                    return;
                }
                target.onDeleteClicked();
            }
        });
        // The stock listener sits on the cl_stock view, a separate id from the tvSpecStock field
        // bound above.
        View view3 = Utils.findRequiredView(source, R.id.cl_stock, "method 'onStockClicked'");
        this.stockView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = changeRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e54ed3bcbceb7aad1b2017021e092078", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e54ed3bcbceb7aad1b2017021e092078");
                    return;
                }
                target.onStockClicked();
            }
        });
        // The box listener likewise sits on cl_box rather than on the tvSpecBox field, and it
        // forwards to onBoxClicked.
        View view4 = Utils.findRequiredView(source, R.id.cl_box, "method 'onBoxClicked'");
        this.boxView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = changeRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cb638a05dc07bd2843eeb46d4d4cbf21", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cb638a05dc07bd2843eeb46d4d4cbf21");
                    return;
                }
                target.onBoxClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8f67566534f63cdb3b2c5fc40fcae3c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8f67566534f63cdb3b2c5fc40fcae3c7");
            return;
        }
        T t = this.target;
        // target is null only after an earlier unbind, or after the constructor returned early, so
        // this check is what turns those cases into the exception below.
        if (t != null) {
            t.tvSpecNum = null;
            t.flTitle = null;
            t.edSpecName = null;
            t.clName = null;
            t.edSpecPrice = null;
            t.tvSpecStock = null;
            t.edSpecWeight = null;
            t.tvSpecBox = null;
            t.tvSpecNameError = null;
            t.iconNoticeName = null;
            t.tvSpecPriceError = null;
            t.iconNoticePrice = null;
            t.tvSpecStockError = null;
            t.iconNoticeStock = null;
            t.mSuitGroup = null;
            t.mWeightPro = null;
            t.mWeightErrorTv = null;
            t.mWeightError = null;
            t.mUnitTv = null;
            t.mApproxTV = null;
            // All four saved views are non-null here because the constructor sets them whenever it
            // sets target. Clearing each listener releases that anonymous class's captured
            // reference to target.
            this.unitView.setOnClickListener(null);
            this.unitView = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            this.stockView.setOnClickListener(null);
            this.stockView = null;
            this.boxView.setOnClickListener(null);
            this.boxView = null;
            // Clearing target last is what makes any later unbind call reach the
            // IllegalStateException.
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
