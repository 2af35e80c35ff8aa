package com.sankuai.meituan.retail.home.taskcenter2.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.widget.tablayout.OnTabChangeListener;
import com.sankuai.meituan.retail.widget.tablayout.Tab;

public final class TaskCenterFragment2$2 implements OnTabChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TaskCenterFragment2 fragment;

    public TaskCenterFragment2$2(TaskCenterFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabChanged(Tab tabItem) {
        Object[] variables = new Object[]{tabItem};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(variables,this,redirect,false,"40461dd9a8686619d48ea93ba82a40d5",4611686018427387904L)){
            PatchProxy.accessDispatch(variables,this,redirect,false,"40461dd9a8686619d48ea93ba82a40d5");
            return;
        }
        if (tabItem == null) {
            return;
        }
        String title = tabItem.key;
        char c = '\uffff';
        switch (title.hashCode()) {
            case 672221099:
                if (title.equals("商品维护")) {
                    c = '\u0001';
                }
                break;
            case 751451141:
                if (title.equals("差评回复")) {
                    c = '\u0002';
                }
                break;
            case 785299637:
                if (title.equals("成长任务")) {
                    c = '\u0000';
                }
                break;
        }
        switch (c) {
            case '\u0000':
                TaskCenterFragment2.scrollRecyclerTo(this.fragment, this.fragment.recyclerView, 0);
                break;
            case '\u0001':
                TaskCenterFragment2.scrollRecyclerTo(this.fragment, this.fragment.recyclerView, TaskCenterFragment2.getProductHeaderPosition(this.fragment));
                break;
            case '\u0002':
                TaskCenterFragment2.scrollRecyclerTo(this.fragment, this.fragment.recyclerView, TaskCenterFragment2.getCommentHeaderPosition(this.fragment));
                break;
        }
    }
}
