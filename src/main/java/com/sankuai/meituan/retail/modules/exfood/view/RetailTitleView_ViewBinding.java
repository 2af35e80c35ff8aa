/*
 * Connects RetailTitleView's view fields and handlers to an inflated layout and disconnects them
 * again. The public constructor looks up each required view by id, stores it in the target, wires
 * both the title label and the rule icon to onClickProductTitleGeneratingRule, and calls
 * onTextChangeTitle after every change to the title input. The views that received listeners, and
 * the text watcher, are kept in fields so unbind can remove exactly those listeners and clear the
 * target's fields. Both constructors first offer the call to PatchProxy; the public one returns
 * before any binding when a patch handles it.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.SwitchButton;

public class RetailTitleView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View generatingRuleView;
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public RetailTitleView target;
    public View titleClickView;
    public View titleEditView;
    public TextWatcher titleEditViewTextWatcher;

    static {
        Paladin.record(833404450139621479L);
    }

    @UiThread
    private RetailTitleView_ViewBinding(RetailTitleView retailTitleView) {
        // Uses the view itself as the lookup root, so its layout must already be inflated.
        this(retailTitleView, retailTitleView);
        Object[] objArr = {retailTitleView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // This check runs after the delegated constructor has already bound all views, so a
        // dispatched patch runs in addition to the binding.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec46c6226a90779a21778c9ce8e4037b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec46c6226a90779a21778c9ce8e4037b");
        }
    }

    @UiThread
    public RetailTitleView_ViewBinding(final RetailTitleView retailTitleView, View view) {
        Object[] objArr = {retailTitleView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch handles this constructor, the return skips all binding and target stays
        // null, so a later unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84e5946adceddf441ee967738ac4006d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84e5946adceddf441ee967738ac4006d");
            return;
        }
        this.target = retailTitleView;
        // A missing id or wrong view type makes the lookup throw, naming the field through the
        // description string.
        retailTitleView.mSwitchCombineTitle = Utils.findRequiredViewAsType(view, R.id.switch_combine_title, "field 'mSwitchCombineTitle'", SwitchButton.class);
        retailTitleView.mTvTitleCombineHint = Utils.findRequiredViewAsType(view, R.id.tv_title_combine_hint, "field 'mTvTitleCombineHint'", TextView.class);
        retailTitleView.mRelTitleCombine = Utils.findRequiredView(view, R.id.rel_title_combine, "field 'mRelTitleCombine'");
        // The label is looked up once and used both as the typed field and as the click source
        // kept for unbind.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_food_title_left, "field 'mTvFoodTitle' and method 'onClickProductTitleGeneratingRule'");
        retailTitleView.mTvFoodTitle = Utils.castView(findRequiredView, R.id.tv_food_title_left, "field 'mTvFoodTitle'", TextView.class);
        this.titleClickView = findRequiredView;
        // ButterKnife's debouncing listener drops clicks that arrive before a previous click has
        // been handled.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                retailTitleView.onClickProductTitleGeneratingRule();
            }
        });
        retailTitleView.mIvTitleOptional = Utils.findRequiredViewAsType(view, R.id.iv_retail_title, "field 'mIvTitleOptional'", ImageView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_retail_food_title, "field 'mTvRetailFoodTitle' and method 'onTextChangeTitle'");
        retailTitleView.mTvRetailFoodTitle = Utils.castView(findRequiredView2, R.id.tv_retail_food_title, "field 'mTvRetailFoodTitle'", EditText.class);
        this.titleEditView = findRequiredView2;
        // Only afterTextChanged forwards to the view, matching the AFTER_TEXT_CHANGED callback;
        // the instance is kept because removing a watcher needs the same object.
        this.titleEditViewTextWatcher = new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
                retailTitleView.onTextChangeTitle();
            }
        };
        ((TextView) findRequiredView2).addTextChangedListener(this.titleEditViewTextWatcher);
        // A second click source for the same handler as the label, so either view opens the title
        // rule page.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_retail_food_title, "field 'mTvGeneratingRule' and method 'onClickProductTitleGeneratingRule'");
        retailTitleView.mTvGeneratingRule = findRequiredView3;
        this.generatingRuleView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                retailTitleView.onClickProductTitleGeneratingRule();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailTitleView retailTitleView = this.target;
        if (retailTitleView == null) {
            // Guards against unbinding twice, since the fields below would already be null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the fields drops the target's references to the layout's views.
        retailTitleView.mSwitchCombineTitle = null;
        retailTitleView.mTvTitleCombineHint = null;
        retailTitleView.mRelTitleCombine = null;
        retailTitleView.mTvFoodTitle = null;
        retailTitleView.mIvTitleOptional = null;
        retailTitleView.mTvRetailFoodTitle = null;
        retailTitleView.mTvGeneratingRule = null;
        // Each listener is detached before its view reference is dropped, and the text watcher is
        // removed through the same instance that was added.
        this.titleClickView.setOnClickListener(null);
        this.titleClickView = null;
        ((TextView) this.titleEditView).removeTextChangedListener(this.titleEditViewTextWatcher);
        this.titleEditViewTextWatcher = null;
        this.titleEditView = null;
        this.generatingRuleView.setOnClickListener(null);
        this.generatingRuleView = null;
    }
}
