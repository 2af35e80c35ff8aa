/*
 * Shows a four-column cascading category picker and returns the chosen category to the caller. The
 * category list arrives as one flat list from the network, and executeData sorts it into per-level
 * buckets. Four setup methods then build one RecyclerView column each, and every column after the
 * first shows only the children of the item selected in the column to its left, found by matching
 * parentId in getChildData. Clicks go through selectLevel to a per-column handler, which updates
 * the selection indices and refills the columns to its right. The save menu item calls handleBack,
 * which puts the deepest selected leaf into the result Intent and finishes the activity.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.modules.exfood.adapter.RetailCategoryLinkageAdapter;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.ArrayList;
import java.util.Iterator;

public class RetailCategoryLinkageActivity extends RetailBaseActivity {
    /**
     * The four level constants run from 0 to 3 and match the second argument each column's click
     * listener passes to selectLevel, so column one is 0 and column four is 3.
     * CategoryValue.level, read in executeData, runs from 1 to 4 instead, one higher for the same
     * column.
     */
    public static final int SELECT_ITEM_LEVEL_FOUR = 3;
    public static final int SELECT_ITEM_LEVEL_ONE = 0;
    public static final int SELECT_ITEM_LEVEL_THREE = 2;
    public static final int SELECT_ITEM_LEVEL_TWO = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These four buckets each hold every category of one level, not just the children of the
     * current selection. They are cleared and refilled in place and never reassigned, so they are
     * never null.
     */
    public ArrayList<CategoryValue> mCategoryValueLevel1 = new ArrayList<>();
    public ArrayList<CategoryValue> mCategoryValueLevel2 = new ArrayList<>();
    public ArrayList<CategoryValue> mCategoryValueLevel3 = new ArrayList<>();
    public ArrayList<CategoryValue> mCategoryValueLevel4 = new ArrayList<>();
    /**
     * mFirstSelect to mFourthSelect are the selected row in each column and index into
     * mCategoryValueLevel1, mSelectCategory2, mSelectCategory3 and mSelectCategory4 respectively.
     * Each starts at 0, so before any click the first row of every column counts as selected.
     */
    public int mFirstSelect = 0;

    public int mFourthSelect = 0;
    /**
     * ButterKnife binds the four column views in onCreate, and they must be bound before any setup
     * method runs, because those methods call setLayoutManager and setAdapter on them.
     */
    @BindView(R.layout.xm_sdk_chat_msg_avatar_view)
    public RecyclerView mLvLinkageFour;
    @BindView(R.layout.xm_sdk_chat_msg_avatar_view_new)
    public RecyclerView mLvLinkageOne;
    @BindView(R.layout.xm_sdk_chat_msg_bubble_left)
    public RecyclerView mLvLinkageThree;
    @BindView(R.layout.xm_sdk_chat_msg_bubble_right)
    public RecyclerView mLvLinkageTwo;
    /**
     * Each adapter stays null until its setup method runs after the response arrives. The select
     * handlers skip any column to the right whose adapter is still null.
     */
    public RetailCategoryLinkageAdapter mLinkageAdapterFour;
    public RetailCategoryLinkageAdapter mLinkageAdapterOne;
    public RetailCategoryLinkageAdapter mLinkageAdapterThree;
    public RetailCategoryLinkageAdapter mLinkageAdapterTwo;
    /**
     * These are the lists shown in columns two to four: the children of the current selection one
     * column to the left, built by getChildData. They stay null until first computed.
     */
    public ArrayList<CategoryValue> mSelectCategory2;
    public ArrayList<CategoryValue> mSelectCategory3;
    public ArrayList<CategoryValue> mSelectCategory4;
    public int mSecondSelect = 0;
    public int mThirdSelect = 0;
    @BindView(2131497575)
    public View thirdDivider;
    /**
     * SP_CATEGORY_TYPE_VALUE equals the argument 1 that getData passes to getSpCategoryList.
     */
    public static final int SP_CATEGORY_TYPE_VALUE = 1;
    public static final String SP_CATEGORY_TYPE_KEY = "type";

    static {
        Paladin.record(-7715458412536269274L);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.retail_commodity_category_linkage_activity));
        // Views are bound before getData starts the request, because the response callback uses
        // the bound RecyclerViews.
        ButterKnife.bind(this);
        getData();
    }

    /**
     * Builds column four from the children, in mCategoryValueLevel4, of the row selected in column
     * three. It must run after getThridClassification has set mSelectCategory3. If that list is
     * null or empty, mSelectCategory4 keeps its old value, which is null on the first load, and
     * the adapter receives that.
     */
    private void getFourthClassification() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect for this method, the call goes to
        // PatchProxy.accessDispatch and the body is skipped. The same guard opens every method
        // below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7800314280d6de21eabfd9ea2161daaf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7800314280d6de21eabfd9ea2161daaf");
            return;
        }
        this.mLinkageAdapterFour = new RetailCategoryLinkageAdapter(this);
        this.mLvLinkageFour.setLayoutManager(new LinearLayoutManager(this));
        this.mLvLinkageFour.setAdapter(this.mLinkageAdapterFour);
        if (this.mSelectCategory3 != null && !this.mSelectCategory3.isEmpty()) {
            this.mSelectCategory4 = getChildData(this.mSelectCategory3.get(this.mThirdSelect).id, this.mCategoryValueLevel4);
        }
        this.mLinkageAdapterFour.setData(this.mSelectCategory4);
        this.mLinkageAdapterFour.setSelectedPosition(this.mFourthSelect);
        // A click in column four reaches selectLevel with column index 3, which only records the
        // new position.
        this.mLinkageAdapterFour.listener = new RetailCategoryLinkageAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int i) {
                RetailCategoryLinkageActivity.this.selectLevel(i, 3);
            }
        };
    }

    /**
     * Builds column three the same way, one level up: the children in mCategoryValueLevel3 of
     * mSelectCategory2 at mSecondSelect. It reads mSelectCategory2, so getSecendClassification
     * must run first.
     */
    public void getThridClassification() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fabb018fcc10b3f897ea90a145d188b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fabb018fcc10b3f897ea90a145d188b6");
            return;
        }
        this.mLinkageAdapterThree = new RetailCategoryLinkageAdapter(this);
        this.mLvLinkageThree.setLayoutManager(new LinearLayoutManager(this));
        this.mLvLinkageThree.setAdapter(this.mLinkageAdapterThree);
        if (this.mSelectCategory2 != null && !this.mSelectCategory2.isEmpty()) {
            this.mSelectCategory3 = getChildData(this.mSelectCategory2.get(this.mSecondSelect).id, this.mCategoryValueLevel3);
        }
        this.mLinkageAdapterThree.setData(this.mSelectCategory3);
        this.mLinkageAdapterThree.setSelectedPosition(this.mThirdSelect);
        this.mLinkageAdapterThree.listener = new RetailCategoryLinkageAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int i) {
                RetailCategoryLinkageActivity.this.selectLevel(i, 2);
            }
        };
    }

    /**
     * Builds column two from the children in mCategoryValueLevel2 of the selected level-one row.
     * If level one is empty, mSelectCategory2 stays as it was.
     */
    public void getSecendClassification() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1251d813d53d6199f3ee8e00ef47ec21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1251d813d53d6199f3ee8e00ef47ec21");
            return;
        }
        this.mLinkageAdapterTwo = new RetailCategoryLinkageAdapter(this);
        this.mLvLinkageTwo.setLayoutManager(new LinearLayoutManager(this));
        this.mLvLinkageTwo.setAdapter(this.mLinkageAdapterTwo);
        if (this.mCategoryValueLevel1 != null && !this.mCategoryValueLevel1.isEmpty()) {
            this.mSelectCategory2 = getChildData(this.mCategoryValueLevel1.get(this.mFirstSelect).id, this.mCategoryValueLevel2);
        }
        this.mLinkageAdapterTwo.setData(this.mSelectCategory2);
        this.mLinkageAdapterTwo.setSelectedPosition(this.mSecondSelect);
        this.mLinkageAdapterTwo.listener = new RetailCategoryLinkageAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int i) {
                RetailCategoryLinkageActivity.this.selectLevel(i, 1);
            }
        };
    }

    /**
     * Column one needs no parent lookup: it shows the whole level-one bucket, with mFirstSelect
     * highlighted.
     */
    public void getFirstClassification() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d5e133377051aa9eb38d31321ee209a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d5e133377051aa9eb38d31321ee209a");
            return;
        }
        this.mLinkageAdapterOne = new RetailCategoryLinkageAdapter(this);
        this.mLvLinkageOne.setLayoutManager(new LinearLayoutManager(this));
        this.mLvLinkageOne.setAdapter(this.mLinkageAdapterOne);
        this.mLinkageAdapterOne.setData(this.mCategoryValueLevel1);
        this.mLinkageAdapterOne.setSelectedPosition(this.mFirstSelect);
        this.mLinkageAdapterOne.listener = new RetailCategoryLinkageAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int i) {
                RetailCategoryLinkageActivity.this.selectLevel(i, 0);
            }
        };
    }

    /**
     * Routes a click to the handler for its column; for example, tapping the third row of column
     * two gives selectLevel(2, 1), which calls selectSecondLevel(2). A column index outside 0 to 3
     * is ignored.
     */
    public void selectLevel(int i, int i2) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a6d71fe4d5c6057fd13ae5fee4990603", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a6d71fe4d5c6057fd13ae5fee4990603");
            return;
        }
        switch (i2) {
            case 0:
                selectFirstLevel(i);
                return;
            case 1:
                selectSecondLevel(i);
                return;
            case 2:
                selectThirdLevel(i);
                return;
            case 3:
                selectFourthLevel(i);
                return;
            default:
                return;
        }
    }

    /**
     * Tapping the row that is already selected does nothing. Otherwise every deeper index resets
     * to 0, and columns two, three and four are refilled in turn and scrolled to the top.
     */
    public void selectFirstLevel(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2aa49777f59401bc31f7c80d86f6278", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2aa49777f59401bc31f7c80d86f6278");
        } else if (this.mFirstSelect != i) {
            this.mFirstSelect = i;
            this.mSecondSelect = 0;
            this.mThirdSelect = 0;
            this.mFourthSelect = 0;
            this.mLinkageAdapterOne.setSelectedPosition(i);
            // If the position is out of range, the indices and the column-one highlight still
            // change, but the deeper columns keep their old contents.
            if (this.mCategoryValueLevel1 != null && i < this.mCategoryValueLevel1.size()) {
                if (this.mLinkageAdapterTwo != null) {
                    if (!this.mCategoryValueLevel1.isEmpty()) {
                        // For example, suppose level one holds A with id 1 and B with id 2, and
                        // level two holds C with id 5 and D with id 6, both with parentId 2.
                        // Tapping B at position 1 makes mSelectCategory2 equal to [C, D].
                        this.mSelectCategory2 = getChildData(this.mCategoryValueLevel1.get(i).id, this.mCategoryValueLevel2);
                    }
                    this.mLinkageAdapterTwo.setData(this.mSelectCategory2);
                    this.mLinkageAdapterTwo.setSelectedPosition(this.mSecondSelect);
                    this.mLvLinkageTwo.smoothScrollToPosition(this.mSecondSelect);
                }
                if (this.mLinkageAdapterThree != null) {
                    // When column two is empty, column three gets a fresh empty list rather than
                    // keeping stale children. Otherwise it takes the children of row 0 of column
                    // two, which matches mSecondSelect having just been reset to 0. In the example
                    // above, those are the children of C.
                    this.mSelectCategory3 = new ArrayList<>();
                    if (this.mSelectCategory2 == null || this.mSelectCategory2.isEmpty()) {
                        this.mSelectCategory3.clear();
                    } else {
                        this.mSelectCategory3 = getChildData(this.mSelectCategory2.get(0).id, this.mCategoryValueLevel3);
                    }
                    this.mLinkageAdapterThree.setData(this.mSelectCategory3);
                    this.mLinkageAdapterThree.setSelectedPosition(this.mThirdSelect);
                    this.mLvLinkageThree.smoothScrollToPosition(this.mThirdSelect);
                }
                if (this.mLinkageAdapterFour != null) {
                    // Column four follows the same rule, one level down: it shows the children of
                    // row 0 of column three, or a fresh empty list when column three is empty.
                    this.mSelectCategory4 = new ArrayList<>();
                    if (this.mSelectCategory3 == null || this.mSelectCategory3.isEmpty()) {
                        this.mSelectCategory4.clear();
                    } else {
                        this.mSelectCategory4 = getChildData(this.mSelectCategory3.get(0).id, this.mCategoryValueLevel4);
                    }
                    this.mLinkageAdapterFour.setData(this.mSelectCategory4);
                    this.mLinkageAdapterFour.setSelectedPosition(this.mFourthSelect);
                    this.mLvLinkageFour.smoothScrollToPosition(this.mFourthSelect);
                }
            }
        }
    }

    /**
     * Works like selectFirstLevel, but starts at column three. Deeper columns are reset straight
     * to position 0, and repeat taps on the selected row are ignored.
     */
    public void selectSecondLevel(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fd8e0ff199ebf47e43dc7e3f39122761", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fd8e0ff199ebf47e43dc7e3f39122761");
        } else if (this.mSecondSelect != i) {
            this.mLinkageAdapterTwo.setSelectedPosition(i);
            this.mSecondSelect = i;
            this.mThirdSelect = 0;
            this.mFourthSelect = 0;
            if (this.mSelectCategory2 != null && i < this.mSelectCategory2.size()) {
                if (this.mLinkageAdapterThree != null) {
                    this.mSelectCategory3.clear();
                    if (this.mSelectCategory2 != null && !this.mSelectCategory2.isEmpty()) {
                        // Column three now shows the children of the tapped column-two row, rather
                        // than row 0 as after a column-one change.
                        this.mSelectCategory3 = getChildData(this.mSelectCategory2.get(i).id, this.mCategoryValueLevel3);
                    }
                    this.mLinkageAdapterThree.setData(this.mSelectCategory3);
                    this.mLinkageAdapterThree.setSelectedPosition(0);
                    this.mLvLinkageThree.smoothScrollToPosition(0);
                }
                if (this.mLinkageAdapterFour != null) {
                    // Column four starts as a fresh empty list and is filled only when the new
                    // column three has a first row to take children from.
                    this.mSelectCategory4 = new ArrayList<>();
                    if (this.mSelectCategory3 != null && !this.mSelectCategory3.isEmpty()) {
                        this.mSelectCategory4 = getChildData(this.mSelectCategory3.get(0).id, this.mCategoryValueLevel4);
                    }
                    this.mLinkageAdapterFour.setData(this.mSelectCategory4);
                    this.mLinkageAdapterFour.setSelectedPosition(0);
                    this.mLvLinkageFour.smoothScrollToPosition(0);
                }
            }
        }
    }

    /**
     * Refills only column four, with the children of the tapped column-three row, and resets its
     * selection and scroll to the top. Repeat taps on the selected row are ignored.
     */
    public void selectThirdLevel(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3672690d8a3e535e7d148ccf31857098", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3672690d8a3e535e7d148ccf31857098");
        } else if (this.mThirdSelect != i) {
            this.mThirdSelect = i;
            this.mFourthSelect = 0;
            this.mLinkageAdapterThree.setSelectedPosition(i);
            if (this.mSelectCategory3 != null && i < this.mSelectCategory3.size()) {
                if (this.mLinkageAdapterFour != null) {
                    this.mSelectCategory4.clear();
                    if (this.mSelectCategory3 != null && !this.mSelectCategory3.isEmpty()) {
                        this.mSelectCategory4 = getChildData(this.mSelectCategory3.get(i).id, this.mCategoryValueLevel4);
                    }
                    this.mLinkageAdapterFour.setData(this.mSelectCategory4);
                    this.mLinkageAdapterFour.setSelectedPosition(0);
                    this.mLvLinkageFour.smoothScrollToPosition(0);
                }
            }
        }
    }

    /**
     * Column four has nothing to its right, so a change here only moves the highlight and records
     * the index that handleBack reads.
     */
    public void selectFourthLevel(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0345e60eab087e4a5a21434a82f79076", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0345e60eab087e4a5a21434a82f79076");
        } else if (this.mFourthSelect != i) {
            this.mLinkageAdapterFour.setSelectedPosition(i);
            this.mFourthSelect = i;
        }
    }

    /**
     * Requests the category list and, on success, sorts it and builds all four columns.
     */
    public void getData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70316a17413db710418c1b207a806924", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70316a17413db710418c1b207a806924");
        } else {
            WMNetwork.sendRequest(WMNetwork.getService(ApiService.class).getSpCategoryList(1), new ResponseSubscriber<BaseResponse<ArrayList<CategoryValue>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(BaseResponse<ArrayList<CategoryValue>> baseResponse) {
                    // A response with a null body or null data is ignored, so no adapters are
                    // created and the columns stay empty.
                    if (baseResponse != null && baseResponse.data != null) {
                        ArrayList<CategoryValue> arrayList = baseResponse.data;
                        RetailCategoryLinkageActivity.this.executeData(arrayList);
                        // The four setup calls must run in this order, because each one reads the
                        // child list that the previous call stored in mSelectCategory2 or
                        // mSelectCategory3.
                        RetailCategoryLinkageActivity.this.getFirstClassification();
                        RetailCategoryLinkageActivity.this.getSecendClassification();
                        RetailCategoryLinkageActivity.this.getThridClassification();
                        RetailCategoryLinkageActivity.this.getFourthClassification();
                    }
                }
            }, getNetWorkTag());
        }
    }

    // Sorts the flat category list into the four per-level lists.
    public void executeData(ArrayList<CategoryValue> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9654d094bf52442af5db39eaa03da9a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9654d094bf52442af5db39eaa03da9a6");
        } else if (arrayList != null) {
            // Clearing first means a repeated response replaces the buckets instead of appending
            // duplicates to them.
            clearSpCategoryLsit();
            Iterator<CategoryValue> it = arrayList.iterator();
            while (it.hasNext()) {
                CategoryValue next = it.next();
                // Entries whose level is outside 1 to 4 fall through the switch and are dropped.
                switch (next.level) {
                    case 1:
                        this.mCategoryValueLevel1.add(next);
                        break;
                    case 2:
                        this.mCategoryValueLevel2.add(next);
                        break;
                    case 3:
                        this.mCategoryValueLevel3.add(next);
                        break;
                    case 4:
                        this.mCategoryValueLevel4.add(next);
                        break;
                }
            }
        }
    }

    /**
     * Does a linear scan and returns a new list of the entries whose parentId equals j, in input
     * order. A null input or no match gives an empty list, never null. For example, with j = 5 and
     * entries whose parentIds are [5, 7, 5], the first and third entries are returned.
     */
    private ArrayList<CategoryValue> getChildData(long j, ArrayList<CategoryValue> arrayList) {
        Object[] objArr = {new Long(j), arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8780f3b1bfa16056f6f0b5d19dab90b2", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8780f3b1bfa16056f6f0b5d19dab90b2");
        }
        ArrayList<CategoryValue> arrayList2 = new ArrayList<>();
        if (arrayList == null) {
            return arrayList2;
        }
        for (CategoryValue categoryValue : arrayList) {
            if (j == categoryValue.parentId) {
                arrayList2.add(categoryValue);
            }
        }
        return arrayList2;
    }

    /**
     * Empties the four level buckets in place, so anything that still holds a reference to them
     * sees the lists as empty.
     */
    private void clearSpCategoryLsit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f33c0d6f8a8deb68802fbdfc2171e4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f33c0d6f8a8deb68802fbdfc2171e4e");
            return;
        }
        this.mCategoryValueLevel1.clear();
        this.mCategoryValueLevel2.clear();
        this.mCategoryValueLevel3.clear();
        this.mCategoryValueLevel4.clear();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflates the menu that holds the save_format item, and returning true makes the menu
        // show.
        getMenuInflater().inflate(R.menu.retail_save_formats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        super.onOptionsItemSelected(menuItem);
        if (menuItem.getItemId() != R.id.save_format) {
            return true;
        }
        handleBack();
        return true;
    }

    // Returns the deepest selected leaf category as the result.
    public void handleBack() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8063ecd8602d1c63a86d1ed52b02c9bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8063ecd8602d1c63a86d1ed52b02c9bc");
            return;
        }
        // The checks run from column one to column four, and each later match overwrites the
        // earlier one, so the deepest selected row with isLeaf equal to 1 wins. For example, if
        // the selected rows in columns two and four are both leaves, the column-four row is
        // returned. If no selected row is a leaf, the extra is null.
        CategoryValue categoryValue = null;
        if (this.mCategoryValueLevel1 != null && !this.mCategoryValueLevel1.isEmpty() && this.mCategoryValueLevel1.get(this.mFirstSelect).isLeaf == 1) {
            categoryValue = this.mCategoryValueLevel1.get(this.mFirstSelect);
        }
        if (this.mSelectCategory2 != null && !this.mSelectCategory2.isEmpty() && this.mSelectCategory2.get(this.mSecondSelect).isLeaf == 1) {
            categoryValue = this.mSelectCategory2.get(this.mSecondSelect);
        }
        if (this.mSelectCategory3 != null && !this.mSelectCategory3.isEmpty() && this.mSelectCategory3.get(this.mThirdSelect).isLeaf == 1) {
            categoryValue = this.mSelectCategory3.get(this.mThirdSelect);
        }
        if (this.mSelectCategory4 != null && !this.mSelectCategory4.isEmpty() && this.mSelectCategory4.get(this.mFourthSelect).isLeaf == 1) {
            categoryValue = this.mSelectCategory4.get(this.mFourthSelect);
        }
        // The result uses code -1, which is Activity.RESULT_OK, and the category goes under the
        // key "category". The cast to Parcelable means a non-null CategoryValue must implement
        // Parcelable, or the cast throws.
        Intent intent = new Intent();
        intent.putExtra("category", (Parcelable) categoryValue);
        setResult(-1, intent);
        finish();
    }
}
