/*
 * Binds LoginActivity's view fields to views looked up by resource id in a source object, and
 * clears those fields again. inject resolves each id through the Finder's findRequiredView, casts
 * the result to the field's widget type and stores it on the target. The label string passed with
 * each lookup names the field, and the click method where there is one, for the finder's failure
 * message. The captcha image and the refresh icon also get click listeners that call
 * target.refreshCapture. reset nulls every field that inject assigns, so the target stops holding
 * those views, while the listeners stay on the views themselves.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LoginActivity$$ViewInjector {
    /**
     * Must run after the target's layout is in place, since every lookup searches source;
     * LoginActivity calls ButterKnife.inject(this) right after setContentView. A missing id fails
     * the whole call with the label as its description, so each id here has to exist in the
     * layout.
     */
    public static void inject(final ButterKnife.Finder finder, final com.sankuai.meituan.meituanwaimaibusiness.modules.main.LoginActivity target, Object source) {
        View view;
        target.relativeLayout = (ScrollView) finder.findRequiredView(source, R.id.rl_layout, "field 'relativeLayout'");
        target.mLlAccLoginEntry = (LinearLayout) finder.findRequiredView(source, R.id.ll_acc_login_entry, "field 'mLlAccLoginEntry'");
        target.mLlMobileLoginEntry = (LinearLayout) finder.findRequiredView(source, R.id.ll_mobile_login_entry, "field 'mLlMobileLoginEntry'");
        target.mUsername = (EditText) finder.findRequiredView(source, R.id.et_login_username, "field 'mUsername'");
        target.mPassword = (EditText) finder.findRequiredView(source, R.id.et_login_password, "field 'mPassword'");
        target.mEtCapture = (EditText) finder.findRequiredView(source, R.id.et_login_capture, "field 'mEtCapture'");
        // The local view is kept so that one lookup serves both the field assignment and the
        // listener registration.
        view = finder.findRequiredView(source, R.id.img_capture, "field 'mImgCapture' and method 'refreshCapture'");
        target.mImgCapture = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(
                            android.view.View clicked) {
                        target.refreshCapture();
                    }

                });
        // A second listener bound to the same method, so tapping either the captcha image or the
        // refresh icon reloads the captcha.
        view = finder.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'refreshCapture'");
        target.imgRefresh = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(
                            android.view.View clicked) {
                        target.refreshCapture();
                    }

                });
        target.mLlGetCaptcha = (LinearLayout) finder.findRequiredView(source, R.id.ll_login_get_captcha, "field 'mLlGetCaptcha'");
        target.mAccLoginView = (LinearLayout) finder.findRequiredView(source, R.id.ll_acc_login, "field 'mAccLoginView'");
        target.mEtMobile = (EditText) finder.findRequiredView(source, R.id.et_login_mobile_number, "field 'mEtMobile'");
        target.mTvGetMobileCaptcha = (TextView) finder.findRequiredView(source, R.id.tv_get_mobile_captcha, "field 'mTvGetMobileCaptcha'");
        target.mEtMobileCaptcha = (EditText) finder.findRequiredView(source, R.id.et_login_mobile_captcha, "field 'mEtMobileCaptcha'");
        target.mMobileLoginView = (LinearLayout) finder.findRequiredView(source, R.id.ll_mobile_login, "field 'mMobileLoginView'");
        target.signIn = (Button) finder.findRequiredView(source, R.id.btn_login_sign_in, "field 'signIn'");
        target.mTvRegisterAcc = (TextView) finder.findRequiredView(source, R.id.tv_register_acc, "field 'mTvRegisterAcc'");
        target.mTvFindBackPassword = (TextView) finder.findRequiredView(source, R.id.tv_find_back_password, "field 'mTvFindBackPassword'");
    }

    /**
     * Nulls the same seventeen fields inject sets, leaving views and their click listeners
     * untouched.
     */
    public static void reset(com.sankuai.meituan.meituanwaimaibusiness.modules.main.LoginActivity target) {
        target.relativeLayout = null;
        target.mLlAccLoginEntry = null;
        target.mLlMobileLoginEntry = null;
        target.mUsername = null;
        target.mPassword = null;
        target.mEtCapture = null;
        target.mImgCapture = null;
        target.imgRefresh = null;
        target.mLlGetCaptcha = null;
        target.mAccLoginView = null;
        target.mEtMobile = null;
        target.mTvGetMobileCaptcha = null;
        target.mEtMobileCaptcha = null;
        target.mMobileLoginView = null;
        target.signIn = null;
        target.mTvRegisterAcc = null;
        target.mTvFindBackPassword = null;
    }
}
