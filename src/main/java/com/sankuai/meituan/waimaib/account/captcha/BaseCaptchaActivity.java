/*
 * Shows a dialog-styled image-captcha screen and leaves the check of the typed text to subclasses.
 * onCreate binds the image, refresh icon, input, error notice and the confirm and cancel buttons
 * to one shared click listener. Tapping the image or refresh icon reloads from mImgUrl, confirm
 * calls verifyImgCaptcha with getNetWorkTag(), and cancel closes the screen. Subclasses must call
 * setImgCaptchaUrl before getImgCaptcha, which does nothing while the URL is null; they then use
 * the helpers to clear input, show the error notice and toggle the confirm button around their
 * requests.
 */
package com.sankuai.meituan.waimaib.account.captcha;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.DisplayUtil2;

@Keep
public abstract class BaseCaptchaActivity extends Activity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView mIvCaptcha;
    public ImageView mIvRefreshCaptcha;
    public String     mImgUrl;
    public TextView   mTvConfirm;
    public TextView   mTvCancel;
    public TextView   mTvCaptchaErrorNotice;
    public EditText mEtInputCaptcha;
    /**
     * One instance serves all four clickable views; onClick tells them apart by view id.
     */
    public CaptchaClickListener mOnClickListener = new CaptchaClickListener();

    private final class CaptchaClickListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        private CaptchaClickListener() {
            // When changeQuickRedirect holds a redirect, PatchProxy gets the call; this pattern
            // repeats in the methods below.
            if (PatchProxy.isSupport(new Object[]{BaseCaptchaActivity.this}, this, changeQuickRedirect, false, "579c40c320a0c61ff84ed9f79faf4977", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{BaseCaptchaActivity.this}, this, changeQuickRedirect, false, "579c40c320a0c61ff84ed9f79faf4977");
            }
        }

        @Override
        public final void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_captcha:
                case R.id.iv_refresh:
                    getImgCaptcha();
                    return;
                case R.id.tv_captcha_confirm:
                    // The tag passed here reaches the subclass's verifyImgCaptcha as its only
                    // argument.
                    verifyImgCaptcha(getNetWorkTag());
                    return;
                case R.id.tv_captcha_cancel:
                    finish();
                default:
                    return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hook for subclasses that runs before the layout is inflated, so it must not touch any
        // view field.
        doCreate();
        setContentView(Paladin.trace(R.layout.activity_mobile_captcha));
        // The window is narrower than the screen by DisplayUtil2.dpToPx(this, 60) and only as tall
        // as its content.
        getWindow().setLayout(DisplayUtil2.getScreenWidth(this) - DisplayUtil2.dpToPx(this, 60.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        // The dialog stays open when tapped outside, so it can only close through cancel or a
        // subclass calling finish.
        setFinishOnTouchOutside(false);
        this.mIvCaptcha = (ImageView) findViewById(R.id.iv_captcha);
        this.mIvCaptcha.setOnClickListener(mOnClickListener);
        mTvCaptchaErrorNotice = (TextView) findViewById(R.id.tv_notice_captcha_error);
        // INVISIBLE keeps the notice's space in the layout, so showing it later does not shift the
        // other views.
        mTvCaptchaErrorNotice.setVisibility(View.INVISIBLE);
        this.mEtInputCaptcha = (EditText) findViewById(R.id.et_input_captcha);
        this.mIvRefreshCaptcha = (ImageView) findViewById(R.id.iv_refresh);
        this.mIvRefreshCaptcha.setOnClickListener(mOnClickListener);
        this.mTvConfirm = (TextView) findViewById(R.id.tv_captcha_confirm);
        this.mTvConfirm.setOnClickListener(mOnClickListener);
        this.mTvCancel = (TextView) findViewById(R.id.tv_captcha_cancel);
        this.mTvCancel.setOnClickListener(mOnClickListener);
    }

    public void doCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and passes the same tag that confirm hands to
        // verifyImgCaptcha.
        ObjectIdentity.setBaseUrl(getNetWorkTag());
    }

    public void getImgCaptcha() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a42d540c481d712be91ebee1e7702ada", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a42d540c481d712be91ebee1e7702ada");
            return;
        }
        // No URL has been set yet, so nothing is loaded and the placeholder is not shown either.
        if (mImgUrl == null) {
            return;
        }
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = this;
        ImageConfig.Builder request = builder.load(this.mImgUrl);
        // Subclasses reuse one URL for every refresh. Skipping both caches makes each call fetch a
        // new image rather than show the previous captcha again.
        request.skipMemoryCache = true;
        request.placeholderResId = Paladin.trace(R.drawable.bg_rect_gray);
        request.fadeIn = false;
        request.centerCrop = false;
        request.skipDiskCache = true;
        request.into(this.mIvCaptcha);
    }

    public void setImgCaptchaUrl(String imgCaptchaUrl) {
        this.mImgUrl = imgCaptchaUrl;
    }

    public String getInputCaptcha() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85b106a33cf8a35829ba99b5bcfc7f72", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85b106a33cf8a35829ba99b5bcfc7f72");
        }
        // Returns exactly what was typed, which is an empty string when the field is blank.
        return this.mEtInputCaptcha.getText().toString();
    }

    public void ClearInputCaptcha() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1abf79572df4fc8eb31a924cb84799e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1abf79572df4fc8eb31a924cb84799e");
        } else {
            this.mEtInputCaptcha.setText("");
        }
    }

    public void showCaptchaError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6095722815fd257a29284bb066c0f351", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6095722815fd257a29284bb066c0f351");
        } else {
            // The notice stays visible once shown; nothing in this class hides it again.
            this.mTvCaptchaErrorNotice.setVisibility(View.VISIBLE);
        }
    }

    public void disableConfirmButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fe5ccfcc3f411c065f5f507ce012a25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fe5ccfcc3f411c065f5f507ce012a25");
        } else {
            // Subclasses disable confirm while a request is in flight so it cannot be sent twice.
            this.mTvConfirm.setEnabled(false);
        }
    }

    public void enableConfirmButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2a5ba4e8f39964940a78a54ad74d558", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2a5ba4e8f39964940a78a54ad74d558");
        } else {
            this.mTvConfirm.setEnabled(true);
        }
    }

    public String getNetWorkTag() {
        return ObjectIdentity.identityOf(this);
    }

    /**
     * Receives the value of getNetWorkTag() when confirm is tapped.
     */
    public abstract void verifyImgCaptcha(String str);
}
