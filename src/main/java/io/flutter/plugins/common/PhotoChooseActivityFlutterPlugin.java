/*
 * Opens PhotoChooseActivity for Dart and answers the pending call with a chosen file path.
 * goToPhotoChooseActivity registers a receiver for PHOTO_CHOOSE_ACTION with the local broadcast
 * manager, then starts the activity with this page's tag. The receiver replies with filePath only
 * for a broadcast carrying the same tag. registerWith returns the instance so the host can call
 * onDestroy to unregister the receiver.
 */
package io.flutter.plugins.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class PhotoChooseActivityFlutterPlugin implements MethodChannel.MethodCallHandler {
    private static final String TAG = PhotoChooseActivityFlutterPlugin.class.getSimpleName();
    private Activity mActivity;
    private static String CHANNEL = "com.wme.photoChoose/plugin";
    private String mPageTag;
    /**
     * At most one receiver is kept; each new goToPhotoChooseActivity unregisters the previous one
     * before replacing it.
     */
    private BroadcastReceiver mBroadcastReceiver;
    LocalBroadcastManager mBroadcastManager;
    public static String PHOTO_CHOOSE_ACTION = "com.wme.flutterPlugin.photoChoose";
    public static PhotoChooseActivityFlutterPlugin registerWith(FlutterPluginRegistry registry, String pageTag) {
        final PluginRegistry.Registrar registrar = registry.registrarFor(CHANNEL);
        final MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL);
        final PhotoChooseActivityFlutterPlugin photoChooseActivityFlutterPlugin = new PhotoChooseActivityFlutterPlugin(registrar.activity(), pageTag);
        channel.setMethodCallHandler(photoChooseActivityFlutterPlugin);
        return photoChooseActivityFlutterPlugin;
    }

    private PhotoChooseActivityFlutterPlugin(Activity activity, String pageTag) {
        mActivity = activity;
        mPageTag = pageTag;
        mBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
    }

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        if (call.method.equals("goToPhotoChooseActivity")) {
            if (mBroadcastReceiver != null){
                mBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            }

            // The receiver captures this call's result, so the reply goes to the call that opened
            // the chooser.
            mBroadcastReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // A null mPageTag never matches, and broadcasts tagged for another page are
                    // ignored.
                    if (mPageTag != null && mPageTag.equals(intent.getStringExtra("pageTag"))) {
                        result.success(intent.getStringExtra("filePath"));
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(PHOTO_CHOOSE_ACTION);
            mBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);

            Intent intent = new Intent(mActivity, PhotoChooseActivity.class);
            intent.putExtra("pageTag", mPageTag);
            mActivity.startActivity(intent);
        }else if (call.method.equals("uploadPic")) {
            // uploadPic is accepted without a native reply
        } else {
            result.notImplemented();
        }
    }

    /**
     * Meant to be called when the host is destroyed. The receiver is not removed after it replies,
     * so it stays registered until this call or the next goToPhotoChooseActivity.
     */
    public void onDestroy() {
        if (mBroadcastManager != null && mBroadcastReceiver != null) {
            mBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        }
    }
}
