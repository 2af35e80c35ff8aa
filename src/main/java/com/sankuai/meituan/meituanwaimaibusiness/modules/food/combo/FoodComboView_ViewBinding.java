/*
 * Assigns each of FoodComboView's ten view fields by looking up an id in a source view, and clears
 * them all again in unbind. ButterKnife.bind(this, containerView) in FoodComboView reaches the
 * public two-argument constructor. The instance keeps its target, so unbind can succeed only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.combo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodComboView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound view; unbind sets it to null, which is how a second unbind is detected.
     */
    private FoodComboView target;

    /**
     * Uses the view both as the target and as the lookup root. The patch check runs only after the
     * delegated constructor has already bound every field, and nothing follows it.
     */
    @UiThread
    private FoodComboView_ViewBinding(FoodComboView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "392b492f12023473283279e757fa64d2", 6917529027641081856L, new Class[]{FoodComboView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "392b492f12023473283279e757fa64d2", new Class[]{FoodComboView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodComboView_ViewBinding(FoodComboView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "ab65396ed0a95cd40164238b1b9f2a7d", 6917529027641081856L, new Class[]{FoodComboView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "ab65396ed0a95cd40164238b1b9f2a7d", new Class[]{FoodComboView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type, and puts the
        // quoted field name in the message. The three fields typed as plain View use
        // findRequiredView instead.
        target.mComboTagTextView = Utils.findRequiredViewAsType(source, R.id.combo_tag, "field 'mComboTagTextView'", TextView.class);
        target.mSingleTagTextView = Utils.findRequiredViewAsType(source, R.id.single_tag, "field 'mSingleTagTextView'", TextView.class);
        target.mPersonNumEditText = Utils.findRequiredViewAsType(source, R.id.person_count_input,
                "field 'mPersonNumEditText'", EditText.class);
        target.mErrorNumTip = Utils.findRequiredViewAsType(source, R.id.error_num_tip, "field 'mErrorNumTip'",
                TextView.class);
        target.mInputComboTextView = Utils.findRequiredViewAsType(source, R.id.input_combo, "field 'mInputComboTextView'", TextView.class);
        target.mEditComboTextView = Utils.findRequiredViewAsType(source, R.id.edit_combo, "field 'mEditComboTextView'", TextView.class);
        target.mDividerLine = Utils.findRequiredView(source, R.id.combo_contain_divider, "field 'mDividerLine'");
        target.mComboContainTextView = Utils.findRequiredViewAsType(source, R.id.combo_contain, "field 'mComboContainTextView'", TextView.class);
        target.mPeopleNumLy = Utils.findRequiredView(source, R.id.people_ly, "field 'mPeopleNumLy'");
        target.mComboContainLy = Utils.findRequiredView(source, R.id.combo_contain_ly, "field 'mComboContainLy'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c60c882de845493f22c4eba3d02ad67f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c60c882de845493f22c4eba3d02ad67f", new Class[0], Void.TYPE);
            return;
        }
        // target is cleared before the fields are nulled, so a second call throws
        // IllegalStateException. After unbind, only setPersonNum in FoodComboView checks for the
        // nulled fields; the other view methods dereference them directly.
        FoodComboView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mComboTagTextView = null;
        target.mSingleTagTextView = null;
        target.mPersonNumEditText = null;
        target.mErrorNumTip = null;
        target.mInputComboTextView = null;
        target.mEditComboTextView = null;
        target.mDividerLine = null;
        target.mComboContainTextView = null;
        target.mPeopleNumLy = null;
        target.mComboContainLy = null;
    }
}
