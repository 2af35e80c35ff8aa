/*
 * Drives a voice-based add-food flow for a Flutter-hosted page. A voice recognition dialog is
 * created lazily on the host activity. Its analysis result either opens a food card dialog
 * prefilled with a built product or is returned to Flutter as a name, price and image map,
 * depending on voiceBusy. Actions in the card lead to a box-fee input dialog, an edit page whose
 * product is also stashed as JSON in SpManager, or a confirm that broadcasts the new product and
 * logs the recognized text. Edit-page results return through onActivityResult, which reopens the
 * card, and the voice dialog is released when its activity is destroyed.
 */
package com.sankuai.wme.flutter.plugins.business.goods;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.flutter.FlutterBaseContainerActivity;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.wmproduct.NewEntryHelper;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproduct.exfood.fooditem.AddFoodItemView;
import com.sankuai.wme.wmproduct.exfood.voice.AddFoodVoiceDialog;
import com.sankuai.wme.wmproduct.exfood.voice.SemanticsAnalysisResponse;
import com.sankuai.wme.wmproduct.exfood.voice.VoiceAssistController;
import com.sankuai.wme.wmproduct.exfood.voice.VoiceAssistDialog;
import com.sankuai.wme.wmproduct.food.edit.sell.spec.SpecBoxInputDialog;
import com.sankuai.wme.wmproduct.util.AuditFoodNetworkUtil;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 语音加菜处理器
 * 负责语音识别、加菜录入、语音对话框管理
 */
public final class VoiceFoodHandler implements ProductDataHandler, PluginRegistry.ActivityResultListener {

  // ========== 常量 ==========
  public static final String VOICE_PAGE_CODE = "c_03hagfr0";

  // ========== 语音识别（此处才是语音识别弹窗） ==========
  public VoiceAssistController voiceDialog;

  // ========== 加菜弹窗（此处是加菜弹窗不是语音） ==========
  public AddFoodVoiceDialog foodCardDialog;

  // ========== 加菜状态 ==========
  public boolean isFirstAddMode;
  /**
   * Set by updateBoxFee; onPackageFeeClicked2 opens the box input dialog only while this is
   * non-null.
   */
  public BoxFeeConfig boxFeeConfig;
  /**
   * Category chosen in showCategoryPicker and passed to VoiceAssistController.buildSpuVo for each
   * recognized result; replaced by the edited product's tag on confirm, or set to null when the
   * edited product is null.
   */
  public WmProductTagVo selectedTag;

  // ========== 宿主引用 ==========
  public ActivityHost activityProvider;
  /**
   * Used only in showCategoryPicker, to clear the selection and turn off edit-page mode; may be
   * null.
   */
  public ProductPictureHandler viewCallback;

  // ========== Flutter 回调 ==========
  public MethodChannel.Result flutterResult;

  /**
   * Fallback used by getActivity only while activityProvider is null.
   */
  public Activity activity;

  // ========== 语音识别记录 ==========
  public String recognizedText = "";
  /**
   * matchedName and matchedPrice hold the product built from the latest recognition; with
   * recognizedText and strategyId they are joined with underscores into log fields, so name
   * Noodles and price 12.5 give Noodles_12.5.
   */
  public String matchedName = "";
  public String matchedPrice = "";
  /**
   * Name and price of the product as confirmed in the card, filled only in onSpuEdited.
   */
  public String spuName = "";
  public String spuPrice = "";
  public String strategyId = "";
  /**
   * Set through setEditPage; when true, a recognition result goes back to Flutter instead of
   * opening the food card dialog.
   */
  public boolean voiceBusy = false;

  // ========== ProductDataHandler 接口 ==========

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request 1005 is forwarded to the card's item view only while the card is showing, so results
    // arriving after dismissal are dropped.
    if (foodCardDialog != null && foodCardDialog.isShowing()) {
      if (requestCode == 1005) {
        foodCardDialog.foodItemView.forwardActivityResult(requestCode, resultCode, data);
      }
    }
    if (foodCardDialog != null && foodCardDialog.isShowing()) {
      // Request 1009 carries picked images under picUrls, which are applied to the open card.
      if (requestCode == 1009 && data != null) {
        PicUrls recentPicUrls = data.getParcelableExtra("picUrls");
        if (recentPicUrls != null) {
          foodCardDialog.setImageUrl(recentPicUrls);
        }
      }
    }
    // Request 1010 reads the product from the intent, else from the JSON stored under
    // backResultSpuVo; if neither yields a product, the card is not reopened.
    if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        WmProductSpuVo spuVo = data.getParcelableExtra("backResultSpuVo");
        if (spuVo == null) {
          String backSpuVoJson = SpManager.clearObservers().getString("backResultSpuVo", null);
          spuVo = JsonUtils2.fromJson(backSpuVoJson, WmProductSpuVo.class);
          if (spuVo == null) {
            return false;
          }
          applyBackResultSpu(spuVo);
        } else {
          applyBackResultSpu(spuVo);
        }
      } else {
        String backSpuVoJson = SpManager.clearObservers().getString("backResultSpuVo", null);
        WmProductSpuVo backSpuVo = JsonUtils2.fromJson(backSpuVoJson, WmProductSpuVo.class);
        if (backSpuVo == null) {
          return false;
        }
        applyBackResultSpu(backSpuVo);
      }
    }
    // Returns false on every path, so the Flutter binding treats the result as not handled by this
    // listener.
    return false;
  }

  @Override
  public void setPictureHandler(ProductPictureHandler host) {
    this.viewCallback = host;
  }

  @Override
  public void attach(ActivityHost host) {
    // Registration needs the host's binding; with no binding, this handler receives no activity
    // results.
    this.activityProvider = host;
    if (getActivityBinding() != null) {
      getActivityBinding().addActivityResultListener(this);
    }
  }

  @Override
  public void release() {
    // Removal must run before activityProvider is cleared, because getActivityBinding reads
    // through it and would return null afterwards.
    if (getActivityBinding() != null) {
      getActivityBinding().removeActivityResultListener(this);
    }
    activityProvider = null;
  }

  @Override
  public void updateBoxFee(BoxFeeConfig boxFeeConfig) {
    this.boxFeeConfig = boxFeeConfig;
  }

  // ========== 加菜入口（对外方法） ==========

  /** 记录选中的品类并初始化语音识别 */
  @Override
  public void showCategoryPicker(int lastPosition, List<WmProductTagVo> allTags, boolean isFromNew) {
    // Kept for onSpuEdited, which reopens the voice dialog only when this is false.
    isFirstAddMode = isFromNew;
    // 惰性初始化语音对话框
    initVoiceDialog();
    // 记录选中的品类
    if (lastPosition >= 0 && lastPosition < allTags.size()) {
      // Reached only for a position inside allTags. With three tags, positions 0 to 2 record the
      // tag and show the voice dialog, while -1 or 3 leave selectedTag unchanged and show nothing.
      selectedTag = allTags.get(lastPosition);
      // pauseVoiceRecognition calls show on the voice dialog; if initVoiceDialog found no
      // activity, the dialog is null and nothing appears.
      pauseVoiceRecognition();
    }
    if (viewCallback != null) {
      viewCallback.clearSelection();
      viewCallback.setFromEditPage(false);
    }
    SeedManager.getInstance().pmLogService.savePmLog("50009969", "view_voice_food_recording", "view");
  }

  /**
   * Dismisses the voice dialog without releasing it, so pauseVoiceRecognition can show the same
   * instance again.
   */
  public void stopVoiceRecording() {
    if (voiceDialog != null) {
      voiceDialog.dismiss();
    }
  }

  /**
   * Shows the voice dialog; does nothing before initVoiceDialog has created it or after an
   * activity-destroy handler has cleared it.
   */
  public void pauseVoiceRecognition() {
    if (voiceDialog != null) {
      voiceDialog.show();
    }
  }

  // ========== 语音识别弹窗 ==========

  private void initVoiceDialog() {
    // Created once per activity lifetime: the destroy handlers null voiceDialog, so the next call
    // builds a new dialog and registers a new lifecycle listener.
    if (voiceDialog == null) {
      Activity currentActivity = getActivity();
      if (currentActivity == null) return;
      VoiceAssistDialog dialogView = new VoiceAssistDialog(currentActivity, R.style.voice_dialog);
      voiceDialog = new VoiceAssistController(currentActivity, dialogView, getCityCode());
      voiceDialog.callback = new VoiceCallbackAdapter(this);
      registerLifecycleListener(currentActivity);
    }
  }

  /**
   * Used on confirm to reset the hint text before reopening the dialog directly, unlike
   * pauseVoiceRecognition.
   */
  private void showVoiceDialog() {
    if (voiceDialog != null) {
      voiceDialog.showDefaultHint();
      voiceDialog.dialog.show();
    }
  }

  private void registerLifecycleListener(final Activity currentActivity) {
    // Only FlutterBaseContainerActivity hosts get the start/stop/release observer; other
    // activities, such as the KNB page host, get the release on destroy only.
    if (currentActivity instanceof FlutterBaseContainerActivity) {
      ((FlutterBaseContainerActivity) currentActivity).getLifecycle().addObserver(new VoiceLifecycleObserver(this));
    } else {
      // The callback is application-wide, so it filters for the activity captured here and
      // unregisters itself when that activity is destroyed.
      final Application app = currentActivity.getApplication();
      app.registerActivityLifecycleCallbacks(new ActivityStackTracker.LifecycleCallbackAdapter() {
        @Override
        public void onActivityDestroyed(Activity a) {
          if (a != currentActivity) {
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

  private void applyBackResultSpu(WmProductSpuVo spuVo) {
    // The card opens after a 100 ms delay on the UI thread, but the stored JSON is removed at
    // once. The runnable already holds spuVo, so the removal does not affect it, and a later
    // result without intent data finds nothing stored.
    ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
      @Override
      public void run() {
        showFoodCardDialog(spuVo);
      }
    }, 100);
    // 清理暂存的 spu 数据
    SpManager.clearObservers().remove("backResultSpuVo");
  }

  // ========== 加菜弹窗前置条件检查 ==========

  private void showFoodCardDialog(WmProductSpuVo spuVo) {
    // currentActivity is read before the liveness check; a finishing or missing activity stops
    // here without logging.
    if (spuVo == null) return;
    Activity currentActivity = getActivity();
    if (!isActivityAlive()) return;

    OceanBuilder.forPageWithIds(currentActivity, VOICE_PAGE_CODE, "b_xj7g7yw4").build().send();
    // Every call replaces foodCardDialog with a new dialog, so actions and onActivityResult target
    // the latest card.
    foodCardDialog = new AddFoodVoiceDialog(currentActivity, getCityCode(), R.style.food_card_dialog);
    foodCardDialog.setActionCallback(new ActionCallbackAdapter(this, currentActivity, spuVo));
    foodCardDialog.foodItemView.setProductSpuVo(spuVo);
    foodCardDialog.show();
  }

  // ========== 语音识别结果回调 ==========

  private void postGuideRefresh() {
    // Sent with null params when the voice dialog is cancelled.
    BroadcastUtil.sendMapBroadcast("wmb_refresh_guide_view_info_notification", null);
  }

  /**
   * Sends the recognized name, price (turned into text with String.valueOf) and picture URL to
   * Flutter; flutterResult must hold a pending result, and a Flutter result can be completed only
   * once.
   */
  private void sendAnalysisResult(SemanticsAnalysisResponse.AnalysisResult mainResult) {
    String name = mainResult.foodName;
    String price = String.valueOf(mainResult.price);
    String imageUrl = mainResult.foodPicUrl;
    Map<String, Object> result = new HashMap<>();
    result.put("name", name);
    result.put("price", price);
    result.put("imageUrl", imageUrl);
    flutterResult.success(result);
  }

  // ========== 简单状态查询 ==========

  @Override
  public boolean isVoiceEnabled() {
    // Reports whether the food card dialog is showing, not the voice dialog.
    return foodCardDialog != null && foodCardDialog.isShowing();
  }

  @Override
  public void showPictures(PicUrls picUrls) {
    if (foodCardDialog != null) {
      foodCardDialog.setImageUrl(picUrls);
    }
  }

  @Override
  public void setEditPage(boolean isEditPage) {
    this.voiceBusy = isEditPage;
  }

  // ========== Activity 访问 ==========

  private boolean isActivityAlive() {
    Activity currentActivity = getActivity();
    return currentActivity != null && !currentActivity.isFinishing();
  }

  /**
   * Prefers the attached host; once release has cleared activityProvider, it falls back to the
   * activity field.
   */
  private Activity getActivity() {
    if (activityProvider != null) {
      return activityProvider.getActivity();
    }
    if (activity != null) {
      return activity;
    }
    return null;
  }

  private ActivityPluginBinding getActivityBinding() {
    if (activityProvider != null) {
      return activityProvider.getActivityBinding();
    }
    return null;
  }

  /**
   * Returns null when there is no activity; the value is passed to the constructors of both
   * dialogs.
   */
  private String getCityCode() {
    return getActivity() != null ? ObjectIdentity.identityOf(getActivity()) : null;
  }

  // ========== 加菜弹窗回调适配器 ==========

  /**
   * 加菜弹窗交互回调
   */
  private static final class ActionCallbackAdapter implements AddFoodItemView.ActionCallback {
    private final VoiceFoodHandler handler;
    private final Activity activity;
    private final WmProductSpuVo spuVo;

    ActionCallbackAdapter(VoiceFoodHandler handler, Activity activity, WmProductSpuVo spuVo) {
      this.handler = handler;
      this.activity = activity;
      this.spuVo = spuVo;
    }

    @Override
    public void onAddSpuClicked() {
      // Cancel path: closes the card, shows the voice dialog again for another attempt, and logs
      // the recognized and matched values with the strategy id, account id and current time.
      if (handler.foodCardDialog != null) {
        handler.foodCardDialog.dismiss();
      }
      handler.pauseVoiceRecognition();
      OceanBuilder.forPageWithIds(activity, VOICE_PAGE_CODE, "b_tj6fko13")
          .build().sendClick();
      SeedManager.getInstance().pmLogService.savePmLog("50009969", "view_voice_food_recording", "view");
      String accountId = PoiLicenseHelper.getAccountId();
      String dateTime = TimeUtil2.getNowDateTime();
      SeedManager.getInstance().pmLogService.savePmLog("50009960",
          "submit_voice_food_cancel_ifly_original_error_correct_final_result", "click",
          handler.recognizedText, handler.matchedName + "_" + handler.matchedPrice,
          handler.strategyId + "_" + accountId + "_" + dateTime);
    }

    @Override
    public void onSpuSelected(WmProductSpuVo newSpuVo) {
      handler.stopVoiceRecording();
      if (handler.foodCardDialog != null) {
        handler.foodCardDialog.dismiss();
      }
      // The product is stored as JSON before the edit page starts, so onActivityResult can rebuild
      // it from backResultSpuVo if the returned intent carries none.
      SpManager.clearObservers().putString("backResultSpuVo", JsonUtils2.toJson(newSpuVo));
      FoodUtil.intentNewFoodManuActivity(activity, newSpuVo);
    }

    @Override
    public void onPackageFeeClicked2() {
      // Ensures at least one SKU, because the box input dialog edits only the first; an empty or
      // null list is replaced by a single empty SKU, which is stored back on spuVo.
      List<WmProductSkuVo> skuList = spuVo.wmProductSkuVos;
      if (skuList == null || skuList.size() <= 0) {
        skuList = new ArrayList<>();
        skuList.add(WmProductSkuVo.createEmptySkuVo());
        spuVo.wmProductSkuVos = skuList;
      }
      if (handler.foodCardDialog != null) {
        handler.foodCardDialog.dismiss();
      }
      // On confirm, the card is rebuilt from the same spuVo instance whose first SKU the dialog
      // was given.
      SpecBoxInputDialog.ConfirmListener listener = new SpecBoxInputDialog.ConfirmListener() {
        @Override
        public void onConfirm(@NonNull SpecBoxInputDialog dialog, @NonNull WmProductSkuVo sku) {
          dialog.dismiss();
          handler.showFoodCardDialog(spuVo);
        }
      };
      // The input dialog opens only after updateBoxFee has supplied a config; the card was
      // dismissed above either way.
      if (handler.boxFeeConfig != null) {
        SpecBoxInputDialog.show(activity, skuList.get(0), handler.boxFeeConfig, listener);
      }
    }

    @Override
    public void onSpuEdited(final WmProductSpuVo editedSpuVo) {
      // In first-add mode the voice dialog stays closed after a confirm; otherwise it reopens with
      // the default hint for the next dish.
      if (!handler.isFirstAddMode) {
        handler.showVoiceDialog();
      }
      if (handler.foodCardDialog != null) {
        handler.foodCardDialog.dismiss();
      }
      // Counter in AuditFoodNetworkUtil, incremented once per confirmed product.
      AuditFoodNetworkUtil.spuCount++;
      NewEntryHelper.resetFromNew();
      OceanBuilder.forPageWithIds(activity, VOICE_PAGE_CODE, "b_bpz23u89")
          .build().sendClick();
      // The edited product's tag becomes the category for the next recognition; the broadcast with
      // refreshType 1 is sent only when a tag exists.
      WmProductTagVo newTagVo = editedSpuVo != null ? editedSpuVo.toTagVo() : null;
      handler.selectedTag = newTagVo;
      if (newTagVo != null) {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryID", newTagVo.id);
        params.put("foodName", editedSpuVo.name);
        params.put("refreshType", 1);
        BroadcastUtil.sendMapBroadcast("wmb_add_newproduct_success_notification", params);
      }
      if (editedSpuVo != null) {
        handler.spuName = editedSpuVo.name;
        handler.spuPrice = String.valueOf(editedSpuVo.price);
      }
      String accountId = PoiLicenseHelper.getAccountId();
      String dateTime = TimeUtil2.getNowDateTime();
      SeedManager.getInstance().pmLogService.savePmLog("50009959",
          "submit_voice_food_confirm_ifly_original_error_correct_final_result", "click",
          handler.recognizedText, handler.matchedName + "_" + handler.matchedPrice,
          handler.spuName + "_" + handler.spuPrice,
          handler.strategyId + "_" + accountId + "_" + dateTime);
    }
  }

  /**
   * 语音回调适配器
   */
  private static final class VoiceCallbackAdapter implements VoiceAssistController.VoiceCallback {
    private final VoiceFoodHandler handler;

    VoiceCallbackAdapter(VoiceFoodHandler handler) {
      this.handler = handler;
    }

    @Override
    public void onAnalysisResult(SemanticsAnalysisResponse.AnalysisResult mainResult, String originalText) {
      // Only results with translateCode 0 are handled; any other code is ignored, and the voice
      // dialog stays as it is.
      if (mainResult.translateCode == 0) {
        // With voiceBusy false, the result becomes a product shown in the card; with true, the raw
        // result is returned to Flutter.
        if (!handler.voiceBusy) {
          WmProductSpuVo spuVo = VoiceAssistController.buildSpuVo(mainResult, handler.selectedTag);
          handler.recognizedText = originalText;
          if (mainResult != null) {
            handler.strategyId = mainResult.strategyId;
          }
          if (spuVo != null) {
            handler.matchedName = spuVo.name;
            handler.matchedPrice = String.valueOf(spuVo.price);
          }
          handler.stopVoiceRecording();
          handler.showFoodCardDialog(spuVo);
        } else {
          handler.stopVoiceRecording();
          handler.sendAnalysisResult(mainResult);
        }
      }
    }

    @Override
    public void onCancel() {
      // Cancelling voice input only broadcasts a guide refresh; no state in this handler changes.
      handler.postGuideRefresh();
    }
  }

  /**
   * 语音生命周期观察者
   */
  private static class VoiceLifecycleObserver implements LifecycleObserver {
    private final VoiceFoodHandler handler;

    VoiceLifecycleObserver(VoiceFoodHandler handler) {
      this.handler = handler;
    }

    /**
     * Listening follows the host's start and stop events, so recognition stops while the page is
     * in the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
      if (handler.voiceDialog != null) {
        handler.voiceDialog.startListening();
      }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
      if (handler.voiceDialog != null) {
        handler.voiceDialog.stopListening();
      }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
      // Releases the voice manager and clears the field, so initVoiceDialog creates a new
      // controller next time.
      if (handler.voiceDialog != null) {
        handler.voiceDialog.voiceManager.release();
        handler.voiceDialog = null;
      }
    }
  }
}
