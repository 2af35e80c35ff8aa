/*
 * Adapts an AdapterView to PullScroller so pull-to-refresh code can ask whether the list sits at
 * its top or bottom edge and can reach its edge children. Each method reads the wrapped view on
 * every call and keeps no state of its own.
 */
package com.sankuai.wme.baseui.widget.pulltorefresh;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.android.paladin.Paladin;

public final class AdapterViewScroller implements PullScroller {

    static {
        Paladin.record(-6355962446158274053L);
    }

    public AdapterView adapterView;

    public AdapterViewScroller(AdapterView adapterView) {
        this.adapterView = adapterView;
    }

    @Override
    public boolean isAtTop() {
        return adapterView.getFirstVisiblePosition() == 0;
    }

    @Override
    public boolean isAtBottom() {
        // At bottom when the last visible position is the final adapter index. For example, with
        // 10 items and position 9 showing, 9 == 10 - 1.
        return adapterView.getLastVisiblePosition() == adapterView.getCount() - 1;
    }

    @Override
    public View getFirstVisibleChild() {
        // Null when nothing is laid out, so callers must check before they measure the child.
        return adapterView.getChildCount() == 0 ? null : adapterView.getChildAt(0);
    }

    @Override
    public View getLastVisibleChild() {
        return adapterView.getChildCount() == 0 ? null : adapterView.getChildAt(adapterView.getChildCount() - 1);
    }

    @Override
    public int getPaddingTop() {
        return adapterView.getPaddingTop();
    }

    @Override
    public int getItemCount() {
        return adapterView.getCount();
    }

    @Override
    public int getChildCount() {
        return adapterView.getChildCount();
    }


}
