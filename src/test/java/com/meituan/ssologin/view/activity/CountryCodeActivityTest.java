package com.meituan.ssologin.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The login screens open CountryCodeActivity for a result to pick a phone number's country code:
 * it lists the countries sorted by the pinyin initial of their Chinese names, and a tapped row
 * hands its code back to the caller under "country_code".
 */
@RunWith(RobolectricTestRunner.class)
public class CountryCodeActivityTest {

    @Test
    public void tappingACountryReturnsItsCodeToTheCaller() {
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        // As VerifyAccountAndPhoneActivity does when its country code is tapped.
        caller.get().startActivityForResult(new Intent(caller.get(), CountryCodeActivity.class), 10);
        Intent started = Shadows.shadowOf(caller.get()).getNextStartedActivityForResult().intent;
        ActivityController<CountryCodeActivity> controller =
                Robolectric.buildActivity(CountryCodeActivity.class, started).setup();
        CountryCodeActivity activity = controller.get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.mRecyclerView);
        View firstRow = list.getChildAt(0);

        assertEquals("阿富汗", ((TextView) firstRow.findViewById(R.id.mCountryNameText)).getText().toString());
        assertEquals("+93", ((TextView) firstRow.findViewById(R.id.mCodeText)).getText().toString());
        firstRow.findViewById(R.id.mItem).performClick();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("93", shadow.getResultIntent().getStringExtra(CountryCodeActivity.COUNTRY_CODE));
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }
}
