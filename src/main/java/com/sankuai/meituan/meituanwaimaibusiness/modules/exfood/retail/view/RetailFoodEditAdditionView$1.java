/*
 * Click listener for the category text. Only in edit mode 0 does a tap ask Router to open
 * "/commodity/category/linkage" from the host activity and expect a result under request code
 * 1008; in any other mode a tap does nothing. bindProduct creates a new one on every bind and
 * installs it on mTvFoodCategoryEdit.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.Router;

import pnf.this_.object.does.not.Exist;

public final class RetailFoodEditAdditionView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies the activity through the view's static getActivity accessor, because the activity
     * field is private.
     */
    public final RetailFoodEditAdditionView additionView;
    /**
     * The mode value passed to bindProduct; in modes 1 and 2 the category is also drawn in the
     * untouched style there.
     */
    public final int editType;

    public RetailFoodEditAdditionView$1(RetailFoodEditAdditionView retailFoodEditAdditionView, int i) {
        this.additionView = retailFoodEditAdditionView;
        this.editType = i;
    }

    @Override
    public final void onClick(View view) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d99307503f7739c4ec2be230df415d3d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d99307503f7739c4ec2be230df415d3d", new Class[]{View.class}, Void.TYPE);
        } else if (this.editType == 0) {
            Router.getInstance().build("/commodity/category/linkage").launchForResult(RetailFoodEditAdditionView.getActivity(this.additionView), 1008);
        }
    }
}
