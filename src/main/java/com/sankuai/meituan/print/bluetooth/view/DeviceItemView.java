/*
 * Inflates one Bluetooth device row into this FrameLayout and fills it from a BluetoothDevice on
 * each bind call. Every constructor runs initView, which caches the row's child views and the
 * screen width in fields. bind then uses those fields to set the name, the address and the
 * last-used badge, to wire the connect button, and to pick a background from the row's position.
 * bind therefore needs construction to have finished, and it can run again on the same instance
 * when a list reuses the view.
 */
package com.sankuai.meituan.print.bluetooth.view;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.print.bluetooth.BluetoothAddressStore;
import com.sankuai.meituan.print.service.queue.PrintQueue;

public class DeviceItemView extends FrameLayout {
    public View deviceItemContainer;
    public TextView nameText;
    public TextView connectStatusText;
    public TextView macText;
    public TextView lastUsedText;
    public View bottomLine;

    /**
     * Display width in pixels, read once at construction. bind scales the name's maximum width
     * from it.
     */
    public int screenWidth;

    static {
        Paladin.record(-248849857098589586L);
    }

    public DeviceItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DeviceItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DeviceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private DeviceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout to this view, so the returned view
        // is this FrameLayout and the lookups below search its children.
        View itemView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.view_adapter_bluetooth_device), this);
        deviceItemContainer = itemView.findViewById(R.id.device_item_container);
        nameText = (TextView) itemView.findViewById(R.id.txt_adapter_bluetooth_name);
        connectStatusText = (TextView) itemView.findViewById(R.id.txt_adapter_bluetooth_device_connect_status);
        macText = (TextView) itemView.findViewById(R.id.txt_adapter_bluetooth_mac);
        lastUsedText = (TextView) itemView.findViewById(R.id.txt_used_last_time);
        bottomLine = itemView.findViewById(R.id.bottom_line);

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public final void bind(final BluetoothDevice device, int position, int totalSize, boolean showLastUsed) {
        // A null or empty device name falls back to the same fixed placeholder label.
        String name = device.getName() == null ? "未知设备" : device.getName();
        name = TextUtils.isEmpty(name) ? "未知设备" : name;
        nameText.setText(name);
        macText.setText(device.getAddress());

        // When showLastUsed is false, the badge visibility and the name width are left untouched,
        // so they keep whatever an earlier bind set.
        if (showLastUsed) {
            if (BluetoothAddressStore.isLastUsed(device.getAddress()) == true) {
                lastUsedText.setVisibility(View.VISIBLE);
                // The width is a fraction of the screen, computed with integer division. On a
                // 1080-pixel screen, 144*1080/375 gives 414 pixels here and 214*1080/375 gives 616
                // below, so the name gets less room only when the badge shows.
                nameText.setMaxWidth(144 * screenWidth / 375);
            } else {
                lastUsedText.setVisibility(View.GONE);
                nameText.setMaxWidth(214 * screenWidth / 375);
            }
        }

        connectStatusText.setText("连接");
        // Each bind sets a new listener that replaces the previous one, so a reused row connects
        // the device it was last bound to.
        connectStatusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintQueue.getInstance().connectWithTimer(device, true);
            }
        });
        final boolean isFirst = position == 0;
        final boolean isLast = position == totalSize - 1;
        // A single-item list is both first and last and gets the fully rounded background. For
        // example, position 0 with totalSize 1 takes this branch.
        if (isFirst && isLast) {
            deviceItemContainer.setBackgroundResource(Paladin.trace(R.drawable.bg_sdk_print_oval_rect_white));
        } else if (isFirst) {
            deviceItemContainer
                    .setBackgroundResource(Paladin.trace(R.drawable.bg_sdk_print_oval_rect_white_top));
        } else if (isLast) {
            deviceItemContainer
                    .setBackgroundResource(Paladin.trace(R.drawable.bg_sdk_print_oval_rect_white_bottom));
        } else {
            deviceItemContainer.setBackgroundResource(android.R.color.white);
        }
        // The divider shows under every row except the last.
        bottomLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }
}
