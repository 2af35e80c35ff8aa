/*
 * Hosts zoom-in and zoom-out image buttons inflated from a layout and forwards their clicks to a
 * single ZoomListener. initView inflates the layout into this frame, looks up both buttons and
 * registers this view as their click handler; onClick tells which button fired by reference and
 * calls the matching listener method. Enabling or disabling the control shows or hides it.
 */
package com.meituan.mtmap.mtsdk.core.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ZoomControlView extends FrameLayout implements View.OnClickListener {

    private ImageView zoomInButton;

    private ImageView zoomOutButton;

    private ZoomListener zoomListener;

    public ZoomControlView(Context context) {
        super(context);
        initView();
    }

    public ZoomControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ZoomControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout is attached to this frame first so findViewById can find the buttons; the casts
     * require those ids to be ImageViews.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.mtmapsdk_zoom_control, this, true);
        zoomInButton = (ImageView) findViewById(R.id.img_zoom_in);
        zoomOutButton = (ImageView) findViewById(R.id.img_zoom_out);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
    }

    public void setOnZoomListener(ZoomListener listener) {
        this.zoomListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setVisibility(enabled ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks arriving before a listener is set, or after it is set to null, are ignored.
        if (zoomListener == null) {
            return;
        }

        if (v == zoomInButton) {
            zoomListener.onZoomIn();
        } else if (v == zoomOutButton) {
            zoomListener.onZoomOut();
        }
    }

    /**
     * 地图缩放控制器缩放监听
     */
    public interface ZoomListener {

        void onZoomIn();

        void onZoomOut();
    }
}
