/*
 * A half-screen sheet for quickly editing the price, stock and max stock of one product's SKUs.
 * onCreate reads the product from the intent, closes at once if it has no SKUs, and otherwise
 * fills the list with edited copies of each SKU. The finish button or the keyboard's done action
 * calls submitChangeStock. That runs price checks in modes 0 and 1 and then saveSkuPriceStock,
 * which validates stock and posts both the edited and original SKU lists. A successful save sets
 * RESULT_OK and closes the screen. Hiding the keyboard while the list is idle closes the screen
 * without saving.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.InputWatcher;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.modules.exfood.adapter.PriceStockAdapter;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.api.response.SaveProductChangeVo;
import com.sankuai.meituan.retail.modules.exfood.data.ChangePriceFromData;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.ObjectCopyUtils;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 营业中商品列表页，快捷修改价格&库存页面
 */
public class ChangePriceStockActivity extends RetailBaseActivity
        implements PriceStockAdapter.EditorActionListener {
    /**
     * Read once from the store's local preferences when the activity is constructed; it is the
     * upper bound for stock and max stock, and it is passed to the adapter and formatted into both
     * stock error toasts.
     */
    public final int mMaxStock = RetailInfoHelper.getLocalSPForPoi().getMaxLimitStock();

    /**
     * Read in saveSkuPriceStock with a default of 0; the value selects the page label and edit
     * title sent with the save request.
     */
    public static final String INTENT_KEY_FROM_TYPE = "from_type";

    @BindView(R.id.lv_sku_list)
    public RecyclerView mLvSkuList;
    @BindView(R.id.ll_top_bar)
    public LinearLayout mLlTopBar;
    @BindView(R.id.ll_root)
    public LinearLayout mLlRoot;

    /**
     * Created in initWindow on the root layout, given a listener in each onResume and released in
     * each onPause.
     */
    public InputWatcher mKeyBoardStateHelper;

    public PriceStockAdapter mAdapter;
    /**
     * Edited copies of the product's SKUs, owned by this screen and changed by the adapter;
     * mSpuVo.wmProductSkuVos keeps the untouched originals, and both lists are sent on save.
     */
    public List<WmProductSkuVo> mSkuVos;

    /**
     * Chooses the save path and the action/method codes: modes 0 and 1 go through the price check
     * first, all other values save directly.
     */
    public int mMode;

    /**
     * True while the list is not idle, so a keyboard that hides during a scroll does not close the
     * screen.
     */
    public boolean isScroll = false;

    public WmProductSpuVo mSpuVo;
    /**
     * Used in onPreDraw to lift the tip popup above its anchor view.
     */
    public final int SALE_POP_HEIGHT = ViewUtils2.dpToPx(110.0F);
    public PopupWindow popwindow;
    /**
     * index and tabId are only sent as analytics parameters; tabId stays -1 when the intent does
     * not supply it.
     */
    public int index;
    public int tabId = -1;
    /**
     * Set only by checkPriceAndSaveSpu and read by getOpRes for analytics.
     */
    public boolean priceChanged = false;
    public boolean stockChanged = false;
    /**
     * Set in onCreate; the difference to the save time is reported as viewtime.
     */
    public long startTime;
    public boolean fromSearchResult = false;
    // flutter使用
    public static final int FLUTTER = 1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedOrientation(Configuration.ORIENTATION_PORTRAIT);
        setContentView(R.layout.retail_popup_change_stock_entry);
        ButterKnife.bind(this);

        // Both helpers use views bound above, so they must run after ButterKnife.bind.
        initWindow();
        initPopupWindow();

        startTime = System.currentTimeMillis();

        // handleIntent returns true when there is no product or no SKU; initData is skipped in
        // that case because it dereferences mSpuVo.wmProductSkuVos.
        if (handleIntent()) {
            finishActivity();
            return;
        }

        initData();
    }


    private void initWindow() {
        // The list takes half the screen minus the top bar, e.g. a 1920 px screen with a 120 px
        // bar gives 1920 / 2 − 120 = 840 px.
        int windowHeight = DisplayUtil2.getScreenHeight(this) / 2 - DisplayUtil2.getViewMeasuredHeight(mLlTopBar);

        ViewGroup.LayoutParams lp = mLvSkuList.getLayoutParams();
        lp.height = windowHeight;
        mLvSkuList.setLayoutParams(lp);

        mKeyBoardStateHelper = new InputWatcher(mLlRoot);
        // Tapping this placeholder area closes the sheet without saving.
        findViewById(R.id.fl_place_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finishActivity();
            }
        });
    }

    private void initPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.retail_daily_stock_popwindow, null);
        // The transparent background together with outside-touchable lets a touch outside the
        // popup dismiss it, and tapping the popup itself also dismisses it.
        popwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popwindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popwindow.setOutsideTouchable(true);
        popwindow.setFocusable(true);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwindow.dismiss();
            }
        });
    }

    /**
     * Returns true when the screen should close. A fromFlutter value of "1" means every extra
     * arrives as a string and must be parsed, and it marks the entry as a search result. A missing
     * or empty value becomes "0" and takes the parcelable/int path with defaults. Any parse error
     * is logged and swallowed, so fields set before the failure keep their values, and the result
     * depends only on mSpuVo.
     */
    private boolean handleIntent() {
        if (getIntent() == null) {
            return true;
        }
        try {
            String fromFlutter = getIntent().getStringExtra("fromFlutter");
            fromFlutter = TextUtils.isEmpty(fromFlutter) ? "0" : fromFlutter;
            final int isFromFlutter = Integer.parseInt(fromFlutter);
            if (isFromFlutter == FLUTTER) {
                mMode = Integer.parseInt(getIntent().getStringExtra("mode"));
                mSpuVo = JsonUtils2.fromJson20(getIntent().getStringExtra("mWmProductSpuVo"), WmProductSpuVo.class);
                fromSearchResult = true;
                index = Integer.parseInt(getIntent().getStringExtra("index"));
                tabId = Integer.parseInt(getIntent().getStringExtra("tab_id"));
            } else {
                mSpuVo = getIntent().getParcelableExtra("mWmProductSpuVo");
                mMode = getIntent().getIntExtra("mode", 0);
                index = getIntent().getIntExtra("index", 0);
                tabId = getIntent().getIntExtra("tab_id", -1);
            }
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }

        // A product with a null or empty SKU list counts as nothing to edit.
        return mSpuVo == null || CollectionUtils2.isEmpty(mSpuVo.wmProductSkuVos);
    }

    private void initData() {
        if (mSkuVos == null) {
            mSkuVos = new ArrayList<>();
        } else {
            mSkuVos.clear();
        }

        // Each SKU is copied so edits never touch mSpuVo, and the current stock, price and max
        // stock are saved as old values that checkPriceAndSaveSpu later compares to detect
        // changes.
        for (WmProductSkuVo wmProductSkuVo : mSpuVo.wmProductSkuVos) {
            WmProductSkuVo o = ObjectCopyUtils.copyObject(wmProductSkuVo);
            o.oldStockLocal = o.stock;
            o.oldPriceLocal = o.price;
            o.oldMaxStockLocal = o.maxStock;
            mSkuVos.add(o);
        }
        mAdapter = new PriceStockAdapter(this, mMode, mSkuVos);
        mAdapter.spuVo = mSpuVo;
        mAdapter.editorActionListener = this;
        mAdapter.maxValue = mMaxStock;
        mLvSkuList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mLvSkuList.setAdapter(mAdapter);
        mLvSkuList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScroll = false;
                } else {
                    isScroll = true;
                }
            }
        });
        // The listener stays registered and runs before every frame; the preference flag limits
        // the tip popup to a single showing.
        mLvSkuList.getViewTreeObserver().addOnPreDrawListener(OnPreDrawListener);
    }

    /**
     * Anchors the tip on the fourth child of the first list row. It returns true so drawing always
     * proceeds, and if the row is not laid out yet it simply tries again on the next frame. The y
     * offset is −(anchor height + SALE_POP_HEIGHT), e.g. a 40 px anchor and a 330 px popup height
     * give −370, placing the tip above the anchor.
     */
    public final ViewTreeObserver.OnPreDrawListener OnPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public final boolean onPreDraw() {
            if (SpManager.getInstance().get("dailySaleDialog", true)) {
                View currentItemView;
                if (mLvSkuList.getChildAt(0) == null) {
                    return true;
                }
                currentItemView = ((ViewGroup) mLvSkuList.getChildAt(0)).getChildAt(3);
                if (currentItemView == null) {
                    return true;
                }
                popwindow.showAsDropDown(currentItemView, 10, -currentItemView.getHeight() - SALE_POP_HEIGHT);
                SpManager.getInstance().saveEncrypted("dailySaleDialog", false);
            }
            return true;
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mAdapter != null) {
            // Forwards window focus to the adapter so the keyboard follows the window, as long as
            // initData has created the adapter.
            mAdapter.showKeyboard(hasFocus);
        }
    }

    @Override
    public void onResume() {
        // Dismissing the keyboard acts as cancel: unless the list is scrolling, the screen closes
        // and nothing is saved.
        mKeyBoardStateHelper.watch(new InputWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(final int keyboardHeight) {

            }

            @Override
            public void onKeyboardHidden() {
                if (!isScroll) {
                    finishActivity();
                }
            }
        });
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mKeyBoardStateHelper.release();
    }


    @OnClick(R.id.tv_cancel)
    public void onClickCancel(View v) {
        // Only mode 0 reports the cancel click.
        if (mMode == 0) {
            // 营业中菜品列表点击修改价格、库存取消按钮
            AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_fv12hp7w")
                    .addParam("spu_id", mSpuVo.id)
                    .sendClick();
        }
        finishActivity();
    }

    @OnClick(R.id.tv_finish)
    public void onClickfinish(View v) {
        submitChangeStock();

    }

    /**
     * Closes without an exit animation.
     */
    private void finishActivity() {
        finish();
        overridePendingTransition(0, 0);
    }

    private void submitChangeStock() {
        // With no SKUs the submit does nothing and the screen stays open.
        if (mSkuVos == null || mSkuVos.isEmpty()) {
            return;
        }
        if (mMode == 1) {
            checkPriceAndSaveSpu();
        } else if (mMode == 0) {
            //营业中商品列表快捷修改价格/库存
            checkPriceAndSaveSpu();
        } else {
            saveSkuPriceStock();
        }
    }

    /**
     * For each SKU a non-empty typed price string replaces price, and a negative price aborts with
     * a toast. A price error is a price above a positive risePrice or below floorPrice when
     * floorPrice > -1: with rise 50 and floor 10, a price of 60 is an error, and a rise of 0 means
     * no upper bound. On any error a dialog appears in which the first listener only dismisses and
     * the second saves anyway.
     */
    private void checkPriceAndSaveSpu() {
        priceChanged = false;
        stockChanged = false;
        boolean isPriceError = false;
        for (WmProductSkuVo skuVo : mSkuVos) {
            double rise = skuVo.risePrice;
            double floor = skuVo.floorPrice;
            if (!TextUtils.isEmpty(skuVo.priceStrLocal)) {
                skuVo.price = com.sankuai.meituan.retail.util.NumberUtils.parseMoney(skuVo.priceStrLocal);
            }
            if (skuVo.price < 0) {
                ToastUtils2.showToastById(R.string.retail_stock_price_price_empty);
                return;
            }
            skuVo.isPriceErrorLocal = (skuVo.price > rise && rise > 0) || (skuVo.price < floor && floor > -1);
            isPriceError = isPriceError || skuVo.isPriceErrorLocal;
            // isPriceError is cumulative, so once one SKU fails, later SKUs no longer update the
            // change flags.
            if (!isPriceError) {
                priceChanged = priceChanged || NumberUtils.doubleNotEquals(skuVo.price, skuVo.oldPriceLocal);
                // A change to either stock or max stock counts as a stock change.
                stockChanged = stockChanged || !(skuVo.stock == skuVo.oldStockLocal && skuVo.maxStock == skuVo.oldMaxStockLocal);
            }
        }
        if (isPriceError) {
            RetailDialogUtil.showPriceErrorDialog(this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            saveSkuPriceStock();
                            dialog.dismiss();
                        }
                    }
            );
        } else {
            saveSkuPriceStock();
        }
    }

    /**
     * False as soon as any SKU's stock fails ProductUtil.isInRange against mMaxStock.
     */
    private boolean checkStockLegal() {
        for (WmProductSkuVo skuVo : mSkuVos) {
            if (!ProductUtil.isInRange(skuVo.stock, mMaxStock)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fails on the first SKU whose maxStock is -2.
     */
    private boolean checkStockFillEmpty() {
        for (WmProductSkuVo skuVo : mSkuVos) {
            if (skuVo.maxStock == -2) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rejects -2 too. Other negative max stock values skip the bounds check, and a non-negative
     * value must lie between the SKU's stock and mMaxStock. E.g. with mMaxStock 9999 and stock 20,
     * a max stock of 10 fails, while -1 passes.
     */
    private boolean checkStockFillLegal() {
        for (WmProductSkuVo skuVo : mSkuVos) {
            if (skuVo.maxStock == -2) {
                return false;
            }
            if (skuVo.maxStock >= 0 && (skuVo.maxStock > mMaxStock || skuVo.maxStock < skuVo.stock)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both stock checks must pass before anything is sent; a failure shows a toast with mMaxStock
     * and leaves the screen open.
     */
    private void saveSkuPriceStock() {
        if (!checkStockLegal()) {
            ToastUtils2.showToast(String.format(getString(R.string.retail_store_not_legal), mMaxStock));
            return;
        }
        if (!checkStockFillEmpty() || !checkStockFillLegal()) {
            ToastUtils2.showToast(String.format(getString(R.string.retail_store_fill_not_legal), mMaxStock));
            return;
        }
        int method;
        int action;
        // Mode maps to (action, method): 0 → (4, 1), 1 → (1, 2), 2 → (2, 3), 3 → (2, 2), and any
        // other mode reuses the mode 0 codes.
        if (mMode == 0) {
            //营业中列表中快捷修改价格库存
            action = 4;
            method = 1;
        } else if (mMode == 1) {
            //商品管理中快捷修改价格库存
            action = 1;
            method = 2;
        } else if (mMode == 2) {
            action = 2;
            method = 3;
        } else if (mMode == 3) {
            action = 2;
            method = 2;
        } else {
            action = 4;
            method = 1;
        }
        int fromType = IntentExtras.getIntExtra(getIntent(), INTENT_KEY_FROM_TYPE, 0);
        String productChangeType = ChangePriceFromData.getPageLabel(fromType);
        String productChangeTitle = ChangePriceFromData.getEditTitle(fromType);

        // The edited copies and the original SKUs are both serialized to JSON for the request, and
        // the call is tagged with this screen's network tag.
        WMNetwork.a(WMNetwork.a(ApiService.class)
                .batchUpdateSkuVo(action, method, new Gson().toJson(mSkuVos), new Gson().toJson(mSpuVo.wmProductSkuVos), productChangeType, productChangeTitle),
                new ResponseSubscriber<BaseResponse<SaveProductChangeVo>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<SaveProductChangeVo> response) {
                        // Analytics are sent only in mode 0, and the page code depends on whether
                        // the screen was opened from the search result path.
                        if (mMode == 0) {
                            // 营业中菜品列表点击修改价格、库存完成按钮
                            String trackCode = fromSearchResult ? "c_l7ixv8vl" : "c_vhzk0nvp";
                            AnalyticsHelper.createBuilder(trackCode, "b_zz73s0mh")
                                    .addParam("spu_id", mSpuVo.id)
                                    .addParam("index", index)
                                    .addParam("op_res", getOpRes())
                                    .addParam("tab_id", tabId)
                                    .sendClick();
                            // Guards the view time against an unset start time.
                            if (startTime == 0) {
                                startTime = System.currentTimeMillis();
                            }
                            AnalyticsHelper.createBuilder(trackCode, "b_shangou_online_e_8yg0ug38_mv")
                                    .addParam("spu_id", mSpuVo.id)
                                    .addParam("index", index)
                                    .addParam("op_res", getOpRes())
                                    .addParam("viewtime", System.currentTimeMillis() - startTime)
                                    .addParam("tab_id", tabId)
                                    .sendView();
                        }
                        // A non-empty business message from the server takes priority over the
                        // default success text.
                        String toastMessage = response.data != null && !TextUtils.isEmpty(response.data.getBizToastMessage()) ? response.data.getBizToastMessage()
                                : getString(R.string.retail_save_sucess);
                        // RESULT_OK is set only after a successful save, and the screen then
                        // closes.
                        setResult(Activity.RESULT_OK);
                        ToastUtils2.showToast(ChangePriceStockActivity.this, toastMessage);
                        finishActivity();
                    }

                    @Override
                    public void handleError(final @NonNull ResponseWrapper<BaseResponse<SaveProductChangeVo>> responseWrapper) {
                        super.handleError(responseWrapper);
                        // On failure the screen stays open so the user can retry, and the server's
                        // message is shown when there is one.
                        if (responseWrapper.response != null && !TextUtils.isEmpty(responseWrapper.response.msg)) {
                            ToastUtils2.showToast(responseWrapper.response.msg);
                        }
                    }
                }, getNetWorkTag());
    }

    // 调价 调库 都有
    private int getOpRes() {
        // Reports 0 when both price and stock changed, 1 for price only, 2 for stock only and -1
        // for neither; outside the price-check modes both flags stay false, so the result is -1.
        if (priceChanged && stockChanged) {
            return 0;
        } else {
            return priceChanged ? 1 : (stockChanged ? 2 :  -1);
        }
    }

    @Override
    public boolean onEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitChangeStock();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Only delegates; the keyboard watcher is already released in onPause.
        super.onDestroy();
    }

}
