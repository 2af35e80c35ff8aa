package com.sankuai.meituan.meituanwaimaibusiness.ad.web;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The promotion page's address keeps the server's port and the query it came with.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiAdHomeKNBFragmentTest {

    @Test
    public void thePageAddressKeepsItsPortAndQuery() {
        PoiAdHomeKNBFragment fragment = PoiAdHomeKNBFragment.onUploaded("http://localhost:8080/ad/v1/mpindex?from=tab&poi=1");

        assertEquals("http://localhost:8080/ad/v1/mpindex?from=tab&poi=1&hideNativeNavBar=1",
                fragment.getArguments().getString("url"));
    }
}
