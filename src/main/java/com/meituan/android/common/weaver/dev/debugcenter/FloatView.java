/*
 * Wraps a single TextView shown as a floating window through the context's WindowManager. Callers
 * construct it, call setText, which creates the TextView on first use, and then call show. dismiss
 * removes the window. isShow stops repeated show or dismiss calls from adding or removing the view
 * twice.
 */
package com.meituan.android.common.weaver.dev.debugcenter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.sankuai.common.utils.ColorUtils2;

public class FloatView {
    public TextView mTextView;

    public WindowManager mWindowManager;
    public WindowManager.LayoutParams mFloatBallParams;
    public boolean isShow;

    public Context mContext;

    public FloatView(Context context) {
        this.mContext = context;
        initFloatBallParams();
    }

    private void initFloatBallParams() {
        mFloatBallParams = new WindowManager.LayoutParams();
        // The window takes neither touches nor focus, so input passes through to the app beneath
        // it.
        mFloatBallParams.flags = mFloatBallParams.flags
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mFloatBallParams.dimAmount = 0.2f;

        mFloatBallParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mFloatBallParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

        // Anchored bottom-right and raised by a quarter of the container height through
        // verticalMargin.
        mFloatBallParams.gravity = (Gravity.BOTTOM | Gravity.RIGHT);
        mFloatBallParams.verticalMargin = 0.25f;

        mFloatBallParams.format = 1;
        mFloatBallParams.alpha = 1.0f;

        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setText(String text) {
        // The TextView is built once and reused; later calls only change its text.
        if (mTextView == null) {
            mTextView = new TextView(mContext);
            mTextView.setTextColor(ColorUtils2.parseColor("#00FF00", Color.BLACK));
            mTextView.setTextSize(14);
            mTextView.setGravity(Gravity.RIGHT);
            mTextView.setBackgroundColor(ColorUtils2.parseColor("#C8888888", Color.BLUE));
            mTextView.setPadding(10, 10, 10, 0);

        }
        mTextView.setText(text);
    }

    public void show() {
        if (isShow) {
            return;
        }

        // setText must run first, because mTextView is null until then. The view is added only if
        // it is not already attached; otherwise isShow stays false.
        if (mTextView.getParent() == null && !mTextView.isAttachedToWindow()) {
            mWindowManager.addView(mTextView, mFloatBallParams);

            isShow = true;
        } else {
            return;
        }
    }

    public void dismiss() {
        if (!isShow) {
            return;
        }
        if (mTextView.getParent() != null) {
            // removeViewImmediate detaches the view synchronously, before isShow is reset.
            mWindowManager.removeViewImmediate(mTextView);
        }
        isShow = false;
    }
}
