/*
 * Shows a product's attribute list and opens the attribute editor. A caller either hands over a
 * WmProductSpuVo with setSpuVo and then calls refresh, which pushes that spu's wmProductSpuAttrVos
 * into the FoodAttributeShowView, or passes a list directly with setAttrVos. A tap on tvEditAttr
 * starts the editor through FoodUtil with the stored activity and spu. The two-argument
 * constructor inflates the layout into this view and binds the annotated fields with ButterKnife.
 */
package com.sankuai.wme.wmproduct.food.view;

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

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSpuAttrVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.List;

public class FoodEditAttrView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    @BindView(2131493807)
    public LinearLayout llEmputyAttr;
    /**
     * Holds and renders the attribute rows. setAttrData writes to it and getAttrs reads from it.
     */
    @BindView(2131493785)
    public FoodAttributeShowView mLlAttrView;
    @BindView(2131494586)
    public TextView tvEditAttr;
    /**
     * Taken from the constructor's context by a cast, so the view must be created with an Activity
     * context or the cast throws ClassCastException. It is used as the starting point for the
     * editor screen.
     */
    private Activity activity;
    /**
     * Set only by setSpuVo. It is read by refresh and by onClickAttr.
     */
    private WmProductSpuVo spuVo;

    static {
        b.a("39911f2019bf9b56db57ddbbf6d3110b");
    }

    public FoodEditAttrView(Context context) {
        super(context);
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e4ce9108c3871d4c87d128695c298ee0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e4ce9108c3871d4c87d128695c298ee0");
            return;
        }
        this.activity = (Activity) context;
    }

    public FoodEditAttrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] args = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "54fc3416243ee0883818313b15608c9e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "54fc3416243ee0883818313b15608c9e");
            return;
        }
        // Inflates the layout into this view and only then binds, so the @BindView fields are
        // usable once this constructor returns.
        View rootView = LayoutInflater.from(context).inflate(b.a(R.layout.view_edit_food_attr), this);
        this.activity = (Activity) context;
        ButterKnife.bind(this, rootView);
    }

    /**
     * Returns this so a caller can chain setSpuVo(spu).refresh().
     */
    public FoodEditAttrView setSpuVo(WmProductSpuVo spuVo) {
        this.spuVo = spuVo;
        return this;
    }

    /** Shows the attributes of the spu given to setSpuVo. */
    public void refresh() {
        showAttrs();
    }

    /**
     * Shows the given list directly without changing the stored spu, so a later refresh replaces
     * it with the spu's own list.
     */
    public void setAttrVos(List<WmProductSpuAttrVo> attrList) {
        setAttrData(attrList);
    }

    /**
     * Reads back the list the attribute view currently holds, whether it came from refresh or from
     * setAttrVos.
     */
    private List<WmProductSpuAttrVo> getAttrs() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6be5863a38bd67430bce312e50fd76c5", 4611686018427387904L)) {
            return (List)PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6be5863a38bd67430bce312e50fd76c5");
        } else {
            return this.mLlAttrView.getAttrList();
        }
    }

    private void setAttrData(List<WmProductSpuAttrVo> attrList) {
        Object[] args = {attrList};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "36807a9c61718d4d0dd4645b3064d969", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "36807a9c61718d4d0dd4645b3064d969");
        } else {
            this.mLlAttrView.setData(attrList);
        }
    }

    /**
     * Runs when the edit label is tapped. It passes the stored spu, which is null if setSpuVo was
     * never called.
     */
    @OnClick({2131494586})
    public void onClickAttr() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9ab48b1649868619e45f6d15e2791f1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9ab48b1649868619e45f6d15e2791f1f");
        } else {
            FoodUtil.intentToAttrEditActivity(this.activity, this.spuVo);
        }
    }

    /**
     * Requires an earlier setSpuVo with a non-null spu; with a null spu, reading
     * wmProductSpuAttrVos throws NullPointerException.
     */
    private void showAttrs() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fb334c684e05fb105c7a8d51788a726a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fb334c684e05fb105c7a8d51788a726a");
        } else {
            setAttrData(this.spuVo.wmProductSpuAttrVos);
        }
    }
}
