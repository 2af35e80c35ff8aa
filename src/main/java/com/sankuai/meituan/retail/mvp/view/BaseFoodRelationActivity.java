/*
 * Runs a two-pane product picker: a category list beside a pull-to-refresh goods list, both driven
 * by an SpuSelectPresenter supplied through getPresenterFactory. After onActivityCreated binds the
 * views, the presenter calls back through the GoodsListView methods, chiefly
 * initRecyclerViewAdapter, which sets the warning text and wires each adapter and the refresh view
 * back to presenter calls. Tag taps, refresh gestures and checkbox changes all flow back into the
 * presenter, which holds the selection state. The activity keeps only the bound views and the
 * mCheckCallback listener it hands to the goods adapter. Most methods first offer the call to
 * PatchProxy and skip their own body when it is dispatched there.
 */
package com.sankuai.meituan.retail.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.mvp.GoodsListContract;
import com.sankuai.meituan.retail.mvp.presenter.SpuSelectPresenter;
import com.sankuai.meituan.retail.mvp.view.adapter.BaseGoodsCategoryTreeAdapter;
import com.sankuai.meituan.retail.mvp.view.adapter.BaseGoodsListAdapter;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

/**
 * Subclasses extend the screen through initBottom, which runs once after the views are bound.
 */
public class BaseFoodRelationActivity extends RetailMVPActivity<SpuSelectPresenter>
        implements GoodsListContract.GoodsListView {

    /**
     * Passed, together with each method's own argument array, to every PatchProxy.isSupport check
     * in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These view fields are filled by ButterKnife.bind in onActivityCreated and set back to null
     * by the binding's unbind, so they are usable only between those two points.
     */
    @BindView(R.id.ll_top) public LinearLayout mLlTop;
    @BindView(R.id.iv_top_warning) public ImageView mIvWarning;
    @BindView(R.id.tv_top_warning) public TextView mTvWarning;
    @BindView(R.id.list_goods_category) public EmptyRecyclerView mRecyclerViewGoodsCategory;
    @BindView(R.id.txt_foodcategory_name) public TextView mTvCategoryName;
    @BindView(R.id.list_goods) public EmptyRecyclerView mRecyclerViewGoods;
    @BindView(R.id.goods_empty) public EmptyView mGoodsEmpty;
    @BindView(R.id.refresh_goods) public PullToRefreshView mPullToRefreshViewGoods;
    @BindView(R.id.ll_center) public LinearLayout mLlCenter;
    @BindView(R.id.ll_root) public LinearLayout mLlRoot;

    /**
     * Built in initGoodsListView and handed to the goods adapter; it stays null until that method
     * runs with a bound list and a non-null adapter.
     */
    public SpuSelectPresenter.SpuSelectListener mCheckCallback;


    static {
        Paladin.record(-7597102495133781367L);
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        // When PatchProxy reports a redirect for this call, the dispatched code replaces the whole
        // body, including the super call and the view binding.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "170471d7997e1dc9d34bc6cb9ca0b70f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "170471d7997e1dc9d34bc6cb9ca0b70f");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Binding must follow the superclass setup and come before initBottom, so that overriding
        // subclasses find the view fields already filled.
        ButterKnife.bind(this);
        initBottom();
    }

    @Override
    public int getLayoutId() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8b66ab11437f13a6b52125adfdf83f10", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8b66ab11437f13a6b52125adfdf83f10");
        }
        return Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_activity_base_food_relation);
    }

    @Override
    public PresenterProvider2<SpuSelectPresenter> getPresenterFactory() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9629833f8a9747a0e50ddbfd53fec23d", 4611686018427387904L)) {
            return (PresenterProvider2<SpuSelectPresenter>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9629833f8a9747a0e50ddbfd53fec23d");
        }
        // Each getPresenter call on this provider builds a new SpuSelectPresenter.
        return new PresenterProvider2<SpuSelectPresenter>() {
            @Override
            public final SpuSelectPresenter getPresenter() {
                return new SpuSelectPresenter();
            }
        };
    }

    @Override
    public String getNetTag() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e0b67824df6f885968e47e923740bf0c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e0b67824df6f885968e47e923740bf0c");
        }
        // The class literal is used rather than getClass, so subclasses report this same tag
        // unless they override the method.
        return BaseFoodRelationActivity.class.getSimpleName();
    }

    @Override
    public Context getPageContext() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d4e7145f68e673f901e682c741d8a713", 4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d4e7145f68e673f901e682c741d8a713");
        }
        return getContext();
    }

    @Override
    public RecyclerView getCategoryRecyclerView() {
        return mRecyclerViewGoodsCategory;
    }

    @Override
    public RecyclerView getFoodsListRecyclerView() {
        return mRecyclerViewGoods;
    }

    @Override
    public PullToRefreshView getPullToRefreshView() {
        return mPullToRefreshViewGoods;
    }

    @Override
    public void setCategoryName(String name) {
        Object[] args = {name};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "25415576660b60e658d66a4b962a352f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "25415576660b60e658d66a4b962a352f");
            return;
        }
        mTvCategoryName.setText(name);
    }

    @Override
    public void initRecyclerViewAdapter(BaseGoodsCategoryTreeAdapter categoryAdapter,
                                        BaseGoodsListAdapter goodsListAdapter) {
        Object[] args = {categoryAdapter, goodsListAdapter};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dd649e539f3fb74c989aab5b5815a5be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dd649e539f3fb74c989aab5b5815a5be");
            return;
        }
        // The warning is formatted with the presenter's selectionLimit, so the presenter must
        // already exist and hold its limit when this runs.
        mTvWarning.setText(getString(R.string.retail_relate_good_top_prompt,getPresenter().selectionLimit));
        // Category list, goods list and refresh view are wired in that order; the first two return
        // early on a null adapter or an unbound list without stopping the later steps.
        initCategoryView(categoryAdapter);
        initGoodsListView(goodsListAdapter);
        initPullToRefreshView();
    }

    @Override
    public void showLoading(boolean isLoading, String msg) {
        // The boolean is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
        Object[] args = {new Byte(isLoading ? (byte) 1 : (byte) 0), msg};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6500561aea141fc05a9a9335ec26e548", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6500561aea141fc05a9a9335ec26e548");
            return;
        }
        if (isLoading) {
            showProgress(msg);
        } else {
            hideProgress();
        }
    }

    public void initCategoryView(BaseGoodsCategoryTreeAdapter adapter) {
        Object[] args = {adapter};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c3e6fba59ed3a6dbc2481203f6e2787e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c3e6fba59ed3a6dbc2481203f6e2787e");
            return;
        }
        // Guards against a call before binding or after unbind, when the list field is null, and
        // against a missing adapter.
        if(mRecyclerViewGoodsCategory == null || adapter == null){
            return;
        }

        mRecyclerViewGoodsCategory.setAdapter(adapter);
        mRecyclerViewGoodsCategory.setLayoutManager(new LinearLayoutManager(this));

        adapter.tagSelectedListener =
                (TagValue tagValue) -> getPresenter().onTagClick(tagValue);
        // The adapter reports an index here, and the list scrolls in response.
        adapter.indexListener = index -> {
            // Indexes below 1 are ignored; otherwise the list scrolls so the row just above the
            // reported one sits flush at the top, e.g. index 4 puts row 3 at offset 0 with row 4
            // right below it.
            if (index < 1) {
                return;
            }

            // The cast holds because this method installed a LinearLayoutManager above; putting in
            // a manager of another type would make this line throw.
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) mRecyclerViewGoodsCategory.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(index - 1, 0);
        };
    }

    public void initGoodsListView(BaseGoodsListAdapter adapter) {
        Object[] args = {adapter};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "28003c58c70c7b2631c128eb66ce796a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "28003c58c70c7b2631c128eb66ce796a");
            return;
        }
        if(mRecyclerViewGoods == null || adapter == null){
            return;
        }

        mRecyclerViewGoods.setAdapter(adapter);
        mRecyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewGoods.setEmptyCallback(mGoodsEmpty);

        mGoodsEmpty.setEmptyTextImage(
                Paladin.trace(R.drawable.ic_empty_food_page),
                TextResources.getString13(R.string.retail_exfood_empty_offine_activity));
        // TextView.setTextSize with a bare float is read as scaled pixels, so the empty text shows
        // at 14sp.
        mGoodsEmpty.emptyText.setTextSize(14);

        // setSpuChecked returns whether the adapter should accept the change. A check goes to
        // onSpuClick and returns true only while hasNextPage is false; otherwise a toast naming
        // selectionLimit is shown and false is returned. An uncheck always goes to updateSpu and
        // returns true.
        mCheckCallback = new SpuSelectPresenter.SpuSelectListener() {
            @Override
            public boolean setSpuChecked(final WmProductSpuVo spuVo, boolean isChecked) {
                if (isChecked) {
                    if (!getPresenter().hasNextPage()) {
                        getPresenter().onSpuClick(spuVo);
                        return true;
                    } else {
                        ToastUtils2.showToast(TextResources.getFormattedString(R.string.retail_error_hint_selected_enough_goods_format, getPresenter().selectionLimit));
                        return false;
                    }
                } else {
                    getPresenter().updateSpu(spuVo);
                    return true;
                }
            }

            @Override
            public boolean isSelected(long spuId) {
                return getPresenter().isSpuSelected(spuId);
            }
        };

        // The adapter's field named presenter receives this listener, not the SpuSelectPresenter
        // itself.
        adapter.presenter = mCheckCallback;
    }

    public void initPullToRefreshView() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "549d0d6f551146352a6755ecc9d641e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "549d0d6f551146352a6755ecc9d641e1");
            return;
        }
        // Both ends of the goods list can be pulled to trigger a refresh.
        mPullToRefreshViewGoods.setHeaderRefreshable(true);
        mPullToRefreshViewGoods.setFooterRefreshale(true);
        // A header pull reloads by calling onCategoryClick with 1.
        mPullToRefreshViewGoods.setOnHeaderRefreshListener(pullToRefreshView -> getPresenter().onCategoryClick(1));
        mPullToRefreshViewGoods.setOnFooterRefreshListener(pullToRefreshView -> getPresenter().getView());
    }


    /**
     * Called at the end of onActivityCreated after binding, so overrides may use the bound view
     * fields.
     */
    public void initBottom() {
        // no-op by default; subclasses may override
    }
}
