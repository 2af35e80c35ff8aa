/*
 * Lists a store's products by category and lets the user edit one SKU's price, stock or spec in a
 * single shared input box, then save it to the server. onStart calls checkStatusLoadData, which
 * either asks the presenter for everything or only for categories. The view callbacks chain from
 * there: bindWmAuditStatus loads categories, bindCategoryData loads page one of the selected
 * category, and bindFoodData shows the products. An edit tap from the adapter arrives in
 * onEditClickListener, which records the SKU and edit type; SaveEditClickListener validates the
 * text, writes it into that SKU and calls saveEditSku. Pull-to-refresh, category selection and
 * paging all share mCurrentPage, sellStatus and mFoodList.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.adapter.FoodCategoryTreeAdapter;
import com.sankuai.meituan.retail.api.ProductListService;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.KeyboardUtils;
import com.sankuai.meituan.retail.model.GetSpuCount;
import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.modules.exfood.adapter.RetailProductPriceAdapter;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.contract.ProductPriceContract;
import com.sankuai.meituan.retail.modules.exfood.contract.ProductPricePresenterImpl;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductSkuView;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.widget.EmptyCategoryView;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.DisplayUtil;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.SoftKeyboardStateHelper;
import com.sankuai.wme.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 商品页面
 */
public class RetailProductPriceEditActivity extends RetailBaseActivity implements FoodCategoryTreeAdapter.PositionChangeListener,
        RetailProductPriceAdapter.OnFoodActionListener,
        ProductPriceContract.ProductPriceView, RetailProductSkuView.OnEditClickListener {

    /**
     * Upper bound for a saved price. The save listener accepts values from 0 to this, inclusive.
     */
    private static final double MAX_PRICE = 30000.00;
    /**
     * Fallback for unparseable price text. Being negative, it fails the range check, so bad input
     * shows the error toast.
     */
    private static final double DEFAULT_PRICE = -1.00;
    private static final int MAX_STOCK = 10000000;
    /**
     * Fallback for unparseable stock text. It is -2 rather than -1 because -1 means unlimited
     * stock, and -2 fails the stock < 0 check.
     */
    private static final int DEFAULT_STOCK = -2;
    /**
     * Prefix joined with the store's wmPoiId to form a per-store flag key in SpManager.
     */
    private static final String AUDIT_DIALOG_SHOWED = "aduit_dialog_showed";
    /**
     * onActivityResult reloads all data whenever this request code returns, whatever the result
     * code is.
     */
    public static final int REQUEST_CODE_CATEGORY_EDIT = 1;

    /**
     * A page equal to this replaces mFoodList in bindFoodData; any other page is appended.
     */
    public static final int PAGE_NUM_START = 1;
    public static final String TAG = "RetailProductPriceEditActivity";

    @BindView(R.id.rl_edit_save)
    public RelativeLayout mRlEditSave;
    @BindView(R.id.tv_save)
    public TextView mTvSave;
    @BindView(R.id.et_format)
    public EditText mEtFormat;
    @BindView(R.id.v_bottom)
    public View mVBottom;

    @BindView(R.id.list_food)
    public EmptyRecyclerView listFood;
    @BindView(R.id.list_foodcategory)
    public RecyclerView listFoodcategory;
    @BindView(R.id.food_empty)
    public EmptyView foodEmpty;
    @BindView(R.id.food_empty_category_none)
    public EmptyCategoryView foodEmptyCategoryNone;
    @BindView(R.id.prv_list_food)
    public PullToRefreshView mPrvListFood;
    @BindView(R.id.ll_refresh)
    public LinearLayout llRefresh;

    private LinearLayoutManager mFoodListLayoutManager;
    public ArrayList<WmProductSpuVo> mFoodList;
    public ArrayList<TagValue> mIntentFoodCategories;
    public FoodCategoryTreeAdapter mCategoryAdapter;
    public RetailProductPriceAdapter mRetailProductPriceAdapter;
    /**
     * Passed to every category and product load. A value of 1 switches both empty views to their
     * offline texts.
     */
    private int sellStatus = -1;
    /**
     * The last page actually bound. Footer refresh asks for this plus one, and only bindFoodData
     * advances it.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 20;

    private static final String SAVE_DATA = "save_data";

    private ProductPriceContract.ProductPricePresenter mProductPricePresenter;
    private WmAuditStatus mWmAuditStatus;
    private long mStartTime;
    private WmProductSpuVo mSpuVoEdit;
    private WmProductSkuVo mSkuVo;
    /**
     * 1 is price, 2 is stock and 3 is spec. It decides both how mEtFormat is filled and how the
     * save listener parses it.
     */
    private int mEditClickType = 0;
    /**
     * The edited row's top offset reported by the adapter. The keyboard-open listener uses it to
     * scroll the row into view.
     */
    private int mEditViewToScreenTopH;
    /**
     * Holds exactly the one SKU being edited. saveEditSku serialises it to JSON as the batch
     * payload.
     */
    private ArrayList<WmProductSkuVo> mEditSkuVos = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retail_activity_retail_price_edit);
        ButterKnife.bind(this);
        mProductPricePresenter = new ProductPricePresenterImpl(this, this, getNetWorkTag());
        // An empty status is created before initFoodData so the adapter is constructed with a
        // non-null object. bindWmAuditStatus replaces it later.
        mWmAuditStatus = new WmAuditStatus();
        mProductPricePresenter.init(getNetWorkTag());
        initFoodData();
        initKeyborkListener();
        mTvSave.setOnClickListener(new SaveEditClickListener());
        // Tapping the dimmed area cancels the edit. No SKU field changes, because values are
        // written only on save.
        mRlEditSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                mRlEditSave.setVisibility(View.GONE);
                mEtFormat.setText("");
                KeyboardUtils.hideKeyboard(RetailProductPriceEditActivity.this);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // sellStatus is nested in its own bundle under SAVE_DATA.
        Bundle saveData = new Bundle();
        saveData.putInt("status_product", sellStatus);
        outState.putBundle(SAVE_DATA, saveData);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible, so coming back from another screen reloads
        // the data.
        checkStatusLoadData();
    }


    /**
     * Restaurant stores go through the presenter's full loadData. Other stores skip straight to
     * loadCategories with the current sellStatus.
     */
    public void checkStatusLoadData() {
        if (PoiLicenseHelper.isRestaurantPoi()) {
            mProductPricePresenter.loadData();
        } else {
            mProductPricePresenter.loadCategories(sellStatus);
        }
    }

    private void initFoodData() {
        mCategoryAdapter = new FoodCategoryTreeAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listFoodcategory.setLayoutManager(linearLayoutManager);
        listFoodcategory.setAdapter(mCategoryAdapter);

        mFoodListLayoutManager = new LinearLayoutManager(this);
        listFood.setLayoutManager(mFoodListLayoutManager);
        listFood.addItemDecoration(new DividerItemDecoration2(this, 1, 0, getResources().getColor(R.color.retail_food_line)));

        // The adapter starts with no list. Rows arrive through setData in bindFoodData.
        mRetailProductPriceAdapter = new RetailProductPriceAdapter(this, null, mWmAuditStatus, this);
        listFood.setAdapter(mRetailProductPriceAdapter);
        mRetailProductPriceAdapter.setOnEditClickListener(this);

        listFood.setEmptyView(foodEmpty);
        mPrvListFood.setHeaderRefreshable(true);
        mPrvListFood.setFooterRefreshale(true);
        // Pull-down resets to page one and re-enables footer paging, then reloads the selected
        // category.
        mPrvListFood.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public final void onHeaderRefresh(PullToRefreshView source) {
                setPageNumAndRefresh();
                mProductPricePresenter.loadFoodList(getNetWorkTag(), mCategoryAdapter.getSelectedTag(), sellStatus, mCurrentPage, mPageSize, false);
            }
        });
        // Requests the next page without touching mCurrentPage. If the load fails, the page number
        // stays where it was.
        mPrvListFood.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public final void onFooterRefresh(PullToRefreshView source) {
                mProductPricePresenter.loadFoodList(getNetWorkTag(), mCategoryAdapter.getSelectedTag(), sellStatus, mCurrentPage + 1, mPageSize, false);
            }
        });
        foodEmpty.setEmptyTextImage(-1, "");
        // Choosing a category marks it selected and restarts paging at page one for it.
        mCategoryAdapter.categoryListener = new FoodCategoryTreeAdapter.CategorySelectListener() {
            @Override
            public final void onCategorySelected(TagValue category) {
                mCategoryAdapter.selectTag(category);
                setPageNumAndRefresh();
                mProductPricePresenter.loadFoodList(getNetWorkTag(), category, sellStatus, mCurrentPage, mPageSize, false);
            }
        };
        mCategoryAdapter.positionListener = this;
    }

    private void initKeyborkListener() {
        // Screen height is read once here and captured by the listener below.
        int s = DisplayUtil.getScreenHeight(this);
        SoftKeyboardStateHelper helper = new SoftKeyboardStateHelper(findViewById(R.id.rl_root));
        helper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.OnSoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int height) {
                LogUtil.log("SoftKeyboardStateHelper opend");
                mVBottom.setVisibility(View.VISIBLE);
                // This moves the edited row above the keyboard plus a 50dp band. For example, with
                // screen 1920, row top 1500, keyboard 800 and 50dp = 150px, distance is
                // -(1920-1500-800-150) = 530, so the list scrolls up 530px. A negative result
                // scrolls it down instead.
                int distance = - (s - mEditViewToScreenTopH - height - DisplayUtil.dp2px(RetailProductPriceEditActivity.this, 50.0F));
                RetailProductPriceEditActivity.this.listFood.scrollBy(0, distance);
            }

            @Override
            public void onSoftKeyboardClosed() {
                LogUtil.log("SoftKeyboardStateHelper", "closed");
                // Closing the keyboard also hides the edit bar. The typed text stays until the
                // next edit overwrites it.
                mVBottom.setVisibility(View.GONE);
                mRlEditSave.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        com.sankuai.meituan.retail.modules.food.FoodCache.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CATEGORY_EDIT) {
            checkStatusLoadData();
        }
    }

    @Override
    public void showProgressBar(String msg) {
        showUncancelledProgress(msg);
    }

    @Override
    public void hideProgressBar() {
        hideProgress();
    }

    @Override
    public void setCategoryDataVisibility(int visibility) {
        llRefresh.setVisibility(visibility);
    }

    @Override
    public void setCategoryEmptyViewVisibility(int visibility) {
        foodEmptyCategoryNone.setVisibility(visibility);
    }

    /**
     * Offline status (1) uses a single message and leaves the subtitle as it is. Otherwise, a
     * top-level category (parentId 0) gets the first-level text plus a subtitle. The subtitle is
     * cleared for sub-categories so an old one does not linger.
     */
    @Override
    public void showFoodEmpty(TagValue category) {
        String emptyString;
        if (sellStatus == 1) {
            emptyString = getString(R.string.retail_exfood_first_offline_spu_list_empty);
            foodEmpty.setEmptyTextImage(R.drawable.retail_ic_empty_food_page, emptyString);
        } else {
            boolean isFirstCategory = category.parentId == 0;
            if (isFirstCategory) {
                emptyString = getString(R.string.retail_exfood_first_spu_list_empty);
            } else {
                emptyString = getString(R.string.retail_food_spu_list_empty);
            }
            foodEmpty.setEmptyTextImage(R.drawable.retail_ic_empty_food_page, emptyString);
            if (isFirstCategory) {
                foodEmpty.setSubEmptyText(getString(R.string.retail_exfood_subfirst_spu_list_empty));
            } else {
                foodEmpty.setSubEmptyText("");
            }
        }
    }

    @Override
    public void bindCategoryData(ArrayList<TagValue> mCategories) {
        if (mIntentFoodCategories == null) {
            mIntentFoodCategories = new ArrayList<>();
        }
        mIntentFoodCategories.clear();
        mIntentFoodCategories.addAll(mCategories);
        mCategoryAdapter.setItems(mCategories);

        TagValue category = mCategoryAdapter.getSelectedTag();
        mCategoryAdapter.selectTag(category);
        setPageNumAndRefresh();
        mProductPricePresenter.loadFoodList(getNetWorkTag(), category, sellStatus, mCurrentPage, mPageSize, false);


    }

    @Override
    public void bindFoodData(int pageNum, ArrayList<WmProductSpuVo> foodList, boolean isTypeSearch) {
        if (pageNum == PAGE_NUM_START) {
            mFoodList = foodList;
            // 内存引用，需要判断是否为search
            if (!mFoodList.contains(null) && foodList.size() < mPageSize && !foodList.isEmpty()) {
                mFoodList.add(null);
                mPrvListFood.setFooterRefreshale(false);
            }
        } else {
            // The old end marker is removed before new rows are appended. A later page shorter
            // than 20, even an empty one, adds the marker back.
            if (!foodList.isEmpty()) {
                mFoodList.remove(null);
            }
            mFoodList.addAll(foodList);
            if (!mFoodList.contains(null) && foodList.size() < mPageSize) {
                mFoodList.add(null);
                mPrvListFood.setFooterRefreshale(false);
            }
        }
        // The page is recorded only when its data is bound, so failed loads never advance it.
        mCurrentPage = pageNum;
        mRetailProductPriceAdapter.setData(mFoodList);
        if (mCurrentPage == PAGE_NUM_START) {
            scrollToFoodListFirstPosition(mFoodList);
        } else if (!foodList.isEmpty()) {
            LinearLayoutManager ln = (LinearLayoutManager) listFood.getLayoutManager();
            // Scrolls to the first newly appended row. For example, 20 old rows plus 5 new plus
            // the marker gives size 26, and 26-5-1 = 20.
            ln.scrollToPositionWithOffset(mFoodList.size() - foodList.size() - (mFoodList.contains(null) ? 1 : 0), 0);
        }
    }

    @Override
    public void loadComplete() {
        // Ends whichever refresh animation, header or footer, started this load.
        if (mPrvListFood.isHeaderRefreshing()) {
            mPrvListFood.onHeaderRefreshComplete();
        }
        if (mPrvListFood.isFooterRefreshing()) {
            mPrvListFood.onFooterRefreshComplete();
        }
    }

    /**
     * Besides resetting the page, re-enables footer paging, which bindFoodData may have turned off
     * with the end marker.
     */
    private void setPageNumAndRefresh() {
        mCurrentPage = PAGE_NUM_START;
        mPrvListFood.setFooterRefreshale(true);
    }

    @Override
    public void bindWmAuditStatus(WmAuditStatus wmAuditStatus) {
        mWmAuditStatus = wmAuditStatus;
        checkToShowAlertDialog(mWmAuditStatus);
        mRetailProductPriceAdapter.setAuditStatus(mWmAuditStatus);
        mProductPricePresenter.loadCategories(sellStatus);
    }

    public void scrollToFoodListFirstPosition(ArrayList<WmProductSpuVo> categories) {
        // Scrolls only when the list has rows.
        if (categories != null && !categories.isEmpty()) {
            LinearLayoutManager ln = (LinearLayoutManager) listFood.getLayoutManager();
            ln.scrollToPositionWithOffset(0, 0);
        }
    }


    /**
     * 编辑点击监听
     */
    @Override
    public void onEditClickListener(int topH, WmProductSkuVo skuVo, int clickType) {
        // Cleared first so the payload never carries an earlier SKU.
        mEditSkuVos.clear();
        mRlEditSave.setVisibility(View.VISIBLE);

        mSkuVo = skuVo;
        mEditSkuVos.add(mSkuVo);
        mEditClickType = clickType;
        mEditViewToScreenTopH = topH;
        switch (mEditClickType) {
            case 1: {
                // 设置价格
                mEtFormat.setText("" + mSkuVo.price);
            }
            break;
            case 2: {
                if (mSkuVo.stock != -1) {
                    mEtFormat.setText("" + mSkuVo.stock);
                } else {
                    // Stock -1 is shown as the word 无限. The save listener maps that same word back
                    // to -1.
                    mEtFormat.setText("无限");
                }
            }
            break;
            case 3: {
                //设置规格
                mEtFormat.setText(mSkuVo.spec);

            }
            break;
            default:
                break;
        }
        // The cursor goes to the end of the text. Showing the keyboard then fires the
        // keyboard-open listener, which uses mEditViewToScreenTopH set above.
        mEtFormat.requestFocus();
        mEtFormat.setSelection(mEtFormat.getText().toString().length());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEtFormat, 0);
        }
    }

    /**
     * 批量修改商品
     *
     * @param type 修改类型
     */
    public void saveEditSku(int type) {
        // The edit bar and keyboard close before the request, so the user cannot type during the
        // save.
        showProgress("");
        mRlEditSave.setVisibility(View.GONE);
        mEtFormat.setText("");

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtFormat.getWindowToken(), 0);
        }
        WMNetwork.sendRequest(WMNetwork.getService(ApiService.class).batchUpdateSkuVo(type, 1, com.sankuai.wme.json.GsonProvider2.getGson().toJson(mEditSkuVos), com.sankuai.wme.json.GsonProvider2.getGson().toJson(mEditSkuVos)), new ResponseCallback<BaseResponse<String>>() {
            @Override
            public final void onSuccess(BaseResponse<String> response) {
                hideProgress();
                ToastUtil.showToast("保存成功");
                mRetailProductPriceAdapter.notifyDataSetChanged();
            }

            @Override
            public final void onError(@NonNull ResponseError<BaseResponse<String>> responseError) {
                super.onError(responseError);
                hideProgress();
                // Reload from the server so the list drops the value that was not saved.
                setPageNumAndRefresh();
                mProductPricePresenter.loadFoodList(getNetWorkTag(), mCategoryAdapter.getSelectedTag(), sellStatus, mCurrentPage, mPageSize, false);
            }
        }, getNetWorkTag());
    }

    @Override
    public void initEmptyNoneCategory() {
        String emptyString;
        if (sellStatus == 1) {
            foodEmptyCategoryNone.setAddCategoryBtnVisibility(View.GONE);
            emptyString = getString(R.string.retail_exfood_empty_offine_activity);
            foodEmptyCategoryNone.setEmptyTextImage(R.drawable.retail_ic_empty_food_page, emptyString);
        } else {
            emptyString = getString(R.string.retail_exfood_empty_activity);
            foodEmptyCategoryNone.setEmptyTextImage(R.drawable.retail_ic_empty_food_page, emptyString);
            foodEmptyCategoryNone.setOnAddCategoryListener(new EmptyCategoryView.AddCategoryListener() {
                @Override
                public final void onAddCategory() {
                    FoodUtil.intentCategoryEditActivity(RetailProductPriceEditActivity.this, null, "", true);
                }
            });
        }
    }


    @Override
    public void findView(int scrollToPosition) {
        if (scrollToPosition < 1) {
            return;
        }
        LinearLayoutManager ln = (LinearLayoutManager) listFoodcategory.getLayoutManager();
        ln.scrollToPositionWithOffset(scrollToPosition - 1, 0);
    }

    @Override
    public void onFoodActionCalled(int pos, WmProductSpuVo foodVo) {
    }

    @Override
    public void scrollToEditSpu() {
        if (mSpuVoEdit != null) {
            scrollToPosition(mSpuVoEdit.id);
            mRetailProductPriceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear search by id through mFoodList. mSpuVoEdit is cleared after a single use.
     */
    private void scrollToPosition(long id) {
        if (mFoodList == null || mFoodList.isEmpty()) {
            return;
        }
        int pos = 0;
        for (pos = 0; pos < mFoodList.size(); pos++) {
            if (id == mFoodList.get(pos).id) {
                break;
            }
        }
        // 未找到时不滚动
        if (pos >= mFoodList.size()) {
            pos = 0;
        }

        onScrollToSpuPosition(pos);
        mSpuVoEdit = null;
    }

    /**
     * Unlike findView, it scrolls to the exact position. Values below 1 do nothing.
     */
    public void onScrollToSpuPosition(int scrollToPosition) {
        if (scrollToPosition < 1) {
            return;
        }
        LinearLayoutManager ln = (LinearLayoutManager) listFood.getLayoutManager();
        ln.scrollToPositionWithOffset(scrollToPosition, 0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 保存按钮点击
     */
    private final class SaveEditClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            // Blank input is ignored and the edit box stays open.
            String s = mEtFormat.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                return;
            }
            switch (mEditClickType) {
                case 1: {
                    try {
                        // Unparseable text becomes -1 and fails the lower bound. For example,
                        // "30000.01" is rejected and "0" is accepted. Double.valueOf can still
                        // throw, and the catch below shows the same toast.
                        if (com.sankuai.wme.utils.text.NumberParseUtil.parseDouble(s, DEFAULT_PRICE) < 0 || com.sankuai.wme.utils.text.NumberParseUtil.parseDouble(s, DEFAULT_PRICE) > MAX_PRICE) {
                            ToastUtil.showToast((Context) RetailProductPriceEditActivity.this, getString(R.string.retail_product_price_edit_price_error));
                            return;
                        }
                        mSkuVo.price = Double.valueOf(s);
                        saveEditSku(mEditClickType);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast((Context) RetailProductPriceEditActivity.this, getString(R.string.retail_product_price_edit_price_error));
                    }
                }
                break;
                case 2: {
                    if ("无限".equals(s)) {
                        // The unlimited word stores -1, the value the edit box shows as unlimited.
                        mSkuVo.stock = -1;
                        saveEditSku(mEditClickType);
                        break;
                    }
                    // Only digit strings pass, so "-3" or "12a" fall through to the error toast.
                    // Accepted stock runs from 0 to 9,999,999, and "10000000" is rejected. A
                    // DEFAULT_STOCK fallback is caught by the negative check.
                    if (s.matches("^[0-9]*$")) {
                        int stock = com.sankuai.wme.utils.text.NumberParseUtil.parseInt(s, DEFAULT_STOCK);
                        if (stock < 0 || stock >= MAX_STOCK) {
                            ToastUtil.showToast((Context) RetailProductPriceEditActivity.this, getString(R.string.retail_product_price_edit_stork_error));
                            return;
                        }
                        mSkuVo.stock = stock;
                        saveEditSku(mEditClickType);
                        break;
                    }
                    ToastUtil.showToast((Context) RetailProductPriceEditActivity.this, getString(R.string.retail_product_price_edit_stork_error));
                }
                break;
                case 3: {
                    // Any non-blank trimmed text is taken as the spec, without further checks.
                    mSkuVo.spec = s;
                    saveEditSku(mEditClickType);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs only while the per-store flag is unset and the status is 1. It then requests the
     * store's product count and sets the flag once the count reaches 5, which stops further
     * requests. Responses that arrive after the screen starts finishing are ignored.
     */
    private void checkToShowAlertDialog(WmAuditStatus wmAuditStatus) {
        PoiInfo poiInfo = AccountManager2.getInstance().getCurrentPoiInfo();
        if (null == poiInfo || null == wmAuditStatus) {
            return;
        }
        String key = AUDIT_DIALOG_SHOWED + poiInfo.wmPoiId;
        if (!SpManager.getInstance().getBoolean(key, false)) {
            if (wmAuditStatus.status == 1) {
                ResponseCallback<BaseResponse<GetSpuCount>> callback = new ResponseCallback<BaseResponse<GetSpuCount>>() {
                    @Override
                    public final void onSuccess(BaseResponse<GetSpuCount> response) {
                        if (response == null || response.data == null) {
                            return;
                        }
                        if (isFinishing()) {
                            return;
                        }
                        if (response.data.spuCount >= 5) {
                            SpManager.getInstance().putBoolean(key, true);
                        }
                    }
                };
                WMNetwork.sendRequest(WMNetwork.getService(ProductListService.class).request(), callback, getNetWorkTag());
            }
        }

    }
}
