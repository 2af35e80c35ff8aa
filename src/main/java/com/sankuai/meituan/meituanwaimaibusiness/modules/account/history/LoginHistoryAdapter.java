package com.sankuai.meituan.meituanwaimaibusiness.modules.account.history;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.me.data.loginhistory.AccLoginLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * List adapter of the old LoginHistoryFragment: one row per login (device, type, city, time) with
 * an action that reads "local" for this device, "offline", or "online" for another device that is
 * still logged in; only that last one is clickable and asks the KickListener to kick the device.
 * Rows use the layout and texts of wme's LoginHistoryAdapter. Written from its caller (not the
 * original).
 */
public class LoginHistoryAdapter extends BaseAdapter {

    /** Told when the user taps the action of a device that is still logged in. */
    public interface KickListener {
        void onKickClick(AccLoginLog item);
    }

    private final Context context;
    private final List<AccLoginLog> data = new ArrayList<AccLoginLog>();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    private KickListener kickListener;

    public LoginHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setKickListener(KickListener kickListener) {
        this.kickListener = kickListener;
    }

    public void setData(List<AccLoginLog> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public AccLoginLog getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_login_history_item, parent, false);
        }
        final AccLoginLog item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_device_name)).setText(item.deviceAlias);
        ((TextView) convertView.findViewById(R.id.tv_device_type)).setText(
                context.getString(R.string.history_devices_prefix, item.deviceType));
        ((TextView) convertView.findViewById(R.id.tv_login_location)).setText(item.city);
        // ctime is in seconds.
        ((TextView) convertView.findViewById(R.id.tv_login_time)).setText(dateFormat.format(new Date(item.ctime * 1000L)));
        TextView action = (TextView) convertView.findViewById(R.id.tv_action);
        if (TextUtils.equals(AppInfo.getDeviceUuid(), String.valueOf(item.deviceUuid))) {
            action.setText(context.getString(R.string.history_local));
            action.setTextColor(Color.BLACK);
            action.setOnClickListener(null);
            action.setClickable(false);
        } else if (item.loginStatus != AccLoginLog.STATUS_ONLINE) {
            action.setText(context.getString(R.string.history_offline));
            action.setTextColor(Color.parseColor("#CBCCD1"));
            action.setOnClickListener(null);
            action.setClickable(false);
        } else {
            action.setText(context.getString(R.string.history_online));
            action.setTextColor(Color.parseColor("#FFD161"));
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (kickListener != null) {
                        kickListener.onKickClick(item);
                    }
                }
            });
        }
        View divider = convertView.findViewById(R.id.divider);
        if (divider != null) {
            divider.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
        return convertView;
    }
}
