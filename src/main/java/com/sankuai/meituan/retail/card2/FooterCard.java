package com.sankuai.meituan.retail.card2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Plain list decoration for an order card list: an empty header, and a footer that shows only while
 * expanded (the list reports expanded when it has no more pages and is not empty). The header
 * cards extend it and build their own header in createView.
 */
public class FooterCard implements CardViewFactory {

    public Context context;

    public LayoutInflater inflater;

    public View headerView;

    public View footerView;

    public boolean expanded;

    public boolean selected;

    public int itemCount;

    public FooterCard(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * An empty header by default: the fragments bind their go-already bar to the header too, so it
     * is never null.
     */
    @Override
    public View createView(ViewGroup parent) {
        headerView = new LinearLayout(context);
        return headerView;
    }

    @Override
    public View createFooterView(ViewGroup parent) {
        footerView = inflater.inflate(Paladin.trace(R.layout.retail_order_card_adapter_footer), parent, false);
        footerView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        return footerView;
    }

    @Override
    public View getHeaderView() {
        return headerView;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (footerView != null) {
            footerView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setItemCount(int count) {
        this.itemCount = count;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Sets the top margin of the header, in pixels; does nothing before createView built one.
     */
    @Override
    public void setHeaderMarginTop(int marginTop) {
        if (headerView != null && headerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) headerView.getLayoutParams()).topMargin = marginTop;
            headerView.requestLayout();
        }
    }
}
