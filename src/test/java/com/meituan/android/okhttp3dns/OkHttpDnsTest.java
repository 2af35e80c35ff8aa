package com.meituan.android.okhttp3dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.meituan.android.httpdns.DnsEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OkHttpDnsTest {

    @Test
    public void listedHostsResolveAndEveryLookupIsReported() throws Exception {
        final List<DnsEvent> events = new ArrayList<>();
        OkHttpDns.Builder builder = new OkHttpDns.Builder();
        builder.hosts = Collections.singletonList("localhost");
        builder.listener = events::add;
        OkHttpDns dns = builder.build(RuntimeEnvironment.getApplication());

        List<InetAddress> addresses = dns.lookup("localhost");
        assertTrue(addresses.get(0).isLoopbackAddress());
        assertEquals("localhost", events.get(0).host);

        try {
            dns.lookup("no-such-host.invalid");
            fail("an unknown host has no address");
        } catch (UnknownHostException expected) {
            assertEquals(2, events.size());
        }
    }
}
