/*
 * Builds the configured Mach builder that renders IM dynamic cards, and loads card bundles
 * asynchronously through MachManager. createMachBuilder supplies SNTP server time, yellow dot
 * icons, image loading and five tag processors. It sends each dispatched card event to reportLx,
 * which turns the event params into a click or view statistics report, and it opens each action
 * click URI as a route. The two load methods differ only in where the bundle ids and biz come
 * from. Each one records a start time, reports a successful load to the monitor manager and hands
 * the item to the optional LoadCallback.
 */
package com.sankuai.wme.im.mach;

import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.time.SntpClock;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.mach.ActionDispatcher;
import com.sankuai.waimai.mach.CrashReport;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.MachImageLoader;
import com.sankuai.waimai.mach.ImageViewHolder;
import com.sankuai.waimai.mach.NodeEventFilter;
import com.sankuai.waimai.mach.component.interf.ServerTimeProvider;
import com.sankuai.waimai.mach.component.countdown.CountDownTagProcessor;
import com.sankuai.waimai.mach.component.indicator.IndicatorTagProcessor;
import com.sankuai.waimai.mach.component.scroller.ScrollerTagProcessor;
import com.sankuai.waimai.mach.component.swiper.SwiperTagProcessor;
import com.sankuai.waimai.mach.manager.MachManager;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.node.RenderNode;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.chat.bean.info.IMMachBundleType;
import com.sankuai.wme.im.chat.bean.info.WMCommonDataInfo;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.ocean.ReportEvent;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.WMEMachImageLoaderUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * IM动态卡片管理器
 */
public class IMMachLoaderManager {
    /**
     * Tag used for every AppLogger call in this class, including those made from the anonymous
     * callbacks.
     */
    public static final String LOG_TAG = "IMMachLoaderManager";
    /**
     * Lazily created shared instance; it is public and non-final, so outside code can also read or
     * replace it.
     */
    public static IMMachLoaderManager sInstance;

    static {
        Paladin.record(908009136695655961L);
    }

    /**
     * Double-checked creation: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static IMMachLoaderManager getInstance(){
        if (sInstance == null){
            synchronized (IMMachLoaderManager.class){
                if (sInstance == null){
                    sInstance = new IMMachLoaderManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * 构造Mach构建器
     * @return Mach构建器
     */
    public final Mach.Builder createMachBuilder(){
        // A new builder is made on each call, so every caller gets its own set of callbacks and
        // processors; only the static reportLx and the logging are shared.
        Mach.Builder builder = new Mach.Builder();
        builder.context = AppEnv.getAppContext();
        // Countdown-style components read time from this provider, so they follow SNTP-corrected
        // time rather than the device clock.
        builder.serverTimeProvider = new ServerTimeProvider() {
            @Override
            public long currentTimeMillis() {
                return SntpClock.currentTimeMillis();
            }
        };
        // addNativeMethod returns a builder, and the result is reassigned so the following field
        // writes go to that returned instance.
        builder = builder.addNativeMethod(new MachNativeModule());
        // Supplies the drawable resources for selected and normal dots, both taken from the yellow
        // square dot set.
        builder.dotIndicator = new CrashReport() {
            @Override
            public int getSelectedIcon() {
                // getSelectedIcon() returns the selected yellow-dot drawable and getNormalIcon()
                // the normal one, each passed through Paladin.trace.
                return Paladin.trace(R.drawable.wm_common_dot_square_yellow_selected);
            }

            @Override
            public int getNormalIcon() {
                return Paladin.trace(R.drawable.wm_common_dot_square_yellow_normal);
            }
        };
        // Both overloads pass the Mach load parameters straight to the shared WME image utility,
        // one for a plain ImageView and one for a holder target.
        builder.imageLoader = new MachImageLoader() {
            @Override
            public void loadImage(MachImageLoader.LoadParams info, ImageView imageView) {
                WMEMachImageLoaderUtil.display(info, imageView);
            }

            @Override
            public void loadImage(MachImageLoader.LoadParams info, ImageViewHolder target) {
                WMEMachImageLoaderUtil.display(info, target);
            }
        };

        // Every card event is logged with its mode and then passed to reportLx; eventType,
        // eventName and the render node are not used here.
        builder.actionDispatcher = new ActionDispatcher() {
            @Override
            public void dispatchEvent(String eventType, String eventName, int mode, Map<String, Object> params, RenderNode renderNode) {
                AppLogger.logInfo(LOG_TAG, "mach onEvent,mode:" + mode);
                reportLx(mode, params);
            }
        };

        builder.nodeEventFilter = new NodeEventFilter() {

            @Override
            public boolean interceptEvent(String eventName, View sourceView, RenderNode node) {
                // Returning false lets every node event continue through Mach's normal handling.
                return false;
            }

            @Override
            public boolean interceptAction(String clickUri, View view, RenderNode renderNode) {
                // Each action click is opened as a route using the view's context, and returning
                // true marks the action as handled here.
                AppLogger.logInfo(LOG_TAG, "clickUri:" + clickUri);
                new RouteBuilder(clickUri).launch(view.getContext());
                return true;
            }
        };

        // Registers the scroller, swiper, indicator, countdown and rich text processors so
        // templates that use those tags can be rendered.
        return builder.addTagProcessor(new ScrollerTagProcessor())
                .addTagProcessor(new SwiperTagProcessor())
                .addTagProcessor(new IndicatorTagProcessor())
                .addTagProcessor(new CountDownTagProcessor())
                .addTagProcessor(new RichTextTagProcessor());
    }

    // 上报埋点，或挂载标签
    private static void reportLx(int mode, @Nullable Map<String, Object> params){
        // Any exception while reading params or reporting is logged and swallowed, so a malformed
        // event never propagates into the Mach dispatcher.
        try{
            // Nothing is reported unless both cid and bid keys are present; a value that is not a
            // String then becomes an empty string.
            if(params != null && params.containsKey("cid") && params.containsKey("bid")){
                String cid = "";
                String bid = "";
                Map labMap = new HashMap();

                if(params.containsKey("cid")){
                    cid = (params.get("cid") instanceof String) ? String.valueOf(params.get("cid")) : "";
                }

                if(params.containsKey("bid")){
                    bid = (params.get("bid") instanceof String) ? String.valueOf(params.get("bid")) : "";
                }

                if(params.containsKey("lab")){
                    // A lab entry that is not a Map makes labMap null; without a lab key it stays
                    // an empty map.
                    labMap = (params.get("lab") instanceof Map) ? (Map)params.get("lab") : null;
                }

                String tagKey = "";
                Map tagValue = new HashMap();

                // Tag data goes to the statistics channel only when tagKey is a non-empty String
                // and tagValue is a non-empty Map; otherwise the plain report branch below runs.
                if(params.containsKey("tag")){
                    Map tag = (params.get("tag") instanceof Map) ? (Map) params.get("tag") : null;
                    tagKey = (tag.get("tagKey") instanceof String) ? String.valueOf(tag.get("tagKey")) : "";
                    tagValue = (tag.get("tagValue") instanceof Map) ? (Map) tag.get("tagValue") : null;
                }

                // Default channel name, which is kept when the channel key is missing or its value
                // is not a String.
                String channel = "waimai_e";

                if(params.containsKey("channel")){
                    channel = (params.get("channel") instanceof String) ? (String) params.get("channel") : "waimai_e";
                }

                // Example: with tag {tagKey:"k", tagValue:{a:1}} and mode 1, the tag is attached
                // to the channel and then a model click is written with bid, labMap and cid.
                if(!TextUtils.isEmpty(tagKey) && !CollectionUtil.isEmpty(tagValue)) {
                    // 挂载标签
                    Channel wmEBusiChannel = Statistics.getChannel(channel);
                    wmEBusiChannel.updateTag(tagKey, tagValue);
                    // Mode 1 means click and mode 2 means view; any other mode attaches the tag
                    // but writes no event.
                    if (mode == 1) {
                        wmEBusiChannel.writeModelClick("", bid, labMap, cid);
                    } else if (mode == 2) {
                        wmEBusiChannel.writeModelView("", bid, labMap, cid);
                    }
                }else {
                    // 上报埋点
                    OceanBuilder oceanBuilder = OceanBuilder.forPageWithIds(AppEnv.getAppContext(), cid, bid);
                    // The channel is set on the builder before build so the report goes to the
                    // chosen channel.
                    oceanBuilder.channelName = channel;
                    ReportEvent reportEvent = oceanBuilder
                            .withParams(labMap)
                            .build();
                    // Example: params {cid:"c1", bid:"b1"} with mode 2 and no tag reports a view
                    // for page c1 and id b1 with an empty lab map; mode 3 builds the event but
                    // reports nothing.
                    if (mode == 1) {
                        reportEvent.reportClick();
                    } else if (mode == 2) {
                        reportEvent.reportView();
                    }
                }
            }

        }catch (Exception e){
            AppLogger.logError(LOG_TAG, "reportLx error:" + e);
        }

    }

    /**
     * A null bundle does nothing at all; otherwise it loads by machId, presetId, moduleId and biz
     * from the bundle.
     */
    public final void loadBundle(@NonNull final IMMachBundleType bundle, @Nullable final LoadCallback callback) {
        if(bundle != null){
            AppLogger.logInfo(LOG_TAG, "loadBundle,bundle:" + bundle.machId);
            final long startTime;
            try{
                // Taken before the async request so the monitor's load duration includes the whole
                // cache lookup or download.
                startTime = SystemClock.elapsedRealtime();
                MachManager.getInstance().loadCacheItemAsync(bundle.machId, bundle.presetId, bundle.moduleId, bundle.biz, new MachManager.Callback2() {

                    @Override
                    public void onLoaded(@NonNull CacheItem item) {
                        AppLogger.logInfo(LOG_TAG, "loadBundle onSuccess,bundle:" + bundle.machId);
                        // The version is "" when the item or its bundleInfo is null.
                        String version = (item != null && item.bundleInfo != null) ? item.bundleInfo.getBundleVersion() : "";
                        // 加载成功
                        MachManager.getInstance().getMonitorManager().loadBundleSuccess(bundle.moduleId, bundle.machId, bundle.biz, version, "1", startTime);

                        // The callback is optional and is invoked only on success, with the same
                        // item that was passed to the monitor.
                        if(callback != null){
                            callback.onLoadSuccess(item);
                        }
                    }

                    @Override
                    public void onLoadFailed(@NonNull CacheException e) {
                        // Failure is only logged: the monitor is not told and the callback is
                        // never invoked, so callers get no failure signal.
                        AppLogger.logError(LOG_TAG, "loadBundle,bundle:" + bundle.machId + "\nonFailure：" + e);
                    }
                });

            }catch (Exception e){
                // This catch covers exceptions thrown while starting the request, not ones raised
                // later inside the async callbacks.
                AppLogger.logError(LOG_TAG, "loadBundle:" + e);
            }
        }
    }

    /**
     * Same flow as loadBundle, except that templateId is passed as both the mach id and the preset
     * id and the biz is fixed to waimaibiz.
     */
    public final void loadDynamicCardBundle(@NonNull final WMCommonDataInfo.IMDynamicCardPlatform platform, @Nullable final LoadCallback callback) {
        if (platform != null) {
            AppLogger.logInfo(LOG_TAG, "loadBundle,bundle:" + platform.templateId);
            final long startTime;
            try {
                startTime = SystemClock.elapsedRealtime();
                MachManager.getInstance().loadCacheItemAsync(platform.templateId, platform.templateId, platform.moduleId, "waimaibiz", new MachManager.Callback2() {

                    @Override
                    public void onLoaded(@NonNull CacheItem item) {
                        AppLogger.logInfo(LOG_TAG, "loadBundle onSuccess,bundle:" + platform.templateId);
                        String version = (item != null && item.bundleInfo != null) ? item.bundleInfo.getBundleVersion() : "";
                        // 加载成功
                        MachManager.getInstance().getMonitorManager().loadBundleSuccess(platform.moduleId, platform.templateId, "waimaibiz", version, "1", startTime);

                        if (callback != null) {
                            callback.onLoadSuccess(item);
                        }
                    }

                    @Override
                    public void onLoadFailed(@NonNull CacheException e) {
                        AppLogger.logError(LOG_TAG, "loadBundle,bundle:" + platform.templateId + "\nonFailure：" + e);
                    }
                });

            } catch (Exception e) {
                AppLogger.logError(LOG_TAG, "loadBundle:" + e);
            }
        }
    }

    /**
     * Receives the loaded CacheItem; there is no failure method, so a failed load simply never
     * calls back.
     */
    public interface LoadCallback {
        void onLoadSuccess(CacheItem cacheItem);
    }
}
