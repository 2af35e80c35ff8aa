/*
 * Contract for building a card group's item and footer views and for updating its header's
 * expansion, item count, selection and top margin.
 */
package com.sankuai.meituan.retail.card2;

import android.view.View;
import android.view.ViewGroup;

public interface CardViewFactory {

    View createFooterView(ViewGroup view);

    View createView(ViewGroup view);

    View getHeaderView();

    void setExpanded(boolean expanded);

    void setItemCount(int count);

    void setSelected(boolean selected);

    void setHeaderMarginTop(int marginTop);
}
