/*
 * A row label made of a star image, label text and a tip icon, inflated by every constructor. The
 * setters toggle each part independently. Hiding the star uses INVISIBLE and keeps its space,
 * while hiding the tip icon uses GONE and gives its space up.
 */
package com.sankuai.meituan.retail.widget;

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
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ItemLeftTitleView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView labelTextView;

    public ImageView tipIcon;

    public ImageView starView;

    static {
        Paladin.record(8188076697249914017L);
    }

    public ItemLeftTitleView(Context context) {
        this(context, null);
    }

    public ItemLeftTitleView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ItemLeftTitleView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, the call returns this view, so the lookups search the children
        // just inflated.
        View inflate = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_item_left_title), this, true);
        this.starView = (ImageView) inflate.findViewById(R.id.iv_star);
        this.tipIcon = (ImageView) inflate.findViewById(R.id.tipIcon);
        this.labelTextView = (TextView) inflate.findViewById(R.id.labelTextView);
    }

    public void setShowStar(boolean z) {
        // INVISIBLE keeps the star's width, so the label's position does not shift when the star
        // is hidden.
        this.starView.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLabelText(String str) {
        this.labelTextView.setText(str);
    }

    public void setShowTipIcon(boolean z) {
        this.tipIcon.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    public void setTipIconClickListener(View.OnClickListener onClickListener) {
        // A null listener is ignored, so an earlier tip listener cannot be cleared through this
        // method.
        if (onClickListener != null) {
            this.tipIcon.setOnClickListener(onClickListener);
        }
    }
}
