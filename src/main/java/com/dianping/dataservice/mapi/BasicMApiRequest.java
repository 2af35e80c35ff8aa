package com.dianping.dataservice.mapi;

import com.dianping.apache.http.NameValuePair;
import com.dianping.archive.DecodingFactory;
import com.dianping.nvnetwork.Request;

import java.io.InputStream;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * An MApi request with the per-request network settings the converter passes to the network
 * layer: primary/backup failover for GET and POST, an optional TLS setup, a CAT command name, and a
 * handler that rewrites the outgoing request (e.g. to sign it).
 */
public class BasicMApiRequest<T> extends BaseMApiRequest<T> {

    /**
     * Rewrites the outgoing network request just before it is sent.
     */
    public interface ProcessRequestHandler {
        Request processRequest(Request request);
    }

    /**
     * Supplies the siua header value.
     */
    public interface SiuaProvider {
        String getSiua();
    }

    private boolean failOver = true;
    private boolean postFailOver = false;
    private ProcessRequestHandler processRequestHandler;
    private HostnameVerifier hostnameVerifier;
    private SSLSocketFactory sslSocketFactory;
    public String catCommand;

    public BasicMApiRequest(String url, String method, InputStream input, CacheType cacheType, boolean disableStatistics, List<NameValuePair> headers, long timeout, DecodingFactory<T> decoder) {
        super(url, method, input, cacheType, disableStatistics, headers, timeout, decoder);
    }

    public BasicMApiRequest(String url, String method, InputStream input, CacheType cacheType, boolean disableStatistics, List<NameValuePair> headers) {
        this(url, method, input, cacheType, disableStatistics, headers, 0L, null);
    }

    public static BasicMApiRequest mapiGet(String url, CacheType type) {
        return new BasicMApiRequest(url, "GET", null, type, false, (List<NameValuePair>) null);
    }

    public static <T> BasicMApiRequest<T> mapiGet(String url, CacheType type, DecodingFactory<T> factory) {
        return new BasicMApiRequest<T>(url, "GET", null, type, false, null, 0L, factory);
    }

    public static BasicMApiRequest mapiPost(String url, String... params) {
        return new BasicMApiRequest(url, "POST", new MApiFormInputStream(params), CacheType.DISABLED, false, (List<NameValuePair>) null);
    }

    public static <T> BasicMApiRequest<T> mapiPost(String url, DecodingFactory<T> factory, String... params) {
        return new BasicMApiRequest<T>(url, "POST", new MApiFormInputStream(params), CacheType.DISABLED, false, null, 0L, factory);
    }

    public boolean isFailOver() {
        return failOver;
    }

    public void setFailOver(boolean failOver) {
        this.failOver = failOver;
    }

    public boolean isPostFailOver() {
        return postFailOver;
    }

    public void setPostFailOver(boolean postFailOver) {
        this.postFailOver = postFailOver;
    }

    public ProcessRequestHandler getProcessRequestHandler() {
        return processRequestHandler;
    }

    public void setProcessRequestHandler(ProcessRequestHandler processRequestHandler) {
        this.processRequestHandler = processRequestHandler;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }
}
