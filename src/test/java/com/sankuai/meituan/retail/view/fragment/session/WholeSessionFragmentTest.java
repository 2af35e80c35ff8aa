package com.sankuai.meituan.retail.view.fragment.session;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;
import com.sankuai.meituan.retail.domain.event.SessionChangeViewModel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The whole-sessions tab of the retail IM page shows the sessions the page shares with it (it showed the error page). */
@RunWith(RobolectricTestRunner.class)
public class WholeSessionFragmentTest {

    @Test
    public void sharedSessionsAreListed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WholeSessionFragment tab = new WholeSessionFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        ViewModelProviders.of(activity).get(SessionChangeViewModel.class).getSecondarySessionData()
                .setValue(new SessionChangeViewModel.SessionInfo(Collections.singletonList(new IMSessionUIModel())));
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, tab.mRecyclerView.getVisibility());
        assertEquals(View.GONE, tab.mErrorPage.getVisibility());
    }
}
