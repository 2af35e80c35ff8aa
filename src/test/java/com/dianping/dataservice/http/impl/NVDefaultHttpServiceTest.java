package com.dianping.dataservice.http.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.http.BasicHttpRequest;
import com.dianping.dataservice.http.HttpRequest;
import com.dianping.dataservice.http.HttpResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class NVDefaultHttpServiceTest {

    @Before
    public void setUp() {
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            public Scheduler call(Scheduler scheduler) { return Schedulers.immediate(); }
        });
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            public Scheduler getMainThreadScheduler() { return Schedulers.immediate(); }
        });
        AndroidSchedulers.reset();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    /** A request answered at once can be executed again, and each execution gets its answer. */
    @Test
    public void requestAnsweredAtOnceCanRunAgain() {
        NVDefaultHttpService service = new NVDefaultHttpService(RuntimeEnvironment.getApplication());
        HttpRequest request = new BasicHttpRequest("http://127.0.0.1:1/", "GET", null);
        final List<String> answers = new ArrayList<String>();
        RequestHandler<HttpRequest, HttpResponse> handler = new RequestHandler<HttpRequest, HttpResponse>() {
            public void onRequestFinish(HttpRequest req, HttpResponse resp) { answers.add("finish"); }
            public void onRequestFailed(HttpRequest req, HttpResponse resp) { answers.add("failed"); }
        };

        service.exec(request, handler);
        service.exec(request, handler);

        assertEquals(answers.toString(), 2, answers.size());
        assertTrue(service.runningRequests.toString(), service.runningRequests.isEmpty());
    }
}
