package com.dianping.titans.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dianping.titans.ui.ComplexButton;
import com.dianping.titans.ui.ITitleBar;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.json.JSONObject;

/**
 * The title bar of a KNB page: the bar (id web_title_bar) holds the left group (back button LL
 * and close button LR), the title in the middle and the right button RR, with a load progress
 * bar under it. Subclasses give the title view (createTitleContentView) and may lay the title
 * out themselves (updateTitleMargins).
 */
public class BaseTitleBar extends FrameLayout implements ITitleBar {

    /**
     * The view showing the page title.
     */
    public interface ITitleContent {
        void setTitleText(String title);

        String getTitleText();

        /**
         * @return the width the title needs, in pixels
         */
        int getCalculatedWidth();

        void setTitleContentParams(JSONObject params);
    }

    /**
     * Gets the title bar's events, such as {"status":"action"} for a tap on the title.
     */
    public interface OnTitleBarEventListener {
        void onEvent(JSONObject event);
    }

    public OnTitleBarEventListener onTitleBarEventListener;
    public ComplexButton mButtonLL;
    public ComplexButton mButtonLR;
    public ComplexButton mButtonRR;
    protected LinearLayout mLyL;
    protected LinearLayout mLyR;
    protected FrameLayout mTextContainer;
    protected ITitleContent mTitleContent;
    protected ProgressBar mProgressBar;

    public BaseTitleBar(Context context) {
        super(context);
        initViews();
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private ComplexButton newButton() {
        ComplexButton button = new ComplexButton(getContext());
        button.setMinWidth(dp(48));
        button.setPadding(dp(8), 0, dp(8), 0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return button;
    }

    /**
     * Builds the bar's views.
     */
    public void initViews() {
        FrameLayout bar = new FrameLayout(getContext());
        bar.setId(R.id.web_title_bar);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        mTextContainer = new FrameLayout(getContext());
        mTitleContent = createTitleContentView();
        if (mTitleContent instanceof View) {
            mTextContainer.addView((View) mTitleContent, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        bar.addView(mTextContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mLyL = new LinearLayout(getContext());
        mLyL.setGravity(Gravity.CENTER_VERTICAL);
        mButtonLL = newButton();
        mButtonLR = newButton();
        mButtonLR.setVisibility(GONE);
        mLyL.addView(mButtonLL, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mLyL.addView(mButtonLR, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        bar.addView(mLyL, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        mLyR = new LinearLayout(getContext());
        mLyR.setGravity(Gravity.CENTER_VERTICAL);
        mButtonRR = newButton();
        mButtonRR.setVisibility(GONE);
        mLyR.addView(mButtonRR, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        bar.addView(mLyR, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2), Gravity.BOTTOM));
    }

    /**
     * @return the title view; by default a centred single-line text
     */
    public ITitleContent createTitleContentView() {
        return new DefaultTitleContent(getContext());
    }

    /**
     * Keeps the title clear of the buttons: pads it on both sides by the wider button group, so it
     * stays centred.
     */
    public void updateTitleMargins() {
        int side = Math.max(mLyL.getWidth(), mLyR.getWidth());
        mTextContainer.setPadding(side, 0, side, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateTitleMargins();
    }

    @Override
    public void showTitleBar(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setWebTitle(String title) {
        if (mTitleContent != null) {
            mTitleContent.setTitleText(title);
        }
    }

    @Override
    public String getWebTitle() {
        return mTitleContent == null ? null : mTitleContent.getTitleText();
    }

    @Override
    public void showProgressBar(boolean show) {
        mProgressBar.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    /**
     * Sets the back button (LL) to the text, else to the icon url (not loaded here); a null
     * listener keeps the button's listener.
     */
    public void setLLButton(String text, String iconUrl, boolean hidden, View.OnClickListener listener) {
        mButtonLL.setText(text);
        mButtonLL.setVisibility(hidden ? GONE : VISIBLE);
        if (listener != null) {
            mButtonLL.setOnClickListener(listener);
        }
    }

    /**
     * Sets the close button (LR) to the text, else to the icon url (not loaded here); a null
     * listener keeps the button's listener.
     */
    public void setLRButton(String text, String iconUrl, boolean hidden, View.OnClickListener listener) {
        mButtonLR.setText(text);
        mButtonLR.setVisibility(hidden ? GONE : VISIBLE);
        if (listener != null) {
            mButtonLR.setOnClickListener(listener);
        }
    }

    /**
     * Sets the close button (LR) to the text, else to the icon (a drawable resource); a null
     * listener keeps the button's listener.
     */
    public void setLRButton(String text, int iconResId, boolean hidden, View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            mButtonLR.setIcon(iconResId);
        } else {
            mButtonLR.setIcon(0);
            mButtonLR.setText(text);
        }
        mButtonLR.setVisibility(hidden ? GONE : VISIBLE);
        if (listener != null) {
            mButtonLR.setOnClickListener(listener);
        }
    }

    private static final class DefaultTitleContent extends TextView implements ITitleContent {

        DefaultTitleContent(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setSingleLine(true);
            setEllipsize(TextUtils.TruncateAt.END);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }

        @Override
        public void setTitleText(String title) {
            setText(title);
        }

        @Override
        public String getTitleText() {
            return getText().toString();
        }

        @Override
        public int getCalculatedWidth() {
            return (int) getPaint().measureText(getTitleText());
        }

        @Override
        public void setTitleContentParams(JSONObject params) {
        }
    }
}
