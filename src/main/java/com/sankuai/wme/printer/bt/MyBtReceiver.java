package com.sankuai.wme.printer.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.meituan.print.connect.PrintPreferences;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.print.IPrint;

/**
 * Follows the bluetooth adapter and the default printer's link: when bluetooth comes on the
 * printer is connected again, and when the default printer connects or drops the accept mode
 * (which depends on a connected printer) is worked out again.
 */
public final class MyBtReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
            IPrint print = OrderApi.getPrint();
            if (state == BluetoothAdapter.STATE_ON && print != null) {
                print.connectPrinter();
            }
        } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)
                || BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            String defaultAddress = PrintPreferences.getDefaultDeviceAddress(context);
            if (device != null && !TextUtils.isEmpty(defaultAddress) && defaultAddress.equals(device.getAddress())) {
                AutoAcceptManager.getInstance().updateAcceptMode();
            }
        }
    }
}
