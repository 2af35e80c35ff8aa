/*
 * Shows the poster templates of one category in a two-column grid and passes the user's pick to
 * the hosting activity. onCreateView reads the category index and id from the arguments, builds
 * the grid and its empty view, then subscribes to the category list in
 * RetailShopPosterCategoryViewModel, which is scoped to the activity. Each update copies the
 * categories into this fragment, may preselect the first template on the very first load, and
 * fills the adapter with the templates of the category at index firstTemplate. Taps come back
 * through onThemeSelected, which forwards the chosen template to the ThemeChangeListener captured
 * in onAttach.
 */
package com.sankuai.meituan.retail.poster.online.fragment;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.poster.list.RetailShopPosterCategoryVo;
import com.sankuai.meituan.retail.poster.list.RetailShopPosterManagerTemplateVo;
import com.sankuai.meituan.retail.poster.list.ThemeAdapter;
import com.sankuai.meituan.retail.poster.list.ThemeChangeListener;
import com.sankuai.meituan.retail.poster.model.PosterCategoryHolder;
import com.sankuai.meituan.retail.poster.model.PosterRefreshManager;
import com.sankuai.meituan.retail.poster.utils.FirstLoadPrefs;
import com.sankuai.meituan.retail.poster.viewmodel.RetailShopPosterCategoryViewModel;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;

public class RetailSelectThemeOnlineFragment extends BaseFragment implements ThemeAdapter.OnThemeSelectListener {

    public static final int FIRST_TEMPLATE_POSITION = 0;
    /**
     * Default for firstTemplate when there are no arguments; as an index it is below zero, so
     * onCategoriesChanged always shows the empty state for it.
     */
    public static final int NO_SELECTION = -1;

    /**
     * Copy of the latest holder's list, refilled in place on each update so that onThemeSelected
     * indexes the same data the adapter was given.
     */
    public List<RetailShopPosterCategoryVo> categories = new ArrayList<>();

    /**
     * Despite the name, this is used as an index into categories and as the adapter mode; it is
     * read from the "first_template" argument.
     */
    public int firstTemplate = NO_SELECTION;

    @BindView(R.id.theme_grid)
    public EmptyRecyclerView mThemeGridRecyclerView;
    @BindView(R.id.no_result_empty_view)
    public EmptyView mNoResultEmptyView;

    /**
     * Set only when the activity implements ThemeChangeListener, and cleared in onDetach, so every
     * use checks for null.
     */
    @Nullable
    public ThemeChangeListener themeChangeListener;
    /**
     * Stays 0 until onCreateView reads the arguments, which lets setUserVisibleHint skip observing
     * before the view exists.
     */
    public long categoryId;

    public ThemeAdapter themeAdapter;

    static {
        Paladin.record(3644370368408292441L);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ThemeChangeListener) {
            themeChangeListener = (ThemeChangeListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the activity reference stops a detached fragment from calling back into it.
        themeChangeListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(Paladin.trace(R.layout.retail_fragment_select_theme_online), container, false);
        ButterKnife.bind(this, contentView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so a bundle without it selects category 0,
            // while a null bundle keeps NO_SELECTION.
            firstTemplate = bundle.getInt("first_template");
            categoryId = bundle.getLong("category_id");
        }
        mNoResultEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.retail_shop_good_empty), getString(R.string.retail_online_theme_no_data));
        mNoResultEmptyView.emptyText.setTextSize(14.0f);
        // The cast assumes the empty text sits in a ConstraintLayout; any other parent throws
        // ClassCastException here.
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mNoResultEmptyView.emptyText.getLayoutParams();
        layoutParams.topMargin = DisplayUtil2.dpToPx(4.0f);
        mNoResultEmptyView.emptyText.setLayoutParams(layoutParams);
        // The adapter exists only when the fragment has an activity; otherwise themeAdapter stays
        // null and category updates are stored but not shown.
        if (getActivity() != null) {
            mThemeGridRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mThemeGridRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Adds 4dp of right and bottom spacing to each cell, which gives the gap
                    // between the two columns and between rows.
                    outRect.set(0, 0, DisplayUtil2.dip2px(AppEnv.getAppContext(), 4.0f), DisplayUtil2.dip2px(AppEnv.getAppContext(), 4.0f));
                }
            });
            themeAdapter = new ThemeAdapter(getActivity());
            themeAdapter.setListener(this);
            mThemeGridRecyclerView.setAdapter(themeAdapter);
            mThemeGridRecyclerView.setEmptyView(mNoResultEmptyView);
        }
        // Starts observing once the views and adapter are ready, so the first delivered value can
        // be rendered.
        observeCategories();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (themeAdapter != null) {
            // Rebinds every visible cell from the adapter's current data when the fragment comes
            // back to the foreground.
            themeAdapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            firstTemplate = bundle.getInt("first_template");
            categoryId = bundle.getLong("category_id");
        }
        mNoResultEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.retail_shop_good_empty), getString(R.string.retail_online_theme_no_data));
        mNoResultEmptyView.emptyText.setTextSize(14.0f);
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mNoResultEmptyView.emptyText.getLayoutParams();
        layoutParams.topMargin = DisplayUtil2.dpToPx(4.0f);
        mNoResultEmptyView.emptyText.setLayoutParams(layoutParams);
        if (getActivity() != null) {
            mThemeGridRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mThemeGridRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(0, 0, DisplayUtil2.dip2px(AppEnv.getAppContext(), 4.0f), DisplayUtil2.dip2px(AppEnv.getAppContext(), 4.0f));
                }
            });
            themeAdapter = new ThemeAdapter(getActivity());
            themeAdapter.setListener(this);
            mThemeGridRecyclerView.setAdapter(themeAdapter);
            mThemeGridRecyclerView.setEmptyView(mNoResultEmptyView);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A nonzero id means onCreateView has already run, so the observer has views and an
            // adapter to work with.
            if (categoryId != 0) {
                observeCategories();
            }
            if (themeAdapter != null) {
                themeAdapter.notifyDataSetChanged();
            }
        }
    }

    private void observeCategories() {
        // Removing first keeps a single observer, so repeated visibility changes do not deliver
        // each update several times.
        ViewModelProviders.of(getActivity()).get(RetailShopPosterCategoryViewModel.class).categoryLiveData.removeObservers(this);
        ViewModelProviders.of(getActivity()).get(RetailShopPosterCategoryViewModel.class).categoryLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable final Object rawCategoryHolder) {
                onCategoriesChanged(((PosterCategoryHolder) rawCategoryHolder));
            }

            private void onCategoriesChanged(@Nullable final PosterCategoryHolder categoryHolder) {
                // A null holder or an empty list leaves categories unchanged and shows the empty
                // state.
                if (categoryHolder != null && !CollectionUtil.isEmpty(categoryHolder.categories)) {
                    final ArrayList<RetailShopPosterCategoryVo> categoryList = categoryHolder.categories;
                    categories.clear();
                    categories.addAll(categoryList);
                    // Without an adapter there is nothing to fill; the copied list is still kept
                    // for later taps.
                    if (themeAdapter == null) {
                        return;
                    }
                    // On the first load of the first category, preselect its first template
                    if (firstTemplate == 0
                            && FirstLoadPrefs.isFirstLoad()
                            && !CollectionUtil.isEmpty(categories)
                            && !CollectionUtil.isEmpty(categories.get(0).templateList)) {
                        // FirstLoadPrefs is set to false right after this, so the preselection
                        // happens once, and it needs firstTemplate to be 0.
                        List<RetailShopPosterManagerTemplateVo> templateVos = categories.get(0).templateList;
                        String name = templateVos.get(0).templateDisplayPicUrl;
                        PosterRefreshManager.getInstance().pictureName = name;
                        FirstLoadPrefs.setFirstLoad(false);
                        if (themeChangeListener != null) {
                            RetailShopPosterManagerTemplateVo vo = templateVos.get(0);
                            themeChangeListener.onThemeChange(vo, false);
                        }
                    } else {
                        // Any update that is not the first-load preselection clears the stored
                        // picture name.
                        PosterRefreshManager.getInstance().pictureName = null;
                    }
                    // The mode is set before the bounds check, so the adapter receives it even
                    // when the empty state follows.
                    themeAdapter.setMode(firstTemplate);
                    // With two categories, firstTemplate 2 or -1 falls outside 0..1 and shows the
                    // empty state, while 1 shows the second category's templates.
                    if (firstTemplate < 0 || firstTemplate >= categories.size()) {
                        showEmptyState();
                        return;
                    }
                    themeAdapter.setTemplates(categories.get(firstTemplate).templateList);
                    return;
                }
                showEmptyState();
            }
        });
    }

    private void showEmptyState() {
        // The picture name is cleared here only while the first load is still pending and the
        // index is 0.
        if (FirstLoadPrefs.isFirstLoad()) {
            if (firstTemplate == FIRST_TEMPLATE_POSITION) {
                PosterRefreshManager.getInstance().pictureName = null;
            }
        }
        // The empty view and the grid swap places; nothing here makes the grid visible again.
        mNoResultEmptyView.setVisibility(View.VISIBLE);
        mThemeGridRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public final void onThemeSelected(int position) {
        // position comes from the adapter; the guard rejects a category index or template position
        // beyond the current lists.
        if (categories == null || categories.size() <= firstTemplate || categories.get(firstTemplate).templateList == null
                || categories.get(firstTemplate).templateList.size() <= position) {
            // The log reports size -1 when the list is null, along with the tapped position.
            AppLogger.logError("addposter.SelectThemeOnlineFragment", "size:" + (categories == null ? -1
                    : categories.size()) + " position:" + position, new Object[0]);
        } else if (themeChangeListener != null) {
            RetailShopPosterManagerTemplateVo vo = categories.get(firstTemplate).templateList.get(position);
            // The false flag matches the one passed by the automatic first-load preselection.
            themeChangeListener.onThemeChange(vo, false);
        }
    }
}
