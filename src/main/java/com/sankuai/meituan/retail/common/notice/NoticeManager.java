/*
 * Routes notice data to per-page observers and handles several kinds of push messages. Notice
 * bundles come from two sources: a polling loader's callback and a push handler. Both feed
 * notifyNoticeObservers, which refreshes the shared NoticeCache, re-delivers cached items to
 * registered pages, and reports the shown message ids. Pages register a NoticeListObserver by id
 * through fetchNotices or refreshNotices and read their items from the cache. Delivery is gated by
 * a remote config value and by a health B2C store check. The task, business-tab and stop-protect
 * handlers are attached to DataMsgReceiveManager by registerPushHandlers and detached again by
 * clear.
 */
package com.sankuai.meituan.retail.common.notice;

import android.app.Activity;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.keepalive.util.ActivityTracker;
import com.sankuai.meituan.retail.common.control.HornConfig;
import com.sankuai.meituan.retail.common.im.message.DataMsgReceiveManager;
import com.sankuai.meituan.retail.common.im.message.MessageCallback;
import com.sankuai.meituan.retail.common.im.message.model.DataMsgModel;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.notice.observer.NoticeListObserver;
import com.sankuai.meituan.retail.common.notice.observer.NoticeObserver;
import com.sankuai.meituan.retail.common.notice.framework.NoticeCallback;
import com.sankuai.meituan.retail.common.notice.framework.cache.NoticeCache;
import com.sankuai.meituan.retail.common.notice.framework.loader.PollingLoader;
import com.sankuai.meituan.retail.common.notice.framework.OpenNoticeConfig;
import com.sankuai.meituan.retail.common.notice.view.lifecycle.NoticeActivityTracker;
import com.sankuai.meituan.retail.common.notice.view.lifecycle.ProductListLifecycle;
import com.sankuai.meituan.retail.common.notice.view.lifecycle.StoreOperationLifecycle;
import com.sankuai.meituan.retail.common.notice.view.manager.BusinessTabManager;
import com.sankuai.meituan.retail.common.notice.view.model.BusinessTabMarkBean;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.notice.view.model.RemindBean;
import com.sankuai.meituan.retail.common.notice.view.model.StopProtect;
import com.sankuai.meituan.retail.common.notice.view.model.TaskBean;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.UrlUtils2;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.coredata.bean.DataMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public final class NoticeManager implements NoticeObserver {

    /**
     * One hour, expressed in seconds. init passes it to the loader as its polling interval, so
     * unit and value must stay paired with CACHE_TIME_UNIT.
     */
    public static final long CACHE_EXPIRE_SECONDS = 1 * 60 * 60;
    public static final TimeUnit CACHE_TIME_UNIT = TimeUnit.SECONDS;

    private static final String LOG_TAG = "Notice::";


    public final RemindPushHandler remindPushHandler;

    public final BusinessTabPushHandler businessTabPushHandler;

    public final PollingLoader noticeLoader;

    public NoticePushHandler noticePushHandler;

    public final NoticeCache noticeCache;

    /**
     * Observers keyed by page id, with at most one per page. This map is only touched from the
     * methods below and is not synchronized, so calls are expected on a single thread.
     */
    public final HashMap<Integer, NoticeListObserver> observers;

    /**
     * notifyObservers delivers nothing while this is false. The constructor starts it at false,
     * and only setEnabled changes it.
     */
    public boolean enabled;

    public final TaskPushHandler taskPushHandler;

    public final StopProtectPushHandler stopProtectPushHandler;

    /**
     * Key passed to HornConfig.readSpString by isEnabledByConfig, which reads the switch for every
     * delivery path.
     */
    public OpenNoticeConfig configKey=new OpenNoticeConfig();

    static {
        Paladin.record(-324196241378850278L);
    }

    /**
     * Receives results from the polling loader. It ignores the integer argument and forwards each
     * bundle into the same path that pushed notices take.
     */
    private final class LoaderCallback implements  NoticeCallback.ValueCallback2<NoticeBean> {

        private void handleNotice(Integer arg0, NoticeBean remoteNotices) {
            notifyNoticeObservers(remoteNotices);
        }

        @Override
        public void accept(final Integer arg0, final NoticeBean noticeBean) {
            handleNotice(arg0, noticeBean);
        }
    }


    /**
     * Handles pushed NoticeBean payloads. Payloads of any other type, or pushes arriving while the
     * current store is a health B2C store, are dropped before the cache is touched.
     */
    private final class NoticePushHandler implements MessageCallback {

        @Override
        public final void onMessage(DataMessage dataMessage, DataMsgModel dataMsgModel, boolean success) {
            if (dataMsgModel == null || !(dataMsgModel.getData() instanceof NoticeBean)) {
                return;
            }
            if (RestaurantManager.getRetailPoiInfo().isHealthB2CPoi()) {
                AppLogger.logVerbose(LOG_TAG, "Health push ignore");
                return;
            }
            // The logging step is wrapped so that a JSON serialization failure cannot stop the
            // notice from being cached and delivered.
            try {
                Map<String, Object> logInfo = new HashMap<>();
                logInfo.put("msg", "消息触达收到push通知");
                logInfo.put("pageMessageString", JsonUtils2.toJson(dataMsgModel.getData()));
                AppLogger.logInfo("page_message_manager_DX_push", JsonUtils2.toJson(logInfo));
            } catch (Exception ignored) {
            }
            NoticeBean noticeBean = (NoticeBean) dataMsgModel.getData();
            notifyNoticeObservers(noticeBean);
        }
    }

    /**
     * Opens a page built from a TaskBean push. Its templateId and context are appended as encoded
     * query parameters, and the page is launched from the application context, so no foreground
     * activity is needed.
     */
    public static final class TaskPushHandler implements MessageCallback {

        private TaskPushHandler() {
        }

        @Override
        public final void onMessage(final DataMessage dataMessage,
                                    final DataMsgModel dataMsgModel,
                                    final boolean success) {
            if (dataMsgModel == null || !(dataMsgModel.getData() instanceof TaskBean)) {
                AppLogger.logVerbose(LOG_TAG, "TaskBean 解析失败");
                return;
            }
            final TaskBean taskBean = (TaskBean) dataMsgModel.getData();
            AppLogger.logVerbose(LOG_TAG, "----push:" + dataMsgModel.getData());
            Map param = new HashMap<String, String>();
            param.put("templateId", String.valueOf(taskBean.templateId));
            param.put("context", taskBean.context);
            String url = "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_notice&flap_entry=RetailTaskAnimationDialogPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
            url = UrlUtils2.appendEncodedParams(url, param);
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).launch(AppEnv.getApplication());

        }
    }

    /**
     * Passes a pushed BusinessTabMarkBean to BusinessTabManager, which updates its dot timestamp.
     * Nothing else is done with it here.
     */
    public static final class BusinessTabPushHandler implements MessageCallback {

        private BusinessTabPushHandler() {
        }

        @Override
        public final void onMessage(DataMessage dataMessage, DataMsgModel dataMsgModel, boolean success) {
            if (dataMsgModel == null || !(dataMsgModel.getData() instanceof BusinessTabMarkBean)) {
                AppLogger.logVerbose(LOG_TAG, "BusinessTabMarkBean 解析失败");
                return;
            }
            BusinessTabMarkBean businessTabMark = (BusinessTabMarkBean) dataMsgModel.getData();
            AppLogger.logVerbose(LOG_TAG, "----push:" + dataMsgModel.getData());
            BusinessTabManager.getInstance().updateDotTimestamp(businessTabMark);
        }
    }

    /**
     * Shows a page for a StopProtect push, but only when ActivityTracker reports a foreground
     * activity. If there is none, the push is dropped and not queued.
     */
    public static final class StopProtectPushHandler implements MessageCallback {

        private StopProtectPushHandler() {
        }

        @Override
        public final void onMessage(final DataMessage dataMessage, final DataMsgModel dataMsgModel, final boolean success) {
            if (dataMsgModel == null || !(dataMsgModel.getData() instanceof StopProtect)) {
                AppLogger.logVerbose(LOG_TAG, "StopProtect 解析失败");
                return;
            }
            final StopProtect stopProtect = (StopProtect) dataMsgModel.getData();
            AppLogger.logVerbose(LOG_TAG, "----push:" + dataMsgModel.getData());
            Activity activity = ActivityTracker.getRawForegroundActivity();
            if (activity == null) {
                return;
            }
            String url = "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_protect&flap_entry=GiftAmountDialog&moduleName=reco_sc_e_flutter_multi_platform&mtf_opaque=false&mtf_animated=false&mtf_present=true&flap_min_version=6.55.0";
            // The title and picture are passed as strings, and contentList is serialized with Gson
            // into a single JSON string extra.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url)
                    .putString("title", stopProtect.title)
                    .putString("img_url", stopProtect.pic)
                    .putString("contentList", new Gson().toJson(stopProtect.contentList))
                    .launch(activity);
        }
    }

    /**
     * Serializes the whole RemindBean to JSON and appends it as the encoded data query parameter
     * before launching from the application context.
     */
    private final static class RemindPushHandler implements MessageCallback {

        @Override
        public final void onMessage(DataMessage dataMessage, DataMsgModel dataMsgModel, boolean success) {
            if (dataMsgModel == null || !(dataMsgModel.getData() instanceof RemindBean)) {
                AppLogger.logVerbose(LOG_TAG, "收到定时提醒数据  但是data有问题");
                return;
            }
            RemindBean msgRemindBean = (RemindBean) dataMsgModel.getData();
            String data = new Gson().toJson(msgRemindBean);
            AppLogger.logVerbose(LOG_TAG,"收到定时提醒数据" + data);
            Map param = new HashMap<String, String>();
            param.put("data", data);
            String url = "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_notice&flap_entry=MsgRemindPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false&flap_min_version=6.62.0";
            url = UrlUtils2.appendEncodedParams(url, param);
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).launch(AppEnv.getApplication());
        }
    }

    /**
     * Only the exact string "1" enables delivery. A missing value (null) or any other text returns
     * false without throwing.
     */
    private boolean isEnabledByConfig() {
        return "1".equals(HornConfig.readSpString(configKey));
    }


    /**
     * Holder idiom: the NoticeManager is built when this class is first initialized, on the first
     * getInstance call. The JVM's class initialization makes that creation happen only once, even
     * across threads.
     */
    private static final class SingletonHolder {

        public static final NoticeManager instance = new NoticeManager();

        public SingletonHolder() {
        }

        public static NoticeManager getInstance() {
            return instance;
        }
    }

    public static NoticeManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Sets the polling loader's interval and returns this so the setting can be chained.
     */
    private NoticeManager setCacheTimeout(long timeout, TimeUnit unit) {
        noticeLoader.setInterval(timeout, unit);
        return this;
    }

    private NoticeManager setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Attaches the task, business-tab and stop-protect handlers under keys 8, 9 and 10. Calling
     * this again after clear is needed for those pushes to arrive again.
     */
    public void registerPushHandlers() {
        DataMsgReceiveManager.getInstance().addListener(8, taskPushHandler);
        DataMsgReceiveManager.getInstance().addListener(9, businessTabPushHandler);
        DataMsgReceiveManager.getInstance().addListener(10, stopProtectPushHandler);
    }

    private void unregisterPushHandlers() {
        DataMsgReceiveManager.getInstance().removeListener(8, taskPushHandler);
        DataMsgReceiveManager.getInstance().removeListener(9, businessTabPushHandler);
        DataMsgReceiveManager.getInstance().removeListener(10, stopProtectPushHandler);
    }

    /**
     * Every field that init uses is assigned first. In particular, noticeLoader must exist before
     * init sets its interval and listener.
     */
    private NoticeManager() {
        this.observers = new HashMap<>();
        this.noticePushHandler = new NoticePushHandler();
        this.remindPushHandler = new RemindPushHandler();
        this.taskPushHandler = new TaskPushHandler();
        this.businessTabPushHandler = new BusinessTabPushHandler();
        this.stopProtectPushHandler = new StopProtectPushHandler();
        this.noticeLoader = new PollingLoader();
        this.noticeCache = new NoticeCache();
        this.enabled = false;
        init();
    }

    /**
     * Because the singleton is built once, the three activity lifecycle callbacks are registered
     * with the application only once. clear does not remove them.
     */
    private void init() {
        setCacheTimeout(CACHE_EXPIRE_SECONDS, CACHE_TIME_UNIT);
        noticeLoader.listener = new LoaderCallback();
        // Called only for its side effect of creating the NoticeRecords singleton up front, so
        // clear can later empty its records.
        NoticeRecords.getInstance();
        AppEnv.getApplication().registerActivityLifecycleCallbacks(new NoticeActivityTracker());
        AppEnv.getApplication().registerActivityLifecycleCallbacks(new StoreOperationLifecycle());
        AppEnv.getApplication().registerActivityLifecycleCallbacks(new ProductListLifecycle());
    }

    /**
     * Joins the item ids with commas and then drops the trailing comma. For example, ids 11 and 12
     * build "11,12," and report "11,12". An empty list builds an empty string, and nothing is
     * reported.
     */
    private void reportPageMessageIds(List<NoticeBean.NoticeItem> pageMsgList) {
        StringBuilder ids = new StringBuilder();
        for (NoticeBean.NoticeItem pageMsg : pageMsgList) {
            ids.append(pageMsg.id).append(",");
        }
        String result = ids.toString();
        if (!TextStyleUtils.isEmptyOrNull(result)) {
            NoticeReporter.reportConfirmShown(result.substring(0, result.length() - 1));
        }
    }

    /**
     * Resets state for reuse: polling stops, all page observers are dropped, the cache's
     * lastServerTime goes back to 0 and its page notices are emptied, both NoticeRecords maps are
     * emptied, and the three push handlers are detached.
     */
    public final void clear() {
        noticeLoader.stop();
        observers.clear();
        noticeCache.lastServerTime = 0L;
        noticeCache.pageNotices.clear();
        NoticeRecords records = NoticeRecords.getInstance();
        records.pageRecords.clear();
        records.records.clear();
        unregisterPushHandlers();
    }

    private void requestRefresh() {
        this.noticeLoader.onResult(Integer.valueOf(-1));
    }

    private void stopLoading() {
        this.noticeLoader.cancelPolling();
    }

    /**
     * The order matters here. The cache is refreshed first, so that observers notified in the next
     * step read the new items. The ids of this bundle's pageMsgList are reported whether or not
     * any observer received them.
     */
    private void notifyNoticeObservers(NoticeBean remoteNotices) {
        noticeCache.refresh(remoteNotices);
        notifyObservers();
        reportPageMessageIds(remoteNotices.pageMsgList);
    }

    /**
     * Delivery goes through clearNotices, which re-sends the cached items to every registered page
     * rather than removing anything.
     */
    private void notifyObservers() {
        if (!enabled) {
            return;
        }
        clearNotices();
    }

    // True only for a notice of message type 2 on page 2.
    public boolean isFlutterHandled(int pageId, NoticeBean.NoticeItem item) {
        if (pageId == 2 && item != null) {
            return item.msgType == 2;
        }
        return false;
    }


    /*Notice manager api*/

    @Override
    public final void fetchNotices(int pageId, final NoticeListObserver observer) {
        refreshNotices(pageId, observer, true);
    }

    @Override
    public final void refreshNotices(final int pageId,
                                   final NoticeListObserver observer,
                                   final boolean hideNotice) {
        // Only the first observer registered for a page is kept. A later one for the same page is
        // ignored until dismissNotice removes the existing entry.
        if (!observers.containsKey(pageId)) {
            observers.put(pageId, observer);
        }
        AppLogger.logVerbose(LOG_TAG, "mNoticeObservers size: " + observers.size());
        if (hideNotice) {
            hideNotice(pageId);

        }
    }

    public final void hideNoticeOfPageTwo() {
        hideNotice(2);
    }

    /**
     * Delivers the cached items for one page to its observer. Nothing is sent when the config
     * switch is off, no observer is registered, the store is a health B2C store, or the cache
     * holds no items for the page.
     */
    @Override
    public final void hideNotice(int pageId) {
        AppLogger.logVerbose(LOG_TAG, "notifyItemObserver");
        if (!isEnabledByConfig()) {
            return;
        }
        NoticeListObserver observer = observers.get(pageId);
        if (observer == null) {
            return;
        }
        if (RestaurantManager.getRetailPoiInfo().isHealthB2CPoi()) {
            AppLogger.logVerbose(LOG_TAG, "Health push ignore");
            return;
        }
        List<NoticeBean.NoticeItem> notices = noticeCache.getPageNotices(pageId);
        if (!CollectionUtils2.isEmpty(notices)) {
            observer.onNoticesLoaded(pageId, notices);
        }
    }

    /**
     * Removing the page's observer stops all further deliveries to it and lets a new observer
     * register for that page.
     */
    @Override
    public final void dismissNotice(int pageId) {
        observers.remove(Integer.valueOf(pageId));
    }

    /**
     * Walks every registered page and sends each one its cached items, skipping pages with no
     * observer or an empty list. The config and health B2C checks run once, before the loop.
     */
    @Override
    public final void clearNotices() {
        AppLogger.logVerbose(LOG_TAG, "notifyNoticeObserver");
        if (!isEnabledByConfig() || CollectionUtils2.isEmpty(observers)) {
            return;
        }
        if (RestaurantManager.getRetailPoiInfo().isHealthB2CPoi()) {
            AppLogger.logVerbose(LOG_TAG, "Health push ignore");
            return;
        }
        for (Integer pageId : observers.keySet()) {
            NoticeListObserver observer = observers.get(pageId);
            List<NoticeBean.NoticeItem> notices = noticeCache.getPageNotices(pageId);
            if (observer != null && !CollectionUtils2.isEmpty(notices)) {
                observer.onNoticesLoaded(pageId, notices);
            }
        }
    }

    /**
     * Sends the caller's list straight to the page observer without going through the cache.
     * Unlike the cache-backed paths, it does not skip an empty list.
     */
    @Override
    public final void setNotices(int pageId, List<NoticeBean.NoticeItem> notices) {
        if (!isEnabledByConfig()) {
            return;
        }
        if (RestaurantManager.getRetailPoiInfo().isHealthB2CPoi()) {
            AppLogger.logVerbose(LOG_TAG, "Health push ignore");
            return;
        }
        NoticeListObserver observer = observers.get(pageId);
        if (observer == null) {
            return;
        }
        observer.onNoticesLoaded(pageId, notices);
    }

    /**
     * Reads directly from the cache, with none of the config or health checks, and may return
     * null.
     */
    @Nullable
    public final List<NoticeBean.NoticeItem> getNotices(int pageId) {
        return noticeCache.getPageNotices(pageId);
    }


}
