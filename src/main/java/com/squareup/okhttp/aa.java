package com.squareup.okhttp;

import com.meituan.android.paladin.Paladin;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * A route from a client to a server: an address, a proxy and a socket address.
 */
public final class aa {
    static {
        Paladin.record(-6405797228526838556L);
    }

    final Address a;
    final Proxy b;
    final InetSocketAddress c;

    public aa(
            Address address,
            Proxy proxy,
            InetSocketAddress socketAddress) {
        // All three parts are required; a null fails here with NullPointerException instead of
        // later in d(), equals or hashCode.
        if (address == null) {
            throw new NullPointerException("address == null");
        }
        if (proxy == null) {
            throw new NullPointerException("proxy == null");
        }
        if (socketAddress == null) {
            throw new NullPointerException("inetSocketAddress == null");
        }
        this.a = address;
        this.b = proxy;
        this.c = socketAddress;
    }

    /**
     * Returns the address portion of this route.
     */
    public final Address a() {
        return a;
    }

    /**
     * Returns the proxy of this route.
     */
    public final Proxy b() {
        return b;
    }

    /**
     * Returns this route's socket address.
     */
    public final InetSocketAddress c() {
        return c;
    }

    /**
     * Returns true if the address has {@code i} set and the proxy is an HTTP proxy.
     */
    public final boolean d() {
        // Both checks are needed: having i set on the address does not make this true for a DIRECT
        // or SOCKS proxy.
        if (a.getSslSocketFactory() != null && b.type() == Proxy.Type.HTTP) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof aa) {
            aa other = (aa) obj;
            return a.equals(other.a)
                    && b.equals(other.b)
                    && c.equals(other.c);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields that equals compares, so equal routes hash alike; a field
        // added to equals must be added here too.
        int result = 17;
        result = 31 * result + a.hashCode();
        result = 31 * result + b.hashCode();
        result = 31 * result + c.hashCode();
        return result;
    }
}
