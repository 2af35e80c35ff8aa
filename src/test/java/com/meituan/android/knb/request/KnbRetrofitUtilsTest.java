package com.meituan.android.knb.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.net.Uri;

import com.meituan.android.knb.core.runtime.KnbContext;
import com.meituan.android.knb.core.runtime.StartupParams;
import com.meituan.mtwebkit.MTWebResourceRequest;
import com.meituan.mtwebkit.MTWebResourceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/**
 * KNB's network interceptor fetch: a page resource loaded through the app's network library is
 * handed to the web view with the mime type and charset its server declared, so a GBK page is
 * not decoded as UTF-8.
 */
@RunWith(RobolectricTestRunner.class)
public class KnbRetrofitUtilsTest {

    private static MTWebResourceRequest get(final String url) {
        return new MTWebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void aResourceKeepsTheCharsetItsServerDeclared() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "text/html; charset=GBK")
                .setBody(new Buffer().write("<p>\u5e97\u94fa</p>".getBytes("GBK"))));
        server.start();
        try {
            String url = server.url("/shop/notice").toString();
            KnbContext host = new KnbContext(RuntimeEnvironment.getApplication(), url,
                    new StartupParams.Builder().build(), false, null);

            MTWebResourceResponse response = KnbRetrofitUtils.loadResource(host, get(url));

            assertNotNull(response);
            assertEquals("text/html", response.getMimeType());
            assertEquals("GBK", response.getEncoding());
        } finally {
            server.shutdown();
        }
    }
}
