/*
 * Bridges the product edit page and a bubble logic center through Flutter method-channel messages.
 * Each outgoing call wraps one of the keys below in a BubbleMessage addressed with "editPage" and
 * this manager's name "common". One-way sends go through sendMessage. Fetches go through
 * dispatchMessage with a MethodChannel.Result, which turns each reply into a single value
 * delivered to an Rx subscriber on the Android main thread. Incoming messages arrive through
 * handleMessage, and only a syncModel message has an effect: it is decoded into a product and
 * handed to the edit activity held by the edit controller.
 */
package com.sankuai.meituan.retail.bubble;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.event.BubbleMessage;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodChannel;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public final class CommonManager implements BubbleManager {

    static {
        Paladin.record(8570680295229498493L);
    }

    /**
     * Message keys shared by outgoing and incoming messages; handleMessage reacts only to
     * SYNC_MODEL.
     */
    public static final String SYNC_MODEL = "syncModel";
    public static final String SYNC_FOCUS = "syncFocus";
    public static final String GET_FLAP_BUNDLE_VERSION = "getFlapBundleVersion";
    public static final String CLOSE_PAGE = "closePage";
    public static final String SEND_CREATE_SOURCE = "sendCreateSource";
    public static final String FETCH_UNUSED_RECOMMEND_RESULT = "fetchUnUsedRecommendResult";


    /**
     * Both references are set by the constructor; the edit controller may be null, which
     * handleSyncModelMessage checks before use.
     */
    public BubbleLogicCenter channel;
    public EditPageController editController;

    public CommonManager(BubbleLogicCenter channel, EditPageController editController) {
        this.channel = channel;
        this.editController = editController;
    }

    /**
     * Logs the message and handles it by key, then returns null in every case, so callers never
     * get a reply value from this manager; a null message is ignored without logging.
     */
    @Nullable
    @Override
    public Object handleMessage(BubbleMessage message) {
        if (message == null) {
            return null;
        }
        AppLogger.logDebug("Bubble_Manager", "handleMessage " + message.toString());
        if (TextUtils.equals(SYNC_MODEL, message.getMsgKey())) {
            handleSyncModelMessage(message);
        }

        return null;
    }

    @Override
    public BubbleLogicCenter getLogicCenter() {
        return channel;
    }

    /**
     * The bean is serialized to JSON text, which is the form handleSyncModelMessage expects when
     * it receives a syncModel message.
     */
    public void sendSyncModel(SyncModelBean bean) {
        channel.sendMessage(new BubbleMessage("editPage", getName(), SYNC_MODEL, JsonUtils2.toJson10(bean)));
    }

    /**
     * Carries a null value; only the key matters.
     */
    public void sendSyncFocus() {
        channel.sendMessage(new BubbleMessage("editPage", getName(), SYNC_FOCUS,null));
    }

    /**
     * Decodes in layers and stops silently at the first mismatch. The value must be a String
     * holding a SyncModelBean whose beanType is "EditPageBean" and whose beanContent is non-empty.
     * That content must decode to a map whose "product" entry is itself a JSON string, and that
     * string is decoded to the product. For example, beanContent
     * {"product":"{...}","needUpdateTrace":true} passes the product with true; a missing or
     * non-boolean needUpdateTrace gives false.
     */
    private void handleSyncModelMessage(BubbleMessage msg) {
        if (!(msg.getMsgValue() instanceof String)) {
            return;
        }
        SyncModelBean bean = JsonUtils2.fromJson20((String)msg.getMsgValue(), SyncModelBean.class);
        if (bean == null || !"EditPageBean".equals(bean.beanType)
                || TextUtils.isEmpty(bean.beanContent)) {
            return;
        }

        Map<String, Object> map = JsonUtils2.fromJson20(bean.beanContent, HashMap.class);
        if (map == null || !(map.get("product") instanceof String)) {
            return;
        }
        RetailEditProductValueDataNew repvdn =
                JsonUtils2.fromJson20((String)map.get("product"), RetailEditProductValueDataNew.class);
        boolean isAutoSort = false;
        Object obj = map.get("needUpdateTrace");
        if (obj instanceof Boolean) {
            isAutoSort = (Boolean) obj;
        }
        // The edit activity may be absent, in which case the update is dropped rather than
        // failing.
        if (editController != null && editController.getEditActivity() != null) {
            editController.getEditActivity().replaceWithSelectedProduct(repvdn, isAutoSort);
        }
    }

    /**
     * Success emits the reply cast to Integer. Error and notImplemented both emit -1, so the
     * subscriber gets one value on every path and cannot tell the two failure paths apart from it.
     */
    public void fetchFlapBundleVersion(final Subscriber<Integer> subscriber) {
        channel.dispatchMessage(new BubbleMessage("editPage", getName(), GET_FLAP_BUNDLE_VERSION, null),
                new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object o) {
                        rx.Observable.just((Integer) o)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                    }

                    @Override
                    public void error(String s, @Nullable String s1, @Nullable Object o) {
                        rx.Observable.just(-1)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                    }

                    @Override
                    public void notImplemented() {
                        rx.Observable.just(-1)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                    }
                });
    }

    /**
     * With no subscriber the close request is sent without waiting for a reply. Otherwise the
     * subscriber gets true on success and false on error or notImplemented, on the main thread.
     */
    public void sendClosePage(Subscriber<Boolean> subscriber) {
        if (subscriber == null) {
            channel.sendMessage(new BubbleMessage("editPage", getName(), CLOSE_PAGE, ""));
        } else {
            channel.dispatchMessage(new BubbleMessage("editPage", getName(), CLOSE_PAGE, ""),
                    new MethodChannel.Result() {
                        @Override
                        public void success(@Nullable Object o) {
                            rx.Observable.just(true)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        }

                        @Override
                        public void error(String s, @Nullable String s1, @Nullable Object o) {
                            rx.Observable.just(false)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        }

                        @Override
                        public void notImplemented() {
                            rx.Observable.just(false)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        }
                    });
        }

    }

    /**
     * The int source is sent as the message value as-is, not serialized to JSON.
     */
    public void sendCreateSource(int source) {
        channel.sendMessage(new BubbleMessage("editPage", getName(), SEND_CREATE_SOURCE, source));
    }

    /**
     * Success passes the reply through untyped. Error and notImplemented both emit null and log
     * the reason, so the subscriber sees null for both failures and cannot tell them from a null
     * success reply.
     */
    public void fetchUnusedRecommendResult(final Subscriber<Object> subscriber) {
        channel.dispatchMessage(new BubbleMessage("editPage", getName(), FETCH_UNUSED_RECOMMEND_RESULT, null),
                new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object o) {
                        rx.Observable.just(o)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                    }

                    @Override
                    public void error(String s, @Nullable String s1, @Nullable Object o) {
                        Observable.just(null)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        AppLogger.logError("fetchUnUsedRecommendResult errorMessage: " + s1 + " errorDetails: " + o);
                    }

                    @Override
                    public void notImplemented() {
                        Observable.just(null)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        AppLogger.logError("fetchUnUsedRecommendResult notImplemented");
                    }
                });
    }

    /**
     * Used as the sender name in every outgoing BubbleMessage.
     */
    @Override
    public String getName() {
        return "common";
    }


    @Keep
    public static class SyncModelBean implements Serializable {
        public String beanType;
        public String beanContent;
    }

}
