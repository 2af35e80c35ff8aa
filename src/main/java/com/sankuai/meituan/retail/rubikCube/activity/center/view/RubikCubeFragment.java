/*
 * Shows one tab's page of the cube: a left category block and a right product block, built from
 * the tab id and category list passed in the arguments bundle. Every fragment lifecycle callback
 * is forwarded to a FragmentLifeCycleDispatcher after the superclass call, so registered callbacks
 * follow the fragment's lifecycle. Block-state notifications drive both blocks together: loading
 * and type-1 failures re-run initListeners, and type-1 success runs initArguments. On the first
 * lazy load the fragment logs and sends two exposure events. On every lazy load it asks the right
 * block to flush pending products.
 */
package com.sankuai.meituan.retail.rubikCube.activity.center.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.FragmentLifeCycleDispatcher;
import com.sankuai.meituan.retail.activity.FragmentLifeCycleHost;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBasePagerFragment;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.rubikCube.activity.BlockStateListener;
import com.sankuai.meituan.retail.rubikCube.activity.ButtonNameConverter;
import com.sankuai.meituan.retail.rubikCube.activity.left.LeftCategoryFragment;
import com.sankuai.meituan.retail.rubikCube.activity.right.RubikRightBlock;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCategoryItem;
import com.sankuai.meituan.retail.rubikCube.domain.viewModel.RubikCubeViewModel;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class RubikCubeFragment extends RetailBasePagerFragment implements FragmentLifeCycleHost, BlockStateListener {
    public static final String TAB_ID_KEY = "bundle_key_tab_id";
    public static final String CATEGORY_LIST_KEY = "bundle_key_category_list";

    static {
        Paladin.record(-6968274943764709652L);
    }

    /**
     * The bundle keeps the tab and categories across fragment re-creation, which constructor
     * fields would not.
     */
    public static RubikCubeFragment newInstance(long tabId, List<RubikCategoryItem> categories) {
        Bundle bundle = new Bundle();
        bundle.putLong(TAB_ID_KEY, tabId);

        // Copied into an ArrayList because putParcelableArrayList needs one. A null categories
        // list throws from the ArrayList constructor.
        bundle.putParcelableArrayList(CATEGORY_LIST_KEY, new ArrayList<>(categories));
        RubikCubeFragment fragment = new RubikCubeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public long tabId;
    /**
     * Set on the first lazyLoad and never saved in a Bundle, so each new fragment instance sends
     * its exposure events once.
     */
    public boolean hasShown;
    /**
     * Created with the instance so callbacks can be added before any lifecycle method runs.
     */
    public FragmentLifeCycleDispatcher lifecycleDispatcher = new FragmentLifeCycleDispatcher();

    public LeftCategoryFragment leftBlock;
    public RubikRightBlock rightBlock;

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_rubik_cube_fragment);
    }

    @Override
    public final void addLifeCycle(FragmentLifeCycleCallback callback) {
        lifecycleDispatcher.addLifeCycle(callback);
    }

    @Override
    public void showLoadingState() {
        leftBlock.initListeners();
        rightBlock.initListeners();
    }

    @Override
    public void onBlockInitSuccess(int type) {
        // Only type 1 is acted on. Any other type leaves both blocks untouched.
        if (type == 1) {
            leftBlock.initArguments();
            rightBlock.initArguments();
        }
    }

    @Override
    public void onBlockInitFailed(int type, int errorCode) {
        if (type == 1) {
            leftBlock.initListeners();
            rightBlock.initListeners();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Forwarded before the blocks are built below, so any callback registered afterwards
        // misses this onAttach.
        lifecycleDispatcher.onAttach(context);
        // Defaults apply when there are no arguments: tab 0 and an empty category list, giving the
        // tags "RubikLeft_0" and "RubikRight_0".
        tabId = 0L;
        List<RubikCategoryItem> categories = new ArrayList<>();
        if (getArguments() != null) {
            tabId = getArguments().getLong(TAB_ID_KEY, 0L);
            ArrayList<RubikCategoryItem> list = getArguments().getParcelableArrayList(CATEGORY_LIST_KEY);
            if (list != null) {
                categories.addAll(list);
            }
        }
        // The blocks are rebuilt on every attach, and their tags include the tab id, so tab 12
        // gives "RubikLeft_12" and "RubikRight_12".
        leftBlock = new LeftCategoryFragment(this, "RubikLeft_" + tabId, categories);
        // The fragment is passed twice, once as the lifecycle host and once as the
        // BlockStateListener that receives the block's init results.
        rightBlock = new RubikRightBlock(this, "RubikRight_" + tabId, tabId, this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleDispatcher.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleDispatcher.onStart();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lifecycleDispatcher.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleDispatcher.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleDispatcher.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleDispatcher.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleDispatcher.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lifecycleDispatcher.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleDispatcher.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        lifecycleDispatcher.onDetach();
    }

    @Override
    public final boolean isPageVisible() {
        // Reports the inherited dataLoaded flag as page visibility.
        return dataLoaded;
    }

    @Override
    public final Fragment getFragment() {
        return this;
    }

    @Override
    public final void lazyLoad() {
        super.lazyLoad();
        // Both analytics views and the log entry are sent only on the first lazy load of this
        // instance.
        if (!hasShown) {
            AppLogger.log("rubik_cube", "fragment_show_id: " + tabId);
            hasShown = true;
            // The badge value read from the shared view model is turned into the page_source
            // parameter by ButtonNameConverter.mapSourceType.
            int badgeValue = ViewModelProviders.of(requireActivity()).get(RubikCubeViewModel.class).getBadgeViewModel().getIntValue();
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_nbku4fo1", "b_shangou_online_e_90b4w4bp_mv")
                    .addParam("tab_id", tabId)
                    .addParam("page_source", ButtonNameConverter.mapSourceType(badgeValue))
                    .sendView();
            // The hide-on-sale switch string is converted into the button_nm parameter by
            // ButtonNameConverter.parseHideOnSale.
            String hideOnSale = ViewModelProviders.of(requireActivity()).get(RubikCubeViewModel.class).getHideOnSaleSwitch().getStringValue();
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_nbku4fo1", "b_shangou_online_e_y9n80w6e_mv")
                    .addParam("tab_id", tabId)
                    .addParam("button_nm", ButtonNameConverter.parseHideOnSale(hideOnSale))
                    .sendView();
        }
        // The right block only exists after onAttach, so the null check covers a lazy load that
        // comes before attachment.
        if (rightBlock != null) {
            rightBlock.flushPendingProducts();
        }
    }
}
