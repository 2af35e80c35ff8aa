/*
 * Shows a category tree as up to four side-by-side vertical lists and serves as the view for
 * CategoryPresenter2 through the CategoryListView interface. initViews binds the views with
 * ButterKnife. setupRecyclerViews then gives every list its own LinearLayoutManager, shares one
 * divider decoration across them and sizes the level two, three and four containers to fractions
 * of the screen width. Adapters arrive one per level through the set...Adapter methods. Category
 * lists later arrive for levels two to four through showCategories, showSearchResult and
 * appendCategories, and each of these reads its adapter back from the matching list. Most methods
 * first ask PatchProxy about their key; when it reports support, the method returns the dispatched
 * result and skips its own body.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CategoryListContract.CategoryListView;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeValue;
import com.sankuai.meituan.retail.presenter.CategoryPresenter2;
import com.sankuai.meituan.retail.util.RecyclerAnimations;
import com.sankuai.meituan.retail.view.adapter.CategoryAdapter;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;

public class CategoryFragment extends RetailMVPFragment<CategoryPresenter2> implements CategoryListView {
    /**
     * Redirect slot read at the top of most methods; whenever PatchProxy.isSupport returns true
     * for a method's key with this slot, that method returns accessDispatch's result and none of
     * the code after the check runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The four lists, for levels one to four, and the three containers below are filled when
     * initViews calls ButterKnife.bind and are set back to null by the binding's unbind, so none
     * of them may be touched before initViews or after unbinding.
     */
    @BindView(R.id.oneLevel)
    public RecyclerView mOneLevelRecyclerView;

    @BindView(R.id.twoLevel)
    public RecyclerView mTwoLevelRecyclerView;

    @BindView(R.id.threeLevel)
    public RecyclerView mThreeLevelRecyclerView;

    @BindView(R.id.fourLevel)
    public RecyclerView mFourLevelRecyclerView;

    /**
     * Containers whose width setupRecyclerViews fixes and whose visibility the show methods
     * toggle; level one has no container field, so only clearCategories ever hides its list.
     */
    @BindView(R.id.twoLevelLayout)
    public LinearLayoutCompat mTwoLevelLayout;

    @BindView(R.id.threeLevelLayout)
    public LinearLayoutCompat mThreeLevelLayout;

    @BindView(R.id.fourLevelLayout)
    public LinearLayoutCompat mFourLevelLayout;

    static {
        Paladin.record(6423399136725080500L);
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The layout returned here must define all seven ids bound above, because the generated
        // binding treats every one of them as required and fails if any is absent.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a0a8de31cc9ce7c989997ddefa462ed1", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a0a8de31cc9ce7c989997ddefa462ed1")).intValue() : Paladin.trace(R.layout.retail_product_category_fragment);
    }

    @Override
    public final String getPageTitle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The title is ObjectIdentity's identity for this fragment rather than display text, and
        // onDestroyView passes the same value on.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9b2b199b7fa499ec97aeaf5965a5ba9", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9b2b199b7fa499ec97aeaf5965a5ba9") : ObjectIdentity.identityOf(this);
    }

    @Override
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "02b51ac7e4190dfb2303ff558ef6a5c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "02b51ac7e4190dfb2303ff558ef6a5c2");
            return;
        }
        // Goes through getPageTitle, so a patch on that method also changes what setBaseUrl
        // receives, and it runs before the base class handles the view's destruction rather than
        // after it.
        ObjectIdentity.setBaseUrl(getPageTitle());
        super.onDestroyView();
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment
    public final void initViews(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d45a1b584f5c9ec486aea95d2ea6497", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d45a1b584f5c9ec486aea95d2ea6497");
            return;
        }
        // Order matters: ButterKnife.bind must fill the view fields before setupRecyclerViews
        // reads them, or the first list access would throw NullPointerException.
        super.initViews(view);
        ButterKnife.bind(this, view);
        setupRecyclerViews();
    }

    private void setupRecyclerViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "391a1a6551d774dc992fb181d85f8466", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "391a1a6551d774dc992fb181d85f8466");
            return;
        }
        // Each list gets a separate manager because a RecyclerView layout manager cannot be
        // attached to two RecyclerViews at once; onBusySelected builds a new one on each call.
        this.mOneLevelRecyclerView.setLayoutManager(onBusySelected());
        this.mTwoLevelRecyclerView.setLayoutManager(onBusySelected());
        this.mThreeLevelRecyclerView.setLayoutManager(onBusySelected());
        this.mFourLevelRecyclerView.setLayoutManager(onBusySelected());
        RecyclerAnimations.disableAnimations(this.mOneLevelRecyclerView);
        RecyclerAnimations.disableAnimations(this.mTwoLevelRecyclerView);
        RecyclerAnimations.disableAnimations(this.mThreeLevelRecyclerView);
        RecyclerAnimations.disableAnimations(this.mFourLevelRecyclerView);
        // Widths shrink by quarters from level two to level four. On a screen 1080 wide, level two
        // gets (1080/4)*3 = 810, level three 540 and level four 270. Dividing before multiplying
        // truncates first, so a width of 1082 gives 270*3 = 810 for level two, not 811.
        int screenWidth = DisplayUtil2.getScreenWidth(getActivity());
        setViewWidth(this.mTwoLevelLayout, (screenWidth / 4) * 3);
        setViewWidth(this.mThreeLevelLayout, screenWidth / 2);
        setViewWidth(this.mFourLevelLayout, screenWidth / 4);
        // One decoration instance is added to all four lists, so any change to its settings shows
        // in every level at once.
        DividerItemDecoration2 pageParams = getPageParams();
        this.mOneLevelRecyclerView.addItemDecoration(pageParams);
        this.mTwoLevelRecyclerView.addItemDecoration(pageParams);
        this.mThreeLevelRecyclerView.addItemDecoration(pageParams);
        this.mFourLevelRecyclerView.addItemDecoration(pageParams);
    }

    private DividerItemDecoration2 getPageParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Builds the divider from the activity, the literal numbers shown and a color read from
        // resources; the fragment must be attached here, since getResources() throws
        // IllegalStateException otherwise.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71ba082b7f277ff59eaa605b8a681be1", 4611686018427387904L) ? (DividerItemDecoration2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71ba082b7f277ff59eaa605b8a681be1") : new DividerItemDecoration2(getActivity(), 0, 5, getResources().getColor(R.color.retail_product_base_color_F4F4F5), 12, 12);
    }

    private void setViewWidth(View view, int width) {
        Object[] objArr = {view, Integer.valueOf(width)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a605f54c6cf08a9d40586caefbcc6ab9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a605f54c6cf08a9d40586caefbcc6ab9");
            return;
        }
        // Assumes each container's parent is a FrameLayout: the cast throws ClassCastException for
        // any other params type, and a view with no layout params would throw
        // NullPointerException. The params object is edited in place and then set again, which
        // makes the view request a new layout with the new width.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    private RecyclerView.LayoutManager onBusySelected() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Called once per list by setupRecyclerViews; LinearLayoutManager built with only a
        // context lays items out vertically.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94b88933ea9c0303ec0268fd06cc294c", 4611686018427387904L) ? (RecyclerView.LayoutManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94b88933ea9c0303ec0268fd06cc294c") : new LinearLayoutManager(getContext());
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment
    public final PresenterProvider2<CategoryPresenter2> createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The returned provider's getPresenter builds a new CategoryPresenter2 on every call, so
        // each call to it yields a separate presenter instance.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10990ffb1ac9cb64fd6d489e09d325cc", 4611686018427387904L) ? (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10990ffb1ac9cb64fd6d489e09d325cc") : new PresenterProvider2<CategoryPresenter2>() {
            // Redirect slot for the anonymous provider, separate from the fragment's own slot.
            public static ChangeQuickRedirect changeQuickRedirect;

            private CategoryPresenter2 newPresenter() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "91b91762575616bbe6149ce3cc0acf0a", 4611686018427387904L) ? (CategoryPresenter2) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "91b91762575616bbe6149ce3cc0acf0a") : new CategoryPresenter2();
            }

            @Override // com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2
            public final CategoryPresenter2 getPresenter() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "91b91762575616bbe6149ce3cc0acf0a", 4611686018427387904L) ? (CategoryPresenter2) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "91b91762575616bbe6149ce3cc0acf0a") : new CategoryPresenter2();
            }
        };
    }

    /**
     * All four listener getters return null, so this view offers no item-click listener for any
     * level.
     */
    @Override // com.sankuai.meituan.retail.CategoryListView
    public CategoryAdapter.ItemClickListener getHeaderHolder() {
        return null;
    }

    @Override // com.sankuai.meituan.retail.CategoryListView
    public CategoryAdapter.ItemClickListener getSecondaryHolder() {
        return null;
    }

    @Override // com.sankuai.meituan.retail.CategoryListView
    public CategoryAdapter.ItemClickListener getLeafHolder() {
        return null;
    }

    @Override // com.sankuai.meituan.retail.CategoryListView
    public CategoryAdapter.ItemClickListener getFooterHolder() {
        return null;
    }

    /**
     * Empty body, so loading requests leave the screen unchanged.
     */
    @Override // com.sankuai.meituan.retail.CategoryListView
    public final void showLoading(boolean show) {
    }

    @Override // com.sankuai.meituan.retail.CategoryListView
    public final void showCategories(boolean visible, ArrayList<CategoryTreeValue> arrayList) {
        Object[] objArr = {new Byte(visible ? (byte) 1 : (byte) 0), arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "795cc6fbe3cdd7062580fc1a8ea97fdc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "795cc6fbe3cdd7062580fc1a8ea97fdc");
            return;
        }
        // Level two takes its adapter from the list itself, so setSecondaryAdapter must run first;
        // with no adapter, the call returns before touching selection, data or visibility, leaving
        // the container as it was.
        CategoryAdapter categoryAdapter = (CategoryAdapter) this.mTwoLevelRecyclerView.getAdapter();
        if (categoryAdapter == null) {
            return;
        }
        categoryAdapter.resetSelection();
        categoryAdapter.setCategories(arrayList);
        // Visibility is applied to the surrounding container, not the RecyclerView, so this does
        // not undo clearCategories, which hides the lists themselves.
        this.mTwoLevelLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override // com.sankuai.meituan.retail.CategoryListView
    public final void showSearchResult(boolean visible, ArrayList<CategoryTreeValue> arrayList) {
        Object[] objArr = {new Byte(visible ? (byte) 1 : (byte) 0), arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9780c1578d94f3368ece26146faf7fec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9780c1578d94f3368ece26146faf7fec");
            return;
        }
        // Same steps as showCategories for level three: the adapter comes from setLeafAdapter, and
        // mThreeLevelLayout is the container shown or hidden.
        CategoryAdapter categoryAdapter = (CategoryAdapter) this.mThreeLevelRecyclerView.getAdapter();
        if (categoryAdapter == null) {
            return;
        }
        categoryAdapter.resetSelection();
        categoryAdapter.setCategories(arrayList);
        this.mThreeLevelLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override // com.sankuai.meituan.retail.CategoryListView
    public final void appendCategories(boolean visible, ArrayList<CategoryTreeValue> arrayList) {
        Object[] objArr = {new Byte(visible ? (byte) 1 : (byte) 0), arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f047a8b54f520336329efec7e0e97bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f047a8b54f520336329efec7e0e97bf");
            return;
        }
        // Same steps for level four, with the adapter from setFooterAdapter; a null adapter makes
        // the whole call a no-op.
        CategoryAdapter categoryAdapter = (CategoryAdapter) this.mFourLevelRecyclerView.getAdapter();
        if (categoryAdapter != null) {
            categoryAdapter.resetSelection();
            categoryAdapter.setCategories(arrayList);
            this.mFourLevelLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override // com.sankuai.meituan.retail.CategoryListView
    public final void setAdapter(CategoryAdapter categoryAdapter) {
        Object[] objArr = {categoryAdapter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "74cbbcd5fdcef039bc57ce35dba7a26e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "74cbbcd5fdcef039bc57ce35dba7a26e");
            return;
        }
        // Level one only receives an adapter; no method here pushes category data into it
        // afterwards or toggles a container around it.
        this.mOneLevelRecyclerView.setAdapter(categoryAdapter);
    }

    @Override // com.sankuai.meituan.retail.CategoryListView
    public final void setSecondaryAdapter(CategoryAdapter categoryAdapter) {
        Object[] objArr = {categoryAdapter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db4b925028375c4ecd83acc25090a491", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db4b925028375c4ecd83acc25090a491");
            return;
        }
        // showCategories later reads this adapter back from mTwoLevelRecyclerView.
        this.mTwoLevelRecyclerView.setAdapter(categoryAdapter);
    }

    @Override // com.sankuai.meituan.retail.CategoryListView
    public final void setLeafAdapter(CategoryAdapter categoryAdapter) {
        Object[] objArr = {categoryAdapter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "85a50611abc7f0eb23ba721ed9793b74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "85a50611abc7f0eb23ba721ed9793b74");
            return;
        }
        // showSearchResult later reads this adapter back from mThreeLevelRecyclerView.
        this.mThreeLevelRecyclerView.setAdapter(categoryAdapter);
    }

    @Override // com.sankuai.meituan.retail.CategoryListView
    public final void setFooterAdapter(CategoryAdapter categoryAdapter) {
        Object[] objArr = {categoryAdapter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6713b1d76759fb4792399dbfe47a3a57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6713b1d76759fb4792399dbfe47a3a57");
            return;
        }
        // appendCategories later reads this adapter back from mFourLevelRecyclerView.
        this.mFourLevelRecyclerView.setAdapter(categoryAdapter);
    }

    @Override // com.sankuai.meituan.retail.CategoryListView
    public final void clearCategories() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d6885a49696f9f2d4a8f75ab55ed31c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d6885a49696f9f2d4a8f75ab55ed31c");
            return;
        }
        // Sets the four RecyclerViews themselves to GONE, leaving the containers' visibility and
        // the adapters' data unchanged; the show methods only change container visibility, so they
        // do not bring these lists back.
        this.mFourLevelRecyclerView.setVisibility(View.GONE);
        this.mThreeLevelRecyclerView.setVisibility(View.GONE);
        this.mTwoLevelRecyclerView.setVisibility(View.GONE);
        this.mOneLevelRecyclerView.setVisibility(View.GONE);
    }
}
