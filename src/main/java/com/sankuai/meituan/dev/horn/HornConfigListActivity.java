/*
 * Hosts a three-page pager of developer tools. Page 0 is a HornDevFragment, page 1 is a
 * HornConfigListFragment with debug off, and page 2 is one with debug on. Selecting page 1
 * initialises HornDebugManager and queues a task on the shared single-thread executor. That task
 * posts message 1 to a ConfigPageHandler, which calls onStart on the page-1 fragment on the main
 * thread so its list reloads.
 */
package com.sankuai.meituan.dev.horn;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class HornConfigListActivity extends FragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so one worker thread named "Devtools-Horn" is shared by every instance of this
     * activity, and its tasks run one at a time in submission order.
     */
    public static final Executor sigleExecutor;

    static {
        Paladin.record(-2870891788714501398L);
        sigleExecutor = Jarvis.newSingleThreadExecutor("Devtools-Horn");
    }

    public ConfigPageHandler handler;
    public TabLayout tabLayout;
    public Fragment tab01;
    public Fragment tab02;
    public Fragment tab03;
    public ViewPager viewPager;
    //存放Fragment
    public List<Fragment> fragments;
    //存放标题
    public List<String> titles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_horn_config));
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("环境切换"));
        tabLayout.addTab(tabLayout.newTab().setText("缓存文件"));
        tabLayout.addTab(tabLayout.newTab().setText("Debug文件编辑"));
        tab01 = HornDevFragment.newInstance();
        tab02 = HornConfigListFragment.newInstance(false);
        tab03 = HornConfigListFragment.newInstance(true);
        fragments = new ArrayList<Fragment>();
        titles = new ArrayList<String>();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The handler is created on the main thread, so it handles messages on the main looper. It
        // holds the activity and tab02 only weakly, and tab02 is the only fragment it can refresh.
        handler = new ConfigPageHandler(this, tab02);

        fragments.add(tab01);
        fragments.add(tab02);
        fragments.add(tab03);
        titles.add("环境切换");
        titles.add("缓存文件");
        titles.add("Debug文件编辑");
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit of 5 is more than the three pages, so once created, no page is torn down when
        // swiped off screen.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }


            @Override
            public void onPageSelected(int i) {
                // Only index 1, the cache-file page, triggers a refresh, and it does so again on
                // every selection.
                if (i == 1) {
                    HornDebugManager.init(HornConfigListActivity.this);
                    copyDebugFile();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        Log.i("DevHornConfigActivity", "onCreate");
    }

    private void copyDebugFile() {
        // If PatchProxy reports a replacement for this method, the call goes through
        // accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "687dde117a16906b7e88ff6b3e358af7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "687dde117a16906b7e88ff6b3e358af7");
            return;
        }
        try {
            // The task runs on the worker thread after any earlier queued tasks and only posts
            // message 1. The handler brings the refresh back to the main thread after
            // HornDebugManager.init above has returned.
            sigleExecutor.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    // 通知缓存文件页重新加载
                    HornConfigListActivity.this.handler.sendEmptyMessage(1);
                }
            });
        } catch (Throwable e) {
            // If submitting the task fails, the error is printed and ignored, so page selection
            // still completes without a refresh.
            e.printStackTrace();
        }
    }

    /**
     * Refreshes one fragment on the main thread while holding it and its activity only through
     * weak references. The message's what value is not examined, so any message triggers the
     * refresh.
     */
    private static final class ConfigPageHandler extends Handler {
        public WeakReference<Activity> activityRef;
        public WeakReference<Fragment> fragmentRef;
        public static ChangeQuickRedirect changeQuickRedirect;

        public ConfigPageHandler(Activity paramActivity, Fragment paramFragment) {
            if (PatchProxy.isSupport(new Object[]{paramActivity, paramFragment}, this, changeQuickRedirect, false, "1bc048d091baf3a6783f22a509f5cfdc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{paramActivity, paramFragment}, this, changeQuickRedirect, false, "1bc048d091baf3a6783f22a509f5cfdc");
                return;
            }
            this.activityRef = new WeakReference(paramActivity);
            this.fragmentRef = new WeakReference(paramFragment);
        }

        @Override
        public final void handleMessage(Message message) {
            Activity activity = this.activityRef.get();
            // If the activity was collected or is finishing, a message that arrives after the user
            // leaves does nothing.
            if ((activity == null) || (activity.isFinishing())) {
                return;
            }
            Fragment fragment = this.fragmentRef.get();
            // Skips a fragment that was collected or is no longer attached to an activity.
            if ((fragment == null) || (!fragment.isAdded())) {
                return;
            }
            // Calls onStart directly, outside the lifecycle. In HornConfigListFragment this runs
            // loadConfigs again, which fetches the names and rebinds the list.
            fragment.onStart();
        }
    }

}
