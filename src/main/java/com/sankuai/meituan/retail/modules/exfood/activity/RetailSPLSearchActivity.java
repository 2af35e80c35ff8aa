/*
 * Lets the user search a standard product library by keyword, pick one entry, and return that
 * entry to the calling screen as product edit data. Typing two or more characters asks
 * SplSearchPresenter for suggestions. Submitting, or tapping a history keyword, runs a paged
 * search and saves the keyword; the presenter then reports back through onLoadSearchData or
 * onLoadError. The screen switches among three states: search history, the result list, and an
 * empty view whose buttons depend on the launch source type and on the presenter's result state.
 * Selecting a result posts the product id, the current sp id and the chosen sp id to
 * GetSpuBySpIdService, then finishes with RESULT_OK carrying the response data. Every method first
 * asks PatchProxy whether a replacement is registered on changeQuickRedirect; if one is, it
 * dispatches there and skips its own body.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.EventTracker;
import com.sankuai.meituan.retail.common.util.StringUtil;
import com.sankuai.meituan.retail.modules.exfood.activity.productinfo.contract.GetSpuBySpIdService;
import com.sankuai.meituan.retail.modules.exfood.adapter.RetailStandardProductAdapter;
import com.sankuai.meituan.retail.modules.exfood.adapter.SearchHistoryAdapter;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuByIdResponse;
import com.sankuai.meituan.retail.modules.exfood.data.RetailEditProductValueData;
import com.sankuai.meituan.retail.modules.exfood.data.SpProductDetail;
import com.sankuai.meituan.retail.modules.exfood.presenter.SplSearchPresenter;
import com.sankuai.meituan.retail.modules.food.search.SearchRecordItem;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.ProductNavigator;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.AbstractBaseSearchActivity;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.Router;

import java.util.List;
import java.util.Locale;

public class RetailSPLSearchActivity extends AbstractBaseSearchActivity implements SplSearchPresenter.SplSearchView {
    /**
     * Set once in the static initializer and passed to WMNetwork.request as the tag of the product
     * lookup request.
     */
    private static String TAG;
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.ll_preorder_fragment)
    public View llReportWhenList;
    @BindView(R.id.pre_order_choose_hint)
    public TextView mClearHistoryTV;
    @BindView(R.id.txt_setting_print_printer_name)
    public ConstraintLayout mEmptyView;
    @BindView(R.id.web_print_preview)
    public ConstraintLayout mEmptyViewFromLink;
    @BindView(R.id.ll_gprs_container)
    public Button mNewProductBtn;
    @BindView(R.id.gprs_divider)
    public TextView mOperationTip;
    @BindView(R.id.ll_pre_order_choose_hint)
    public ConstraintLayout mParentView;
    @BindView(R.id.pre_order_set_time)
    public RecyclerView mProductsRecyclerView;
    @BindView(R.id.ll_pre_order_time_setting)
    public PullToRefreshView mPullToRefreshView;
    @BindView(R.id.ll_print_type)
    public Button mReportBtn;
    @BindView(R.id.tv_print_type)
    public TextView mReportTip;
    @BindView(R.id.pre_order_set_date)
    public RecyclerView mSearchHistoryRV;
    /**
     * Read from the "sp_id" extra, defaulting to 0. It is sent with every selection lookup and
     * every scan-for-result launch, next to the chosen entry's own sp id.
     */
    private long currentSpId;
    /**
     * Inflated once in initPullToLoadMore and reused each time a search reaches its last page, so
     * the same view instance is handed to the adapter again.
     */
    private View mFooterView;
    private SplSearchPresenter mPresenter;
    private RetailStandardProductAdapter mRetailSGAdapter;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    private String mSourceType;
    private TagValue mTagVo;
    /**
     * Set to true only while a history keyword is written into the search box, so
     * onSearchTextChanged ignores that programmatic change.
     */
    private boolean mTextAutoSet;
    /**
     * Read from the "product_id" extra, defaulting to 0. It goes to the spu lookup and to the scan
     * screen.
     */
    private long productId;
    private long spId;

    static {
        // When a patch is registered, the dispatch replaces the TAG assignment, so TAG is only set
        // on the else branch.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2a4e37342e9199bbbff907ef59694f99", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2a4e37342e9199bbbff907ef59694f99", new Class[0], Void.TYPE);
        } else {
            TAG = RetailSPLSearchActivity.class.getSimpleName();
        }
    }

    public RetailSPLSearchActivity() {
        // The presenter and both adapters are created here, before any view exists. The presenter
        // receives getNetWorkTag() and is only attached to this view later, in onCreate.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d2d6041a263328bf424b7c595c49003", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d2d6041a263328bf424b7c595c49003", new Class[0], Void.TYPE);
            return;
        }
        this.mPresenter = new SplSearchPresenter(this, getNetWorkTag());
        this.mRetailSGAdapter = new RetailStandardProductAdapter();
        this.mSearchHistoryAdapter = new SearchHistoryAdapter();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b5a134ff9cab15c4e9a14d7839ffbb1a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b5a134ff9cab15c4e9a14d7839ffbb1a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // setContentView must run before ButterKnife.bind, and the bind must come before
        // initPullToLoadMore and the adapter setup, because those steps use the bound views.
        // getFootView in particular inflates against mProductsRecyclerView.
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.retail.R.layout.retail_activity_splsearch);
        ButterKnife.bind(this);
        initPullToLoadMore();
        // The view is attached before init, so anything init reports back can reach this activity.
        // onDestroy undoes the attachment.
        this.mPresenter.attachView(this);
        this.mPresenter.init();
        this.mProductsRecyclerView.setAdapter(this.mRetailSGAdapter);
        this.mProductsRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // Stays false unless a patch supplies the value, so the touch is never consumed
                // and the list still scrolls after the keyboard is hidden.
                boolean handled = false;
                if (PatchProxy.isSupport(new Object[]{view, event}, this, changeQuickRedirect, false, "cd77ba7df5ed050318978f4f4b321800", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    handled = ((Boolean) PatchProxy.accessDispatch(new Object[]{view, event}, this, changeQuickRedirect, false, "cd77ba7df5ed050318978f4f4b321800", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                } else {
                    RetailSPLSearchActivity.this.hideSoftInput();
                }
                return handled;
            }
        });
        this.mRetailSGAdapter.setListener(new RetailStandardProductAdapter.OnProductClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onProductClick(@NonNull SpProductDetail spProductDetail) {
                if (PatchProxy.isSupport(new Object[]{spProductDetail}, this, changeQuickRedirect, false, "6a4ef70ec3be94972139bce6b09bfd25", 4611686018427387904L, new Class[]{SpProductDetail.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{spProductDetail}, this, changeQuickRedirect, false, "6a4ef70ec3be94972139bce6b09bfd25", new Class[]{SpProductDetail.class}, Void.TYPE);
                    return;
                }
                RetailSPLSearchActivity.this.onProductSelect(spProductDetail);
            }
        });
        this.mSearchHistoryRV.setAdapter(this.mSearchHistoryAdapter);
        this.mSearchHistoryAdapter.setListener(new SearchHistoryAdapter.SearchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onKeywordSelected(String keyword) {
                if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, "19a8858a1a4afbe27779e307709ac91d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, false, "19a8858a1a4afbe27779e307709ac91d", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // The flag brackets setText so the resulting text change does not start a suggest
                // query ahead of the full search. setSelection then places the cursor after the
                // last character.
                RetailSPLSearchActivity.this.mTextAutoSet = true;
                RetailSPLSearchActivity.this.mSearchText.setText(keyword);
                RetailSPLSearchActivity.this.mSearchText.setSelection(keyword.length());
                RetailSPLSearchActivity.this.mTextAutoSet = false;
                // Goes through beforeSearch(false, ...). A history entry of one character
                // therefore returns to the default view instead of searching.
                RetailSPLSearchActivity.this.doSearch(keyword);
            }
        });
        // Runs before handleIntent, so the intent fields are still unset here. The history setup
        // does not read them.
        initSearchHistory();
        handleIntent(getIntent());
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        if (PatchProxy.isSupport(new Object[]{actionBar}, this, changeQuickRedirect, false, "ec90d4c33afe71c26c5021e7c1907031", 4611686018427387904L, new Class[]{ActionBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionBar}, this, changeQuickRedirect, false, "ec90d4c33afe71c26c5021e7c1907031", new Class[]{ActionBar.class}, Void.TYPE);
            return;
        }
        super.onInitActionBar(actionBar);
        // mSearchText comes from the base search activity. Focus is requested as soon as the
        // action bar is built.
        this.mSearchText.setHint(com.sankuai.meituan.retail.R.string.retail_spl_input_hint);
        this.mSearchText.requestFocus();
    }

    private void initPullToLoadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "becbe7b823042a9304c0f3ba237e403c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "becbe7b823042a9304c0f3ba237e403c", new Class[0], Void.TYPE);
            return;
        }
        // Both pull directions start disabled. onLoadSearchData enables footer loading only after
        // a non-suggest page of 20 or more items arrives.
        this.mPullToRefreshView.setHeaderRefreshable(false);
        this.mPullToRefreshView.setFooterRefreshale(false);
        this.mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
                if (PatchProxy.isSupport(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "cac07dc4f90e70514eed9a297ec6403b", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "cac07dc4f90e70514eed9a297ec6403b", new Class[]{PullToRefreshView.class}, Void.TYPE);
                    return;
                }
                // Pulling the footer asks the presenter for the next page. The outcome comes back
                // through onLoadSearchData or onLoadError, and both of those end the footer
                // spinner via afterSearch.
                RetailSPLSearchActivity.this.mPresenter.loadMore();
            }
        });
        this.mFooterView = getFootView();
    }

    private void initSearchHistory() {
        boolean showHistory = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "affdac4b62afe2972bde311922cd7946", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "affdac4b62afe2972bde311922cd7946", new Class[0], Void.TYPE);
            return;
        }
        // The history list and its clear label are shown only when the presenter returns at least
        // one record. When the list is empty the adapter keeps its old items but stays hidden, as
        // happens right after onClickClearHistory.
        List<SearchRecordItem> historyList = this.mPresenter.getSearchHistory();
        boolean isEmpty = historyList.isEmpty();
        if (!isEmpty) {
            this.mSearchHistoryAdapter.setItems(historyList);
        }
        if (!isEmpty) {
            showHistory = true;
        }
        toggleSearchHistoryView(showHistory);
    }

    private void handleIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "26ee62a25f0637bc228531b3caba2e6d", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "26ee62a25f0637bc228531b3caba2e6d", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // If there are no extras, mTagVo and mSourceType stay null and productId and currentSpId
        // stay 0.
        Bundle arguments = intent.getExtras();
        if (arguments != null) {
            this.mTagVo = (TagValue) arguments.get("food_tag");
            this.mSourceType = intent.getStringExtra("sourceType");
            this.productId = intent.getLongExtra("product_id", 0);
            this.currentSpId = intent.getLongExtra("sp_id", 0);
        }
    }

    private boolean sourceTypeFromList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3a6ca0b3243bfba81d4078cedbf9534", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3a6ca0b3243bfba81d4078cedbf9534", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // A source type of "1" makes onClickNewProduct finish this screen after starting manual
        // creation or scanning.
        return "1".equals(this.mSourceType);
    }

    private boolean sourceTypeFromLink() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "661566b8ed7022ff350932e6fce58b96", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "661566b8ed7022ff350932e6fce58b96", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // A source type of "3" makes toggleEmptyView show mEmptyViewFromLink instead of the
        // regular empty view.
        return "3".equals(this.mSourceType);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "996d3c45b8bd82990af6070f8f63df68", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "996d3c45b8bd82990af6070f8f63df68", new Class[0], Void.TYPE);
            return;
        }
        // The page view is recorded before super.onResume on each resume, not only on first
        // display.
        EventTracker.pageView(this, "c_k3hii6un");
        super.onResume();
    }

    private void notifyClose() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9e29d57051aa2526bae5eae31f3a191", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9e29d57051aa2526bae5eae31f3a191", new Class[0], Void.TYPE);
        } else {
            // RESULT_OK with "key_close" set to true. Callers follow this with finish(), so the
            // result reaches the launching screen.
            setResult(-1, new Intent().putExtra("key_close", true));
        }
    }

    private void onProductSelect(SpProductDetail spProductDetail) {
        if (PatchProxy.isSupport(new Object[]{spProductDetail}, this, changeQuickRedirect, false, "34c36981207e68c146aef1bb61e7f3cc", 4611686018427387904L, new Class[]{SpProductDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spProductDetail}, this, changeQuickRedirect, false, "34c36981207e68c146aef1bb61e7f3cc", new Class[]{SpProductDetail.class}, Void.TYPE);
            return;
        }
        // The progress dialog is dismissed in both onSuccess and onErrorResponse. If the response
        // or its data is null, the dialog is hidden but the screen stays open.
        showProgress(com.sankuai.meituan.retail.R.string.commonutil_data_loading);
        // Sends the screen's product id and current sp id together with the sp id of the tapped
        // entry, so the response describes the chosen entry in the context of the product being
        // edited.
        WMNetwork.request(WMNetwork.getService(GetSpuBySpIdService.class).doPost(this.productId, this.currentSpId, spProductDetail.spId), new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "e1d398f4c98f95711b81b156d223b5e3", 4611686018427387904L, new Class[]{GetSpuByIdResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "e1d398f4c98f95711b81b156d223b5e3", new Class[]{GetSpuByIdResponse.class}, Void.TYPE);
                    return;
                }
                GetSpuByIdResponse response = (GetSpuByIdResponse) baseResponse;
                RetailSPLSearchActivity.this.hideProgress();
                if (response != null && response.data != null) {
                    RetailEditProductValueData data = response.data;
                    // The tag from the launching intent overwrites the response's tag value, but
                    // only when both are non-null. If no "food_tag" extra was given, the server
                    // tag is kept.
                    if (!(RetailSPLSearchActivity.this.mTagVo == null || data.getTag() == null)) {
                        data.getTag().setValue(RetailSPLSearchActivity.this.mTagVo);
                    }
                    Intent intent = new Intent();
                    // Returned under "edit_product_value_data" with RESULT_OK. onActivityResult
                    // uses the same key when it forwards data coming back from the scan screen.
                    intent.putExtra("edit_product_value_data", (Parcelable) data);
                    RetailSPLSearchActivity.this.setResult(-1, intent);
                    RetailSPLSearchActivity.this.finish();
                }
            }

            @Override
            public final void onErrorResponse(@NonNull ErrorResponse errorResponse) {
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "8139bc07a091eaf40094b2eb05583b55", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "8139bc07a091eaf40094b2eb05583b55", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }
                // The superclass handling runs first. After the progress dialog is hidden, a toast
                // shows the msg of the error body, which is cast to GetSpuByIdResponse, but only
                // if the error carries a response body.
                super.onErrorResponse(errorResponse);
                RetailSPLSearchActivity.this.hideProgress();
                if (errorResponse.response != null) {
                    RetailSPLSearchActivity.this.showToast(((GetSpuByIdResponse) errorResponse.response).msg);
                }
            }

            private void handleResponse(GetSpuByIdResponse getSpuByIdResponse) {
                if (PatchProxy.isSupport(new Object[]{getSpuByIdResponse}, this, changeQuickRedirect, false, "e1d398f4c98f95711b81b156d223b5e3", 4611686018427387904L, new Class[]{GetSpuByIdResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{getSpuByIdResponse}, this, changeQuickRedirect, false, "e1d398f4c98f95711b81b156d223b5e3", new Class[]{GetSpuByIdResponse.class}, Void.TYPE);
                    return;
                }
                RetailSPLSearchActivity.this.hideProgress();
                if (getSpuByIdResponse != null && getSpuByIdResponse.data != null) {
                    RetailEditProductValueData responseData = getSpuByIdResponse.data;
                    if (!(RetailSPLSearchActivity.this.mTagVo == null || responseData.getTag() == null)) {
                        responseData.getTag().setValue(RetailSPLSearchActivity.this.mTagVo);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("edit_product_value_data", (Parcelable) responseData);
                    RetailSPLSearchActivity.this.setResult(-1, intent);
                    RetailSPLSearchActivity.this.finish();
                }
            }
        }, TAG);
    }

    /**
     * Gates every query and returns true only for keywords of two or more characters, after
     * clearing the adapter and scrolling back to the top. For an empty keyword it shows the
     * default view if it came from typing and a toast if it came from submit. For example, "a"
     * returns false and shows the default view, while "ab" clears the list and returns true.
     */
    private boolean beforeSearch(boolean bTextChanged, String keyword) {
        if (PatchProxy.isSupport(new Object[]{new Byte(bTextChanged ? (byte) 1 : 0), keyword}, this, changeQuickRedirect, false, "1af43cbafda8863c91b56aa1ce046e6e", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(bTextChanged ? (byte) 1 : 0), keyword}, this, changeQuickRedirect, false, "1af43cbafda8863c91b56aa1ce046e6e", new Class[]{Boolean.TYPE, String.class}, Boolean.TYPE)).booleanValue();
        } else if (StringUtil.isEmpty(keyword)) {
            if (bTextChanged) {
                showDefaultView();
            } else {
                showToast(com.sankuai.meituan.retail.R.string.retail_spl_search_need_keywords);
            }
            return false;
        } else if (keyword.length() == 1) {
            showDefaultView();
            return false;
        } else {
            this.mRetailSGAdapter.clear();
            this.mProductsRecyclerView.scrollToPosition(0);
            return true;
        }
    }

    @Override
    public void doSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed33ea70618ec2d0ae07346cef091273", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed33ea70618ec2d0ae07346cef091273", new Class[0], Void.TYPE);
            return;
        }
        // The click event carries the raw text from the box. Validation happens afterwards, in
        // doSearch(String).
        EventTracker.click("b_qjflbiox").put("keyword", this.mSearchText.getText().toString()).send();
        doSearch(this.mSearchText.getText().toString());
    }

    private void doSearch(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, "8a7b8e72f932c8db2d1f1c3ee28d42e5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, false, "8a7b8e72f932c8db2d1f1c3ee28d42e5", new Class[]{String.class}, Void.TYPE);
        } else if (beforeSearch(false, keyword)) {
            // The keyword is set on the adapter before the query runs, so incoming rows are bound
            // with the current keyword. History is saved only for keywords that passed
            // beforeSearch.
            this.mRetailSGAdapter.setKeyword(keyword);
            this.mPresenter.search(keyword);
            this.mPresenter.saveHistory(keyword);
        }
    }

    private void afterSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbe258aeee44b441fa4e5e2a95b9004f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbe258aeee44b441fa4e5e2a95b9004f", new Class[0], Void.TYPE);
        } else if (this.mPullToRefreshView.isFooterRefreshing()) {
            this.mPullToRefreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onSearchTextChanged(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, "b05226f09dad789e38884f32ae5a41b4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, false, "b05226f09dad789e38884f32ae5a41b4", new Class[]{String.class}, Void.TYPE);
        } else if (!this.mTextAutoSet && beforeSearch(true, keyword)) {
            this.mRetailSGAdapter.setKeyword(keyword);
            this.mPresenter.suggest(keyword);
        }
    }

    private void showEmptyView(boolean isResultEmpty) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isResultEmpty ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "d3d49d96df754d5a28140f2a1c6b77ba", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isResultEmpty ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "d3d49d96df754d5a28140f2a1c6b77ba", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The flag comes from the presenter's isResultEmpty, not from the last list received. When
        // it is true, the report tip and button become INVISIBLE, keeping their space, and the
        // new-product button offers manual creation; when it is false, it offers scan-to-create.
        this.mEmptyView.setVisibility(View.VISIBLE);
        setTip(isResultEmpty);
        this.mReportTip.setVisibility(!isResultEmpty ? View.VISIBLE : View.INVISIBLE);
        this.mReportBtn.setVisibility(!isResultEmpty ? View.VISIBLE : View.INVISIBLE);
        this.mNewProductBtn.setText(getString(isResultEmpty ? com.sankuai.meituan.retail.R.string.retail_manual_create : com.sankuai.meituan.retail.R.string.retail_scan_to_create));
    }

    private void setTip(boolean isResultEmpty) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isResultEmpty ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "a6b6ab332a7173e8452782a08e03c963", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isResultEmpty ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "a6b6ab332a7173e8452782a08e03c963", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Formats the tip2 template with either tip3, when the result is empty, or tip4
        // substituted into it.
        this.mOperationTip.setText(String.format(Locale.getDefault(), getString(com.sankuai.meituan.retail.R.string.retail_spl_search_try_other_tip2), getString(isResultEmpty ? com.sankuai.meituan.retail.R.string.retail_spl_search_try_other_tip3 : com.sankuai.meituan.retail.R.string.retail_spl_search_try_other_tip4)));
    }

    public void onClickNewProduct(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0915ca4e564d36cbcc6a5aa350e63262", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0915ca4e564d36cbcc6a5aa350e63262", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The branch depends on the launch source. From the list source, an empty result opens
        // manual creation and a non-empty one opens scanning, and both close this screen with
        // "key_close". From any other source, an empty result just closes the screen, while a
        // non-empty one starts scanning for a result that onActivityResult handles.
        boolean isEmpty = this.mPresenter.isResultEmpty();
        if (sourceTypeFromList()) {
            if (isEmpty) {
                ProductNavigator.startManualCreate(this, this.mTagVo);
            } else {
                FoodUtil.startFoodScanActivity(this, this.mTagVo);
            }
            notifyClose();
            finish();
        } else if (isEmpty) {
            notifyClose();
            finish();
        } else {
            FoodUtil.startFoodScanActivityForResult(this, this.productId, this.currentSpId, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "11a390b49c2fb6d38a77e8509a4b9497", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "11a390b49c2fb6d38a77e8509a4b9497", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (resultCode == -1 && requestCode == 100) {
            Parcelable productData = data.getParcelableExtra("edit_product_value_data");
            Intent intent = new Intent();
            // The extra is forwarded only if it is a RetailEditProductValueData. Otherwise
            // RESULT_OK is still returned, with an empty intent, and the screen finishes.
            if (productData != null && (productData instanceof RetailEditProductValueData)) {
                intent.putExtra("edit_product_value_data", productData);
            }
            setResult(-1, intent);
            finish();
        }
    }

    @OnClick({2131690422})
    public void onClickReportProductWhenList(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a7aac04cf91957d7db0fbf760c7228f8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a7aac04cf91957d7db0fbf760c7228f8", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Sends a tracking click before routing. onClickReportProduct opens the same route without
        // tracking.
        EventTracker.click("b_2r2umih6").send();
        Router.getInstance().build("/retail/modules/report").navigate(this);
    }

    public void onClickReportProduct(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5b2c5c3e78cc5cfe2d2fa8ae4d4c3aa1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5b2c5c3e78cc5cfe2d2fa8ae4d4c3aa1", new Class[]{View.class}, Void.TYPE);
        } else {
            Router.getInstance().build("/retail/modules/report").navigate(this);
        }
    }

    public void onClickClearHistory(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6e16d69e9003908d1473d298475cb9e3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6e16d69e9003908d1473d298475cb9e3", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // After the store is cleared, initSearchHistory finds no records and hides the history
        // list and the clear label.
        this.mPresenter.clearHistory();
        initSearchHistory();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9ee6ee5e8997c36ea442c5eef67a369", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9ee6ee5e8997c36ea442c5eef67a369", new Class[0], Void.TYPE);
            return;
        }
        // The presenter is detached after super.onDestroy. The null check only matters if
        // construction was redirected by a patch and mPresenter was never assigned.
        super.onDestroy();
        if (this.mPresenter != null) {
            this.mPresenter.detachView();
        }
    }

    @Override
    public void onLoadSearchData(@Nullable List<SpProductDetail> result, boolean isSuggest) {
        // A null list and an empty list are both treated as an empty result.
        boolean isResultEmpty = false;
        boolean noProducts = false;
        if (PatchProxy.isSupport(new Object[]{result, new Byte(isSuggest ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "11446bb0743d5a49da72f8b2b704f889", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result, new Byte(isSuggest ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "11446bb0743d5a49da72f8b2b704f889", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (result == null || result.isEmpty()) {
            isResultEmpty = true;
        }
        // Suggestions replace the whole list and always disable footer loading, so only full
        // searches page. This path does not call afterSearch.
        if (isSuggest) {
            this.mPullToRefreshView.setFooterRefreshale(false);
            if (isResultEmpty) {
                hideDataShowEmpty();
            } else {
                this.mRetailSGAdapter.setProducts(result);
                showDataViewHideEmpty();
            }
        } else {
            if (isResultEmpty) {
                this.mPullToRefreshView.setFooterRefreshale(false);
                RetailStandardProductAdapter retailStandardProductAdapter = this.mRetailSGAdapter;
                // Inline form of the adapter's product-count check, which has its own patch
                // redirect. noProducts is true when the adapter holds zero products.
                if (PatchProxy.isSupport(new Object[0], retailStandardProductAdapter, RetailStandardProductAdapter.patchRedirect, false, "a2ab9b76f39d45f0639a315bdb1d8b43", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    noProducts = ((Boolean) PatchProxy.accessDispatch(new Object[0], retailStandardProductAdapter, RetailStandardProductAdapter.patchRedirect, false, "a2ab9b76f39d45f0639a315bdb1d8b43", new Class[0], Boolean.TYPE)).booleanValue();
                } else if (retailStandardProductAdapter.getProductCount() == 0) {
                    noProducts = true;
                }
                // An empty page with no earlier products shows the empty view and closes the
                // keyboard. An empty page that follows earlier pages keeps the list, appends the
                // no-more view and scrolls to it.
                if (noProducts) {
                    hideDataShowEmpty();
                    hideSoftInput();
                } else {
                    showDataViewHideEmpty();
                    // The item count is taken before the view is set. The scroll target is
                    // therefore the position the view occupies, for example 12 when 12 items were
                    // already present.
                    int footIndex = this.mRetailSGAdapter.getItemCount();
                    this.mRetailSGAdapter.setHeaderView(this.mFooterView);
                    this.mProductsRecyclerView.smoothScrollToPosition(footIndex);
                }
            } else {
                // A page with fewer than 20 items is treated as the last one. For example, 20
                // items keep footer loading enabled, while 7 items disable it and append the
                // no-more view.
                boolean bLoadComplete = result.size() < 20;
                this.mPullToRefreshView.setFooterRefreshale(!bLoadComplete);
                this.mRetailSGAdapter.appendProducts(result);
                showDataViewHideEmpty();
                if (bLoadComplete) {
                    this.mRetailSGAdapter.setHeaderView(this.mFooterView);
                }
            }
            afterSearch();
        }
    }

    @Override
    public void onLoadError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac13d6161efaa4c52b16e72cd0ffcb96", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac13d6161efaa4c52b16e72cd0ffcb96", new Class[0], Void.TYPE);
        } else {
            // On failure the shown views and list are left unchanged, and only the load-more
            // spinner is stopped.
            afterSearch();
        }
    }

    private View getFootView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32ff39b9f74bcb2e94f86da3f4fbc03c", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32ff39b9f74bcb2e94f86da3f4fbc03c", new Class[0], View.class);
        }
        // Passing the list as parent supplies layout params. attachToRoot is false because the
        // adapter places the view itself.
        return getLayoutInflater().inflate(com.sankuai.meituan.retail.R.layout.retail_footer_no_more, this.mProductsRecyclerView, false);
    }

    private void hideDataShowEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "570d11ad15123fe5892ba51ba62901b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "570d11ad15123fe5892ba51ba62901b2", new Class[0], Void.TYPE);
            return;
        }
        // Empty-result state: the list area and history are hidden. toggleEmptyView then picks
        // which empty layout to show.
        toggleDataView(false);
        toggleSearchHistoryView(false);
        toggleEmptyView(true);
    }

    private void showDataViewHideEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3de8b9050df70c010d6af54907d77525", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3de8b9050df70c010d6af54907d77525", new Class[0], Void.TYPE);
            return;
        }
        // Results state: the empty layouts and history are hidden before the list area is shown.
        toggleEmptyView(false);
        toggleSearchHistoryView(false);
        toggleDataView(true);
    }

    public void showDefaultView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4f7c26a688d8edc0ad03eef80318b46", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4f7c26a688d8edc0ad03eef80318b46", new Class[0], Void.TYPE);
            return;
        }
        // Idle state: both result areas are hidden, and history reappears only if records exist.
        toggleEmptyView(false);
        toggleDataView(false);
        initSearchHistory();
    }

    private void toggleDataView(boolean toggleOn) {
        int visibility;
        if (PatchProxy.isSupport(new Object[]{new Byte(toggleOn ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "05c20de817d56c1bc419ac737c01f6d6", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(toggleOn ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "05c20de817d56c1bc419ac737c01f6d6", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        PullToRefreshView pullToRefreshView = this.mPullToRefreshView;
        if (toggleOn) {
            // View.VISIBLE is 0 and View.GONE is 8. The same value is applied to both the list
            // area and the report bar shown with it.
            visibility = 0;
        } else {
            visibility = 8;
        }
        pullToRefreshView.setVisibility(visibility);
        View view = this.llReportWhenList;
        view.setVisibility(visibility);
    }

    private void toggleEmptyView(boolean toggleOn) {
        if (PatchProxy.isSupport(new Object[]{new Byte(toggleOn ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "08c686e03b60518086edcb1c44c2368f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(toggleOn ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "08c686e03b60518086edcb1c44c2368f", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (!toggleOn) {
            changeBackground(false);
            this.mEmptyView.setVisibility(View.GONE);
            this.mEmptyViewFromLink.setVisibility(View.GONE);
        } else if (sourceTypeFromLink()) {
            changeBackground(true);
            this.mEmptyView.setVisibility(View.GONE);
            this.mEmptyViewFromLink.setVisibility(View.VISIBLE);
        } else {
            changeBackground(true);
            this.mEmptyViewFromLink.setVisibility(View.GONE);
            // The regular empty view is configured from the presenter's own result state each time
            // it is shown.
            showEmptyView(this.mPresenter.isResultEmpty());
        }
    }

    private void toggleSearchHistoryView(boolean toggleOn) {
        int visibility;
        if (PatchProxy.isSupport(new Object[]{new Byte(toggleOn ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "47775ea4f8d6c655dd8fe6087ece9b77", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(toggleOn ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "47775ea4f8d6c655dd8fe6087ece9b77", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The history list and its clear label are always shown or hidden together.
        this.mSearchHistoryRV.setVisibility(toggleOn ? View.VISIBLE : View.GONE);
        View view = this.mClearHistoryTV;
        if (toggleOn) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        view.setVisibility(visibility);
    }

    private void changeBackground(boolean whiteBackground) {
        if (PatchProxy.isSupport(new Object[]{new Byte(whiteBackground ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "995ccd98a8c011fd8502f62f06ca0422", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(whiteBackground ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "995ccd98a8c011fd8502f62f06ca0422", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // White is used only while an empty layout is visible. The other shade is restored when
        // the empty view is hidden.
        this.mParentView.setBackgroundColor(Color.parseColor(whiteBackground ? "#ffffff" : "#edecf2"));
    }

    private void hideSoftInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "901b2a5fc1613dee56b067e68f569f62", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "901b2a5fc1613dee56b067e68f569f62", new Class[0], Void.TYPE);
            return;
        }
        // The list's window token is used to close the keyboard. If the manager or the list is
        // null, nothing happens.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        if (inputMethodManager != null && this.mProductsRecyclerView != null) {
            inputMethodManager.hideSoftInputFromWindow(this.mProductsRecyclerView.getWindowToken(), 0);
        }
    }
}
