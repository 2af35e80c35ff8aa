/*
 * Pairs the bottom block's view with a presenter that loads ways to create a product: the
 * presenter runs loadWays and the view receives showWays and show.
 */
package com.sankuai.meituan.retail.activity.viewblock.bottom;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.mvpbase.ViewMarker;
import com.sankuai.meituan.retail.model.CreateProductWayVo;

import java.util.List;

public final class BottomContract {
    static {
        Paladin.record(5770830929488036102L);
    }

    interface View2 {
        void showWays(List<CreateProductWayVo> ways);
        void show();
    }

    interface Presenter extends ViewMarker {

        void loadWays();
    }
}
