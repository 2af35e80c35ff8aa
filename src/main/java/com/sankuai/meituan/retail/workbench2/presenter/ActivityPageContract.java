/*
 * Declares the view contract for a paged list screen that is also a view host, able to show a
 * message and expose its host activity and visibility hint.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;

public interface ActivityPageContract {
    interface PageView extends PagedListView, ViewHost {
        void showMessage(@Nullable String message);

        Activity getHostActivity();

        boolean getUserVisibleHint();
    }
}
