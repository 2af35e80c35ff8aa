/*
 * Supplies Apache HttpClient with TLS sockets built from its own SSLContext, whose trust managers
 * come from the KeyStore given to the constructor. Layered sockets are checked against the host
 * name before they are returned, using the verifier inherited from SSLSocketFactory. Unconnected
 * sockets come straight from the context. As in the other methods, an installed PatchProxy
 * redirect replaces each body.
 */
package com.dianping.util;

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

public class MySSLSocketFactory extends SSLSocketFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the constructor and shared by both createSocket overloads.
     */
    public SSLContext sslContext;

    public MySSLSocketFactory(KeyStore keyStore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        // Java requires the parent constructor to run first. The overrides below draw their
        // sockets from sslContext rather than from the parent.
        super(keyStore);
        Object[] params = {keyStore};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "063c0a8d910f2bbde0d459a1444faf2e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "063c0a8d910f2bbde0d459a1444faf2e");
            return;
        }
        this.sslContext = SSLContext.getInstance("TLS");
        // Validate server certificates against the given trust store (system default when null)
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        // A null key manager array and a null SecureRandom leave those choices to the provider's
        // defaults.
        this.sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
        Object[] params = {socket, host, Integer.valueOf(port), Byte.valueOf(autoClose ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "b8da1ec97d4ed16672924724651f56ab", 4611686018427387904L)) {
            return (Socket) PatchProxy.accessDispatch(params, this, redirect, false, "b8da1ec97d4ed16672924724651f56ab");
        }
        // Wraps an already connected socket in TLS. With autoClose true, closing the SSL socket
        // also closes the underlying one.
        SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // Throws an IOException when the server certificate does not match host, so a mismatched
        // socket is not returned from here.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Returns an unconnected socket from sslContext for the caller to connect.
        return PatchProxy.isSupport(params, this, redirect, false, "f08665918ac0095e9886e86c7a063068", 4611686018427387904L) ? (Socket) PatchProxy.accessDispatch(params, this, redirect, false, "f08665918ac0095e9886e86c7a063068") : this.sslContext.getSocketFactory().createSocket();
    }
}
