/*
 * Click handler that builds a new CommonDialog on each click, using the activity from
 * FoodFormatView.getActivity. The dialog carries the unit rule title and description plus a
 * confirm button, and it is shown at once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.CommonDialog;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodFormatView formatView;

    public FoodFormatView$6(FoodFormatView foodFormatView) {
        this.formatView = foodFormatView;
    }

    @Override
    public final void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // A Robust patch, when installed, runs through PatchProxy and no dialog is built here.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a8ce58d47c3d931c4c45b54b5808a99b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a8ce58d47c3d931c4c45b54b5808a99b", new Class[]{View.class}, Void.TYPE);
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(FoodFormatView.getActivity(this.formatView));
        builder.setTitle(R.string.unit_rule_title);
        // The confirm button is given no listener, so this handler takes no further action once
        // the dialog is shown.
        builder.setPositiveButton(R.string.dialog_confirm, null);
        builder.setMessage(R.string.unit_rule_desc);
        builder.create().show();
    }
}
