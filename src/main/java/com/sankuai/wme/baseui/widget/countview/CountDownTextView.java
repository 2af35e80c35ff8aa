/*
 * A TextView that acts like a button: when tapped, it disables itself and counts down for
 * totalTime milliseconds. During the count it shows the remaining whole seconds through the
 * countString format, then re-enables itself and restores its text. Each constructor reads
 * countString and totalTime from XML attributes, records the current text as originalText and
 * installs the click listener. The click starts a CountDownTimer held in timer. Either onFinish or
 * detaching from the window clears the timer and restores the view.
 */
package com.sankuai.wme.baseui.widget.countview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;

/**
 * Description 倒计时TextView
 * 使用：
 * 1. xml中声明控件（clickable需要="true"）
 * 2. xml中设置倒计时时长
 * 3. xml中设置{@link R.attr#countString}，注意必须要包含%s，用以显示剩余时间
 * 4. 默认点击后禁用并启动倒计时，无需代码进行处理
 *
 */

public class CountDownTextView extends TextView {

    public static final int DEFAULT_TOTAL_TIME = 5000;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2669429899262116129L);
    }

    public String countString;
    public int totalTime;
    public String originalText;
    public CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
        init(context, null, 0);
        setupClick();
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
        setupClick();
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
        setupClick();
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "2cb3f6df7056e072b88a8d5bca8911d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "2cb3f6df7056e072b88a8d5bca8911d9");
            return;
        }
        loadAttributes(context, attrs, defStyle);
        setupClick();
    }

    private void loadAttributes(Context context, AttributeSet attr, int defStyle) {
        if (PatchProxy.isSupport(new Object[]{context, attr, new Integer(defStyle)}, this, changeQuickRedirect, false, "2b0adb9c93ba7434b454cad6fa6945f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attr, new Integer(defStyle)}, this, changeQuickRedirect, false, "2b0adb9c93ba7434b454cad6fa6945f7");
            return;
        }
        //获取TypedArray对象
        TypedArray a = context.obtainStyledAttributes(attr, new int[]{
                R.attr.countBackground,
                R.attr.countString,
                R.attr.totalTime
        }, defStyle, 0);
        // Index 2 is totalTime, defaulting to 5000 ms. Index 1 is countString, which is null if
        // the attribute is absent.
        totalTime = a.getInt(2, DEFAULT_TOTAL_TIME);
        countString = a.getString(1);
        a.recycle();

    }

    private void setupClick() {
        // The text is captured when the listener is installed, so text set afterwards is not what
        // the view returns to after a countdown.
        originalText = getText().toString();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                startCountDown(totalTime);
            }
        });
    }

    private void startCountDown(int millisInFuture) {
        if (PatchProxy.isSupport(new Object[]{new Integer(millisInFuture)}, this, changeQuickRedirect, false, "8ab61fb290f7922b5595e0597dbbfd0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(millisInFuture)}, this, changeQuickRedirect, false, "8ab61fb290f7922b5595e0597dbbfd0d");
            return;
        }
        // The extra 10 ms keeps the first reading at a whole second. For a totalTime of 5000, the
        // first tick sees about 5010 ms and shows 5 rather than 4. Ticks then come every second.
        timer = new CountDownTimer(millisInFuture + 10, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                AppLogger.logDebug("startCount: onTick" + millisUntilFinished);
                // countString must contain a %s slot, which is filled with the whole seconds left,
                // such as 3 for 3,400 ms.
                setText(String.format(countString, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Clearing timer here means a later detach finds nothing to cancel.
                timer = null;
                setEnabled(true);
                setText(originalText);
            }
        };
        timer.start();
        // A disabled view takes no clicks, so a second timer cannot start while this one runs.
        setEnabled(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A cancelled timer never calls onFinish, so the view is enabled again and its original
        // text restored here.
        if (timer != null) {
            timer.cancel();
            timer = null;
            setEnabled(true);
            setText(originalText);
        }
    }

}
