package com.sankuai.xm.imui.sessionlist.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.connection.ConnectStatus;
import com.sankuai.xm.imui.R;

/**
 * Header of the session list: while the IM connection is not up it says so (connecting or
 * unavailable); hidden while connected.
 */
public class ConnectStatusHeaderView extends TextView implements IMClient.IConnectListener {

    public ConnectStatusHeaderView(Context context) {
        super(context);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        show(IMClient.getInstance().getConnectStatus());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IMClient.getInstance().registerIConnectListener(this);
        show(IMClient.getInstance().getConnectStatus());
    }

    @Override
    protected void onDetachedFromWindow() {
        IMClient.getInstance().unregisterIConnectListener(this);
        super.onDetachedFromWindow();
    }

    private void show(final ConnectStatus status) {
        post(new Runnable() {
            @Override
            public void run() {
                if (status == ConnectStatus.CONNECTED) {
                    setVisibility(View.GONE);
                } else {
                    setText(status == ConnectStatus.CONNECTING ? R.string.xm_sdk_connect_status_connecting : R.string.xm_sdk_connect_status_disconnected);
                    setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onStatusChanged(ConnectStatus status) {
        show(status);
    }

    @Override
    public void onConnected(long uid, String xsid, String alToken, String deviceId) {
        show(ConnectStatus.CONNECTED);
    }

    @Override
    public void onAuthError(int code) {
    }

    @Override
    public void onLogoff(boolean force) {
    }

    @Override
    public void onKickedOut(long uid, int reason) {
    }
}
