/*
 * Wraps each socket it creates so that the endpoint passed to either connect overload is handed to
 * the DnsCache singleton before the connection is attempted, keeping a record of the exact
 * resolved address a connection used. Each of the five createSocket overloads only forwards its
 * arguments to the matching HookedSocket constructor, which in turn calls the same Socket
 * constructor. The recording lives only in the overridden connect methods, so it covers any socket
 * connected through connect after creation, such as the unconnected socket from the no-argument
 * overload.
 */
package com.sankuai.meituan.wmnetwork.retrofit;

import com.meituan.android.paladin.Paladin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;

import javax.net.SocketFactory;

/**
 * 在Socket真正建立连接前保存真实IP
 */
public final class HookedSocketFactory extends SocketFactory {

    static {
        Paladin.record(-7319206883742288158L);
    }

    @Override
    public final Socket createSocket() throws IOException {
        // The no-argument form returns an unconnected socket; the caller must connect it, and that
        // call goes through the overridden connect below.
        return new HookedSocket();
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return new HookedSocket(host, port);
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        return new HookedSocket(host, port, localHost, localPort);
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return new HookedSocket(host, port);
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return new HookedSocket(address, port, localAddress, localPort);
    }

    /**
     * A non-static inner class, so each socket keeps a reference to the factory that created it.
     */
    private final class HookedSocket extends Socket {

        @Override
        public final void connect(SocketAddress endpoint) throws IOException {
            // The endpoint is stored before super.connect, so it is recorded even when the connect
            // attempt then throws.
            DnsCache.getInstance().cacheAddress(endpoint);
            super.connect(endpoint);
        }

        @Override
        public final void connect(SocketAddress endpoint, int timeout) throws IOException {
            DnsCache.getInstance().cacheAddress(endpoint);
            // Same order as the single-argument overload: record first, then connect with the
            // given timeout.
            super.connect(endpoint, timeout);
        }

        public HookedSocket() {
            super();
        }

        public HookedSocket(String address, int port) throws IOException {
            super(address, port);
        }

        public HookedSocket(InetAddress address, int port) throws IOException {
            super(address, port);
        }

        public HookedSocket(String address, int port, InetAddress localAddress, int localPort) throws IOException {
            super(address, port, localAddress, localPort);
        }

        public HookedSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            super(address, port, localAddress, localPort);
        }
    }
}
