package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.widget;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonActionBarTest {

    @Test
    public void injectedTitleShowsTheTitle() {
        CommonActionBar bar = new CommonActionBar(RuntimeEnvironment.getApplication());
        bar.setActionBarTitle("配送管理");
        assertEquals("配送管理", ((TextView) bar.findViewById(R.id.action_bar_title)).getText().toString());
    }
}
