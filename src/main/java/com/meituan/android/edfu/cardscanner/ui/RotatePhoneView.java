/*
 * Icon-and-label view with a selection dot, inflated from a layout that supplies the icon, text,
 * dot and a text container. Tapping the icon reports the current selected flag to the listener
 * without changing it, so the owner decides whether to call setSelected.
 */
package com.meituan.android.edfu.cardscanner.ui;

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

/**
 * 带选中标记和图片的文字视图
 * 提供是否选中事件回调
 */
public class RotatePhoneView extends FrameLayout {
    static {
        Paladin.record(7832473262457246480L);
    }

    public ImageView icon = null;
    public TextView text = null;
    public ImageView selectedPoint = null;

    /**
     * Mirrors the last setSelected call; it is the value that getSelected and icon clicks report.
     */
    public boolean selected = false;

    public OnSelectListener selectListener;

    public interface OnSelectListener {
        void onSelected(boolean selected);
    }

    public RotatePhoneView(@NonNull Context context) {
        super(context);
    }

    public RotatePhoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_image_tip_view), this);

        icon = (ImageView) findViewById(R.id.image_icon);
        text = (TextView) findViewById(R.id.image_text);
        selectedPoint = (ImageView) findViewById(R.id.selected_point);
        textContainer = findViewById(R.id.image_text_container);
        // Only clicks on the icon reach the listener set through setOnSelectListener.
        icon.setOnClickListener(v -> onIconClick(v));
    }

    private void onIconClick(View view) {
        if (selectListener != null) selectListener.onSelected(selected);
    }

    public void setImageText(int imageResId, String text) {
        icon.setImageResource(imageResId);
        setText(text);
    }

    public void setText(String text) {
        this.text.setText(text);
    }

    /**
     * Keeps the state in the selected field without calling super, and changes both visual cues
     * together. When selected, the dot is shown and the text takes the selected color; when not,
     * the dot is hidden with GONE, so it takes no space, and the text turns white.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;

        if (selected) {
            selectedPoint.setVisibility(VISIBLE);
            text.setTextColor(getResources().getColor(R.color.card_bg_selected_color));
        } else {
            selectedPoint.setVisibility(GONE);
            text.setTextColor(Color.WHITE);
        }
    }

    public boolean getSelected() {
        return selected;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Applies the drawable to the icon, not to this frame, and resolves the resource id here.
     */
    public void setBackground(int resId) {
        icon.setBackground(getResources().getDrawable(resId));
    }

    /**
     * Sets the background of the text container found in the inflated layout.
     */
    public void setContainerBG(int resId) {
        textContainer.setBackground(getResources().getDrawable(resId));
    }

    public View textContainer;

    private void rotateViews(int orientation) {
        icon.setRotation(orientation);
        text.setRotation(orientation);
    }
}
