/*
 * Shows an editable list of product categories: either a top-level list, or the sub-categories of
 * one parent, depending on an integer category type read from the launching Intent. onCreate binds
 * the views, builds the adapter and picks the title. onStart then fetches data every time the
 * screen becomes visible: a detail request for the parent when the type is 1, otherwise a list
 * request. Both response paths write the shared mFoodCategories, push it into the adapter and
 * bootomView, and give the empty view its image and text. Row taps and pop-up choices come back
 * through the listener methods, which report analytics and route onward; back and menu exits set
 * RESULT_OK.
 */
package com.sankuai.meituan.retail.modules.food.foodtag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.view.FoodCategoryBottomView;
import com.sankuai.meituan.retail.modules.food.ClickGate;
import com.sankuai.meituan.retail.modules.food.adapter.FoodCategoryEditAdapter;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.modules.food.util.SaleTimeUtil;
import com.sankuai.meituan.retail.net.api.service.CategoryService;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.ContextUtil;
import com.sankuai.meituan.retail.util.widget.poupwindow.AddFoodPopupWindow;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the adapter's row-action listener and both AddFoodPopupWindow listeners, so the
 * adapter and every pop-up this screen opens call back into this activity.
 */
public class FoodCategoryListActivity extends RetailTitleBackActivity implements FoodCategoryEditAdapter.OnCategoryActionListener, AddFoodPopupWindow.AddFoodListener, AddFoodPopupWindow.SecondCategoryListener {
    /**
     * Assigned in the static block to the simple class name.
     */
    public static final String TAG;
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.retail_fragment_edit_title)
    public FrameLayout flFoodCategoryEdit;
    @BindView(2131498694)
    public LinearLayout viewParent;
    @BindView(R.layout.retail_view_audit_banner)
    public FoodCategoryBottomView bootomView;
    /**
     * Created in onCreate with no values; rows only appear once a response handler calls
     * setValues.
     */
    public FoodCategoryEditAdapter mCategoryAdapter;
    /**
     * Starts as the list passed in the Intent (or null), then is replaced by whichever response
     * arrives. It is shared by reference with bootomView.categoryList and the adapter.
     */
    public ArrayList<TagValue> mFoodCategories;
    @BindView(R.layout.retail_rubik_cube_fragment)
    public EmptyRecyclerView listFoodCategoryEdit;
    @BindView(R.layout.retail_health_fragment_poster_effective_time_period_item)
    public EmptyView foodEmptyCategoryEdit;
    /**
     * Needed when the type is 1: onCreate reads its name and onStart its id before any response
     * arrives, so that type without the "extra_food_category" extra fails with a
     * NullPointerException.
     */
    public TagValue mParentCategory;

    /**
     * Stays 2 when the Intent has no "category_type" extra. Type 1 loads one parent's detail; 2
     * and any other value load the category list and differ only in title.
     */
    public int mCategoryType = 2;
    private static final String EXTRAS_CATEGORY_TYPE = "category_type";

    static {
        Paladin.record(-1271195312955358343L);
        TAG = FoodCategoryListActivity.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_food_category));
        ButterKnife.bind(this);
        // Must run before the adapter and bottom view are built, since both take mCategoryType.
        processIntentExtra();
        mCategoryAdapter = new FoodCategoryEditAdapter(this, null, mCategoryType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listFoodCategoryEdit.setLayoutManager(linearLayoutManager);
        listFoodCategoryEdit.addItemDecoration(new DividerItemDecoration2(this, 1,
                0, getResources().getColor(R.color.retail_food_category_edit_line)));
        listFoodCategoryEdit.setAdapter(mCategoryAdapter);
        listFoodCategoryEdit.setEmptyView(foodEmptyCategoryEdit);
        // Same blank setting that each request applies before sending; the response handlers later
        // replace it with the empty-page image and text.
        foodEmptyCategoryEdit.setEmptyTextImage(-1, "");
        bootomView.setCategoryType(mCategoryType);
        // The adapter reports row taps and add requests to this activity through its listener
        // field.
        mCategoryAdapter.listener = this;
        // Type 1 titles the bar with the parent's name, type 2 uses the first-level string, and
        // every other value uses the general manager string.
        if (mCategoryType == 1) {
            getSupportActionBar().setTitle(mParentCategory.name);
        } else if (mCategoryType == 2) {
            getSupportActionBar().setTitle(getString(R.string.retail_category_manager_first_category));
        } else {
            getSupportActionBar().setTitle(getString(R.string.retail_category_manager_category_manager));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up/home arrow and every other item all set RESULT_OK before default handling,
        // whether or not categories are loaded.
        if (item.getItemId() == android.R.id.home) {
            if (mFoodCategories == null || mFoodCategories.isEmpty()) {
                setResult(Activity.RESULT_OK);
                return super.onOptionsItemSelected(item);
            } else {
                setResult(Activity.RESULT_OK);
                return super.onOptionsItemSelected(item);
            }
        }
        setResult(Activity.RESULT_OK);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads each extra only when its key is present, so missing extras keep the field defaults:
     * null lists and type 2.
     */
    private void processIntentExtra() {
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras.containsKey("extra_food_category_list")) {
            mFoodCategories = extras.getParcelableArrayList("extra_food_category_list");
        }
        if (extras.containsKey("extra_food_category")) {
            mParentCategory = extras.getParcelable("extra_food_category");
        }
        if (extras.containsKey(EXTRAS_CATEGORY_TYPE)) {
            mCategoryType = extras.getInt(EXTRAS_CATEGORY_TYPE, 2);
        }
    }

    /**
     * Fetches one category by id through CategoryService. On success it makes that category the
     * parent and its mSubTagValues the list, feeding both to bootomView, the adapter and the
     * title.
     */
    private void getDetailData(long id) {
        // When PatchProxy reports a replacement for this method through changeQuickRedirect, the
        // call is dispatched there and the rest of the body is skipped.
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "ada0d738b66d2be0e0c56992840c8aab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "ada0d738b66d2be0e0c56992840c8aab");
            return;
        }
        showProgress(getString(R.string.retail_category_loading));
        foodEmptyCategoryEdit.setEmptyTextImage(-1, "");
        CategoryService categoryService = WMNetwork.getService(CategoryService.class);
        WMNetwork.sendRequest(categoryService.getFoodCategory(String.valueOf(id)), new ResponseSubscriber<BaseResponse<TagValue>>() {
            @Override
            public void onSuccess(BaseResponse<TagValue> tagValueBaseResponse) {
                hideProgress();
                // A response without data only hides the progress, leaving the previous list and
                // the blank empty view as they were.
                if (tagValueBaseResponse.data == null) {
                    return;
                }
                // Empties the old list object in place before the reference is swapped, so
                // anything still holding the old list sees it empty.
                if (mFoodCategories != null) {
                    mFoodCategories.clear();
                }
                mParentCategory = tagValueBaseResponse.data;
                mFoodCategories = mParentCategory.mSubTagValues;
                // Unlike the list path, this path also tells bootomView which category is
                // selected.
                bootomView.selectedCategory = mParentCategory;
                bootomView.categoryList = mFoodCategories;
                mCategoryAdapter.setValues(mFoodCategories);
                getSupportActionBar().setTitle(mParentCategory.name);
                foodEmptyCategoryEdit.setEmptyTextImage(Paladin.trace(R.drawable.retail_ic_empty_food_page),
                        getString(R.string.retail_exfood_second_category_list_empty));
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<TagValue>> wrapper) {
                // On failure the current list stays, and the empty-page message appears only if
                // the adapter has no rows.
                super.handleError(wrapper);
                hideProgress();
                foodEmptyCategoryEdit.setEmptyTextImage(Paladin.trace(R.drawable.retail_ic_empty_food_page),
                        getString(R.string.retail_exfood_second_category_list_empty));
            }
        }, getNetWorkTag());
    }

    /**
     * 获取分类信息
     *
     * @param isRefresh 标识是否为刷新操作, true: 不显示加载进度; false: 显示加载进度
     */
    public void loadCategoryData(boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "105c919a1d9c5fb514109d83c97e18df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "105c919a1d9c5fb514109d83c97e18df");
            return;
        }
        // onStart passes false, so each visit to the screen shows the loading dialog; a caller
        // passing true reloads silently.
        if (!isRefresh) {
            showProgress(ContextUtil.getString(R.string.retail_loading_request_data));
        }
        foodEmptyCategoryEdit.setEmptyTextImage(-1, "");
        CategoryListCallback categoryListCallback = new CategoryListCallback();
        ApiService categoryService = WMNetwork.getService(ApiService.class);
        // The response is handled by CategoryListCallback, which writes to this activity's fields.
        WMNetwork.sendRequest(categoryService.request(String.valueOf(0), String.valueOf(-1)), categoryListCallback, getNetWorkTag());
    }

    /**
     * Inner (non-static) class, so its handlers update the enclosing activity's list, adapter,
     * bottom view and empty view.
     */
    private final class CategoryListCallback extends ResponseSubscriber<FoodTagResponse> {

        private void handleTagResponse(FoodTagResponse tagResponse) {
            hideProgress();
            // Every list response overwrites the static FoodUtil.scanSwitch, even one that carries
            // no category data.
            FoodUtil.scanSwitch = tagResponse.scanSwitch;
            // Null data keeps the previous list. Unlike the detail path, the old list is not
            // cleared first.
            if (tagResponse.data != null) {
                mFoodCategories = tagResponse.data;
                bootomView.categoryList = mFoodCategories;
                mCategoryAdapter.setValues(mFoodCategories);
            }
            // Set after every successful response, whether or not data arrived; it is shown only
            // when the adapter has no rows.
            foodEmptyCategoryEdit.setEmptyTextImage(Paladin.trace(R.drawable.retail_ic_empty_food_page),
                    getString(R.string.retail_food_tag_list_empty));
        }

        @Override
        public void onSuccess(FoodTagResponse tagResponse) {
            handleTagResponse(tagResponse);
        }

        @Override
        public void handleError(@NonNull ResponseWrapper<FoodTagResponse> responseWrapper) {
            super.handleError(responseWrapper);
            hideProgress();
            foodEmptyCategoryEdit.setEmptyTextImage(Paladin.trace(R.drawable.retail_ic_empty_food_page),
                    getString(R.string.retail_food_tag_list_empty));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the activity becomes visible, so changes made in screens opened from
        // here appear on return. Type 1 reloads the parent by id; all other types reload the
        // category list.
        if (mCategoryType == 1) {
            getDetailData(mParentCategory.id);
        } else {
            loadCategoryData(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Set before default handling, so the caller receives RESULT_OK on back press as well.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }


    @Override
    public void showAddFoodPoupwindow(TagValue tagValue, int position) {
        if (PatchProxy.isSupport(new Object[]{tagValue, position}, this, changeQuickRedirect, false, "f825ca5b09077c17751634493e5285f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagValue, position}, this, changeQuickRedirect, false, "f825ca5b09077c17751634493e5285f4");
            return;
        }
        // The pop-up gets the tapped category and its row position and is anchored to the bottom
        // of viewParent.
        AddFoodPopupWindow addFoodPopupWindow = new AddFoodPopupWindow(this, tagValue, position);
        addFoodPopupWindow.showAtBottom(viewParent);
        // Both listeners point here, so the onCancelAddFood, onManuAddFood, onScanAddFood and
        // onAddSecondCategory callbacks arrive in this activity.
        addFoodPopupWindow.addFoodListener = this;
        addFoodPopupWindow.secondCategoryListener = this;
    }

    @Override
    public void setOnItemviewClick(TagValue tagValue) {
        if (PatchProxy.isSupport(new Object[]{tagValue}, this, changeQuickRedirect, false, "061119736e9c5f47b957e69817fb7cf3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagValue}, this, changeQuickRedirect, false, "061119736e9c5f47b957e69817fb7cf3");
            return;
        }
        // Rows with a null or empty sub-category list do nothing on tap.
        if (tagValue.mSubTagValues == null || tagValue.mSubTagValues.size() <= 0) {
            return;
        }
        // Passes the row's sub-categories, the row itself and type 1, the type that uses the
        // parent's name as title and reloads it by id.
        FoodUtil.intentOldFoodcategoryListActivity(this, tagValue.mSubTagValues, tagValue, 1);
    }

    @Override
    public String getCid() {
        // Same page id that onResume passes to AnalyticsHelper.updatePageInfo.
        return "c_6qyvrio1";
    }

    @Override
    public int getPageHelperType() {
        return 6;
    }

    @Override
    public void onResume() {
        Map<String, Object> labels = new HashMap<>();
        // The analytics label is derived from the category type by SaleTimeUtil.toStatusCode and
        // refreshed on every resume.
        labels.put("spu_level", SaleTimeUtil.toStatusCode(mCategoryType));
        AnalyticsHelper.updatePageInfo(this, "c_6qyvrio1", labels);
        super.onResume();
        ClickGate.enable();
    }

    @Override
    public void onCancelAddFood(TagValue tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "746ea5b748afddc891a8e91ea109fd72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "746ea5b748afddc891a8e91ea109fd72");
            return;
        }
        // Chooses an event id from the tag's localRightFunEnum. A value matching neither string
        // leaves cid null, and reportSpuLevel is still called with null.
        String cid = null;
        if ("create_product".equals(tag.localRightFunEnum)) {
            cid = "b_tx8lz0u6";
        } else if ("create_more_fun".equals(tag.localRightFunEnum)) {
            cid = "b_da95w9i4";
        }
        SaleTimeUtil.reportSpuLevel(cid, tag);
    }

    @Override
    public void onManuAddFood(TagValue tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "6764f2543d4c24115381a1f03e32236f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "6764f2543d4c24115381a1f03e32236f");
            return;
        }
        String cid = null;
        // Only "create_product" gets an event id here; "create_more_fun" reports null. Either way
        // the tag edit screen without scanning opens afterwards.
        if ("create_product".equals(tag.localRightFunEnum)) {
            cid = "b_g91wpnp1";
        }
        SaleTimeUtil.reportSpuLevel(cid, tag);
        RetailRouter.openFoodTagEditNoScan(this, tag);
    }

    @Override
    public void onScanAddFood(TagValue tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "a73c88becbbb12ec541d6ac4c6241b03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "a73c88becbbb12ec541d6ac4c6241b03");
            return;
        }
        String cid = null;
        // Same mapping as onCancelAddFood but with the scan event ids, followed by opening the
        // scan screen for this tag.
        if ("create_product".equals(tag.localRightFunEnum)) {
            cid = "b_ndqyop1a";
        } else if ("create_more_fun".equals(tag.localRightFunEnum)) {
            cid = "b_uwhhiwio";
        }
        SaleTimeUtil.reportSpuLevel(cid, tag);
        FoodUtil.startFoodScanActivity(this, tag);
    }

    @Override
    public void onAddSecondCategory(TagValue tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "18126fdcfe3b533d6db55352e48d72dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "18126fdcfe3b533d6db55352e48d72dd");
            return;
        }
        String cid = null;
        // Only "create_more_fun" gets an event id. The category edit screen then opens with null
        // as the first argument, the tag's id and name, and true.
        if ("create_more_fun".equals(tag.localRightFunEnum)) {
            cid = "b_7cbha3ry";
        }
        SaleTimeUtil.reportSpuLevel(cid, tag);
        FoodUtil.intentCategoryEditActivity(this, null, tag.id, tag.name, true);
    }
}
