/*
 * Connects a Flutter method channel to native goods features. onMethodCall sends each method name
 * to one of four handlers, to shared preferences or to a network request, and replies through the
 * channel result. The plugin is the ActivityHost for its handlers, so they read the activity
 * through the current binding instead of keeping their own reference. Handlers are attached once
 * the binding is set and released on the final detach; a detach for a config change only clears
 * the binding. Each call first checks for a live activity and registers an observer that tears
 * down picture and product state when that activity is destroyed.
 */
package com.sankuai.wme.flutter.plugins.business.goods;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.wmproduct.boxfee.api.BoxApi;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproduct.food.foodinfo.model.ValidArg;
import com.sankuai.wme.wmproduct.food.uploadquality.data.PropagandaRepository;
import com.sankuai.wme.wmproduct.net.api.FoodSearchApi;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;

/**
 * The same instance serves as channel handler and ActivityHost, and it is the object passed to
 * every handler's attach.
 */
public class GoodsPlugin implements MethodChannel.MethodCallHandler, ActivityHost, FlutterPlugin, ActivityAware {
    public static final String LOG_TAG = "GoodsPlugin";
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_EDIT = 1;
    /**
     * Read when onAttachedToEngine builds the channel; the Dart side must open a channel with the
     * same name for calls to arrive here.
     */
    public static String CHANNEL_NAME = "com.wme.goods/plugin";

    public ActivityPluginBinding activityBinding;
    public MethodChannel channel;

    /**
     * Decodes the JSON text that the newProductFromVoice and gotoManualNewGood calls pass as
     * arguments.
     */
    public Gson gson = new Gson();

    public ProductCreationHandler productHandler;
    public ProductPictureHandler pictureHandler;
    public ProductDataHandler productDataHandler;
    public VoiceInputHandler voiceHandler;

    /**
     * Added to the activity's lifecycle by registerLifecycleObserver. On destroy it destroys
     * picture state and resets product creation state, but it leaves the handlers attached; their
     * release happens in onDetachedFromActivity.
     */
    public LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy(){
          AppLogger.logInfo(LOG_TAG, "onDestroy called");
          if(pictureHandler!=null){
            pictureHandler.destroy();
          }
          if(productHandler!=null){
            productHandler.resetState();
          }
        }
    };

    /**
     * setDataListener gives the picture handler the same ProductDataHandler instance that the
     * plugin calls directly, so both paths reach one object.
     */
    public GoodsPlugin() {
        productHandler = new FoodPictureHandler();
        pictureHandler = new GoodsImageUploadHelper();
        productDataHandler = new VoiceFoodHandler();
        voiceHandler = new VoiceAnalysisHandler();
        pictureHandler.setDataListener(productDataHandler);
    }

    @Override
    public void onAttachedToActivity(@NonNull final ActivityPluginBinding binding) {
        // The binding is stored before any attach, so a handler that calls getActivity while
        // attaching already sees the activity.
        activityBinding = binding;
        pictureHandler.attach(this);
        productDataHandler.attach(this);
        voiceHandler.attach(this);
        productHandler.attach(this);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Handlers stay attached across a config change; until the reattach, getActivity returns
        // null and onMethodCall ignores incoming calls.
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        // Handlers need no re-attach because they query the activity through this host, which now
        // returns the new one.
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        // The binding is cleared first, then each handler is released; releaseHandler skips null
        // fields.
        activityBinding = null;
        releaseHandler(pictureHandler);
        releaseHandler(productDataHandler);
        releaseHandler(voiceHandler);
        releaseHandler(productHandler);
    }

    private void releaseHandler(ActivityBoundHandler handler) {
        if (handler != null) {
            handler.release();
        }
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // One channel is created per engine attach, and this plugin is set as its call handler.
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        if (channel != null) {
            // Removing the handler stops calls from reaching a plugin whose engine is gone.
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    private Activity getBoundActivity() {
        // Null when no activity is bound, for example between a config-change detach and the
        // reattach.
        return activityBinding == null ? null : activityBinding.getActivity();
    }

    @Override
    public final Activity getActivity() {
        return getBoundActivity();
    }

    @Override
    public final ActivityPluginBinding getActivityBinding() {
        return activityBinding;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Calls that arrive with no bound, unfinished activity return at once and get no reply on
        // result.
        if (!hasLiveActivity()) {
            return;
        }

        // Runs on every call. Removing the observer before adding it keeps a single registration
        // per lifecycle.
        registerLifecycleObserver();

        if (call.method.equals("showUploadImageView")) {
            // 展示上传页面
            if (!call.hasArgument("id") || !call.hasArgument("name")) {
                return;
            }
            // The codec may deliver the id as Integer or Long, and going through String.valueOf
            // lets parseLong accept either; for example 42 becomes 42L.
            long productId = Long.parseLong(String.valueOf((Object) call.argument("id")));
            String productName = call.argument("name");
            boolean firstPosition = false;
            if (call.hasArgument("position")) {
                // Only position 0 sets firstPosition; 3, for example, leaves it false.
                firstPosition = Integer.parseInt(String.valueOf((Object) call.argument("position"))) == 0;
            }
            boolean needShowCamera = false;
            if (call.argument("sourcePage") != null) {
                // Any sourcePage other than 1 (for example 2) selects the camera path; when
                // sourcePage is absent the camera path is not taken.
                needShowCamera = (int) call.argument("sourcePage") != 1;
            }
            boolean newCreateProduct = false;
            if (call.argument("newCreateProduct") != null) {
                // Only the value 1 marks a newly created product.
                newCreateProduct = (int) call.argument("newCreateProduct") == 1;
            }
            if (needShowCamera) {
                // The camera path needs a positive id and a non-empty name; with id 0 nothing is
                // shown and there is no reply. It passes true for both showSource and
                // pushFromFlutter.
                if (productId > 0 && !TextHighlightUtils.isEmptyOrNullText(productName)) {
                    pictureHandler.showUploadImage(productId, productName, true, true, newCreateProduct, new ResultCallback() {
                        @Override
                        public void onResult(Map map) {
                            result.success(map);
                        }
                    });
                }
                return;
            }
            // The non-camera path passes firstPosition as showSource and false as pushFromFlutter,
            // and it does not check the id or the name.
            pictureHandler.showUploadImage(productId, productName, firstPosition, false, newCreateProduct, new ResultCallback() {
                @Override
                public void onResult(Map map) {
                    result.success(map);
                }
            });


        } else if (call.method.equals("selectPicture")) {
            // Null when the name argument is absent.
            String productName = call.argument("name");
            int picPos = 0;
            if (call.hasArgument("picPos")) {
                // Unboxed from the codec's Integer; picPos stays 0 when the argument is absent.
                picPos = call.argument("picPos");
            }
            // The value -1 stands for "no action type sent".
            int actionType = -1;
            if (call.argument("actionType") != null) {
                actionType = (Integer) call.argument("actionType");
            }
            pictureHandler.selectPicture(productName, picPos, actionType, new ResultCallback() {
                @Override
                public void onResult(Map map) {
                    result.success(map);
                }
            });
        } else if (call.method.equals("isOpenVideo")) {
            // The picture handler replies on result itself.
            pictureHandler.replyOpenVideo(result);
        } else if (call.method.equals("markVideoEnter")) {
            if (call.hasArgument("enter")) {
                // The enter value is stored encrypted under MARK_VIDEO_ENTER and the reply is
                // true; without enter there is no reply.
                String date = call.argument("enter");
                SpManager.getInstance().saveEncrypted("MARK_VIDEO_ENTER", date);
                result.success(true);
            }
        } else if (call.method.equals("newProductFromVoice")) {
            // 语音上新
            boolean fromEditPage = false;//是否从编辑菜品进行语音上新
            if (call.argument("fromEditPage") != null) {
                fromEditPage = (int) call.argument("fromEditPage") == 1;
            }
            // The edit flag is set on the data handler before the branch, so both paths see it.
            productDataHandler.setEditPage(fromEditPage);
            if (!fromEditPage) {//不是从编辑页进入新增菜品，则需要获取分类信息
                // The category path needs index and categoryList. On this path the picker is shown
                // and nothing is sent back on result.
                if (!call.hasArgument("index") || !call.hasArgument("categoryList")) {
                    return;
                }
                int defaultIndex = call.argument("index");
                boolean fromEdit = false;
                if (call.argument("fromOpenPage") != null) {
                    // fromOpenPage equal to 1 is passed to the picker as fromEdit.
                    fromEdit = (int) call.argument("fromOpenPage") == 1;
                }

                List<WmProductTagVo> list = null;
                try {
                    String categoryList = call.argument("categoryList");
                    // categoryList is JSON array text. The TypeToken keeps the element type
                    // WmProductTagVo. A parse failure goes to failFastException and leaves list
                    // null, which skips the picker.
                    list = gson.fromJson(categoryList, new TypeToken<List<WmProductTagVo>>() {
                    }.getType());
                } catch (Exception e) {
                    AppLogger.failFastException(e);
                }
                if (list != null) {
                    productDataHandler.showCategoryPicker(defaultIndex, list, fromEdit);
                }
            } else {
                // From the edit page, the map produced by voice input is forwarded as the reply.
                voiceHandler.startVoiceInput(new ResultCallback() {
                    @Override
                    public void onResult(Map map) {
                        result.success(map);
                    }
                });
            }
        } else if (call.method.equals("newProductFromPhoto")) {
            // 拍照上新
            if (!call.hasArgument("categoryID") || !call.hasArgument("categoryName") || !call.hasArgument("status")) {
                return;
            }
            String categoryID = (String) call.argument("categoryID");
            String categoryName = (String) call.argument("categoryName");
            int status = (int) call.argument("status");
            // An empty ID or name returns without creating. Otherwise "123", for example, parses
            // to 123L; a non-numeric ID would throw NumberFormatException from parseLong.
            if (TextHighlightUtils.isEmptyOrNullText(categoryID) || TextHighlightUtils.isEmptyOrNullText(categoryName)) {
                return;
            }
            // status is passed as the openBoxPrice parameter.
            productHandler.createProductFromPhoto(Long.parseLong(categoryID), categoryName, status);

        } else if (call.method.equals("gotoManualNewGood")) {
            // 手动新增商品
            if (!call.hasArgument("categorySelected") || !call.hasArgument("showGuide")) {
                return;
            }
            String categorySelected = call.argument("categorySelected");
            boolean showGuide = call.argument("showGuide");
            WmProductTagVo tagVo = null;
            try {
                // categorySelected is one JSON object. A parse failure is logged, and a null
                // result stops the call before the handler is reached.
                tagVo = gson.fromJson(categorySelected, WmProductTagVo.class);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
            if (tagVo == null) {
                return;
            }
            productHandler.openManualNewGood(tagVo, showGuide);
        } else if (call.method.equals("fetchFoodValidationRules")) {
            // 获取食品内容相关的指标
            final ResponseSubscriber<BaseResponse<List<ValidArg>>> subscriber =
                new ResponseSubscriber<BaseResponse<List<ValidArg>>>() {
                    @Override
                    public final void onSuccess(BaseResponse<List<ValidArg>> response) {
                        // A successful response is ignored once the activity is gone or finishing;
                        // otherwise the rule list is saved through SpManager keyed by ValidArg.
                        // This branch never replies on result.
                        if (!hasLiveActivity()) {
                            return;
                        }
                        SpManager.getInstance().saveList(ValidArg.class, response.data);
                    }

                    @Override
                    public final void handleError(
                        @NonNull final ResponseWrapper<BaseResponse<List<ValidArg>>> r) {
                        super.handleError(r);
                    }
                };
            // The request is tagged with the identity of the current activity.
            WMNetwork.sendRequest(WMNetwork.createService(FoodSearchApi.class).getFoodRules(), subscriber, ObjectIdentity.identityOf(getActivity()));
        } else if (call.method.equals("fetchImageUploadNormInfo")) {
            // Starts the fetch and sends no reply.
            PropagandaRepository.getInstance().fetchPropaganda();
        } else if (call.method.equals("fetchBoxPriceInfos")) {
            ResponseSubscriber<BaseResponse<BoxFeeConfig>> responseSubscriber = new ResponseSubscriber<BaseResponse<BoxFeeConfig>>() {
                @Override
                public final void onSuccess(@NonNull BaseResponse<BoxFeeConfig> response) {
                    // The reply is skipped if the activity died while the request was running.
                    if (!hasLiveActivity()) {
                        return;
                    }
                    // A response without data replies true. Otherwise the reply is
                    // canSetHighBoxPrice, and the config is also passed to the data handler.
                    if (response.data == null) {
                        result.success(true);
                    } else {
                        result.success(response.data.canSetHighBoxPrice);
                        if (productDataHandler != null) {
                            productDataHandler.updateBoxFee(response.data);
                        }
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<BaseResponse<BoxFeeConfig>> r) {
                    super.handleError(r);
                    // Default error handling runs first, then Dart receives an error with the code
                    // fetchBoxPriceInfos.
                    result.error("fetchBoxPriceInfos", "box fee config request failed", null);
                }
            };
            WMNetwork.sendRequest(WMNetwork.createService(BoxApi.class).fetchBoxFeeConfig(), (ResponseSubscriber<BaseResponse<BoxFeeConfig>>) responseSubscriber, ObjectIdentity.identityOf(getActivity()));
        } else if (call.method.equals("getGrayWithToken")) {
            String token = "";
            if (call.hasArgument("token")) {
                token = (String) call.argument("token");
            }
            // A missing or empty token replies false without asking CommonGrayManager.
            if (TextHighlightUtils.isEmptyOrNullText(token)) {
                result.success(false);
                return;
            }
            result.success(CommonGrayManager.isGray(token));
        }
    }

    private boolean hasLiveActivity() {
        // Requires a bound activity that is not finishing.
        return getBoundActivity() != null && !getBoundActivity().isFinishing();
    }

    private void registerLifecycleObserver(){
      // Only activities that are LifecycleOwners get the teardown observer; for any other activity
      // the destroy cleanup does not run.
      if(getActivity() instanceof LifecycleOwner) {
        ((LifecycleOwner) getActivity()).getLifecycle().removeObserver(lifecycleObserver);
        ((LifecycleOwner) getActivity()).getLifecycle().addObserver(lifecycleObserver);
      }
    }
}
