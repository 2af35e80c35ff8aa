/*
 * Builds the list of date tabs for the workbench view. refreshPoiList runs when a view is
 * attached: it stores today's date string, asks DateTabUtils for labels based on the current
 * server time, and refills poiList in place with one MenuConfig per label. getPoiNames copies
 * those labels out in order. hasDateChanged compares the stored date with today's date, so a
 * caller can tell when another refreshPoiList is due.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.poi.MenuConfig;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.workbench2.common.DateTabUtils;
import com.sankuai.wme.common.TimeUtil2;

import java.util.ArrayList;
import java.util.List;

public final class PoiListPresenter extends BasePresenter2 implements WorkbenchContracts.WorkbenchPresenterContract {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reused in place rather than replaced, so a reference taken from this field or from
     * getMenuConfigs sees each refresh.
     */
    public List<MenuConfig> poiList;
    /**
     * Date string recorded by the last refreshPoiList; before the first refresh it holds the value
     * set in the constructor.
     */
    public String currentDate;

    static {
        Paladin.record(4632029804652322054L);
    }

    public PoiListPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b5d198af3d4e16f1c9fe3f471d76405", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b5d198af3d4e16f1c9fe3f471d76405");
            return;
        }
        this.poiList = new ArrayList();
        this.currentDate = "";
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        // The cast is unchecked, so a ViewHost that is not the workbench view contract throws
        // ClassCastException here.
        WorkbenchContracts.WorkbenchViewContract workbenchView = (WorkbenchContracts.WorkbenchViewContract) viewHost;
        Object[] objArr = {workbenchView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b7399f2664b70fd1274ed8e288e76a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b7399f2664b70fd1274ed8e288e76a1");
            return;
        }
        super.attachView(workbenchView, bundle);
        // The tabs are rebuilt only after the base class has attached the view.
        refreshPoiList();
    }

    /**
     * Does the same as attachView, for a view already typed as the workbench contract and under
     * the same redirect key.
     */
    private void attachWorkbenchView(WorkbenchContracts.WorkbenchViewContract workbenchView, @Nullable Bundle bundle) {
        Object[] objArr = {workbenchView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b7399f2664b70fd1274ed8e288e76a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b7399f2664b70fd1274ed8e288e76a1");
            return;
        }
        super.attachView(workbenchView, bundle);
        refreshPoiList();
    }

    public final boolean hasDateChanged() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2dcc81b0cf27efc39de06ce110f6040", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2dcc81b0cf27efc39de06ce110f6040")).booleanValue();
        } else if (this.currentDate == null || this.currentDate.equals(TimeUtil2.getTodayDate())) {
            return false;
        } else {
            return true;
        }
    }

    public final void refreshPoiList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e3e28f688156f3b8a97ceaadcf8d97b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e3e28f688156f3b8a97ceaadcf8d97b");
            return;
        }
        long currentTimeMillis = TimeUtil2.getServerTimeMillis();
        this.currentDate = TimeUtil2.getTodayDate();
        List<String> buildDateLabels = DateTabUtils.buildDateLabels(currentTimeMillis);
        // The list is cleared rather than replaced, so existing references stay valid; labels are
        // then appended in the order DateTabUtils returns them.
        if (!CollectionUtils2.isEmpty(this.poiList)) {
            this.poiList.clear();
        }
        for (int i = 0; i < buildDateLabels.size(); i++) {
            MenuConfig menuConfig = new MenuConfig();
            menuConfig.name = buildDateLabels.get(i);
            this.poiList.add(menuConfig);
        }
    }

    public final List<String> getPoiNames() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3577d74387f2436001d97eaed7e569dd", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3577d74387f2436001d97eaed7e569dd");
        }
        // Builds a new list on each call, so callers may change it without touching poiList. Its
        // size equals the number of labels from the last refresh.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.poiList.size(); i++) {
            arrayList.add(this.poiList.get(i).name);
        }
        return arrayList;
    }

    private List<MenuConfig> getMenuConfigs() {
        // Returns the live list, not a copy.
        return this.poiList;
    }
}
