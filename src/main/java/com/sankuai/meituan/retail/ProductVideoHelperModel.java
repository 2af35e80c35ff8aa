/*
 * Process-wide holder for the product-video network calls and for the built-in video tips. Callers
 * get the single instance through getInstance. Every method first asks PatchProxy whether a
 * replacement is registered under changeQuickRedirect, and if so returns its dispatched result
 * instead of running the body. The request methods each wrap one VideoService call in
 * WMNetwork.request, together with the caller's subscriber and net tag. subscribeHelperList builds
 * three fixed tip entries on an IO thread and delivers them on the main thread.
 */
package com.sankuai.meituan.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.bean.VideoHelperBean;
import com.sankuai.meituan.retail.domain.bean.VideoSpaceBean;
import com.sankuai.meituan.retail.domain.service.VideoService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ProductVideoHelperModel {
    /**
     * Passed to every PatchProxy.isSupport check in this class; when the check succeeds, the
     * method returns right after PatchProxy.accessDispatch and the code after that branch is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3190831769888705925L);
    }

    /**
     * Holder-class idiom: INSTANCE is built when this nested class is first initialized, on the
     * first get call, and JVM class initialization makes that creation happen once across threads
     * without explicit locking.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ProductVideoHelperModel INSTANCE = new ProductVideoHelperModel();

        public SingletonHolder() {
        }

        public static ProductVideoHelperModel get() {
            return INSTANCE;
        }
    }

    /**
     * Private so that the holder's INSTANCE is the only object this class creates.
     */
    private ProductVideoHelperModel() {
    }

    /**
     * Returns the patched result cast to this type when a patch applies; otherwise returns the
     * holder's shared instance, the same object on every call.
     */
    public static ProductVideoHelperModel getInstance() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "eca83bbe4ccac317d4e4f51696321c84", 4611686018427387904L)) {
            return (ProductVideoHelperModel) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "eca83bbe4ccac317d4e4f51696321c84");
        }

        return SingletonHolder.get();
    }

    /**
     * Calls VideoService.loadListData with the caller's params and passes that to
     * WMNetwork.request, so the video list arrives at responseSubscriber; netTag is handed through
     * unchanged.
     */
    public final void requestVideoList(HashMap<String, Object> params, String netTag, ResponseSubscriber
            <RetailBaseResponse<ArrayList<ProductVideoBean>>> responseSubscriber) {
        Object[] objArr = {params, netTag, responseSubscriber};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3447b1d2e34c05715276cef7cf9f46b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3447b1d2e34c05715276cef7cf9f46b3");
            return;
        }
        WMNetwork.request(WMNetwork.getService(VideoService.class).loadListData(params),
                responseSubscriber, netTag);
    }

    /**
     * Same pattern as requestVideoList, but calls getVideoSpace and delivers a RetailBaseResponse
     * of VideoSpaceBean to the subscriber.
     */
    public void requestVideoSpace(HashMap<String, Object> params, String netTag,
                                   ResponseSubscriber<RetailBaseResponse<VideoSpaceBean>> responseSubscriber) {
        Object[] objArr = {params, netTag, responseSubscriber};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "304edd12fff13eca23730cb5372a492f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "304edd12fff13eca23730cb5372a492f");
            return;
        }
        WMNetwork.request(WMNetwork.getService(VideoService.class).getVideoSpace(params),
                responseSubscriber, netTag);
    }

    /**
     * Sends saveVideo with the given params; the subscriber gets a plain BaseResponse because no
     * payload type is declared for the result.
     */
    public void requestSaveVideo(HashMap<String, Object> params, String netTag,
                                  ResponseSubscriber<BaseResponse> responseSubscriber) {
        Object[] objArr = {params, netTag, responseSubscriber};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4e3aa41441c94c0f4362dde06972ce96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4e3aa41441c94c0f4362dde06972ce96");
            return;
        }
        WMNetwork.request(WMNetwork.getService(VideoService.class).saveVideo(params),
                responseSubscriber, netTag);
    }

    /**
     * Sends deleteVideo with the given params and reports a plain BaseResponse, like
     * requestSaveVideo.
     */
    public void requestDeleteVideo(HashMap<String, Object> params, String netTag,
                                    ResponseSubscriber<BaseResponse> responseSubscriber) {
        Object[] objArr = {params, netTag, responseSubscriber};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "54bc8d1ec50f24384944eb71b58ef965", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "54bc8d1ec50f24384944eb71b58ef965");
            return;
        }
        WMNetwork.request(WMNetwork.getService(VideoService.class).deleteVideo(params),
                responseSubscriber, netTag);
    }

    /**
     * Sends unBindVideo with the given params and reports a plain BaseResponse.
     */
    public void requestUnbindVideo(HashMap<String, Object> params, String netTag,
                                    ResponseSubscriber<BaseResponse> responseSubscriber) {
        Object[] objArr = {params, netTag, responseSubscriber};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7dfa0b373e76208ebeb9ca2ad2e0674a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7dfa0b373e76208ebeb9ca2ad2e0674a");
            return;
        }
        WMNetwork.request(WMNetwork.getService(VideoService.class).unBindVideo(params),
                responseSubscriber, netTag);
    }

    /**
     * Delivers the fixed tip list once and then completes. getHelperList runs on the Schedulers.io
     * thread, and onNext and onCompleted arrive on the Android main thread, so the subscriber can
     * touch views directly.
     */
    public void subscribeHelperList(final Subscriber<List<VideoHelperBean>> subscriber) {
        Object[] objArr = {subscriber};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fa27ec4fb1cda6cc4d3e188b566c7b66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fa27ec4fb1cda6cc4d3e188b566c7b66");
            return;
        }
        Observable.create(new Observable.OnSubscribe<List<VideoHelperBean>>() {
            @Override
            public void call(Subscriber<? super List<VideoHelperBean>> subscriber) {
                // The inner subscriber parameter shadows the outer one. If it is gone or already
                // unsubscribed, no work is done and neither onNext nor onCompleted is emitted.
                if (subscriber == null || subscriber.isUnsubscribed()) {
                    return;
                }
                subscriber.onNext(getHelperList());
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Builds a new three-item list on every call. Each entry takes its title, subtitle and left
     * and right captions from numbered string resources 1 to 3. The left image is the matching _ok
     * drawable and the right one is the _error drawable, each id passed through Paladin.trace
     * before it is stored.
     */
    private List<VideoHelperBean> getHelperList() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7a7b91f514bfdde0213e38e57b21425c", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7a7b91f514bfdde0213e38e57b21425c");
        }
        List<VideoHelperBean> list = new ArrayList<>();
        VideoHelperBean bean1 = new VideoHelperBean();
        bean1.title = TextResources.getString(R.string.retail_product_video_helper_content_title_1);
        bean1.subTitle = TextResources.getString(R.string.retail_product_video_helper_content_subtitle_1);
        bean1.leftImgText = TextResources.getString(R.string.retail_product_video_helper_content_left_text_1);
        bean1.rightImgText = TextResources.getString(R.string.retail_product_video_helper_content_right_text_1);
        bean1.leftImgRes = Paladin.trace(R.drawable.retail_product_video_icon_1_ok);
        bean1.rightImgRes = Paladin.trace(R.drawable.retail_product_video_icon_1_error);
        VideoHelperBean bean2 = new VideoHelperBean();
        bean2.title = TextResources.getString(R.string.retail_product_video_helper_content_title_2);
        bean2.subTitle = TextResources.getString(R.string.retail_product_video_helper_content_subtitle_2);
        bean2.leftImgText = TextResources.getString(R.string.retail_product_video_helper_content_left_text_2);
        bean2.rightImgText = TextResources.getString(R.string.retail_product_video_helper_content_right_text_2);
        bean2.leftImgRes = Paladin.trace(R.drawable.retail_product_video_icon_2_ok);
        bean2.rightImgRes = Paladin.trace(R.drawable.retail_product_video_icon_2_error);
        VideoHelperBean bean3 = new VideoHelperBean();
        bean3.title = TextResources.getString(R.string.retail_product_video_helper_content_title_3);
        bean3.subTitle = TextResources.getString(R.string.retail_product_video_helper_content_subtitle_3);
        bean3.leftImgText = TextResources.getString(R.string.retail_product_video_helper_content_left_text_3);
        bean3.rightImgText = TextResources.getString(R.string.retail_product_video_helper_content_right_text_3);
        bean3.leftImgRes = Paladin.trace(R.drawable.retail_product_video_icon_3_ok);
        bean3.rightImgRes = Paladin.trace(R.drawable.retail_product_video_icon_3_error);
        // Adding in this order puts tip 1 at index 0 and tip 3 at index 2.
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        return list;
    }
}
