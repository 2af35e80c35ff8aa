/*
 * Reacts to a tap on a row's count label, only in mode 2 and only when the category holds
 * products. It shows a dialog saying that second-level categories can be added after all products
 * are deleted, with one acknowledge button. Every other case ignores the tap.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

public final class FoodCategoryEditAdapter$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodCategoryEditAdapter adapter;
    public final WmProductTagVo vo;

    public FoodCategoryEditAdapter$4(FoodCategoryEditAdapter adapter, WmProductTagVo vo) {
        this.adapter = adapter;
        this.vo = vo;
    }

    @Override
    public final void onClick(View v) {
        FoodCategoryEditAdapter adapter = this.adapter;
        WmProductTagVo vo = this.vo;
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d7d9dd3f6669d3a0ca2db79f1ea48db7", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d7d9dd3f6669d3a0ca2db79f1ea48db7");
            return;
        }
        if (FoodCategoryEditAdapter.getMode(adapter) == 2) {
            //商品数量clickListener
            if (vo.spuCount > 0) {
                CommonDialog dialog = DialogHelper.createDialog(FoodCategoryEditAdapter.getActivity(adapter));
                dialog.setMessage("删除所有商品后,可以添加二级分类");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                        "我知道了", new FoodCategoryEditAdapter$4$1(this));

                dialog.show();
            }
        }
    }
}
