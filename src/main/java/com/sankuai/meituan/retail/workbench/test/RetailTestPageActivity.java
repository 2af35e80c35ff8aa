/*
 * Shows a test page listing debug entries in a RecyclerView, each entry a TestItem drawn by
 * TestItemAdapter inside a multi-type adapter. getLayoutId supplies the page layout.
 * onActivityCreated then wires the list: it registers the binder, adds dividers, attaches the
 * adapter and finally fills it from mockData. The list is a fixed set built in code, with no input
 * from the network or saved state.
 */
package com.sankuai.meituan.retail.workbench.test;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;
import com.sankuai.meituan.retail.workbench2.test.TestItem;
import com.sankuai.meituan.retail.workbench2.test.TestItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试用的页面
 */
public class RetailTestPageActivity extends RetailMVPActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("644f720f83fef5ef71c75f481065ca14");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6d9214cb0349a1bfc3c7af32d5cf1e4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6d9214cb0349a1bfc3c7af32d5cf1e4f");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        // The binder must be registered before items are set, or TestItem rows have nothing
        // to bind them.
        adapter.registerViewType(TestItem.class, new TestItemAdapter());
        recyclerView.addItemDecoration(new ListDividerDecoration(this));
        // The adapter is attached before the items are set, so the one setItems call is what fills
        // the visible list.
        recyclerView.setAdapter(adapter);
        adapter.setItems(mockData());
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac54fccce99ca487272f3732be7f89d5", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac54fccce99ca487272f3732be7f89d5");
        }
        // The layout id is passed through com.meituan.android.paladin.b.a, and that call's result
        // is returned rather than the raw id.
        return com.meituan.android.paladin.b.a(R.layout.retail_order_test);
    }

    private List<TestItem> mockData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1be2209fcc4d48be37326775b3ff9901", 4611686018427387904L)) {
            return (List<TestItem>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1be2209fcc4d48be37326775b3ff9901");
        }
        // Seven entries are added, in the order they are shown: environment switch, MRN entry,
        // logout, tracking scan, API mock scan, jump to the consumer side, store switch.
        List<TestItem> itemList = new ArrayList<>();
        // Unlike the other entries, this one carries a URI string instead of an int code.
        TestItem scanMRN = new TestItem("MRN入口", "itakeawaybiz://test/mrn");
        TestItem logout = new TestItem("退出登录", 1);
        TestItem scanFood = new TestItem("埋点扫一扫", 3);
        // The int codes do not follow display order; this first entry carries 2, while logout,
        // shown third, carries 1.
        itemList.add(new TestItem("切环境", 2));
        itemList.add(scanMRN);
        itemList.add(logout);
        itemList.add(scanFood);
        itemList.add(new TestItem("接口Mock扫码", 4));
        itemList.add(new TestItem("跳转C端", 5));
        itemList.add(new TestItem("切换门店", 6));
        return itemList;
    }
}
