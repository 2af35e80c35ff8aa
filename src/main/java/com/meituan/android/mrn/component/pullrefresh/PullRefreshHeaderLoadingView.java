/*
 * Runs a pull-to-refresh header made of an arrow image, a refreshing image and a tip text, and
 * moves it between a pull state and a release state as the drag grows. The constructor inflates
 * the layout and measures the arrow to get loadingHeight, then enters the pull state through a().
 * a(float) stretches the arrow until the drag passes loadingHeight, swaps in releaseDrawable, and
 * switches back when the drag shrinks; c() hides the arrow and starts the refreshing animation.
 * Visibility flags and pullImageCustom, set by the public setters, gate these steps. The string
 * setters load drawables from resource names, assets, streams or files into the shared drawable
 * fields.
 */
package com.meituan.android.mrn.component.pullrefresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.react.uimanager.u;
import com.facebook.react.views.imagehelper.ResourceDrawableIdHelper;
import com.handmark.pulltorefresh.library.internal.LoadingView;
import com.meituan.android.mrn.util.UriStreamUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.common.utils.CloseUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Header view plugged into the pull-to-refresh library through its LoadingView callbacks a(), b(),
 * c(), d() and a(float).
 */
public class PullRefreshHeaderLoadingView extends LoadingView {
    static {
        Paladin.record(7529668630518293385L);
    }

    /**
     * Measured height of the arrow in its resting size; a(float) multiplies the drag fraction by
     * it and uses it as the pull/release threshold.
     */
    public int loadingHeight;
    /**
     * Intrinsic height of releaseDrawable, used as the arrow's layout height while in the release
     * state.
     */
    public int releaseDrawableHeight;

    public TextView tipTextView;
    public ImageView pullImageView;
    public ImageView refreshingImageView;

    /**
     * Drawable restored by restorePullImage when the arrow is not custom;
     * setPullStartImageDrawable replaces it.
     */
    public Drawable pullDrawable;
    public Drawable refreshingDrawable;
    public Drawable releaseDrawable;

    public static final int defaultLoadingWidth = 21;
    public static final int defaultLoadingHeight = 21;
    /**
     * Holds statePull or stateRelease; only a() and a(float) change it, and the setters read it to
     * decide which drawable to show right away.
     */
    public int currentState;

    /**
     * Plain static ints, not constants, so every instance shares them; currentState is compared to
     * them by value.
     */
    public static int statePull = 1;
    public static int stateRelease = 2;
    /**
     * When false, a() keeps the arrow invisible and a(float) and c() leave it alone.
     */
    public boolean pullImageVisible = true;
    public boolean frameImageVisible = true;
    /**
     * When true, a(float) does not stretch or swap the arrow and restorePullImage only rewinds its
     * animation instead of putting pullDrawable back.
     */
    public boolean pullImageCustom = false;

    /**
     * Read by every PatchProxy.isSupport check; when a check passes, the call goes to
     * PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressLint("NewApi")
    public PullRefreshHeaderLoadingView(Context context) {
        super(context);

        // Passing this as root attaches the layout to this view and returns this view, so the
        // lookups below search the header's own children.
        final ViewGroup headerView = (ViewGroup) LayoutInflater.from(context).inflate(Paladin.trace(R.layout.mrn_pull_refresh_header_loading_view), this);

        pullImageView = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
        pullImageView.setImageResource(Paladin.trace(R.drawable.mrn_pull_new_image));
        // Kept so restorePullImage can put the resting arrow back after a(float) swapped in
        // releaseDrawable.
        pullDrawable = pullImageView.getDrawable();

        // Must run after pullImageView is found and its image set, because a(float) relies on the
        // loadingHeight it computes.
        measurePullImage();

        // Loaded separately from pullDrawable so the release image has its own drawable and height
        // until a setter replaces it.
        releaseDrawable = getResources().getDrawable(Paladin.trace(R.drawable.mrn_pull_new_image));
        releaseDrawableHeight = releaseDrawable.getIntrinsicHeight();

        refreshingImageView = (ImageView) headerView.findViewById(R.id.refreshing_image);
        refreshingImageView.setImageResource(Paladin.trace(R.drawable.mrn_pulltorefresh_center_animation));
        refreshingDrawable = refreshingImageView.getDrawable();

        tipTextView = (TextView) headerView.findViewById(R.id.tipTextView);

        // Runs last because a() touches both image views and restorePullImage aligns the arrow to
        // the refreshing image.
        a();
    }

    /**
     * 获取下拉刷新区域宽度
     *
     * @return px
     */
    private int getLoadingViewWidth() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "4af2a7d2d0c824cee58d2f4874e8ef7e", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "4af2a7d2d0c824cee58d2f4874e8ef7e");
        }
        // Width and height both pass the same constant 21 through u.a; they size the fallback
        // params in measurePullImage and the resting layout in restorePullImage.
        return u.a(defaultLoadingWidth);
    }

    private int getLoadingViewHeight() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "479e92ac66d728cd63e857ef229d3806", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "479e92ac66d728cd63e857ef229d3806");
        }
        return u.a(defaultLoadingHeight);
    }

    private void measurePullImage() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6a38d85a936e857d989638bae1ec10b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "6a38d85a936e857d989638bae1ec10b8");
            return;
        }
        ViewGroup.LayoutParams layoutParams = pullImageView.getLayoutParams();
        // Fallback used only when the arrow has no layout params yet; the measured result still
        // lands in loadingHeight.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(getLoadingViewWidth(), getLoadingViewHeight());
        }

        // Width is fixed exactly while height is left unspecified, so the measured height is
        // whatever the image asks for at that width.
        int w = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.UNSPECIFIED);
        pullImageView.measure(w, h);

        loadingHeight = pullImageView.getMeasuredHeight();
    }

    @Override
    public final void a() {//onPull 拉动的过程
        // Entering the pull state: stop the arrow's animation, restore its resting size and
        // drawable if shown, and hide and stop the refreshing image.
        currentState = statePull;

        updateAnimation(pullImageView, false);

        if (pullImageVisible) {
            restorePullImage();
            pullImageView.setVisibility(View.VISIBLE);
        } else {
            pullImageView.setVisibility(View.INVISIBLE);
        }
        updateAnimation(refreshingImageView, false);
        refreshingImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void b() {//onRelease  松手--有可能下拉刷新，也有可能不可以
    }

    @Override
    public final void c() {//Refreshing  松手之后都刷新--一定会对刷新进行里彩虹条滚动处理
        if (pullImageVisible) {
            // Skipped when the arrow is already hidden by setPullImageVisibility, since it is then
            // invisible anyway.
            pullImageView.setVisibility(View.INVISIBLE);
            updateAnimation(pullImageView, false);
        }
        // A non-VISIBLE value passed to setFrameImageVisibility keeps the refreshing image hidden
        // and unanimated here.
        if (frameImageVisible) {
            refreshingImageView.setVisibility(View.VISIBLE);
            updateAnimation(refreshingImageView, true);
        }
        // Set even when setTipVisible(false) has hidden the text, so it is correct if shown again.
        tipTextView.setText("正在刷新…");
    }

    @Override
    public final void d() {//reset
    }

    @Override
    public final void a(float scaleOfLayout) {//拖动的百分比
        // Custom or hidden arrows skip all stretching and state changes, so currentState stays at
        // statePull for them.
        if (pullImageVisible && !pullImageCustom) {
            // Example with loadingHeight 60: fraction 0.5 gives top 30, below 60, so the arrow is
            // drawn 30 tall; fraction 1.2 gives 72, which switches to release.
            float top = scaleOfLayout * loadingHeight;
            if (statePull == currentState) {
                if (top < loadingHeight) {
                    setPullImageHeight((int) top);
                    tipTextView.setText("下拉刷新");
                } else {
                    // New params drop the bottom and left alignment rules; restorePullImage adds
                    // them again on the way back.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getLoadingViewWidth(), releaseDrawableHeight);
                    pullImageView.setLayoutParams(layoutParams);
                    pullImageView.setImageDrawable(releaseDrawable);
                    // Starts the release image if it is an AnimationDrawable; other drawables just
                    // show.
                    updateAnimation(pullImageView, true);
                    currentState = stateRelease;
                    tipTextView.setText("松手刷新");
                }
            } else if (stateRelease == currentState) {
                // Back in release, fraction 0.9 with loadingHeight 60 gives 54, at or under 60, so
                // the resting arrow and pull state return.
                if (top <= loadingHeight) {
                    restorePullImage();
                    currentState = statePull;
                    tipTextView.setText("下拉刷新");
                }
            }
        }
    }

    /**
     * 设置中间的彩虹图片  背景的Drawable对象
     *
     * @param drawable
     */
    @Override
    public void setFrameImageBackground(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "d352dd8a930779a08175e55225abe4ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "d352dd8a930779a08175e55225abe4ef");
            return;
        }
        // Only the view changes; refreshingDrawable keeps its old value.
        refreshingImageView.setImageDrawable(drawable);
    }

    /**
     * 设置中间的彩虹图片是否隐藏显示
     *
     * @param visibility
     */
    @Override
    public void setFrameImageVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{visibility}, this, changeQuickRedirect, false, "59154ff7c587aad48f168935e2349965", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{visibility}, this, changeQuickRedirect, false, "59154ff7c587aad48f168935e2349965");
            return;
        }
        // Any value other than VISIBLE, such as INVISIBLE or GONE, clears the flag that c()
        // checks.
        if (visibility == View.VISIBLE) {
            frameImageVisible = true;
        } else {
            frameImageVisible = false;
        }
        refreshingImageView.setVisibility(visibility);
    }

    /**
     * 设置下拉箭头的Drawable
     *
     * @param drawable
     */
    @Override
    public void setPullImageDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "83ab84f54c69479907459eb2403f7fe9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "83ab84f54c69479907459eb2403f7fe9");
            return;
        }
        // A null drawable is ignored and leaves pullImageCustom as it was.
        if (drawable != null) {
            // Marking custom stops a(float) from stretching this image and keeps restorePullImage
            // from replacing it with pullDrawable.
            pullImageCustom = true;
            pullImageView.setImageDrawable(drawable);
        }
    }

    /**
     * 设置下拉箭头的Drawable，并标记是否为自定义箭头
     *
     * @param drawable
     * @param isGifImage
     */
    @Override
    public void setPullImageDrawable(Drawable drawable, boolean isGifImage) {
        if (PatchProxy.isSupport(new Object[]{drawable, new Byte(isGifImage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1613712a9b8fcd96dc1e18a864cbafcd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{drawable, new Byte(isGifImage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1613712a9b8fcd96dc1e18a864cbafcd");
            return;
        }
        if (drawable != null) {
            pullImageView.setImageDrawable(drawable);
        }
        // Set even for a null drawable; passing false means the next restorePullImage puts
        // pullDrawable back over the image given here.
        pullImageCustom = isGifImage;
    }

    /**
     * 设置箭头图片的隐藏显示
     *
     * @param visibility
     */
    @Override
    public void setPullImageVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{visibility}, this, changeQuickRedirect, false, "bdca5a0d7694c4325918a1cb038b11dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{visibility}, this, changeQuickRedirect, false, "bdca5a0d7694c4325918a1cb038b11dc");
            return;
        }
        // Same flag rule as setFrameImageVisibility: anything but VISIBLE turns the arrow's drag
        // handling off.
        if (visibility == View.VISIBLE) {
            pullImageVisible = true;
        } else {
            pullImageVisible = false;
        }
        pullImageView.setVisibility(visibility);
    }

    private void setPullImageHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{height}, this, changeQuickRedirect, false, "5e84cf3b60a5c8c7a4a5af27e2349111", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{height}, this, changeQuickRedirect, false, "5e84cf3b60a5c8c7a4a5af27e2349111");
            return;
        }
        // Edits the existing params in place, so the arrow must already have params, as set in the
        // constructor or by restorePullImage.
        ViewGroup.LayoutParams layoutParams = pullImageView.getLayoutParams();
        layoutParams.height = height;

        pullImageView.setLayoutParams(layoutParams);
    }

    private void restorePullImage() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "daa046aaf5f19562a42d737f51e499ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "daa046aaf5f19562a42d737f51e499ac");
            return;
        }
        // Fresh params at the resting size, aligned to the bottom and left edge of the refreshing
        // image, so the arrow sits over it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getLoadingViewWidth(), getLoadingViewHeight());
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.refreshing_image);
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.refreshing_image);
        pullImageView.setLayoutParams(layoutParams);

        if (pullImageCustom) {
            Drawable drawable = pullImageView.getDrawable();
            // A custom animated arrow is stopped and put back on its first frame rather than
            // replaced.
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);
            }
        } else {
            pullImageView.setImageDrawable(pullDrawable);
            // Remeasures because pullDrawable may have been replaced since the last measure, which
            // updates loadingHeight.
            measurePullImage();
        }
    }

    private void updateAnimation(ImageView imageView, boolean animate) {
        if (PatchProxy.isSupport(new Object[]{imageView, new Byte(animate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "81d7510edbf52c7a66defbbaf573db81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageView, new Byte(animate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "81d7510edbf52c7a66defbbaf573db81");
            return;
        }
        // Only AnimationDrawable images are affected; any other drawable is left untouched.
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            // Stopping first makes the following start begin a new run instead of being ignored on
            // an animation that is still running.
            animationDrawable.stop();
            if (animate) {
                animationDrawable.start();
            }
        }
    }

    private Drawable loadDrawable(String url, String mBundleName) {
        if (PatchProxy.isSupport(new Object[]{url, mBundleName}, this, changeQuickRedirect, false, "bc5e3c378c8a939ec4643b8b871a0fa8", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{url, mBundleName}, this, changeQuickRedirect, false, "bc5e3c378c8a939ec4643b8b871a0fa8");
        }
        // Returns null for null or empty input, and for every branch that fails; callers then keep
        // their current drawable.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Uri imageUri = Uri.parse(url);
        if (imageUri == null) {
            return null;
        }
        String imageUriString = imageUri.toString();
        InputStream is = null;
        Drawable result = null;
        // No scheme means the whole string is treated as a drawable resource name; an id of 0 or
        // less leaves result null.
        if (TextUtils.isEmpty(imageUri.getScheme())) {
            // No scheme: look the name up as a bundled drawable resource
            int resId = ResourceDrawableIdHelper.getInstance().getResourceDrawableId(getContext(), imageUriString);
            if (resId > 0) {
                result = getResources().getDrawable(resId);
            }
        } else if (TextUtils.equals(imageUri.getScheme(), "asset")) {
            // Drops the first seven characters, so "asset:/img.png" gives "img.png"; a bare
            // "asset:/" yields null and the method returns null.
            String assetName = imageUriString.length() > 7 ? imageUriString.substring(7) : null;
            if (TextUtils.isEmpty(assetName)) {
                return null;
            }
            try {
                is = getResources().getAssets().open(Paladin.trace(assetName));
                result = Drawable.createFromStream(is, imageUriString);
            } catch (IOException e) {
                // Open or decode failures are logged and result stays null.
                e.printStackTrace();
            } finally {
                CloseUtils.closeQuietly(is);
            }
        } else if (UriStreamUtils.canHandle(imageUri)) {
            try {
                is = UriStreamUtils.openConnection(imageUri).getInputStream();
                result = Drawable.createFromStream(is, imageUriString);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CloseUtils.closeQuietly(is);
            }
        } else if (TextUtils.equals(imageUri.getScheme(), "file")) {
            try {
                is = Privacy.createContentResolver(getContext(), mBundleName).openInputStream(imageUri);
                result = Drawable.createFromStream(is, imageUriString);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Closed by hand here instead of with CloseUtils, logging any close failure.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * 下拉刷新--图片资源更换
     *
     * @param pullStartImageDrawable
     */
    public void setPullStartImageDrawable(String pullStartImageDrawable, String mBundleName) {
        if (PatchProxy.isSupport(new Object[]{pullStartImageDrawable, mBundleName}, this, changeQuickRedirect, false, "11d835303a849cb76187cc90881bdb51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pullStartImageDrawable, mBundleName}, this, changeQuickRedirect, false, "11d835303a849cb76187cc90881bdb51");
            return;
        }
        // Uses one loaded drawable for both pull and release images, so the arrow looks the same
        // in both states.
        Drawable startDrawable = loadDrawable(pullStartImageDrawable, mBundleName);
        if (startDrawable != null) {
            pullDrawable = startDrawable;
            releaseDrawable = startDrawable;
            releaseDrawableHeight = releaseDrawable.getIntrinsicHeight();
            // Applies the image at once to match the current state; in release the height is set
            // directly, otherwise remeasuring also updates loadingHeight.
            if (currentState == stateRelease) {
                pullImageView.setImageDrawable(releaseDrawable);
                setPullImageHeight(releaseDrawableHeight);
            } else {
                pullImageView.setImageDrawable(pullDrawable);
                measurePullImage();
            }
        }
    }

    public void setTipVisible(boolean isVisible) {//自定义下拉刷新 与 彩虹刷新的时候，隐藏文字字样-
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7f6f58e3a24f7926cf5d81ddf545b9a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7f6f58e3a24f7926cf5d81ddf545b9a4");
            return;
        }
        // Uses INVISIBLE rather than GONE, so the text keeps its space in the layout.
        if (isVisible) {
            tipTextView.setVisibility(View.VISIBLE);//不隐藏文字
        } else {
            tipTextView.setVisibility(View.INVISIBLE);//隐藏文字
        }
    }

    /**
     * 刷新交互---刷新中的中间彩虹图片资源更换
     *
     * @param pullRefreshingImageDrawable
     * @param mBundleName
     */
    public void setPullRefreshingImageDrawable(String pullRefreshingImageDrawable, String mBundleName) {
        if (PatchProxy.isSupport(new Object[]{pullRefreshingImageDrawable, mBundleName}, this, changeQuickRedirect, false, "0789e57304b1aae43f99a5afa4b2b422", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pullRefreshingImageDrawable, mBundleName}, this, changeQuickRedirect, false, "0789e57304b1aae43f99a5afa4b2b422");
            return;
        }
        // A failed load returns null and keeps the current refreshing image.
        Drawable startDrawable = loadDrawable(pullRefreshingImageDrawable, mBundleName);
        if (startDrawable != null) {
            // The new image is not started here; c() starts it if it is an AnimationDrawable.
            refreshingDrawable = startDrawable;
            refreshingImageView.setImageDrawable(refreshingDrawable);
        }
    }

    public void setPullEndImageDrawable(String pullEndImageDrawable, String mBundleName) {
        if (PatchProxy.isSupport(new Object[]{pullEndImageDrawable, mBundleName}, this, changeQuickRedirect, false, "90cb5de6c847df380b16808f81c4c443", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pullEndImageDrawable, mBundleName}, this, changeQuickRedirect, false, "90cb5de6c847df380b16808f81c4c443");
            return;
        }
        Drawable endDrawable = loadDrawable(pullEndImageDrawable, mBundleName);
        // Replaces only the release image; pullDrawable and loadingHeight stay the same.
        if (endDrawable != null) {
            releaseDrawable = endDrawable;
            releaseDrawableHeight = releaseDrawable.getIntrinsicHeight();
            // Outside the release state only the fields change; the view shows it at the next
            // switch to release.
            if (currentState == stateRelease) {
                pullImageView.setImageDrawable(releaseDrawable);
                setPullImageHeight(releaseDrawableHeight);
            }
        }
    }
}
