/*
 * Wraps Retrofit to send image verify and scan requests as Observables. The client is created
 * through ClientBuilder, and init(context) must run before verifyImage or scanImage, because
 * verifyService stays null until then. init picks the test or production URL and builds Retrofit
 * on the shared call factory from CallFactoryHolder. release drops the service, Retrofit and
 * context, after which init is needed again.
 */
package com.meituan.android.edfu.cardscanner.netservice;

import android.content.Context;

import com.meituan.android.edfu.cardscanner.netservice.entity.BaseResult;
import com.meituan.android.edfu.cardscanner.netservice.entity.ImageVerifyRequest;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class CardVerifyClient {

    /**
     * Only a starting value; init always replaces it with the test or production URL.
     */
    public String baseUrl = "http://ar.vision.test.example/";

    public Retrofit retrofit;
    public CardVerifyService verifyService;
    public String productionUrl = "https://ar.example";
    public String testUrl;
    public Context context;
    public boolean useTestUrl = false;

    /**
     * Copies all three builder values, so a null productionUrl from the builder replaces the
     * field's default address.
     */
    public CardVerifyClient(ClientBuilder builder) {
        productionUrl = ClientBuilder.readProductionUrl(builder);
        testUrl = ClientBuilder.readTestUrl(builder);
        useTestUrl = ClientBuilder.readUseTestUrl(builder);
    }

    public static final class ClientBuilder {
        public String productionUrl;
        public String testUrl;
        public boolean useTestUrl;

        private ClientBuilder setProductionUrl(String productionUrl) {
            this.productionUrl = productionUrl;
            return this;
        }

        private static String readProductionUrl(ClientBuilder clientBuilder) {
            return clientBuilder.productionUrl;
        }

        private ClientBuilder setTestUrl(String testUrl) {
            this.testUrl = testUrl;
            return this;
        }

        private static String readTestUrl(ClientBuilder clientBuilder) {
            return clientBuilder.testUrl;
        }

        private ClientBuilder setUseTestUrl(boolean useTestUrl) {
            this.useTestUrl = useTestUrl;
            return this;
        }

        private static boolean readUseTestUrl(ClientBuilder clientBuilder) {
            return clientBuilder.useTestUrl;
        }

        public final CardVerifyClient build() {
            return new CardVerifyClient(this);
        }
    }

    private void setProductionUrl(String productionUrl) {
        this.productionUrl = productionUrl;
    }

    private void setTestUrl(String testUrl) {
        this.testUrl = testUrl;
    }

    public final void init(Context context) {
        this.context = context;
        // For example, with useTestUrl true the base URL is testUrl even when productionUrl is
        // set, and a null testUrl is passed on to Retrofit unchanged.
        baseUrl = useTestUrl ? testUrl : productionUrl;
        // The Gson converter handles bodies and results, the RxJava adapter lets the service
        // return Observables, and every request passes through DownGradeInterceptor.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(
                        GsonConverterFactory.create())
                .callFactory(CallFactoryHolder.getCallFactory(context))
                .addInterceptor(new DownGradeInterceptor())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        verifyService = retrofit.create(CardVerifyService.class);
    }

    /**
     * Clears the context reference so the client no longer holds it; calling verifyImage or
     * scanImage afterwards throws NullPointerException until init runs again.
     */
    private void release() {
        this.verifyService = null;
        this.retrofit = null;
        this.context = null;
    }

    /**
     * 图片校验接口，在 io 线程请求，主线程回调
     *
     * @param body 接口请求参数
     */
    public final Observable<Response<BaseResult<Object>>> verifyImage(ImageVerifyRequest body) {
        // The request is only sent when the returned Observable is subscribed.
        return verifyService.verifyImage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 图片扫描接口，在 io 线程请求，主线程回调
     *
     * @param body 接口请求参数
     */
    public final Observable<Response<BaseResult<Object>>> scanImage(ImageVerifyRequest body) {
        // Both numeric arguments are always passed as 0, so the scan request carries no real
        // values for them.
        return verifyService.scanImage(body, 0D, 0D)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
