/*
 * Runs a keyword search for standard products and returns the product the user picks to the
 * calling screen. Typing asks the presenter for suggestions, and an explicit search saves the
 * keyword to history before searching. The presenter reports back through onLoadSearchData and
 * onLoadError, which switch between the result list, one of two empty layouts and the history
 * list. Picking a product fetches its detail, sets it as the RESULT_OK result and finishes. The
 * mTextAutoSet flag stops text set by code from starting a suggestion request, and the intent's
 * source type decides which empty layout is shown and what the new-product button does.
 */
package com.sankuai.meituan.retail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.BaseSearchActivity;
import com.sankuai.meituan.retail.adapter.RetailStandardProductAdapter;
import com.sankuai.meituan.retail.adapter.SearchHistoryAdapter;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bean.SearchRecordItem;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.presenter.SearchPresenter2;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.response.GetSpuByIdResponseNew;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RetailSPLSearchActivityNew extends BaseSearchActivity implements SearchPresenter2.SearchCallback {
    public static final String TAG = RetailSPLSearchActivityNew.class.getSimpleName();

    public FragmentActivity mActivity;

    /**
     * Built while the fields are set up, using the activity's network tag; onDestroy cancels the
     * presenter's requestTag.
     */
    public final SearchPresenter2 mPresenter = new SearchPresenter2(this, getNetWorkTag());
    public final RetailStandardProductAdapter mRetailSGAdapter = new RetailStandardProductAdapter();
    public final SearchHistoryAdapter mSearchHistoryAdapter = new SearchHistoryAdapter();


    public View mFooterView;
    public boolean mTextAutoSet;//标识当前设置搜索框文字操作是否自动调用，true为自动调用，AfterTextChanged将不响应，防止重复请求

    @BindView(R.id.product_list)
    public RecyclerView mProductsRecyclerView;
    @BindView(R.id.new_product)
    public Button mNewProductBtn;
    @BindView(R.id.report_tip)
    public TextView mReportTip;
    @BindView(R.id.report_btn)
    public Button mReportBtn;
    @BindView(R.id.operation_tip)
    public TextView mOperationTip;
    @BindView(R.id.product_search_history)
    public RecyclerView mSearchHistoryRV;
    @BindView(R.id.clear_search_history)
    public TextView mClearHistoryTV;
    @BindView(R.id.pull_to_refresh_view)
    public PullToRefreshView mPullToRefreshView;
    @BindView(R.id.layout_parent)
    public ConstraintLayout mParentView;
    @BindView(R.id.empty_layout)
    public ConstraintLayout mEmptyView;
    @BindView(R.id.empty_layout_from_link)
    public ConstraintLayout mEmptyViewFromLink;
    @BindView(R.layout.retail_shop_category_item)
    public View llReportWhenList;

    public long spId;
    /**
     * Filled from the "product_id" extra, defaulting to 0, and sent with both the detail request
     * and the scan-to-create flow.
     */
    public long productId;
    /**
     * Filled from the "sp_id" extra, defaulting to 0, and passed alongside productId.
     */
    public long currentSpId;
    public TagValue mTagVo;
    /**
     * "1" means the screen was opened from a list and "3" from a link; any other value, null
     * included, matches neither branch.
     */
    public String mSourceType;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_splsearch));

        mActivity = this;
        ButterKnife.bind(this);

        initPullToLoadMore();

        // The presenter delivers its results through listener, so it is assigned before the first
        // presenter request starts.
        mPresenter.listener = this;
        mPresenter.loadFieldRule();


        mProductsRecyclerView.setAdapter(mRetailSGAdapter);
        ListDividerDecoration decoration = new ListDividerDecoration(this);
        decoration.setColor(getResources().getColor(R.color.retail_product_base_color_E5E5E5));
        mProductsRecyclerView.addItemDecoration(decoration);
        // Returns false so the list still gets the touch for scrolling and clicks; the listener
        // only closes the keyboard.
        mProductsRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                hideSoftInput();
                return false;
            }
        });
        mRetailSGAdapter.mListener = new RetailStandardProductAdapter.OnProductClickListener() {
            @Override
            public void onProductClick(@NonNull SpProductDetail spProduct) {
                onProductSelect(spProduct);
            }
        };

        mSearchHistoryRV.setAdapter(mSearchHistoryAdapter);
        mSearchHistoryAdapter.listener = new SearchHistoryAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(String record) {
                // Raising the flag around setText makes onSearchTextChanged ignore this change, so
                // picking a history record starts one full search rather than a suggestion request
                // as well.
                mTextAutoSet = true;
                mSearchText.setText(record);
                // Puts the cursor after the inserted record.
                mSearchText.setSelection(record.length());
                mTextAutoSet = false;
                doSearch(record);
            }
        };

        initSearchHistory();
        // mSourceType is only read later, when an empty layout is chosen, so reading the intent
        // after the history is set up is enough.
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        // With no extras, mTagVo and mSourceType stay null and both ids stay 0, so the screen acts
        // as if opened from neither a list nor a link.
        if (bundle == null) {
            return;
        }

        // An absent "food_tag" leaves mTagVo null, which skips the tag overwrite in
        // handleSpuResponse.
        mTagVo = (TagValue) bundle.get("food_tag");
        mSourceType = intent.getStringExtra("sourceType");

        productId = intent.getLongExtra("product_id", 0);
        currentSpId = intent.getLongExtra("sp_id", 0);
    }

    private boolean sourceTypeFromList() {
        return "1".equals(mSourceType);
    }

    private boolean sourceTypeFromLink() {
        return "3".equals(mSourceType);
    }


    @Override
    public void onResume() {
        AnalyticsHelper.updatePageInfo(this, "c_k3hii6un");
        super.onResume();
    }

    /**
     * Only sets the result; each caller calls finish itself.
     */
    private void notifyClose() {
        Intent intent = new Intent().putExtra("key_close", true);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        super.onInitActionBar(actionBar);
        mSearchText.setHint(R.string.retail_spl_input_hint);
        mSearchText.requestFocus();
    }

    private void initPullToLoadMore() {
        // Pull gestures start disabled; onLoadSearchData turns footer loading on only after a full
        // page arrives.
        mPullToRefreshView.setHeaderRefreshable(false);
        mPullToRefreshView.setFooterRefreshale(false);
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                mPresenter.loadMore();
            }
        });

        // The "no more" footer is inflated once here and reused for every list that reaches its
        // end.
        mFooterView = getFootView();
    }

    private void initSearchHistory() {
        List<SearchRecordItem> records = mPresenter.getHistory();
        boolean hasRecords = !records.isEmpty();
        // When history is empty the adapter keeps its old records, but toggleSearchHistoryView
        // hides the list anyway.
        if (hasRecords) {
            mSearchHistoryAdapter.setRecords(records);
        }
        toggleSearchHistoryView(hasRecords);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Cancels only requests carrying the presenter's tag; the product detail request uses
            // TAG instead.
            WMNetwork.cancel(mPresenter.requestTag);
        }
    }

    @Override
    public void onLoadSearchData(@Nullable List<SpProductDetail> products, boolean isRefresh) {
        // A null page and an empty page are treated the same way.
        boolean hasNoMore = products == null || products.isEmpty();
        if (isRefresh) {
            // A fresh search replaces the list and leaves footer loading off, whatever the page
            // size.
            mPullToRefreshView.setFooterRefreshale(false);
            if (hasNoMore) {
                hideDataShowEmpty();
            } else {
                mRetailSGAdapter.setProducts(products);
                showDataViewHideEmpty();
            }
        } else {
            if (hasNoMore) {
                mPullToRefreshView.setFooterRefreshale(false);
                // An empty follow-up page with no items loaded shows the empty layout; if items
                // exist, the "no more" footer is added instead.
                if (mRetailSGAdapter.isEmpty()) {
                    hideDataShowEmpty();
                    hideSoftInput();
                } else {
                    showDataViewHideEmpty();
                    // Read before the footer is attached, so it counts products only: with 40
                    // products it is 40, the slot right after the last product, where the scroll
                    // goes.
                    int lastIndex = mRetailSGAdapter.getItemCount();
                    mRetailSGAdapter.setFooterView(mFooterView);
                    mProductsRecyclerView.smoothScrollToPosition(lastIndex);
                }
            } else {
                // Pages hold 20 items: a page of 15 turns footer loading off and adds the "no
                // more" footer, while a page of 20 keeps loading enabled.
                boolean noMore = products.size() < 20;
                mPullToRefreshView.setFooterRefreshale(!noMore);
                mRetailSGAdapter.appendProducts(products);
                showDataViewHideEmpty();
                if (noMore) {
                    mRetailSGAdapter.setFooterView(mFooterView);
                }
            }
            // Runs only on the load-more path, to reset a footer spinner started by pulling.
            afterSearch();
        }
    }

    @Override
    public void onLoadError() {
        afterSearch();
    }

    @Override
    public void doSearch() {
        AnalyticsHelper.createBuilder("b_qjflbiox")
                .addParam("keyword", mSearchText.getText().toString())
                .sendClick();
        doSearch(mSearchText.getText().toString());
    }

    @Override
    public void onSearchTextChanged(String keyword) {
        // Suggestions are requested only for text the user typed and only when beforeSearch allows
        // it.
        if (!mTextAutoSet && beforeSearch(true, keyword)) {
            mRetailSGAdapter.mKeyword = keyword;
            mPresenter.searchSuggestions(keyword);
        }
    }

    private void doSearch(String keyword) {
        if (beforeSearch(false, keyword)) {
            // The adapter keeps the keyword for its own use with the result rows.
            mRetailSGAdapter.mKeyword = keyword;
            //保存到本地缓存
            mPresenter.saveHistory(keyword);
            //搜索
            mPresenter.search(keyword);
        }
    }

    /**
     * Empty input shows the default view for suggestions and a toast for an explicit search. A
     * single character such as "a" shows the default view and returns false, while "ab" clears the
     * old results, scrolls to the top and returns true.
     */
    private boolean beforeSearch(boolean isSuggest, String keyword) {
        if (TextStyleUtils.isEmptyOrNull(keyword)) {
            if (isSuggest) {
                showDefaultView();
            } else {
                showToast(R.string.retail_spl_search_need_keywords);
            }
            return false;
        } else if (keyword.length() == 1) {
            showDefaultView();
            return false;
        }

        mRetailSGAdapter.clear();
        mProductsRecyclerView.scrollToPosition(0);
        return true;
    }

    private View getFootView() {
        return getLayoutInflater().inflate(
                Paladin.trace(R.layout.retail_footer_no_more), mProductsRecyclerView, false
        );
    }

    private void hideDataShowEmpty() {
        toggleDataView(false);
        toggleSearchHistoryView(false);
        toggleEmptyView(true);
    }

    private void showDataViewHideEmpty() {
        toggleEmptyView(false);
        toggleSearchHistoryView(false);
        toggleDataView(true);
    }

    /**
     * Hides results and empty layouts and reloads history, which shows again only if records
     * exist.
     */
    public void showDefaultView() {
        toggleEmptyView(false);
        toggleDataView(false);
        initSearchHistory();
    }

    private void afterSearch() {
        if (mPullToRefreshView.isFooterRefreshing()) {
            mPullToRefreshView.resetFooter();
        }
    }

    private void toggleDataView(boolean show) {
        mPullToRefreshView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void toggleEmptyView(boolean show) {
        // Hiding restores the grey background; showing switches to white.
        if (!show) {
            changeBackground(false);
            mEmptyView.setVisibility(View.GONE);
            mEmptyViewFromLink.setVisibility(View.GONE);
        } else {
            // Link-sourced screens get their own empty layout; all others get the general one,
            // whose text depends on mPresenter.optionable.
            if (sourceTypeFromLink()) {
                changeBackground(true);
                mEmptyView.setVisibility(View.GONE);
                mEmptyViewFromLink.setVisibility(View.VISIBLE);

            } else {
                changeBackground(true);
                mEmptyViewFromLink.setVisibility(View.GONE);
                showEmptyView(mPresenter.optionable);
            }
        }
    }

    private void showEmptyView(boolean optionable) {
        mEmptyView.setVisibility(View.VISIBLE);
        setTip(optionable);
        // The button reads as manual creation when optionable is true, and as scan-to-create
        // otherwise.
        mNewProductBtn.setText(getString(optionable ? R.string.retail_manual_create : R.string.retail_scan_to_create));
    }

    private void setTip(boolean optionable) {
        // tip2 is a format string into which tip3 or tip4 is placed, chosen by the same optionable
        // flag.
        mOperationTip.setText(String.format(Locale.getDefault(), getString(R.string.retail_spl_search_try_other_tip2),
                getString(optionable ? R.string.retail_spl_search_try_other_tip3 : R.string.retail_spl_search_try_other_tip4)));
    }

    private void toggleSearchHistoryView(boolean show) {
        int visiable = show ? View.VISIBLE : View.GONE;
        mSearchHistoryRV.setVisibility(visiable);
        mClearHistoryTV.setVisibility(visiable);
    }

    private void changeBackground(boolean blank) {
        int color = Color.parseColor(blank ? "#ffffff" : "#edecf2");
        mParentView.setBackgroundColor(color);
    }

    /**
     * 搜索相关Button点击事件
     **/
    public void onClickNewProduct(View view) {
        boolean optionable = mPresenter.optionable;
        // From a list, the screen opens the creation flow (manual edit if optionable, barcode scan
        // if not), flags the caller to close and finishes. Otherwise optionable only closes, while
        // scanning starts an activity for a result.
        if (sourceTypeFromList()) {
            if (optionable) {
                //跳转食品创建界面
                RetailRouter.openFoodTagEditNoScan(this, mTagVo);
            } else {
                //直接跳转条码扫描新建
                FoodUtil.startFoodScanActivityNew(this, mTagVo, false, 2, false, 0);
            }
            //通知父activity 及 自身进行关闭操作
            notifyClose();
            finish();
        } else {
            if (optionable) {
                notifyClose();
                finish();
            } else {
                // Its result is handled in onActivityResult if it comes back with request code
                // 100.
                FoodUtil.startFoodScanActivityForResultNew(this, productId, currentSpId, 0, false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored and the screen stays open.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            Parcelable result = data.getParcelableExtra("edit_product_value_data");
            Intent resultIntent = new Intent();
            // Only a RetailEditProductValueDataNew is forwarded; any other value still ends with
            // RESULT_OK and an intent without that extra.
            if (result instanceof RetailEditProductValueDataNew) {
                resultIntent.putExtra("edit_product_value_data", result);
            }
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }


    //选中商品时请求商品详情并返回结果
    private void onProductSelect(SpProductDetail spProduct) {
        // Hidden again on both the success and the error path.
        showProgress(R.string.commonutil_data_loading);
        // Sends productId, currentSpId, the chosen product's spId and 1, tagged TAG so that
        // onDestroy does not cancel it.
        WMNetwork.request(WMNetwork.getService(ApiService.class).doPostNew(productId, currentSpId, spProduct.spId, 1), new ResponseSubscriber() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                GetSpuByIdResponseNew response = (GetSpuByIdResponseNew) baseResponse;
                handleSpuResponse(response);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper errorResult) {
                super.handleError(errorResult);
                hideProgress();
                if (errorResult.response != null) {
                    // Code 2 opens the qualification dialog with the server message; any other
                    // code shows the message as a toast. Without a response body nothing is shown
                    // beyond the base handling.
                    if (((GetSpuByIdResponseNew) errorResult.response).code == 2) {
                        QualificationDialogs.showQualificationDialog(mActivity, ((GetSpuByIdResponseNew) errorResult.response).msg);
                    } else {
                        showToast(((GetSpuByIdResponseNew) errorResult.response).msg);
                    }
                }
            }

            private void handleSpuResponse(GetSpuByIdResponseNew response) {
                hideProgress();
                // A missing body or data only hides progress, so the user stays on the results.
                if (response == null || response.data == null) {
                    return;
                }

                final RetailEditProductValueDataNew productValueData = response.data;
                // When the caller passed a tag, the returned product's tag and a single-item tag
                // list are both set to it, so the result carries the caller's category.
                if (mTagVo != null && productValueData.getTagList() != null) {
                    ArrayList<TagValue> tagValues = new ArrayList<>();
                    tagValues.add(mTagVo);
                    if (productValueData.getTag() != null) {
                        productValueData.getTag().setValue(mTagVo);
                    }
                    productValueData.getTagList().setValue(tagValues);
                }
                Intent intent = new Intent();
                // The cast picks the Parcelable overload of putExtra.
                intent.putExtra("edit_product_value_data", (Parcelable) productValueData);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, TAG);
    }

    //跳转举报界面(列表进入)
    @OnClick(R.id.ll_report_when_list)
    public void onClickReportProductWhenList(View view) {
        // Same report route as onClickReportProduct, with a click event sent first.
        AnalyticsHelper.createBuilder("b_2r2umih6").sendClick();
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/report").start(this);
    }

    //跳转举报界面
    public void onClickReportProduct(View view) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/report").start(this);
    }

    public void onClickClearHistory(View view) {
        mPresenter.clearHistory();
        // After clearing, initSearchHistory finds no records and hides the history views.
        initSearchHistory();
    }

    //隐藏输入法
    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the product list, so a null list skips hiding the keyboard.
        if (inputMethodManager != null && mProductsRecyclerView != null) {
            inputMethodManager.hideSoftInputFromWindow(mProductsRecyclerView.getWindowToken(), 0);
        }
    }
}
