/*
 * Shows a four-column cascading picker for retail categories and returns the chosen leaf category
 * to the caller. onCreate requests the whole category list once. The listener parses it,
 * executeData sorts the entries into four per-level lists, and the four get...Classification
 * methods then build one RecyclerView column each; columns two to four each show getChildData's
 * children of the entry selected in the column to their left. Item clicks update the shared
 * selection indexes, reset the columns to the right to row 0 and refill them. The save menu item
 * runs handleBack, which puts the deepest selected leaf into the result Intent and finishes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.adapter.RetailCategoryLinkageAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data.SpCategory;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.service.RetailCategoryService;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sankuai.wme.utils.ToastUtils;

public class RetailCategoryLinkageActivity extends BaseTitleBackActivity {
    /**
     * Passed to each PatchProxy.isSupport check in this activity's own methods; when that check
     * returns true, the method hands its arguments to PatchProxy.accessDispatch and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @InjectView(R.id.lv_linkage_one)
    public RecyclerView mLvLinkageOne;
    @InjectView(R.id.lv_linkage_two)
    public RecyclerView mLvLinkageTwo;
    @InjectView(R.id.lv_linkage_three)
    public RecyclerView mLvLinkageThree;
    @InjectView(R.id.lv_linkage_four)
    public RecyclerView mLvLinkageFour;
    /**
     * Selected row in column one, as an index into mSpCategoryLevel1. The second, third and fourth
     * selection indexes point into mSelectCategory2, mSelectCategory3 and mSelectCategory4
     * respectively.
     */
    private int mFirstSelect;
    private int mFourthSelect;
    /**
     * One adapter per column, each created when its column is built in onSuccess. The click
     * handlers test them for null before refilling a column.
     */
    private RetailCategoryLinkageAdapter mLinkageAdapterFour;
    private RetailCategoryLinkageAdapter mLinkageAdapterOne;
    private RetailCategoryLinkageAdapter mLinkageAdapterThree;
    private RetailCategoryLinkageAdapter mLinkageAdapterTwo;
    /**
     * Children of the entry selected in the column to the left, shown in columns two, three and
     * four. They stay null until getChildData first fills them.
     */
    private ArrayList<SpCategory> mSelectCategory2;
    private ArrayList<SpCategory> mSelectCategory3;
    private ArrayList<SpCategory> mSelectCategory4;
    private int mSecendSelect;
    /**
     * Every category of one level, filled by executeData from the response. Columns two to four
     * search these lists by parentId instead of keeping a tree.
     */
    private ArrayList<SpCategory> mSpCategoryLevel1;
    private ArrayList<SpCategory> mSpCategoryLevel2;
    private ArrayList<SpCategory> mSpCategoryLevel3;
    private ArrayList<SpCategory> mSpCategoryLevel4;
    private int mThridSelect;

    /**
     * Starts the four per-level lists empty rather than null, so executeData can clear them and
     * add to them at once, and selects row 0 in every column.
     */
    public RetailCategoryLinkageActivity() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4efc3209fb967a20f165adfdc869e1c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.mSpCategoryLevel1 = new ArrayList<>();
            this.mSpCategoryLevel2 = new ArrayList<>();
            this.mSpCategoryLevel3 = new ArrayList<>();
            this.mSpCategoryLevel4 = new ArrayList<>();
            this.mFirstSelect = 0;
            this.mSecendSelect = 0;
            this.mThridSelect = 0;
            this.mFourthSelect = 0;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4efc3209fb967a20f165adfdc869e1c3", new Class[0], Void.TYPE);
    }

    /**
     * Inflates the layout before ButterKnife.inject so the four RecyclerView fields can be found,
     * then starts the network load. The columns get no adapters until the response arrives.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "7c2f1b9409da66a305edb9c948441939", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            super.onCreate(bundle);
            setContentView(R.layout.commodity_category_linkage_activity);
            ButterKnife.inject(this);
            getData();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "7c2f1b9409da66a305edb9c948441939", new Class[]{Bundle.class}, Void.TYPE);
    }

    /**
     * Builds column four from the children of column three's selected entry. It reads
     * mSelectCategory3 and mThridSelect, so it must run after getThridClassification. When column
     * three is null or empty, mSelectCategory4 keeps its current value, which is null on the first
     * load, and that is what the adapter receives.
     */
    private void getFourthClassification() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b209fa59d1d6a3fd13678d2f184330f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.mLinkageAdapterFour = new RetailCategoryLinkageAdapter(this);
            this.mLvLinkageFour.setLayoutManager(new LinearLayoutManager(this));
            this.mLvLinkageFour.setAdapter(this.mLinkageAdapterFour);
            if (!(this.mSelectCategory3 == null || this.mSelectCategory3.size() <= 0)) {
                this.mSelectCategory4 = getChildData(this.mSelectCategory3.get(this.mThridSelect).id, this.mSpCategoryLevel4);
            }
            this.mLinkageAdapterFour.setCategories(this.mSelectCategory4);
            this.mLinkageAdapterFour.setSelectedPosition(this.mFourthSelect);
            // Column four has no column to its right, so a click only moves the highlight, records
            // the index and shows the category name in a toast.
            this.mLinkageAdapterFour.setOnItemClickListener(new RetailCategoryLinkageAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(View view, int i) {
                    if (!PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "463224388c69a43fbc0632f05cce830b", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                        // Clicking the row that is already selected does nothing, here and in the
                        // other three columns.
                        if (RetailCategoryLinkageActivity.this.mFourthSelect != i) {
                            RetailCategoryLinkageActivity.this.mLinkageAdapterFour.setSelectedPosition(i);
                            RetailCategoryLinkageActivity.this.mFourthSelect = i;
                            // The bounds check stops the toast from reading past the end of the
                            // list.
                            if (RetailCategoryLinkageActivity.this.mSelectCategory4 != null && i < RetailCategoryLinkageActivity.this.mSelectCategory4.size()) {
                                ToastUtils.show(RetailCategoryLinkageActivity.this, RetailCategoryLinkageActivity.this.mSelectCategory4.get(i).name);
                            }
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "463224388c69a43fbc0632f05cce830b", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    }
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b209fa59d1d6a3fd13678d2f184330f7", new Class[0], Void.TYPE);
    }

    /**
     * Builds column three from the children of column two's selected entry. It reads the
     * mSelectCategory2 and mSecendSelect that getSecendClassification set, and it installs the
     * click handler that refills column four.
     */
    private void getThridClassification() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a45bd2f9de21ad058594feb5937bb62b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.mLinkageAdapterThree = new RetailCategoryLinkageAdapter(this);
            this.mLvLinkageThree.setLayoutManager(new LinearLayoutManager(this));
            this.mLvLinkageThree.setAdapter(this.mLinkageAdapterThree);
            if (!(this.mSelectCategory2 == null || this.mSelectCategory2.size() <= 0)) {
                this.mSelectCategory3 = getChildData(this.mSelectCategory2.get(this.mSecendSelect).id, this.mSpCategoryLevel3);
            }
            this.mLinkageAdapterThree.setCategories(this.mSelectCategory3);
            this.mLinkageAdapterThree.setSelectedPosition(this.mThridSelect);
            this.mLinkageAdapterThree.setOnItemClickListener(new RetailCategoryLinkageAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(View view, int i) {
                    if (!PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "52ed5bb5fb0b44e56345668718f2ad0d", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                        // A new row here makes the column-four choice stale, so mFourthSelect goes
                        // back to 0 before column four is refilled.
                        if (RetailCategoryLinkageActivity.this.mThridSelect != i) {
                            RetailCategoryLinkageActivity.this.mThridSelect = i;
                            RetailCategoryLinkageActivity.this.mFourthSelect = 0;
                            RetailCategoryLinkageActivity.this.mLinkageAdapterThree.setSelectedPosition(i);
                            // The name is shown and column four refilled only when i falls inside
                            // column three's list.
                            if (RetailCategoryLinkageActivity.this.mSelectCategory3 != null && i < RetailCategoryLinkageActivity.this.mSelectCategory3.size()) {
                                ToastUtils.show(RetailCategoryLinkageActivity.this, RetailCategoryLinkageActivity.this.mSelectCategory3.get(i).name);
                                if (RetailCategoryLinkageActivity.this.mLinkageAdapterFour != null) {
                                    RetailCategoryLinkageActivity.this.mSelectCategory4.clear();
                                    if (RetailCategoryLinkageActivity.this.mSelectCategory3 != null && RetailCategoryLinkageActivity.this.mSelectCategory3.size() > 0) {
                                        // Column four is rebuilt from the children of the clicked
                                        // entry. For example, clicking a column-three entry with
                                        // id 12 lists every level-4 category whose parentId is 12.
                                        RetailCategoryLinkageActivity.this.mSelectCategory4 = RetailCategoryLinkageActivity.this.getChildData(RetailCategoryLinkageActivity.this.mSelectCategory3.get(i).id, RetailCategoryLinkageActivity.this.mSpCategoryLevel4);
                                    }
                                    RetailCategoryLinkageActivity.this.mLinkageAdapterFour.setCategories(RetailCategoryLinkageActivity.this.mSelectCategory4);
                                    // The highlight and the scroll both return to the first row,
                                    // matching the reset mFourthSelect.
                                    RetailCategoryLinkageActivity.this.mLinkageAdapterFour.setSelectedPosition(0);
                                    RetailCategoryLinkageActivity.this.mLvLinkageFour.smoothScrollToPosition(0);
                                }
                            }
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "52ed5bb5fb0b44e56345668718f2ad0d", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    }
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a45bd2f9de21ad058594feb5937bb62b", new Class[0], Void.TYPE);
    }

    /**
     * Builds column two from the children of the selected level-1 entry. It must run after
     * executeData has filled mSpCategoryLevel1 and before getThridClassification, which reads the
     * mSelectCategory2 produced here.
     */
    private void getSecendClassification() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aaab30a18ba5bef3ebb1a3b50d38f38f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.mLinkageAdapterTwo = new RetailCategoryLinkageAdapter(this);
            this.mLvLinkageTwo.setLayoutManager(new LinearLayoutManager(this));
            this.mLvLinkageTwo.setAdapter(this.mLinkageAdapterTwo);
            if (!(this.mSpCategoryLevel1 == null || this.mSpCategoryLevel1.size() <= 0)) {
                this.mSelectCategory2 = getChildData(this.mSpCategoryLevel1.get(this.mFirstSelect).id, this.mSpCategoryLevel2);
            }
            this.mLinkageAdapterTwo.setCategories(this.mSelectCategory2);
            this.mLinkageAdapterTwo.setSelectedPosition(this.mSecendSelect);
            this.mLinkageAdapterTwo.setOnItemClickListener(new RetailCategoryLinkageAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(View view, int i) {
                    if (!PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "28039f23fb95516be3d31f538c0a672a", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                        // On a new row, the two columns to the right reset to their first entries:
                        // mThridSelect and mFourthSelect go to 0 before their lists are
                        // recomputed.
                        if (RetailCategoryLinkageActivity.this.mSecendSelect != i) {
                            RetailCategoryLinkageActivity.this.mLinkageAdapterTwo.setSelectedPosition(i);
                            RetailCategoryLinkageActivity.this.mSecendSelect = i;
                            RetailCategoryLinkageActivity.this.mThridSelect = 0;
                            RetailCategoryLinkageActivity.this.mFourthSelect = 0;
                            if (RetailCategoryLinkageActivity.this.mSelectCategory2 != null && i < RetailCategoryLinkageActivity.this.mSelectCategory2.size()) {
                                ToastUtils.show(RetailCategoryLinkageActivity.this, RetailCategoryLinkageActivity.this.mSelectCategory2.get(i).name);
                                if (RetailCategoryLinkageActivity.this.mLinkageAdapterThree != null) {
                                    RetailCategoryLinkageActivity.this.mSelectCategory3.clear();
                                    if (RetailCategoryLinkageActivity.this.mSelectCategory2 != null && RetailCategoryLinkageActivity.this.mSelectCategory2.size() > 0) {
                                        // Column three becomes the children of the clicked entry.
                                        RetailCategoryLinkageActivity.this.mSelectCategory3 = RetailCategoryLinkageActivity.this.getChildData(RetailCategoryLinkageActivity.this.mSelectCategory2.get(i).id, RetailCategoryLinkageActivity.this.mSpCategoryLevel3);
                                    }
                                    RetailCategoryLinkageActivity.this.mLinkageAdapterThree.setCategories(RetailCategoryLinkageActivity.this.mSelectCategory3);
                                    RetailCategoryLinkageActivity.this.mLinkageAdapterThree.setSelectedPosition(0);
                                    RetailCategoryLinkageActivity.this.mLvLinkageThree.smoothScrollToPosition(0);
                                }
                                // Column four is refilled only when its adapter exists, which is
                                // true once onSuccess has run getFourthClassification.
                                if (RetailCategoryLinkageActivity.this.mLinkageAdapterFour != null) {
                                    // The fourth level is still null when the initial third level had no entries
                                    if (RetailCategoryLinkageActivity.this.mSelectCategory4 != null) {
                                        RetailCategoryLinkageActivity.this.mSelectCategory4.clear();
                                    }
                                    if (RetailCategoryLinkageActivity.this.mSelectCategory3 != null && RetailCategoryLinkageActivity.this.mSelectCategory3.size() > 0) {
                                        // Column four follows the first entry of the new column
                                        // three, because mThridSelect was just reset to 0. When
                                        // the new column three is empty, column four keeps the
                                        // list it just cleared.
                                        RetailCategoryLinkageActivity.this.mSelectCategory4 = RetailCategoryLinkageActivity.this.getChildData(RetailCategoryLinkageActivity.this.mSelectCategory3.get(0).id, RetailCategoryLinkageActivity.this.mSpCategoryLevel4);
                                    }
                                    RetailCategoryLinkageActivity.this.mLinkageAdapterFour.setCategories(RetailCategoryLinkageActivity.this.mSelectCategory4);
                                    RetailCategoryLinkageActivity.this.mLinkageAdapterFour.setSelectedPosition(0);
                                    RetailCategoryLinkageActivity.this.mLvLinkageFour.smoothScrollToPosition(0);
                                }
                            }
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "28039f23fb95516be3d31f538c0a672a", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    }
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aaab30a18ba5bef3ebb1a3b50d38f38f", new Class[0], Void.TYPE);
    }

    /**
     * Builds column one directly from every level-1 category and installs the click handler that
     * cascades a change through all three other columns.
     */
    private void getFirstClassification() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cb8a5cb9388c737ca6e9a48f8692821", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.mLinkageAdapterOne = new RetailCategoryLinkageAdapter(this);
            this.mLvLinkageOne.setLayoutManager(new LinearLayoutManager(this));
            this.mLvLinkageOne.setAdapter(this.mLinkageAdapterOne);
            this.mLinkageAdapterOne.setCategories(this.mSpCategoryLevel1);
            this.mLinkageAdapterOne.setSelectedPosition(this.mFirstSelect);
            this.mLinkageAdapterOne.setOnItemClickListener(new RetailCategoryLinkageAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(View view, int i) {
                    if (!PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "702f1fd093eccf6553d56d08d79bc30f", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                        // A new level-1 row resets all three lower selections to 0 first, so the
                        // refills below can use mSecendSelect, mThridSelect and mFourthSelect as
                        // the row to highlight and scroll to.
                        if (RetailCategoryLinkageActivity.this.mFirstSelect != i) {
                            RetailCategoryLinkageActivity.this.mFirstSelect = i;
                            RetailCategoryLinkageActivity.this.mSecendSelect = 0;
                            RetailCategoryLinkageActivity.this.mThridSelect = 0;
                            RetailCategoryLinkageActivity.this.mFourthSelect = 0;
                            RetailCategoryLinkageActivity.this.mLinkageAdapterOne.setSelectedPosition(i);
                            if (RetailCategoryLinkageActivity.this.mSpCategoryLevel1 != null && i < RetailCategoryLinkageActivity.this.mSpCategoryLevel1.size()) {
                                ToastUtils.show(RetailCategoryLinkageActivity.this, RetailCategoryLinkageActivity.this.mSpCategoryLevel1.get(i).name);
                                if (RetailCategoryLinkageActivity.this.mLinkageAdapterTwo != null) {
                                    if (RetailCategoryLinkageActivity.this.mSpCategoryLevel1 != null && RetailCategoryLinkageActivity.this.mSpCategoryLevel1.size() > 0) {
                                        // Example: clicking row 2 of column one takes that entry's
                                        // id and collects every level-2 category whose parentId
                                        // matches it.
                                        RetailCategoryLinkageActivity.this.mSelectCategory2 = RetailCategoryLinkageActivity.this.getChildData(RetailCategoryLinkageActivity.this.mSpCategoryLevel1.get(i).id, RetailCategoryLinkageActivity.this.mSpCategoryLevel2);
                                    }
                                    RetailCategoryLinkageActivity.this.mLinkageAdapterTwo.setCategories(RetailCategoryLinkageActivity.this.mSelectCategory2);
                                    RetailCategoryLinkageActivity.this.mLinkageAdapterTwo.setSelectedPosition(RetailCategoryLinkageActivity.this.mSecendSelect);
                                    RetailCategoryLinkageActivity.this.mLvLinkageTwo.smoothScrollToPosition(RetailCategoryLinkageActivity.this.mSecendSelect);
                                }
                                if (RetailCategoryLinkageActivity.this.mLinkageAdapterThree != null) {
                                    // Column three follows the first entry of the new column two.
                                    // When column two is empty, column three is cleared in place
                                    // instead of recomputed.
                                    if (RetailCategoryLinkageActivity.this.mSelectCategory2 != null && RetailCategoryLinkageActivity.this.mSelectCategory2.size() > 0) {
                                        RetailCategoryLinkageActivity.this.mSelectCategory3 = RetailCategoryLinkageActivity.this.getChildData(RetailCategoryLinkageActivity.this.mSelectCategory2.get(0).id, RetailCategoryLinkageActivity.this.mSpCategoryLevel3);
                                    } else if (RetailCategoryLinkageActivity.this.mSelectCategory3 != null) {
                                        RetailCategoryLinkageActivity.this.mSelectCategory3.clear();
                                    }
                                    RetailCategoryLinkageActivity.this.mLinkageAdapterThree.setCategories(RetailCategoryLinkageActivity.this.mSelectCategory3);
                                    RetailCategoryLinkageActivity.this.mLinkageAdapterThree.setSelectedPosition(RetailCategoryLinkageActivity.this.mThridSelect);
                                    RetailCategoryLinkageActivity.this.mLvLinkageThree.smoothScrollToPosition(RetailCategoryLinkageActivity.this.mThridSelect);
                                }
                                if (RetailCategoryLinkageActivity.this.mLinkageAdapterFour != null) {
                                    // Column four follows the first entry of column three in the
                                    // same way, so after one click the three lower columns show
                                    // first children down from the clicked entry.
                                    if (RetailCategoryLinkageActivity.this.mSelectCategory3 != null && RetailCategoryLinkageActivity.this.mSelectCategory3.size() > 0) {
                                        RetailCategoryLinkageActivity.this.mSelectCategory4 = RetailCategoryLinkageActivity.this.getChildData(RetailCategoryLinkageActivity.this.mSelectCategory3.get(0).id, RetailCategoryLinkageActivity.this.mSpCategoryLevel4);
                                    } else if (RetailCategoryLinkageActivity.this.mSelectCategory4 != null) {
                                        RetailCategoryLinkageActivity.this.mSelectCategory4.clear();
                                    }
                                    RetailCategoryLinkageActivity.this.mLinkageAdapterFour.setCategories(RetailCategoryLinkageActivity.this.mSelectCategory4);
                                    RetailCategoryLinkageActivity.this.mLinkageAdapterFour.setSelectedPosition(RetailCategoryLinkageActivity.this.mFourthSelect);
                                    RetailCategoryLinkageActivity.this.mLvLinkageFour.smoothScrollToPosition(RetailCategoryLinkageActivity.this.mFourthSelect);
                                }
                            }
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "702f1fd093eccf6553d56d08d79bc30f", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    }
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cb8a5cb9388c737ca6e9a48f8692821", new Class[0], Void.TYPE);
    }

    /**
     * Sends the category request with a listener that builds the columns on success.
     */
    private void getData() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "766b5d11da111fcd6b52079b59e968e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            String netWorkTag = getNetWorkTag();
            BaseListener listener = new BaseListener<JSONArray>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;
                // Holds the parsed list between onParse and onSuccess. While it is null, onSuccess
                // builds nothing.
                public ArrayList<SpCategory> spCategoryArrayList;

                @Override
                public void onSuccess(JsonResponse<JSONArray> jsonResponse) {
                    if (!PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "fda3d78d81fa6ea79d66a03874ba69b7", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                        if (this.spCategoryArrayList != null) {
                            RetailCategoryLinkageActivity.this.executeData(this.spCategoryArrayList);
                            // The four builders must run in this order, because each of columns
                            // two to four derives its list from the state the previous builder
                            // set.
                            RetailCategoryLinkageActivity.this.getFirstClassification();
                            RetailCategoryLinkageActivity.this.getSecendClassification();
                            RetailCategoryLinkageActivity.this.getThridClassification();
                            RetailCategoryLinkageActivity.this.getFourthClassification();
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "fda3d78d81fa6ea79d66a03874ba69b7", new Class[]{JsonResponse.class}, Void.TYPE);
                    }
                }

                // Errors get no handling beyond what BaseListener does in super.onError.
                @Override
                public void onError(VolleyError volleyError) {
                    if (!PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "09dca7389ebb8c8ea06ccdbbbce3031b", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                        super.onError(volleyError);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "09dca7389ebb8c8ea06ccdbbbce3031b", new Class[]{VolleyError.class}, Void.TYPE);
                    }
                }

                @Override
                public boolean onParse(JSONObject jSONObject, JsonResponse<JSONArray> jsonResponse) {
                    if (!PatchProxy.isSupport(new Object[]{jSONObject, jsonResponse}, this, changeQuickRedirect, false, "c6b7a422f2ec6a3581383d6bf0c7df5f", 4611686018427387904L, new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)) {
                        // Deserializes the response's data array with Gson into SpCategory
                        // objects. The TypeToken supplies the generic ArrayList<SpCategory> type,
                        // which a plain class literal cannot carry.
                        this.spCategoryArrayList = (ArrayList) new Gson().fromJson(jsonResponse.data.toString(), new TypeToken<ArrayList<SpCategory>>() {}.getType());
                        return super.onParse(jSONObject, jsonResponse);
                    }
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{jSONObject, jsonResponse}, this, changeQuickRedirect, false, "c6b7a422f2ec6a3581383d6bf0c7df5f", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)).booleanValue();
                }
            };
            // This guard is keyed to RetailCategoryService.changeQuickRedirect rather than the
            // activity's own field, so a redirect there replaces the request built below.
            if (!PatchProxy.isSupport(new Object[]{netWorkTag, new Integer(1), listener}, null, RetailCategoryService.changeQuickRedirect, true, "366cdd6e8c2407ef5cf864e6646cdf58", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, BaseListener.class}, Void.TYPE)) {
                // Drop pending requests under this tag, then request the category tree
                NetRequestManager.getInstance().cancelRequests(netWorkTag);
                // Sends type 1 as the request parameter and expects a JSON array back. The request
                // carries the getNetWorkTag tag, so a later call's cancelRequests drops it.
                Map map = new HashMap<>();
                map.put("type", 1);
                JsonRequest request = new JsonRequest(netWorkTag, ApiUrls.getBaseUrl() + "api/retail/getSpCategory", JSONArray.class).setListener(listener).addParam(map);
                NetRequestManager.getInstance().addRequest(request);
            } else {
                PatchProxy.accessDispatch(new Object[]{netWorkTag, new Integer(1), listener}, null, RetailCategoryService.changeQuickRedirect, true, "366cdd6e8c2407ef5cf864e6646cdf58", new Class[]{String.class, Integer.TYPE, BaseListener.class}, Void.TYPE);
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "766b5d11da111fcd6b52079b59e968e7", new Class[0], Void.TYPE);
    }

    /**
     * Sorts the parsed categories into the four per-level lists by their level field. Entries with
     * any other level are dropped, and a null input leaves the lists untouched.
     */
    private void executeData(ArrayList<SpCategory> arrayList) {
        if (!PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "d637e38dc5b7c663f7fde86625204469", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            if (arrayList != null) {
                // Clearing first stops a repeated load from appending duplicates to the earlier
                // lists.
                clearSpCategoryLsit();
                Iterator<SpCategory> it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    SpCategory next = it.next();
                    switch (next.level) {
                        case 1:
                            this.mSpCategoryLevel1.add(next);
                            continue;
                        case 2:
                            this.mSpCategoryLevel2.add(next);
                            continue;
                        case 3:
                            this.mSpCategoryLevel3.add(next);
                            continue;
                        case 4:
                            this.mSpCategoryLevel4.add(next);
                            continue;
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "d637e38dc5b7c663f7fde86625204469", new Class[]{ArrayList.class}, Void.TYPE);
        }
    }

    /**
     * Returns a new list of the entries in arrayList whose parentId equals i, kept in their
     * original order and never null; a null arrayList gives an empty list. Example: i = 5 over
     * entries with parentIds 5, 7, 5 returns the first and third entries.
     */
    private ArrayList<SpCategory> getChildData(int i, ArrayList<SpCategory> arrayList) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(i), arrayList}, this, changeQuickRedirect, false, "f915f7884baf54e85491bc9f7c4d9847", 4611686018427387904L, new Class[]{Integer.TYPE, ArrayList.class}, ArrayList.class)) {
            ArrayList<SpCategory> arrayList2 = new ArrayList<>();
            if (arrayList != null) {
                Iterator<SpCategory> it = arrayList.iterator();
                while (it.hasNext()) {
                    SpCategory next = it.next();
                    if (i == next.parentId) {
                        arrayList2.add(next);
                    }
                }
            }
            return arrayList2;
        }
        return (ArrayList) PatchProxy.accessDispatch(new Object[]{new Integer(i), arrayList}, this, changeQuickRedirect, false, "f915f7884baf54e85491bc9f7c4d9847", new Class[]{Integer.TYPE, ArrayList.class}, ArrayList.class);
    }

    /**
     * Empties the four per-level lists in place and keeps the list objects.
     */
    private void clearSpCategoryLsit() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0737924f12d0e007bb59c966fb0ea4fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.mSpCategoryLevel1.clear();
            this.mSpCategoryLevel2.clear();
            this.mSpCategoryLevel3.clear();
            this.mSpCategoryLevel4.clear();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0737924f12d0e007bb59c966fb0ea4fa", new Class[0], Void.TYPE);
    }

    /**
     * Adds the save_formats menu, whose save_format item confirms the choice. Returning true makes
     * the menu shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "2a90acc3a56174c689d4559379968ca2", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            super.onCreateOptionsMenu(menu);
            getMenuInflater().inflate(R.menu.save_formats, menu);
            return true;
        }
        return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "2a90acc3a56174c689d4559379968ca2", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (!PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "6e28f79ba89e8f159fccabf30401c123", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            super.onOptionsItemSelected(menuItem);
            // Only save_format acts, yet every item is reported as handled because the method
            // returns true.
            switch (menuItem.getItemId()) {
                case R.id.save_format:
                    handleBack();
                    break;
            }
            return true;
        }
        return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "6e28f79ba89e8f159fccabf30401c123", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
    }

    /**
     * Picks the result by checking each column's selected entry from left to right and keeping the
     * last one whose isLeaf is 1, so the deepest selected leaf wins. Example: if the level-2 and
     * level-4 selections are both leaves, level 4 is returned; if no selection is a leaf, the
     * extra is null.
     */
    private void handleBack() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68f11eb6b455f654f86711bca624ba97", 4611686018427387904L, new Class[0], Void.TYPE)) {
            Intent intent = new Intent();
            // Level 1 sets the starting candidate: its selected entry if that entry is a leaf,
            // otherwise null.
            SpCategory spCategory = (this.mSpCategoryLevel1 == null || this.mSpCategoryLevel1.size() <= 0 || this.mSpCategoryLevel1.get(this.mFirstSelect).isLeaf != 1) ? null : this.mSpCategoryLevel1.get(this.mFirstSelect);
            if (this.mSelectCategory2 != null && this.mSelectCategory2.size() > 0 && this.mSelectCategory2.get(this.mSecendSelect).isLeaf == 1) {
                spCategory = this.mSelectCategory2.get(this.mSecendSelect);
            }
            if (this.mSelectCategory3 != null && this.mSelectCategory3.size() > 0 && this.mSelectCategory3.get(this.mThridSelect).isLeaf == 1) {
                spCategory = this.mSelectCategory3.get(this.mThridSelect);
            }
            if (this.mSelectCategory4 != null && this.mSelectCategory4.size() > 0 && this.mSelectCategory4.get(this.mFourthSelect).isLeaf == 1) {
                spCategory = this.mSelectCategory4.get(this.mFourthSelect);
            }
            intent.putExtra("category", spCategory);
            // -1 is Activity.RESULT_OK, so the caller receives the chosen category. finish then
            // closes the picker.
            setResult(-1, intent);
            finish();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68f11eb6b455f654f86711bca624ba97", new Class[0], Void.TYPE);
    }
}
