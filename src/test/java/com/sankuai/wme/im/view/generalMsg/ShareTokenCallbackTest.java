package com.sankuai.wme.im.view.generalMsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ShareTokenCallbackTest {

    /** A tapped report card opens its link, with the shop's share token only on the app's own domains. */
    @Test
    public void aReportCardsLinkGetsTheShareTokenOnlyOnTheAppsDomains() {
        PoiInfo poi = new PoiInfo();
        poi.wmPoiId = "42";
        PoiManager.getInstance().setPoiInfo(poi);

        assertTrue(open("https://e.meituan.com/report?id=1").contains("doveimShareToken=t1"));
        assertEquals("https://other.example/report?id=1", open("https://other.example/report?id=1"));
    }

    private static String open(String link) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BDNotifyMessageProvider.ReportItem item = new BDNotifyMessageProvider.ReportItem();
        item.linkUrl = link;
        StringResponse response = new StringResponse();
        response.data = "t1";
        new ShareTokenCallback(new ShareClickListener(null, item), activity).onSuccess(response);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        return started.getStringExtra("url");
    }
}
