/*
 * Implements a pull-to-refresh list header whose visible height is the layout height of an
 * inflated container, and whose image and hint text follow a numeric state kept in mState. The
 * theme package fetched at construction supplies the drop-down frame array, the loading, success
 * and default images, and the loading animation. While the user pulls, onPullImpl picks a
 * drop-down frame from the pull rate, and setState switches text and images as the state changes.
 * refreshComplete records the outcome and enters state 4. Coming from state 2, that state either
 * plays the success frame animation or finishes at once; both paths notify the listener and then
 * call reset, which returns to state 0.
 */
package com.dianping.voyager.widgets.container.secondfloor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.shield.component.utils.PageContainerThemeManager;
import com.dianping.shield.component.utils.PageContainerThemePackage;
import com.dianping.shield.component.utils.ViewUtils;
import com.dianping.shield.component.widgets.internal.GCLoadingView;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DperListViewHeader extends ListViewHeader {

    static {
        Paladin.record(5955589657458005684L);
    }

    /**
     * Inflated header content; the height in its layout params is the height shown, starting at 0
     * so the header begins collapsed.
     */
    public LinearLayout mContainer;

    public DperListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public ImageView mBackgroundImage;
    public ImageView mHeaderImage;
    public TextView mHintTextView;

    public LinearLayout headerTextLayout;

    public DperListViewHeader(Context context, AttributeSet set) {
        super(context, set);
        initView(context);
    }

    public PageContainerThemePackage pageContainerThemePackage;

    private void initView(Context context) {
        pageContainerThemePackage = PageContainerThemeManager.INSTANCE.getPageContainerThemeCreator().createTheme();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        mContainer =
                (LinearLayout) LayoutInflater.from(context).inflate(Paladin.trace(R.layout.vy_listview_header_dper), this, false);
        addView(mContainer, lp);
        // Gravity is set after the container is added so its content is aligned to the header's
        // bottom edge while the height changes.
        setGravity(Gravity.BOTTOM);

        mBackgroundImage = (ImageView) findViewById(R.id.listview_header_background);
        mHeaderImage = (ImageView) findViewById(R.id.listview_header_image);
        mHintTextView = (TextView) findViewById(R.id.listview_header_hint_textview);

        headerTextLayout = (LinearLayout) findViewById(R.id.listview_header_text);

        // The initial image is the theme's default loading image, the same one reset restores.
        Drawable drawable = getResources().getDrawable(getDefaultDrawableResId());
        mHeaderImage.setImageDrawable(drawable);
        // A themed drop-down frame sequence replaces the hint text
        if (pageContainerThemePackage.getDropDownArray() != null) {
            headerTextLayout.setVisibility(View.GONE);
        } else {
            headerTextLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setState(int state) {
        // Repeated states are ignored, so calling setState(2) twice does not restart the rotation
        // animation.
        if (state == mState) {
            return;
        }
        switch (state) {
            case 0: {
                mHintTextView.setText(R.string.shield_component_listview_header_hint_normal);
            }
            break;
            case 1: {
                // Shows the last drop-down frame, the one a full pull reaches in onPullImpl.
                if (pageContainerThemePackage.getDropDownArray() != null) {
                    mHeaderImage.setImageResource(
                            pageContainerThemePackage.getDropDownArray()[pageContainerThemePackage.getDropDownArray().length - 1]);
                }
            }
            break;
            case 2: {
                mHintTextView.setText(R.string.shield_component_listview_header_hint_loading);
                // Any running animation is cleared before the rotation starts so two animations
                // never overlap on the image.
                mHeaderImage.clearAnimation();
                mHeaderImage.setImageResource(pageContainerThemePackage.getLoadingResId());
                Animation rotateAnimation =
                        AnimationUtils.loadAnimation(getContext(), pageContainerThemePackage.getLoadingAnimId());
                rotateAnimation.setInterpolator(new LinearInterpolator());
                mHeaderImage.startAnimation(rotateAnimation);
            }
            break;
            case 3: {
                mHintTextView.setText(R.string.shield_component_listview_header_hint_ready);
            }
            break;
            case 4: {
                mHeaderImage.clearAnimation();
                // Completion only acts when leaving the loading state 2; from any other state, 4
                // is simply recorded.
                if (mState == 2) {
                    // A success resource id of 0 means no success animation, so the else branch
                    // notifies the listener and resets at once.
                    if (isRefreshSuccess && pageContainerThemePackage.getLoadingSuccessResId() != 0) {
                        loadAnimation(mHeaderImage, pageContainerThemePackage.getLoadingSuccessResId(), new GCLoadingView.OnFrameAnimationListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onEnd() {
                                // Runs only after the success frames finish, so the listener fires
                                // after the animation and before reset returns the header to state
                                // 0.
                                if (onRefreshCompleteListener != null) {
                                    onRefreshCompleteListener.onRefreshComplete();
                                }
                                reset();
                            }
                        });
                    } else {
                        if (onRefreshCompleteListener != null) {
                            onRefreshCompleteListener.onRefreshComplete();
                        }
                        reset();
                        // reset() has already moved the header to state 0.
                        return;
                    }
                }
            }
            break;
            default: {
            }
        }
        // mState is written last so that case 4 can still read the previous state.
        mState = state;
    }

    @Override
    public void onPullImpl(float pullRate) {

        // While loading, pulling leaves the rotating image untouched.
        if (mState == 2) {
            return;
        }

        if (pageContainerThemePackage.getDropDownArray() != null) {
            if (mState == 1) {
                mHeaderImage.setImageBitmap(
                        ViewUtils.readBitMap(getContext(),
                                pageContainerThemePackage.getDropDownArray()[pageContainerThemePackage.getDropDownArray().length - 1]));
            } else {
                // Example with 10 frames: a pullRate of 0.35 gives floor(3.5) = 3. Rates of 1 or
                // more are capped at 1, which gives index 10, equal to the length, so the else
                // branch shows the last frame.
                int index = (int) Math.floor(Math.min(1, pullRate) * pageContainerThemePackage.getDropDownArray().length);
                if (index < pageContainerThemePackage.getDropDownArray().length) {
                    mHeaderImage.setImageBitmap(
                            ViewUtils.readBitMap(getContext(), pageContainerThemePackage.getDropDownArray()[index]));
                } else {
                    mHeaderImage.setImageBitmap(ViewUtils.readBitMap(getContext(),
                            pageContainerThemePackage.getDropDownArray()[pageContainerThemePackage.getDropDownArray().length - 1]));
                }
            }
        }

    }

    @Override
    public int getVisiableHeight() {
        // Reads the height from the layout params rather than the measured height, so it reflects
        // the last value set even before layout.
        return (int) mContainer.getLayoutParams().height;
    }

    @Override
    public void setVisiableHeight(int height) {
        // Negative heights are clamped to 0, which collapses the header.
        if (height < 0) {
            height = 0;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    @Override
    public void reset() {
        mHeaderImage.setImageResource(getDefaultDrawableResId());
        mHeaderImage.clearAnimation();
        // When called from case 4 on the immediate path, mState is still 2, so this call is not
        // skipped as a repeat and sets mState to 0.
        setState(0);
        releaseAnim();
    }

    @Override
    public void refreshComplete(boolean isRefreshSuccessful) {
        isRefreshSuccess = isRefreshSuccessful;
        // The flag must be set before setState(4), because case 4 reads it to choose between the
        // success animation and immediate completion.
        setState(4);
    }

    @Override
    public int getDefaultDrawableResId() {
        return pageContainerThemePackage.getLoadingDefaultResId();
    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {
        // Applies the drawable as the background of the background image view, leaving the header
        // image alone.
        mBackgroundImage.setBackgroundDrawable(drawable);
    }
}
