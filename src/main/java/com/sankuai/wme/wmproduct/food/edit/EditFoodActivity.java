/*
 * Runs the screen for creating or editing one food product (an SPU). It reads the launch intent
 * into an EditFoodModel, loads the SPU from the server when an id is known, and drives the bound
 * cells by posting INIT and REFRESH events on that model. On save, four validator cells run in
 * order. The first failure scrolls the page, and only a full pass sends a deep-cloned SPU as JSON
 * to FoodProductSaveService. Delete either removes the SPU on the server or, for source 4, only
 * reports the deletion back to the caller, and most clicks are logged for analytics.
 */
package com.sankuai.wme.wmproduct.food.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.GrayControlService;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.cell.view.root.RelativeRootCell;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.label.BaseTitleBackSaveActivity;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.seed.Log;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproduct.exfood.picture.model.RecognizeMenuModel;
import com.sankuai.wme.wmproduct.food.FoodConfig;
import com.sankuai.wme.wmproduct.food.FoodProductSaveService;
import com.sankuai.wme.wmproduct.food.edit.basic.EditFoodBasicInfoCell;
import com.sankuai.wme.wmproduct.food.edit.detail.EditFoodDetailInfoCell;
import com.sankuai.wme.wmproduct.food.edit.optimize.EditFoodOptimizeCell;
import com.sankuai.wme.wmproduct.food.edit.pro.EditFoodProInfoCell;
import com.sankuai.wme.wmproduct.food.edit.sell.EditFoodSellInfoCell;
import com.sankuai.wme.wmproduct.net.ProductCallback;
import com.sankuai.wme.wmproduct.net.ProductSubscriber;
import com.sankuai.wme.wmproduct.net.api.FoodRecycleApi;
import com.sankuai.wme.wmproduct.util.ActivityHelper;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EditFoodActivity extends BaseTitleBackSaveActivity {

    public static final String TAG = EditFoodActivity.class.getSimpleName();
    /**
     * Set in onCreate and never reset, so both logCostTime and the costTime save parameter measure
     * from screen creation, even after onNewIntent reloads the product.
     */
    private long beginTime;

    @BindView(R2.id.cell_basic)
    public EditFoodBasicInfoCell cellBasic;
    @BindView(R2.id.cell_detail)
    public EditFoodDetailInfoCell cellDetail;
    @BindView(R2.id.cell_optimize)
    public EditFoodOptimizeCell cellOptimize;
    @BindView(R2.id.cell_sell)
    public EditFoodSellInfoCell cellSell;
    @BindView(R2.id.cell_pro)
    public EditFoodProInfoCell cellPro;

    @BindView(R2.id.sv)
    public ScrollView mScroller;
    @BindView(R2.id.rootCell)
    public RelativeRootCell rootCell;

    @BindView(R2.id.tv_delete)
    public TextView tvDelete;

    /**
     * Filled once in onCreate in a fixed order (basic, detail, sell, pro). onTitleSaveClicked
     * validates them in this order and stops at the first failure. cellOptimize is never added, so
     * it takes no part in save validation.
     */
    private List<EditFoodValidator> mEditFoodValidators = new ArrayList<>();
    @BindView(R2.id.et_background)
    public EditText et_background;
    /**
     * Value sent as the "type" save parameter and used by getReportTagForNewFood. It starts at 2,
     * and only handleIntent changes it, and only in MODE_NEW. Edit mode leaves whatever value it
     * already holds.
     */
    private int newType = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beginTime = System.currentTimeMillis();
        setContentView(R.layout.activity_edit_food);
        // Binding must come before the validator list is built, because the cells are the
        // @BindView fields and are null until bind runs.
        ButterKnife.bind(this);
        mEditFoodValidators.add(cellBasic);
        mEditFoodValidators.add(cellDetail);
        mEditFoodValidators.add(cellSell);
        mEditFoodValidators.add(cellPro);
        // Registers the root cell with the activity lifecycle manager so it receives the
        // activity's lifecycle callbacks.
        getLifecycleManager().register(rootCell);
        initSmoothScrollEventHandler();
        // handleIntent must run before initSpuVoData and initDeleteButtonState. It stores the
        // intent in the model and may seed a tag-based SPU, and both later calls read mode, source
        // and SPU from the model.
        handleIntent(getIntent());
        initSpuVoData(false);
        initDeleteButtonState();
        tryToShowGuideDialog();
    }

    public void tryToShowGuideDialog() {

        // The dialog needs both the "showProductGuide" extra and gray-control module 4 to be
        // enabled. It also needs a current PoiInfo, because the "shown" flag is stored per store
        // id.
        boolean showZeroProductDialog = getIntent().getBooleanExtra("showProductGuide", false);
        boolean guidanceControl = GrayControlService.isModuleEnabled(4);
        if (showZeroProductDialog && guidanceControl) {
            PoiInfo poi = AccountManager2.getInstance().getPoiInfo();
            if (poi == null) {
                return;
            }
            String neverShowKey = "aduit_product_zero_dialog_showed" + poi.wmPoiId;
            boolean neverShow = SpHelper.getInstance().getBoolean(neverShowKey, false);
            if (!neverShow) {
                DialogHelper.show(this,
                        R.string.audit_congrats, R.string.zero_product_hint,
                        null, ContextCompat.getColor(this, R.color.yellow_F89800),
                        R.string.i_know_it, Typeface.DEFAULT_BOLD);
                // The flag is written as soon as the dialog is shown, whatever the user does with
                // it, so each store sees this dialog at most once on this device.
                SpHelper.getInstance().putBoolean(neverShowKey, true);
            }
        }
    }

    @Override
    public void onResume() {
        OceanTracker.trackPage(this, getModel().getCid());
        // Moves focus to the background field on each resume so that none of the visible inputs
        // holds focus when the screen comes back.
        et_background.requestFocus();
        super.onResume();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down event is examined, and the event is always passed on to super, so
        // taps keep working as usual while focus and the keyboard are dropped.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                int left = outRect.left;
                int right = outRect.right;
                // A zero-width visible rect means the focused field has no on-screen area. In that
                // case the keyboard is left as it is.
                if (left == right) {
                    return super.dispatchTouchEvent(ev);
                }
                // Raw coordinates are compared because getGlobalVisibleRect gives screen
                // coordinates. For example, a focused field at x 0..720, y 300..400 and a tap at
                // (100, 900) falls outside it, so focus is cleared and the keyboard is hidden.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    // Turning focusable off drops the current focus. Making it focusable in touch
                    // mode again lets the next tap on the field focus it as before.
                    v.setFocusable(false);
                    v.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 初始化删除按钮状态
     */
    private void initDeleteButtonState() {
        // The delete button shows in edit mode, or in new mode when the source is 4. onViewClicked
        // uses the same two cases to choose its action.
        boolean deleteEnableForEdit = getModel().getEditMode() == EditFoodModel.MODE_EDIT;
        boolean deleteEnableForRecognized = getModel().getEditMode() == EditFoodModel.MODE_NEW &&
                getModel().getSource() == 4;
        if(deleteEnableForEdit || deleteEnableForRecognized){
            tvDelete.setVisibility(View.VISIBLE);
        }else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.tv_delete)
    public void onViewClicked() {
        // Edit mode deletes on the server after a confirmation dialog. New mode with source 4 has
        // nothing stored on the server, so it only reports the delete to the caller.
        if (getModel().getEditMode() == EditFoodModel.MODE_EDIT){
            confirmDelete();
        }
        else if (getModel().getSource() == 4){
            deleteRecognizedSpu();
        }
    }

    /**
     * Both dialog buttons log their label through reportDeleteClicked. Only the delete button goes
     * on to deleteSpu and the extra delete report.
     */
    private void confirmDelete(){
        DialogHelper.show(EditFoodActivity.this, getString(R.string.food_delete_title),
                getString(R.string.food_delete_msg), getString(R.string.delete),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reportDeleteClicked(getString(R.string.delete));
                        deleteSpu();
                        ActivityHelper.report(EditFoodActivity.this, "c_7qaadzbt", "b_waimai_e_06omttkt_mc");
                    }
                }, getString(R.string.food_alert_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reportDeleteClicked(getString(R.string.food_alert_cancel));
                    }
                });
    }

    public void reportDeleteClicked(String label){
        SeedManager.getInstance().getSeedStore().savePmLog("50009989","click_food_edit_del", "click",label);
    }
    /**
     * Sends the current SPU's id as a one-element list to the recycle API and shows a progress
     * dialog for the request. With no SPU in the model, nothing is sent.
     */
    private void deleteSpu() {
        WmProductSpuVo spu = getModel().getSpuVo();
        if (spu == null) {
            return;
        }
        ArrayList<WmProductSpuVo> spuList = new ArrayList<>();
        spuList.add(spu);
        showProgress(getString(R.string.loading_request_data));
        FoodRecycleApi.deleteSpus(getNetWorkTag(), this, FoodUtil.creatProductSpuIdStrs(spuList), new ProductCallback<BaseResponse>(this) {
            @Override
            public void onSuccess(@NonNull BaseResponse response) {
                hideProgress();
                ToastUtils2.show(getString(R.string.food_delete_success));
                // The model is read again in the callback instead of reusing the captured spu, so
                // the returned id is whatever SPU the model holds when the response arrives.
                WmProductSpuVo spuVo = getModel().getSpuVo();
                if (spuVo == null) {
                    return;
                }
                // The caller gets the deleted id under "food_id_del". saveEditPageAction(false)
                // then records that this screen ended in a delete rather than a save.
                EditFoodActivity.this.setResult(RESULT_OK,
                        new Intent().putExtra("food_id_del", spuVo.id));
                EditFoodActivity.this.finish();
                saveEditPageAction(false);
            }

            @Override
            public void onFailure(@NonNull ResponseError error) {
                super.onFailure(error);
                // Progress is hidden after the base ProductCallback has handled the failure. The
                // screen stays open so the user can retry.
                hideProgress();
            }
        });
    }

    /**
     * Nothing is called on the network here. After confirmation, action_type 1 goes back to the
     * caller, and the screen finishes with either path.
     */
    private void deleteRecognizedSpu(){
        DialogHelper.show(this,
                getString(R.string.common_prompt),
                getString(R.string.common_prompt_delete_product_v2),
                getString(R.string.common_prompt_delete),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On API 20 and below the result is sent as a local broadcast. On newer
                        // versions it is returned through setResult. The save path for source 4
                        // uses the same split with action_type 2.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                            Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_edit_detail");
                            intent.putExtra("action_type", 1);
                            LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
                        }
                        else {
                            Intent data = new Intent();
                            data.putExtra("action_type", 1);
                            setResult(RESULT_OK, data);
                        }
                        finish();
                    }
                },
                getString(R.string.common_prompt_cancel),
                null);
    }
    /**
     * Stores the intent in the model and sets the action bar title for the mode. In MODE_NEW it
     * also picks newType: 3 when the product comes from audit, 1 when there is no tag, 4 for
     * source 4 with a tag, and otherwise 0. The 0 case builds an empty SPU pre-filled from the
     * tag.
     */
    private void handleIntent(@NonNull Intent intent) {
        EditFoodModel model = getModel();
        model.setIntent(intent);

        ActionBar actionBar = getSupportActionBar();
        final int mode = model.getEditMode();
        final WmProductTagVo tagVo = model.getTagVo();
        if (mode == EditFoodModel.MODE_NEW) {
            LogUtils.debug(TAG,"mode = MODE_NEW");

            if (actionBar != null) {
                actionBar.setTitle(R.string.title_new_food);
            }
            if (model.isFromAudit()) {
                newType = 3;
            }
            else if (tagVo == null) {
                newType = 1;
            } else {
                if (model.getSource() == 4) {
                    newType = 4;
                } else {
                    // Only the tag-based new product gets a model SPU here. The other new-product
                    // cases leave it to initSpuVoData, which creates an empty SPU when none
                    // exists.
                    WmProductSpuVo spu = FoodUtil.tag2Spu(WmProductSpuVo.newEmptySpuVo(), tagVo);
                    model.setSpuVo(spu);
                    newType = 0;
                }
            }
        } else if (mode == EditFoodModel.MODE_EDIT) {
            if (actionBar != null) {
                actionBar.setTitle(R.string.title_food_edit);
            }
        }
    }

    private void initSpuVoData(final boolean fromNewIntent) {
        final EditFoodModel model = getModel();
        WmProductSpuVo spuVo = model.getSpuVo();
        long spuId = model.getSpuId();

        // 如果是编辑模式，需要从服务拉取SpuVo
        final boolean needQuerySpuVo = (model.getEditMode() == EditFoodModel.MODE_EDIT && spuVo != null && spuVo.id > 0) || (spuId > 0);
        if (needQuerySpuVo) {
            FragmentMonitor.getInstance().mark("product_edit_native", "network_request");

            spuId = spuId > 0 ? spuId : spuVo.id;
            showProgress(getString(R.string.loading_spu));

            FoodRecycleApi.getSpu(getNetWorkTag(), this, String.valueOf(spuId), new ResponseCallback<BaseResponse<WmProductSpuVo>>() {
                @Override
                public void onSuccess(@NonNull BaseResponse<WmProductSpuVo> response) {
                    // Closes the monitor span opened before the request, so the measured time
                    // covers the network round trip only.
                    FragmentMonitor.getInstance().mark("product_edit_native", "network_response")
                            .end();
                    hideProgress();
                    WmProductSpuVo spuVo = response.data;
                    // An empty response only shows a toast. The cells never get INIT or REFRESH in
                    // that case, so the form stays in its unfilled state.
                    if (spuVo == null) {
                        LogUtils.debug(TAG, "getProductSpu | response.data == null");
                        ToastUtils2.show(getString(R.string.edit_food_fetch_spu_empty));
                        return;
                    }
                    refreshCellState(spuVo, fromNewIntent);
                }

                @Override
                public void onFailure(@NonNull ResponseError<BaseResponse<WmProductSpuVo>> error) {
                    super.onFailure(error);
                    hideProgress();
                    LogUtils.error(TAG, error.throwable);
                }

            });
        } else {
            // New products without a seeded SPU start from an empty one. categoryId is copied only
            // when positive and categoryName only when present, so a missing extra leaves the
            // empty SPU's values as they are.
            if (spuVo == null) {
                LogUtils.log("spu is null, current mode=" + getModel().getEditMode() + "  tagVo="+getModel().getTagVo() + " - fromNewIntent: " + fromNewIntent);
                spuVo = WmProductSpuVo.newEmptySpuVo();
                if (getIntent().getIntExtra("categoryId",0)> 0){
                    spuVo.tagId = getIntent().getIntExtra("categoryId",0);
                }
                if (getIntent().getStringExtra("categoryName") != null){
                    spuVo.tagName = getIntent().getStringExtra("categoryName");
                }
            }
            refreshCellState(spuVo, fromNewIntent);
        }
    }

    /**
     * The SPU must be set on the model before the events are posted, because the cells read it
     * when they handle INIT and REFRESH. INIT is skipped for reloads from onNewIntent, so
     * already-set-up cells only refresh.
     */
    private void refreshCellState(@NonNull WmProductSpuVo spuVo, boolean fromNewIntent) {
        getModel().setSpuVo(spuVo);
        if (!fromNewIntent) {
            getModel().getEvents().post(EditFoodModel.ViewEvent.INIT);
        }
        getModel().getEvents().post(EditFoodModel.ViewEvent.REFRESH);
    }

    /**
     * Cells push a y offset into the model's scroll subject, and this subscriber scrolls the page
     * there on the main thread. Null offsets, and a scroller that is no longer bound, are ignored.
     */
    private void initSmoothScrollEventHandler() {
        Subscription subscription = getModel().getScrollSubject()
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(TAG, e);
                    }

                    @Override
                    public void onNext(Integer topHeight) {
                        if (topHeight == null || mScroller == null) {
                            return;
                        }
                        mScroller.smoothScrollTo(0, topHeight);
                    }
                });
        // The subscription is not kept in a field of this activity. It is handed to cellBasic
        // through addSubscription, as is the save subscription.
        cellBasic.addSubscription(subscription);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // Intents flagged VIDEO_FLAG or UPLOAD_FLAG under "SKIP_FLAG" leave the screen untouched.
        // Any other new intent replaces the model's intent and reloads the SPU without re-running
        // INIT.
        String action = intent.getStringExtra("SKIP_FLAG");
        if (TextUtils.equals("VIDEO_FLAG", action)|| TextUtils.equals("UPLOAD_FLAG", action)){
            return;
        }
        handleIntent(intent);
        initSpuVoData(true);
    }

    @Override
    public boolean onTitleSaveClicked() {
        logCostTime();
        reportSaveClick();
        // Each validator returns an Observable<Integer>, where Integer.MIN_VALUE means the check
        // passed. Any other non-null value marks a failure and ends the chain early. For example,
        // results MIN_VALUE then 480 stop at 480, which takeLast(1) then forwards as the only
        // value.
        Subscription subscription = Observable.from(mEditFoodValidators)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<EditFoodValidator, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(EditFoodValidator foodValidator) {
                        LogUtils.error(TAG, foodValidator.getClass().getSimpleName() + "#validate at " + System.currentTimeMillis());
                        return foodValidator.validate();
                    }
                })
                .takeUntil(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer result) {
                        // takeUntil emits the failing value before stopping, which is why
                        // takeLast(1) sees it. If every validator passes, the last value is
                        // MIN_VALUE instead.
                        return result != null && result != Integer.MIN_VALUE;
                    }
                })
                .takeLast(1)
                .flatMap(new Func1<Integer, Observable<BaseResponse<BoxFeeConfig>>>() {
                    @Override
                    public Observable<BaseResponse<BoxFeeConfig>> call(Integer result) {
                        // Only MIN_VALUE counts as success. A failing value, or a null last value,
                        // becomes a ValidateFailedException that reaches onFailure instead of a
                        // save request.
                        boolean success = result == Integer.MIN_VALUE;
                        LogUtils.error(TAG, "validate " + (success ? "success" : "failed"));
                        if (success) {
                            return saveSpuVo();
                        }
                        return Observable.error(new EditFoodValidator.ValidateFailedException(result));
                    }
                })
                .subscribe(new ProductSubscriber<BaseResponse<BoxFeeConfig>>(EditFoodActivity.this) {

                    @Override
                    public void onCompleted() {
                        LogUtils.debug(TAG, "onTitleSaveClicked completed.");
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<BoxFeeConfig> response) {
                        final WmProductSpuVo spuVo = getModel().getSpuVo();
                        if (spuVo == null) {
                            return;
                        }
                        // 参与了语音和拍照，尝试日志埋点
                        reportVoiceRecognition(spuVo);
                        ToastUtils2.show("保存成功");
                        // For source 4, the caller receives action_type 2 and a RecognizeMenuModel
                        // built from the saved SPU. Other sources receive the food id and tag id.
                        if (getModel().getSource() == 4) {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                                Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_edit_detail");
                                intent.putExtra("action_type", 2);
                                intent.putExtra("model", spuVo2ResultModel());
                                LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
                            } else {
                                Intent data = new Intent();
                                data.putExtra("action_type", 2);
                                data.putExtra("model", spuVo2ResultModel());
                                setResult(RESULT_OK, data);
                            }
                        } else {
                            Intent data = new Intent();
                            data.putExtra("food_id", spuVo.id);
                            data.putExtra("tag_id", spuVo.tagId);
                            setResult(RESULT_OK, data);
                        }
                        EditFoodActivity.this.finish();
                        saveEditPageAction(true);
                    }

                    @Override
                    public void onFailure(@NonNull ResponseError<BaseResponse<BoxFeeConfig>> error) {
                        // A validation failure scrolls the page to the offset the exception
                        // reports, and returns early if there is none. Network and server errors
                        // go to the base subscriber's handling.
                        if (error.throwable instanceof EditFoodValidator.ValidateFailedException) {
                            LogUtils.error(TAG, "validate failed.");
                            EditFoodValidator.ValidateFailedException exception = (EditFoodValidator.ValidateFailedException) error.throwable;
                            Integer scrollID = exception.getTop();
                            if (scrollID == null) {
                                return;
                            }
                            mScroller.smoothScrollTo(0, scrollID);
                        } else {
                            LogUtils.error(TAG, error.throwable);
                            super.onFailure(error);
                        }
                    }
                });
        cellBasic.addSubscription(subscription);
        // Returning true tells the base title bar that the save click was handled here.
        return true;
    }

    /**
     * Logs a submit event when a product from voice or audit input is saved with its name
     * unchanged from the original. A second event covers an unchanged large picture URL. A missing
     * SPU is compared as an empty picture URL.
     */
    private void reportVoiceRecognition(@NonNull WmProductSpuVo spuVo) {
        String finalName = spuVo.name;
        if (TextUtils.equals(getModel().getOriginName(), finalName)) {
            if (getModel().isFromVoice() || getModel().isFromAudit()) {
                SeedManager.getInstance().getSeedStore().savePmLog("50009962", "submit_voice_food_editing_without_modify_attr", "submit");
            }
        }

        final String origin = getModel().getOriginPicUrl();
        final String finalPicUrl = getModel().getSpuVo() == null ? "" : getModel().getSpuVo().getLargePicUrl();
        if (TextUtils.equals(finalPicUrl, origin)) {
            if (getModel().isFromVoice() || getModel().isFromAudit()) {
                SeedManager.getInstance().getSeedStore().savePmLog("50009961", "submit_voice_food_editing_without_modify_pic", "submit");
            }
        }
    }

    /**
     * Copies the fields the caller needs into a RecognizeMenuModel and marks it saved. The price
     * comes from the first SKU, and the picture from the large picture URL.
     */
    private RecognizeMenuModel spuVo2ResultModel(){
        WmProductSpuVo spuVo = getModel().getSpuVo();
        RecognizeMenuModel model = new RecognizeMenuModel();
        model.name = spuVo.name;
        model.price = spuVo.wmProductSkuVos.get(0).price;
        model.picUrl = spuVo.getLargePicUrl();
        model.tagName = spuVo.tagName;
        model.tagId = spuVo.tagId;
        model.hasSave = true;
        return model;
    }

    /**
     * Records in shared preferences whether the screen last ended in a save (true) or a delete
     * (false). It is written only while an account is logged in.
     */
    private void saveEditPageAction(boolean saveSuccess) {
        if (AccountHelper.isLogin()) {
            SpHelper.getInstance().putBoolean("edit_food_page_save_action", saveSuccess);
        }
    }

    /**
     * Works on a clone of the SPU and of each SKU, so the changes below are never seen in the
     * model the cells are editing. With exactly one SKU, its spec is blanked in the request only.
     * If cloning fails, an empty Observable completes the save chain without a request or a
     * success callback.
     */
    private Observable<BaseResponse<BoxFeeConfig>> saveSpuVo() {
        WmProductSpuVo spuVo = getModel().getSpuVo();

        WmProductSpuVo spuVoClone = null;
        try {
            spuVoClone = (WmProductSpuVo) spuVo.clone();
            List<WmProductSkuVo> wmProductSkuVos = new ArrayList<>();
            if (spuVo.wmProductSkuVos != null) {
                for (WmProductSkuVo vo : spuVo.wmProductSkuVos) {
                    wmProductSkuVos.add((WmProductSkuVo) vo.clone());
                }
                spuVoClone.wmProductSkuVos = wmProductSkuVos;

                // 只有一个sku时清空规格
                if (spuVoClone.wmProductSkuVos.size() == 1) {
                    spuVoClone.wmProductSkuVos.get(0).spec = "";
                }
            }
        } catch (CloneNotSupportedException e) {
            LogUtils.debug(TAG, "clone Spu object exception!!");
        }

        if (spuVoClone == null) {
            return Observable.empty();
        }

        final Gson gson = new Gson();
        final long now = System.currentTimeMillis();
        // picTime stays 0 when no picture start time was recorded. Otherwise it is the elapsed
        // time up to this save. For example, a start at 10000 and a save at 25000 give 15000.
        long picTime = getModel().getPicStartTime() > 0 ? now - getModel().getPicStartTime() : 0L;
        long costTime = now - beginTime;

        HashMap<String, String> param = new HashMap<>();
        final String spuVoJson = gson.toJson(spuVoClone);
        param.put("spuVo", spuVoJson);
        param.put("costTime", Long.toString(costTime));
        param.put("type", Integer.toString(this.newType));
        param.put("picTime", Long.toString(picTime));
        param.put("picType", Integer.toString(getModel().getPicType()));
        LogUtils.error("ComboSpu", "EditFoodActivity save Spu Internal : " + spuVoJson);

        // skuCount is always sent. It is 0 outside edit mode, or when no SKU is marked scanned.
        param.put("skuCount", String.valueOf(getSkuScanCount()));

        // The progress dialog is shown before subscription, and doOnUnsubscribe hides it when the
        // request's subscription ends, whether it succeeds or fails.
        showProgress(R.string.loading);
        return WMNetwork.getService(FoodProductSaveService.class)
                .request(param)
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        hideProgress();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Counts non-null SKUs whose scanned flag is set, and only in edit mode. For example, three
     * SKUs with two scanned give 2, and the same SPU in new mode gives 0.
     */
    private int getSkuScanCount() {
        int count = 0;
        WmProductSpuVo spuVo = getModel().getSpuVo();
        if (spuVo != null && spuVo.wmProductSkuVos != null && getModel().getEditMode() == EditFoodModel.MODE_EDIT) {
            for (WmProductSkuVo sku : spuVo.wmProductSkuVos) {
                if (sku != null && sku.scanned) {
                    ++count;
                }
            }
        }
        return count;
    }

    /**
     * All shared screen state (intent, mode, source, SPU, events and scroll subject) is read
     * through EditFoodModel.obtain(this) on every call rather than from a field.
     */
    private EditFoodModel getModel() {
        return EditFoodModel.obtain(this);
    }

    @Override
    public void onBackPressed() {
        // Back always asks for confirmation first. Both buttons log their label, and only the
        // confirm button closes the screen.
        DialogHelper.show(this,
                getString(R.string.food_exit_dialog_title),
                getString(R.string.correct_cancel_meg),
                getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        reportBackBtnClick(getString(R.string.confirm));
                        // Products opened from audit return the model's backResultSpuVo even when
                        // the user leaves without saving.
                        if (getModel().isFromAudit()) {
                            Intent intent = new Intent();
                            intent.putExtra("backResultSpuVo", getModel().getBackResultSpuVo());
                            setResult(RESULT_OK, intent);
                        }
                        EditFoodActivity.this.finish();

                    }
                },
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        reportBackBtnClick(getString(R.string.cancel));
                    }
                });
    }

    private void reportBackBtnClick(String label){
      Log.Builder recordLog = Log.newBuilder()
          .setEvent("click")
          .setLabel(label);
      // New-product events carry the page and creation-type tag from getReportTagForNewFood. Edit
      // events use a different event id and bid and have no tag.
      if (getModel().getEditMode() == EditFoodModel.MODE_NEW){
        recordLog.setEventId("click_food_new_back")
            .setBid("50009985")
            .setTag(getReportTagForNewFood());
      }else {
        recordLog.setEventId("click_food_edit_back")
            .setBid("50009990");
      }
       Log monitorLog = recordLog.build();
      SeedManager.getInstance().getSeedStore().save(monitorLog);
    }

    @NonNull
    private String getReportTagForNewFood() {
        // The tag joins the page and the creation type with a dash. newType 1 selects the
        // scan-based label, and every other value selects the plain new-product label. The page
        // depends on FoodConfig.isCategoryManage().
        String categoryType = newType == 1 ? "扫码新建商品" : "新建商品";
        String page = FoodConfig.isCategoryManage() ? "管理分类" : "首页";
        return page + "-" + categoryType;
    }

    private void reportSaveClick(){
        Log.Builder recordLog = Log.newBuilder()
            .setEvent("click");
        if (getModel().getEditMode() == EditFoodModel.MODE_NEW){
            recordLog.setEventId("click_food_new_save")
                .setBid("50009986")
                .setTag(getReportTagForNewFood());
        }else {
            recordLog.setEventId("click_food_edit_save")
                .setBid("50009991");
        }
        Log monitorLog = recordLog.build();
        SeedManager.getInstance().getSeedStore().save(monitorLog);
    }

    /**
     * Clamps the elapsed time at 0, so a system clock set backwards since onCreate never reports a
     * negative duration. For example, beginTime 5000 and a current time of 4000 send 0.
     */
    private void logCostTime() {
        long costTime = System.currentTimeMillis() - beginTime;
        Map<String, Object> val = new HashMap<>();
        val.put("costTime", costTime <= 0 ? 0L : costTime);

        if (getModel().getEditMode() == EditFoodModel.MODE_NEW) {
            OceanTracker.event(this, "c_h0b5nkcf", "b_waimai_e_wf91ytgj_mc")
                       .setValues(val)
                       .click()
                       .send();
        } else {
            OceanTracker.event(this, "c_7qaadzbt", "b_waimai_e_alyk2jo7_mc")
                       .setValues(val)
                       .click()
                       .send();
        }
    }
}
