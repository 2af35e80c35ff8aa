/*
 * Receives analytics calls from the Flutter side over the method channel named by CHANNEL_NAME and
 * forwards each one to the statistics library through TrackEvent. onAttachedToEngine creates the
 * channel and makes this instance its handler. onMethodCall matches call.method against the
 * constants below and reads pageInfoKey, cid, bid, channel and the val map from the arguments. It
 * then either builds a TrackEvent and sends it, or calls one of TrackEvent's static page reports.
 * Each recognised method answers with SUCCESS, unknown names get notImplemented, and
 * onDetachedFromEngine removes the handler and drops the channel.
 */
package com.sankuai.plugin.flutter_lx;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * FlutterLxPlugin
 */
public final class FlutterLxPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {
    static {
        Paladin.record(-1248524567331533534L);
    }

    /**
     * The Flutter side must use this same name; both registerWith and onAttachedToEngine bind to
     * it.
     */
    public static final String CHANNEL_NAME = "com.meituan.plugins/flutter_lx";
    /**
     * 点击展现打通方法
     */
    public static final String VIEW_TRACK = "viewTrack";
    /**
     * PV
     */
    public static final String PAGE_TRACK = "pageTrack";
    /**
     * 点击
     */
    public static final String CLICK_EVENT = "clickEvent";
    /**
     * pv出场
     */
    public static final String PAGE_DISAPPEAR = "pageDisappear";
    /**
     * 编辑
     */
    public static final String MODULE_EDIT = "moduleEdit";
    /**
     * 单点下单
     */
    public static final String BIZ_ORDER = "bizOrder";
    // success
    public static final String SUCCESS = "success";
    /**
     * Set by onAttachedToEngine and cleared by onDetachedFromEngine, so it is null while the
     * plugin is detached.
     */
    public MethodChannel channel;

    /**
     * Builds a channel on the registrar's messenger with a new plugin instance as its handler; the
     * channel lives only in a local here, so that instance's channel field stays null.
     */
    private static void registerWith(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(new FlutterLxPlugin());
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {

        // Logs the method name, the raw arguments and the current time in milliseconds for every
        // incoming call, including unknown ones.
        Log.d("FlutterLxPlugin", ("[METHOD:" + call.method + "] [ARGS:" + call.arguments + "]" + System.currentTimeMillis()));
        // Each recognised branch requires a non-empty channel argument; a missing or empty one
        // throws IllegalArgumentException out of this method, so no result is sent for that call
        // here.
        if (CLICK_EVENT.equals(call.method)) {
            final String pageInfoKey = call.argument("pageInfoKey");
            final String cid = call.argument("cid");
            final String bid = call.argument("bid");
            final String channel = call.argument("channel");
            // val must be present, because HashMap.putAll with a null map throws
            // NullPointerException.
            final Map call_val = call.argument("val");
            if (TextUtils.isEmpty(channel)) {
                throw new IllegalArgumentException("the channel argument can not be null please check it");
            }
            final HashMap<String, Object> map = new HashMap<>();
            // Copies the entries into a fresh map, so TrackEvent receives this HashMap rather than
            // the decoded argument object.
            map.putAll(call_val);
            // Click path: create the event with pageInfoKey, cid and bid, set channel, merge val
            // into params, build an EventModel snapshot and write a model click on that channel.
            final TrackEvent event = TrackEvent.create(pageInfoKey, cid, bid);
            event.channel = channel;
            event.addParams(map)
                    .build()
                    .sendClick();
            result.success(SUCCESS);
        } else if (PAGE_TRACK.equals(call.method)) {
            final String pageInfoKey = call.argument("pageInfoKey");
            final String cid = call.argument("cid");
            final String bid = call.argument("bid");
            final String channel = call.argument("channel");
            if (TextUtils.isEmpty(channel)) {
                throw new IllegalArgumentException("the channel argument can not be null please check it");
            }
            final Map call_val = call.argument("val");
            final HashMap<String, Object> map = new HashMap<>();
            TrackEvent.create(pageInfoKey, cid, bid).channel = channel;
            map.putAll(call_val);

            // Page views skip the event object and go straight to the static report with
            // pageInfoKey, cid, channel and the copied val map; bid is not passed.
            TrackEvent.reportPageView(pageInfoKey, cid, channel,map);
            result.success(SUCCESS);
        } else if (VIEW_TRACK.equals(call.method)) {
            final String pageInfoKey = call.argument("pageInfoKey");
            final String cid = call.argument("cid");
            final String bid = call.argument("bid");
            final String channel = call.argument("channel");
            if (TextUtils.isEmpty(channel)) {
                throw new IllegalArgumentException("the channel argument can not be null please check it");
            }
            final Map call_val = call.argument("val");
            final HashMap<String, Object> map = new HashMap<>();
            map.putAll(call_val);

            final TrackEvent event = TrackEvent.create(pageInfoKey, cid, bid);
            event.channel = channel;
            // Same pipeline as a click, but it ends in sendView, which writes a model view.
            event.addParams(map)
                    .build()
                    .sendView();
            result.success(SUCCESS);
        } else if (PAGE_DISAPPEAR.equals(call.method)) {
            final String pageInfoKey = call.argument("pageInfoKey");
            final String cid = call.argument("cid");
            final String bid = call.argument("bid");
            final String channel = call.argument("channel");
            if (TextUtils.isEmpty(channel)) {
                throw new IllegalArgumentException("the channel argument can not be null please check it");
            }
            final Map call_val = call.argument("val");
            final HashMap<String, Object> map = new HashMap<>();
            TrackEvent.create(pageInfoKey, cid, bid).channel = channel;
            map.putAll(call_val);

            // Page exit mirrors pageTrack but ends in writePageDisappear.
            TrackEvent.reportPageDisappear(pageInfoKey, cid, channel,map);
            result.success(SUCCESS);
        } else if(MODULE_EDIT.equals(call.method)){
            final String pageInfoKey = call.argument("pageInfoKey");
            final String cid = call.argument("cid");
            final String bid = call.argument("bid");
            final String channel = call.argument("channel");
            final Map call_val = call.argument("val");
            if (TextUtils.isEmpty(channel)) {
                throw new IllegalArgumentException("the channel argument can not be null please check it");
            }
            final HashMap<String, Object> map = new HashMap<>();
            map.putAll(call_val);
            final TrackEvent event = TrackEvent.create(pageInfoKey, cid, bid);
            event.channel = channel;
            // Edit events follow the click pipeline and finish with sendEdit.
            event.addParams(map)
                    .build()
                    .sendEdit();
            result.success(SUCCESS);
        } else if (BIZ_ORDER.equals(call.method)) {
            // 单点下单
            final String pageInfoKey = call.argument("pageInfoKey");
            final String cid = call.argument("cid");
            final String bid = call.argument("bid");
            final String channel = call.argument("channel");
            final Map call_val = call.argument("val");
            if (TextUtils.isEmpty(channel)) {
                throw new IllegalArgumentException("the channel argument can not be null please check it");
            }
            // The copy constructor does the same copy as putAll in the other branches, and it also
            // throws NullPointerException when val is absent.
            final HashMap map = new HashMap(call_val);
            final TrackEvent event = TrackEvent.create(pageInfoKey, cid, bid);
            event.channel = channel;
            // Ends in sendBizOrder, which calls writeBizOrder with pageInfoKey, bid, params and
            // cid.
            event.addParams(map)
                    .build()
                    .sendBizOrder();
            result.success(SUCCESS);
        } else {
            // Any other method name, including a null one, falls through to here, because each
            // equals check above is false for it.
            result.notImplemented();
        }
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        // Keeps the channel in the field so that onDetachedFromEngine can later clear its handler.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Handles a detach with no prior attach, or a second detach, which would otherwise call a
        // method on a null channel.
        if (channel == null) {
            return;
        }
        // Removing the handler before dropping the reference stops further calls from reaching
        // this instance.
        channel.setMethodCallHandler(null);
        channel = null;
    }
}
