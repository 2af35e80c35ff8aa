/*
 * Binds the view fields of a BtBondActivity to views found through a ButterKnife.Finder, attaches
 * the two click handlers, and clears the fields again on reset. inject must run after the layout
 * exists, because findRequiredView looks up each id under obj. reset nulls the same eight fields
 * that inject sets. Each method first asks PatchProxy whether changeQuickRedirect carries a
 * redirect for it; if so, the call goes to accessDispatch and the body is skipped. The click
 * listeners capture the activity passed to inject, so every tap calls back into that same
 * instance.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.print.bt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class BtBondActivity$$ViewInjector {
    /**
     * Static redirect handle passed to every PatchProxy check in this class; this file only reads
     * it and never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public BtBondActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c200ed91c04e6fe27fe6ac38ae092fb4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c200ed91c04e6fe27fe6ac38ae092fb4", new Class[0], Void.TYPE);
        }
    }

    /**
     * obj is the root the finder searches. Each description string names the field, and any method
     * bound to it, so a missing id fails with an error that says which binding broke. Each result
     * is cast to a concrete widget type, so an id bound to a different widget class fails here
     * with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final BtBondActivity btBondActivity, Object obj) {
        if (PatchProxy.isSupport(new Object[]{finder, btBondActivity, obj}, null, changeQuickRedirect, true, "d32f69ad4ee60debddecd3b5eaa8cb62", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, BtBondActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, btBondActivity, obj}, null, changeQuickRedirect, true, "d32f69ad4ee60debddecd3b5eaa8cb62", new Class[]{ButterKnife.Finder.class, BtBondActivity.class, Object.class}, Void.TYPE);
            return;
        }
        btBondActivity.mLlConnectedDeviceInfo = (LinearLayout) finder.findRequiredView(obj, R.id.ll_connected_device_info, "field 'mLlConnectedDeviceInfo'");
        btBondActivity.mBluetoothDeviceName = (TextView) finder.findRequiredView(obj, R.id.txt_adapter_bluetooth_name, "field 'mBluetoothDeviceName'");
        btBondActivity.mBluetoothDeviceMac = (TextView) finder.findRequiredView(obj, R.id.txt_adapter_bluetooth_mac, "field 'mBluetoothDeviceMac'");
        // This view is both a field and a click target, so it is looked up once and reused for the
        // cast and for the listener.
        View connectStatusView = finder.findRequiredView(obj, R.id.txt_adapter_bluetooth_device_connect_status, "field 'mBluetoothDeviceConnectStatus' and method 'disconnectDevice'");
        btBondActivity.mBluetoothDeviceConnectStatus = (TextView) connectStatusView;
        connectStatusView.setOnClickListener(new View.OnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.modules.print.bt.BtBondActivity$$ViewInjector.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4ddd07f67975b2c3ba9f9cc91a39d6bc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4ddd07f67975b2c3ba9f9cc91a39d6bc", new Class[]{View.class}, Void.TYPE);
                } else {
                    // A tap on the connect-status label reaches disconnectDevice, which releases
                    // the shared print queue.
                    btBondActivity.disconnectDevice();
                }
            }
        });
        btBondActivity.bluetoothDevices = (ListView) finder.findRequiredView(obj, R.id.list_bluetooth_device, "field 'bluetoothDevices'");
        btBondActivity.mTxtDeviceTitle = (TextView) finder.findRequiredView(obj, R.id.txt_device_title, "field 'mTxtDeviceTitle'");
        // The empty-list label is also clickable, and a tap on it routes to searchDevice.
        View emptyView = finder.findRequiredView(obj, R.id.txt_empty_view, "field 'mTxtEmptyView' and method 'searchDevice'");
        btBondActivity.mTxtEmptyView = (TextView) emptyView;
        emptyView.setOnClickListener(new View.OnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.modules.print.bt.BtBondActivity$$ViewInjector.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b9c8fa5f1a4745fdb2b06d13b478f7c7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b9c8fa5f1a4745fdb2b06d13b478f7c7", new Class[]{View.class}, Void.TYPE);
                } else {
                    btBondActivity.searchDevice();
                }
            }
        });
        // The pull-to-refresh container is bound last; onCreate in the activity relies on it being
        // non-null right after inject returns.
        btBondActivity.mRefreshView = (PullToRefreshView) finder.findRequiredView(obj, R.id.refresh, "field 'mRefreshView'");
    }

    /**
     * Undoes inject by nulling each view field so the activity stops referencing the views. The
     * listeners already set on the views are not removed here.
     */
    public static void reset(BtBondActivity btBondActivity) {
        if (PatchProxy.isSupport(new Object[]{btBondActivity}, null, changeQuickRedirect, true, "193eaaf991b8799ce0cfa506d49c1489", 4611686018427387904L, new Class[]{BtBondActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{btBondActivity}, null, changeQuickRedirect, true, "193eaaf991b8799ce0cfa506d49c1489", new Class[]{BtBondActivity.class}, Void.TYPE);
            return;
        }
        btBondActivity.mLlConnectedDeviceInfo = null;
        btBondActivity.mBluetoothDeviceName = null;
        btBondActivity.mBluetoothDeviceMac = null;
        btBondActivity.mBluetoothDeviceConnectStatus = null;
        btBondActivity.bluetoothDevices = null;
        btBondActivity.mTxtDeviceTitle = null;
        btBondActivity.mTxtEmptyView = null;
        btBondActivity.mRefreshView = null;
    }
}
