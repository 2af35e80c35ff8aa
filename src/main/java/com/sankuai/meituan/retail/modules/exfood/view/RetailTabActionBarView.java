package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import butterknife.ButterKnife;

/**
 * Action bar with a start and an end icon and two tabs (left and right) in between; exactly one
 * tab is checked at a time.
 */
public class RetailTabActionBarView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView mImgStart;
    public ImageView mImgEnd;
    public AppCompatCheckBox mLeftCheckbox;
    public AppCompatCheckBox mRightCheckbox;

    public enum Index {
        LEFT,
        RIGHT
    }

    public interface OnTabClickListener {
        void onTabClick(View view, Index index);
    }

    /**
     * Selects its tab on click; RetailTabActionBarView$1 then tells the tab listener.
     */
    public class ClickListenerBase implements View.OnClickListener {
        public final Index index;

        public ClickListenerBase(Index index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            setTabSelected(index);
        }
    }

    public RetailTabActionBarView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_tab_action_bar_view), this, true);
        ButterKnife.bind(this);
    }

    public void setStartClickListener(@DrawableRes int iconRes, View.OnClickListener listener) {
        mImgStart.setImageResource(iconRes);
        mImgStart.setOnClickListener(listener);
    }

    public void setEndClickListener(@DrawableRes int iconRes, View.OnClickListener listener) {
        mImgEnd.setImageResource(iconRes);
        mImgEnd.setOnClickListener(listener);
    }

    public void addTab(Index index, @StringRes int textRes, OnTabClickListener listener) {
        AppCompatCheckBox tab = getTab(index);
        tab.setText(textRes);
        tab.setOnClickListener(new RetailTabActionBarView$1(this, index, listener, index));
    }

    public void setTabSelected(Index index) {
        mLeftCheckbox.setChecked(index == Index.LEFT);
        mRightCheckbox.setChecked(index == Index.RIGHT);
    }

    private AppCompatCheckBox getTab(Index index) {
        return index == Index.LEFT ? mLeftCheckbox : mRightCheckbox;
    }
}
