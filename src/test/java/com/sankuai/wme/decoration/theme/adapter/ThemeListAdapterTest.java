package com.sankuai.wme.decoration.theme.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.decoration.theme.model.ThemeListInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The theme categories' title rows. */
@RunWith(RobolectricTestRunner.class)
public class ThemeListAdapterTest {

    // Guards that a title row recycled for a category without a name drops the previous name.
    @Test
    public void aRecycledTitleRowOfANamelessCategoryShowsNoName() {
        ThemeListAdapter adapter = new ThemeListAdapter(RuntimeEnvironment.getApplication());
        ThemeListInfo named = new ThemeListInfo();
        named.themeCateName = "Festive";
        adapter.setThemeList(Arrays.asList(named, new ThemeListInfo()));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View row = adapter.getGroupView(0, false, null, parent);

        adapter.getGroupView(1, false, row, parent);

        assertEquals("", ((TextView) row.findViewById(R.id.item_title_txt)).getText().toString());
    }
}
