/*
 * Lets the user edit a product's list of specification entries (SkuValueData) and returns the
 * edited list to the caller. handleIntent reads the list from the intent and pads it to at least
 * two entries, and initList must run after it because it binds that same mSkus list into
 * RetailFoodFormatView. A horizontal strip of suggested tags is loaded from the network, and
 * tapping a tag writes it into the focused input. Two keyboard flags drive when that strip and the
 * add button are shown: mIsKeyboardShow comes from SoftKeyboardStateHelper and isShowKeyBoard from
 * the global-layout height check. Saving validates on the ProductJsEngine executor, then checks
 * for duplicate specs on the main thread, then sets the result and finishes.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.ObservableScrollview;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.exfood.adapter.SingleProductFormatAdapter;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodFormatView;
import com.sankuai.meituan.retail.modules.food.NormalRecyclerViewAdapter;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.utils.SoftKeyboardStateHelper;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * 编辑商品规格
 */
public class RetailEditFoodFormatActivity extends RetailBaseActivity implements SingleProductFormatAdapter.AttrFocusListener, SingleProductFormatAdapter.OceanSkuListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Fallback for the "mode" extra; in this mode handleIntent sets the stock value of every
     * incoming entry that has a stock to -2.
     */
    public static final int DEFAULT_MODE = 1;

    static {
        Paladin.record(2154738547981023560L);
    }

    @BindView(R.layout.scan_mask)
    public RetailFoodFormatView mRetailFoodFormatView;

    @BindView(R.layout.retail_task_tab_guide)
    public LinearLayout mLlAddNew;

    @BindView(2131497806)
    public TextView mTvAddAttr;

    @BindView(2131497359)
    public ObservableScrollview mListAttrs;

    @BindView(2131496135)
    public RecyclerView mRcvTag;

    /**
     * Snapshot of the view's entries, taken on each add click, used only for the limit of 10.
     */
    public List<WmProductSkuVo> mSkuVosList;

    /**
     * Passed to bindAdapter and compared with DEFAULT_MODE in handleIntent.
     */
    public int mMode;

    /**
     * Adapter of the tag strip mRcvTag, not a view holder; its click listener is set in
     * initRecycleView.
     */
    public NormalRecyclerViewAdapter mNormalTextViewHolder;

    /**
     * Tags shown as disabled in the strip; updateDisableList replaces it with the view's list, so
     * tags appended on click only last until the next refresh.
     */
    @NonNull
    public List<String> mList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: handleIntent fills mSkus before initList binds it, and the keyboard
        // listener needs the content view already inflated.
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_edit_food_formats));
        ButterKnife.bind(this);
        handleIntent();
        initRecycleView();
        initList();
        initKeyborkListener();

        // Focus starts on the add label rather than on an input, so the keyboard and tag strip
        // stay hidden at first.
        mTvAddAttr.requestFocus();
        //外层scrollview
        mListAttrs.setOnScrollListener(new ObservableScrollview.OnScrollListener() {
            @Override
            public void onScrollStateChanged(ObservableScrollview scrollView, int scrollState) {
                // For scroll states 1 and 2 the scroll view takes focus after 200 ms, pulling
                // focus off the edited field, but only when the layout check says the keyboard is
                // not showing.
                switch (scrollState) {
                    case 1:
                    case 2:
                        mListAttrs.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isShowKeyBoard && mListAttrs != null) {
                                    try {
                                        mListAttrs.requestFocus();
                                    } catch (Exception e) {
                                        AppLogger.failFastException(e);
                                    }
                                }
                            }
                        }, 200);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrollChanged(ObservableScrollview scrollView, boolean clampedX, int scrollX, int scrollY, int oldX, int oldY) {

            }
        });


    }

    /**
     * Example: no list in the intent gives the title "添加规格" and two empty entries; a list of one
     * gives "编辑规格" and a second entry made by cloneAndInit from the first; three entries stay
     * three.
     */
    private void handleIntent() {
        mSkus = getIntent().getParcelableArrayListExtra(EXTRA_FORMAT_LIST);
        mMode = getIntent().getIntExtra("mode", DEFAULT_MODE);
        if (mSkus == null || mSkus.isEmpty()) {
            getSupportActionBar().setTitle("添加规格");
            mSkus = new ArrayList<>();
            mSkus.add(new SkuValueData());
            mSkus.add(new SkuValueData());
        } else {
            getSupportActionBar().setTitle("编辑规格");

            //只有一个规格时，复制出第二个规格
            if (mSkus.size() == 1) {
                mSkus.add(mSkus.get(0).cloneAndInit());
            }
        }

        if (mMode == DEFAULT_MODE) {
            for (SkuValueData data : mSkus) {
                if (data.getStock() != null) {
                    data.getStock().setValue(-2);
                }
            }
        }
    }

    /**
     * The activity is passed twice, as both the focus listener and the analytics listener of the
     * adapter.
     */
    private void initList() {
        mRetailFoodFormatView.bindAdapter(mMode, this, this, mSkus);
    }

    private void updateDisableList() {
        //更新禁用的Tag
        mList = mRetailFoodFormatView.getDisableList();
        mNormalTextViewHolder.setDisabledItems(mList);
    }

    /**
     * A tap on a tag is recorded in mList, copied into whichever EditText inside the format view
     * holds focus (nothing happens if focus is elsewhere), and then the keyboard and the strip are
     * hidden.
     */
    private void initRecycleView() {
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRcvTag.setLayoutManager(llm);
        final NormalRecyclerViewAdapter.OnItemClickListener listener = new NormalRecyclerViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(String tag) {
                AppLogger.logDebug("NormalTextViewHolder", "onClick-->  " + tag);
                mList.add(tag);
                View view = mRetailFoodFormatView.findFocus();
                if (view instanceof EditText) {
                    ((EditText) view).setText(tag);
                }
                hideSoftKeyboard();
            }
        };

        mNormalTextViewHolder = new NormalRecyclerViewAdapter(this);
        mRcvTag.setAdapter(mNormalTextViewHolder);
        mNormalTextViewHolder.listener = listener;
        initTagList();
        updateDisableList();
    }

    /**
     * The progress dialog is hidden on both error and success; items are only set when the
     * response and its data are non-null, so on failure the strip keeps no items.
     */
    private void initTagList() {
        showProgress("加载中");
        Observable<BaseResponse<ArrayList<String>>> observable = WMNetwork.getProxyService(ApiService.class).getSpuSpecsSugList();
        WMNetwork.request(observable, new ResponseSubscriber<BaseResponse<ArrayList<String>>>() {
            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<String>>> errWrapper) {
                super.handleError(errWrapper);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<ArrayList<String>> response) {
                hideProgress();
                if (response != null && response.data != null) {
                    mNormalTextViewHolder.setItems(response.data);
                }
            }
        }, getNetWorkTag());
    }


    /**
     * When shown, the keyboard hides the add button, and the tag strip appears only if the focused
     * view is the attribute-name field. When hidden, the keyboard restores the add button and
     * hides the strip.
     */
    private void initKeyborkListener() {
        SoftKeyboardStateHelper helper = new SoftKeyboardStateHelper(findViewById(R.id.rl_root));
        helper.addListener(new SoftKeyboardStateHelper.KeyboardListener() {
            @Override
            public void onKeyboardShown(int aHeight) {
                AppLogger.logDebug("SoftKeyboardStateHelper opend");
                mLlAddNew.setVisibility(View.GONE);
                mIsKeyboardShow = true;
                View view = mRetailFoodFormatView.findFocus();
                if (view != null && view.getId() == R.id.ed_attr_name) {
                    updateDisableList();
                    mRcvTag.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onKeyboardHidden() {
                AppLogger.logDebug("SoftKeyboardStateHelper", "closed");
                mLlAddNew.setVisibility(View.VISIBLE);
                mRcvTag.setVisibility(View.GONE);
                mIsKeyboardShow = false;
            }
        });
    }


    /**
     * The global-layout listener is added on each resume and removed in onPause, so it is
     * registered only while the screen is in front.
     */
    @Override
    public void onResume() {
        AnalyticsHelper.updatePageInfo(this, "c_dbaltf7r");
        super.onResume();
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Adds an entry cloned from the first one. The limit check uses getData: with 10 or more
     * entries a toast is shown and nothing is added. The scroll is posted so it runs after the new
     * entry has been laid out, leaving the bottom of the list in view.
     */
    @OnClick(2131494947)
    public void onClick() {

        AnalyticsHelper.createBuilder("b_wcbe8gna")
                .addParam("sku_id", 0)
                .addParam("index", mRetailFoodFormatView.getValueData().size())
                .sendClick();

        /**
         * 列表中的规格数量不能超过10条
         */
        mSkuVosList = mRetailFoodFormatView.getData();
        if (mSkuVosList.size() >= 10) {
            ToastUtils2.showToastById(this, R.string.retail_food_format_full);
            return;
        }

        mSkus = mRetailFoodFormatView.getValueData();
        //复制第一个规格创建新规格
        mSkus.add(mSkus.get(0).cloneAndInit());
        mRetailFoodFormatView.setData(mSkus);

        mListAttrs.post(new Runnable() {
            @Override
            public void run() {
                mListAttrs.fullScroll(ScrollView.FOCUS_DOWN);
                mTvAddAttr.requestFocus();
                hideSoftKeyboard();
            }
        });
    }

    /**
     * Set by the SoftKeyboardStateHelper callbacks; read by onAttrFocusChange to decide whether
     * the tag strip may appear.
     */
    public boolean mIsKeyboardShow;

    /**
     * The strip is always hidden; the keyboard is only dismissed when some view has focus, because
     * the window token comes from that view.
     */
    public void hideSoftKeyboard() {
        mRcvTag.setVisibility(View.GONE);
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.retail_save_formats, menu);
        return true;
    }

    /**
     * Home goes through the exit check. Save builds meta with the entries as "skus"; if conversion
     * throws, the error is logged and meta has no "skus". checkFormat runs on the engine's
     * executor and its Boolean is delivered on the main thread. Only a false result leads on to
     * the duplicate check and then to returning the list under "food_format_list", the same key
     * the list arrived under. Every item returns true.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                judgeDateChange();
                break;
            case R.id.save_format:
                AnalyticsHelper.createBuilder("b_cghvx9ak").sendClick();

                final JSONObject meta = new JSONObject();
                try {
                    meta.put("skus", ProductJsEngine.getInstance().skusToJson(mRetailFoodFormatView.getData()));
                } catch (Exception e) {
                    AppLogger.failFastException(e);
                }

                /**
                 * 校验规格，通过后保存
                 */
                Observable.defer(new Func0<Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call() {
                                return Observable.just(mRetailFoodFormatView.checkFormat(true, meta, true));
                            }
                        })
                        .subscribeOn(Schedulers.from(ProductJsEngine.getInstance().executor))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean error) {
                                //无错误，规格无重复，才能保存
                                if (!error) {
                                    if (isRepeatFormat()) {
                                        //商品规格重复
                                        ToastUtils2.showToastById(RetailEditFoodFormatActivity.this, R.string.retail_food_repeat_format);
                                        return;
                                    }
                                    ArrayList<SkuValueData> values = (ArrayList<SkuValueData>) mRetailFoodFormatView.getValueData();
                                    Intent intent = new Intent();
                                    intent.putExtra("food_format_list", values);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }
                        });
                break;
        }
        return true;
    }

    /**
     * Null or single-entry lists never count as repeated. Otherwise HashSet.add fails on the
     * second equal spec: with specs "500g", "1kg", "500g" the third add returns false, so the
     * result is true. Two null specs also count as repeated, and an empty list gives false.
     */
    private boolean isRepeatFormat() {
        List<WmProductSkuVo> skuVoList = mRetailFoodFormatView.getData();
        if (skuVoList == null || skuVoList.size() == 1) {
            return false;
        }
        Set<String> set = new HashSet<>();
        for (WmProductSkuVo skuVo : skuVoList) {
            if (!set.add(skuVo.spec)) {
                return true;
            }
        }
        return false;
    }

    /**
     * isDataChange always returns true, so home and back always open the exit confirmation dialog.
     */
    private void judgeDateChange() {
        if (isDataChange()) {
            RetailDialogUtil.showExitConfirmDialog(this);
        }
    }

    /**
     * Key used both to read the incoming list and to return the edited one.
     */
    private static final String EXTRA_FORMAT_LIST = "food_format_list";
    public List<SkuValueData> mSkus;
    public boolean isShowKeyBoard = false;

    private boolean isDataChange() {
        return true;
    }


    /**
     * super is not called, so the activity is not finished here; leaving depends on the dialog.
     */
    @Override
    public void onBackPressed() {
        judgeDateChange();
    }


    /**
     * 处理规格cell跳转返回的数据，更新对应规格
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        回调数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every exit path below must call PrivacyAspect.afterActivityResult() after this call, including each early
        // return.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        // Only request code 100 is handled; the entry to update is picked by the returned "index"
        // extra, which defaults to 0.
        if (requestCode == 100) {

            if (data.getExtras() == null) {
                PrivacyAspect.afterActivityResult();
                return;
            }
            boolean successfully = data.getExtras().getBoolean("successfully");
            RetailEditProductValueData productData = data.getParcelableExtra("edit_product_value_data");
            int index = data.getExtras().getInt("index", 0);
            SkuValueData value = mRetailFoodFormatView.getValueAt(index);
            if (value == null) {
                PrivacyAspect.afterActivityResult();
                return;
            }

            if (productData == null || productData.getSkus() == null || productData.getSkus().size() <= 0) {
                PrivacyAspect.afterActivityResult();
                return;
            }

            // Example: index 0 with "successfully" set replaces the whole entry with the first
            // returned SKU; index 2, or index 0 without success, keeps the entry and copies only
            // the barcode value of the first returned SKU.
            if (index == 0 && successfully) {
                //第一个规格且返回成功时，整体替换
                value = productData.getSkus().get(index);
            } else {
                //更新条码
                value.getUpcCode().setValue(productData.getSkus().get(0).getUpcCode().getValue());
            }

            mRetailFoodFormatView.setData(index, value);
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Value 1 hides the tag strip. Value 0 shows it only while mIsKeyboardShow is set and
     * refreshes the disabled tags. Any other value changes nothing.
     */
    @Override
    public void onAttrFocusChange(int attrFocusable) {

        if (attrFocusable == 1) {
            mRcvTag.setVisibility(View.GONE);
        }

        if (attrFocusable == 0) {
            if (mIsKeyboardShow) {
                mRcvTag.setVisibility(View.VISIBLE);
            }
            updateDisableList();
        }
    }

    /**
     * The stock-switch event sends status 0 when checked and 1 when unchecked; the delete view
     * sends index and id; other views send nothing.
     */
    @Override
    public void oceanSkuReport(View view, int item, boolean checked, @NonNull SkuValueData skuVo) {
        if (view.getId() == R.id.switch_in_stock) {
            // 是否有货
            AnalyticsHelper.createBuilder("b_e0dwr1hr")
                    .addParam("index", item)
                    .addParam("sku_id", skuVo.getId())
                    .addParam("status", checked ? 0 : 1)
                    .sendClick();
        } else if (view.getId() == R.id.tv_delete) {
            //删除
            AnalyticsHelper.createBuilder("b_bobyqpjb")
                    .addParam("index", item)
                    .addParam("sku_id", skuVo.getId())
                    .sendClick();
        }
    }

    /**
     * Example: root height 2000 and visible bottom 1200 give a difference of 800, more than 2000 /
     * 4 = 500, so isShowKeyBoard becomes true. A visible bottom of 1900 gives 100, so it becomes
     * false.
     */
    @Override
    public void onGlobalLayout() {
        AppLogger.logError("refreshLayout", "refreshLayout");
        Rect r = new Rect();
        //获取屏幕的可视区域
        layoutRoot.getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = layoutRoot.getRootView().getHeight();
        //计算被遮挡的高度
        int heightDifference = screenHeight - (r.bottom);
        //大于屏幕高度的1/4表示软键盘被显示
        isShowKeyBoard = heightDifference > screenHeight / 4;
    }


    @Override
    public void onPause() {
        super.onPause();
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }


    /**
     * Root layout measured by onGlobalLayout for the keyboard height check.
     */
    @BindView(2131496926)
    public LinearLayout layoutRoot;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check guards release in case the scroll view was never bound.
        if (mListAttrs != null) mListAttrs.release();
    }
}
