package com.sankuai.meituan.retail.modules.exfood.selector.adapter;

import static org.junit.Assert.assertSame;

import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The all-tags grid in the goods selector's popup. */
@RunWith(RobolectricTestRunner.class)
public class TagGridAdapterTest {

    @Test
    public void theFirstTapWithNoTagSelectedReachesTheListener() {
        CategoryValue first = new CategoryValue();
        List<CategoryValue> clicked = new ArrayList<>();
        TagGridAdapter adapter = new TagGridAdapter();
        adapter.clickListener = (tag, position) -> clicked.add(tag);
        adapter.setTags(Arrays.asList(first, new CategoryValue()), -1);

        // A tap on the first row; without the mend the click analytics throws NullPointerException.
        adapter.setSelectedPosition(0, true);
        assertSame(first, clicked.get(0));
    }
}
