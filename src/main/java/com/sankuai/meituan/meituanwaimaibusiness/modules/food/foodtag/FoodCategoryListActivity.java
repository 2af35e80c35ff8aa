/*
 * Shows a list of food categories and lets the user open subcategories and start adding food or
 * subcategories from a row. The category type from the launching Intent decides whether the screen
 * loads every category or the details of one parent category. onCreate reads the extras, wires the
 * adapter, the empty view and the bottom bar, and sets the title. Each onStart reloads the data
 * over the network. The response replaces mFoodCategories, which is then pushed to both the bottom
 * view and the adapter so the two always show the same list. Every method first offers its call to
 * a Robust patch through PatchProxy.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data.GetDetailFoodCategoryRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view.FoodCategoryBootomView;
import com.sankuai.wme.wmproduct.food.FoodPageHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter.FoodCategoryEditAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.api.GetFoodTAGRequestService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow.AddFoodPopupWindow;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.DividerItemDecoration2;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;

/**
 * Serves as the adapter's row listener and as the add-food and add-category listener of the popup
 * it opens, so all row actions come back here.
 */
public class FoodCategoryListActivity extends BaseTitleBackActivity implements FoodCategoryEditAdapter.ItemActionListener,
        AddFoodPopupWindow.OnAddFoodListener,
        AddFoodPopupWindow.OnAddCategoryListener {

    /**
     * Intent extra key for the int that processIntentExtra stores in mCategoryType.
     */
    public static final String CATEGORY_TYPE = "category_type";
    /**
     * Robust patch hook read by every PatchProxy.isSupport check below; while it has no patch, the
     * normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = FoodCategoryListActivity.class.getSimpleName();

    /**
     * Used as the anchor view when the add-food popup is shown.
     */
    @BindView(R.id.confirm_button)
    protected LinearLayout viewParent;

    /**
     * Receives the category type and every new category list, and in type 1 also the selected
     * parent tag.
     */
    @BindView(R.id.refresh_view)
    public FoodCategoryBootomView bootomView;

    @BindView(R.id.txt_choose_ticket_style_classic)
    protected EmptyRecyclerView listFoodCategoryEdit;

    @BindView(R.id.img_choose_ticket_style_preview)
    protected FrameLayout flFoodCategoryEdit;

    @BindView(R.id.txt_choose_ticket_style_compatible)
    protected EmptyView foodEmptyCategoryEdit;

    /**
     * Built in onCreate with no items; it gets its list only through setItems after a response
     * arrives.
     */
    protected FoodCategoryEditAdapter mCategoryAdapter;
    /**
     * Filled first from the Intent extra, then replaced by each network response; whatever it
     * holds is what the adapter and bottom view display.
     */
    protected ArrayList<WmProductTagVo> mFoodCategories;

    /**
     * Parent category from the Intent, later replaced by the detail response; it must be non-null
     * in type 1 because onCreate and onStart read it.
     */
    private WmProductTagVo mParentCategory;
    /**
     * Stays 0 when the extra is absent. 1 shows one parent's subcategories, 2 gets a fixed title,
     * and any other value gets the management title.
     */
    private int mCategoryType = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // When a patch takes this call, the whole screen setup below is skipped and the patch is
        // expected to do it.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a8188dc4cc31c507f22f36765c1d19e8", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a8188dc4cc31c507f22f36765c1d19e8", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_food_category);
        ButterKnife.bind(this);
        // Must run before the adapter and bottom view are built, because both receive
        // mCategoryType and the title reads mParentCategory.
        processIntentExtra();
        mCategoryAdapter = new FoodCategoryEditAdapter(this, null, mCategoryType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listFoodCategoryEdit.setLayoutManager(layoutManager);
        EmptyRecyclerView recyclerView = listFoodCategoryEdit;
        final int orientation = 1;
        final int itemDecorationHeight = 0;
        final Resources resources = getResources();
        // Vertical divider of height 0 in the category line color; the values are passed straight
        // to DividerItemDecoration2.
        DividerItemDecoration2 dividerItemDecoration = new DividerItemDecoration2(this, orientation, itemDecorationHeight, resources.getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.food_category_edit_line));
        recyclerView.addItemDecoration(dividerItemDecoration);
        listFoodCategoryEdit.setAdapter(mCategoryAdapter);
        // Hands the empty view to the list so it can show the view when there are no items.
        listFoodCategoryEdit.setEmptyCallback(foodEmptyCategoryEdit);
        foodEmptyCategoryEdit.setEmptyTextImage(-1, "");//默认显示空页面
        bootomView.setCategoryType(mCategoryType);
        mCategoryAdapter.setItemActionListener(this);

        // Type 1 titles the screen with the parent's name, so a missing parent extra fails here.
        if (mCategoryType == 1) {
            getSupportActionBar().setTitle(mParentCategory.name);
        } else if (mCategoryType == 2) {
            getSupportActionBar().setTitle("一级分类");
        } else {
            getSupportActionBar().setTitle("管理分类");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "711b697fef4b551064766d3fcad6d284", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "711b697fef4b551064766d3fcad6d284", new Class[]{MenuItem.class}, Boolean.TYPE);
        }
        // Both branches set RESULT_OK and defer to the base class, so the result is the same
        // whether or not the list is empty.
        if (item.getItemId() == android.R.id.home && (mFoodCategories == null || mFoodCategories.size() <= 0)) {
            setResult(RESULT_OK);
            return super.onOptionsItemSelected(item);
        }
        setResult(RESULT_OK);
        return super.onOptionsItemSelected(item);
    }

    /**
     * 处理Intent中的数据, 保存商品分类的数据
     */
    private void processIntentExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68bf072384a38b64dca693bf952eb4ed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68bf072384a38b64dca693bf952eb4ed", new Class[0], Void.TYPE);
            return;
        }
        // Returns early and leaves every field at its default when there is no Intent or no extras
        // bundle.
        final Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        final Bundle boundle = intent.getExtras();
        if (boundle == null) {
            return;
        }
        // Each extra is read only if its key is present, so a missing key keeps the field's
        // current value rather than overwriting it with null.
        if (boundle.containsKey("extra_food_category_list")) {
            mFoodCategories = boundle.getParcelableArrayList("extra_food_category_list");
        }
        if (boundle.containsKey("extra_food_category")) {
            mParentCategory = boundle.getParcelable("extra_food_category");
        }
        if (boundle.containsKey(CATEGORY_TYPE)) {
            mCategoryType = boundle.getInt(CATEGORY_TYPE, 0);
        }
    }

    public void loadCateGorayData(final boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "be9a92b0a3be64b5d46ac625bcb9498e", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "be9a92b0a3be64b5d46ac625bcb9498e", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // The progress dialog is shown only for a first load; a refresh (isRefresh true) reloads
        // without it.
        if (!isRefresh) {
            showProgress("正在加载数据...");
        }
        // Clears the empty page while loading so it does not flash before the response arrives.
        foodEmptyCategoryEdit.setEmptyTextImage(-1, "");
        final ResponseCallback responseCallback = new ResponseCallback<FoodTagResponse>() {

            private void handleTagResponse(final FoodTagResponse data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "ffed9f5a179266cfa5b4c96f6a39aff9", 4611686018427387904L, new Class[]{FoodTagResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "ffed9f5a179266cfa5b4c96f6a39aff9", new Class[]{FoodTagResponse.class}, Void.TYPE);
                    return;
                }
                hideProgress();
                LogUtils.info(TAG, "load foodcategory in FoodActivity, success");
                // Stores the response's scan switch in a static field on FoodUtil, so it is shared
                // beyond this screen.
                FoodUtil.scanSwitch = data.scanSwitch;
                // A null list leaves the previous categories on screen; only a non-null list
                // replaces them.
                if (data.data != null) {
                    mFoodCategories = data.data;
                    bootomView.setCategoryList(mFoodCategories);
                    mCategoryAdapter.setItems(mFoodCategories);
                }
                // The empty image and text are set after every response, but the list's empty
                // callback decides whether they are visible.
                foodEmptyCategoryEdit.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_empty_food_page, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_tag_list_empty));
            }

            @Override
            public void onErrorResponse(@NonNull final ErrorResponse errorResponse) {
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "0208e8644579814904d848f13693a45a", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "0208e8644579814904d848f13693a45a", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }
                // The base callback runs first, then the dialog is hidden; the current list is
                // kept as is.
                super.onErrorResponse(errorResponse);
                hideProgress();
                LogUtils.info(TAG, "load foodcategory in FoodActivity fail! error");
                foodEmptyCategoryEdit.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_empty_food_page, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_tag_list_empty));
            }

            @Override
            public void onSuccess(final FoodTagResponse foodTagResponse) {
                if (PatchProxy.isSupport(new Object[]{foodTagResponse}, this, changeQuickRedirect, false, "ffed9f5a179266cfa5b4c96f6a39aff9", 4611686018427387904L, new Class[]{FoodTagResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{foodTagResponse}, this, changeQuickRedirect, false, "ffed9f5a179266cfa5b4c96f6a39aff9", new Class[]{FoodTagResponse.class}, Void.TYPE);
                    return;
                }
                handleTagResponse(foodTagResponse);
            }
        };
        // The request goes out with the fixed arguments shown and the activity's network tag.
        WMNetwork.sendRequest(WMNetwork.getService(GetFoodTAGRequestService.class).request("product", "0", "-1"), responseCallback, getNetWorkTag());
    }

    private void getDetailData(final long tagId) {
        if (PatchProxy.isSupport(new Object[]{new Long(tagId)}, this, changeQuickRedirect, false, "d8d336290df66a0c20345776a694910a", 4611686018427387904L, new Class[]{long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(tagId)}, this, changeQuickRedirect, false, "d8d336290df66a0c20345776a694910a", new Class[]{long.class}, Void.TYPE);
            return;
        }
        // Unlike loadCateGorayData, this load always shows the progress dialog.
        showProgress("数据加载中...");
        foodEmptyCategoryEdit.setEmptyTextImage(-1, "");
        final ResponseCallback<BaseResponse<WmProductTagVo>> callback = new ResponseCallback<BaseResponse<WmProductTagVo>>() {

            @Override
            public void onErrorResponse(@NonNull final ErrorResponse<BaseResponse<WmProductTagVo>> errorResponse) {
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "59f68a52a543bda8318160b9af846f4f", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "59f68a52a543bda8318160b9af846f4f", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }
                super.onErrorResponse(errorResponse);
                hideProgress();
                // On failure the subcategory empty message is used and the current list stays
                // unchanged.
                foodEmptyCategoryEdit.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_empty_food_page, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.exfood_second_category_list_empty));
            }

            @Override
            public void onSuccess(final BaseResponse<WmProductTagVo> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "bb7a859d04c84d2ea6586e0c06b3593e", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "bb7a859d04c84d2ea6586e0c06b3593e", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                hideProgress();
                // Empties the old list object before the reference is replaced; any holder that
                // still points to that object sees it empty.
                if (mFoodCategories != null) {
                    mFoodCategories.clear();
                }
                // The response's parent tag becomes the new parent, and its child list becomes the
                // displayed list, cast to ArrayList.
                mParentCategory = baseResponse.data;
                mFoodCategories = (ArrayList<WmProductTagVo>) mParentCategory.subWmProductTagVos;
                bootomView.setSelectedTag(mParentCategory);
                bootomView.setCategoryList(mFoodCategories);
                mCategoryAdapter.setItems(mFoodCategories);
                // The title is refreshed because the parent's name may differ from the one passed
                // in the Intent.
                getSupportActionBar().setTitle(mParentCategory.name);
                foodEmptyCategoryEdit.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_empty_food_page, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.exfood_second_category_list_empty));
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(GetDetailFoodCategoryRequestBuilder.class).request(tagId), callback, getNetWorkTag());
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9f7fbead6e04154a9074dda9c582854", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9f7fbead6e04154a9074dda9c582854", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Runs on every start, including each return from a screen this one opened, so edits made
        // there show on return. Type 1 fetches the parent's details by id; every other type loads
        // the full list.
        if (mCategoryType == 1) {
            getDetailData(mParentCategory.id);
        } else {
            loadCateGorayData(false);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ef2153102b121210c80c6f336584f7c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ef2153102b121210c80c6f336584f7c", new Class[0], Void.TYPE);
        } else {
            // Callers always receive RESULT_OK on back, whatever happened here.
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override
    public void setOnItemviewClick(WmProductTagVo wmProductTagVo) {
        // A tag whose child list is null or empty does nothing when tapped.
        if (PatchProxy.isSupport(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "03f38adff99acfb524247c0a004bd936", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "03f38adff99acfb524247c0a004bd936", new Class[]{WmProductTagVo.class}, Void.TYPE);
        } else if (wmProductTagVo.subWmProductTagVos == null || wmProductTagVo.subWmProductTagVos.size() <= 0) {
        } else {
            // Opens a new instance of this screen in type 1, passing the tapped tag and its
            // children as the parent and the first list to show.
            com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil.intentFoodcategoryListActivity(this, (ArrayList<WmProductTagVo>) wmProductTagVo.subWmProductTagVos, wmProductTagVo, 1);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "128f748e8fbeb7caff2d46a801048a8c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "128f748e8fbeb7caff2d46a801048a8c", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Notifies FoodPageHelper each time this page resumes.
        FoodPageHelper.onPageResume();
    }

    @Override
    public void onManuAddFood(WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "074da0c59c8af2fc683cd54eb80c3c51", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "074da0c59c8af2fc683cd54eb80c3c51", new Class[]{WmProductTagVo.class}, Void.TYPE);
        } else {
            // Opens manual food entry for the chosen category.
            FoodUtil.intentNewFoodManuActivity(this, wmProductTagVo);
        }
    }

    @Override
    public void onScanAddFood(WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "d740311d4abfe7493b57d79bc8fe1e47", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "d740311d4abfe7493b57d79bc8fe1e47", new Class[]{WmProductTagVo.class}, Void.TYPE);
        } else {
            // Opens the scan flow for the chosen category.
            FoodUtil.startFoodScanActivity(this, wmProductTagVo);
        }
    }

    @Override
    public void onAddSecondCategory(WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "44ae9f21db1821c1001e7386dcb9a8ed", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "44ae9f21db1821c1001e7386dcb9a8ed", new Class[]{WmProductTagVo.class}, Void.TYPE);
        } else {
            // Opens the category editor with null as the first argument, the parent's id and name,
            // and true.
            FoodUtil.intentCategoryEditActivity(this, null, wmProductTagVo.id, wmProductTagVo.name, true);
        }
    }

    @Override
    public void showAddFoodPoupwindow(WmProductTagVo wmProductTagVo, int pos) {
        if (PatchProxy.isSupport(new Object[]{wmProductTagVo, new Integer(pos)}, this, changeQuickRedirect, false, "7af60c2d4cc35fdbff07fc16801f605a", 4611686018427387904L, new Class[]{WmProductTagVo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductTagVo, new Integer(pos)}, this, changeQuickRedirect, false, "7af60c2d4cc35fdbff07fc16801f605a", new Class[]{WmProductTagVo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A new popup is built on each call for the tapped tag and its position, then shown
        // anchored on viewParent.
        AddFoodPopupWindow addFoodPopupwindow = new AddFoodPopupWindow(this, wmProductTagVo, pos);
        addFoodPopupwindow.show(viewParent);
        // Both listeners are set to this activity just after show, so the popup's add-food and
        // add-subcategory choices arrive at the onManuAddFood, onScanAddFood and
        // onAddSecondCategory methods above.
        addFoodPopupwindow.onAddFoodListener = this;
        addFoodPopupwindow.onAddCategoryListener = this;
    }
}
