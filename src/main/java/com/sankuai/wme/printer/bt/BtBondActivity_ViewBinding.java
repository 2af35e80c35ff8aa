/*
 * Binds BtBondActivity's view fields by resource id and wires taps on the connect-status button
 * and the empty view to disconnectDevice and searchDevice. The two-argument constructor does the
 * work, and the one-argument form uses the window's decor view as the root. unbind clears the
 * fields and the click listeners, and may be called only once.
 */
package com.sankuai.wme.printer.bt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class BtBondActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BtBondActivity target;
    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    public View disconnectStatusView;
    public View emptyView;

    static {
        Paladin.record(-2305163780128672947L);
    }

    @UiThread
    private BtBondActivity_ViewBinding(BtBondActivity btBondActivity) {
        // Delegates to the two-argument constructor with the decor view as the search root, so all
        // binding has finished before the redirect check below runs.
        this(btBondActivity, btBondActivity.getWindow().getDecorView());
        Object[] objArr = {btBondActivity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "92b3048219854ea16c3e4fd14ec7e6b2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "92b3048219854ea16c3e4fd14ec7e6b2");
        }
    }

    @UiThread
    public BtBondActivity_ViewBinding(BtBondActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a redirect is reported, accessDispatch runs in place of the binding and no field is
        // set.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "06c6dc98f3f57c2a14ae0344ac338d06", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "06c6dc98f3f57c2a14ae0344ac338d06");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or of another type; the quoted text
        // names the field in that error.
        target.mLlConnectedDeviceInfo = Utils.findRequiredViewAsType(source, R.id.ll_connected_device_info, "field 'mLlConnectedDeviceInfo'", LinearLayout.class);
        target.mBluetoothDeviceName = Utils.findRequiredViewAsType(source, R.id.txt_adapter_bluetooth_name, "field 'mBluetoothDeviceName'", TextView.class);
        target.mBluetoothDeviceMac = Utils.findRequiredViewAsType(source, R.id.txt_adapter_bluetooth_mac, "field 'mBluetoothDeviceMac'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.txt_adapter_bluetooth_device_connect_status, "field 'mBluetoothDeviceConnectStatus' and method 'disconnectDevice'");
        // The view is found once and cast, so the same instance serves as both the field and the
        // click source.
        target.mBluetoothDeviceConnectStatus = Utils.castView(view, R.id.txt_adapter_bluetooth_device_connect_status, "field 'mBluetoothDeviceConnectStatus'", TextView.class);
        this.disconnectStatusView = view;
        // DebouncingOnClickListener drops rapid repeated taps, so a double tap does not call
        // disconnectDevice twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                target.disconnectDevice();
            }
        });
        target.bluetoothDevices = Utils.findRequiredViewAsType(source, R.id.list_bluetooth_device, "field 'bluetoothDevices'", ListView.class);
        target.mTxtDeviceTitle = Utils.findRequiredViewAsType(source, R.id.txt_device_title, "field 'mTxtDeviceTitle'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.txt_empty_view, "field 'mTxtEmptyView' and method 'searchDevice'");
        target.mTxtEmptyView = Utils.castView(view2, R.id.txt_empty_view, "field 'mTxtEmptyView'", TextView.class);
        this.emptyView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                target.searchDevice();
            }
        });
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshView'", PullToRefreshView.class);
    }

    /**
     * Clears this.target first, then every bound field, then removes both listeners. A second call
     * finds target null and throws IllegalStateException.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BtBondActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mLlConnectedDeviceInfo = null;
            target.mBluetoothDeviceName = null;
            target.mBluetoothDeviceMac = null;
            target.mBluetoothDeviceConnectStatus = null;
            target.bluetoothDevices = null;
            target.mTxtDeviceTitle = null;
            target.mTxtEmptyView = null;
            target.mRefreshView = null;
            this.disconnectStatusView.setOnClickListener(null);
            this.disconnectStatusView = null;
            this.emptyView.setOnClickListener(null);
            this.emptyView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
