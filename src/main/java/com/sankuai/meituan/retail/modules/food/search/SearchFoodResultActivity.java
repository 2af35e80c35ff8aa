/*
 * Drives the search screen for products on sale, using a local suggestion list (mFoodSugAdapter)
 * and a remote result list (mFoodSearchAdapter). A search starts from an IME search action, a
 * search-record click, a barcode passed in the intent, or a scan result. Debounced text changes
 * refresh the clear/scan icon and go to onSearchTextChanged, except the one change that dropOnce
 * suppresses. Remote results come from searchSpu and are flattened into one mixed list of tag
 * names and products. mSearchStatus (2 for results, 1 for suggestions) decides which list reloads
 * after data changes or after returning from price/stock editing.
 */
package com.sankuai.meituan.retail.modules.food.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.BusinessAnalysisTaskBean;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.modules.food.adapter.FoodAdapter;
import com.sankuai.meituan.retail.modules.food.adapter.FoodSearchAdapter;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSearchVo;
import com.sankuai.meituan.retail.product.adapter.BaseFoodAdapter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.search.SearchTextDebouncer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public class SearchFoodResultActivity extends BaseSearchSugListActivity implements FoodAdapter.OnFoodDataListener {

    public static final int REQ_EDIT_PRICE_STOCK = 1001;

    public FoodAdapter mFoodSugAdapter; //售卖商品搜索联想列表（本地）
    public FoodSearchAdapter mFoodSearchAdapter; //售卖商品搜索结果列表（远端接口）
    /**
     * Barcode taken from the intent extra or from a scan result; when non-empty it is written into
     * the search box and searched at once.
     */
    public String mUpcCode;
    /**
     * True while the search box holds text; the icon click handler uses it to choose between
     * clearing the text and opening the scanner.
     */
    public boolean imageClean;
    /**
     * Set just before a search whose text was set by code; the next debounced text callback only
     * resets it, so that text does not also start a suggestion query.
     */
    public boolean dropOnce;  //选择搜索联想文字进行搜索
    /**
     * Defaults to 7 when the extra is absent; it is sent as page_source with each page view, and
     * the value 12 enables the task fields on the suggestion adapter.
     */
    public Integer mPageSource;

    public long startTime;

    /**
     * Backing list handed to mFoodSugAdapter at construction, so the adapter and this field refer
     * to the same list.
     */
    public ArrayList<WmProductSpuVo> mWmProductSpuVoList = new ArrayList<>();

    static {
        Paladin.record(-2815446575072127256L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Suggestion rows use their own item layout and colour the part of the name that matches
        // mContent; if applyColorSpan returns null, the name keeps its plain text.
        mFoodSugAdapter = new FoodAdapter(this, mWmProductSpuVoList) {
            @NonNull
            @Override
            public FoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(SearchFoodResultActivity.this)
                        .inflate(Paladin.trace(R.layout.retail_item_food_search_record), parent, false);
                return new FoodViewHolder(view);
            }

            @Override
            public void styleFoodName(TextView tvName) {
                SpannableString str = StringUtils2.applyColorSpan(tvName.getText().toString(), mContent, getResources().getColor(R.color.retail_green));
                if (str != null)
                    tvName.setText(str);
            }
        }; //售卖商品的搜索联想列表
        mFoodSugAdapter.recordStartTime();
        mFoodSugAdapter.listener = this;

        // 搜索结果列表
        mFoodSearchAdapter = new FoodSearchAdapter(this) {
            @Override
            public void styleFoodName(TextView tvFoodName) {
                TextStyleUtils.highlightKeyword(tvFoodName, mContent, getResources().getColor(R.color.retail_text_green));
            }
        };
        mFoodSearchAdapter.listener = this;

        // The adapters and mSellStatus are assigned before super.onCreate, so anything the base
        // class reads from them during creation is already set; the status defaults to -1.
        mSellStatus = getIntent().getIntExtra("status_product", -1);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mUpcCode = getIntent().getStringExtra("upcCode");
            mPageSource = getIntent().getIntExtra("page_source", 7);
            //商品任务参数
            String awardCode = getIntent().getStringExtra("awardCode");
            // Gson returns null for a null JSON string, so without an awardCode extra awardBean
            // stays null and the task setup is skipped.
            BusinessAnalysisTaskBean awardBean = GsonProvider2.getGson().fromJson(awardCode, BusinessAnalysisTaskBean.class);
            // Task fields are applied only for page source 12; the activity id comes from the
            // parsed bean and sourceType is a fixed value.
            if (awardBean != null && mPageSource == 12) {
                mFoodSugAdapter.setActivityId(awardBean.getActivityId());
                mFoodSugAdapter.pageSource = mPageSource;
                mFoodSugAdapter.sourceType = 5;
            }
        }

        // A barcode from the intent triggers an immediate search, with the cursor at the end and
        // dropOnce set so the resulting text change does not also start a suggestion query.
        if (!TextUtils.isEmpty(mUpcCode) && mSearchText != null) {
            mSearchText.setText(mUpcCode);
            mSearchText.setSelection(mUpcCode.length());
            dropOnce = true;
            doSearch();
        }

        // Focus and an end cursor are applied on every launch, whether or not a barcode was
        // searched.
        if (mSearchText != null) {
            mSearchText.requestFocus();
            ExFoodViewUtils.moveCursorToEnd(mSearchText);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both transitions closes the screen without an animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void afterSearchRecordClick() {
        // A record click searches directly, and dropOnce absorbs the text change that the click
        // produces.
        dropOnce = true;
        doSearch();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onInitActionBar(ActionBar actionBar) {
        View customTitleView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_actionbar_search_food), null);
        customTitleView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The search box and the icon are created here, inside the action bar view; onCreate
        // checks mSearchText for null before using it.
        mSearchText = customTitleView.findViewById(R.id.input);
        mIvClear = customTitleView.findViewById(R.id.image_clean_or_scan);
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // With empty text the method returns false and leaves the key to the IME; only
                // IME_ACTION_SEARCH hides the keyboard and runs the search.
                if (TextUtils.isEmpty(mSearchText.getText().toString())) {
                    return false;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(v.getWindowToken(), 0);
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With text present the icon clears the box; with an empty box it opens the
                // barcode scanner.
                if (imageClean) {
                    mSearchText.setText("");
                } else {  //启动扫码
                    FoodUtil.jumpScanActivity(SearchFoodResultActivity.this, 2, 5);
                }
            }
        });

        SearchTextDebouncer.debounceTextChanges(mSearchText,
                new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Each debounced value first updates the icon, showing clear with text and
                        // scan when empty, and is then either consumed by dropOnce or passed on,
                        // with null forwarded as null.
                        imageClean = !TextUtils.isEmpty(charSequence);
                        if (imageClean)
                            mIvClear.setImageResource(Paladin.trace(R.drawable.icon_search_clear));
                        else {
                            mIvClear.setImageResource(Paladin.trace(R.drawable.retail_product_search_scan));
                        }
                        if (dropOnce) {
                            dropOnce = false;
                        } else {
                            onSearchTextChanged(null != charSequence ? charSequence.toString() : null);
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors in the text stream are only logged under the network tag.
                        AppLogger.logInfo(getNetWorkTag(), throwable.toString());
                    }
                });
        setCustomTitleView(customTitleView);
        setHomeButtonEnabled(false);
    }

    @Override
    public void onResume() {
        // A page view carrying page_source is sent on every resume, not only the first.
        Map<String, Object> map = new HashMap<>();
        map.put("page_source", mPageSource);
        AnalyticsHelper.writePageView(this, null, "c_l7ixv8vl", map);
        super.onResume();
    }

    @Override
    public BaseFoodAdapter getSugFoodAdapter() {
        return mFoodSugAdapter;
    }

    @Override
    public BaseFoodAdapter getFoodAdapter() {
        return mFoodSearchAdapter;
    }

    /**
     * 搜索接口
     */
    @Override
    public void getSearchResultList() {
        // mContent is sent as both the first and the third argument, and the sell status is sent
        // as a string, so the default -1 is sent as "-1".
        Observable<BaseResponse<List<WmProductSearchVo>>> observable =
                WMNetwork.getService(ApiService.class).searchSpu(mContent, String.valueOf(mSellStatus), mContent);

        WMNetwork.request(observable, new ResponseSubscriber<BaseResponse<List<WmProductSearchVo>>>() {
            @Override
            public void onSuccess(BaseResponse<List<WmProductSearchVo>> response) {
                // A null response or null data leaves the current result list unchanged.
                if (response == null || response.data == null) {
                    return;
                }
                List<WmProductSearchVo> wmProductSearchVoList = response.data;
                List<Object> list = new ArrayList<>();
                // Each group adds its tag name and then its products; for example, group A with
                // two products and group B with one give [A, p1, p2, B, p3].
                for (int i = 0; i < wmProductSearchVoList.size(); i++) {
                    list.add(wmProductSearchVoList.get(i).tagName);
                    list.addAll(wmProductSearchVoList.get(i).spuVos);
                }
                mFoodSearchAdapter.setItems(list);
            }
        }, getNetWorkTag());
    }

    @Override
    public void onLoadFoodData(boolean showLoading) {
        // Any status other than 2 or 1 loads nothing.
        if (mSearchStatus == 2) {
            // 获取搜索后的列表
            getSearchResultList();
        } else if (mSearchStatus == 1) {
            // 获取轻循环列表
            getSearchSugList();
        }
    }

    @Override
    public void doSearch() {
        // The click is logged with the trimmed keyword before the base search runs.
        String searchKey = mSearchText.getText().toString().trim();
        AnalyticsHelper.createBuilder("b_pcotp9wl")
                .addParam("keyword", searchKey)
                .sendClick();
        super.doSearch();
    }

    @Override
    public void clearSearchRecord() {
        AnalyticsHelper.createBuilder("b_to90izde").sendClick();
        super.clearSearchRecord();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 5 returns a scanned barcode, which is searched like the intent barcode; after
        // price/stock editing, the current list is reloaded only when there is a keyword; other
        // request codes do nothing here.
        switch (requestCode) {
            case 5:
                //扫码添加搜索内容，直接搜索
                if (resultCode == RESULT_OK && data != null) {
                    mUpcCode = data.getStringExtra("upcCode");
                    if (!TextUtils.isEmpty(mUpcCode) && mSearchText != null) {
                        mSearchText.setText(mUpcCode);
                        mSearchText.setSelection(mUpcCode.length());
                        dropOnce = true;
                        doSearch();
                    }
                }
                break;
            case REQ_EDIT_PRICE_STOCK:
                //编辑完价格/库存/状态后，如果之前有搜索关键词，那么就直接搜索一遍，刷新当前搜索列表显示数据
                if (resultCode == RESULT_OK && !TextUtils.isEmpty(mContent)) {
                    switch (mSearchStatus) {
                        case 2:
                            getSearchResultList();
                            break;
                        case 1:
                            getSearchSugList();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public int getSugType() {
        // Suggestion type 0 here, against 1 in SearchRecyclerResultActivity, tells the base class
        // which kind of suggestion list to build.
        return 0;
    }
}
