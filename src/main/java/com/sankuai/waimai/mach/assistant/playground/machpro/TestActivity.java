/*
 * Test screen for Mach Pro that hosts an MPBaseFragment in a FrameLayout built in code, and
 * separately asks MachBundleManager to load one fixed bundle with a 5000 timeout argument, logging
 * only success or failure. The fragment is added only on first creation; after recreation the
 * fragment manager restores the one already added. MPPlaygroundActivity starts this screen with a
 * machpro URI in the intent data and request code 101.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.mach.manager.MachBundleManager;
import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.bundle.BundleSource;
import com.sankuai.waimai.machpro.container.MPBaseFragment;
import com.sankuai.waimai.machpro.util.MachProLogger;

public class TestActivity extends FragmentActivity {

    static {
        Paladin.record(6843054033772925138L);
    }

    public FrameLayout mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRootView = new FrameLayout(this);
        setContentView(mRootView);

        // The id must be set before the transaction below, because add finds its container by this
        // id.
        mRootView.setId(R.id.mach_pro_test_activity_layout);

        // Skipping the add when state is restored keeps a second fragment from stacking on top of
        // the restored one.
        if (savedInstanceState == null) {
            MPBaseFragment fragment = new MPBaseFragment();
            // commitAllowingStateLoss does not throw if state was already saved, at the cost that
            // this transaction can be lost on a later restore.
            getSupportFragmentManager().beginTransaction().add(R.id.mach_pro_test_activity_layout, fragment).commitAllowingStateLoss();
        }

        //加载Bundle
        MachBundleManager.getInstance().load("mach_pro_waimai-marketing-homepage-user-award-tip-dialog",
                5000, new BundleSource(), new MachBundleManager.LoadCallback() {
                    @Override
                    public void onSuccess(@NonNull CacheData cacheData) {
                        //加载成功
                        MachProLogger.log("加载成功!!!");

                    }

                    @Override
                    public void onFailure(@NonNull CacheException throwable) {
                        //加载失败
                        MachProLogger.log("加载失败!!!");
                    }
                });
    }

    /**
     * Supplies a fixed one-entry map from a final getMachData. This activity adds a plain
     * MPBaseFragment, not this class.
     */
    public static class TestFragment extends MPBaseFragment {

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public final MachMap getMachData() {
            MachMap map = new MachMap();
            map.put("key", "name");
            return map;
        }
    }

}
