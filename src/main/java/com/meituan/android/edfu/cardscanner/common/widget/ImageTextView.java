/*
 * Shows an icon with a label and a dot that marks selection. A tap on the icon reports the current
 * selected value to the SelectListener. The view does not change its own selection on a tap, so
 * the listener must call setSelected to change the dot and the text colour.
 */
package com.meituan.android.edfu.cardscanner.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ImageTextView extends FrameLayout {
    static {
        Paladin.record(-1889303207766636595L);
    }

    /**
     * Delegates to the AttributeSet constructor, which inflates the layout and sets icon, text,
     * selectedPoint and textContainer.
     */
    public ImageTextView(@NonNull Context context) {
        this(context, null);
    }

    public ImageTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_image_text_view), this);
        icon = findViewById(R.id.image_icon);
        text = findViewById(R.id.image_text);
        selectedPoint = findViewById(R.id.selected_point);
        textContainer = findViewById(R.id.image_text_container);
        // Only the icon has a click listener, so taps on the label or the dot report nothing.
        icon.setOnClickListener(this::onIconClick);
    }

    private void onIconClick(View v) {
        // Passes the state from before the tap, not a toggled value.
        if (listener != null) listener.onClick(selected);
    }

    public ImageView icon = null;
    public TextView text = null;
    public ImageView selectedPoint = null;
    /**
     * Holds the last value given to setSelected and is read back by getSelected and the click
     * handler.
     */
    public boolean selected = false;
    public View textContainer;

    public interface SelectListener {
        void onClick(boolean selected);
    }

    public void setImageText(int resId, String name) {
        icon.setImageResource(resId);
        this.setText(name);
    }

    public void setText(String text) {
        this.text.setText(text);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            selectedPoint.setVisibility(View.VISIBLE);
            text.setTextColor(getResources().getColor(R.color.card_bg_selected_color));
        } else {
            selectedPoint.setVisibility(View.GONE);
            text.setTextColor(Color.WHITE);
        }
    }

    public void setBackground(int resId) {
        // This int overload sets the icon's background. View.setBackground(Drawable) still sets
        // the background of this whole view.
        icon.setBackground(getResources().getDrawable(resId));
    }

    public void setContainerBG(int resId) {
        textContainer.setBackground(getResources().getDrawable(resId));
    }

    private void rotate(int degree) {
        // Rotates only the icon and the label; the selection dot and the container stay as they
        // are.
        icon.setRotation(degree);
        text.setRotation(degree);
    }

    public boolean getSelected() {
        return selected;
    }

    public SelectListener listener;

    public void setOnSelectListener(SelectListener listener) {
        this.listener = listener;
    }
}
