/*
 * Serves a Flutter poster-decoration page over the channel named in channelName, answering
 * getFonts, getDelayPayment, buyPosterTheme and getH5Host. The channel comes from registerWith or
 * onAttachedToEngine, and calls go to onMethodCall, which takes its activity from activityBinding
 * as the ActivityAware callbacks set and clear it. getFonts hands a comma-separated name list to
 * FontManager and replies once, from the callback kept in fontCallback, with a map from font name
 * to local file path.
 */
package com.sankuai.wme.flutter.plugins.business.decoration;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.HornConfigManager;
import com.sankuai.wme.decoration.poster.model.PosterEntranceHelper;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.font.FontCallback;
import com.sankuai.wme.font.FontManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosterFlutterPlugin implements MethodChannel.MethodCallHandler,
        IFlutterPlugin, ActivityAware {

    public static final String TAG = "PosterFlutterPlugin";
    public static ChangeQuickRedirect changeQuickRedirect;
    public final static String imageType = "image";
    public final static String videoType = "video";
    public final static String thumbnailPicPath = "/thumbnail/pic/";

    public boolean hasPending;
    public int pendingCount;
    public MethodChannel.Result pendingResult;
    public String pageTag;
    public boolean isReady;

    public PluginRegistry.Registrar registrar;

    public Context currentActivity;
    public static String channelName;
    public MethodChannel methodChannel;
    public ActivityPluginBinding activityBinding;
    /**
     * Cleared at the start of each font load and set after the first reply, so a load answers its
     * Flutter result at most once.
     */
    public boolean resultSent = false;
    /**
     * Callback of the latest font load, cleared through setFontCallback once that load has
     * replied.
     */
    public FontCallback fontCallback = null;
    public boolean isActive;

    static {
        Paladin.record(7202698217852915919L);
        channelName = "com.wme.poster/plugin";
    }

    public static FontCallback setFontCallback(PosterFlutterPlugin posterFlutterPlugin, FontCallback fontCallback) {
        posterFlutterPlugin.fontCallback = fontCallback;
        return fontCallback;
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        // Only this path keeps the registrar, and its channel stays a local instead of being
        // stored in methodChannel.
        this.registrar = registrar;

        MethodChannel methodChannel = new MethodChannel(registrar.messenger(),
                channelName);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Clearing the handler first stops later channel messages from reaching onMethodCall once
        // the engine detaches.
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Read on every call, since the ActivityAware callbacks swap or clear the binding;
        // currentActivity mirrors the latest value.
        Activity activity = (activityBinding == null ? null
                : activityBinding.getActivity());
        currentActivity = activity;
        // With no activity nothing can run, yet the call is still answered with "success" so the
        // Flutter side gets a reply.
        if (activity == null) {
            result.success("success");
            return;
        }

        // Each known method needs a pageTag argument and an activity that is not finishing; the
        // tag is saved in pageTag before the work.
        if (call.method.equals("getFonts")) {
            if (call.hasArgument("pageTag")) {
                String pageTag = (String) call.argument("pageTag");
                if (!activity.isFinishing()) {
                    this.pageTag = pageTag;
                    // The reply comes later, from the font callback built in loadFonts.
                    loadFonts(activity, (String) call.argument("names"), result);
                }
            }
        }else if (call.method.equals("getDelayPayment")) {
            if (call.hasArgument("pageTag")) {
                String pageTag = (String) call.argument("pageTag");
                if (!activity.isFinishing()) {
                    this.pageTag = pageTag;
                    // False until the Horn decoration config is present, otherwise its postPayment
                    // flag.
                    boolean getDelayPayment = HornConfigManager.decorationConfig != null && HornConfigManager.decorationConfig.postPayment;
                    result.success(getDelayPayment);
                }
            }
        }else if (call.method.equals("buyPosterTheme")) {
            if (call.hasArgument("pageTag")) {
                String pageTag = (String) call.argument("pageTag");
                if (!activity.isFinishing()) {
                    this.pageTag = pageTag;
                    String posterTemplateVo = (String) call.argument("key_poster_template_vo");
                    // An empty template string skips the purchase; otherwise the JSON becomes a
                    // template, then a one-item product array via PosterPurchaseJson, which is
                    // passed with businessId to the order entrance.
                    if (!TextUtils.isEmpty(posterTemplateVo)){
                        ShopPosterManagerTemplateVo data =  new Gson().fromJson(posterTemplateVo, ShopPosterManagerTemplateVo.class);
                        String purchaseJson = PosterPurchaseJson.buildPurchaseJson(data);
                        PosterEntranceHelper.openIntegrateOrderEntrance(activity,purchaseJson,data.businessId);
                    }
                }
            }
        }else if (call.method.equals("getH5Host")) {
            if (call.hasArgument("pageTag")) {
                String pageTag = (String) call.argument("pageTag");
                if (!activity.isFinishing()) {
                    this.pageTag = pageTag;
                    result.success(PosterEntranceHelper.getH5Host());
                }
            }
        }else {
            result.notImplemented();
        }
    }

    /**
     * Splits names on commas, so "A,B" gives the list [A, B], asks FontManager to load it under
     * the tag "PosterFlutterPlugin", and answers result from whichever callback method fires
     * first.
     */
    private void loadFonts(Activity activity, String names, final MethodChannel.Result result) {
        if (PatchProxy.isSupport(new Object[]{activity, names, result}, this, changeQuickRedirect, false, "1e791680f308227a0d068fcb4325eb4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, names, result}, this, changeQuickRedirect, false, "1e791680f308227a0d068fcb4325eb4a");
            return;
        }
        String [] array = names.split(",");
        final List<String> list = new ArrayList<String>();
        if (array != null) {
            for (int i = 0; i < array.length; i ++) {
                list.add(array[i]);
            }
        }

        // Reset here so a flag left true by an earlier load does not suppress this load's reply.
        resultSent = false;
        fontCallback = new FontCallback() {
            @Override
            public void onFontsReady(HashMap<String, String> fontMap) {
                Map<String, String> localFontMap = new HashMap<>();
                for (int i = 0; i < list.size(); i ++) {
                    // Each name is tried first with FontManager.DECO_SUFFIX appended, then bare,
                    // so for "A" the suffixed key wins when both exist; names with no URL are left
                    // out, and each URL found is mapped to its local path.
                    String fontUrl = fontMap.get(list.get(i) + FontManager.DECO_SUFFIX);
                    if (TextUtils.isEmpty(fontUrl)) {
                        //没有带后缀的字体时，使用不带后缀的字体
                        fontUrl = fontMap.get(list.get(i));
                    }

                    if (!TextUtils.isEmpty(fontUrl)) {
                        String path = FontManager.getInstance().getLocalFontPath(fontUrl);
                        localFontMap.put(list.get(i),path);
                    }
                }
                // Replying, clearing the stored callback and setting the flag together make any
                // later onFontsReady or onRefresh a no-op.
                if (!resultSent) {
                    result.success(localFontMap);
                    setFontCallback(PosterFlutterPlugin.this, null);
                    resultSent = true;
                }
            }

            @Override
            public void onRefresh() {
                if (!resultSent) {
                    // onRefresh counts as a failed download: Flutter gets an error whose code
                    // reports the font download failure, with empty message and details.
                    result.error("字体下载失败","","");
                    setFontCallback(PosterFlutterPlugin.this, null);
                    resultSent = true;
                }
            }
        };
        FontManager.getInstance().loadFonts(activity, "PosterFlutterPlugin", list, fontCallback);
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // Attach and reattach store the binding; both detach callbacks clear it, which sends
        // onMethodCall down its no-activity reply.
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding = null;
    }

}
