/*
 * Click listener that opens the scan screen for the spec at a captured position. It takes the
 * owner's activity and starts ScanFoodActivity for a result with request code 100. The bundle
 * carries startMode 1 and the position under the key index.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.scan.ScanFoodActivity;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$19 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodFormatView owner;
    /**
     * The spec's position, captured when the listener was attached to its row.
     */
    public final int val$position;

    public FoodFormatView$19(FoodFormatView foodFormatView, int i) {
        this.owner = foodFormatView;
        this.val$position = i;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "0ddebd413ab5216619ebb6f0930e2d11", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "0ddebd413ab5216619ebb6f0930e2d11", new Class[]{View.class}, Void.TYPE);
        } else {
            Activity activity = FoodFormatView.getActivity(this.owner);
            int index = this.val$position;
            // A second patch check, against FoodUtil's static redirect, lets a patch for that
            // static helper replace the launch. The outer check covers the listener itself.
            if (PatchProxy.isSupport(new Object[]{activity, new Integer(index)}, null, FoodUtil.changeQuickRedirect, true, "dd31a37cb76698c46dccededc41ee79e", 4611686018427387904L, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity, new Integer(index)}, null, FoodUtil.changeQuickRedirect, true, "dd31a37cb76698c46dccededc41ee79e", new Class[]{Activity.class, Integer.TYPE}, Void.TYPE);
            } else {
                // Open the scanner for the spec at this position
                Intent intent = new Intent(activity, ScanFoodActivity.class);
                Bundle bundle = new Bundle();
                // The scan screen receives its start mode and the target position together in one
                // bundle.
                bundle.putInt("startMode", 1);
                bundle.putInt("index", index);
                intent.putExtras(bundle);
                // Request code 100 is the code the activity's onActivityResult receives for this
                // scan.
                activity.startActivityForResult(intent, 100);
            }
        }
    }
}
