/*
 * Compound title row for a category attribute. It inflates a layout holding a star icon, a tip
 * icon and a label into this LinearLayout and offers setters for each. Every constructor funnels
 * into the three-argument one, which inflates once, so the child references are set before any
 * setter can run.
 */
package com.sankuai.meituan.retail.framework.component.categoryattr;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SecondCategoryAttrTitleView extends LinearLayout{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8826792605633934902L);
    }
    public ImageView starIcon;
    public ImageView tipIcon;

    public TextView labelTextView;
    public SecondCategoryAttrTitleView(Context context) {
        this(context, null);
    }

    public SecondCategoryAttrTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondCategoryAttrTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context){
        // attachToRoot true adds the inflated views to this layout and returns this view, so
        // findViewById searches the inflated children.
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_second_category_attr_title),this,true);
        starIcon = view.findViewById(R.id.iv_star);
        tipIcon = view.findViewById(R.id.tipIcon);
        labelTextView = view.findViewById(R.id.labelTextView);
    }

    public void setShowStar(boolean isShow){
        // The boolean is boxed as a Byte holding 1 or 0 for the patch check; if a patch handles
        // the call, the visibility is not changed here.
        if(PatchProxy.isSupport(new Object[]{new Byte(isShow?(byte)1:(byte)0)},this,changeQuickRedirect,false,"2a2155bf75545dd0973af44eedfbf310",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{new Byte(isShow?(byte)1:(byte)0)},this,changeQuickRedirect,false,"2a2155bf75545dd0973af44eedfbf310");
            return;
        }
        // A hidden star uses INVISIBLE, not GONE, so it keeps its space in the layout.
        starIcon.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public void setLabelText(String text){
        labelTextView.setText(text);
    }

    public void setShowTipIcon(boolean isShow){
        if(PatchProxy.isSupport(new Object[]{new Byte(isShow?(byte)1:(byte)0)},this,changeQuickRedirect,false,"b292ced429c1227590c56c7c1c0777da",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{new Byte(isShow?(byte)1:(byte)0)},this,changeQuickRedirect,false,"b292ced429c1227590c56c7c1c0777da");
            return;
        }
        // Unlike the star, the tip icon uses GONE, so hiding it frees its space.
        tipIcon.setVisibility(isShow?VISIBLE:GONE);
    }

    public void setTipIconClickListener(OnClickListener clickListener){
        if(PatchProxy.isSupport(new Object[]{clickListener},this,changeQuickRedirect,false,"460dd04e77544fa0068069c4830c5fda",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{clickListener},this,changeQuickRedirect,false,"460dd04e77544fa0068069c4830c5fda");
            return;
        }
        // A null listener is ignored rather than clearing the current one, so this method cannot
        // remove a tip click handler once one is set.
        if (clickListener != null) {
            tipIcon.setOnClickListener(clickListener);
        }
    }
}
