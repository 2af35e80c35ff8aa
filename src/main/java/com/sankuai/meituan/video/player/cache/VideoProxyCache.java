package com.sankuai.meituan.video.player.cache;

import android.content.Context;

import com.sankuai.meituan.video.player.cache.file.CompletionListener;
import com.sankuai.meituan.video.player.cache.file.FileCache;
import com.sankuai.meituan.video.player.cache.sourcestorage.SourceStorage;
import com.sankuai.meituan.video.player.cache.sourcestorage.SourceStorageFactory;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local HTTP proxy on 127.0.0.1 that serves videos through HttpProxyCache: the player opens
 * getProxyUrl(url), each request is answered from the file cache under the app's cache dir while
 * the missing ranges are loaded from the source.
 */
public final class VideoProxyCache {
    private static final String TAG = "VideoProxyCache";
    private static final String PROXY_HOST = "127.0.0.1";

    private final File cacheRoot;
    private final SourceStorage sourceStorage;
    private final ServerSocket serverSocket;
    private final int port;
    private final ExecutorService socketProcessor = Executors.newFixedThreadPool(8);
    private final Thread waitConnectionThread;

    public VideoProxyCache(Context context) throws IOException {
        this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        this.sourceStorage = SourceStorageFactory.createSourceStorage(context);
        this.serverSocket = new ServerSocket(0, 8, InetAddress.getByName(PROXY_HOST));
        this.port = serverSocket.getLocalPort();
        this.waitConnectionThread = new Thread(new Runnable() {
            @Override
            public void run() {
                waitForRequest();
            }
        }, "VideoProxyCache");
        this.waitConnectionThread.start();
    }

    public String getProxyUrl(String url) {
        try {
            return "http://" + PROXY_HOST + ":" + port + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public void shutdown() {
        waitConnectionThread.interrupt();
        socketProcessor.shutdown();
        try {
            if (!serverSocket.isClosed()) {
                serverSocket.close();
            }
        } catch (IOException e) {
            AppLogger.logDebug(TAG, "Error shutting down proxy server " + e);
        }
    }

    private void waitForRequest() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                final Socket socket = serverSocket.accept();
                socketProcessor.submit(new Runnable() {
                    @Override
                    public void run() {
                        processSocket(socket);
                    }
                });
            }
        } catch (IOException e) {
            AppLogger.logDebug(TAG, "Proxy server stopped: " + e);
        }
    }

    private void processSocket(Socket socket) {
        HttpProxyCache proxyCache = null;
        try {
            GetRequest request = GetRequest.read(socket.getInputStream());
            String url = request.uri;
            HttpSource source = new HttpSource(url, sourceStorage);
            File file = new File(cacheRoot, String.valueOf(url.hashCode()));
            FileCache cache = new FileCache(file, new CompletionListener() {
                @Override
                public void onComplete(File completedFile) {
                    AppLogger.logDebug(TAG, "cache completed " + completedFile);
                }
            }, source.length());
            proxyCache = new HttpProxyCache(source, cache);
            proxyCache.processRequest(request, socket);
        } catch (IOException | ProxyCacheException | RuntimeException e) {
            AppLogger.logDebug(TAG, "Error processing request " + e);
        } finally {
            if (proxyCache != null) {
                proxyCache.shutdown();
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
