/*
 * Lists the devices an account is logged in on, one row per DeviceListResponse.DeviceInfo, with an
 * optional delete button per row. A bind gives each row the device name and an info line built
 * from the login time, the login place and the device type, with fallback labels when the values
 * are empty. The deleteMode field decides whether the delete button is shown, and a tap reports
 * the bound position and device to an OnDeviceDeleteListener. setDeleteMode redraws every row, and
 * removeDevice takes one device out of the list and animates its row away. Each method first lets
 * the Robust PatchProxy run a patched version if one is installed.
 */
package com.meituan.ssologin.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.entity.response.DeviceListResponse;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.text.SimpleDateFormat;
import java.util.List;

public final class DeviceListAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept exactly as passed to the constructor, with no null substitute, and changed in place by
     * removeDevice, so it must be a mutable list.
     */
    public List<DeviceListResponse.DeviceInfo> devices;
    // 1 shows the delete button on each item
    public int deleteMode;
    /**
     * A single formatter per adapter, reused for every bind, that turns the login time in
     * milliseconds into "yyyy-MM-dd HH:mm" local time.
     */
    public SimpleDateFormat dateFormat;
    /**
     * May be null; delete taps then do nothing.
     */
    public OnDeviceDeleteListener listener;

    /**
     * Receives the adapter position captured when the row was bound, together with that row's
     * DeviceInfo.
     */
    public interface OnDeviceDeleteListener {
        void onDelete(int position, DeviceListResponse.DeviceInfo deviceInfo);
    }

    static {
        Paladin.record(3928568126917045588L);
    }

    public DeviceListAdapter(List<DeviceListResponse.DeviceInfo> devices, OnDeviceDeleteListener listener) {
        Object[] objArr = {devices, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35cc8a937db0099ae87f964e3fa3a25c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35cc8a937db0099ae87f964e3fa3a25c");
            return;
        }
        // Starts with delete buttons hidden: only the value 1 shows them.
        this.deleteMode = 0;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        this.devices = devices;
        this.listener = listener;
    }

    /**
     * Switching the mode must rebind every row, because the button's visibility is only set during
     * a bind.
     */
    private void setDeleteMode(int mode) {
        Object[] objArr = {new Integer(mode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22646eb84be91e1fa9aa467e54c90630", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22646eb84be91e1fa9aa467e54c90630");
            return;
        }
        this.deleteMode = mode;
        notifyDataSetChanged();
    }

    /**
     * Scans from index 0 and removes only the first device whose id matches, then returns. A later
     * duplicate stays, and an id that matches nothing changes nothing.
     */
    private void removeDevice(String deviceId) {
        Object[] objArr = {deviceId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a9a0a6f42dc6f146f43e2023662db6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a9a0a6f42dc6f146f43e2023662db6f");
            return;
        }
        for (int i = 0; i < this.devices.size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null deviceId removes the first
            // device that has a null id.
            if (TextUtils.equals(this.devices.get(i).getDeviceId(), deviceId)) {
                this.devices.remove(i);
                // Notifies only the removed index, so RecyclerView animates that one row out
                // instead of redrawing the whole list.
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Inflates device_list_item without attaching it, because RecyclerView adds the row
        // itself. The holder caches the name, info and delete views.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1afce47088e54fbf04492f571f83d1d1", 4611686018427387904L) ? (DeviceViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1afce47088e54fbf04492f571f83d1d1") : new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.device_list_item), parent, false));
    }

    /**
     * Builds a holder the same way as onCreateViewHolder and is checked under the same patch key.
     */
    private DeviceViewHolder newViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1afce47088e54fbf04492f571f83d1d1", 4611686018427387904L)) {
            return (DeviceViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1afce47088e54fbf04492f571f83d1d1");
        }
        return new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.device_list_item), parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
        Object[] objArr = {deviceHolder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "312909b1075a45d2f248cbcbc6b35584", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "312909b1075a45d2f248cbcbc6b35584");
            return;
        }
        DeviceListResponse.DeviceInfo device = this.devices.get(position);
        // An empty or null name falls back to the fixed label for an unknown device.
        deviceHolder.nameText.setText(!TextUtils.isEmpty(device.getDeviceName()) ? device.getDeviceName() : "未知设备");
        StringBuilder sb = new StringBuilder();
        // The long is boxed because DateFormat.format(Object) accepts a Number and reads it as
        // epoch milliseconds.
        sb.append(this.dateFormat.format(Long.valueOf(device.getLoginTime())));
        sb.append(" ");
        // An empty place, or the literal "未知", is replaced by the full unknown-place label, so
        // both cases look the same.
        if (TextUtils.isEmpty(device.getLoginPlace()) || "未知".equals(device.getLoginPlace())) {
            sb.append("未知地点");
        } else {
            sb.append(device.getLoginPlace());
        }
        sb.append(" ");
        // An empty type adds nothing, so the info line then ends in the trailing space appended
        // above.
        if (!TextUtils.isEmpty(device.getDeviceType())) {
            sb.append(device.getDeviceType());
        }
        deviceHolder.infoText.setText(sb.toString());
        // Any value other than 1, including the default 0, falls through to hiding the button.
        if (this.deleteMode == 1) {
            deviceHolder.deleteButton.setVisibility(View.VISIBLE);
            deviceHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (DeviceListAdapter.this.listener != null) {
                        // Sends the position and device captured at bind time; neither is looked
                        // up again when the tap happens.
                        DeviceListAdapter.this.listener.onDelete(position, device);
                    }
                }
            });
            return;
        }
        // The button has to be hidden explicitly, because a recycled holder may still show it from
        // a bind made in delete mode.
        deviceHolder.deleteButton.setVisibility(View.GONE);
    }

    /**
     * Performs the same binding as onBindViewHolder, step for step, under the same patch key.
     */
    private void bindItem(DeviceViewHolder deviceHolder, int position) {
        Object[] objArr = {deviceHolder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "312909b1075a45d2f248cbcbc6b35584", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "312909b1075a45d2f248cbcbc6b35584");
            return;
        }
        DeviceListResponse.DeviceInfo device = this.devices.get(position);
        deviceHolder.nameText.setText(!TextUtils.isEmpty(device.getDeviceName()) ? device.getDeviceName() : "未知设备");
        StringBuilder sb = new StringBuilder();
        sb.append(this.dateFormat.format(Long.valueOf(device.getLoginTime())));
        sb.append(" ");
        if (TextUtils.isEmpty(device.getLoginPlace()) || "未知".equals(device.getLoginPlace())) {
            sb.append("未知地点");
        } else {
            sb.append(device.getLoginPlace());
        }
        sb.append(" ");
        if (!TextUtils.isEmpty(device.getDeviceType())) {
            sb.append(device.getDeviceType());
        }
        deviceHolder.infoText.setText(sb.toString());
        if (this.deleteMode == 1) {
            deviceHolder.deleteButton.setVisibility(View.VISIBLE);
            deviceHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (DeviceListAdapter.this.listener != null) {
                        DeviceListAdapter.this.listener.onDelete(position, device);
                    }
                }
            });
            return;
        }
        deviceHolder.deleteButton.setVisibility(View.GONE);
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55a51a2c63e3cc253312563c6f3cbd42", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55a51a2c63e3cc253312563c6f3cbd42")).intValue();
        }
        // Reads the size straight from devices, so it falls by one right after removeDevice finds
        // a match.
        return this.devices.size();
    }

    /**
     * Inner holder, so the delete listeners it gets can reach the adapter's current listener
     * field.
     */
    final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView deleteButton;
        public TextView infoText;
        public TextView nameText;

        public DeviceViewHolder(View view) {
            super(view);
            Object[] objArr = {DeviceListAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d77ffbed8669b8f65b98b470809b30e3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d77ffbed8669b8f65b98b470809b30e3");
                return;
            }
            // The views are looked up once per holder; the delete button is cast to TextView, so
            // the layout must declare it as one.
            this.nameText = (TextView) view.findViewById(R.id.mDeviceNameText);
            this.infoText = (TextView) view.findViewById(R.id.mInfoText);
            this.deleteButton = (TextView) view.findViewById(R.id.mDelBtn);
        }
    }
}
