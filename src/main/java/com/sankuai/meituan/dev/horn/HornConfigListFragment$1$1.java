/*
 * Runs on the main thread with an already sorted list of names. It binds the list to the
 * fragment's ListView, then installs fresh side-bar, multi-choice and item-click listeners on
 * every run.
 */
package com.sankuai.meituan.dev.horn;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class HornConfigListFragment$1$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HornConfigListFragment$1 outer;
    public final List list;
    public HornConfigListFragment$1$1(HornConfigListFragment$1 outer, List list){
        this.outer = outer;
        this.list = list;
    }
    @Override
    public final void run() {
        HornConfigListFragment fg = outer.fragment;
        // The adapter is created only for the first result. Later results swap in the new items
        // and notify it, keeping the same adapter instance on the ListView.
        if (fg.adapter == null) {
            fg.adapter = new ConfigListAdapter(fg.getActivity(), outer.fragment.listView, list);
            outer.fragment.listView.setAdapter(outer.fragment.adapter);
        } else {
            outer.fragment.adapter.items = list;
            outer.fragment.adapter.notifyDataSetChanged();
        }
        // 点击字母滚动至对应位置
        HornConfigListFragment.getSideBar(outer.fragment).setOnTouchingLetterChangedListener(new HornConfigListFragment$1$1$1(HornConfigListFragment$1$1.this));
        // A new HornActionModeCallback is built on each run with the current adapter and the
        // fragment's debug flag, replacing the previous one.
        outer.fragment.listView.setMultiChoiceModeListener(new HornActionModeCallback(outer.fragment.listView, outer.fragment.adapter, outer.fragment.getActivity(), HornConfigListFragment.isDebug(outer.fragment)));

        outer.fragment.listView.setOnItemClickListener(new HornConfigListFragment$1$1$2(HornConfigListFragment$1$1.this));
    }
}
