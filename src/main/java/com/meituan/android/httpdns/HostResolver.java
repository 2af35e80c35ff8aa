package com.meituan.android.httpdns;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

/**
 * Resolves hosts through the system resolver.
 */
public final class HostResolver {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7428081875500554766L);
    }

    /**
     * resolve host to list of InetAddress
     * @param host origin domain
     * @return list of InetAddress
     * @throws UnknownHostException UnknownHostException
     */
    List<InetAddress> resolveHost(String host) throws UnknownHostException {
            // This blocks on the system resolver and throws UnknownHostException when nothing
            // resolves. The returned list is fixed-size, so add or remove throws
            // UnsupportedOperationException.
            return Arrays.asList(InetAddress.getAllByName(host));
    }
}
