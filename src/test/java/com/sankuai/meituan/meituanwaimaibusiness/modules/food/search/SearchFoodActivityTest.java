package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchFoodActivityTest {

    @Test
    public void searchingAKeywordShowsLoadingAndCancelClearsIt() {
        // The start's network task, which the screen's requests need.
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        ActivityController<SearchFoodActivity> controller = Robolectric.buildActivity(SearchFoodActivity.class).setup();
        SearchFoodActivity activity = controller.get();
        View bar = activity.getSupportActionBar().getCustomView();
        EditText keyword = (EditText) bar.findViewById(R.id.et_search_keyword);
        TextView searchButton = (TextView) bar.findViewById(R.id.tv_search);
        TextView empty = (TextView) activity.findViewById(R.id.tv_empty);
        String searchLabel = searchButton.getText().toString();

        keyword.setText("Rice");
        searchButton.performClick();
        assertEquals("取消", searchButton.getText().toString());
        assertEquals("正在加载数据...", empty.getText().toString());

        searchButton.performClick();
        assertEquals("", keyword.getText().toString());
        assertEquals(searchLabel, searchButton.getText().toString());
        controller.pause().stop().destroy();
    }
}
