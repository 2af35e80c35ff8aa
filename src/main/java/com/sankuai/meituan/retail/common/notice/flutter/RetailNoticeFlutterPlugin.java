/*
 * Serves the Flutter notice component over one method channel and answers every call with a string
 * result, an error or notImplemented. finishWithResult turns its arguments into a
 * NoticeActionEvent that is posted on RxEventBus. updateDisplayTime records when a notice was
 * shown. startFinish and disposeFinish pass a page id on to NoticeManager2. fetchPageMessage
 * returns a page's notices from NoticeManager as JSON after filtering them. Both stored keys embed
 * the current wmPoiId, so what is read or written depends on which POI is active.
 */
package com.sankuai.meituan.retail.common.notice.flutter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.notice.NoticeManager;
import com.sankuai.meituan.retail.common.notice.NoticeManager2;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeActionEvent;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.util.cache.operate.PreferenceCache;
import com.sankuai.meituan.retail.common.util.RxEventBus;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * flutter和native通信 -- flutter公告组件
 * com.smb.notice
 */
public class RetailNoticeFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {

    public static final String METHOD_CHANNEL_NAME = "com.smb.notice/plugin/method";

    public static final String FINISH_WITH_RESULT = "finishWithResult";

    public static final String UPDATE_DISPLAY_TIME = "updateDisplayTime";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String START_FINISH = "startFinish";

    public static final String DISPOSE_FINISH = "disposeFinish";

    public static final String FETCH_PAGE_MESSAGE = "fetchPageMessage";

    public static final String TIPS_PREFIX = "tips_";

    /**
     * Holds the channel created in onAttachedToEngine so onDetachedFromEngine can unhook this
     * handler; it is null before attach and after detach.
     */
    public MethodChannel channel;

    static {
        Paladin.record(6333225256012377594L);
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        // Registration through the older Registrar API keeps its channel in this local only, not
        // in the field.
        final MethodChannel channel = new MethodChannel(registrar.messenger(), METHOD_CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), METHOD_CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // The null check makes a second detach, or a detach without an attach, do nothing.
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        if (TextUtils.equals(FINISH_WITH_RESULT, methodCall.method)) {
            try {
                // data is passed on unchanged, while the three numbers arrive as strings and are
                // parsed here, so a missing or non-numeric value throws and is answered by the
                // catch below.
                String data = methodCall.argument("data");
                //页面id
                int pageId = Integer.parseInt(methodCall.argument("pageId"));
                //用户操作
                int actionType = Integer.parseInt(methodCall.argument("actionType"));
                //消息类型
                int msgType = Integer.parseInt(methodCall.argument("msgType"));

                NoticeActionEvent event = new NoticeActionEvent(pageId, actionType, msgType, data);
                // Listeners on RxEventBus receive the event; the Flutter side only gets an empty
                // success string.
                RxEventBus.getInstance().post(event);

                result.success("");
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
                // Reports paramError to Flutter instead of failing the channel call.
                result.error("paramError", "paramError", null);
            }
        } else if (TextUtils.equals(UPDATE_DISPLAY_TIME, methodCall.method)) {
            String noticeId = methodCall.argument("noticeId");
            // An empty or missing noticeId skips the write but still replies success.
            if (!TextUtils.isEmpty(noticeId)) {
                // Stores the display time in epoch milliseconds; with wmPoiId 123 and noticeId n1
                // the key is 123_n1.
                PreferenceCache.getInstance().putLong(buildNoticeKey(noticeId), System.currentTimeMillis());
            }

            result.success("");
        } else if (TextUtils.equals(START_FINISH, methodCall.method)) {
            //将该页面对应的id存下来
            String pageId = methodCall.argument("pageId");
            // pageId is forwarded as given, possibly null, and the call always replies success.
            NoticeManager2.getInstance().flutterStartFinish(pageId);
            result.success("");
        } else if (TextUtils.equals(DISPOSE_FINISH, methodCall.method)) {
            //移除该页面对应的id
            String pageId = methodCall.argument("pageId");
            // Same contract as startFinish, using the same pageId argument.
            NoticeManager2.getInstance().flutterDisposeFinish(pageId);
            result.success("");
        } else if (TextUtils.equals(FETCH_PAGE_MESSAGE, methodCall.method)) {
            String pageId = methodCall.argument("pageId");
            // An empty pageId, a non-numeric one and the literal -1, which doubles as the
            // parse-failure marker, all reply with an empty string.
            if (TextUtils.isEmpty(pageId)) {
                result.success("");
                return;
            } else {
                int intType;
                try {
                    intType = Integer.parseInt(pageId);
                } catch (Exception e) {
                    intType = -1;
                }

                if (intType == -1) {
                    result.success("");
                    return;
                }

                List<NoticeBean.NoticeItem> list = NoticeManager.getInstance().getNotices(intType);
                // A page with no notices gives an empty string, but if notices exist and all are
                // filtered out the reply is the JSON text [] instead.
                if (!CollectionUtils2.isEmpty(list)) {
                    List<NoticeBean.NoticeItem> result2 = new ArrayList<>();
                    for (NoticeBean.NoticeItem item : list) {
                        //只保留msgType为3且未设置不再提醒的公告
                        if (item != null && item.msgType == 3) {
                            // For notices with msgType 3, 1 and 3 where the second 3 is marked as
                            // dismissed, only the first is returned.
                            boolean dismissed = isDismissed(item);

                            if (!dismissed) {
                                result2.add(item);
                            }
                        }
                    }
                    // Serialises the kept NoticeItem objects with a new Gson on each call.
                    result.success(new Gson().toJson(result2));
                } else {
                    result.success("");
                }
            }
        } else {
            // Any method name not matched above is reported as not implemented.
            result.notImplemented();
        }
    }


    /**
     * 不再提醒spKey
     *
     * @param item
     */
    private static String buildTipsKey(NoticeBean.NoticeItem item) {
        // When PatchProxy reports a replacement for this method, its result is returned and the
        // body below is skipped; the other helpers use the same check.
        Object[] args = {item};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9b8004fcc593a339e0b2bafe110b0f16",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "9b8004fcc593a339e0b2bafe110b0f16");
        }
        // A null item gives an empty id part; with wmPoiId 123 and item id 45 the key is
        // tips_123_45, and without PoiInfo it becomes tips__45.
        String id = item != null ? String.valueOf(item.id) : "";
        return TIPS_PREFIX + getPoiId() + "_" + id;
    }

    private static boolean isDismissed(NoticeBean.NoticeItem item) {
        Object[] args = {item};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "96d9d4628509bba6f6f32ffca3a692f4",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "96d9d4628509bba6f6f32ffca3a692f4");
        }
        // A null item counts as dismissed, so it is never returned to Flutter.
        if (item == null) {
            return true;
        }
        String key = buildTipsKey(item);
        // The flag defaults to false, so a notice with nothing stored under its key is shown.
        return SpManager.getInstance().getBoolean(key, false);
    }

    private static String buildNoticeKey(String noticeId) {
        Object[] args = {noticeId};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3bbb42e4de194fad431ef6f372650ab9",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "3bbb42e4de194fad431ef6f372650ab9");
        }
        // The id comes from RestaurantManager here, while tips keys use PoiManager; a null id
        // gives a key like _n1.
        String wmPoiId = RestaurantManager.getWmPoiId();
        return (wmPoiId == null ? "" : wmPoiId) + "_" + noticeId;
    }

    private static String getPoiId() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Missing PoiInfo yields an empty string rather than null.
        return poiInfo != null ? poiInfo.wmPoiId : "";
    }
}
