package com.meituan.banma.errand.quickpublish.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * A FooterView added below a LoadMoreListView: it shows the loading text while a page loads and
 * the "load more" text while more pages exist, and hides when there are none or loading is off.
 */
public class LoadMoreFooterView extends FooterView implements LoadMoreFooter {
    private LoadMoreContainer container;
    private boolean loadMoreEnabled = true;

    public LoadMoreFooterView(Context context) {
        super(context);
    }

    @Override
    public void attach(LoadMoreContainer container) {
        this.container = container;
        ViewGroup group = container.asViewGroup();
        if (group instanceof ListView) {
            ((ListView) group).addFooterView(this);
        }
    }

    @Override
    public void detach() {
        if (container != null && container.asViewGroup() instanceof ListView) {
            ((ListView) container.asViewGroup()).removeFooterView(this);
        }
        container = null;
    }

    @Override
    public void onLoading() {
        setVisibility(View.VISIBLE);
        showMessageRes(R.string.errand_qp_loading_text);
    }

    @Override
    public void complete(boolean hasMore) {
        if (hasMore && loadMoreEnabled) {
            setVisibility(View.VISIBLE);
            showMessageRes(R.string.errand_qp_click_load_more);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onChildrenChanged() {
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (!enabled) {
            setVisibility(View.GONE);
        }
    }
}
