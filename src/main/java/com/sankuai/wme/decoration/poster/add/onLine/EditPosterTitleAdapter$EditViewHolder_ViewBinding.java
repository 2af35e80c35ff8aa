/*
 * Connects an edit-row holder of EditPosterTitleAdapter to three views of its inflated row, and
 * disconnects them later. The constructor stores the holder as target and fills its text field,
 * limit label and underline from the row by id. unbind nulls those fields and the target, so a
 * second unbind throws. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary class name, which is why the name carries the dollar sign.
 */
package com.sankuai.wme.decoration.poster.add.onLine;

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

public class EditPosterTitleAdapter$EditViewHolder_ViewBinding<T extends com.sankuai.wme.decoration.poster.add.onLine.EditPosterTitleAdapter.EditViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public EditPosterTitleAdapter$EditViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call is handed to it and
        // no view is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a841cb8bcd2dc333e5d43996bd7bc60", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a841cb8bcd2dc333e5d43996bd7bc60");
            return;
        }
        this.target = t;
        // findRequiredViewAsType throws if the id is absent from the row or the view has another
        // type, so a layout change fails here rather than as a later null field.
        t.mItemEditTxt = Utils.findRequiredViewAsType(view, R.id.item_edit_txt, "field 'mItemEditTxt'", EditText.class);
        t.mItemEditLimit = Utils.findRequiredViewAsType(view, R.id.item_edit_limit, "field 'mItemEditLimit'", TextView.class);
        t.mItemEditLine = Utils.findRequiredView(view, R.id.item_edit_line, "field 'mItemEditLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ce331f52457a80c5579291c8bcedef6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ce331f52457a80c5579291c8bcedef6");
            return;
        }
        T editViewHolder = this.target;
        // A null target means unbind already ran, and clearing twice is rejected.
        if (editViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        editViewHolder.mItemEditTxt = null;
        editViewHolder.mItemEditLimit = null;
        editViewHolder.mItemEditLine = null;
        this.target = null;
    }
}
