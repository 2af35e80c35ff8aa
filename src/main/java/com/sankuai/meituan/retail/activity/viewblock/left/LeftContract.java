/*
 * Contract between the left category block and its presenter: the presenter reports load outcomes
 * through View2, and the view asks it to scroll through scrollToPosition.
 */
package com.sankuai.meituan.retail.activity.viewblock.left;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.mvpbase.ViewMarker;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.util.ArrayList;

public final class LeftContract {
    static {
        Paladin.record(8077892192060307109L);
    }

    interface View2 {
        void show();

        void hide();

        void isVisible();

        void showCategories(final ArrayList<TagValue> tagValues);
    }

    interface Presenter extends ViewMarker {
        void scrollToPosition(final int position);
    }
}
