/*
 * Shows a tabbed pager whose first page is a blank native Fragment and whose second and third
 * pages are MSCWidgetFragment widgets, and lets the user swap either widget for one built from a
 * URL typed into a text field. The fragments list is handed to TestViewPagerAdapter by reference,
 * so each click handler edits that list and then calls notifyDataSetChanged, which the adapter's
 * id and position overrides turn into a rebuild of the pages.
 */
package com.meituan.msc.dev.widget;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.meituan.msc.modules.container.LifecycleActivity;
import com.meituan.msc.modules.container.MSCWidgetFragment;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class TabWidgetActivity extends LifecycleActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TestViewPagerAdapter viewPagerAdapter;
    public EditText editText1;
    public EditText editText2;

    public TabWidgetActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msc_tab_widget_activity);
        // 初始化试图
        initView();
    }

    private void initView() {
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tab_layout);
        editText1 = findViewById(R.id.path1);
        editText2 = findViewById(R.id.path2);

        // Index order must match the adapter's titles: 0 is "Native", 1 is "Widget1" and 2 is
        // "Widget2".
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Fragment());
        fragments.add(MSCWidgetFragment.newInstance("demoapp://www.app.example/msc?appId=YOUR_APP_ID_1&checkUpdateUrl=https%3A%2F%2Fstorage.example%2Fv1%2FYOUR_BUCKET_ID%2Fmsc-fe-internal%2FcheckUpdate%2F5453262182460fee61ef0e843cef6014.json&mscVersion=1.25.1.145&targetPath=/pages/api/hideShareMenu/hideShareMenu&isTabWidget=true"));
        fragments.add(MSCWidgetFragment.newInstance("demoapp://www.app.example/msc?appId=YOUR_APP_ID_1&checkUpdateUrl=https%3A%2F%2Fstorage.example%2Fv1%2FYOUR_BUCKET_ID%2Fmsc-fe-internal%2FcheckUpdate%2F5453262182460fee61ef0e843cef6014.json&mscVersion=1.25.1.145&targetPath=/pages/api/hideShareMenu/hideShareMenu&isTabWidget=true"));

        // The adapter stores this same list, so the edits made in the click handlers below are
        // what the pager shows after a refresh.
        viewPagerAdapter = new TestViewPagerAdapter(getSupportFragmentManager(), fragments);
        findViewById(R.id.enter1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing and then inserting at index 1 keeps the list at three entries and the
                // widget under the same tab. The new fragment has a different hashCode, so
                // getItemId gives a new id and a fresh page is created instead of the cached one
                // being reused.
                fragments.remove(1);
                fragments.add(1, MSCWidgetFragment.newInstance(editText1.getText().toString()));
                // Without this call the pager keeps showing the fragment it already instantiated.
                viewPagerAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.enter2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same replacement as above, applied to the third tab and the second text field.
                fragments.remove(2);
                fragments.add(2, MSCWidgetFragment.newInstance(editText2.getText().toString()));
                viewPagerAdapter.notifyDataSetChanged();
            }
        });

        // The adapter is set before setupWithViewPager so the tabs are created from its
        // getPageTitle values.
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
