package com.sankuai.xm.imui.common.view.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.theme.Theme;

/**
 * The title bar the IM screens use unless they bring their own: back (image or text), title and
 * sub title, a right text button and a right image button. Subclasses that inflate their own
 * layout call {@link #initView(View)} with it; views of this bar their layout lacks are left out.
 */
public class DefaultTitleBarAdapter implements TitleBarAdapter {

    protected Activity mActivity;
    private View mRootView;
    private ImageView mBackImage;
    private TextView mBackText;
    private TextView mTitle;
    private TextView mSubTitle;
    private TextView mRightText;
    private ImageView mRightImage;
    private View.OnClickListener mBackListener;

    public DefaultTitleBarAdapter() {
    }

    @Override
    public void onAttach(Activity activity) {
        mActivity = activity;
    }

    /**
     * Inflates the bar into root (and returns root).
     */
    @Override
    public View createView(Context context, ViewGroup root) {
        View view = LayoutInflater.from(context).inflate(R.layout.xm_sdk_title_bar_default, root, root != null);
        initView(view);
        return view;
    }

    /**
     * Finds the bar's views in view and wires the back buttons.
     */
    public void initView(View view) {
        mRootView = view.findViewById(R.id.xm_sdk_title_bar_root);
        if (mRootView == null) {
            mRootView = view;
        }
        mBackImage = (ImageView) view.findViewById(R.id.xm_sdk_title_bar_back_image);
        mBackText = (TextView) view.findViewById(R.id.xm_sdk_title_bar_back_text);
        mTitle = (TextView) view.findViewById(R.id.xm_sdk_title_bar_title);
        mSubTitle = (TextView) view.findViewById(R.id.xm_sdk_title_bar_sub_title);
        mRightText = (TextView) view.findViewById(R.id.xm_sdk_title_bar_right_text);
        mRightImage = (ImageView) view.findViewById(R.id.xm_sdk_title_bar_right_image);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackListener != null) {
                    mBackListener.onClick(v);
                } else if (mActivity != null) {
                    mActivity.onBackPressed();
                }
            }
        };
        if (mBackImage != null) {
            mBackImage.setOnClickListener(back);
        }
        if (mBackText != null) {
            mBackText.setOnClickListener(back);
        }
    }

    /**
     * Applies the title bar part of the theme: background, text color and sizes, back image.
     */
    @Override
    public void onThemeChanged(Theme theme) {
        if (theme == null || mRootView == null) {
            return;
        }
        if (theme.getTitleBarBackgroundResource() != null) {
            mRootView.setBackgroundResource(theme.getTitleBarBackgroundResource());
        } else if (theme.getTitleBarBackgroundColor() != null) {
            mRootView.setBackgroundColor(theme.getTitleBarBackgroundColor());
        }
        Integer textColor = theme.getTitleBarTextColor();
        if (textColor != null) {
            for (TextView text : new TextView[]{mBackText, mTitle, mRightText}) {
                if (text != null) {
                    text.setTextColor(textColor);
                }
            }
        }
        setTextSize(mBackText, theme.getTitleBarLeftTextSize());
        setTextSize(mTitle, theme.getTitleBarMiddleTextSize());
        setTextSize(mRightText, theme.getTitleBarRightTextSize());
        if (theme.getTitleBarLeftBackImageResource() != null) {
            setBackImage(theme.getTitleBarLeftBackImageResource());
        }
    }

    private static void setTextSize(TextView text, Float size) {
        if (text != null && size != null) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public void setBackgroundResource(int resId) {
        if (mRootView != null) {
            mRootView.setBackgroundResource(resId);
        }
    }

    public void setTitle(CharSequence title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setTitle(int resId) {
        if (mTitle != null) {
            mTitle.setText(resId);
        }
    }

    public void setTitleTextColor(int color) {
        if (mTitle != null) {
            mTitle.setTextColor(color);
        }
    }

    public void setSubTitle(CharSequence subTitle) {
        if (mSubTitle != null) {
            mSubTitle.setText(subTitle);
            mSubTitle.setVisibility(View.VISIBLE);
        }
    }

    public void hideSubTitle() {
        setVisibility(mSubTitle, View.GONE);
    }

    public void setSubTitleTextColor(int color) {
        if (mSubTitle != null) {
            mSubTitle.setTextColor(color);
        }
    }

    public void setOnBackListener(View.OnClickListener listener) {
        mBackListener = listener;
    }

    /**
     * The listener of the back text only.
     */
    public void setOnLeftTextListener(View.OnClickListener listener) {
        if (mBackText != null) {
            mBackText.setOnClickListener(listener);
        }
    }

    public void setBackImage(int resId) {
        if (mBackImage != null) {
            mBackImage.setImageResource(resId);
        }
    }

    public void showImageBack() {
        setVisibility(mBackImage, View.VISIBLE);
        setVisibility(mBackText, View.GONE);
    }

    public void hideImageBack() {
        setVisibility(mBackImage, View.GONE);
    }

    public void showTextBack() {
        setVisibility(mBackText, View.VISIBLE);
        setVisibility(mBackImage, View.GONE);
    }

    public TextView getRightTextButton() {
        return mRightText;
    }

    public void showRightTextButton() {
        setVisibility(mRightText, View.VISIBLE);
        setVisibility(mRightImage, View.GONE);
    }

    public void setRightTextButtonText(CharSequence text) {
        if (mRightText != null) {
            mRightText.setText(text);
        }
    }

    public void setRightTextButtonText(int resId) {
        if (mRightText != null) {
            mRightText.setText(resId);
        }
    }

    public void setRightTextButtonColor(int color) {
        if (mRightText != null) {
            mRightText.setTextColor(color);
        }
    }

    public void setRightTextButtonEnable(boolean enable) {
        if (mRightText != null) {
            mRightText.setEnabled(enable);
        }
    }

    public void setRightTextButtonListener(View.OnClickListener listener) {
        if (mRightText != null) {
            mRightText.setOnClickListener(listener);
        }
    }

    public void showRightImageButton() {
        setVisibility(mRightImage, View.VISIBLE);
        setVisibility(mRightText, View.GONE);
    }

    public void hideRightImageButton() {
        setVisibility(mRightImage, View.GONE);
    }

    public void setRightImageButtonResource(int resId) {
        if (mRightImage != null) {
            mRightImage.setImageResource(resId);
        }
    }

    public void setRightImageButtonListener(View.OnClickListener listener) {
        if (mRightImage != null) {
            mRightImage.setOnClickListener(listener);
        }
    }

    private static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
