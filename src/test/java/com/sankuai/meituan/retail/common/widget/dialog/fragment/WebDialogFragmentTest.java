package com.sankuai.meituan.retail.common.widget.dialog.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web dialog that the task rules open for a reward's FAQ. */
@RunWith(RobolectricTestRunner.class)
public class WebDialogFragmentTest {

    @Test
    public void theFaqPageKeepsItsQueryAndAnchor() {
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get()
                .getSupportFragmentManager();
        // A reward's FAQ link as served: the page id in the query and an anchor.
        WebDialogFragment.showWebDialog(fm, "规则", "https://h.example/faq?id=5#top", "我知道了");
        fm.executePendingTransactions();

        assertEquals("https://h.example/faq?id=5&hideNativeNavBar=1#top", fm.findFragmentByTag(
                WebDialogFragment.fragmentTag).getArguments().getString(WebDialogFragment.urlKey));
    }
}
