package com.sankuai.wme.im.view.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.chat.bean.RecommendData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The recommended-reply rows of the IM chat.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendAdapterTest {

    @Test
    public void aRecycledRowForAnEmptyRecommendationDropsThePreviousReply() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RecommendAdapter adapter = new RecommendAdapter(page, Arrays.asList(
                new RecommendData("On the way", false), new RecommendData("", false)));
        FrameLayout parent = new FrameLayout(page);

        View row = adapter.getView(0, null, parent);
        View recycled = adapter.getView(1, row, parent);

        assertEquals("", ((TextView) recycled.findViewById(R.id.tv_recommend_msg)).getText().toString());
    }
}
