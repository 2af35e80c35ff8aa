/*
 * Wires RetailSubTitleView to its layout by looking up the taste EditText and marker ImageView in
 * a source view and assigning them to the target's public fields. It attaches a TextWatcher that
 * forwards only afterTextChanged to onTextChangePlace. unbind undoes this by nulling the fields
 * and removing that same watcher, and a second call throws.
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
import butterknife.internal.Utils;

import com.sankuai.meituan.retail.R;

public class RetailSubTitleView_ViewBinding implements Unbinder {

    private RetailSubTitleView target;

    private View editTextView;
    private TextWatcher textWatcher;

    @UiThread
    private RetailSubTitleView_ViewBinding(RetailSubTitleView target) {
        // The view itself serves as the root that the child views are looked up in.
        this(target, target);
    }

    @UiThread
    public RetailSubTitleView_ViewBinding(final RetailSubTitleView target, View source) {
        this.target = target;

        View view;
        // A lookup that fails throws and names the field and the callback that needed this view.
        view = Utils.findRequiredView(source, R.id.ed_food_taste, "field 'mEdFoodTaste' and method 'onTextChangePlace'");
        target.mEdFoodTaste = Utils.castView(view, R.id.ed_food_taste, "field 'mEdFoodTaste'", EditText.class);
        // The view and watcher are kept so unbind can remove exactly this listener later.
        editTextView = view;
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            // Only the after-change event is forwarded, so the model is updated once per edit.
            @Override
            public void afterTextChanged(Editable p1) {
                target.onTextChangePlace();
            }
        };
        //noinspection deprecation
        ((TextView) view).addTextChangedListener(textWatcher);
        target.mIvFoodTaste = Utils.findRequiredViewAsType(source, R.id.iv_food_taste, "field 'mIvFoodTaste'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final RetailSubTitleView target = this.target;
        // Clearing target before the rest makes a repeated unbind fail at this check instead of
        // running twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEdFoodTaste = null;
        target.mIvFoodTaste = null;
        ((TextView) editTextView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        editTextView = null;
    }
}
