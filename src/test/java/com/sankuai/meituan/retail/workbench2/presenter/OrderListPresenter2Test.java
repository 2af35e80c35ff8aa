package com.sankuai.meituan.retail.workbench2.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.fragment.page.PagingLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The handled compensation list's presenter, as its fragment drives it, against a business API server
 * on this machine (api.server) that has one full page of 20 orders, so loading more gets an empty page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListPresenter2Test {

    private final MockWebServer server = new MockWebServer();
    /** Load types the presenter has reported as ended, in order. */
    private final List<PagingLoader.PagingLoadType> ended = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                StringBuilder orders = new StringBuilder();
                if (request.getPath().contains("cansunOrder/list") && body.contains("pageNum=1")) {
                    for (int i = 1; i <= 20; i++) {
                        orders.append(i > 1 ? "," : "").append("{\"wm_order_id_view\":").append(9000 + i).append('}');
                    }
                }
                return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(
                        "{\"code\":0,\"msg\":\"\",\"data\":{\"pageNum\":" + (body.contains("pageNum=1") ? 1 : 2)
                                + ",\"cansunList\":[" + orders + "]}}");
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, server.url("/").toString());
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        RetrofitFactory.retrofit = null;
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
        RetrofitFactory.retrofit = null;
        server.shutdown();
    }

    /** An empty page after a load-more keeps the orders already shown. */
    @Test
    public void anEmptyNextPageKeepsTheFirstPage() throws Exception {
        OrderListPresenter2 presenter = new OrderListPresenter2();
        presenter.normalOnly = true;
        presenter.attachView(new PagedListView() {
            public String getTitle() {
                return "OrderCompensateLogFragment";
            }

            public void onLoadTypeChanged(PagingLoader.PagingLoadType type) {
                ended.add(type);
            }

            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }
        }, null);
        presenter.refresh();
        idleUntil(PagingLoader.PagingLoadType.REFRESH);
        assertEquals(20, presenter.orderData.getValue().size());

        presenter.loadMore();
        idleUntil(PagingLoader.PagingLoadType.LOAD_MORE);
        assertNotNull("list cleared", presenter.orderData.getValue());
        assertEquals(20, presenter.orderData.getValue().size());
    }

    private void idleUntil(PagingLoader.PagingLoadType type) throws InterruptedException {
        for (int i = 0; i < 100 && !ended.contains(type); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }
}
