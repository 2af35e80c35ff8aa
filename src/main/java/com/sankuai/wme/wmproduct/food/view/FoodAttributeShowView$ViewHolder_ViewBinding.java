/*
 * Binds the four text views of a FoodAttributeShowView row holder. The constructor looks each view
 * up by id in the inflated row and assigns it to the holder's field. unbind clears those fields
 * and the target. A second unbind throws. ButterKnife.bind finds this class by the holder's binary
 * name plus "_ViewBinding", so the class name must stay in step with the nested holder class.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodAttributeShowView$ViewHolder_ViewBinding<T extends FoodAttributeShowView.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public FoodAttributeShowView$ViewHolder_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "1aec2a4606e6edd6683f18586f1cd3f4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "1aec2a4606e6edd6683f18586f1cd3f4");
            return;
        }
        this.target = target;
        // Throws when no view with this id exists, or when it is not a TextView; the quoted field
        // name is used in that error message.
        target.mTvAttrNum = Utils.findRequiredViewAsType(source, R.id.tv_attr_num, "field 'mTvAttrNum'", TextView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        target.mTvFormatName = Utils.findRequiredViewAsType(source, R.id.tv_format_name, "field 'mTvFormatName'", TextView.class);
        target.mTvFormatTag = Utils.findRequiredViewAsType(source, R.id.tv_format_tag, "field 'mTvFormatTag'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73d2a662e854812abcda24aa93c1bca0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73d2a662e854812abcda24aa93c1bca0");
            return;
        }
        T target = this.target;
        // A null target means unbind already ran; the binding can be cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTvAttrNum = null;
        target.mTvDelete = null;
        target.mTvFormatName = null;
        target.mTvFormatTag = null;
        // Dropping the target means the next unbind call will throw.
        this.target = null;
    }
}
