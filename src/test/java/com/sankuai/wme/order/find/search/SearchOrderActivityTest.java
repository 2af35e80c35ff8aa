package com.sankuai.wme.order.find.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Order search (the order tab's search button): its results list sits inside the pull-to-refresh view,
 * which pulls that list (header, list, footer).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchOrderActivityTest {

    @Test
    public void theSearchOpensWithItsPullToRefreshList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchOrderActivity.class);
        ActivityController<SearchOrderActivity> controller =
                Robolectric.buildActivity(SearchOrderActivity.class, intent).setup();
        PullToRefreshView refresh = controller.get().findViewById(R.id.refresh);
        assertEquals(3, refresh.getChildCount());
        assertEquals(refresh, controller.get().findViewById(R.id.recycle_view).getParent());
        controller.pause().stop().destroy();
    }
}
