package com.sankuai.meituan.video.player.cache;

import android.text.TextUtils;

import com.sankuai.meituan.video.player.cache.sourcestorage.SourceStorage;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads a source url over HTTP from a given offset; its length and mime are taken from the
 * response headers (or a stored SourceInfo) and kept in sourceInfo.
 */
public class HttpSource {
    private final SourceStorage sourceStorage;
    public SourceInfo sourceInfo;
    private HttpURLConnection connection;
    private InputStream inputStream;

    public HttpSource(String url, SourceStorage sourceStorage) {
        this.sourceStorage = CacheFactory.checkNotNull(sourceStorage);
        SourceInfo stored = sourceStorage.getSource(url);
        this.sourceInfo = stored != null ? stored : new SourceInfo(url, Integer.MIN_VALUE, null);
    }

    public synchronized int length() throws ProxyCacheException {
        if (sourceInfo.length == Integer.MIN_VALUE) {
            fetchContentInfo();
        }
        return sourceInfo.length;
    }

    public synchronized String getMime() throws ProxyCacheException {
        if (TextUtils.isEmpty(sourceInfo.mime)) {
            fetchContentInfo();
        }
        return sourceInfo.mime;
    }

    public void open(int offset) throws ProxyCacheException {
        try {
            connection = openConnection(offset);
            String mime = connection.getContentType();
            inputStream = new BufferedInputStream(connection.getInputStream(), 8 * 1024);
            int length = readSourceAvailableBytes(connection, offset);
            sourceInfo = new SourceInfo(sourceInfo.url, length, mime);
            sourceStorage.putSource(sourceInfo.url, sourceInfo);
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening connection for " + sourceInfo.url + " with offset " + offset, e);
        }
    }

    public int read(byte[] buffer, int length) throws ProxyCacheException {
        if (inputStream == null) {
            throw new ProxyCacheException("Error reading data from " + sourceInfo.url + ": connection is absent!");
        }
        try {
            return inputStream.read(buffer, 0, length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading data from " + sourceInfo.url, e);
        }
    }

    public void close() throws ProxyCacheException {
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (RuntimeException e) {
                throw new ProxyCacheException("Error disconnecting HttpUrlConnection", e);
            } finally {
                connection = null;
                inputStream = null;
            }
        }
    }

    private void fetchContentInfo() throws ProxyCacheException {
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = openConnection(0);
            int length = urlConnection.getContentLength();
            String mime = urlConnection.getContentType();
            sourceInfo = new SourceInfo(sourceInfo.url, length, mime);
            sourceStorage.putSource(sourceInfo.url, sourceInfo);
        } catch (IOException e) {
            throw new ProxyCacheException("Error fetching info from " + sourceInfo.url, e);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    private HttpURLConnection openConnection(int offset) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(sourceInfo.url).openConnection();
        if (offset > 0) {
            urlConnection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        return urlConnection;
    }

    private int readSourceAvailableBytes(HttpURLConnection urlConnection, int offset) throws IOException {
        int contentLength = urlConnection.getContentLength();
        int responseCode = urlConnection.getResponseCode();
        return responseCode == HttpURLConnection.HTTP_OK ? contentLength
                : responseCode == HttpURLConnection.HTTP_PARTIAL ? contentLength + offset : sourceInfo.length;
    }

    @Override
    public String toString() {
        return "HttpSource{sourceInfo=" + sourceInfo + "}";
    }
}
