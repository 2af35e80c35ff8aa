/*
 * Adapts an AdapterView to the ScrollableHelper queries that PullToRefreshView uses to decide
 * whether a drag at the list's edge should start a pull. Each query reads the wrapped view
 * directly, so answers follow its current layout and the helper keeps no state of its own. The
 * constructor and the top, bottom and child lookups first ask PatchProxy whether to dispatch
 * elsewhere and, if so, return that result instead of running their own body.
 */
package com.sankuai.meituan.print.bluetooth.refreshview;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AdapterViewHelper implements ScrollableHelper {
    /**
     * Passed to the PatchProxy checks in the constructor and in isAtTop, isAtBottom, getFirstChild
     * and getLastChild.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in the constructor unless PatchProxy takes the call; every query dereferences it
     * without a null check.
     */
    public AdapterView adapterView;

    static {
        Paladin.record(-8630307780555037950L);
    }

    public AdapterViewHelper(AdapterView adapterView) {
        Object[] objArr = {adapterView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "81e1465ed8ea749672c81824d17cfc4c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "81e1465ed8ea749672c81824d17cfc4c");
        } else {
            this.adapterView = adapterView;
        }
    }

    @Override
    public final int getTopPadding() {
        // PullToRefreshView compares a first child's top against this value when deciding the list
        // is at its top.
        return adapterView.getPaddingTop();
    }

    // 适配器中的数据条数
    @Override
    public final int getChildCount() {
        return adapterView.getCount();
    }

    // 当前已布局的子 view 数量
    @Override
    public final int getItemCount() {
        return adapterView.getChildCount();
    }

    @Override
    public final boolean isAtTop() {
        boolean z = false;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f51658cb839d5d48f8ed5eb78f3de13", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f51658cb839d5d48f8ed5eb78f3de13")).booleanValue();
        }
        // Only says adapter position 0 is laid out; the caller also checks the first child's top,
        // since position 0 can be visible while partly scrolled off.
        if (adapterView.getFirstVisiblePosition() == 0) {
            z = true;
        }
        return z;
    }

    @Override
    public final boolean isAtBottom() {
        boolean z = false;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ed801cfbeedbc314c1ed8c75b1e2073", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ed801cfbeedbc314c1ed8c75b1e2073")).booleanValue();
        }
        // True when the last laid-out position is the final adapter position, e.g. 20 items with
        // position 19 visible; the caller separately checks that this child's bottom fits on
        // screen.
        if (adapterView.getLastVisiblePosition() == adapterView.getCount() - 1) {
            z = true;
        }
        return z;
    }

    @Override
    public final View getFirstChild() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fff6e82dcff313429384c82dfd2bec39", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fff6e82dcff313429384c82dfd2bec39");
        } else if (adapterView.getChildCount() == 0) {
            return null;
        } else {
            return adapterView.getChildAt(0);
        }
    }

    @Override
    public final View getLastChild() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "155745a8f33977968ae3229d2ebc7887", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "155745a8f33977968ae3229d2ebc7887");
        } else if (adapterView.getChildCount() == 0) {
            return null;
        } else {
            AdapterView adapterView2 = adapterView;
            // The index counts laid-out children, not adapter positions, so this is the
            // bottom-most visible row.
            return adapterView2.getChildAt(adapterView2.getChildCount() - 1);
        }
    }
}
