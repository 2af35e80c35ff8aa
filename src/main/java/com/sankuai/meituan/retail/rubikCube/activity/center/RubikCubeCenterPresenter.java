/*
 * Connects the right-hand ViewPager to the shared RubikCubeViewModel so that tabs, the current
 * page and the set of selected products stay in step. The constructor registers the presenter with
 * the activity's lifecycle host and calls the no-argument onCreate, which attaches a fresh pager
 * adapter and reports every page change back as the selected index. The two-argument onCreate
 * subscribes to the view model. Tab-list updates replace the adapter's tabs, and a selected tab
 * moves the pager. Each tagged product result adds or removes the product in the shared selected
 * set, and a list refresh is requested when the selection count reaches or leaves the page-size
 * limit.
 */
package com.sankuai.meituan.retail.rubikCube.activity.center;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.ActivityLifeCycleHost;
import com.sankuai.meituan.retail.base.ActivityContextHolder;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.model.TaggedValue;
import com.sankuai.meituan.retail.domain.viewmodel.RefreshListViewModel;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.LinkedHashSetLiveData;
import com.sankuai.meituan.retail.rubikCube.activity.RubikCubeBlock;
import com.sankuai.meituan.retail.rubikCube.activity.center.view.RubikCubePagerAdapter;
import com.sankuai.meituan.retail.rubikCube.data.RubikDataStore;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikTabItem;
import com.sankuai.meituan.retail.rubikCube.domain.viewModel.RubikCubeViewModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Extends ActivityContextHolder, whose activity field is used throughout to get the hosting
 * FragmentActivity for view lookup and view-model access.
 */
public final class RubikCubeCenterPresenter extends ActivityContextHolder implements ActivityLifeCycleHost.ActivityLifeCycleCallback {
    static {
        Paladin.record(606309116563076878L);
    }

    public ViewPager viewPager;
    public RubikCubePagerAdapter pagerAdapter;
    public RubikCubeBlock callback;
    /**
     * Holds the view model's list LiveData. It is only assigned inside the two-argument onCreate,
     * so the result observer must not fire before that.
     */
    public LinkedHashSetLiveData<RubikCubeProduct> selectedSet;

    public RubikCubeCenterPresenter(@NonNull ActivityLifeCycleHost activity,
                                    @NonNull String TAG,
                                    @NonNull RubikCubeBlock callback) {
        super(activity, TAG);
        this.callback = callback;
        // Registration comes before onCreate so the host already knows this callback when the view
        // setup runs.
        activity.addLifeCycle(this);
        onCreate();
    }

    @Override
    public final void onCreate() {
        // The pager is looked up in the activity's own layout, so that layout must already be set
        // when the presenter is constructed.
        viewPager = (ViewPager) activity.getActivity().findViewById(R.id.retail_right_view_pager);
        // Uses the activity's support fragment manager, so the per-tab fragments belong to the
        // activity rather than to a fragment.
        pagerAdapter = new RubikCubePagerAdapter(activity.getActivity().getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The activity-scoped view model is fetched on each selection, so every observer
                // of the selected index sees the swipe position.
                ViewModelProviders.of(activity.getActivity()).get(RubikCubeViewModel.class).getSelectedIndex().setValue(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public final void onNewIntent(Intent intent) {

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onDestroy() {

    }

    @Override
    public final void onDestroy2() {
        // Shows the pager again after onRefresh hid it.
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRefresh() {
        // INVISIBLE keeps the pager's layout space while hiding its pages.
        viewPager.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onCreate(FragmentActivity activity, Bundle savedInstanceState) {
        ViewModelProviders.of(this.activity.getActivity()).get(RubikCubeViewModel.class).getTabList().observe(this.activity.getActivity(), new Observer<List<RubikTabItem>>() {
            @Override
            public void onChanged(@Nullable List<RubikTabItem> value) {
                // The list is assigned by reference and notifyDataSetChanged is called directly,
                // which rebuilds the page count from the new tabs.
                pagerAdapter.tabs = value;
                pagerAdapter.notifyDataSetChanged();
            }
        });

        ViewModelProviders.of(this.activity.getActivity()).get(RubikCubeViewModel.class).getSelectedTab().observe(this.activity.getActivity(), new Observer<RubikTabItem>() {
            @Override
            public void onChanged(@Nullable RubikTabItem value) {
                if (value != null) {
                    // A null adapter list is treated as empty, so indexOf returns -1 instead of
                    // throwing. A tab that is not in the current list also gives -1.
                    List<RubikTabItem> tabs = pagerAdapter.tabs == null ? new ArrayList<RubikTabItem>(0) : pagerAdapter.tabs;
                    viewPager.setCurrentItem(tabs.indexOf(value));
                }
            }
        });

        // Cached in the field so the result observer mutates the same LiveData that other
        // observers of the list view model watch.
        selectedSet = ViewModelProviders.of(this.activity.getActivity()).get(RubikCubeViewModel.class).getListViewModel();
        ViewModelProviders.of(this.activity.getActivity()).get(RubikCubeViewModel.class).getResultLiveData().observe(this.activity.getActivity(), new Observer<TaggedValue<RubikCubeProduct>>() {
            @Override
            public void onChanged(@Nullable TaggedValue<RubikCubeProduct> value) {
                if (value == null) {
                    return;
                }
                LinkedHashSet<RubikCubeProduct> set = selectedSet.getSet();
                // Refresh the list when the selection count reaches the limit or drops back below it
                if (value.flag) {
                    set.add(value.value);
                    // With a pageSize of 20, adding the 20th product gives size 20 and triggers a
                    // refresh, while adding the 21st does not, so refreshes happen only at the
                    // boundary.
                    if (CollectionUtils2.getSize(set) == RubikDataStore.getInstance().pageSize) {
                        refreshList();
                    }
                } else {
                    set.remove(value.value);
                    // Removing one product from 20 leaves 19, which equals pageSize - 1, so the
                    // list refreshes once when the count drops back under the limit.
                    if (CollectionUtils2.getSize(set) == RubikDataStore.getInstance().pageSize - 1) {
                        refreshList();
                    }
                }
                // The set was changed in place, so it is set again to notify observers of
                // selectedSet even on steps that do not request a refresh.
                selectedSet.setValue(set);
            }


            private void refreshList() {
                // Posts the value 1 to the activity-scoped RefreshListViewModel. Whatever observes
                // its refresh state performs the reload.
                ViewModelProviders.of(RubikCubeCenterPresenter.this.activity.getActivity()).
                        get(RefreshListViewModel.class).getRefreshState().setValue(1);
            }
        });
    }
}
