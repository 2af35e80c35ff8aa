/*
 * Bridges a Flutter method channel to native contact actions: Dart code places phone calls, sends
 * SMS messages and opens an in-app chat for an order. registerWith or onAttachedToEngine creates
 * the channel and onDetachedFromEngine releases it. The ActivityAware callbacks maintain
 * activityBinding, from which each action reads the current activity. Every handled method replies
 * "success" at once, even when a missing activity meant nothing happened.
 */
package com.sankuai.wme.order.plugins;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ContactHelper;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.im.IMProvider;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.base.util.TextUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class OrderInternalPhonePlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    public static final String PHONE_CHANNEL = "com.wme.order.phone/plugin";
    public PluginRegistry.Registrar registrar;
    public MethodChannel channel;

    @Override
    public final void registerWith(@NonNull final PluginRegistry.Registrar registrar) {
        this.registrar = registrar;
        this.channel = new MethodChannel(registrar.messenger(), PHONE_CHANNEL);
        this.channel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), PHONE_CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String methodName = call.method;
        Activity activity = getActivity();
        switch (methodName) {
            case "makeCall":
                String phone = call.argument("phone");
                makeCall(phone);
                result.success("success");
                break;
            case "callPhone":
                // phoneNumber is what a direct call dials; phoneShow decides whether the choice
                // dialog is offered and is passed to it alongside phoneNumber.
                String phoneNumber = call.argument("phoneNumber");
                String phoneShow = call.argument("phoneShow");
                makeCallWithShow(phoneShow, phoneNumber);
                result.success("success");
                break;
            case "sendSms":
                String sendPhoneNumber = call.argument("phoneNumber");
                if (activity != null) {
                    ContactHelper.sendSms((Context) getActivity(), sendPhoneNumber);
                }
                result.success("success");
                break;
            case "goImChat":
                if (activity != null) {
                    String wmUserId = call.argument("wmUserId");
                    // Read as Number and widened to long because the message codec delivers a Dart
                    // int as Integer or Long depending on its size; the argument is expected to be
                    // present.
                    long orderViewId = ((Number) call.argument("orderViewId")).longValue();
                    IMProvider.getIM().startChat(activity, wmUserId, orderViewId,
                            "", null, 4);
                }
                result.success("success");
                break;
        }
    }

    /**
     * The preference key is "privacy_call_way" followed by the account id, so each account keeps
     * its own choice, defaulting to false; for account 42 the key is privacy_call_way42. With the
     * flag on and a non-empty phoneShow, a choice dialog titled with the contact_custemer string
     * is shown; otherwise phoneNumber is dialled directly.
     */
    private void makeCallWithShow(String phoneShow, String phoneNumber) {
        boolean isPrivacyCall = SpManager.getInstance().getBoolean("privacy_call_way" + PoiLicenseHelper.getAccountId(), false);
        Activity activity = getActivity();
        if (activity == null) return;

        if (isPrivacyCall && !TextUtils.isEmpty(phoneShow)) {
            ContactHelper.showCallChoiceDialog(activity,
                    TextResources.getString(R.string.contact_custemer), phoneShow, phoneNumber);
        } else {
            PhoneNumberUtil.makeCall(activity, phoneNumber);
        }
    }

    /**
     * Dials directly with no privacy check, unlike makeCallWithShow.
     */
    private void makeCall(String phone) {
        Activity activity = getActivity();
        if (activity != null) {
            PhoneNumberUtil.makeCall(activity, phone);
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

    /**
     * Cleared during a configuration change and restored on reattach, so a call arriving in
     * between replies success but performs no action.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {
        this.activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        this.activityBinding = null;
    }

    public ActivityPluginBinding activityBinding;

    /**
     * Null when no activity is bound; each action checks for that before using it.
     */
    private Activity getActivity() {
        return activityBinding != null ? activityBinding.getActivity() : null;
    }
}
