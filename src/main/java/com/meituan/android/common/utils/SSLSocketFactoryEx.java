/*
 * Adapts the Apache HttpClient SSLSocketFactory so that its sockets come from a separate TLS
 * SSLContext, built from the trust store the caller supplies. The constructor builds that context
 * once. createSocket() hands out unconnected sockets from it. The layered createSocket wraps an
 * already connected socket in TLS and checks it against the host name with the base class's
 * hostname verifier before returning it.
 */
package com.meituan.android.common.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

import pnf.this_.object.does.not.Exist;

public class SSLSocketFactoryEx extends SSLSocketFactory {
    /**
     * When PatchProxy.isSupport reports support for a method through this field, the method
     * returns the result of accessDispatch instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor; both createSocket overrides take their socket factory from it, so it
     * must be initialized before any socket is made.
     */
    public SSLContext sslContext;

    /**
     * Checked exceptions from getInstance and init reach the caller; for example, a platform
     * without TLS throws NoSuchAlgorithmException.
     */
    public SSLSocketFactoryEx(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        if (PatchProxy.isSupport(new Object[]{truststore}, this, changeQuickRedirect, false, "6b12db82eaf0d1b2f428a0283369a12a", 6917529027641081856L, new Class[]{KeyStore.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{truststore}, this, changeQuickRedirect, false, "6b12db82eaf0d1b2f428a0283369a12a", new Class[]{KeyStore.class}, Void.TYPE);
            return;
        }
        this.sslContext = SSLContext.getInstance("TLS");
        // Server certificates are checked against the given trust store, or the system one when it is null
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(truststore);
        // No key managers are given, so the client presents no certificate of its own, and the
        // null SecureRandom makes the context use its default source.
        this.sslContext.init(null, tmf.getTrustManagers(), null);
    }

    @Override // org.apache.http.conn.ssl.SSLSocketFactory, org.apache.http.conn.scheme.LayeredSocketFactory
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{socket, host, new Integer(port), new Byte(autoClose ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f80226f36eba30f1c87b2b5fbb5e07a5", 4611686018427387904L, new Class[]{Socket.class, String.class, Integer.TYPE, Boolean.TYPE}, Socket.class) ? (Socket) PatchProxy.accessDispatch(new Object[]{socket, host, new Integer(port), new Byte(autoClose ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f80226f36eba30f1c87b2b5fbb5e07a5", new Class[]{Socket.class, String.class, Integer.TYPE, Boolean.TYPE}, Socket.class) : createVerifiedSocket(socket, host, port, autoClose);
    }

    /**
     * Wraps the given socket for the target host and port, then checks the host name against the
     * session's certificate.
     */
    private Socket createVerifiedSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        try {
            getHostnameVerifier().verify(host, sslSocket);
        } catch (IOException e) {
            // Closes the new socket before rethrowing so that it does not stay open. With
            // autoClose true, closing it also closes the wrapped socket.
            sslSocket.close();
            throw e;
        }
        return sslSocket;
    }

    @Override // org.apache.http.conn.ssl.SSLSocketFactory, org.apache.http.conn.scheme.SocketFactory
    public Socket createSocket() throws IOException {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns an unconnected socket; the connection and the handshake happen later, when the
        // caller connects it.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ea08515f4c0f707586688029bac2729", 4611686018427387904L, new Class[0], Socket.class) ? (Socket) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ea08515f4c0f707586688029bac2729", new Class[0], Socket.class) : this.sslContext.getSocketFactory().createSocket();
    }
}
