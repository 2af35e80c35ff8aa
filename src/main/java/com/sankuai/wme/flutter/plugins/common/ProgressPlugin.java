/*
 * Lets Flutter code show and hide a progress indicator on the current Android activity through a
 * method channel. onMethodCall takes the activity from the plugin's activity binding, or from
 * ActivityStackTracker when unbound. It then shows or hides through the activity's own methods
 * when it is a FlutterBaseContainerActivity or BaseActivity, and otherwise through a
 * ProgressDialog this plugin holds. pageTag ties a hide to the last show, so a hide with another
 * tag does nothing. Both calls reply "success" even when nothing was shown or hidden.
 */
package com.sankuai.wme.flutter.plugins.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.flutter.FlutterBaseContainerActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class ProgressPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin, ActivityAware {

	public static ChangeQuickRedirect changeQuickRedirect;

	public static String channelName;

	public MethodChannel channel;

	/**
	 * Used only for activities of neither base type; at most one dialog is tracked at a time.
	 */
	public ProgressDialog progressDialog;

	/**
	 * Tag of the most recent show; hideProgress does not clear it.
	 */
	public String pageTag;

	static {
		Paladin.record(5764552574506586785L);
		channelName = "com.wme.progress/plugin";
	}

	@Override
	public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
		channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), channelName);
		channel.setMethodCallHandler(this);
	}

	@Override
	public void onDetachedFromEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
		if(channel != null){
			channel.setMethodCallHandler(null);
			channel = null;
		}

	}

	/**
	 * Set on attach and reattach, and null during a configuration change and after detach.
	 */
	public ActivityPluginBinding activityBinding;

	@Override
	public void onAttachedToActivity(@NonNull ActivityPluginBinding activityPluginBinding) {
		activityBinding = activityPluginBinding;
	}

	@Override
	public void onDetachedFromActivityForConfigChanges() {
		activityBinding = null;
	}

	@Override
	public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding activityPluginBinding) {
		activityBinding = activityPluginBinding;
	}

	@Override
	public void onDetachedFromActivity() {
		activityBinding = null;
	}

	private Activity getActivity(){
		if(null != activityBinding){
			return activityBinding.getActivity();
		}
		return null;
	}

	@Override
	public void onMethodCall(MethodCall call, MethodChannel.Result result) {
		Activity activity = null;
		if(getActivity() != null){
			activity = getActivity();
		}else{
			// While unbound, for example during a configuration change, the activity comes from
			// the tracker instead.
			activity = ActivityStackTracker.getCurrentActivityIfIncluded();
		}

		if(activity == null){
			// With no activity every call, even an unknown method name, is answered "success" and
			// nothing happens.
			result.success("success");
			return;
		}
		if(call.method.equals("showProgress")){
			// A showProgress without pageTag shows nothing but still replies "success".
			if(call.hasArgument("pageTag")) {
				String tag = (String) call.argument("pageTag");
				// A finishing activity gets no indicator, and pageTag keeps its previous value.
				if(activity.isFinishing()){
					result.success("success");
					return;
				}
				// Recorded before showing so that a later hide with the same tag matches.
				this.pageTag = tag;
				String message = (String) call.argument("message");
				showProgress(activity, message);
			}
			result.success("success");
		}else if(call.method.equals("hideProgress")){
			if(call.hasArgument("pageTag")) {
				String tag = (String) call.argument("pageTag");
				// For example, after a show with tag "A", a hide with "B" does nothing, while a
				// hide with "A" hides it; because pageTag stays "A", a second hide with "A" calls
				// hideProgress again.
				if(pageTag != null && pageTag.equals(tag)){
					if(activity.isFinishing()){
						result.success("success");
						return;
					}
					hideProgress(activity);
				}
			}
			result.success("success");
		}else {
			result.notImplemented();
		}
	}

	private void showProgress(Activity activity, String str) {
		Object[] objArr = {activity, str};
		ChangeQuickRedirect changeQuickRedirect = ProgressPlugin.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ceb484eedc9de1248d9465955e927d46", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ceb484eedc9de1248d9465955e927d46");
		} else if (activity instanceof FlutterBaseContainerActivity) {
			((FlutterBaseContainerActivity) activity).showProgress(str);
		} else if (activity instanceof BaseActivity) {
			((BaseActivity) activity).showProgress(str);
		} else {
			// Dismissing first means a second show replaces the tracked dialog instead of leaving
			// an earlier one on screen untracked.
			dismissProgressDialog();
			progressDialog = new ProgressDialog(activity);
			// Back can cancel the dialog, but a touch outside it cannot.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage(str);
			progressDialog.setCancelable(true);
			progressDialog.show();
		}
	}

	private void hideProgress(Activity activity) {
		Object[] objArr = {activity};
		ChangeQuickRedirect changeQuickRedirect = ProgressPlugin.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d3071a56220f73f7766dd7ccafb60731", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d3071a56220f73f7766dd7ccafb60731");
		} else if (activity instanceof FlutterBaseContainerActivity) {
			((FlutterBaseContainerActivity) activity).hideProgress();
		} else if (activity instanceof BaseActivity) {
			((BaseActivity) activity).hideProgress();
		} else {
			// Falls back to the plugin's own dialog, matching the branch in showProgress that
			// created it.
			dismissProgressDialog();
		}
	}

	/**
	 * The dialog may belong to an activity that is already destroyed; its window is gone then and
	 * dismiss throws, which is ignored.
	 */
	private void dismissProgressDialog() {
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
			} catch (IllegalArgumentException e) {
				// View not attached to window manager: nothing left to dismiss.
			}
			// The field is cleared even when dismiss threw, so later calls start fresh.
			progressDialog = null;
		}
	}
}
