/*
 * View contract for a paged list screen: it gives a title, is told when the paging load type
 * changes, and may return a null Context.
 */
package com.sankuai.meituan.retail.workbench2.common;

import android.content.Context;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.wme.fragment.page.PagingLoader;

public interface PagedListView extends ViewHost {
    String getTitle();

    void onLoadTypeChanged(PagingLoader.PagingLoadType type);

    @Nullable
    Context getContext();
}
