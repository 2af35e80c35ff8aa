/*
 * Shows one category's online poster themes in a two-column grid and passes the chosen theme to
 * the hosting activity. The arguments give a category index, kept in firstTemplate, and a category
 * id. The full category list comes from a LiveData in a view model scoped to the activity. Each
 * non-empty update copies that list into categoryList and loads the templates of the indexed
 * category into PosterThemeAdapter. On the first load of index 0, the first template is also
 * preselected through AppointPictureSelector and FirstLoadUtils. Taps come back through
 * onThemeSelected, which finds the template in the same category and forwards it.
 */
package com.sankuai.meituan.retail.health.poster.online.fragment;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.poster.list.PosterThemeAdapter;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthShopPosterCategoryVo;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthShopPosterManagerTemplateVo;
import com.sankuai.meituan.retail.health.poster.list.ThemeChangeListener;
import com.sankuai.meituan.retail.health.poster.model.AppointPictureSelector;
import com.sankuai.meituan.retail.health.poster.model.PosterCategoryHolder;
import com.sankuai.meituan.retail.health.poster.utils.FirstLoadUtils;
import com.sankuai.meituan.retail.health.poster.utils.viewmodel.RetailHealthShopPosterCategoryViewModel;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;

public class RetailHealthSelectThemeOnlineFragment extends BaseFragment implements PosterThemeAdapter.OnThemeSelectedListener {
    public static final int FIRST_TEMPLATE_INDEX = 0;
    public static final int NO_TEMPLATE_INDEX = -1;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    public ThemeChangeListener themeChangeListener;
    @BindView(R.id.theme_grid)
    public EmptyRecyclerView mThemeGridRecyclerView;
    @BindView(R.id.no_result_empty_view)
    public EmptyView mNoResultEmptyView;
    /**
     * Replaced on each update that has categories; an empty or null update leaves the previous
     * contents in place.
     */
    public List<RetailHealthShopPosterCategoryVo> categoryList = new ArrayList<>();
    public PosterThemeAdapter themeAdapter;
    /**
     * Holds an index into categoryList, not into a template list. It stays -1 until the arguments
     * are read, and the data callback shows the empty view for any value outside the list.
     */
    public int firstTemplate = -1;
    /**
     * Stays 0 when not supplied; setUserVisibleHint subscribes again only when it is non-zero.
     */
    public long categoryId;

    static {
        Paladin.record(-3533381729512574951L);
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
        themeChangeListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(Paladin.trace(R.layout.retail_health_fragment_select_theme_online), container, false);
        ButterKnife.bind(this, rootView);
        // initViews reads the arguments and creates the adapter before the observer is registered,
        // so the first value delivered sees the right index and a non-null adapter.
        initViews();
        observeCategoryData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every visible cell; the adapter is null when the view was built without an
        // activity.
        if (themeAdapter != null) {
            themeAdapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is absent, so arguments without "first_template"
            // select the first category and qualify for the first-load preselection.
            firstTemplate = arguments.getInt("first_template");
            categoryId = arguments.getLong("category_id");
        }
        mNoResultEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.retail_shop_good_empty), getString(R.string.retail_online_theme_no_data));
        mNoResultEmptyView.emptyText.setTextSize(14.0F);
        // The cast requires the empty text's parent to be a ConstraintLayout; any other parent
        // throws ClassCastException here.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mNoResultEmptyView.emptyText.getLayoutParams();
        params.topMargin = DisplayUtil2.dpToPx(4.0F);
        mNoResultEmptyView.emptyText.setLayoutParams(params);
        // Without an activity, no layout manager, decoration or adapter is set up, and the data
        // callback then stops after storing the list.
        if (getActivity() != null) {
            mThemeGridRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mThemeGridRecyclerView.addItemDecoration(new RetailHealthSelectThemeOnlineFragment$1(this));
            themeAdapter = new PosterThemeAdapter(getActivity());
            themeAdapter.listener = this;
            mThemeGridRecyclerView.setAdapter(themeAdapter);
            mThemeGridRecyclerView.setEmptyView(mNoResultEmptyView);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This can run before onCreateView, in which case themeAdapter is still null and only
            // the subscription happens.
            if (categoryId != 0) {
                observeCategoryData();
            }
            if (themeAdapter != null) {
                themeAdapter.notifyDataSetChanged();
            }
        }
    }

    private void observeCategoryData() {
        // Removing this fragment's observers first keeps exactly one observer attached, even
        // though this method runs from onCreateView and again each time the page becomes visible.
        // A freshly added observer is sent the current LiveData value, so each such call rebuilds
        // the grid.
        ViewModelProviders.of(getActivity()).get(RetailHealthShopPosterCategoryViewModel.class).categoryLiveData.removeObservers(this);
        ViewModelProviders.of(getActivity()).get(RetailHealthShopPosterCategoryViewModel.class).categoryLiveData.observe(
                this,
                new Observer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onChanged(@Nullable Object obj) {
                        PosterCategoryHolder posterCategoryHolder = (PosterCategoryHolder) obj;
                        Object[] args = {posterCategoryHolder};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        // When the PatchProxy redirect reports support, the update goes to
                        // PatchProxy.accessDispatch and the body below is skipped.
                        if (PatchProxy.isSupport(args, this, redirect, false, "d2328ce273f6246093740e41b317df1d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(args, this, redirect, false, "d2328ce273f6246093740e41b317df1d");
                            return;
                        }
                        // A null holder or an empty category list shows the empty view, and
                        // categoryList keeps its old entries.
                        if (posterCategoryHolder == null || CollectionUtil.isEmpty(posterCategoryHolder.categories)) {
                            showEmptyViewFor(RetailHealthSelectThemeOnlineFragment.this);
                            return;
                        }
                        ArrayList<RetailHealthShopPosterCategoryVo> arrayList = posterCategoryHolder.categories;
                        categoryList.clear();
                        categoryList.addAll(arrayList);
                        // The list is stored even without an adapter, so onThemeSelected can still
                        // resolve positions later.
                        if (themeAdapter == null) {
                            return;
                        }
                        // On first load, preselect the first template of the first category
                        if (getFirstTemplate(RetailHealthSelectThemeOnlineFragment.this) == 0 && FirstLoadUtils.isFirstLoad() && !CollectionUtil.isEmpty(getCategoryList(RetailHealthSelectThemeOnlineFragment.this)) && !CollectionUtil.isEmpty(((RetailHealthShopPosterCategoryVo) getCategoryList(RetailHealthSelectThemeOnlineFragment.this).get(0)).templateList)) {
                            List<RetailHealthShopPosterManagerTemplateVo> list = ((RetailHealthShopPosterCategoryVo) getCategoryList(RetailHealthSelectThemeOnlineFragment.this).get(0)).templateList;
                            String str = list.get(0).templateDisplayPicUrl;
                            AppointPictureSelector.getInstance().source = str;
                            // Clearing the flag means later updates, on this page or others, take
                            // the else branch and reset the source to null.
                            FirstLoadUtils.setFirstLoad(false);
                            if (getThemeChangeListener(RetailHealthSelectThemeOnlineFragment.this) != null) {
                                getThemeChangeListener(RetailHealthSelectThemeOnlineFragment.this).onThemeChange(list.get(0), false);
                            }
                        } else {
                            AppointPictureSelector.getInstance().source = null;
                        }
                        getThemeAdapter(RetailHealthSelectThemeOnlineFragment.this).selectedPosition = getFirstTemplate(RetailHealthSelectThemeOnlineFragment.this);
                        // For example, with 2 categories an index of 2 shows the empty view, and
                        // so does the default -1.
                        if (firstTemplate < 0 || firstTemplate >= categoryList.size()) {
                            showEmptyViewFor(RetailHealthSelectThemeOnlineFragment.this);
                            return;
                        }
                        PosterThemeAdapter adapter = getThemeAdapter(RetailHealthSelectThemeOnlineFragment.this);
                        List<RetailHealthShopPosterManagerTemplateVo> templates = ((RetailHealthShopPosterCategoryVo) getCategoryList(RetailHealthSelectThemeOnlineFragment.this).get(getFirstTemplate(RetailHealthSelectThemeOnlineFragment.this))).templateList;
                        Object[] dataArgs = {templates};
                        ChangeQuickRedirect adapterRedirect = PosterThemeAdapter.changeQuickRedirect;
                        // When patched, the template update goes through PatchProxy; otherwise the
                        // adapter's templates are replaced in place, and a null list simply
                        // empties the grid.
                        if (PatchProxy.isSupport(dataArgs, adapter, adapterRedirect, false, "be6eb5d4b343c5b79a1a779496b9c6c6", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(dataArgs, adapter, adapterRedirect, false, "be6eb5d4b343c5b79a1a779496b9c6c6");
                        } else {
                            if (templates == null) {
                                adapter.templates.clear();
                            } else {
                                adapter.templates.clear();
                                adapter.templates.addAll(templates);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
        );
    }

    private void showEmptyView() {
        if (FirstLoadUtils.isFirstLoad() && firstTemplate == FIRST_TEMPLATE_INDEX) {
            AppointPictureSelector.getInstance().source = null;
        }
        mNoResultEmptyView.setVisibility(View.VISIBLE);
        mThemeGridRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Static so the anonymous observer can call it with the fragment. The preselected picture is
     * dropped only while the first load of index 0 is still pending. This method hides the grid,
     * and nothing here makes it visible again.
     */
    public static void showEmptyViewFor(RetailHealthSelectThemeOnlineFragment controller) {
        if (FirstLoadUtils.isFirstLoad() && controller.firstTemplate == FIRST_TEMPLATE_INDEX) {
            AppointPictureSelector.getInstance().source = null;
        }
        controller.mNoResultEmptyView.setVisibility(View.VISIBLE);
        controller.mThemeGridRecyclerView.setVisibility(View.GONE);
    }


    @Override
    public final void onThemeSelected(int position) {
        // Checks that the category index and the tapped position both exist. For example, 3
        // categories with 5 templates in the chosen one and position 5 logs "size:3 position:5"
        // and notifies nobody.
        if (!(categoryList != null && categoryList.size() > firstTemplate && categoryList.get(firstTemplate).templateList != null && categoryList.get(firstTemplate).templateList.size() > position)) {
            AppLogger.logError("addposter.SelectThemeOnlineFragment", "size:" + (categoryList == null ? -1 : categoryList.size()) + " position:" + position, new Object[0]);
        } else if (themeChangeListener != null) {
            themeChangeListener.onThemeChange(categoryList.get(firstTemplate).templateList.get(position), false);
        }
    }


    /**
     * The static accessors below let the anonymous observer read the fragment's state through an
     * explicit instance.
     */
    public static List getCategoryList(RetailHealthSelectThemeOnlineFragment fragment) {
        return fragment.categoryList;
    }

    public static PosterThemeAdapter getThemeAdapter(RetailHealthSelectThemeOnlineFragment fragment) {
        return fragment.themeAdapter;
    }

    public static int getFirstTemplate(RetailHealthSelectThemeOnlineFragment fragment){
        return fragment.firstTemplate;
    }

    public static ThemeChangeListener getThemeChangeListener(RetailHealthSelectThemeOnlineFragment fragment){
        return fragment.themeChangeListener;
    }
}
