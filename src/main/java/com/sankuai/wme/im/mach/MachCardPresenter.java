/*
 * Precomputes the laid-out height and width of dynamic Mach cards in a chat session so the view
 * can reuse them. loadMessages fetches a page through IMClient, and MessageFetchCallback moves
 * cursor and calls onMessagesLoaded, which pairs each type-17 GeneralMessage with every platform
 * entry whose cardTemplateType matches. preloadLayouts then renders those pairs on io threads,
 * zips the results and stores them on the main thread. preloadDynamicCard does the same for one
 * message through an async cache load and CardRenderCallback. Sizes end up in view.getParams2(),
 * keyed by templateId, then by message uuid string, as IntPair(height, width).
 */
package com.sankuai.wme.im.mach;

import android.app.Activity;
import android.text.TextUtils;

import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.manager.MachManager;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.manager.load.LoadConfig;
import com.sankuai.waimai.mach.manager.monitor.MonitorManager;
import com.sankuai.waimai.mach.model.data.RecordStartData;
import com.sankuai.waimai.mach.node.RenderNode;
import com.sankuai.wme.im.chat.bean.info.ChatCardWrapper;
import com.sankuai.wme.im.chat.bean.info.IntPair;
import com.sankuai.wme.im.chat.bean.info.WMCommonDataInfo;
import com.sankuai.wme.im.utils.IMMessageUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class MachCardPresenter {

    public static final String TAG = "WMIMChatPresenter";
    public SessionId sessionId;
    public Activity activity;
    public ImMachData view;
    /**
     * Set by MessageFetchCallback to the cts of the last message of the previous page and passed
     * to getMessages on the next loadMessages call; starts at 0.
     */
    public long cursor = 0;
    public int pageSize = 30;
    /**
     * Last value accepted by attach; it starts at 0, so attach(0) on a fresh presenter returns
     * false.
     */
    public int lastValue;
    /**
     * Holds only the most recent preloadLayouts zip subscription; earlier pages are reachable only
     * through preloadSubscriptions.
     */
    public Subscription subscription;
    /** Every page's preload, so cancel stops them all. */
    private final CompositeSubscription preloadSubscriptions = new CompositeSubscription();
    /**
     * Formatted with the platform's moduleId to form the Mach cache group, e.g. moduleId 12 gives
     * waimaibiz_im_12.
     */
    public static final String CACHE_KEY_FORMAT = "waimaibiz_im_%s";
    public static final String BIZ_NAME = "waimaibiz";

    public MachCardPresenter(SessionId sessionId, Activity activity, ImMachData view) {
        this.sessionId = sessionId;
        this.activity = activity;
        this.view = view;
    }

    /**
     * Returns early when the view has no card platform list. A message matching two platform
     * entries with the same cardTemplateType yields two wrappers, one per entry, and a null or
     * empty page starts no preload.
     */
    public final void onMessagesLoaded(List<IMMessage> messages) {
        if (view == null || view.getCommonDataInfo() == null
                || view.getCommonDataInfo().mIMDynamicCardsPlatform == null) {
            return;
        }
        if (CollectionUtils2.isNotEmpty(messages)) {
            // 有结果之后立刻去提前加载当前页所有的卡片
            List<ChatCardWrapper> cards = new ArrayList<>();
            for (IMMessage message : messages) {
                // Only GeneralMessage instances of type 17 are checked for a card template type;
                // everything else is skipped before any parsing.
                if (message == null || message.getMsgType() != 17 || !(message instanceof GeneralMessage)) {
                    continue;
                }
                // 校验
                // 1.校验 templateType
                String cardType = IMMessageUtil.getCardTemplateType((GeneralMessage) message);
                if (TextUtils.isEmpty(cardType)) {
                    continue;
                }
                for (WMCommonDataInfo.IMDynamicCardPlatform cardPlatform : view.getCommonDataInfo().mIMDynamicCardsPlatform) {
                    if (cardPlatform == null || !TextUtils.equals(cardPlatform.cardTemplateType, cardType)) {
                        continue;
                    }
                    // 这里存的是IMMessage的引用
                    cards.add(new ChatCardWrapper(message, cardPlatform));
                }
            }
            preloadLayouts(cards);
        }
    }

    /**
     * Builds one Observable per non-null wrapper. Each one emits exactly one item, either the
     * wrapper with its size set or null, and then completes, because zip needs one item from every
     * source to produce the combined list.
     */
    private void preloadLayouts(final List<ChatCardWrapper> cards) {
        // 每张卡片的预渲染在io线程执行
        List<Observable<ChatCardWrapper>> observables = new ArrayList<>();
        // With no cards, no subscription is created or stored.
        if (CollectionUtils2.isEmpty(cards)) {
            return;
        }
        final int size = CollectionUtils2.size(cards);
        for (int i = 0; i < size; i++) {
            final ChatCardWrapper wrapper = CollectionUtils2.get(cards, i);
            if (wrapper == null) {
                continue;
            }
            observables.add(Observable.create(new Observable.OnSubscribe<ChatCardWrapper>() {
                @Override
                public void call(Subscriber<? super ChatCardWrapper> subscriber) {
                    IMMessage message = wrapper.message;
                    WMCommonDataInfo.IMDynamicCardPlatform cardPlatform = wrapper.cardPlatform;
                    // 校验
                    // 1.校验消息体（如果消息体不存在，直接跳过）
                    // 2.校验cardTemplate
                    if (wrapper == null || message == null || cardPlatform == null) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                        return;
                    }

                    // 3.判断activity还活着
                    if (activity == null || ApiCompatUtil.isActivityFinished(activity)) {  //activity被回收过，直接不绘帧
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                        return;
                    }
                    // 创建配置
                    LoadConfig.Builder configBuilder = new LoadConfig.Builder();
                    configBuilder.id = cardPlatform.templateId;
                    // id and name both hold templateId, so passing config.name twice to
                    // loadCacheItem gives the same value as config.id.
                    configBuilder.name = cardPlatform.templateId;
                    configBuilder.group = String.format(CACHE_KEY_FORMAT, cardPlatform.moduleId);
                    configBuilder.biz = BIZ_NAME;
                    LoadConfig config = configBuilder.timeout((long) 5 * 1000).build();
                    // 加载数据
                    CacheItem cacheItem = MachManager.getInstance().loadCacheItem(config.name, config.name, config.group, config.biz);

                    if (cacheItem != null) {
                        GeneralMessage generalMsg = (GeneralMessage) message;
                        Map dataMap = IMMessageUtil.parseMessage(generalMsg, Map.class);
                        // Copies into a new HashMap so the isPlatform flag can be added without
                        // writing into the map that parseMessage returned.
                        HashMap msgData = new HashMap<>(dataMap);
                        msgData.put("isPlatform", IMMessageUtil.isBannerShow(generalMsg));
                        Mach.Builder machBuilder = new Mach.Builder();
                        machBuilder.context = activity;
                        Mach mach = machBuilder.build();
                        mach.initWithBundle(activity, cacheItem);
                        RecordStartData startData = new RecordStartData(MonitorManager.RECORD_START(false, cardPlatform.templateId));
                        // Renders synchronously with the message data so the root node's layout
                        // size can be read on the next line.
                        mach.syncPreRenderWithData(msgData, 0, 0, startData, null);
                        // A zero height or width counts as no result, e.g. a 0 by 320 layout emits
                        // null; only when both are nonzero is the wrapper emitted with
                        // IntPair(height, width).
                        if (mach.getRootNode() != null && mach.getRootNode().getLayoutHeight() != 0
                                && mach.getRootNode().getLayoutWidth() != 0) {
                            wrapper.position = new IntPair(mach.getRootNode().getLayoutHeight(), mach.getRootNode().getLayoutWidth());
                            subscriber.onNext(wrapper);
                            subscriber.onCompleted();
                            return;
                        }
                    }
                    // Reached when there is no cache item, no root node or a zero size; the zip
                    // function drops these nulls.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()));
        }
        // zip waits for one item from every card observable and keeps only the non-null wrappers.
        // If any observable errors, the whole page goes to the error action and none of its sizes
        // are cached.
        subscription = Observable.zip(observables, new FuncN<List<ChatCardWrapper>>() {
            @Override
            public List<ChatCardWrapper> call(Object... args) {
                List<ChatCardWrapper> wrappers = new ArrayList<>();
                for (Object o : args) {
                    if (o instanceof ChatCardWrapper) {
                        wrappers.add((ChatCardWrapper) o);
                    }
                }
                return wrappers;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ChatCardWrapper>>() {
                    @Override
                    public void call(List<ChatCardWrapper> chatCardWrappers) {
                        if (CollectionUtils2.isNotEmpty(chatCardWrappers)) {
                            for (ChatCardWrapper wrapper : chatCardWrappers) {
                                if (wrapper == null) {
                                    continue;
                                }
                                cacheLayoutStatic(MachCardPresenter.this, wrapper);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The throwable is not passed to the log, so only the fixed message is
                        // recorded.
                        AppLogger.logError(TAG, "preLoadMachLayoutWithPool失败:", new Object[0]);
                    }
                });
        // Adding to the composite lets cancel stop every page's preload, not just the latest one
        // held in subscription.
        preloadSubscriptions.add(subscription);
    }

    /**
     * Single-message form of the preload. After the checks it starts one async cache load for each
     * matching platform entry, and each load gets its own copy of the message data.
     */
    public final void preloadDynamicCard(IMMessage message) {
        // 校验
        // 1.校验消息体
        if (message == null) {
            return;
        }
        // 2.校验cardTemplate列表
        if (view == null || view.getCommonDataInfo() == null
                || CollectionUtils2.isEmpty(view.getCommonDataInfo().mIMDynamicCardsPlatform)) {
            return;
        }
        // 3.判断activity存不存在
        if (activity == null || ApiCompatUtil.isActivityFinished(activity)) {
            return;
        }
        // 4.校验 templateType
        GeneralMessage generalMessage = (GeneralMessage) message;
        String cardType = IMMessageUtil.getCardTemplateType(generalMessage);
        if (TextUtils.isEmpty(cardType)) {
            return;
        }
        for (WMCommonDataInfo.IMDynamicCardPlatform cardPlatform : view.getCommonDataInfo().mIMDynamicCardsPlatform) {
            if (cardPlatform == null || !TextUtils.equals(cardPlatform.cardTemplateType, cardType)) {
                continue;
            }
            // A fresh HashMap per platform entry, because renderAndCacheLayout puts isPlatform
            // into the map it receives.
            Map dataMap = IMMessageUtil.parseMessage(generalMessage, Map.class);
            HashMap msgData = new HashMap<>(dataMap);
            // 创建配置
            LoadConfig.Builder configBuilder = new LoadConfig.Builder();
            configBuilder.id = cardPlatform.templateId;
            configBuilder.name = cardPlatform.templateId;
            configBuilder.group = String.format(CACHE_KEY_FORMAT, cardPlatform.moduleId);
            configBuilder.biz = BIZ_NAME;
            LoadConfig config = configBuilder.timeout((long) 5 * 1000).build();
            // 通过本地管理的缓存获取缓存本地数据
            MachManager.getInstance().loadCacheItemAsync(config.name, config.id,
                    config.group, config.biz, new CardRenderCallback(this, cardPlatform, msgData, message));
        }
    }

    /**
     * Reads the type field from the message's UTF-8 JSON payload. optInt gives 0 when the field is
     * absent, while -999 means there was no payload or it could not be decoded or parsed.
     */
    private int parseMessageType(GeneralMessage generalMessage) {
        try {
            byte[] data = generalMessage.getData();
            if (data != null) {
                String content = new String(data, "utf-8");
                JSONObject jsonObject = new JSONObject(content);
                return jsonObject.optInt("type");
            }
            return -999;
        } catch (Exception e) {
            return -999;
        }
    }

    /**
     * Requests pageSize messages (30 by default) from cursor. Each result moves cursor to the last
     * message's cts, so repeated calls continue from there.
     */
    public final void loadMessages() {
        if (view == null || view.getCommonDataInfo() == null) {
            return;
        }
        IMClient.getInstance().getMessages(sessionId, cursor, pageSize,
                new MessageFetchCallback(this));
    }

    /**
     * Stores the value and returns true only when it differs from the stored one, e.g. attach(5)
     * followed by attach(5) returns true and then false.
     */
    public final boolean attach(int lastValue) {
        if (this.lastValue == lastValue) {
            return false;
        }
        this.lastValue = lastValue;
        return true;
    }

    /**
     * Stops only the latest zip subscription and leaves the composite untouched.
     */
    private void unsubscribePreload() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public final void cancel() {
        // clear() unsubscribes and removes every preload while keeping the composite usable for
        // later pages.
        preloadSubscriptions.clear();
        // The isUnsubscribed check skips this step when clear() has already stopped the latest
        // subscription.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    /**
     * 渲染卡片并缓存其布局尺寸
     **/
    public static void renderAndCacheLayout(MachCardPresenter presenter, CacheItem cacheItem,
                                            WMCommonDataInfo.IMDynamicCardPlatform cardPlatform,
                                            Map msgData, IMMessage message) {

        Mach.Builder machBuilder = new Mach.Builder();
        // The builder and initWithBundle both take the presenter's current activity.
        machBuilder.context = getActivity(presenter);
        Mach mach = machBuilder.build();
        mach.initWithBundle(getActivity(presenter), cacheItem);
        RecordStartData startData = new RecordStartData(MonitorManager.RECORD_START(false, cardPlatform.templateId));
        // Modifies the caller's msgData in place, which is why preloadDynamicCard builds a
        // separate map for each call.
        msgData.put("isPlatform", IMMessageUtil.isBannerShow((GeneralMessage) message));
        mach.syncPreRenderWithData(msgData, 0, 0, startData, null);
        // Unlike preloadLayouts, the zero-size check is left to cacheNodeSize.
        if (mach.getRootNode() != null) {
            RenderNode rootNode = mach.getRootNode();
            // 缓存每条消息的卡片尺寸
            presenter.cacheNodeSize(rootNode, cardPlatform, message);
        }
    }

    /**
     * Instance form of renderAndCacheLayout that uses this presenter's activity field and caches
     * through cacheNodeSize.
     */
    private void renderLayout(CacheItem cacheItem,
                              WMCommonDataInfo.IMDynamicCardPlatform cardPlatform,
                              Map<String, Object> msgData, IMMessage message) {

        Mach.Builder machBuilder = new Mach.Builder();
        machBuilder.context = activity;
        Mach mach = machBuilder.build();
        mach.initWithBundle(activity, cacheItem);
        RecordStartData startData = new RecordStartData(MonitorManager.RECORD_START(false, cardPlatform.templateId));
        msgData.put("isPlatform", IMMessageUtil.isBannerShow((GeneralMessage) message));
        mach.syncPreRenderWithData(msgData, 0, 0, startData, null);
        if (mach.getRootNode() != null) {
            RenderNode rootNode = mach.getRootNode();
            // 缓存每条消息的卡片尺寸
            cacheNodeSize(rootNode, cardPlatform, message);
        }
    }

    /**
     * 缓存mach layout width和layout height
     *
     * @param rootNode     根节点
     * @param cardPlatform 渠道信息
     * @param message      消息
     */
    private void cacheNodeSize(RenderNode rootNode, WMCommonDataInfo.IMDynamicCardPlatform cardPlatform, IMMessage message) {
        // Nothing is stored for a missing root, a zero dimension or a null message, so zero-size
        // cards never enter the map.
        if (rootNode == null || rootNode.getLayoutHeight() == 0 || rootNode.getLayoutWidth() == 0 || message == null) {
            return;
        }
        // The first size for a templateId creates its inner map, and later messages with that
        // template add to it. A repeated message uuid overwrites its earlier size.
        if (view.getParams2().get(cardPlatform.templateId) == null) {
            Map<String, IntPair> map = new HashMap<>();
            map.put(String.valueOf(message.getMsgUuid()), new IntPair(rootNode.getLayoutHeight(), rootNode.getLayoutWidth()));
            view.getParams2().put(cardPlatform.templateId, map);
        } else {
            Map<String, IntPair> map = (Map<String, IntPair>) view.getParams2().get(cardPlatform.templateId);
            map.put(String.valueOf(message.getMsgUuid()), new IntPair(rootNode.getLayoutHeight(), rootNode.getLayoutWidth()));
            view.getParams2().put(cardPlatform.templateId, map);
        }
    }

    /**
     * Stores a wrapper's precomputed size. Wrappers without a message, platform or position are
     * skipped, so only wrappers with a measured size are written.
     */
    private void cacheLayoutEntry(ChatCardWrapper wrapper) {
        if (wrapper.message == null || wrapper.cardPlatform == null || wrapper.position == null) {
            return;
        }
        if (view.getParams2().get(wrapper.cardPlatform.templateId) == null) {
            Map<String, IntPair> map = new HashMap<>();
            map.put(String.valueOf(wrapper.message.getMsgUuid()), wrapper.position);
            view.getParams2().put(wrapper.cardPlatform.templateId, map);
        } else {
            Map<String, IntPair> map = (Map<String, IntPair>) view.getParams2().get(wrapper.cardPlatform.templateId);
            map.put(String.valueOf(wrapper.message.getMsgUuid()), wrapper.position);
            view.getParams2().put(wrapper.cardPlatform.templateId, map);
        }
    }

    /**
     * Static form used by the main-thread subscriber in preloadLayouts, with the same map layout
     * as cacheNodeSize. For example, templateId t1, uuid u9 and size 120 by 300 end up as
     * params2[t1][u9] = IntPair(120, 300).
     */
    public static void cacheLayoutStatic(MachCardPresenter presenter, ChatCardWrapper wrapper) {
        if (wrapper.message == null || wrapper.cardPlatform == null || wrapper.position == null) {
            return;
        }
        if (presenter.view.getParams2().get(wrapper.cardPlatform.templateId) == null) {
            Map<String, IntPair> map = new HashMap<>();
            map.put(String.valueOf(wrapper.message.getMsgUuid()), wrapper.position);
            presenter.view.getParams2().put(wrapper.cardPlatform.templateId, map);
        } else {
            Map<String, IntPair> map = (Map<String, IntPair>) presenter.view.getParams2().get(wrapper.cardPlatform.templateId);
            map.put(String.valueOf(wrapper.message.getMsgUuid()), wrapper.position);
            presenter.view.getParams2().put(wrapper.cardPlatform.templateId, map);
        }
    }

    /**
     * Static accessor that renderAndCacheLayout uses to reach the presenter's activity.
     */
    public static Activity getActivity(MachCardPresenter presenter) {
        return presenter.activity;
    }
}
