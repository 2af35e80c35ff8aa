/*
 * Shows a two-page ViewPager under a PageTab header and lets callers refresh whichever page is
 * showing. onCreate initializes ReminderHelper before any view exists. onCreateView inflates the
 * layout and connects the adapter, the page-change listener and the tab listener, each of which
 * receives this fragment. refresh, from Refreshable, is passed on to the current page only when
 * that page also implements Refreshable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.reminder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.order.view.base.Refreshable;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.view.PageTab;

import java.util.ArrayList;
import java.util.List;

public class ReminderFragment extends Fragment implements Refreshable {

    private ReminderPagerAdapter pagerAdapter;
    ViewPager viewPager;
    PageTab pageTab;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReminderHelper.init(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means no parent layout params are applied to the root view.
        View view = inflater.inflate(R.layout.activity_reminder_list, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        pagerAdapter = new ReminderPagerAdapter(this, getChildFragmentManager());
        pageTab = (PageTab) view.findViewById(R.id.header);
        pageTab.setHeaderTitles(getTitles());
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        pageTab.setTabListener(new TabSelectListener(this));
    }

    /**
     * 刷新页面
     */
    private void refreshPage(int position) {
        // Skips the refresh if the adapter is not built yet or the position is past the last page.
        if (pagerAdapter != null && position < pagerAdapter.getCount()) {
            // instantiateItem gets the page object for this position from the adapter, so it can
            // be refreshed directly.
            final Object item = pagerAdapter.instantiateItem(viewPager, position);
            if (item instanceof Refreshable) {
                ((Refreshable) item).refresh();
            }
        }
    }


    private List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        // The first tab title carries a count suffix that starts at zero.
        titles.add("未处理" + "(0)");
        titles.add("已处理");
        return titles;
    }

    @Override
    public void refresh() {
        // viewPager is null until onCreateView runs, so a refresh before that does nothing.
        if (viewPager != null) {
            refreshPage(viewPager.getCurrentItem());
        }
    }
}
