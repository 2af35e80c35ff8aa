/*
 * Shows a floating panel with a coloured status dot and text for a development connection, plus a
 * collapsible section and an optional function button. The expand and fold buttons share one
 * listener that flips the expanded flag and swaps which of the hidden section and the expand
 * button is visible. The function button starts hidden and disabled, and callers turn it on and
 * give it a label and a listener through the public setters. The status dot blinks from the moment
 * the view is attached to a window.
 */
package com.meituan.msc.dev.devtools.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 开发调试连接状态视图
 */
public class DevConnectionView extends FloatView {

    public ImageView statusCircle;

    public TextView statusText;

    public TextView expandButton;

    public TextView functionButton;

    public LinearLayout hiddenView;

    /**
     * This is the dot's own background drawable, so recolouring it changes what is drawn without
     * setting a new background.
     */
    public GradientDrawable statusCircleBackground;

    /**
     * True while the hidden section is showing; the initial false must match the hidden section
     * being gone in the inflated layout.
     */
    public boolean expanded;

    static {
        Paladin.record(-2334429679684609129L);
    }

    public DevConnectionView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.msc_dev_connection_view), this);

        statusCircle = (ImageView) findViewById(R.id.status_circle);
        // The layout must give status_circle a shape background, or this cast fails when the view
        // is constructed.
        statusCircleBackground = (GradientDrawable) statusCircle.getBackground();
        statusText = (TextView) findViewById(R.id.status_text);
        expandButton = (TextView) findViewById(R.id.expand_button);
        TextView foldButton = (TextView) findViewById(R.id.fold_button);
        functionButton = (TextView) findViewById(R.id.function_button);
        hiddenView = (LinearLayout) findViewById(R.id.hided_view);

        // Hidden and disabled until a caller passes true to setFunctionButtonEnable.
        setFunctionButtonEnable(false);
        expanded = false;

        // Both buttons toggle rather than set a fixed state, so one tap on either flips expanded.
        // While the section is expanded the expand button is gone, leaving fold as the visible
        // control.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                hiddenView.setVisibility(expanded ? View.VISIBLE : View.GONE);
                expandButton.setVisibility(expanded ? View.GONE : View.VISIBLE);
            }
        };
        expandButton.setOnClickListener(onClickListener);
        foldButton.setOnClickListener(onClickListener);
        setBackgroundColor(Color.BLACK);
        setAlpha(0.85f);
    }

    public void setFunctionButtonText(String text) {
        functionButton.setText(text);
    }

    public void setFunctionButtonText(int resId) {
        functionButton.setText(resId);
    }

    /**
     * Visibility and enabled state change together, so a hidden button can never receive clicks.
     */
    public void setFunctionButtonEnable(boolean enable) {
        functionButton.setVisibility(enable ? View.VISIBLE : View.GONE);
        functionButton.setEnabled(enable);
    }

    public void setFunctionButtonOnClickListener(OnClickListener onClickListener) {
        functionButton.setOnClickListener(onClickListener);
    }

    /**
     * Runs on every attach, so the blink restarts after the view is removed and added again.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startBlinkAnimation();
    }

    /**
     * Fades the dot from opaque to invisible over 1000 ms and back in reverse, forever, giving a
     * two-second cycle. startAnimation replaces any animation already running on the dot.
     */
    private void startBlinkAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        statusCircle.startAnimation(alphaAnimation);
    }

    private void onConnected() {
        post(new Runnable() {
            @Override
            public void run() {
                statusText.setText(R.string.mmp_dev_status_connected);
                statusCircleBackground.setColor(Color.GREEN);
                startBlinkAnimation();
            }
        });

    }

    private void onConnectFailed() {
        post(new Runnable() {
            @Override
            public void run() {
                statusText.setText(R.string.mmp_dev_status_connect_failed);
                statusCircleBackground.setColor(Color.RED);
                statusCircle.clearAnimation();
            }
        });
    }

    private void onConnecting() {
        post(new Runnable() {
            @Override
            public void run() {
                statusText.setText(R.string.mmp_dev_status_connecting);
                statusCircleBackground.setColor(Color.YELLOW);
                startBlinkAnimation();
            }
        });
    }

    private void removeFromParent() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(DevConnectionView.this);
        }
    }

}
