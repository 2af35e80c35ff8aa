package com.sankuai.meituan.retail.health.poster.bossrecommend;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.poster.model.RetailPosterEffectiveTimePeriodModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The poster's effective-period screen, opened from the poster editor with a saved period. */
@RunWith(RobolectricTestRunner.class)
public class RetailHealthPosterEffectiveTimePeriodActivityTest {

    @Test
    public void aCustomPeriodLongerThanThirtyDaysIsRefusedOnSubmit() {
        // A custom period from today to 40 days later, as the caller passes it in.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        RetailPosterEffectiveTimePeriodModel saved = new RetailPosterEffectiveTimePeriodModel();
        saved.shelveType = RetailPosterEffectiveTimePeriodModel.SHELVE_TYPE_CUSTOM;
        saved.beginDay = day.getTimeInMillis() / 1000;
        day.add(Calendar.DATE, 40);
        saved.endDay = day.getTimeInMillis() / 1000;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RetailHealthPosterEffectiveTimePeriodActivity.class)
                .putExtra("detail_data", saved);
        RetailHealthPosterEffectiveTimePeriodActivity activity =
                Robolectric.buildActivity(RetailHealthPosterEffectiveTimePeriodActivity.class, intent).setup().get();

        activity.findViewById(R.id.id_fragment_poster_effective_time_period_submit).performClick();

        // The range is over the 30-day limit, so the page stays open and nothing is returned.
        assertFalse(activity.isFinishing());
    }
}
