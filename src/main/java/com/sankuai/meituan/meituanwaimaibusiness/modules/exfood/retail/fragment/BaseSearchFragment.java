/*
 * Abstract base for retail product search screens: it inflates one fixed layout holding a
 * suggestion list and a save bar with a button and a description text, binds those views into
 * public fields, then hands off to the subclass. The flow runs onCreateView (inflate and inject)
 * and then onViewCreated (initViews), so subclasses can rely on the four fields being set inside
 * initViews. Saving a keyword and running a search are left to subclasses as abstract methods.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 商品搜索基类
 */
public abstract class BaseSearchFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;


    public BaseSearchFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a26abaffc646c519e6bce858b556d2a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a26abaffc646c519e6bce858b556d2a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Fields must stay public and non-final because BaseSearchFragment$$ViewInjector assigns them
     * directly by name.
     */
    @InjectView(R.id.rv_search_sug)
    public RecyclerView mRvSearchSug;
    @InjectView(R.id.ll_search_save)
    public LinearLayout mLlSearchSave;
    @InjectView(R.id.btn_food_search_save)
    public Button mBtnFoodSearchSave;
    @InjectView(R.id.tv_save_desc)
    public TextView mTvSaveDesc;


    /**
     * @return inflate View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If a patch is installed, the patched method supplies the view and the injection below
        // does not happen.
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "3b8256fc76d5b0a19f88a6b66e9a2c13", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "3b8256fc76d5b0a19f88a6b66e9a2c13", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // Inflated with a null parent, so the root is not attached here; the fragment
            // framework attaches the returned view to the container.
            View view = inflater.inflate(R.layout.fragment_retail_search_result, null);
            // Fills the four annotated fields from this view; this must happen before
            // onViewCreated calls initViews.
            ButterKnife.inject(this, view);
            return view;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "eddd5a8d97b04de66a47f3bfbe319441", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "eddd5a8d97b04de66a47f3bfbe319441", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }

        // Runs after onCreateView has returned and injected the views, which is what makes the
        // bound fields usable in initViews.
        initViews();
    }

    /**
     * 初始化子视图
     */
    public abstract void initViews();

    /**
     * 保存搜索词
     */
    public abstract void saveSearchKeyword(String query);

    /**
     * 搜索商品
     */
    public abstract void search(String query);
}
