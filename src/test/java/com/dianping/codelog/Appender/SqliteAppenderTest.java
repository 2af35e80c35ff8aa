package com.dianping.codelog.Appender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dianping.codelog.NovaCodeLog;
import com.dianping.codelog.Utils.ConfigChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqliteAppenderTest {
    private HttpServer server;

    @After
    public void tearDown() {
        ConfigChecker.changeQuickRedirect = null;
        if (server != null) server.stop(0);
    }

    /** A log written while an upload is in flight is not in that upload, so it stays for the next one. */
    @Test
    public void logWrittenDuringUploadIsKept() throws Exception {
        NovaCodeLog.init(RuntimeEnvironment.getApplication(), null);
        final SqliteAppender appender = SqliteAppender.getInstance();
        appender.i("normal", "cat", "before upload");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            appender.i("normal", "cat", "during upload");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        final String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ConfigChecker.changeQuickRedirect = new ChangeQuickRedirect() {
            public boolean isSupport(String methodId, Object[] args) { return "6a9c8f7bbeb59e3ea2f194c7038873ba".equals(methodId); }
            public Object accessDispatch(String methodId, Object[] args) { return url; }
        };

        appender.uploadLog();
        appender.mPool.shutdown();
        assertTrue(appender.mPool.awaitTermination(10, TimeUnit.SECONDS));

        java.util.ArrayList<JSONObject> left = appender.mDBHelper.getAllLogs();
        assertEquals(left.toString(), 1, left.size());
        assertTrue(left.toString(), left.get(0).toString().contains("during upload"));
    }
}
