package com.sankuai.meituan.meituanwaimaibusiness.ad.web;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The promotion page's address keeps the server's port, the query and the route it came with.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiAdHomeKNBFragmentTest {

    @Test
    public void thePageAddressKeepsItsPortAndQuery() {
        PoiAdHomeKNBFragment fragment = PoiAdHomeKNBFragment.onUploaded("http://localhost:8080/ad/v1/mpindex?from=tab&poi=1");

        assertEquals("http://localhost:8080/ad/v1/mpindex?from=tab&poi=1&hideNativeNavBar=1",
                fragment.getArguments().getString("url"));
        // The page's own route after "#" stays too.
        assertEquals("http://localhost:8080/ad/v1/mpindex?from=tab&hideNativeNavBar=1#/detail?x=1",
                PoiAdHomeKNBFragment.onUploaded("http://localhost:8080/ad/v1/mpindex?from=tab#/detail?x=1")
                        .getArguments().getString("url"));
    }
}
