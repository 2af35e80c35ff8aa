/*
 * Abstract base for a search-results screen. onCreateView inflates the search-result layout and
 * binds its views into the public fields, and onViewCreated then calls initViews, so a subclass
 * sets up views that are already bound. Subclasses supply initViews and also onUploaded and
 * onSearch, which receive text from the hosting code.
 */
package com.sankuai.meituan.retail.modules.exfood.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.fragment.BaseFragment;

public abstract class BaseSearchFragment extends BaseFragment {
    public static final int defaultType = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.titans_picker_picker_fragment_image_pager)
    public LinearLayout mLlSearchSave;
    @BindView(R.layout.fragment_shopsignlist_item)
    public Button mBtnFoodSearchSave;
    @BindView(2131497014)
    public RecyclerView mRvSearchSug;
    @BindView(2131498255)
    public TextView mTvSaveDesc;
    @BindView(2131496898)
    public RelativeLayout mRlFullNameSearchNoProduct;
    @BindView(2131498156)
    public TextView mTvProductInfo;
    @BindView(2131498256)
    public TextView mTvSaveProduct;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means no container layout params are applied to the root
        // view, and the container argument is not used.
        View rootView = inflater.inflate(Paladin.trace(R.layout.retail_fragment_retail_search_result),null);
        // Binding has to happen here, before onViewCreated runs initViews, because initViews
        // dereferences these fields directly.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super.onViewCreated is not called, so initViews is the only setup done at this point.
        initViews();
    }

    public abstract void onUploaded(String text);

    public abstract void onSearch(String keyword);

    public abstract void initViews();
}
