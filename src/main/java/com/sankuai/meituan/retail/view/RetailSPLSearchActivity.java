/*
 * Runs a keyword search over standard products and returns the chosen product's edit data to the
 * screen that started it. Typed text and explicit searches both pass through beforeSearch, which
 * stops empty and one-character keywords and clears old results, and then SearchPresenter2 does
 * the network work and answers through onLoadSearchData or onLoadError. The toggle helpers switch
 * between the history list, the result list and an empty view, so at most one of these groups
 * shows. Extras read in handleIntent (tag, source type, product id, sp id) shape the empty view,
 * the new-product button and the product request.
 */
package com.sankuai.meituan.retail.view;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.BaseSearchActivity;
import com.sankuai.meituan.retail.adapter.RetailStandardProductAdapter;
import com.sankuai.meituan.retail.adapter.SearchHistoryAdapter;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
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
import com.sankuai.meituan.retail.response.GetSpuByIdResponse;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements SearchCallback so the presenter can report results back. onCreate sets the
 * presenter's listener to this activity.
 */
public class RetailSPLSearchActivity extends BaseSearchActivity implements SearchPresenter2.SearchCallback {
    static {
        Paladin.record(3540050085808242712L);
    }

    public static final String TAG = RetailSPLSearchActivity.class.getSimpleName();

    /**
     * Built when the field is initialised, with this activity's network tag. onDestroy cancels
     * requests under the presenter's requestTag.
     */
    public final SearchPresenter2 mPresenter = new SearchPresenter2(this, getNetWorkTag());
    public FragmentActivity mActivity;
    public View mFooterView;
    /**
     * Stays true only while a history click writes into the search box, so the text-change
     * callback fired by that setText does not start a suggestion search as well.
     */
    public boolean mTextAutoSet;
    //来源页面: 1表示从列表进入
    public String mSourceType;

    public long spId;
    public long productId;
    /**
     * Read from the "sp_id" extra and defaults to 0. It is sent with productId in the product
     * request and to the scan screen.
     */
    public long currentSpId;
    /**
     * Comes from the "food_tag" extra. When it is set, it overrides the tag in the returned
     * product data.
     */
    public TagValue mTagVo;

    @BindView(R.id.mPullToRefreshView)
    public PullToRefreshView mPullToRefreshView;
    @BindView(R.id.mProductsRecyclerView)
    public RecyclerView mProductsRecyclerView;
    @BindView(R.id.mSearchHistoryRV)
    public RecyclerView mSearchHistoryRV;
    @BindView(R.id.mClearHistoryTV)
    public TextView mClearHistoryTV;
    @BindView(R.id.empty_view_parent)
    public ConstraintLayout mEmptyView;
    @BindView(R.id.mOperationTip)
    public TextView mOperationTip;
    @BindView(R.id.mNewProductBtn)
    public Button mNewProductBtn;
    @BindView(R.id.root_view)
    public ConstraintLayout mParentView;
    @BindView(R.id.empty_view_from_link)
    public ConstraintLayout mEmptyViewFromLink;
    @BindView(R.id.mReportTip)
    public TextView mReportTip;
    @BindView(R.id.mReportBtn)
    public Button mReportBtn;
    @BindView(R.id.ll_report_when_list)
    public View llReportWhenList;

    public final RetailStandardProductAdapter mRetailSGAdapter = new RetailStandardProductAdapter();
    public final SearchHistoryAdapter mSearchHistoryAdapter = new SearchHistoryAdapter();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_splsearch));
        mActivity = this;
        // Must run after setContentView so the bound views can be found in the inflated layout.
        ButterKnife.bind(this);
        initPullToLoadMore();
        //搜索presenter
        mPresenter.listener = this;
        mPresenter.loadFieldRule();

        ListDividerDecoration dividerDecoration = new ListDividerDecoration(this);
        dividerDecoration
                .setColor(getResources().getColor(R.color.retail_product_base_color_E5E5E5));
        mProductsRecyclerView.addItemDecoration(dividerDecoration);
        mProductsRecyclerView.setAdapter(mRetailSGAdapter);
        // Returns false, so scrolling and item clicks still reach the list. The listener only
        // closes the keyboard.
        mProductsRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideSoftInput();
                return false;
            }
        });
        mRetailSGAdapter.mListener = new RetailStandardProductAdapter.OnProductClickListener() {
            @Override
            public void onProductClick(@NonNull SpProductDetail data) {
                onProductSelect(data);
            }

        };

        mSearchHistoryRV.setAdapter(mSearchHistoryAdapter);
        mSearchHistoryAdapter.listener = new SearchHistoryAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(String val) {
                // The flag wraps setText so that onSearchTextChanged returns early, and the search
                // then runs once through doSearch.
                mTextAutoSet = true;
                mSearchText.setText(val);
                // Puts the cursor at the end of the filled-in record.
                mSearchText.setSelection(val.length());
                mTextAutoSet = false;
                doSearch(val);
            }
        };
        // Shows stored history on open, before any search is made.
        initSearchHistory();

        // Runs after binding. The fields it fills are read later by the click and request code.
        handleIntent(getIntent());
    }


    @Override
    public void onInitActionBar(ActionBar actionBar) {
        super.onInitActionBar(actionBar);
        mSearchText.setHint(R.string.retail_spl_input_hint);
        mSearchText.requestFocus();
    }

    /**
     * Both pull directions start disabled. onLoadSearchData turns footer loading on only after a
     * full page comes back.
     */
    private void initPullToLoadMore() {
        mPullToRefreshView.setHeaderRefreshable(false);
        mPullToRefreshView.setFooterRefreshale(false);
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                mPresenter.loadMore();
            }
        });

        // The "no more" footer is inflated once and reused on every last page.
        mFooterView = getFootView();
    }


    private void initSearchHistory() {
        List<SearchRecordItem> histories = mPresenter.getHistory();
        // With no stored records, the history list and its clear button stay hidden.
        boolean shouldShow = histories.isEmpty() == false;
        if (shouldShow) {
            mSearchHistoryAdapter.setRecords(histories);
        }
        toggleSearchHistoryView(shouldShow);
    }


    private void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Without extras, the tag and source type stay null and both ids stay 0.
        if (null == bundle) {
            return;
        }

        mTagVo = (TagValue) bundle.get("food_tag");
        mSourceType = intent.getStringExtra("sourceType");
        productId = intent.getLongExtra("product_id", 0);
        currentSpId = intent.getLongExtra("sp_id", 0);

    }

    private boolean sourceTypeFromList() {
        // A source type of "1" means the list; "3" is checked by sourceTypeFromLink.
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

    private void notifyClose() {
        // Tells the caller through "key_close" that it should close too.
        setResult(Activity.RESULT_OK, new Intent().putExtra("key_close", true));
    }

    private void onProductSelect(final SpProductDetail sgProduct) {
        showProgress(R.string.commonutil_data_loading);
        // The request carries the incoming productId and currentSpId plus the picked product's
        // spId, and it is filed under TAG.
        WMNetwork.request(WMNetwork.getService(ApiService.class).doPost(productId, currentSpId, sgProduct.spId), new ResponseSubscriber<GetSpuByIdResponse>() {

            @Override
            public void onSuccess(GetSpuByIdResponse response) {
                hideProgress();

                // A null body hides the progress but keeps the screen open, with no message.
                if (response == null || response.data == null) {
                    return;
                }

                RetailEditProductValueData data = response.data;
                // Only when a tag list exists is it replaced by a one-item list holding mTagVo,
                // and the single tag is set as well if present.
                if (mTagVo != null && data.getTagList() != null) {
                    ArrayList<TagValue> tagValueList = new ArrayList<>();
                    tagValueList.add(mTagVo);
                    if (data.getTag() != null) {
                        data.getTag().setValue(mTagVo);
                    }
                    data.getTagList().setValue(tagValueList);
                }

                Intent intent = new Intent();
                // The cast needs RetailEditProductValueData to be Parcelable, or it throws
                // ClassCastException.
                intent.putExtra("edit_product_value_data", (Parcelable) data);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<GetSpuByIdResponse> responseWrapper) {
                super.handleError(responseWrapper);
                hideProgress();

                if (responseWrapper.response != null) {
                    GetSpuByIdResponse response = responseWrapper.response;
                    // Code 2 opens the qualification dialog with the server message, and any other
                    // code shows that message as a toast. With no response body, only the
                    // superclass handling runs.
                    if (response.code == 2) {
                        QualificationDialogs.showQualificationDialog(mActivity, response.msg);
                    } else {
                        showToast(response.msg);
                    }
                }
            }

        }, TAG);
    }

    /**
     * Decides whether a keyword may be searched. Empty text shows the default view when typed, or
     * a toast when submitted, and one character always falls back to the default view. For example
     * "a" returns false, while "ab" clears the old products, scrolls to the top and returns true.
     */
    private boolean beforeSearch(boolean fromTextChange, String keyword) {
        if (android.text.TextUtils.isEmpty(keyword)) {
            if (fromTextChange) {
                showDefaultView();
            } else {
                showToast(R.string.retail_spl_search_need_keywords);
            }
            return false;
        }
        // 单个字符不触发搜索
        if (keyword.length() == 1) {
            showDefaultView();
            return false;
        }
        mRetailSGAdapter.clear();
        mProductsRecyclerView.scrollToPosition(0);
        return true;
    }

    @Override
    public void doSearch() {
        // The click is logged with the raw text before it is checked, so empty submissions are
        // logged too.
        AnalyticsHelper.createBuilder("b_qjflbiox")
                .addParam("keyword", mSearchText.getText().toString())
                .sendClick();
        doSearch(mSearchText.getText().toString());
    }

    private void doSearch(String keyword) {

        if (beforeSearch(false, keyword)) {
            // The keyword is saved to history before the request, so it is recorded even if the
            // search then fails.
            mRetailSGAdapter.mKeyword = keyword;
            mPresenter.saveHistory(keyword);
            mPresenter.search(keyword);
        }
    }


    private void afterSearch() {
        if (mPullToRefreshView.isFooterRefreshing()) {
            mPullToRefreshView.resetFooter();
        }
    }

    @Override
    public void onSearchTextChanged(String value) {
        // Typed text only asks for suggestions. Full searches with history saving come from
        // doSearch.
        if (mTextAutoSet || beforeSearch(true, value) == false) {
            return;
        }

        mRetailSGAdapter.mKeyword = value;
        mPresenter.searchSuggestions(value);
    }

    private void showEmptyView(boolean operationable) {
        mEmptyView.setVisibility(View.VISIBLE);
        setTip(operationable);
        // The button reads "manual create" when the presenter reports optionable, and "scan to
        // create" otherwise.
        mNewProductBtn.setText(getString(operationable ? R.string.retail_manual_create : R.string.retail_scan_to_create));
    }

    private void setTip(boolean operationable) {
        // Fills the tip2 template with tip3 or tip4, chosen by the same flag.
        mOperationTip.setText(String.format(Locale.getDefault(), getString(R.string.retail_spl_search_try_other_tip2), getString(operationable ? R.string.retail_spl_search_try_other_tip3 : R.string.retail_spl_search_try_other_tip4)));
    }

    /**
     * Entered from the list, it opens tag editing or scanning, then closes and tells the caller to
     * close. From elsewhere, an optionable state just closes with that notice, and otherwise the
     * scan screen opens for a result that comes back in onActivityResult.
     */
    public void onClickNewProduct(View view) {
        boolean operationable = mPresenter.optionable;

        if (sourceTypeFromList()) {
            if (operationable) {
                RetailRouter.openFoodTagEditNoScan(this, mTagVo);
            } else {
                FoodUtil.startFoodScanActivity(this, mTagVo);
            }
            notifyClose();
            finish();
        } else {
            if (operationable) {
                notifyClose();
                finish();
            } else {
                FoodUtil.startFoodScanActivityForResult(this, productId, currentSpId, 0);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The before and after calls bracket the handler, and the early return calls
        // afterActivityResult itself so the pair stays matched.
        PrivacyAspect.beforeActivityResult();
        // A cancelled or failed result is ignored and the search screen stays open.
        if (resultCode != RESULT_OK) {
            PrivacyAspect.afterActivityResult();
            return;
        }

        switch (requestCode) {
            // Passes on the edit data only if it has the expected type. Either way it finishes
            // with RESULT_OK, and without the extra when the type does not match.
            case 100:
                Parcelable parcelable = data.getParcelableExtra("edit_product_value_data");

                Intent intent = new Intent();
                if (parcelable instanceof RetailEditProductValueData) {
                    intent.putExtra("edit_product_value_data", parcelable);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
        PrivacyAspect.afterActivityResult();
    }

    @OnClick(R.id.ll_report_when_list)
    public void onClickReportProductWhenList(View view) {
        // 元素点击
        AnalyticsHelper.createBuilder("b_2r2umih6").sendClick();
        // Opens the report module through the router after logging the click.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/report").start(this);
    }


    public void onClickReportProduct(View view) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/report").start(this);
    }

    public void onClickClearHistory(View view) {
        mPresenter.clearHistory();
        // Reloads history after clearing, so the list and its clear button match what is stored
        // now.
        initSearchHistory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            // Cancels the presenter's pending requests so no callbacks reach a destroyed activity.
            WMNetwork.cancel(mPresenter.requestTag);
        }

    }

    @Override
    public void onLoadSearchData(@Nullable List<SpProductDetail> spProductDetails, boolean hasMore) {
        boolean showEmptyView = spProductDetails == null || spProductDetails.isEmpty();
        if (hasMore) {
            mPullToRefreshView.setFooterRefreshale(false);
            if (showEmptyView) {
                hideDataShowEmpty();
            } else {
                mRetailSGAdapter.setProducts(spProductDetails);
                showDataViewHideEmpty();
            }
        } else {

            if (showEmptyView) {
                mPullToRefreshView.setFooterRefreshale(false);
                // Nothing listed from earlier pages means the search really found nothing, so the
                // keyboard is closed to reveal the empty view.
                if (mRetailSGAdapter.isEmpty()) {
                    hideDataShowEmpty();
                    hideSoftInput();
                } else {
                    showDataViewHideEmpty();
                    // The count is read before the footer is attached, so the scroll goes just
                    // past the existing items.
                    int itemCount = mRetailSGAdapter.getItemCount();
                    mRetailSGAdapter.setFooterView(mFooterView);
                    mProductsRecyclerView.smoothScrollToPosition(itemCount);
                }
            } else {
                int searchPageSize = 20;
                boolean lastPage = spProductDetails.size() < searchPageSize;
                mPullToRefreshView.setFooterRefreshale(!lastPage);
                mRetailSGAdapter.appendProducts(spProductDetails);
                showDataViewHideEmpty();
                if (lastPage) {
                    mRetailSGAdapter.setFooterView(mFooterView);
                }

            }
            // Stops the footer's loading state only on the append path.
            afterSearch();
        }

    }


    @Override
    public void onLoadError() {
        // On error only the footer's loading state is reset, and the current list and views are
        // left as they are.
        afterSearch();
    }


    private View getFootView() {
        // Passing the list as parent with attach false gives the footer proper layout params
        // without adding it to the list.
        return getLayoutInflater().inflate(Paladin.trace(R.layout.retail_footer_no_more), mProductsRecyclerView, false);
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
     * History shows again only if records exist, so the screen may end up blank.
     */
    public void showDefaultView() {
        toggleEmptyView(false);
        toggleDataView(false);
        initSearchHistory();
    }

    private void toggleDataView(boolean show) {
        int vis = show ? View.VISIBLE : View.GONE;
        mPullToRefreshView.setVisibility(vis);
    }


    private void toggleEmptyView(boolean show) {
        // Hiding the empty view also restores the grey background.
        if (show == false) {
            changeBackground(false);
            mEmptyView.setVisibility(View.GONE);
            mEmptyViewFromLink.setVisibility(View.GONE);
            return;
        }

        // Link entries show their own empty view. Other entries show the standard one, with its
        // tip and button text set by the presenter's optionable flag.
        if (sourceTypeFromLink()) {
            changeBackground(true);
            mEmptyView.setVisibility(View.GONE);
            mEmptyViewFromLink.setVisibility(View.VISIBLE);
        } else {
            changeBackground(true);
            mEmptyViewFromLink.setVisibility(View.GONE);

            boolean operationable = mPresenter.optionable;
            showEmptyView(operationable);
        }
    }

    private void toggleSearchHistoryView(boolean show) {
        int vis = show ? View.VISIBLE : View.GONE;
        mSearchHistoryRV.setVisibility(vis);
        mClearHistoryTV.setVisibility(vis);
    }


    private void changeBackground(boolean isFromManual) {
        String color = "#edecf2";
        // White is used only while an empty view is shown, and grey otherwise.
        if (isFromManual) {
            color = "#ffffff";
        }
        mParentView.setBackgroundColor(Color.parseColor(color));
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips quietly if the service or the list view is unavailable, since the list's window
        // token is what closes the keyboard.
        if (imm == null || mProductsRecyclerView == null) {
            return;
        }
        imm.hideSoftInputFromWindow(mProductsRecyclerView.getWindowToken(), 0); //强制隐藏键盘
    }

}
