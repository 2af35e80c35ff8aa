package com.sankuai.xm.ui.titlebar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.xm.ui.R;

/**
 * Title bar with a back button on the left that closes the activity, the title in the middle and
 * an optional image on the right.
 */
public class LeftBackRightImageTitleBar extends AbstractTitleBar {

    private View mBackView;
    private TextView mTitleView;
    private ImageView mRightImageView;

    public LeftBackRightImageTitleBar(Activity activity) {
        super(activity);
        setLayout(R.layout.xmui_titlebar_left_back_right_image);
    }

    @Override
    public void onPostActivityLayout() {
        super.onPostActivityLayout();
        mBackView = getViewById(R.id.xmui_titlebar_back);
        mTitleView = (TextView) getViewById(R.id.xmui_titlebar_title);
        mRightImageView = (ImageView) getViewById(R.id.xmui_titlebar_right_image);
        if (mBackView != null) {
            mBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.finish();
                }
            });
        }
    }

    public void setTitle(CharSequence title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    public void setRightImage(int resId) {
        if (mRightImageView != null) {
            mRightImageView.setImageResource(resId);
            mRightImageView.setVisibility(View.VISIBLE);
        }
    }

    public ImageView getRightImageView() {
        return mRightImageView;
    }
}
