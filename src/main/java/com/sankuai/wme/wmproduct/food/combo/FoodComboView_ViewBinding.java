/*
 * Binds ten views from a layout into fields of a FoodComboView and later clears them. The
 * constructor finds each view by resource id inside the given source view and assigns it to the
 * target. unbind nulls those same fields and then drops the target. Both methods first ask
 * PatchProxy whether a replacement is registered; if so, they dispatch to it and skip their own
 * body. unbind works once per binding: a second call finds target null and throws.
 */
package com.sankuai.wme.wmproduct.food.combo;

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

/**
 * @see com.sankuai.wme.wmproduct.food.combo.FoodComboView
 */
public class FoodComboView_ViewBinding<T extends FoodComboView> implements Unbinder {

    /**
     * Every PatchProxy.isSupport call in this class checks this field; when that call reports
     * support, the method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("fd082efb240839207ef6ceca4b227b19");
    }


    @UiThread
    public FoodComboView_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6158f744df325eaf8020d01997f5df4b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6158f744df325eaf8020d01997f5df4b");
            return;
        }
        // Stored so that unbind can later reach the same target instance and clear its fields.
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class; the quoted field name is what appears in that error.
        target.mComboTagTextView = Utils.findRequiredViewAsType(source, R.id.combo_tag, "field 'mComboTagTextView'", TextView.class);
        target.mSingleTagTextView = Utils.findRequiredViewAsType(source, R.id.single_tag, "field 'mSingleTagTextView'", TextView.class);
        target.mPersonNumEditText = Utils.findRequiredViewAsType(source, R.id.person_count_input, "field 'mPersonNumEditText'", EditText.class);
        target.mErrorNumTip = Utils.findRequiredViewAsType(source, R.id.error_num_tip, "field 'mErrorNumTip'", TextView.class);
        target.mInputComboTextView = Utils.findRequiredViewAsType(source, R.id.input_combo, "field 'mInputComboTextView'", TextView.class);
        target.mEditComboTextView = Utils.findRequiredViewAsType(source, R.id.edit_combo, "field 'mEditComboTextView'", TextView.class);
        // The divider and the two layout containers are bound as plain View, so only their
        // presence is checked, not their type.
        target.mDividerLine = Utils.findRequiredView(source, R.id.combo_contain_divider, "field 'mDividerLine'");
        target.mComboContainTextView = Utils.findRequiredViewAsType(source, R.id.combo_contain, "field 'mComboContainTextView'", TextView.class);
        target.mPeopleNumLy = Utils.findRequiredView(source, R.id.people_ly, "field 'mPeopleNumLy'");
        target.mComboContainLy = Utils.findRequiredView(source, R.id.combo_contain_ly, "field 'mComboContainLy'");
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e584dba9cef06fe0ca3d6577fbfc3e83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e584dba9cef06fe0ca3d6577fbfc3e83");
            return;
        }
        // Copying into a local first lets the null check catch a repeated unbind, because after
        // the first call this.target is null.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

        // Cleared after the fields so that the view references and the target are released
        // together, and so that any later unbind throws.
        this.target = null;
    }

    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    protected T target;
}
