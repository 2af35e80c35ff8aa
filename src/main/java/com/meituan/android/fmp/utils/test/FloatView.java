/*
 * Text view shown as a floating overlay window with the real time, FMP time and fill width and
 * height. The constructors set a white 300x300 box placed at (40,100) from the top-left. show asks
 * for overlay permission when it is missing, and otherwise adds the view once; remove takes it
 * away. Each setter stores its value, then rebuilds all four lines from the stored fields, so a
 * shown value lasts until it is replaced.
 */
package com.meituan.android.fmp.utils.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * 悬浮显示填充率数据
 */
public class FloatView extends android.support.v7.widget.AppCompatTextView {

    public static final int DEFAULT_WIDTH = 300;
    public static final int DEFAULT_HEIGHT = 300;
    public static final int DEFAULT_X = 40;
    public static final int DEFAULT_Y = 100;
    public WindowManager windowManager;
    /**
     * True between a successful addView and removeViewImmediate; it keeps both calls from
     * repeating.
     */
    public boolean attached = false;//当前的悬浮窗状态
    /**
     * Replaced by a fresh instance in initView.
     */
    public WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public int fillWidth;
    public int fillHeight;
    public String fmpText;
    public String realTimeText;

    public FloatView(Context context) {
        super(context);
        initView();
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Before the other setters have run, string concatenation shows their text as "null".
     */
    public void setFill(int width, int height) {
        this.fillWidth = width;
        this.fillHeight = height;
        FloatView.this.setText("realtime" + realTimeText + "\n" +
                "fmp" + fmpText + "\n" +
                "width:" + width + "\n" +
                "height" + height);
    }

    public void setTimeText(String text) {
        this.fmpText = text;
        FloatView.this.setText("realtime" + realTimeText + "\n" +
                "fmp" + fmpText + "\n" +
                "width:" + fillWidth + "\n" +
                "height" + fillHeight);
    }

    public void setRealTimeText(String text) {
        this.realTimeText = text;
        FloatView.this.setText("realtime: " + realTimeText + "\n" +
                "fmp: " + fmpText + "\n" +
                "width: " + fillWidth + "\n" +
                "height: " + fillHeight);
    }

    /**
     * Every constructor calls this. x and y count from the top-left because of the gravity set in
     * setLayoutParamsType.
     */
    private void initView() {
        FloatView.this.setText("");
        FloatView.this.setGravity(Gravity.CENTER);
        FloatView.this.setTextColor(Color.BLACK);

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        setLayoutParamsType(layoutParams);

        layoutParams.width = DEFAULT_WIDTH;
        layoutParams.height = DEFAULT_HEIGHT;
        layoutParams.x = DEFAULT_X;
        layoutParams.y = DEFAULT_Y;

        FloatView.this.setBackgroundColor(getResources().getColor(android.R.color.white));
    }

    /**
     * The window type depends on the API level: 26 and up use the application overlay, 25 uses
     * TYPE_PHONE, 19 to 24 use TYPE_TOAST, and older levels use system alert.
     */
    private void setLayoutParamsType(WindowManager.LayoutParams wmParams) {
        //设置好悬浮窗的参数
        //同时设置悬浮窗的位置和触摸属性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //判断版本号
            //26以上
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            //25以上
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //19以上
            wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        wmParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so key input goes to the window behind. Not touch modal, so touches
        // outside the box pass through.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;

    }

    /**
     * Removes the view at once, and only when it is shown.
     */
    public void remove() {
        if (attached) {
            windowManager.removeViewImmediate(this);
            attached = false;
        }
    }

    /**
     * On API 23 and up without overlay permission, this only opens the settings screen, so show
     * must be called again once permission is granted.
     */
    public void show() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            getContext().startActivity(intent);
        } else {
            if (!attached) {
                windowManager.addView(this, layoutParams);
                attached = true;
            }
        }
    }
}
