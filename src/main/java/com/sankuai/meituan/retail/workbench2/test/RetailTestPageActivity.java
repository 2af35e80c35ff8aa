/*
 * Shows a debug screen that lists fixed test entries in a RecyclerView. When the activity is
 * created it finds the list, registers TestItemAdapter as the renderer for TestItem in a
 * multi-type adapter, adds dividers and fills the list from mockData. What a tap does is decided
 * entirely in TestItemAdapter.
 */
package com.sankuai.meituan.retail.workbench2.test;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class RetailTestPageActivity extends RetailMVPActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8938297494654268300L);
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_order_test);
    }

    /**
     * When PatchProxy reports a replacement for this method, the call is handed to it and the list
     * setup below is skipped.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d151d4cee203fb41b21f8f45e08d4f8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d151d4cee203fb41b21f8f45e08d4f8b");
            return;
        }
        super.onActivityCreated(bundle);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
        // Registering TestItem lets the multi-type adapter route every entry from mockData to
        // TestItemAdapter for creating and binding its row.
        defaultMultiTypeAdapter.registerViewType(TestItem.class, new TestItemAdapter());
        recyclerView.addItemDecoration(new ListDividerDecoration(this));
        recyclerView.setAdapter(defaultMultiTypeAdapter);
        // The items are set after the adapter is attached, so the list is filled in one pass.
        defaultMultiTypeAdapter.setItems(mockData());
    }

    /**
     * Builds eight entries in display order. One carries a URL, which the adapter opens directly.
     * The other seven carry a numeric type from 1 to 7 that selects an action in
     * TestItemAdapter.onItemClick. Display order does not follow the type numbers: the type 2
     * entry is first, and type 1 comes before type 3.
     */
    private List<TestItem> mockData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e12f9cee4352fc3cb5c5aa8004285a8", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e12f9cee4352fc3cb5c5aa8004285a8");
        }
        ArrayList arrayList = new ArrayList();
        TestItem testItem = new TestItem("MRN\u5165\u53e3", "itakeawaybiz://test/mrn");
        TestItem testItem2 = new TestItem("\u57cb\u70b9\u626b\u4e00\u626b", 3);
        TestItem testItem3 = new TestItem("\u9000\u51fa\u767b\u5f55", 1);
        arrayList.add(new TestItem("\u5207\u73af\u5883", 2));
        arrayList.add(testItem);
        arrayList.add(testItem3);
        arrayList.add(testItem2);
        arrayList.add(new TestItem("\u63a5\u53e3Mock\u626b\u7801", 4));
        arrayList.add(new TestItem("\u8df3\u8f6cC\u7aef", 5));
        arrayList.add(new TestItem("\u5207\u6362\u95e8\u5e97", 6));
        arrayList.add(new TestItem("flutter\u5165\u53e3", 7));
        return arrayList;
    }
}
