package com.meituan.banma.errand.quickpublish.view;

import android.view.ViewGroup;

/**
 * A list that loads more rows at its end, as a LoadMoreFooter sees it.
 */
public interface LoadMoreContainer {
    ViewGroup asViewGroup();

    int getItemCount();

    boolean isAtTop();

    boolean isLoading();

    void loadComplete();

    void setLoadMoreEnabled(boolean enabled);

    void setLoadMoreFooterView(LoadMoreFooter footer);

    void setLoadMoreListener(LoadMoreListener listener);
}
