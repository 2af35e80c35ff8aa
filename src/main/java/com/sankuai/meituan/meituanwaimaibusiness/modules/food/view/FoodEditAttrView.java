/*
 * Shows the attribute list of a product record inside a LinearLayout and opens the attribute
 * editor when its edit control is tapped. Callers hand in the record with setSpuVo, then call
 * refreshAttrs to push its attribute list into the bound FoodAttributeShowView. A tap reaches
 * onClickAttr through the binding class and calls FoodUtil.intentToAttrEditActivity with the
 * stored activity and record. The context is kept as an Activity so the editor can be started from
 * it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuAttrVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.shell.R;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class FoodEditAttrView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Cast from the constructor's context; building this view with a context that is not an
     * Activity throws ClassCastException.
     */
    private Activity activity;
    /**
     * These fields are filled by FoodEditAttrView_ViewBinding when ButterKnife.bind runs in the
     * two-argument constructor.
     */
    @BindView(R.id.tv_backup_msg)
    public LinearLayout llEmputyAttr;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_food_desc)
    public FoodAttributeShowView mLlAttrView;
    /**
     * Null until setSpuVo is called; refreshAttrs and onClickAttr both read it.
     */
    private WmProductSpuVo spuVo;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.iv_food_tip)
    public TextView tvEditAttr;

    /**
     * This constructor neither inflates the layout nor binds views, so the bound fields stay null
     * and only the activity is recorded.
     */
    public FoodEditAttrView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "cd0bd6bade7bbd466a5444538f260355", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "cd0bd6bade7bbd466a5444538f260355", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.activity = (Activity) context;
        }
    }

    public FoodEditAttrView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "0a86fc24e12e7ef3d12bee175fabd8a3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "0a86fc24e12e7ef3d12bee175fabd8a3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout; bind must follow so the fields refer to those children.
        View inflate = LayoutInflater.from(context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_edit_food_attr, this);
        this.activity = (Activity) context;
        ButterKnife.bind(this, inflate);
    }

    /**
     * Returns this so calls can be chained, for example setSpuVo(vo).refreshAttrs().
     */
    public final FoodEditAttrView setSpuVo(WmProductSpuVo wmProductSpuVo) {
        this.spuVo = wmProductSpuVo;
        return this;
    }

    public final void refreshAttrs() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "800b2408433845f24cc01cb752fcbcdb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "800b2408433845f24cc01cb752fcbcdb", new Class[0], Void.TYPE);
        } else {
            // Throws NullPointerException if setSpuVo has not been called with a non-null record.
            showAttrs(this.spuVo.wmProductSpuAttrVos);
        }
    }

    public final void showAttrs(List<WmProductSpuAttrVo> list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "d9b62bdc88d8d2ca7562bc0cc8ae60e3", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "d9b62bdc88d8d2ca7562bc0cc8ae60e3", new Class[]{List.class}, Void.TYPE);
        } else {
            // mLlAttrView is set only when the two-argument constructor has bound the layout.
            this.mLlAttrView.setData(list);
        }
    }

    /**
     * Called by FoodEditAttrView_ViewBinding as the debounced click handler of the tv_edit_attr
     * child.
     */
    @OnClick({R.id.tv_edit_attr})
    public void onClickAttr() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a2a54bd99f637f08649e0cdf11c833aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a2a54bd99f637f08649e0cdf11c833aa", new Class[0], Void.TYPE);
        } else {
            FoodUtil.intentToAttrEditActivity(this.activity, this.spuVo);
        }
    }

    /**
     * Returns whatever mLlAttrView.getAttrList returns, not the list held in spuVo.
     */
    private List<WmProductSpuAttrVo> getAttrs() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6915a3f8c75118d1e02efdb8b409d1f6", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6915a3f8c75118d1e02efdb8b409d1f6", new Class[0], List.class) : this.mLlAttrView.getAttrList();
    }
}
