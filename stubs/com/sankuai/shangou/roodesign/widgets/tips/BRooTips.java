// Stand-in for the RooDesign tip bar (com.sankuai.shangou.roodesign, outside library not in the tree): a message, an action button and a close view on the right that layouts can inflate (not the original).
package com.sankuai.shangou.roodesign.widgets.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BRooTips extends LinearLayout {

    public interface OnButtonClickListener {
        void onClick(View view);
    }

    public interface OnRightViewClickListener {
        void onClick(View view);
    }

    private TextView textView;
    private Button button;
    private ImageView rightView;

    public BRooTips(Context context) {
        this(context, null);
    }

    public BRooTips(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BRooTips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        button = new Button(context);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightView = new ImageView(context);
        rightView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /** The action button; its text is set by the caller. */
    public Button getButton() {
        return button;
    }

    public void setOnButtonClickListener(final OnButtonClickListener listener) {
        button.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    public void setOnRightViewClickListener(final OnRightViewClickListener listener) {
        rightView.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }
}
