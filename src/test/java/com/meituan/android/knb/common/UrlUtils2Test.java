package com.meituan.android.knb.common;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Adding query parameters to a page URL: a URL that has no query part to add to, such as a mail
 * or phone link, comes back unchanged instead of failing the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlUtils2Test {

    @Test
    public void mergingParamsIntoAMailLinkLeavesItAsItIs() {
        String url = "mailto:shop@example.com";

        assertEquals(url, UrlUtils2.mergeUrlWithQueryMap(url, Collections.singletonMap("poi", "7")));
    }

    @Test
    public void replacingAParamOfAPhoneLinkLeavesItAsItIs() {
        String url = "tel:10107888";

        assertEquals(url, UrlUtils2.replaceQueryParam(url, "knb_trace_id", "t1"));
    }
}
