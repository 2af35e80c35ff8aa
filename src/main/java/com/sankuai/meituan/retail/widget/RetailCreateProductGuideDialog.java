/*
 * Shows a guide dialog about creating products. It is built on BottomDialog2, which this class
 * supplies with a layout id and an animation style. Both the OK button and the cross icon only
 * dismiss the dialog.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailCreateProductGuideDialog extends BottomDialog2 {

    /**
     * Public key naming this guide; nothing inside this class reads it.
     */
    public static final String guideName = "retail_create_product_guide";
    public static ChangeQuickRedirect changeQuickRedirect;

    static{
        Paladin.record(-3263166809230443934L);
    }

    @BindView(R.id.btn_create_product_guide_ok)
    public View okView;

    @BindView(R.id.img_create_product_guide_cross)
    public View crossView;

    public RetailCreateProductGuideDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_view_create_product_guide_bottom_dialog);
    }

    @OnClick(R.id.btn_create_product_guide_ok)
    public void onClickOk(){
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2496e33eabbabd8cf3295ecaad018d2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2496e33eabbabd8cf3295ecaad018d2f" );
            return;
        }
        dismiss();
    }

    @OnClick(R.id.img_create_product_guide_cross)
    public void clickCancel() {
        // Unlike onClickOk, this handler has no patch check, so it always dismisses.
        dismiss();
    }

    @Override
    public final int getAnimStyle() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57a08dfc73f23332080a562d09e935c1", 4611686018427387904L)) {
            return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57a08dfc73f23332080a562d09e935c1" );
        }
        // A patch installed for this method can return a different style in place of this one.
        return R.style.retail_correct_dialog_anim_bottom2top;
    }
}
