/*
 * Shows a list of food categories in one of three modes set by the "category_type" intent extra.
 * Modes 0 (the default) and 2 load the top-level category list, while mode 1 loads the detail of a
 * parent category passed in the extras and lists its sub-categories. onCreate reads the extras and
 * wires the RecyclerView, adapter and bottom view. onStart then sends the network request each
 * time the screen becomes visible, and the callbacks store the result in mFoodCategories and push
 * it to both the adapter and the bottom view. Item actions from the adapter open the add-food
 * popup or a nested copy of this screen in mode 1, and both back paths set RESULT_OK.
 */
package com.sankuai.wme.wmproduct.food.foodtag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.ListDividerDecoration;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.wmproduct.exfood.data.GetDetailFoodCategoryRequestBuilder;
import com.sankuai.wme.wmproduct.exfood.view.FoodCategoryBootomView;
import com.sankuai.wme.wmproduct.food.FoodPageHelper;
import com.sankuai.wme.wmproduct.food.adapter.FoodCategoryEditAdapter;
import com.sankuai.wme.wmproduct.popup.AddFoodPopupWindow;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.FoodTagResponse;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;
import com.sankuai.wme.wmproductapi.request.GetFoodTAGRequestService;

import java.util.ArrayList;

/**
 * Serves as the listener for the adapter's item actions and for the popup window's add-food and
 * add-category callbacks.
 */
public class FoodCategoryListActivity extends BaseTitleBackActivity
        implements FoodCategoryEditAdapter.ItemActionListener, AddFoodPopupWindow.OnAddFoodListener, AddFoodPopupWindow.OnAddCategoryListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.fl_food_cate_edit)
    protected FrameLayout flFoodCategoryEdit;
    @BindView(R.id.list_food_cate_edit)
    protected EmptyRecyclerView listFoodCategoryEdit;
    /**
     * Registered as the list's empty callback in onCreate; its image and text are blanked while a
     * request runs and set again once a response arrives.
     */
    @BindView(R.id.food_empty_cate_edit)
    protected EmptyView foodEmptyCategoryEdit;

    static {
        PaladinResolver.record("3e2f5002a4d836936e20d57f70252d0e");
    }

    public static final String TAG = FoodCategoryListActivity.class.getSimpleName();
    /**
     * Categories currently shown: first taken from the intent extras, then replaced by each
     * successful response; in mode 1 it becomes the parent's sub-category list.
     */
    protected ArrayList<WmProductTagVo> mFoodCategories;
    protected FoodCategoryEditAdapter mCategoryAdapter;

    @BindView(R.id.ll_parent_view)
    protected LinearLayout viewParent;

    @BindView(R.id.view_food_category_bootom)
    public FoodCategoryBootomView bootomView;

    /**
     * Required in mode 1, where its name becomes the title and its id keys the detail request; a
     * successful detail load replaces it with the fetched category.
     */
    private WmProductTagVo mParentCategory; // 父分类

    /**
     * Intent extra key read in processIntentExtra; when it is absent the screen stays in mode 0.
     */
    public static final String CATEGORY_TYPE = "category_type";

    /**
     * 1 lists sub-categories, 2 manages top-level categories and any other value sets up top-level
     * categories; the value picks both the title and the request sent in onStart.
     */
    private int mCategoryType;

    public FoodCategoryListActivity() {
        // If PatchProxy reports support for this call, the call goes through accessDispatch and
        // the body below is skipped; the same guard opens every method in this class.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "459ce8e17c6b8bc9104f9d2b802dfd34", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "459ce8e17c6b8bc9104f9d2b802dfd34");
            return;
        }
        // Default mode, kept unless the intent carries CATEGORY_TYPE.
        mCategoryType = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b8d2fd162ef84922d09454bb38bb54ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b8d2fd162ef84922d09454bb38bb54ab");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_food_category));

        // Views must be bound before any of them is used below.
        ButterKnife.bind(this);
        // Extras are read before the adapter and bottom view are set up, because both take
        // mCategoryType.
        processIntentExtra();

        // Starts with no data; the request callbacks started from onStart fill it through
        // updateData.
        mCategoryAdapter = new FoodCategoryEditAdapter(this, null, mCategoryType);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listFoodCategoryEdit.setLayoutManager(layoutManager);
        listFoodCategoryEdit.addItemDecoration(new ListDividerDecoration(this, 1,
                4, getResources().getColor(R.color.food_category_divide_gray_bg)));

        listFoodCategoryEdit.setAdapter(mCategoryAdapter);
        listFoodCategoryEdit.setEmptyCallback(foodEmptyCategoryEdit);
        // Blank content, so the empty view shows nothing until a response sets its image and text.
        foodEmptyCategoryEdit.setEmptyTextImage(-1, "");

        // 设置入参分类， 设置adapter点击listener
        bootomView.setCategoryType(mCategoryType);
        mCategoryAdapter.setListener(this);

        // Mode 1 dereferences mParentCategory, so it needs the extra_food_category extra; for
        // example, a parent named Drinks gives the title Drinks.
        if (mCategoryType == 1) { // 二级分类
            getSupportActionBar().setTitle(mParentCategory.name);
        } else if (mCategoryType == 2) { // 一级分类管理
            getSupportActionBar().setTitle("一级分类");
        } else { // 顶级分类设置
            getSupportActionBar().setTitle("管理分类");
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "6a0eb2072677974f589e1afada9819cd", 4611686018427387904L))
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "6a0eb2072677974f589e1afada9819cd");
        // Every branch sets RESULT_OK and defers to the superclass, so the caller gets OK whatever
        // the item or the list size.
        if ((item).getItemId() == android.R.id.home) {
            if (mFoodCategories != null && mFoodCategories.size() > 0) {
                setResult(RESULT_OK);
                return super.onOptionsItemSelected(item);
            } else {
                setResult(RESULT_OK);
                return super.onOptionsItemSelected(item);
            }
        } else {
            setResult(RESULT_OK);
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Leaves a field untouched when the intent, its extras or that field's key is missing, so the
     * constructor's default mode survives.
     */
    private void processIntentExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb67647736ad6c5abc455be012b10e17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb67647736ad6c5abc455be012b10e17");
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        if (extras.containsKey("extra_food_category_list")) {
            mFoodCategories = extras.getParcelableArrayList("extra_food_category_list");
        }

        if (extras.containsKey("extra_food_category")) {
            mParentCategory = extras.getParcelable("extra_food_category");
        }
        //这里对mCategoryType 的值进行改变，传入不同的分类类型
        if (extras.containsKey(CATEGORY_TYPE)) {
            mCategoryType = extras.getInt(CATEGORY_TYPE, 0);
        }
    }


    /**
     * 获取单个父级编码的详细信息，包含下级信息
     */
    private void getDetailData(long id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "8e73dbd48ddaedb9a5a360c1a0a79312", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "8e73dbd48ddaedb9a5a360c1a0a79312");
            return;
        }
        showProgress("数据加载中...");
        // Clears any message from an earlier load so it isn't shown while this request runs.
        foodEmptyCategoryEdit.setEmptyTextImage(-1, "");
        ResponseCallback<BaseResponse<WmProductTagVo>> callback = new ResponseCallback<BaseResponse<WmProductTagVo>>() {
            @Override
            public void onError(@NonNull ResponseError<BaseResponse<WmProductTagVo>> error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "2afcaeb7d5c0c8c1aea84ae91f6f3803", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "2afcaeb7d5c0c8c1aea84ae91f6f3803");
                    return;
                }
                super.onError(error);
                // On failure the list keeps what it held; only the empty view changes, to the
                // offline image and message.
                hideProgress();
                // 显示出网络问题的空页视图
                foodEmptyCategoryEdit.setEmptyTextImage(PaladinResolver.resolve(R.drawable.food_offline_empty),
                        getString(R.string.exfood_second_category_list_empty));
            }

            @Override
            public void onSuccess(BaseResponse<WmProductTagVo> foodTagResponse) {
                if (PatchProxy.isSupport(new Object[]{foodTagResponse}, this, changeQuickRedirect, false, "bfa02d09c368f35ad1a431e1cb608506", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{foodTagResponse}, this, changeQuickRedirect, false, "bfa02d09c368f35ad1a431e1cb608506");
                    return;
                }
                hideProgress();
                // The old list is emptied in place before the reference is replaced, so any other
                // holder of that same list object also sees it empty.
                if (mFoodCategories != null) {
                    mFoodCategories.clear();
                }
                mParentCategory = foodTagResponse.data;
                // The cast needs the sub-category list to be an ArrayList at runtime, otherwise a
                // ClassCastException is thrown; a null sub-list is passed on as null.
                mFoodCategories = (ArrayList<WmProductTagVo>) mParentCategory.subWmProductTagVos;
                // Parent and list go to the bottom view and the adapter together, so both show the
                // same data.
                bootomView.setSelectedTag(mParentCategory);
                bootomView.setTagList(mFoodCategories);
                mCategoryAdapter.updateData(mFoodCategories);
                getSupportActionBar().setTitle(mParentCategory.name);
                // 设置子分类为空时的空页视图
                foodEmptyCategoryEdit.setEmptyTextImage(PaladinResolver.resolve(R.drawable.food_offline_empty),
                        getString(R.string.exfood_second_category_list_empty));
            }


        };
        WMNetwork.sendRequest(WMNetwork.getService(GetDetailFoodCategoryRequestBuilder.class).request(id), callback, getNetWorkTag());
    }

    /**
     * 加载分类菜品
     */
    public void loadCateGorayData(boolean silent) {
        if (PatchProxy.isSupport(new Object[]{new Byte(silent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4b01053c9f098f003d475f8cdd1bb640", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(silent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4b01053c9f098f003d475f8cdd1bb640");
            return;
        }
        // With silent set to true, the progress indicator is skipped, but the empty view is still
        // cleared, the request still goes out and both callbacks still call hideProgress.
        if (!silent) {
            showProgress("正在加载数据...");
        }
        foodEmptyCategoryEdit.setEmptyTextImage(-1, "");
        ResponseCallback<BaseResponse> callback = new ResponseCallback<BaseResponse>() {
            @Override
            public void onError(@NonNull ResponseError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "b7267be5b574f4a00a127edf55008cea", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "b7267be5b574f4a00a127edf55008cea");
                    return;
                }
                super.onError(error);
                hideProgress();
                // fail should show
                LogUtils.i(TAG, "load foodcategory in FoodActivity fail! error");
                foodEmptyCategoryEdit.setEmptyTextImage(PaladinResolver.resolve(R.drawable.food_empty_to_add),
                        getString(R.string.food_tag_list_empty));
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "77f248492370c02566d510ea92aff89c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "77f248492370c02566d510ea92aff89c");
                    return;
                }
                // The raw response is cast to FoodTagResponse; a response of any other type throws
                // ClassCastException here.
                handleTagResponse((FoodTagResponse) response);
            }

            private void handleTagResponse(FoodTagResponse categoryResponse) {
                if (PatchProxy.isSupport(new Object[]{categoryResponse}, this, changeQuickRedirect, false, "77f248492370c02566d510ea92aff89c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{categoryResponse}, this, changeQuickRedirect, false, "77f248492370c02566d510ea92aff89c");
                    return;
                }
                hideProgress();
                LogUtils.i(TAG, "load foodcategory in FoodActivity, success");
                // Stores the scan switch in a static field of FoodUtil, so any code reading it
                // afterwards sees the value from the latest load.
                FoodUtil.scanSwitch = categoryResponse.scanSwitch;
                // A null data list leaves the previous list on screen, but the empty view content
                // is still set below.
                if (categoryResponse.data != null) {
                    mFoodCategories = categoryResponse.data;
                    bootomView.setTagList(mFoodCategories);
                    mCategoryAdapter.updateData(mFoodCategories);
                }
                foodEmptyCategoryEdit.setEmptyTextImage(PaladinResolver.resolve(R.drawable.food_empty_to_add),
                        getString(R.string.food_tag_list_empty));
            }
        };
        // The query is sent as the strings "product", "0" and "-1" whatever the mode, so modes 0
        // and 2 receive the same list.
        int types = 0;
        int parentId = -1;
        WMNetwork.sendRequest(WMNetwork.getService(GetFoodTAGRequestService.class).request("product", String.valueOf(types), String.valueOf(parentId)), callback, getNetWorkTag());
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0e24015872fb18e2db107fdc2527321", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0e24015872fb18e2db107fdc2527321");
            return;
        }
        super.onStart();
        // onStart runs every time the screen becomes visible again, so categories edited in a
        // child screen are reloaded; mode 1 needs mParentCategory to be non-null here.
        if (mCategoryType == 1) { // 二级分类的数据
            getDetailData(mParentCategory.id);
        } else { // 一级分类管理 页面 ，以及 一级分类设置页面
            loadCateGorayData(false);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c54a2d92899296e549c4f66a4163a9e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c54a2d92899296e549c4f66a4163a9e9");
            return;
        }
        // The result is set before super finishes the activity, so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }


    @Override
    public void showAddFoodPoupwindow(WmProductTagVo tagVo, int position) {
        if (PatchProxy.isSupport(new Object[]{tagVo, new Integer(position)}, this, changeQuickRedirect, false, "728209b737cb34008dff3d0c7cac4b45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagVo, new Integer(position)}, this, changeQuickRedirect, false, "728209b737cb34008dff3d0c7cac4b45");
            return;
        }
        // The popup is anchored to the root layout, and this activity handles its add-food and
        // add-category callbacks through the methods below.
        AddFoodPopupWindow popop = new AddFoodPopupWindow(this, tagVo, position);
        popop.show(viewParent);
        popop.addFoodListener = this;
        popop.addCategoryListener = this;
    }

    @Override
    public void setOnItemviewClick(WmProductTagVo tagVo) {
        if (PatchProxy.isSupport(new Object[]{tagVo}, this, changeQuickRedirect, false, "732c796846b041a89ac7d3f4637a6c63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagVo}, this, changeQuickRedirect, false, "732c796846b041a89ac7d3f4637a6c63");
            return;
        }
        // Only categories that have sub-categories open a nested list, and a tap on one with a
        // null or empty sub-list does nothing; the nested screen opens in mode 1 with the tapped
        // category as parent.
        if (tagVo.subWmProductTagVos != null && tagVo.subWmProductTagVos.size() > 0) {
            FoodUtil.intentFoodcategoryListActivity(this, (ArrayList<WmProductTagVo>) tagVo.subWmProductTagVos, tagVo, 1);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2735537f25627f1dffa696f7486d73e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2735537f25627f1dffa696f7486d73e4");
            return;
        }
        // The page view is tracked before super.onResume, and FoodPageHelper is notified after it.
        OceanTracker.trackPageView(this, "c_waimai_e_5ytg5ulx");
        super.onResume();
        FoodPageHelper.onPageResume();
    }

    @Override
    public void onManuAddFood(WmProductTagVo tagVo) {
        if (PatchProxy.isSupport(new Object[]{tagVo}, this, changeQuickRedirect, false, "85a32061962d90bafdb87ef560d2cf32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagVo}, this, changeQuickRedirect, false, "85a32061962d90bafdb87ef560d2cf32");
            return;
        }
        // Opens manual food entry for the category picked in the popup.
        FoodUtil.intentNewFoodManuActivity(this, tagVo);
    }

    @Override
    public void onScanAddFood(WmProductTagVo tagVo) {
        if (PatchProxy.isSupport(new Object[]{tagVo}, this, changeQuickRedirect, false, "e85b567a579b1f14cad9ec353356a983", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagVo}, this, changeQuickRedirect, false, "e85b567a579b1f14cad9ec353356a983");
            return;
        }
        // Opens the scanning flow for the category picked in the popup.
        FoodUtil.startFoodScanActivity(this, tagVo);
    }

    @Override
    public void onAddSecondCategory(WmProductTagVo tagVo) {
        if (PatchProxy.isSupport(new Object[]{tagVo}, this, changeQuickRedirect, false, "a62a647d05c00aad8fdeee6cf53eb8bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagVo}, this, changeQuickRedirect, false, "a62a647d05c00aad8fdeee6cf53eb8bd");
            return;
        }
        // Opens the category editor with null for the first argument, the tapped category's id and
        // name, and true as the last argument.
        FoodUtil.intentCategoryEditActivity(this, null, tagVo.id, tagVo.name, true);
    }


}
