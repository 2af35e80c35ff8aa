package com.sankuai.meituan.retail.home.ad;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The retail promotion tab's web page address. */
@RunWith(RobolectricTestRunner.class)
public class RetailPoiAdHomeKNBFragmentTest {

    @Test
    public void thePageAddressKeepsItsQueryUnescaped() {
        // The promotion address as served, with two query parameters.
        RetailPoiAdHomeKNBFragment fragment =
                RetailPoiAdHomeKNBFragment.setupTitleBar("https://h.example/ad/v1/mpindex?from=tab&poi=1");

        assertEquals("https://h.example/ad/v1/mpindex?from=tab&poi=1&hideNativeNavBar=1",
                fragment.getArguments().getString("url"));
    }
}
