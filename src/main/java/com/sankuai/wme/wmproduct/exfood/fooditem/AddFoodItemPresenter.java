/*
 * Edits one food item: onSpuLoaded stores the loaded SPU as the shared spuVo along with a Gson
 * copy, then fills the view. Later callbacks edit that same spuVo in place: onPicUploaded sets its
 * picture, the 1005 activity result sets its category, and loadData or onLoadSuccess copy the
 * view's name and price into it. loadData then sends it as JSON through WMNetwork. The view and
 * dialog are held weakly, so each callback re-reads viewRef and returns quietly once it is empty.
 * onSpuLoaded has to run first, because onPicUploaded uses spuVo without a null check.
 */
package com.sankuai.wme.wmproduct.exfood.fooditem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouter;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.NumberUtil;
import com.sankuai.wme.utils.ToastUtil;
import com.sankuai.wme.wmproduct.boxfee.BoxFeeDialogs;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryChooseActivity;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductLadderBoxPriceVo;
import com.sankuai.wme.wmproductapi.data.WmProductPicVo;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public final class AddFoodItemPresenter implements AddFoodItemContract.Presenter {
    public static final String TAG = "AddFoodItemPresenter";
    /**
     * pickImage matches actionType 1 through this constant, while its camera branch matches the
     * literal 2 rather than CAMERA_TYPE.
     */
    public static final int GALLERY_TYPE = 1;
    public static final int CAMERA_TYPE = 1;
    /**
     * FOOD_TAG_KEY is read from the category result in handleTagResult, and FOOD_SPU_KEY is put on
     * the intent that onSaveSuccess starts.
     */
    public static final String FOOD_TAG_KEY = "food_tag";
    public static final String FOOD_SPU_KEY = "food_spu";

    /**
     * Once onLoadFailed clears viewRef, every view-dependent callback below returns early.
     * dialogRef is not cleared there.
     */
    private WeakReference<AddFoodItemContract.View2> viewRef;
    private WeakReference<Dialog> dialogRef;
    /**
     * spuVo is the one working object that all callbacks mutate, and originalSpuVo is the
     * untouched snapshot that reportSubmitLog compares it against.
     */
    private WmProductSpuVo spuVo;
    private WmProductSpuVo originalSpuVo;

    private String tag;
    private long pickImageTime = 0;
    private long createTime = 0;
    /**
     * picType stays -1 until pickImage or onPicUploaded sets it, and loadData sends it as a
     * decimal string.
     */
    private int picType = -1;

    /**
     * The view's tag is passed as the request tag to WMNetwork.request, and createTime starts the
     * clock behind firstLoadTime.
     */
    public AddFoodItemPresenter(@NonNull AddFoodItemContract.View2 view, Dialog dialog) {
        viewRef = new WeakReference<>(view);
        dialogRef = new WeakReference<>(dialog);
        tag = view.getTag();
        createTime = System.currentTimeMillis();
    }

    /**
     * 校验输入后提交新增商品请求
     */
    @Override
    public void loadData() {
        // buildSpuFromView writes the name and price into spuVo and its first SKU in place. A null
        // result means a check failed, so no request is sent.
        WmProductSpuVo wmProductSpuVo = buildSpuFromView();
        if (wmProductSpuVo == null) {
            return;
        }
        spuVo = wmProductSpuVo;
        Gson gson = new Gson();
        long now = System.currentTimeMillis();
        // pickImageTime is set only in onSaveFailed. Until then it is 0, and 0 is sent as the
        // duration.
        long picUploadTime = pickImageTime > 0 ? now - pickImageTime : 0;
        // For example, a presenter created at 1000 ms that submits at 6500 ms sends "5500".
        long firstLoadTime = now - createTime;
        AddFoodItemApi addFoodItemApi = WMNetwork.getService(AddFoodItemApi.class);
        // Gson skips null fields by default, so the fresh empty map and list go out as {} and []
        // instead of being omitted, and any loaded values are dropped.
        spuVo.category_id = 0;
        spuVo.properties_values = new HashMap<>();
        spuVo.customPropertiesValues = new ArrayList<>();
        String jsonString = gson.toJson(spuVo);
        // The arguments, in order, are the JSON body, the elapsed time since creation, a fixed 3,
        // the picture timing, picType and a fixed 0.
        Observable<BaseResponse<BoxFeeConfig>> api = addFoodItemApi.addFoodItem(jsonString,
                Long.toString(firstLoadTime),
                String.valueOf(3),
                Long.toString(picUploadTime),
                Integer.toString(picType),
                String.valueOf(0));

        LogUtil.log("ComboSpu", "AddFoodItemPresenter addFoodItem : " + jsonString);
        WMNetwork.request(api, new ResponseCallback<BaseResponse<BoxFeeConfig>>() {
            @Override
            public final boolean isValidResponse(@NonNull BaseResponse<BoxFeeConfig> response) {
                // Code 3 shows the box-fee save-fail dialog and is reported as invalid, so
                // onSuccess does not run. Without an activity, the default check decides instead.
                if (response.code == 3) {
                    AddFoodItemContract.View2 view = viewRef.get();
                    if (view != null && view.getActivity() != null) {
                        BoxFeeDialogs.showSaveFailDialog(view.getActivity(), response.msg, response.data);
                        return false;
                    }else {
                        return super.isValidResponse(response);
                    }
                }
                return super.isValidResponse(response);
            }


            @Override
            public final void onSuccess(BaseResponse<BoxFeeConfig> response) {
                // Reporting runs before the null checks, so the submit events are logged even when
                // the response or the view is missing.
                reportSubmitLog();
                if (response == null) {
                    LogUtil.log(TAG, "onSaveClick : onSuccess response == null");
                    return;
                }
                AddFoodItemContract.View2 view = viewRef.get();
                if (view == null) {
                    LogUtil.log(TAG, "onSaveClick : onSuccess view == null");
                    return;
                }
                AddFoodItemView.ActionCallback callback = view.getActionCallback();
                if (callback == null) {
                    LogUtil.log(TAG, "onSaveClick : onSuccess callback == null");
                    return;
                }
                Activity activity = view.getActivity();
                if (activity == null) {
                    LogUtil.log(TAG, "onSaveClick : onSuccess activity == null");
                    return;
                }
                LogUtil.log(TAG, response.msg);
                // The toast is tied to the weakly held dialog, and onSpuEdited receives the same
                // spuVo instance the presenter keeps editing.
                ToastUtil.show(dialogRef.get(), activity.getString(R.string.add_food_item_view_saved));
                callback.onSpuEdited(spuVo);
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<BoxFeeConfig>> wrapper) {
                LogUtil.log(TAG, wrapper.error);
                if (wrapper.response == null) {
                    return;
                }
                // Code 3 shows no toast here, because any dialog for it was already raised in
                // isValidResponse.
                if (wrapper.response.code == 3) {
                    return;
                }
                BoxFeeConfig boxFeeConfig = wrapper.response.data;
                String msg = wrapper.response.msg;
                // The sensitive-word dialog needs three things: the config flag, a non-empty
                // message and a live activity. If any of them is missing, control falls through to
                // the plain toast of the server message.
                if (boxFeeConfig != null &&
                        boxFeeConfig.showSensitiveWordNoticeDialog() &&
                        !TextUtils.isEmpty(msg)) {
                    AddFoodItemContract.View2 view = viewRef.get();
                    if (view != null && view.getActivity() != null) {
                        //菜名敏感词校验
                        Activity activity = view.getActivity();
                        DialogHelper.show(activity,
                                activity.getString(R.string.sensitive_word_tips),
                                msg,
                                activity.getString(R.string.yes_i_know),
                                null);
                        return;
                    }
                }
                ToastUtil.show(dialogRef.get(), wrapper.response.msg);
            }
        }, tag);
    }

    private boolean isPicChanged(@NonNull WmProductSpuVo wmProductSpuVo,
                                           @NonNull WmProductSpuVo oldSpuVo) {
        // Only the URLs from getPicUrl are compared, and TextUtils.equals treats two nulls as
        // equal, so an SPU that had no picture and still has none counts as unchanged.
        return !TextUtils.equals(wmProductSpuVo.getPicUrl(), oldSpuVo.getPicUrl());
    }

    private boolean isAttrChanged(@NonNull WmProductSpuVo wmProductSpuVo,
                                            @NonNull WmProductSpuVo oldSpuVo) {
        // Prices are compared with exact double equality, so 12.5 and 12.5 match but any edited
        // value counts as a change.
        return wmProductSpuVo.price != oldSpuVo.price
                || !TextUtils.equals(wmProductSpuVo.name, oldSpuVo.name);
    }


    /**
     * Checks run in this order: spuVo, view, non-empty name, non-negative price, first SKU. The
     * name is written before the later checks, so a failed price or SKU check still leaves the new
     * name in spuVo. On success the same spuVo object is returned, not a copy.
     */
    private WmProductSpuVo buildSpuFromView() {
        if (spuVo == null) {
            LogUtil.log(TAG, "onSaveClick mSpuVo == null");
            return null;
        }
        AddFoodItemContract.View2 view = viewRef.get();
        if (view == null) {
            LogUtil.log(TAG, "onSaveClick view == null");
            return null;
        }
        String itemName = view.getItemName();

        if (TextUtils.isEmpty(itemName)) {
            LogUtil.log(TAG, "onSaveClick itemName illegal");
            return null;
        }
        spuVo.name = itemName;
        //这里获取的是商品本身价格
        double itemPrice = view.getItemPrice();

        // A price of 0 passes this check, and only negative values are rejected.
        if (itemPrice < 0) {
            LogUtil.log(TAG, "onSaveClick itemPrice illegal");
            return null;
        }
        spuVo.price = itemPrice;
        WmProductSkuVo wmProductSkuVo = null;
        // Only the first SKU is used, and a null first element is treated the same as an empty
        // list.
        if (spuVo.wmProductSkuVos != null && !spuVo.wmProductSkuVos.isEmpty()
                && spuVo.wmProductSkuVos.get(0) != null) {
            wmProductSkuVo = spuVo.wmProductSkuVos.get(0);
        }
        if (wmProductSkuVo == null) {
            LogUtil.log(TAG, "onSaveClick skuVo == null");
            return null;
        }

        fillSkuVo(view, wmProductSkuVo, itemPrice);
        return spuVo;
    }

    /**
     * Overwrites the SKU with single-spec defaults. Its price mirrors the item price, spec is
     * empty, box count and limitStock are 1, and stock and maxStock both come from
     * FoodUtil.getValidRegionMax(15). boxPrice keeps its loaded value.
     */
    private void fillSkuVo(AddFoodItemContract.View2 view, @NonNull WmProductSkuVo wmProductSkuVo, double itemPrice) {
        wmProductSkuVo.price = itemPrice;
        wmProductSkuVo.spec = "";
        wmProductSkuVo.boxNum = 1;
        wmProductSkuVo.stock = FoodUtil.getValidRegionMax(15);
        wmProductSkuVo.limitStock = 1;
        wmProductSkuVo.maxStock = FoodUtil.getValidRegionMax(15);
    }

    /**
     * Builds a new SKU from the view's box inputs. A negative count or price returns null, while
     * zero passes.
     */
    private WmProductSkuVo createSkuVo(AddFoodItemContract.View2 view) {

        double boxPrice = view.getBoxPrice();
        int boxNum = view.getBoxCount();

        if (boxNum < 0 || boxPrice < 0) {
            return null;
        }
        WmProductSkuVo wmProductSkuVo = WmProductSkuVo.createEmptySkuVo();
        wmProductSkuVo.spec = "";
        wmProductSkuVo.boxNum = boxNum;
        wmProductSkuVo.boxPrice = boxPrice;
        wmProductSkuVo.stock = FoodUtil.getValidRegionMax(15);
        wmProductSkuVo.limitStock = 1;
        wmProductSkuVo.maxStock = FoodUtil.getValidRegionMax(15);

        return wmProductSkuVo;
    }

    @Override
    public void onSaveFailed() {
        // The timestamp is taken before the view checks, so loadData measures picture time from
        // this call even when the route cannot open.
        pickImageTime = System.currentTimeMillis();
        AddFoodItemContract.View2 view = viewRef.get();
        if (view == null) {
            LogUtil.log(TAG, "onSelectImage: view == null");
            return;
        }
        Activity activity = view.getActivity();
        if (activity == null) {
            LogUtil.log(TAG, "onSelectImage: activity == null");
            return;
        }
        // The route opens with request code -1, which onActivityResult does not handle, so nothing
        // returns through that path.
        WmRouter.getInstance().build("flap&flap_id=goods_picture&flap_entry=GoodsImagePickPage&moduleName=waimai_e_flutter_goods&mtf_opaque=false")
                .putInt("picPos", 0)
                .putBoolean("visibleForComboPuzzleItem", true)
                .putString("isFromVoiceAdd", "true")
                .open(activity, -1);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Only successful results are processed, and 1005 matches the request code used in
        // onSaveSuccess.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1005:
                handleTagResult(data);
                break;
            default:
                // nothing
        }
    }

    private void handleTagResult(Intent data) {
        if (data == null || data.getExtras() == null) {
            LogUtil.log(TAG, "onActivityResult:REQUEST_CODE_FOOD_TAG: data == null or data.getExtras() == null");
            return;
        }
        WmProductTagVo tagVo = (WmProductTagVo) data.getExtras().get(FOOD_TAG_KEY);

        if (tagVo == null) {
            LogUtil.log(TAG, "onActivityResult:REQUEST_CODE_FOOD_TAG: tagVo == null");
            return;
        }

        // spuVo is replaced by tag2Spu's result before the null check below. A null result
        // therefore leaves spuVo null, and later buildSpuFromView calls stop at their first check.
        this.spuVo = FoodUtil.tag2Spu(spuVo, tagVo);
        AddFoodItemContract.View2 view = viewRef.get();
        if (view == null || spuVo == null) {
            LogUtil.log(TAG, "onSelectImage: view == " + view + "mSpuVo == " + spuVo);
            return;
        }
        view.setCategoryName(tagVo.name);
    }

    @Override
    public void onSpuLoaded(@NonNull final WmProductSpuVo spuVo) {
        final AddFoodItemContract.View2 view = viewRef.get();
        // originalSpuVo holds a copy of the loaded SPU. Both fields are set even when the view is
        // already gone.
        this.spuVo = spuVo;
        Gson gson = new Gson();
        // The Gson round trip builds a separate object graph, so the in-place edits made by
        // buildSpuFromView and onPicUploaded never reach originalSpuVo.
        this.originalSpuVo = gson.fromJson(gson.toJson(spuVo), WmProductSpuVo.class);
        if (view == null) {
            return;
        }
        view.setItemName(spuVo.name);
        view.setItemPrice(String.valueOf(spuVo.price));
        List<WmProductSkuVo> wmProductSkuVos = spuVo.wmProductSkuVos;
        if (wmProductSkuVos == null || wmProductSkuVos.size() <= 0) {
            // With no SKU, the view shows a box count of 1 and a box price of 0.
            view.setBoxCount(String.valueOf(1));
            view.setBoxPrice(String.valueOf(0));
        } else {
            WmProductSkuVo skuVo = wmProductSkuVos.get(0);
            // For example, boxPrice 0.5 and boxNum 2 give "1.0". One of the branches below then
            // replaces this with a formatted resource string, and the count shown is always 1.
            view.setBoxPrice(String.valueOf(skuVo.boxPrice * skuVo.boxNum));
            view.setBoxCount(String.valueOf(1));
            WmProductLadderBoxPriceVo ladderPrice = skuVo.wmProductLadderBoxPriceVo;
            // An active ladder (status 1) with a zero price shows the standard box-price text with
            // 0. A non-zero ladder shows ladderNum together with the formatted ladder price. Any
            // other case shows the flat boxPrice.
            if (ladderPrice != null && ladderPrice.status == 1) {
                if (NumberUtil.isZero(ladderPrice.ladderPrice)) {
                    view.setBoxPrice(AppEnv.getAppContext().getString(R.string.string_box_price, String.valueOf(0)));
                } else {
                    String ladderBoxPriceDesc = AppEnv.getAppContext().getString(R.string.string_box_desc4, ladderPrice
                                    .ladderNum, NumberUtil.format(ladderPrice.ladderPrice));
                    view.setBoxPrice(ladderBoxPriceDesc);
                }
            } else {
                view.setBoxPrice(AppEnv.getAppContext().getString(R.string.string_box_price, NumberUtil.format(skuVo
                        .boxPrice)));
            }
        }
        WmProductTagVo wmProductTagVo = spuVo.toTagVo();
        if (wmProductTagVo != null) {
            view.setCategoryName(wmProductTagVo.name);
        }
        List<WmProductPicVo> wmProductPicVos = spuVo.wmProductPicVos;
        if (wmProductPicVos != null && wmProductPicVos.size() > 0) {
            // The view's showToast receives the first picture's small URL.
            view.showToast(wmProductPicVos.get(0).picUrl);
        }
    }

    @Override
    public void onPicUploaded(@Nullable PicUrls picUrls) {
        if (picUrls == null) {
            return;
        }
        // The upload's type replaces any picType that pickImage set, and the server receives
        // whichever value was set last.
        picType = picUrls.getPicType();
        String picUrl = picUrls.getPicUrl();
        String picLargeUrl = picUrls.getPicLargeUrl();
        if (spuVo.wmProductPicVos == null) {
            spuVo.wmProductPicVos = new ArrayList<>();
        }
        // Exactly one picture is kept at index 0: it is added when the list is empty and replaced
        // otherwise. Any later entries stay as they are.
        if (spuVo.wmProductPicVos.size() < 1) {
            WmProductPicVo wmProductPicVo = new WmProductPicVo();
            wmProductPicVo.picLargeUrl = picLargeUrl;
            wmProductPicVo.picUrl = picUrl;
            wmProductPicVo.detailList = picUrls.getDetailList();
            spuVo.wmProductPicVos.add(wmProductPicVo);
        } else {
            WmProductPicVo wmProductPicVo = new WmProductPicVo();
            wmProductPicVo.picLargeUrl = picLargeUrl;
            wmProductPicVo.picUrl = picUrl;
            wmProductPicVo.detailList = picUrls.getDetailList();
            spuVo.wmProductPicVos.set(0, wmProductPicVo);
        }
        AddFoodItemContract.View2 view = viewRef.get();
        if (view == null) {
            return;
        }
        // When the small URL is empty, the large URL is used instead.
        String headUrl = TextUtils.isEmpty(picUrl) ? picLargeUrl : picUrl;
        view.showToast(headUrl);
    }

    @Override
    public void onStartLoading() {
        AddFoodItemContract.View2 view = viewRef.get();
        if (view == null) {
            return;
        }
        AddFoodItemView.ActionCallback callback = view.getActionCallback();
        if (callback == null) {
            return;
        }
        // Nothing is sent from here, and the press is forwarded to the action callback.
        callback.onAddSpuClicked();
    }

    @Override
    public void onLoadSuccess() {
        AddFoodItemContract.View2 view = viewRef.get();
        if (view == null) {
            return;
        }
        AddFoodItemView.ActionCallback callback = view.getActionCallback();
        if (callback == null) {
            return;
        }
        // Uses the same validation as loadData but sends no request, handing spuVo straight to
        // onSpuSelected.
        WmProductSpuVo wmProductSpuVo = buildSpuFromView();
        if (wmProductSpuVo == null) {
            return;
        }
        spuVo = wmProductSpuVo;
        callback.onSpuSelected(spuVo);
    }

    @Override
    public void onLoadFailed() {
        viewRef.clear();
    }

    @Override
    public void onItemInput(final String itemName, int actionType) {
        AddFoodItemContract.View2 view = viewRef.get();
        if (view == null) {
            LogUtil.log(TAG, "onActionType: view == null");
            return;
        }
        Activity activity = view.getActivity();
        if (activity == null) {
            LogUtil.log(TAG, "onActionType: activity == null");
            return;
        }
        // pickImage needs a live activity, because each branch opens a screen on it.
        pickImage(itemName, actionType, activity);
    }

    private void pickImage(String itemName, int actionType, Activity activity) {
        // Action 1 opens the gallery (picType 0), 2 the camera (picType 1), 4 a route carrying the
        // food name with request code 1009 (picType 2), and 8 a composite route that leaves
        // picType unchanged. Any other value does nothing.
        switch (actionType) {
            case GALLERY_TYPE:
                picType = 0;
                PictureChoiceController.getImageFromGallery(activity, "dj-cd883e837dfd682c");
                break;
            case 2:
                picType = 1;
                PictureChoiceController.getImageFromCamera(activity, "dj-f279f0c0466fd0c8");
                break;
            case 4:
                picType = 2;
                MemoryGcHook.createRoute(WmRouter.getInstance(), "/meituanwaimaibusiness/modules/food/pictures/foodcategorya").putString("foodname", itemName).open(activity, 1009);
                break;
            case 8:
                PoiInfo poiInfo = AccountPermissions.getCurrentPoiInfo();
                // Without current store info, an empty poiId is sent.
                String poiId = poiInfo != null ? poiInfo.wmPoiId : "";
                WmRouter.getInstance().build("food/banmore/composite")
                        .putString("poiId", poiId)
                        .putString("isFromVoiceAdd", "true")
                        .open(activity, -1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveSuccess() {
        AddFoodItemContract.View2 view = viewRef.get();
        if (view == null) {
            LogUtil.log(TAG, "onCategoryClicked: view == null");
            return;
        }
        Activity activity = view.getActivity();
        if (activity == null) {
            LogUtil.log(TAG, "onCategoryClicked: activity == null");
            return;
        }
        Intent intent = new Intent(activity,FoodCategoryChooseActivity.class);
        // The SPU extra is added only when spuVo exists, and the chosen tag comes back through
        // request code 1005 into handleTagResult.
        if (spuVo != null) {
            intent.putExtra(FOOD_SPU_KEY, spuVo);
        }
        activity.startActivityForResult(intent, 1005);
    }

    /**
     * Shows the message as a toast and also writes it to the log under TAG.
     */
    private void showToast(@NonNull Activity activity, String msg) {
        ToastUtil.show(activity, msg);
        LogUtil.log(TAG, msg);
    }


    /**
     * 保存成功后上报埋点
     */
    private void reportSubmitLog(){
        // The first event is logged on every successful save. The other two are logged only when
        // both SPU objects exist and, respectively, the name and price or the picture URL are
        // unchanged.
        SeedManager.getInstance().pmLogger.savePmLog("50009968", "submit_voice_food_recording", "submit");
        if(spuVo!=null && originalSpuVo!=null) {
            if (!isAttrChanged(spuVo, originalSpuVo)) {
                SeedManager.getInstance().pmLogger.savePmLog("50009966", "submit_voice_food_recording_without_modify_attr", "submit");
            }
            if (!isPicChanged(spuVo, originalSpuVo)) {
                SeedManager.getInstance().pmLogger.savePmLog("50009965", "submit_voice_food_recording_without_modify_pic", "submit");
            }
        }
    }
}
