/*
 * Lets the user pick shop categories from a two-level tag tree, up to a stored limit, and hands
 * the picked list back to the caller. The current and original selections come in through the
 * intent, the tree arrives from the presenter in loadCategoryListSuccess, and every click, chip
 * removal or failed save edits the shared mHasSelectedCategoryList. After each of these, helper
 * passes rewrite the hasChecked and hasExist flags on the TagValue objects, and then the two
 * adapters and the chip row are refreshed. Saving returns at once when getSelectedIds finds no tag
 * beyond the original ones; otherwise it goes through the presenter's saveTags. Tags named in a
 * failed save's response are removed from the selection and refused on later clicks.
 */
package com.sankuai.meituan.retail.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.TagListContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.domain.bean.CategoryRemoveListener;
import com.sankuai.meituan.retail.domain.bean.FirstCategoryClickListener;
import com.sankuai.meituan.retail.domain.bean.SecondCategoryClickListener;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.presenter.CategoryPresenter;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the view of CategoryPresenter and as the click and remove listener for both adapters and
 * the chip row, so every user action comes back into one of the callbacks below.
 */
public class RetailShopCategoryActivity extends RetailMVPActivity<CategoryPresenter> implements TagListContract.View2, FirstCategoryClickListener, SecondCategoryClickListener, CategoryRemoveListener {
    /**
     * Patch hook read at the start of most methods: when PatchProxy.isSupport reports a patch for
     * that method, the call is forwarded through accessDispatch and the body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String POINT;
    /**
     * Shows mFirstCategoryList through mFirstCategoryAdapter; a tap on a row lands in
     * onFirstCategoryClick.
     */
    @BindView(R.layout.item_video_pattern_del)
    public RecyclerView mCategoryFirstLevel;
    /**
     * Shows the sub tags of the clicked parent, with mEmptyView as its empty view, whose text
     * setEmptyViewDesc sets for each parent.
     */
    @BindView(R.layout.knb_activity_loading)
    public EmptyRecyclerView mCategorySecondLevel;
    @BindView(R.layout.pxe_mock_loading_dialog)
    public EmptyView mEmptyView;
    /**
     * Chip row of the current selection. A chip removal reports an index to
     * onCategoryRemoveCallBack, which removes by that index, so the chips must keep the order of
     * the list passed to setData.
     */
    @BindView(R.layout.retail_edit_food_formats)
    public ShopCategoryFlowLayout mFlTagsSelected;
    /**
     * Top level of the tag tree. loadCategoryListSuccess replaces it with the response data, after
     * which the adapters get the new list through setTagValues.
     */
    public List<TagValue> mFirstCategoryList;
    public FirstCategoryAdapter mFirstCategoryAdapter;
    /**
     * Index in mFirstCategoryList of the parent whose sub tags are on screen; it stays 0 until the
     * tree loads.
     */
    public int mCategorySelectPositionFirst;
    /**
     * Upper bound on the size of mHasSelectedCategoryList; hasSelectedMore compares against it
     * before any add.
     */
    public int mMaxShopCategoryCount;
    /**
     * Value of the "name" extra, returned unchanged by getSpName; it is null if the extra is
     * missing.
     */
    public String mSpName;
    public String EMPTY_LIST;
    public SecondCategoryAdapter mSecondCategoryAdapter;
    /**
     * Not a copy: it is assigned the mSubTagValues list of the shown parent, so flag changes made
     * through it also change that parent's children in mFirstCategoryList and are still there when
     * the user switches back.
     */
    public List<TagValue> mSecondCategoryList;
    /**
     * Placeholder that updateCategorySelectedView shows only while nothing is selected.
     */
    @BindView(R.id.tv_has_select_empty)
    public View tvHasSelectEmpty;
    /**
     * Working selection. It is replaced by the "food_tag" extra, then edited in place by clicks,
     * chip removals and failed saves, and returned as "food_tag_array" on success. Adds are gated
     * by hasSelectedMore, and removals match by id and drop only the first match.
     */
    public ArrayList<TagValue> mHasSelectedCategoryList;
    /**
     * Selection the caller already had. getSelectedIds leaves out any selected tag equal to one in
     * here.
     */
    public ArrayList<TagValue> mOriginCategoryList;
    /**
     * Tags reported as repeats by failed saves, collected across attempts. Tags equal to one in
     * here get hasExist set and only produce a toast when tapped.
     */
    public List<TagValue> mHasExistList;

    static {
        Paladin.record(-2465167621093562106L);
    }

    /**
     * Sets defaults before any intent is read; handleIntent and loadCategoryListSuccess replace
     * the empty lists later.
     */
    public RetailShopCategoryActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1fa48f782e7c9c982f23548ab366776b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1fa48f782e7c9c982f23548ab366776b");
            return;
        }
        this.POINT = ",";
        this.mCategorySelectPositionFirst = 0;
        // The limit is read once from the stored per-store settings at construction, so a change
        // to that setting while the screen is open is not seen here.
        this.mMaxShopCategoryCount = RetailInfoHelper.getLocalSPForPoi().getMaxTagNum();
        this.mSpName = "";
        this.EMPTY_LIST = "[]";
        this.mFirstCategoryList = new ArrayList();
        this.mSecondCategoryList = new ArrayList();
        this.mHasSelectedCategoryList = new ArrayList();
        this.mOriginCategoryList = new ArrayList();
        this.mHasExistList = new ArrayList();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5aa361d31c4edcc185d2fc2182d23882", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5aa361d31c4edcc185d2fc2182d23882");
            return;
        }
        // Views must be bound before initViews touches them. The tree itself arrives later through
        // loadCategoryListSuccess.
        super.onActivityCreated(bundle);
        ButterKnife.bind(this);
        handleIntent();
        initViews();
    }

    private void handleIntent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6c2e966771d02a80456c18c83fecbb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6c2e966771d02a80456c18c83fecbb6");
        } else if (getIntent() != null) {
            this.mSpName = getIntent().getStringExtra("name");
            this.mHasSelectedCategoryList = getIntent().getParcelableArrayListExtra("food_tag");
            this.mOriginCategoryList = getIntent().getParcelableArrayListExtra("origin_food_tag");
        }
    }

    public void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b43ecd5e874af5375ccba7b4f38c1138", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b43ecd5e874af5375ccba7b4f38c1138");
            return;
        }
        // The adapters start with the empty constructor lists; loadCategoryListSuccess later gives
        // them the real lists through setTagValues.
        this.mFirstCategoryAdapter = new FirstCategoryAdapter(this, this.mFirstCategoryList, this);
        this.mSecondCategoryAdapter = new SecondCategoryAdapter(this, this.mSecondCategoryList, this);
        this.mFlTagsSelected.setCategoryRemoveInterface(this);
        // Each RecyclerView gets its own LinearLayoutManager from a fresh getLayoutManager call,
        // because a RecyclerView refuses a layout manager that is already attached to another one.
        this.mCategoryFirstLevel.setLayoutManager(getLayoutManager());
        this.mCategorySecondLevel.setLayoutManager(getLayoutManager());
        this.mCategorySecondLevel.setEmptyView(this.mEmptyView);
        this.mCategoryFirstLevel.setAdapter(this.mFirstCategoryAdapter);
        this.mCategorySecondLevel.setAdapter(this.mSecondCategoryAdapter);
        this.mCategoryFirstLevel.addItemDecoration(getItemDecoration());
        this.mCategorySecondLevel.addItemDecoration(getItemDecoration());
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbe0d7139951741a3ef81d13b1ef8661", 4611686018427387904L) ? (RecyclerView.LayoutManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbe0d7139951741a3ef81d13b1ef8661") : new LinearLayoutManager(getContext());
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b86e105f220c6494a2f1e74652a7966c", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b86e105f220c6494a2f1e74652a7966c")).intValue() : Paladin.trace(R.layout.retail_activity_shop_category_multi);
    }

    @Override
    public PresenterProvider2<CategoryPresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The provider builds a new CategoryPresenter on each getPresenter call.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6ff5f3081aa34a31ed4c37273f613dd3", 4611686018427387904L) ? (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6ff5f3081aa34a31ed4c37273f613dd3") : new PresenterProvider2<CategoryPresenter>() {
            @Override
            public final CategoryPresenter getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a7f537f58d270386b31cbe421aa21887", 4611686018427387904L) ? (CategoryPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a7f537f58d270386b31cbe421aa21887") : new CategoryPresenter();
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Object[] objArr = {menu};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "091bf6feedc6a09a35aad157652c80f5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "091bf6feedc6a09a35aad157652c80f5")).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        // Inflates the menu that holds the save item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.retail_shop_category_menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Object[] objArr = {menuItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37325ab5544fd96a45a84a09e1b3352b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37325ab5544fd96a45a84a09e1b3352b")).booleanValue();
        }
        // The method returns true for every item, including items matched by neither branch, so
        // each one counts as consumed.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.shop_category_save) {
            // An empty selection blocks saving with a toast, and the screen stays open.
            if (isEmpty(this.mHasSelectedCategoryList)) {
                showToast(R.string.retail_category_empty);
            } else if (getPresenter() != null) {
                // getSelectedIds gives "[]" when every selected tag is already in
                // mOriginCategoryList. For example, origin [3, 5] with selection [5] returns the
                // result at once without saveTags, while selection [3, 5, 8] gives "[8]" and the
                // presenter saves.
                if (getSelectedIds().equals("[]")) {
                    onSaveSuccess();
                } else {
                    getPresenter().saveTags();
                }
            }
        } else if (itemId == android.R.id.home) {
            // Home closes without setting a result, so the caller receives the default canceled
            // result and the picks made here are dropped.
            finish();
        }
        return true;
    }

    private boolean hasSelectedMore() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eff61199f3e88f1c8ef34fc8eafe4502", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eff61199f3e88f1c8ef34fc8eafe4502")).booleanValue();
        }
        // True once the selection has reached the limit. With a limit of 3, three picks give true
        // and the next add is refused, while two picks give false.
        return this.mHasSelectedCategoryList.size() >= this.mMaxShopCategoryCount;
    }

    /**
     * Handles a tap on parent row i. A parent without sub tags works as a selectable tag itself:
     * when z is true it leaves the selection, otherwise it joins unless the limit is reached. A
     * parent with sub tags only switches the second-level list.
     */
    @Override
    public void onFirstCategoryClick(int i, TagValue tagValue, boolean z) {
        Object[] objArr = {new Integer(i), tagValue, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f4c5ab6bd04f31280c4f2258fc7347b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f4c5ab6bd04f31280c4f2258fc7347b");
        } else if (tagValue.hasExist) {
            showToast(R.string.retail_exist_repeat_category);
        } else {
            this.mCategorySelectPositionFirst = i;
            setEmptyViewDesc(this.mFirstCategoryList.get(i));
            this.mSecondCategoryList = this.mFirstCategoryList.get(i).mSubTagValues;
            // Clears hasClicked on every parent, then sets it on the tapped one.
            for (TagValue tagValue2 : this.mFirstCategoryList) {
                tagValue2.hasClicked = false;
            }
            tagValue.hasClicked = true;
            // Leaf parent: the tap toggles its own membership in the selection.
            if (isEmpty(this.mSecondCategoryList)) {
                if (z) {
                    tagValue.hasChecked = false;
                    if (!isEmpty(this.mHasSelectedCategoryList)) {
                        int size = this.mHasSelectedCategoryList.size();
                        // Removes only the first entry with the same id; the loop breaks at once,
                        // so the shifted indices are never read.
                        for (int i2 = 0; i2 < size; i2++) {
                            TagValue tagValue3 = this.mHasSelectedCategoryList.get(i2);
                            if (tagValue.id == tagValue3.id) {
                                this.mHasSelectedCategoryList.remove(i2);
                                break;
                            }
                        }
                    }
                } else if (hasSelectedMore()) {
                    // At the limit the tag stays unchecked. The lists are still refreshed so the
                    // new hasClicked row and its empty second level show, but the chip row is
                    // skipped because the selection did not change.
                    showToast(String.format(getString(R.string.retail_max_support_mul_tag_str), new Object[]{Integer.valueOf(this.mMaxShopCategoryCount)}));
                    updateTagListExist(this.mSecondCategoryList, this.mHasExistList);
                    updateTagListChecked(this.mSecondCategoryList, this.mHasSelectedCategoryList);
                    FirstCategoryAdapter firstCategoryAdapter = this.mFirstCategoryAdapter;
                    if (firstCategoryAdapter != null) {
                        firstCategoryAdapter.notifyDataSetChanged();
                    }
                    SecondCategoryAdapter secondCategoryAdapter = this.mSecondCategoryAdapter;
                    if (secondCategoryAdapter != null) {
                        secondCategoryAdapter.setTagValues(this.mSecondCategoryList);
                        return;
                    }
                    return;
                } else {
                    tagValue.hasChecked = true;
                    this.mHasSelectedCategoryList.add(tagValue);
                }
            } else if (isInSelectTagList(tagValue, this.mHasSelectedCategoryList) && z) {
                tagValue.hasChecked = true;
            }
            // Exist flags are set first and checked flags second on the newly shown sub list; then
            // the first adapter redraws and the second gets that list through setTagValues.
            updateTagListExist(this.mSecondCategoryList, this.mHasExistList);
            updateTagListChecked(this.mSecondCategoryList, this.mHasSelectedCategoryList);
            FirstCategoryAdapter firstCategoryAdapter2 = this.mFirstCategoryAdapter;
            if (firstCategoryAdapter2 != null) {
                firstCategoryAdapter2.notifyDataSetChanged();
            }
            SecondCategoryAdapter secondCategoryAdapter2 = this.mSecondCategoryAdapter;
            if (secondCategoryAdapter2 != null) {
                secondCategoryAdapter2.setTagValues(this.mSecondCategoryList);
            }
            updateCategorySelectedView();
        }
    }

    private DividerItemDecoration2 getItemDecoration() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b28fbd6fedd4fcc34820f9484d599d7", 4611686018427387904L) ? (DividerItemDecoration2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b28fbd6fedd4fcc34820f9484d599d7") : new DividerItemDecoration2(this, 0, 5, getResources().getColor(R.color.retail_product_base_color_F4F4F5), 12, 12);
    }

    /**
     * Toggles one sub tag: when z is true it leaves the selection, otherwise it joins unless the
     * limit is reached. Afterwards the parents are rechecked, so a parent shows as checked while
     * any of its sub tags is selected.
     */
    @Override
    public void onSecondCategoryClick(int i, TagValue tagValue, boolean z) {
        Object[] objArr = {new Integer(i), tagValue, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9fa221ea4bd1c3614ad06d22b6164e70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9fa221ea4bd1c3614ad06d22b6164e70");
        } else if (tagValue.hasExist) {
            showToast(R.string.retail_exist_repeat_category);
        } else {
            // The flag is flipped before the limit check; the limit branch sets it back to false.
            tagValue.hasChecked = !z;
            if (z) {
                if (!isEmpty(this.mHasSelectedCategoryList)) {
                    int size = this.mHasSelectedCategoryList.size();
                    // Same first-match removal by id as for a leaf parent.
                    for (int i2 = 0; i2 < size; i2++) {
                        TagValue tagValue2 = this.mHasSelectedCategoryList.get(i2);
                        if (tagValue.id == tagValue2.id) {
                            this.mHasSelectedCategoryList.remove(i2);
                            break;
                        }
                    }
                }
            } else if (hasSelectedMore()) {
                tagValue.hasChecked = false;
                showToast(String.format(getString(R.string.retail_max_support_mul_tag_str), new Object[]{Integer.valueOf(this.mMaxShopCategoryCount)}));
                return;
            } else {
                this.mHasSelectedCategoryList.add(tagValue);
            }
            // Only the second list needs exist flags here; the first level is rechecked from the
            // selection so that its parent shows the change.
            updateTagListExist(this.mSecondCategoryList, this.mHasExistList);
            SecondCategoryAdapter secondCategoryAdapter = this.mSecondCategoryAdapter;
            if (secondCategoryAdapter != null) {
                secondCategoryAdapter.notifyDataSetChanged();
            }
            updateTagListChecked(this.mFirstCategoryList, this.mHasSelectedCategoryList);
            FirstCategoryAdapter firstCategoryAdapter = this.mFirstCategoryAdapter;
            if (firstCategoryAdapter != null) {
                firstCategoryAdapter.notifyDataSetChanged();
            }
            updateCategorySelectedView();
        }
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e286f66e4dcb353a063b92150e74e299", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e286f66e4dcb353a063b92150e74e299");
            return;
        }
        super.onResume();
    }

    /**
     * Sets the empty-view text for a parent from its spuCount: 0 picks one message, and any other
     * count, such as 12, is formatted into the other message. The view is made visible on each
     * call.
     */
    @Override
    public void setEmptyViewDesc(TagValue tagValue) {
        Object[] objArr = {tagValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b87464c04e25c93d8670026e17f7d371", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b87464c04e25c93d8670026e17f7d371");
            return;
        }
        this.mEmptyView.setVisibility(View.VISIBLE);
        if (tagValue.spuCount == 0) {
            this.mEmptyView.setEmptyTextImage(-1, getString(R.string.retail_no_sub_no_sp_category));
        } else {
            this.mEmptyView.setEmptyTextImage(-1, String.format(getString(R.string.retail_no_sub_has_sp_category), new Object[]{Integer.valueOf(tagValue.spuCount)}));
        }
    }

    @Override
    public void loadCategoryListSuccess(FoodTagResponse foodTagResponse) {
        Object[] objArr = {foodTagResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9870c56c7335cd53a2406653ee79f6ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9870c56c7335cd53a2406653ee79f6ea");
            return;
        }
        // showOrDismissLoading has an empty body in this class, so this call has no effect here.
        showOrDismissLoading(false);
        // The scan switch from the response goes into a static field on FoodUtil, so code outside
        // this screen can see it.
        FoodUtil.scanSwitch = foodTagResponse.scanSwitch;
        this.mFirstCategoryList = (List) foodTagResponse.data;
        // An empty list changes nothing on screen, and the adapters keep the lists they had.
        if (!isEmpty(this.mFirstCategoryList)) {
            // Row 0 gets hasClicked, checked flags are computed against the incoming selection,
            // and the shown parent moves to the first checked one, or 0 if none is checked.
            // Example: parents A, B (sub ids 21 and 22) and C, with 22 selected, mark B checked,
            // so B's sub tags are shown with 22 checked.
            this.mCategorySelectPositionFirst = 0;
            this.mFirstCategoryList.get(this.mCategorySelectPositionFirst).hasClicked = true;
            updateTagListChecked(this.mFirstCategoryList, this.mHasSelectedCategoryList);
            this.mCategorySelectPositionFirst = getTagVoFirstCategoryPosition(this.mFirstCategoryList);
            setEmptyViewDesc(this.mFirstCategoryList.get(this.mCategorySelectPositionFirst));
            this.mSecondCategoryList = this.mFirstCategoryList.get(this.mCategorySelectPositionFirst).mSubTagValues;
            // A leaf parent has no sub tags to flag.
            if (!isEmpty(this.mSecondCategoryList)) {
                updateTagListChecked(this.mSecondCategoryList, this.mHasSelectedCategoryList);
            }
            FirstCategoryAdapter firstCategoryAdapter = this.mFirstCategoryAdapter;
            if (firstCategoryAdapter != null) {
                firstCategoryAdapter.setTagValues(this.mFirstCategoryList);
            }
            SecondCategoryAdapter secondCategoryAdapter = this.mSecondCategoryAdapter;
            if (secondCategoryAdapter != null) {
                secondCategoryAdapter.setTagValues(this.mSecondCategoryList);
            }
            updateCategorySelectedView();
        }
    }

    /**
     * Recomputes hasChecked for the tags in the first list from the second list. An empty
     * selection unchecks them all; otherwise isInSelectTagList decides each tag, and tags it
     * rejects are set false here.
     */
    private void updateTagListChecked(List<TagValue> list, List<TagValue> list2) {
        Object[] objArr = {list, list2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "80de2e0bb1b7b8ffc735de387bd3a6b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "80de2e0bb1b7b8ffc735de387bd3a6b7");
        } else if (isEmpty(list2)) {
            if (!isEmpty(list)) {
                for (TagValue tagValue : list) {
                    tagValue.hasChecked = false;
                }
            }
        } else {
            for (TagValue tagValue2 : list) {
                if (isInSelectTagList(tagValue2, list2)) {
                    tagValue2.hasChecked = true;
                } else if (tagValue2 != null) {
                    tagValue2.hasChecked = false;
                }
            }
        }
    }

    /**
     * Marks each tag that equals one in the second list as blocked and unchecks it. Matching uses
     * TagValue.equals, not the id comparison used elsewhere, and nothing in this class clears
     * hasExist, so a block lasts while the screen is open.
     */
    private void updateTagListExist(List<TagValue> list, List<TagValue> list2) {
        Object[] objArr = {list, list2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e08fe9513e508c4fdd291b7c8fa1e7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e08fe9513e508c4fdd291b7c8fa1e7a");
        } else if (!isEmpty(list) && !isEmpty(list2)) {
            for (TagValue tagValue : list) {
                if (list2.contains(tagValue)) {
                    tagValue.hasExist = true;
                    tagValue.hasChecked = false;
                }
            }
        }
    }

    /**
     * Removes every selected tag that equals a blocked one, through removeAll, so blocked tags
     * leave the selection and the chip row.
     */
    private void updateSelectedListExist(List<TagValue> list, List<TagValue> list2) {
        Object[] objArr = {list, list2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a847522df70034351e8890b9a3af889a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a847522df70034351e8890b9a3af889a");
        } else if (!isEmpty(list) && !isEmpty(list2)) {
            list.removeAll(list2);
        }
    }

    /**
     * Returns true when the tag matches a selected entry by id, and on a match also sets
     * hasChecked to true; it never sets it false. Example: a parent with id 20, sub ids 21 and 22,
     * and a selection holding id 22 gives true.
     */
    private boolean isInSelectTagList(TagValue tagValue, List<TagValue> list) {
        Object[] objArr = {tagValue, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d7ca70c5618b1abbc87117bec7d73f5e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d7ca70c5618b1abbc87117bec7d73f5e")).booleanValue();
        }
        if (tagValue == null || isEmpty(list)) {
            return false;
        }
        for (TagValue tagValue2 : list) {
            if (!isEmpty(tagValue.mSubTagValues)) {
                // A parent tag counts as selected when it or one of its sub tags is selected
                for (TagValue next : tagValue.mSubTagValues) {
                    if (tagValue2.id == tagValue.id || next.id == tagValue2.id) {
                        tagValue.hasChecked = true;
                        return true;
                    }
                }
            } else if (tagValue2.id == tagValue.id) {
                tagValue.hasChecked = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the index of the first tag with hasChecked, or 0 when none is checked or the list is
     * empty; loadCategoryListSuccess uses it to open on the first parent that holds a selection.
     */
    private int getTagVoFirstCategoryPosition(List<TagValue> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f58acb64e705554c9baf4c2374e9dc3e", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f58acb64e705554c9baf4c2374e9dc3e")).intValue();
        } else if (isEmpty(list)) {
            return 0;
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).hasChecked) {
                    return i;
                }
            }
            return 0;
        }
    }

    /**
     * Brings the chip row and its placeholder in line with mHasSelectedCategoryList; it is called
     * on the paths that may have changed the selection.
     */
    private void updateCategorySelectedView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8609d0c8f97ef995de42a10f33c79186", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8609d0c8f97ef995de42a10f33c79186");
            return;
        }
        if (isEmpty(this.mHasSelectedCategoryList)) {
            this.tvHasSelectEmpty.setVisibility(View.VISIBLE);
        } else {
            this.tvHasSelectEmpty.setVisibility(View.GONE);
        }
        this.mFlTagsSelected.setData(this.mHasSelectedCategoryList);
    }

    private boolean isEmpty(List list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f62809598ef38c396434b0e5b3cdfd78", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f62809598ef38c396434b0e5b3cdfd78")).booleanValue();
        }
        return CollectionUtil.isEmpty(list);
    }

    @Override
    public void loadCategoryListFail() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bd7a834aa060666ebb0158f5a24efffb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bd7a834aa060666ebb0158f5a24efffb");
            return;
        }
        finish();
    }

    @Override
    public void onSaveSuccess() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3013535fb6ca323a15ae13f56dd8b00a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3013535fb6ca323a15ae13f56dd8b00a");
            return;
        }
        // Returns the whole selection, not only the new tags, under "food_tag_array"; -1 is
        // Activity.RESULT_OK.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("food_tag_array", this.mHasSelectedCategoryList);
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onSaveFail(FoodTagResponse foodTagResponse) {
        Object[] objArr = {foodTagResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "59e7c5195be7780e464bf78479f0db08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "59e7c5195be7780e464bf78479f0db08");
        } else if (foodTagResponse != null && foodTagResponse.data != null) {
            // The toast names the repeated tags, joined by commas.
            showToast(String.format(getString(R.string.retail_sp_repeat_category), new Object[]{getCategoryRepeatString((List) foodTagResponse.data)}));
            // Merges the reported tags into mHasExistList. The first time, all of them are copied
            // as they are; later, only tags not already present by equals are added, and that
            // branch iterates the data as an ArrayList.
            if (this.mHasExistList.isEmpty()) {
                this.mHasExistList.addAll((Collection) foodTagResponse.data);
            } else {
                Iterator it = ((ArrayList) foodTagResponse.data).iterator();
                while (it.hasNext()) {
                    TagValue tagValue = (TagValue) it.next();
                    if (!this.mHasExistList.contains(tagValue)) {
                        this.mHasExistList.add(tagValue);
                    }
                }
            }
            // Order: blocked tags leave the selection first, checked flags are then recomputed for
            // both levels, and exist flags run last so that their hasChecked = false is final for
            // blocked tags.
            updateSelectedListExist(this.mHasSelectedCategoryList, this.mHasExistList);
            updateTagListChecked(this.mFirstCategoryList, this.mHasSelectedCategoryList);
            updateTagListChecked(this.mSecondCategoryList, this.mHasSelectedCategoryList);
            updateTagListExist(this.mFirstCategoryList, this.mHasExistList);
            updateTagListExist(this.mSecondCategoryList, this.mHasExistList);
            FirstCategoryAdapter firstCategoryAdapter = this.mFirstCategoryAdapter;
            if (firstCategoryAdapter != null) {
                firstCategoryAdapter.setTagValues(this.mFirstCategoryList);
            }
            SecondCategoryAdapter secondCategoryAdapter = this.mSecondCategoryAdapter;
            if (secondCategoryAdapter != null) {
                secondCategoryAdapter.setTagValues(this.mSecondCategoryList);
            }
            updateCategorySelectedView();
        }
    }

    /**
     * Joins tag names with commas and drops the trailing one: names Fruit and Tea give
     * "Fruit,Tea", and an empty list gives an empty string.
     */
    private String getCategoryRepeatString(List<TagValue> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77b8785c6a3ee675440ad41b497f57e3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77b8785c6a3ee675440ad41b497f57e3");
        } else if (isEmpty(list)) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (TagValue tagValue : list) {
                sb.append(tagValue.name);
                sb.append(",");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }
    }

    /**
     * Fixed values given through the view contract: "0" here and "-1" from getSellStatus.
     */
    @Override
    public String getInRecycleBin() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5301b83e2add79f22ab05f396398335d", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5301b83e2add79f22ab05f396398335d") : String.valueOf(0);
    }

    @Override
    public String getSellStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "092c9821e6a7d6925d4be6e5ac28a788", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "092c9821e6a7d6925d4be6e5ac28a788") : String.valueOf(-1);
    }

    @Override
    public String getNetWorkTag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "205a9c1c23c1012f824290642ccde403", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "205a9c1c23c1012f824290642ccde403") : ObjectIdentity.identityOf(this);
    }

    @Override
    public String getSpName() {
        return this.mSpName;
    }

    // JSON array of ids of the selected tags that were not selected originally
    @Override
    public String getSelectedIds() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f25605eb5d97d75002a55de7f50f893e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f25605eb5d97d75002a55de7f50f893e");
        }
        // Collects the selected tags that do not equal any tag in mOriginCategoryList; this uses
        // TagValue.equals, unlike the id checks in the click handlers.
        ArrayList arrayList = new ArrayList();
        for (TagValue tagValue : this.mHasSelectedCategoryList) {
            if (!this.mOriginCategoryList.contains(tagValue)) {
                arrayList.add(tagValue);
            }
        }
        // Copies their ids into a long array that Gson writes as a JSON array: ids 8 and 12 give
        // "[8,12]", and no new tags give "[]", the value onOptionsItemSelected tests for.
        int i = 0;
        long[] jArr = new long[arrayList.size()];
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            jArr[i] = ((TagValue) it.next()).id;
            i++;
        }
        return new Gson().toJson(jArr);
    }

    /**
     * Removes by position, so i must match the chip's place in the list given to setData; an index
     * at or past the end is ignored. Both levels are then rechecked and redrawn, which unchecks
     * the removed tag and any parent left without a selected child.
     */
    @Override
    public void onCategoryRemoveCallBack(int i, TagValue tagValue) {
        Object[] objArr = {new Integer(i), tagValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e66fef299ae4520d906a93c42ea2b78d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e66fef299ae4520d906a93c42ea2b78d");
        } else if (i < this.mHasSelectedCategoryList.size()) {
            this.mHasSelectedCategoryList.remove(i);
            updateTagListChecked(this.mFirstCategoryList, this.mHasSelectedCategoryList);
            updateTagListChecked(this.mSecondCategoryList, this.mHasSelectedCategoryList);
            FirstCategoryAdapter firstCategoryAdapter = this.mFirstCategoryAdapter;
            if (firstCategoryAdapter != null) {
                firstCategoryAdapter.setTagValues(this.mFirstCategoryList);
            }
            SecondCategoryAdapter secondCategoryAdapter = this.mSecondCategoryAdapter;
            if (secondCategoryAdapter != null) {
                secondCategoryAdapter.setTagValues(this.mSecondCategoryList);
            }
            updateCategorySelectedView();
        }
    }

    /**
     * The body is empty, so loading calls such as the one in loadCategoryListSuccess show or hide
     * nothing.
     */
    @Override
    public void showOrDismissLoading(boolean z) {
    }
}
