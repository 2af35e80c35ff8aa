/*
 * Shows a voice assistant dialog and, when an analysis succeeds, returns the product's name, price
 * and image URL to the caller. The dialog controller is built on the first startVoiceInput and
 * reused until the activity it was built for is destroyed. At that point its voice manager is
 * released and the field is cleared, so the next call builds a fresh controller. The activity
 * comes from the attached ActivityHost, and fallbackActivity is used only when no host is set.
 * Results go to the callback given in the most recent startVoiceInput.
 */
package com.sankuai.wme.flutter.plugins.business.goods;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.flutter.FlutterBaseContainerActivity;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.wmproduct.exfood.voice.SemanticsAnalysisResponse;
import com.sankuai.wme.wmproduct.exfood.voice.VoiceAssistController;
import com.sankuai.wme.wmproduct.exfood.voice.VoiceAssistDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于用户录音进行语音菜品分析
 */
public final class VoiceAnalysisHandler implements VoiceInputHandler {
    /**
     * Set by attach and cleared by release. While it is set, its getActivity result is used even
     * when that result is null, and fallbackActivity is not consulted.
     */
    public ActivityHost activityProvider;
    public Activity fallbackActivity;
    /**
     * Null before the first startVoiceInput and again after the owning activity is destroyed;
     * every access checks it for null first.
     */
    public VoiceAssistController voiceDialog;

    /**
     * Replaced on each startVoiceInput, so an analysis result reaches the latest caller, even when
     * the dialog was built for an earlier one.
     */
    public ResultCallback resultCallback;

    @Override
    public void attach(final ActivityHost activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public void release() {
        activityProvider = null;
    }

    @Override
    public void startVoiceInput(final ResultCallback resultCallback) {
        // The callback is stored even when no activity is found and nothing is shown.
        this.resultCallback = resultCallback;
        if (voiceDialog == null) {
            final Activity activity = resolveActivity();
            // With no activity the call returns without showing the dialog, and the callback is
            // never invoked.
            if(activity == null){
                return;
            }
            VoiceAssistDialog voiceAssistDialog = new VoiceAssistDialog(activity, R.style.voice_dialog);
            voiceDialog = new VoiceAssistController(activity, voiceAssistDialog, resolveActivity() != null ? ObjectIdentity.identityOf(resolveActivity()) : null);
            voiceDialog.callback = new VoiceAssistController.VoiceCallback() {
                @Override
                public void onAnalysisResult(SemanticsAnalysisResponse.AnalysisResult result, String audioUrl) {
                    // Only translateCode 0 counts as success. Any other code leaves the dialog
                    // open and sends nothing.
                    if (result.translateCode == 0) {
                        // The null check covers a destroy that already cleared the controller
                        // before the result arrived.
                        if (voiceDialog != null) {
                            voiceDialog.dismiss();
                        }
                        sendVoiceResult(result);
                    }
                }

                @Override
                public void onCancel() {

                }
            };
            // Only a FlutterBaseContainerActivity gets listening tied to start and stop and a
            // release on destroy. For other activities the dialog is released on destroy only.
            if(activity instanceof FlutterBaseContainerActivity) {
            ((FlutterBaseContainerActivity) activity).getLifecycle().addObserver(new LifecycleObserver() {
              @OnLifecycleEvent(Lifecycle.Event.ON_START)
              public void onStart(){
                if(voiceDialog!=null){
                  voiceDialog.startListening();
                }
              }
              @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
              public void onStop(){
                if(voiceDialog!=null){
                  voiceDialog.stopListening();
                }
              }

              @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
              public void onDestroy(){
                if(voiceDialog!=null){
                  voiceDialog.voiceManager.release();
                  voiceDialog = null;
                }
              }
            });
            } else {
                final Application app = activity.getApplication();
                // The application-wide callback filters events to the activity that built the
                // dialog and unregisters itself on that activity's destroy, so it fires once.
                app.registerActivityLifecycleCallbacks(new ActivityStackTracker.LifecycleCallbackAdapter() {
                    @Override
                    public void onActivityDestroyed(Activity a) {
                        if (a != activity) {
                            return;
                        }
                        app.unregisterActivityLifecycleCallbacks(this);
                        if (voiceDialog != null) {
                            voiceDialog.voiceManager.release();
                            voiceDialog = null;
                        }
                    }
                });
            }
        }
        // Runs both right after a fresh build and when an existing controller is reused.
        if (voiceDialog != null) {
            showDialog();
        }
    }

    private void observeActivityLifecycle(final Activity activity) {
      if(activity instanceof FlutterBaseContainerActivity) {
        ((FlutterBaseContainerActivity) activity).getLifecycle().addObserver(new LifecycleObserver() {
          @OnLifecycleEvent(Lifecycle.Event.ON_START)
          public void onStart() {
            if (voiceDialog != null) {
              voiceDialog.startListening();
            }
          }

          @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
          public void onStop() {
            if (voiceDialog != null) {
              voiceDialog.stopListening();
            }
          }

          @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
          public void onDestroy() {
            if (voiceDialog != null) {
              voiceDialog.voiceManager.release();
              voiceDialog = null;
            }
          }
        });
      }
    }

    /**
     * Builds a map with the keys name, price and imageUrl. The price is turned into a string with
     * String.valueOf. It relies on resultCallback having been set by startVoiceInput before the
     * dialog existed.
     */
    private void sendVoiceResult(final SemanticsAnalysisResponse.AnalysisResult analysisResult) {
        String name = analysisResult.foodName;
        String price = String.valueOf(analysisResult.price);
        String imageUrl = analysisResult.foodPicUrl;
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("price", price);
        params.put("imageUrl", imageUrl);
        resultCallback.onResult(params);

    }

    private void showDialog() {
        if(voiceDialog!=null){
            voiceDialog.show();
        }
    }

    private void stopRecording(){
        if(voiceDialog!=null){
            voiceDialog.dismiss();
        }
    }

    private void startRecording(){
        if(voiceDialog!=null){
            voiceDialog.show();
        }
    }

    private Activity resolveActivity() {
        // When the host is set but reports no activity, the result is null and fallbackActivity is
        // not used.
        if (activityProvider != null) {
            return activityProvider.getActivity();
        } else if (fallbackActivity != null) {
            return fallbackActivity;
        }
        return null;
    }

    private String getPageId() {
        if (resolveActivity() != null) {
            return ObjectIdentity.identityOf(resolveActivity());
        }
        return null;
    }
}
