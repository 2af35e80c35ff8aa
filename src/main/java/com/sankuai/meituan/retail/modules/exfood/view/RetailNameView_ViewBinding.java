/*
 * Wires a RetailNameView's views from a layout and ties edits of its name field to the view's own
 * handler. The public constructor finds the edit field, text view and image in source, stores them
 * on the target, and attaches a TextWatcher. That watcher calls target.onTextChangeTitle after
 * each change. unbind must be called once: it clears the target's fields and detaches the same
 * watcher instance it added.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

public class RetailNameView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RetailNameView target;
    /**
     * Holds the edit view the watcher was added to, so unbind removes it from that exact view.
     */
    private View foodNameEditView;
    /**
     * Holds the watcher instance so unbind can remove this same object.
     */
    private TextWatcher nameTextWatcher;

    @UiThread
    private RetailNameView_ViewBinding(RetailNameView target) {
        // Uses the target view itself as the root to search for the child views.
        this(target, target);
        // When PatchProxy.isSupport reports a replacement, accessDispatch runs it, but only after
        // the delegated constructor has already bound everything.
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "240e5496b279432f5b581f87c49bd0f7", 6917529027641081856L, new Class[]{RetailNameView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "240e5496b279432f5b581f87c49bd0f7", new Class[]{RetailNameView.class}, Void.TYPE);
        }
    }

    @UiThread
    public RetailNameView_ViewBinding(final RetailNameView target, View source) {
        // When PatchProxy.isSupport reports a replacement, accessDispatch runs it and none of the
        // binding below happens.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "b16f3cf1b6f03565f429cc9dc5a1a389", 6917529027641081856L, new Class[]{RetailNameView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "b16f3cf1b6f03565f429cc9dc5a1a389", new Class[]{RetailNameView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        View view;
        // Throws if tv_food_name_edit is absent from source; the description string only feeds
        // that error message.
        view = Utils.findRequiredView(source, R.id.tv_food_name_edit, "field 'mTvFoodNameEdit' and method 'onTextChangeTitle'");
        target.mTvFoodNameEdit = Utils.castView(view, R.id.tv_food_name_edit, "field 'mTvFoodNameEdit'", EditText.class);
        foodNameEditView = view;
        // Only afterTextChanged does work. Each completed change calls onTextChangeTitle with no
        // arguments, so the target must read the text from mTvFoodNameEdit itself.
        nameTextWatcher = new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "98276bad7926388c4d3c4d0c02fe9786", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "98276bad7926388c4d3c4d0c02fe9786", new Class[]{Editable.class}, Void.TYPE);
                } else {
                    target.onTextChangeTitle();
                }
            }
        };
        ((TextView) view).addTextChangedListener(nameTextWatcher);
        target.mTvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'mTvFoodName'", TextView.class);
        target.mIvFoodName = Utils.findRequiredViewAsType(source, R.id.iv_food_name, "field 'mIvFoodName'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "568c4e4ca73a1daf3b5d84e977a28553", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "568c4e4ca73a1daf3b5d84e977a28553", new Class[0], Void.TYPE);
            return;
        }
        RetailNameView target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later call trips the check above.
        this.target = null;

        target.mTvFoodNameEdit = null;
        target.mTvFoodName = null;
        target.mIvFoodName = null;

        ((TextView) foodNameEditView).removeTextChangedListener(nameTextWatcher);
        nameTextWatcher = null;
        foodNameEditView = null;
    }
}
