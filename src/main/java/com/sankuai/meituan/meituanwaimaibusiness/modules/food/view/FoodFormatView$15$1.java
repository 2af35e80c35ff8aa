/*
 * Delete button handler of the confirmation dialog raised by FoodFormatView$15. It removes the
 * spec at the captured index from the owner's sku list and redraws the view. Once a single spec
 * remains, it returns all collected specs to the hosting activity and closes it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$15$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Gives access to the owning view and the row index captured by the click that raised the
     * dialog.
     */
    public final FoodFormatView$15 outer;

    public FoodFormatView$15$1(FoodFormatView$15 foodFormatView$15) {
        this.outer = foodFormatView$15;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "e0554bccc9425f05113364681aef13d9", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "e0554bccc9425f05113364681aef13d9", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The list was rebuilt from collectSkuVos just before the dialog opened, so the index
        // refers to that list; for example, with 2 specs and index 0, removal leaves 1.
        FoodFormatView.getSkuList(this.outer.owner).remove(this.outer.val$index);
        this.outer.owner.setData(FoodFormatView.getSkuList(this.outer.owner));
        // The size is checked after the redraw. With one spec left, the activity finishes; with
        // more left, editing continues.
        if (FoodFormatView.getSkuList(this.outer.owner).size() == 1) {
            // The owner's context is cast straight to Activity, so this path expects the view to
            // live in an activity context.
            Activity activity = (Activity) this.outer.owner.getContext();
            ArrayList<WmProductSkuVo> collectSkuVos = (ArrayList) this.outer.owner.collectSkuVos();
            Intent intent = new Intent();
            intent.putExtra("food_format_list", collectSkuVos);
            // Result code -1 is RESULT_OK, and the specs travel under the key food_format_list.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
