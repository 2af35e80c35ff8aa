/*
 * Hosts the prefetch debug screens as swipeable tabs. onCreate fills two parallel lists, tab
 * titles and fragments, which the pager adapter reads by index. It then links the TabLayout to the
 * ViewPager and passes the activity to PrefetchManager.initDebug. The options menu adds one action
 * that calls DebugManager.toggleDebug.
 */
package com.dianping.pndebug;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.dianping.prenetwork.PrefetchManager;
import com.dianping.prenetwork.debug.DebugManager;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class PrefetchDebugActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Kept in step with titleList: each add pairs a title with its fragment, so position i in one
     * list matches position i in the other.
     */
    public List<Fragment> list;
    public List<String> titleList;
    public MyAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.prefetch_debug_activity));

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tablayout);

        list = new ArrayList<>();
        titleList = new ArrayList<>();

        // The first two tabs appear only when DebugManager holds data for them, so there are four
        // to six tabs; with both lists empty, the time-axis tab sits at position 0.
        if (DebugManager.getInstance().pageCompareList.size() > 0) {
            titleList.add("不匹配");
            list.add(new MismatchFragment());
        }
        if (DebugManager.getInstance().jsInfos.size() > 0) {
            titleList.add("JS");
            list.add(new JsFragment());
        }
        titleList.add("时间轴");
        list.add(new PageFragment());
        titleList.add("缓存池");
        list.add(new CacheFragment());
        titleList.add("日志");
        list.add(new LogFragment());
        titleList.add("KNB");
        list.add(new KNBFragment());

        // The adapter is created after both lists are complete, because getCount and getPageTitle
        // read them directly.
        adapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        PrefetchManager.getInstance().initDebug(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.prefetch_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the float action is handled here; every item, handled or not, still goes to the
        // superclass, and its result is returned.
        if (item.getItemId() == R.id.action_float) {
            DebugManager.toggleDebug(this);
        }
        return super.onOptionsItemSelected(item);
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in onCreate rather than creating one, so each position
            // maps to the same fragment object.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

}
