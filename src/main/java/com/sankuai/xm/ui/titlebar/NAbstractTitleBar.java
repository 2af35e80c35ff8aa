/*
 * Drives a title bar layout whose left and right areas start as ViewStubs. initBasicView inflates
 * both stubs inside a given parent and caches the back container, back image, back text, one right
 * text button and two right image buttons. The other methods each set the text, image, listener,
 * enabled state, visibility or animation of one cached view, so initBasicView must run first or
 * they hit null fields. Visibility toggles use GONE, which also frees the view's layout space.
 * Every method except setListener first asks PatchProxy for a redirect and, when one applies,
 * dispatches the call and skips its own body.
 */
package com.sankuai.xm.ui.titlebar;

import android.content.res.ColorStateList;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.R;

/**
 * 定制titlebar
 */

public class NAbstractTitleBar {

    /**
     * Redirect handle passed to every PatchProxy.isSupport call in this class. Because it is
     * static, one value covers all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * All view fields below stay null until initBasicView runs. They are protected, so subclasses
     * can reach them directly.
     */
    protected View mRootView;
    protected ViewStub mLeftViewStub;
    protected ViewStub mRightViewStub;

    //back View
    protected LinearLayout mBackView;
    protected ImageView mImgBack;
    protected TextView mTextBack;

    //right View
    protected TextView mRightTextButton;
    protected ImageView mRightImageButton2; //for animate
    protected ImageView mRightImageButton3;

    /**
     * Finish callback stored by setListener. IFinishView has a single no-argument method,
     * onViewFinish.
     */
    protected IFinishView listener;

    /**
     * Builds an empty title bar. No views are bound here, so the object is not usable until
     * initBasicView(parent) is called.
     */
    public NAbstractTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99828b0e3afe3909fad83751e57bb233", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99828b0e3afe3909fad83751e57bb233", new Class[0], void.class);
        }
    }


    /**
     * 设置View
     *
     * @param parent
     */
    public void initBasicView(View parent) {
        // On redirect, the dispatched version handles the whole setup and this method returns
        // early, so none of the view fields are assigned by this body.
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "e107695f37aafddbfd0ef366200f03bb", 6917529027641081856L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "e107695f37aafddbfd0ef366200f03bb", new Class[]{View.class}, void.class);
            return;
        }
        // The root view and both stubs are found by fixed ids, so parent must contain rootview,
        // titlebar_left_view and title_bar_right_view. The casts throw ClassCastException if those
        // ids belong to views that are not ViewStubs, and a missing stub leaves null, which fails
        // at inflate.
        mRootView = parent.findViewById(R.id.rootview);
        mLeftViewStub = (ViewStub) parent.findViewById(R.id.titlebar_left_view);
        mRightViewStub = (ViewStub) parent.findViewById(R.id.title_bar_right_view);

        // ViewStub.inflate swaps the stub out of its parent for the inflated layout and returns
        // that layout. Child lookups must therefore use the returned view, and the stub held in
        // mLeftViewStub cannot inflate again once it has left the hierarchy.
        View leftView = mLeftViewStub.inflate();
        mBackView = (LinearLayout) leftView.findViewById(R.id.ly_back_view);
        mImgBack = (ImageView) leftView.findViewById(R.id.img_back);
        mTextBack = (TextView) leftView.findViewById(R.id.text_back);

        // The right side follows the same pattern: three buttons are found inside the inflated
        // right layout, and their starting visibility comes from that layout, not from this class.
        View rightView = mRightViewStub.inflate();
        mRightTextButton = (TextView) rightView.findViewById(R.id.btn_right_text_button);
        mRightImageButton2 = (ImageView) rightView.findViewById(R.id.btn_right_image_button2);
        mRightImageButton3 = (ImageView) rightView.findViewById(R.id.btn_right_image_button3);
    }

    /**
     * Plain assignment with no PatchProxy check; passing null clears the stored callback.
     */
    public void setListener(IFinishView listener) {
        this.listener = listener;
    }

    /**
     * Hides the whole back container, so the image, the text and the click target set by
     * setOnBackListener all disappear together. There is no matching method here to show it again.
     */
    public void hideBackView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "150bf8a2cf4b04c02727683e686bfe67", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "150bf8a2cf4b04c02727683e686bfe67", new Class[0], void.class);
            return;
        }
        mBackView.setVisibility(View.GONE);
    }

    /**
     * The listener goes on the container rather than on the image or the text, so a tap anywhere
     * in the back area triggers it. Passing null leaves the container with no click handler.
     */
    public void setOnBackListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "236d794609c920ef6a5987ef3f2f010b", 6917529027641081856L, new Class[]{View.OnClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "236d794609c920ef6a5987ef3f2f010b", new Class[]{View.OnClickListener.class}, void.class);
            return;
        }
        mBackView.setOnClickListener(listener);
    }

    /**
     * Changes only the back image's drawable; the container's listener and visibility are
     * untouched.
     */
    public void setBackImage(@DrawableRes int imgResId) {
        if (PatchProxy.isSupport(new Object[]{imgResId}, this, changeQuickRedirect, false, "b113e5419535bcf8b6fd6b23b4b5d58f", 6917529027641081856L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{imgResId}, this, changeQuickRedirect, false, "b113e5419535bcf8b6fd6b23b4b5d58f", new Class[]{int.class}, void.class);
            return;
        }
        mImgBack.setImageResource(imgResId);
    }

    /**
     * Sets the string directly; a null String shows empty text, as TextView.setText does.
     */
    public void setTextBack(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "d45975f9ca37b43e13c303459862ed3a", 6917529027641081856L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "d45975f9ca37b43e13c303459862ed3a", new Class[]{String.class}, void.class);
            return;
        }
        mTextBack.setText(text);
    }

    /**
     * Resource-id variant of setTextBack. The id is resolved through the TextView's resources and
     * must name a string resource, otherwise Resources.NotFoundException is thrown.
     */
    public void setStrBack(@StringRes int textResId) {
        if (PatchProxy.isSupport(new Object[]{textResId}, this, changeQuickRedirect, false, "1626c9f575bb702b33e1c32c4441bfc0", 6917529027641081856L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{textResId}, this, changeQuickRedirect, false, "1626c9f575bb702b33e1c32c4441bfc0", new Class[]{int.class}, void.class);
            return;
        }
        mTextBack.setText(textResId);
    }

    /**
     * The show and hide methods for the back text and back image each toggle one child only, and
     * the container keeps its own visibility. Hiding both leaves the container, and its click
     * listener, still in place.
     */
    public void showTextBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0aea393ad586af18e6a0c6af171334a7", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0aea393ad586af18e6a0c6af171334a7", new Class[0], void.class);
            return;
        }
        mTextBack.setVisibility(View.VISIBLE);
    }

    public void hideTextBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3d56c1c41600db45300bbb3ef6e8a72", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3d56c1c41600db45300bbb3ef6e8a72", new Class[0], void.class);
            return;
        }
        mTextBack.setVisibility(View.GONE);
    }

    public void showImageBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eacc5aea829d31dadd2a28a4982d841f", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eacc5aea829d31dadd2a28a4982d841f", new Class[0], void.class);
            return;
        }
        mImgBack.setVisibility(View.VISIBLE);
    }

    public void hideImageBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9537016a7070fed20056dc3ef05ee18", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9537016a7070fed20056dc3ef05ee18", new Class[0], void.class);
            return;
        }
        mImgBack.setVisibility(View.GONE);
    }


    /**
     * Overloaded with setRightTextButtonText(int). This String version writes the text as given.
     */
    public void setRightTextButtonText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "0f581b58a4728d7a00b78ebf20365ef5", 6917529027641081856L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "0f581b58a4728d7a00b78ebf20365ef5", new Class[]{String.class}, void.class);
            return;
        }
        mRightTextButton.setText(text);
    }


    /**
     * Replaces any earlier listener, since a view holds one click listener at a time.
     */
    public void setRightTextButtonListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "74f16a728fc581527f269ed07eea7a42", 6917529027641081856L, new Class[]{View.OnClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "74f16a728fc581527f269ed07eea7a42", new Class[]{View.OnClickListener.class}, void.class);
            return;
        }
        mRightTextButton.setOnClickListener(listener);
    }

    public void setRightTextButtonEnable(boolean enable) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, for the argument array,
        // while the type array still lists boolean.class. isSupport and accessDispatch receive the
        // same pair.
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4ecfaae507bb2005bdf033f19b7268ca", 6917529027641081856L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4ecfaae507bb2005bdf033f19b7268ca", new Class[]{boolean.class}, void.class);
            return;
        }
        // A disabled TextView still shows but does not fire its click listener, and a
        // ColorStateList applied through setRightTextColor can draw the disabled state
        // differently.
        mRightTextButton.setEnabled(enable);
    }

    /**
     * Resource-id overload. textResId must name a string resource, or setText throws
     * Resources.NotFoundException.
     */
    public void setRightTextButtonText(@StringRes int textResId) {
        if (PatchProxy.isSupport(new Object[]{textResId}, this, changeQuickRedirect, false, "8096bb4ea339500158179e14f2524c3a", 6917529027641081856L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{textResId}, this, changeQuickRedirect, false, "8096bb4ea339500158179e14f2524c3a", new Class[]{int.class}, void.class);
            return;
        }
        mRightTextButton.setText(textResId);
    }

    /**
     * Showing and hiding the right text button switch it between VISIBLE and GONE. Neither changes
     * its enabled state, so a hidden button keeps whatever setRightTextButtonEnable last set.
     */
    public void showRightTextButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32c86841543a3d61c9bd2ab1ca0facdb", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32c86841543a3d61c9bd2ab1ca0facdb", new Class[0], void.class);
            return;
        }
        mRightTextButton.setVisibility(View.VISIBLE);
    }

    public void hideRightTextButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0caf9f3081b8452d1dd40fef850ad8c3", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0caf9f3081b8452d1dd40fef850ad8c3", new Class[0], void.class);
            return;
        }
        mRightTextButton.setVisibility(View.GONE);
    }

    /**
     * Sets only the drawable of the second right image button. Visibility is handled separately by
     * showRightImageButton2 and hideRightImageButton2.
     */
    public void setRightImageButton2Resource(@DrawableRes int imgResId) {
        if (PatchProxy.isSupport(new Object[]{imgResId}, this, changeQuickRedirect, false, "63e0cf930a600e1ee7b913a1b0410f65", 6917529027641081856L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{imgResId}, this, changeQuickRedirect, false, "63e0cf930a600e1ee7b913a1b0410f65", new Class[]{int.class}, void.class);
            return;
        }
        mRightImageButton2.setImageResource(imgResId);
    }

    public void setRightImageButton2Listener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "e22273650a170f386c5efa3e9fca841a", 6917529027641081856L, new Class[]{View.OnClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "e22273650a170f386c5efa3e9fca841a", new Class[]{View.OnClickListener.class}, void.class);
            return;
        }
        mRightImageButton2.setOnClickListener(listener);
    }

    /**
     * A null list is ignored and the current text color stays, so this method cannot reset the
     * color.
     */
    public void setRightTextColor(ColorStateList colorStateList) {
        if (PatchProxy.isSupport(new Object[]{colorStateList}, this, changeQuickRedirect, false, "f0a909af2c622de9e7b65fdd8fe5af93", 6917529027641081856L, new Class[]{ColorStateList.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{colorStateList}, this, changeQuickRedirect, false, "f0a909af2c622de9e7b65fdd8fe5af93", new Class[]{ColorStateList.class}, void.class);
        } else if (colorStateList != null) {
            mRightTextButton.setTextColor(colorStateList);
        }
    }

    /**
     * Only positive ids are applied. For example, setRightTextBackground(0) skips the call and the
     * current background stays, so this method cannot clear the background.
     */
    public void setRightTextBackground(int resId) {
        if (PatchProxy.isSupport(new Object[]{resId}, this, changeQuickRedirect, false, "108dfe8d83aa14f60523b3817ab34db1", 6917529027641081856L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{resId}, this, changeQuickRedirect, false, "108dfe8d83aa14f60523b3817ab34db1", new Class[]{int.class}, void.class);
        } else if (resId > 0) {
            mRightTextButton.setBackgroundResource(resId);
        }

    }

    public void showRightImageButton2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "474313a2e079f9696075a55e684e8a22", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "474313a2e079f9696075a55e684e8a22", new Class[0], void.class);
            return;
        }
        mRightImageButton2.setVisibility(View.VISIBLE);
    }

    public void hideRightImageButton2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ddd447d2937d80182d072671f811ec8", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ddd447d2937d80182d072671f811ec8", new Class[0], void.class);
            return;
        }
        mRightImageButton2.setVisibility(View.GONE);
    }

    /**
     * Button 3 has the same listener, image and visibility methods as button 2, but no animation
     * method.
     */
    public void setRightImageButton3Listener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "4eedbb8b11e6816f84e4232d80c2ea76", 6917529027641081856L, new Class[]{View.OnClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "4eedbb8b11e6816f84e4232d80c2ea76", new Class[]{View.OnClickListener.class}, void.class);
            return;
        }
        mRightImageButton3.setOnClickListener(listener);
    }

    public void setRightImageButton3Resource(@DrawableRes int imgResId) {
        if (PatchProxy.isSupport(new Object[]{imgResId}, this, changeQuickRedirect, false, "d3e82266fc8632bc9edd5f8d6e4794f9", 6917529027641081856L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{imgResId}, this, changeQuickRedirect, false, "d3e82266fc8632bc9edd5f8d6e4794f9", new Class[]{int.class}, void.class);
            return;
        }
        mRightImageButton3.setImageResource(imgResId);
    }

    public void showRightImageButton3() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fa5be680ccdfe3895b23a555e50063b", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fa5be680ccdfe3895b23a555e50063b", new Class[0], void.class);
            return;
        }
        mRightImageButton3.setVisibility(View.VISIBLE);
    }

    public void hideRightImageButton3() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5b6d3c72c43678df7a6867c5065d6f0", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5b6d3c72c43678df7a6867c5065d6f0", new Class[0], void.class);
            return;
        }
        mRightImageButton3.setVisibility(View.GONE);
    }

    /**
     * Runs the given Animation on the second right image button. A null animation fails inside
     * View.startAnimation, and the button must be visible for the animation to be seen.
     */
    public void startImgButton2Anim(Animation animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "8401a35806515d25600d23ee3f90e9e3", 6917529027641081856L, new Class[]{Animation.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "8401a35806515d25600d23ee3f90e9e3", new Class[]{Animation.class}, void.class);
        } else {
            mRightImageButton2.startAnimation(animation);
        }
    }

    /**
     * Callback type held in listener; implementers receive onViewFinish with no arguments and
     * return nothing.
     */
    public interface IFinishView {
        public void onViewFinish();
    }
}
