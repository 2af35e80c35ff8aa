/*
 * Feeds a list of BluetoothDevice objects to a list widget and renders each one as a
 * DeviceItemView. The adapter keeps the caller's list by reference and never holds null. Each
 * change to its contents is followed by notifyDataSetChanged, so the widget queries getCount and
 * getView again.
 */
package com.sankuai.meituan.print.bluetooth.view;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;

final public class DeviceListAdapter extends BaseAdapter {

	/**
	 * Variables
	 */
	public Context context;
	public ArrayList<BluetoothDevice> devices;
	public boolean showLastUsed;
	public int screenWidth;

	static {
		Paladin.record(9106236943108551956L);
	}

	/**
	 * Constructor
	 */
	public DeviceListAdapter(Context context,
            ArrayList<BluetoothDevice> devices, boolean showLastUsed) {
		this.context = context;
		// A null list is replaced by an empty one, so getCount and the mutators never dereference
		// null.
		this.devices = devices == null ? new ArrayList<BluetoothDevice>() : devices;
		this.showLastUsed = showLastUsed;
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
	}

	private ArrayList<BluetoothDevice> getDevices() {
		return devices;
	}

	public void setDevices(ArrayList<BluetoothDevice> devices) {
		this.devices = devices == null ? new ArrayList<BluetoothDevice>() : devices;
		notifyDataSetChanged();
	}

	private void addDevices(ArrayList<BluetoothDevice> devices) {
		if (devices == null) return;
		for (BluetoothDevice device : devices) {
			// Nulls and devices already present by equals are skipped. Each newly added device
			// triggers its own notifyDataSetChanged, so adding three new devices notifies three
			// times.
			if (device != null && !this.devices.contains(device)) {
				this.devices.add(device);
				notifyDataSetChanged();
			}
		}
	}

	private void addDevice(BluetoothDevice device) {
		if (device == null) return;
		if (!devices.contains(device)) {
			devices.add(device);
			notifyDataSetChanged();
		}
	}

	private void clearDevices() {
		devices.clear();
		notifyDataSetChanged();
	}

	/**
	 * Adapter functions
	 */
	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int position) {
		return (BluetoothDevice) devices.get(position);
	}

	private BluetoothDevice getDevice(int position) {
		return (BluetoothDevice) devices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// General ListView optimization code.
		DeviceItemView v;
		BluetoothDevice device = devices.get(position);
		// A recycled view is cast without a type check, so it must come from this adapter's
		// getView. bind then overwrites its content for the new position.
		if (convertView != null) {
			v = (DeviceItemView) convertView;
		} else {
			v = new DeviceItemView(context);
		}
		// getCount is passed so bind can recognise the last row and style it.
		v.bind(device, position, getCount(), showLastUsed);
		return v;
	}

	static final class ViewHolder {
		public TextView nameText;
		public TextView connectStatusText;
		public TextView macText;
		public TextView lastUsedText;
		public View itemView;

		/**
		 * Looks up the same four text views by the same ids that DeviceItemView uses.
		 */
		private ViewHolder(View v) {
			itemView = v;
			nameText = (TextView) v.findViewById(R.id.txt_adapter_bluetooth_name);
			connectStatusText = (TextView) v.findViewById(R.id.txt_adapter_bluetooth_device_connect_status);
			macText = (TextView) v.findViewById(R.id.txt_adapter_bluetooth_mac);
			lastUsedText = (TextView) v.findViewById(R.id.txt_used_last_time);
		}
	}

}
