/*
 * Shows a four-column cascading category picker. It fetches a flat list of SpCategory records with
 * one network request and splits them by level into four pools. Each column then shows the
 * children of the row selected in the column to its left, matched on parentId. The selected index
 * of each column is a shared field, and a click resets every index to its right and rebuilds those
 * columns from left to right, because each child list is derived from the one before it. Tapping
 * the save menu item returns the deepest selected row marked as a leaf to the caller and closes
 * the screen.
 */
package com.sankuai.wme.me.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

import java.util.ArrayList;

/**
 * Every method starts with a PatchProxy check: when it reports support for that method, the call
 * is forwarded through accessDispatch and the rest of the body is skipped.
 */
public class CategoryLinkageActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The type argument passed to getSpCategoryList; it is the only value this screen sends.
     */
    private static final int SP_CATEGORY_TYPE_VALUE = 1;

    /**
     * The lists shown in columns three, four and two. Each is produced by getChildData from the
     * row selected one column to the left, and each stays null until its column or a click first
     * assigns it.
     */
    protected ArrayList<SpCategory> mSelectCategory3;
    protected ArrayList<SpCategory> mSelectCategory4;
    protected ArrayList<SpCategory> mSelectCategory2;
    /**
     * The level-one pool is also the first column's list, because the top level is shown
     * unfiltered.
     */
    protected ArrayList<SpCategory> mSpCategoryLevel1;

    @BindView(R.id.lv_linkage_one)
    public RecyclerView mLvLinkageOne;

    @BindView(R.id.lv_linkage_two)
    public RecyclerView mLvLinkageTwo;
    @BindView(R.id.third_divider)
    protected View thirdDivider;
    @BindView(R.id.lv_linkage_four)
    protected RecyclerView mLvLinkageFour;
    @BindView(R.id.lv_linkage_three)
    public RecyclerView mLvLinkageThree;

    /**
     * Pools for levels two to four, filled by executeData. Each holds every category of its level
     * whatever its parent, and is read only through getChildData.
     */
    private ArrayList<SpCategory> mSpCategoryLevel2;
    private ArrayList<SpCategory> mSpCategoryLevel3;
    private ArrayList<SpCategory> mSpCategoryLevel4;

    /**
     * Selected row per column, starting at 0. A change at one level resets every deeper index to
     * 0, matching the top row of the freshly built deeper lists.
     */
    protected int mFirstSelect;
    protected int mSecondSelect;
    protected int mThirdSelect;
    protected int mFourthSelect;

    /**
     * One adapter per column, created by the matching get...Classification method. The click
     * handlers test them for null because a column may not have been built yet.
     */
    private CategoryLinkageAdapter mLinkageAdapterOne;
    private CategoryLinkageAdapter mLinkageAdapterTwo;
    private CategoryLinkageAdapter mLinkageAdapterThree;
    private CategoryLinkageAdapter mLinkageAdapterFour;

    static {
        PaladinResolver.register("749a717aefa7ee57d20d2e1fac284231");
    }

    /**
     * Allocates the four pools up front, so executeData can clear and fill them without null
     * checks, and starts every column at row 0.
     */
    public CategoryLinkageActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4aa4e4e36221df761cdd55c7eef9555b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4aa4e4e36221df761cdd55c7eef9555b");
            return;
        }
        mSpCategoryLevel1 = new ArrayList<>();
        mSpCategoryLevel2 = new ArrayList<>();
        mSpCategoryLevel3 = new ArrayList<>();
        mSpCategoryLevel4 = new ArrayList<>();
        mFirstSelect = 0;
        mSecondSelect = 0;
        mThirdSelect = 0;
        mFourthSelect = 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "05e88ba4aa48cfc7621136cecc6d4385", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "05e88ba4aa48cfc7621136cecc6d4385");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.commodity_category_linkage_activity));
        // Views must be bound before getData, because the response callback uses the RecyclerView
        // fields.
        ButterKnife.bind(this);
        // All columns stay empty until the request succeeds.
        getData();
    }

    /**
     * Builds the rightmost column last, after the third column has set mSelectCategory3. Its click
     * handler only records and highlights the row, because no column lies to its right that needs
     * rebuilding.
     */
    private void getFourthClassification() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d02e3f6f77f8bd29308b48c0d4b42570", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d02e3f6f77f8bd29308b48c0d4b42570");
            return;
        }
        mLinkageAdapterFour = new CategoryLinkageAdapter(this);
        mLvLinkageFour.setLayoutManager(new LinearLayoutManager(this));
        mLvLinkageFour.setAdapter(mLinkageAdapterFour);
        if (mSelectCategory3 != null && mSelectCategory3.size() > 0) {
            mSelectCategory4 = getChildData(mSelectCategory3.get(mFourthSelect).id, mSpCategoryLevel4);
        }
        // If mSelectCategory3 is null or empty, mSelectCategory4 keeps its earlier value, which is
        // null on first load.
        mLinkageAdapterFour.setCategories(mSelectCategory4);
        mLinkageAdapterFour.setSelectedPosition(mFourthSelect);
        mLinkageAdapterFour.setOnItemClickListener(new CategoryLinkageAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "5cd9bb9a0e52067f1100c278b59204ca", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "5cd9bb9a0e52067f1100c278b59204ca");
                    return;
                }
                // Tapping the row that is already selected returns at once, so nothing is rebuilt
                // or scrolled.
                if (mFourthSelect == position) {
                    return;
                }
                mLinkageAdapterFour.setSelectedPosition(position);
                mFourthSelect = position;
                if (mSelectCategory4 != null && position < mSelectCategory4.size()) {
                }
            }
        });
    }

    /**
     * Builds column three from the children of the current second-column row, then wires clicks
     * that reset the fourth index and refill column four. Example: tapping row 2 filters the
     * level-4 pool for the parentId equal to mSelectCategory3.get(2).id, then selects and scrolls
     * to row 0 of the result.
     */
    public void getThridClassification() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2140f78d1f91d9b7eaffad96377f2b81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2140f78d1f91d9b7eaffad96377f2b81");
            return;
        }
        mLinkageAdapterThree = new CategoryLinkageAdapter(this);
        mLvLinkageThree.setLayoutManager(new LinearLayoutManager(this));
        mLvLinkageThree.setAdapter(mLinkageAdapterThree);
        if (mSelectCategory2 != null && mSelectCategory2.size() > 0) {
            mSelectCategory3 = getChildData(mSelectCategory2.get(mSecondSelect).id, mSpCategoryLevel3);
        }
        mLinkageAdapterThree.setCategories(mSelectCategory3);
        mLinkageAdapterThree.setSelectedPosition(mThirdSelect);
        mLinkageAdapterThree.setOnItemClickListener(new CategoryLinkageAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "cd718fdc3f1540b3b3b42bb6208f67aa", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "cd718fdc3f1540b3b3b42bb6208f67aa");
                    return;
                }
                if (mThirdSelect == position) {
                    return;
                }
                mThirdSelect = position;
                mFourthSelect = 0;
                mLinkageAdapterThree.setSelectedPosition(position);
                // Taps on a position beyond the current third list only update the index and the
                // highlight.
                if (mSelectCategory3 != null && position < mSelectCategory3.size()) {
                    // The fourth adapter is null only if column four has not been built yet. In
                    // that case getFourthClassification later reads mFourthSelect, which was just
                    // set to 0.
                    if (mLinkageAdapterFour != null) {
                        mSelectCategory4.clear();
                        if (mSelectCategory3 != null && mSelectCategory3.size() > 0) {
                            mSelectCategory4 = getChildData(mSelectCategory3.get(position).id, mSpCategoryLevel4);

                        }
                        mLinkageAdapterFour.setCategories(mSelectCategory4);
                        mLinkageAdapterFour.setSelectedPosition(0);
                        mLvLinkageFour.smoothScrollToPosition(0);
                    }
                }
            }
        });
    }

    /**
     * Builds column two from the children of the current first-column row. Its click handler must
     * refresh column three before column four, because the fourth list is taken from row 0 of the
     * newly built third list.
     */
    public void getSecendClassification() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a913f97ce0bdb986c9688c648aaccdd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a913f97ce0bdb986c9688c648aaccdd4");
            return;
        }
        mLinkageAdapterTwo = new CategoryLinkageAdapter(this);
        mLvLinkageTwo.setLayoutManager(new LinearLayoutManager(this));
        mLvLinkageTwo.setAdapter(mLinkageAdapterTwo);
        if (mSpCategoryLevel1 != null && mSpCategoryLevel1.size() > 0) {
            mSelectCategory2 = getChildData(mSpCategoryLevel1.get(mFirstSelect).id, mSpCategoryLevel2);
        }
        mLinkageAdapterTwo.setCategories(mSelectCategory2);
        mLinkageAdapterTwo.setSelectedPosition(mSecondSelect);
        mLinkageAdapterTwo.setOnItemClickListener(new CategoryLinkageAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "8a63ae2fd41ca50d73218a5575e460ca", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "8a63ae2fd41ca50d73218a5575e460ca");
                    return;
                }
                if (mSecondSelect == position) {
                    return;
                }
                mLinkageAdapterTwo.setSelectedPosition(position);
                mSecondSelect = position;
                mThirdSelect = 0;
                mFourthSelect = 0;
                // The bounds check skips the cascade for a position outside the current second
                // list.
                if (mSelectCategory2 != null && position < mSelectCategory2.size()) {
                    if (mLinkageAdapterThree != null) {
                        // The previous third list is emptied before getChildData returns a new one
                        // in its place.
                        if (mSelectCategory3 != null) {
                            mSelectCategory3.clear();
                        }
                        if (mSelectCategory2 != null && mSelectCategory2.size() > 0) {
                            mSelectCategory3 = getChildData(mSelectCategory2.get(position).id, mSpCategoryLevel3);

                        }
                        mLinkageAdapterThree.setCategories(mSelectCategory3);
                        mLinkageAdapterThree.setSelectedPosition(0);
                        mLvLinkageThree.smoothScrollToPosition(0);
                    }

                    if (mLinkageAdapterFour != null) {
                        if (mSelectCategory4 != null) {
                            mSelectCategory4.clear();
                        }
                        // Column four follows row 0 of the new third list, which matches
                        // mThirdSelect after it was reset to 0.
                        if (mSelectCategory3 != null && mSelectCategory3.size() > 0) {
                            mSelectCategory4 = getChildData(mSelectCategory3.get(0).id, mSpCategoryLevel4);

                        }
                        mLinkageAdapterFour.setCategories(mSelectCategory4);
                        mLinkageAdapterFour.setSelectedPosition(0);
                        mLvLinkageFour.smoothScrollToPosition(0);
                    }

                }

            }
        });
    }

    /**
     * Column one shows the level-one pool directly. A tap cascades through the other three columns
     * in order, each built from row 0 of the list to its left. Example: tapping row 1 sets the
     * indices to 1, 0, 0, 0. Column two gets the children of level-one row 1, column three the
     * children of column two's row 0, and column four the children of column three's row 0.
     */
    public void getFirstClassification() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f047f58f22f944d9bd00f3fa6163964e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f047f58f22f944d9bd00f3fa6163964e");
            return;
        }
        mLinkageAdapterOne = new CategoryLinkageAdapter(this);
        mLvLinkageOne.setLayoutManager(new LinearLayoutManager(this));
        mLvLinkageOne.setAdapter(mLinkageAdapterOne);
        mLinkageAdapterOne.setCategories(mSpCategoryLevel1);
        mLinkageAdapterOne.setSelectedPosition(mFirstSelect);
        mLinkageAdapterOne.setOnItemClickListener(new CategoryLinkageAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "0d4f01813ad4159e84cbbd7f40b04cbe", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "0d4f01813ad4159e84cbbd7f40b04cbe");
                    return;
                }
                if (mFirstSelect == position) {
                    return;
                }
                mFirstSelect = position;
                mSecondSelect = 0;
                mThirdSelect = 0;
                mFourthSelect = 0;
                mLinkageAdapterOne.setSelectedPosition(position);
                if (mSpCategoryLevel1 != null && position < mSpCategoryLevel1.size()) {
                    if (mLinkageAdapterTwo != null) {
                        if (mSpCategoryLevel1 != null && mSpCategoryLevel1.size() > 0) {
                            mSelectCategory2 = getChildData(mSpCategoryLevel1.get(position).id, mSpCategoryLevel2);
                        }
                        mLinkageAdapterTwo.setCategories(mSelectCategory2);
                        // mSecondSelect is 0 at this point, so this selects and scrolls to the top
                        // row.
                        mLinkageAdapterTwo.setSelectedPosition(mSecondSelect);
                        mLvLinkageTwo.smoothScrollToPosition(mSecondSelect);
                    }
                    if (mLinkageAdapterThree != null) {
                        if (mSelectCategory2 != null && mSelectCategory2.size() > 0) {
                            mSelectCategory3 = getChildData(mSelectCategory2.get(0).id, mSpCategoryLevel3);
                        } else {
                            if (mSelectCategory3 != null) {
                                mSelectCategory3.clear();
                            }
                        }
                        mLinkageAdapterThree.setCategories(mSelectCategory3);
                        mLinkageAdapterThree.setSelectedPosition(mThirdSelect);
                        mLvLinkageThree.smoothScrollToPosition(mThirdSelect);
                    }
                    if (mLinkageAdapterFour != null) {
                        if (mSelectCategory3 != null && mSelectCategory3.size() > 0) {
                            mSelectCategory4 = getChildData(mSelectCategory3.get(0).id, mSpCategoryLevel4);
                        } else if (mSelectCategory4 != null) {
                            mSelectCategory4.clear();
                        }
                        mLinkageAdapterFour.setCategories(mSelectCategory4);
                        // mFourthSelect was reset above, so all three deeper columns end on their
                        // first row.
                        mLinkageAdapterFour.setSelectedPosition(mFourthSelect);
                        mLvLinkageFour.smoothScrollToPosition(mFourthSelect);
                    }
                }
            }
        });
    }

    /**
     * Requests the category list. On success with non-null data, it splits the records and builds
     * columns one to four in that order, which matters because each column reads the list chosen
     * by the one before. A null response or null data leaves every column unbuilt, and the
     * callback overrides only onSuccess.
     */
    public void getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb2dadc6d21a1181ba325b53dc4af12f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb2dadc6d21a1181ba325b53dc4af12f");
            return;
        }
        GetSpCategoryListService getSpCategoryListService = WMNetwork.getService(GetSpCategoryListService.class);
        WMNetwork.sendRequest(getSpCategoryListService.getSpCategoryList(SP_CATEGORY_TYPE_VALUE), new ResponseCallback<BaseResponse<ArrayList<SpCategory>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(BaseResponse<ArrayList<SpCategory>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "6370ce312529948850c81b85eeafaa9a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "6370ce312529948850c81b85eeafaa9a");
                    return;
                }
                if (response != null && response.data != null) {
                    ArrayList<SpCategory> data = response.data;
                    executeData(data);
                    getFirstClassification();
                    getSecendClassification();
                    getThridClassification();
                    getFourthClassification();
                }
            }
        }, getNetWorkTag());
    }

    /**
     * Empties all four pools, then puts each record into the pool matching its level and drops any
     * other level. Example: levels [1, 2, 2, 4, 5] give one record in pool one, two in pool two,
     * none in pool three and one in pool four; the level-5 record is discarded. A null list
     * returns before clearing, so the earlier pools survive.
     */
    public void executeData(ArrayList<SpCategory> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "810f79a497419e1f5a09d3bc68b3334b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "810f79a497419e1f5a09d3bc68b3334b");
            return;
        }
        if (data == null) {
            return;
        }
        clearSpCategoryLsit();
        for (SpCategory category : data) {
            switch (category.level) {
                case 1:
                    mSpCategoryLevel1.add(category);
                    break;
                case 2:
                    mSpCategoryLevel2.add(category);
                    break;
                case 3:
                    mSpCategoryLevel3.add(category);
                    break;
                case 4:
                    mSpCategoryLevel4.add(category);
                    break;
                default:
            }
        }
    }

    /**
     * A linear scan returns a new list of the records whose parentId equals the given id, in pool
     * order. A null pool gives an empty list rather than null. Example: parentId 7 over records
     * with parentIds [7, 3, 7] returns the first and third.
     */
    private ArrayList<SpCategory> getChildData(long parentId, ArrayList<SpCategory> list) {
        if (PatchProxy.isSupport(new Object[]{new Long(parentId), list}, this, changeQuickRedirect, false, "f2ff6036cc05a381977b7d5d2828b3a3", 4611686018427387904L)) {
            return (ArrayList<SpCategory>) PatchProxy.accessDispatch(new Object[]{new Long(parentId), list}, this, changeQuickRedirect, false, "f2ff6036cc05a381977b7d5d2828b3a3");
        }
        ArrayList<SpCategory> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (SpCategory category : list) {
            if (parentId == category.parentId) {
                result.add(category);
            }
        }
        return result;
    }

    /**
     * Empties the pools in place and keeps the same list objects. mSpCategoryLevel1 is also the
     * list handed to column one's adapter.
     */
    private void clearSpCategoryLsit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99f4acb46cbcb99e8d3606224ff6d9e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99f4acb46cbcb99e8d3606224ff6d9e8");
            return;
        }
        mSpCategoryLevel1.clear();
        mSpCategoryLevel2.clear();
        mSpCategoryLevel3.clear();
        mSpCategoryLevel4.clear();
    }

    /**
     * Inflates the save menu; returning true makes it visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "efeb6809d15f01ecf98205e05cb83254", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "efeb6809d15f01ecf98205e05cb83254");
        }
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.save_formats, menu);
        return true;
    }

    /**
     * Only the save item triggers handleBack. The method returns true for every item after calling
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "242cc11f34d56f1a1f08f6253e8916e9", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "242cc11f34d56f1a1f08f6253e8916e9");
        }
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case android.R.id.home:
                break;
            case R.id.save_format:
                handleBack();
                break;
        }

        return true;
    }

    /**
     * Checks the columns from first to fourth and keeps the last selected row whose isLeaf equals
     * 1, so a deeper leaf wins over a shallower one. Example: if the level-one row and the
     * column-three row are leaves but the column-four row is not, the column-three item is
     * returned. If no selected row is a leaf, category stays null.
     */
    public void handleBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f20552b2225708bf7a02a224f8500e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f20552b2225708bf7a02a224f8500e1");
            return;
        }
        SpCategory category;
        category = null;
        if (mSpCategoryLevel1 != null && mSpCategoryLevel1.size() > 0 && mSpCategoryLevel1.get(mFirstSelect).isLeaf == 1) {
            category = mSpCategoryLevel1.get(mFirstSelect);
        }
        if (mSelectCategory2 != null && mSelectCategory2.size() > 0 && mSelectCategory2.get(mSecondSelect).isLeaf == 1) {
            category = mSelectCategory2.get(mSecondSelect);
        }
        if (mSelectCategory3 != null && mSelectCategory3.size() > 0 && mSelectCategory3.get(mThirdSelect).isLeaf == 1) {
            category = mSelectCategory3.get(mThirdSelect);
        }
        if (mSelectCategory4 != null && mSelectCategory4.size() > 0 && mSelectCategory4.get(mFourthSelect).isLeaf == 1) {
            category = mSelectCategory4.get(mFourthSelect);
        }
        Intent i = new Intent();
        // The result goes under the key "category"; putExtra compiling with SpCategory means it is
        // Serializable or Parcelable.
        i.putExtra("category", category);
        // RESULT_OK is set even when no leaf was selected and the extra is null.
        setResult(RESULT_OK, i);
        finish();
    }
}
