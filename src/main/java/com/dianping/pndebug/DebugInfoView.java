/*
 * Shows a draggable floating panel with prefetch statistics for the top page. The constructor
 * inflates the layout, sizes the panel to the screen width minus 20dp, stores its size in static
 * fields and wires the three buttons to DebugManager actions. setParams must be given the window's
 * layout params before any drag, because each move writes the new position into mParams and pushes
 * it through the WindowManager. updateInfo pulls the latest counts from DebugManager and fills the
 * text fields.
 */
package com.dianping.pndebug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.prenetwork.PrefetchModel;
import com.dianping.prenetwork.debug.DebugManager;
import com.dianping.util.ViewUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.reflect.Field;
import java.util.List;

public class DebugInfoView extends LinearLayout {

    public Context mContext;
    public WindowManager windowManager;
    public WindowManager.LayoutParams mParams;
    public View layoutView;
    public TextView tvRequest;
    public TextView tvMatch;
    public TextView tvTransfer;
    public TextView tvUpdate;
    public TextView tvReduce;
    public Button btnMore;
    public Button btnClose;
    public Button btnMismatch;

    public int screenWidth;

    /**
     * These hold the touch offset inside the view, the point where the finger went down, and the
     * current finger position. Both screen y values are measured below the status bar.
     */
    public float xInView;
    public float yInView;
    public float xDownInScreen;
    public float yDownInScreen;
    public float xInScreen;
    public float yInScreen;

    /**
     * These are static, so they are shared by every instance; the last view constructed sets
     * viewWidth and viewHeight.
     */
    public static int statusBarHeight;
    public static int viewWidth;
    public static int viewHeight;

    static {
        Paladin.record(741593124294785969L);
    }

    public DebugInfoView(final Context context) {
        super(context);
        mContext = context;
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.prefetch_debug_info), this);
        layoutView = findViewById(R.id.debug_info_layout);
        // The layout params are changed before the view is attached, so the new width applies when
        // the panel is first laid out.
        layoutView.getLayoutParams().width = screenWidth - ViewUtils.dip2px(context, 20);
        viewWidth = layoutView.getLayoutParams().width;
        viewHeight = layoutView.getLayoutParams().height;
        btnMore = (Button)layoutView.findViewById(R.id.more_btn);
        btnMismatch = (Button)layoutView.findViewById(R.id.mismatch_btn);
        btnClose = (Button)layoutView.findViewById(R.id.close_btn);
        btnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看详情
                DebugManager.openDebugDetail(mContext);
            }
        });
        btnMismatch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看详情
                DebugManager.openDebugDetail(mContext);
            }
        });
        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭调试
                DebugManager.closeDebug(mContext);
            }
        });
        tvRequest = (TextView)layoutView.findViewById(R.id.request_count);
        tvMatch = (TextView)layoutView.findViewById(R.id.match_count);
        tvTransfer = (TextView)layoutView.findViewById(R.id.transfer_count);
        tvUpdate = (TextView)layoutView.findViewById(R.id.update_count);
        tvReduce = (TextView)layoutView.findViewById(R.id.reduce_time);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touching the panel restores its background to full opacity.
                touchBegin();
                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                // Subtracting the status bar height puts raw screen y into the same space as the
                // window's y position.
                yDownInScreen = event.getRawY() - getStatusBarHeight();
                xInScreen = event.getRawX();
                yInScreen = event.getRawY() - getStatusBarHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY() - getStatusBarHeight();
                updateViewPosition();
                break;
        }
        // Every event is consumed, so the view keeps getting the MOVE events that follow a DOWN.
        return true;
    }

    private void touchBegin() {
        layoutView.getBackground().setAlpha(255);
    }

    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
    }

    public void updateInfo() {
        List<PrefetchModel> topPageModels = DebugManager.getInstance().getTopPage();
        if (topPageModels != null && topPageModels.size() > 0) {
            tvRequest.setText(String.valueOf(topPageModels.size()));
            tvMatch.setText(String.valueOf(DebugManager.getInstance().getTopValidCount()));
            // Transfer count is requests minus valid matches, clamped at zero. For example, 5
            // requests with 3 valid give 2; 5 requests with 6 valid give 0.
            int transferCount = topPageModels.size() - DebugManager.getInstance().getTopValidCount();
            if (transferCount <= 0) {
                transferCount = 0;
            }
            tvTransfer.setText(String.valueOf(transferCount));
            tvUpdate.setText(String.valueOf(DebugUtils.getUpdateCount(topPageModels)));
            tvReduce.setText(DebugUtils.getReduceTime(topPageModels));
        } else {
            // A null or empty top page resets every field, so values from an earlier update are
            // not left on screen.
            tvRequest.setText("0");
            tvMatch.setText("0");
            tvTransfer.setText("0");
            tvUpdate.setText("0");
            tvReduce.setText("0ms");
        }
        // The mismatch button is shown only when DebugManager holds at least one page comparison.
        if (DebugManager.getInstance().pageCompareList.size() > 0) {
            btnMismatch.setVisibility(VISIBLE);
        } else {
            btnMismatch.setVisibility(GONE);
        }
    }

    private void updateViewPosition() {
        // The window origin is the finger's screen position minus the offset where it first
        // touched the view. A finger at (300,500) with a down offset of (40,20) places the window
        // at (260,480).
        mParams.x = (int) (xInScreen - xInView);
        mParams.y = (int) (yInScreen - yInView);
        // Window animations are cleared so the panel follows the finger without animating each
        // move.
        mParams.windowAnimations = 0;
        windowManager.updateViewLayout(DebugInfoView.this, mParams);
    }

    private int getStatusBarHeight() {
        // Zero means the value has not been loaded yet. If the reflection fails, the value stays 0
        // and the lookup is tried again on the next call.
        if (statusBarHeight == 0) {
            // Reads the internal status bar height dimension via reflection
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }
}
