package com.meituan.epassport.libcore.ui.fastui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Title bar of the passport pages: a back icon on the left and a centred title. The views are
 * created by inflateDefaultTitle; until then getLeftIconView returns null and setTitleText does
 * nothing.
 */
public class BaseToolBar extends FrameLayout {

    private ImageView leftIconView;
    private TextView titleView;

    public BaseToolBar(Context context) {
        super(context);
    }

    public BaseToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds the back icon and the title view, once.
     */
    public void inflateDefaultTitle() {
        if (leftIconView != null) {
            return;
        }
        int height = dp2px(48);
        setMinimumHeight(height);
        leftIconView = new ImageView(getContext());
        leftIconView.setImageResource(R.drawable.epassport_back);
        leftIconView.setScaleType(ImageView.ScaleType.CENTER);
        addView(leftIconView, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(getContext());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getLeftIconView() {
        return leftIconView;
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
