/*
 * Shows a tabbed pager of file-tree pages, one per MachTemplateFileTreeTab constant, each built
 * with its newFragment() and titled with its title field. onCreate inflates the layout, then
 * initView gives the pager its adapter and links the tab strip to it.
 */
package com.sankuai.waimai.mach.assistant.bundle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MachBundleManageActivity extends AppCompatActivity {

    static {
        Paladin.record(-5341353233005969898L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.mach_assistant_bundle_manage));
        initView();
    }

    private void initView() {
        ViewPager vpMachFileTree = findViewById(R.id.vp_mach_file_tree);
        // The adapter is set before setupWithViewPager below so the tab strip can build one tab
        // per page from getPageTitle.
        vpMachFileTree.setAdapter(new MachFileTreePagerAdapter(getSupportFragmentManager()));

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(vpMachFileTree);
    }

    /**
     * Page count, page fragment and page title all index the same values() array, so position p
     * maps to the p-th constant in declaration order.
     */
    private static class MachFileTreePagerAdapter extends FragmentPagerAdapter {

        private MachFileTreePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return MachTemplateFileTreeTab.values()[position].newFragment();
        }

        @Override
        public int getCount() {
            return MachTemplateFileTreeTab.values().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return MachTemplateFileTreeTab.values()[position].title;
        }
    }
}
