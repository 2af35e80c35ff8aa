/*
 * An abstract dialog-style activity for entering a picture captcha. onCreate registers the
 * activity in ActivityStack, runs doCreate, inflates the layout, sizes the window and wires four
 * views to one shared click listener. Tapping the picture or the refresh icon reloads the image
 * from mImgUrl through the Volley ImageLoader. Confirm hands the network tag to the subclass's
 * verifyImgCaptcha, and cancel finishes the activity. Subclasses set the URL with setImgCaptchaUrl
 * before calling getImgCaptcha, and they use getInputCaptcha, ClearInputCaptcha, showCaptchaError
 * and the confirm enable and disable calls to drive the dialog. onDestroy cancels network requests
 * under the same tag and removes the activity from the stack.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.VolleyImageLoader;

import meituan.permission.PermissionHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.meituan.aspectj.aspect.PermissionAspect;
import com.sankuai.wme.utils.ScreenUtils;

/**
 * 图形验证码验证的基类Activity
 */
public abstract class BaseCaptchaActivity extends Activity {
    /**
     * Passed to each PatchProxy.isSupport check in this class. When a check succeeds, the call is
     * routed to PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Logs "PermissionCheckExit", then runs the wrapped body. It returns null because the wrapped
     * method returns void.
     */
    private static final Object doCreateAdvice(final BaseCaptchaActivity activity, final JoinPoint joinPoint, PermissionAspect permissionCheck, ProceedingJoinPoint proceedingJoinPoint) {
        AppLogger.log("PermissionCheckExit");
        doCreateBody(activity, proceedingJoinPoint);
        return null;
    }

    /**
     * The body that doCreate wraps. It has no statements, so the only visible effect of doCreate
     * is the log line from the advice.
     */
    private static final void doCreateBody(final BaseCaptchaActivity activity, final JoinPoint joinPoint) {
    }

    // Runs the permission-check advice woven around an empty body
    public void doCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b391f2f124e5fbc28af41b51ea3f1b6c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b391f2f124e5fbc28af41b51ea3f1b6c", new Class[0], Void.TYPE);
            return;
        }
        // doCreateJoinPoint is filled by the static initializer, so it is already set before any
        // instance can call this.
        final JoinPoint joinPoint = Factory.makeJP(doCreateJoinPoint, this, this);
        doCreateAdvice(this, joinPoint, PermissionAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private TextView mTvCaptchaErrorNotice;
    private ImageView mIvCaptcha;
    private ImageView mIvRefreshCaptcha;
    private EditText mEtInputCaptcha;
    private TextView mTvConfirm;
    private TextView mTvCancel;
    /**
     * One listener instance serves all four clickable views and tells them apart by view id in
     * onClick.
     */
    private CaptchaClickListener mOnClickListener;
    /**
     * 图形验证码验证图片URL
     */
    private String mImgUrl;
    public BaseCaptchaActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1192bf866d9b2c875e8d9e0efa4dc5f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1192bf866d9b2c875e8d9e0efa4dc5f8", new Class[0], Void.TYPE);
            return;
        } else {
            // The listener is created in the constructor so it exists before onCreate attaches it
            // to the views.
            this.mOnClickListener = new CaptchaClickListener();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5045a8f12564d5af81b99531fc5acb82", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5045a8f12564d5af81b99531fc5acb82", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The activity is registered here and removed again in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        // doCreate runs before setContentView. It only logs and does not touch any view.
        doCreate();
        this.setContentView(R.layout.activity_mobile_captcha);
        // The window is as wide as the screen less ScreenUtils.dpToPx(this, 60), and its height
        // wraps the content.
        this.getWindow().setLayout(ScreenUtils.getScreenWidth(this) - ScreenUtils.dpToPx(this, 60.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A touch outside the window does not finish the activity, so the cancel button is the
        // in-dialog way to close it.
        this.setFinishOnTouchOutside(false);
        // Every findViewById below depends on setContentView having run first.
        mIvCaptcha = (ImageView) findViewById(R.id.iv_captcha);
        // The picture itself and the refresh icon both reload the captcha when tapped.
        mIvCaptcha.setOnClickListener(mOnClickListener);
        mTvCaptchaErrorNotice = (TextView) findViewById(R.id.tv_notice_captcha_error);
        // INVISIBLE keeps the notice's layout space, so showing it later does not resize the
        // dialog.
        mTvCaptchaErrorNotice.setVisibility(View.INVISIBLE);
        mEtInputCaptcha = (EditText) findViewById(R.id.et_input_captcha);
        mIvRefreshCaptcha = (ImageView) findViewById(R.id.iv_refresh);
        mIvRefreshCaptcha.setOnClickListener(mOnClickListener);
        mTvConfirm = (TextView) findViewById(R.id.tv_captcha_confirm);
        mTvConfirm.setOnClickListener(mOnClickListener);
        mTvCancel = (TextView) findViewById(R.id.tv_captcha_cancel);
        mTvCancel.setOnClickListener(mOnClickListener);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "addacf1ff159aa7a4d3b372e9f592e27", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "addacf1ff159aa7a4d3b372e9f592e27", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Requests the subclass made with getNetWorkTag are cancelled under the same tag, so their
        // responses do not reach a destroyed activity.
        ObjectIdentity.cancelRequests(this.getNetWorkTag());
        ActivityStack.getInstance().removeActivity(this);
    }

    /**
     * 加载图形验证码验证图片
     */
    public void getImgCaptcha() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b78f857f4d2237f6c03083ebb531b665", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b78f857f4d2237f6c03083ebb531b665", new Class[0], Void.TYPE);
            return;
        } else if (this.mImgUrl != null) {
            // The gray rectangle serves as both the placeholder and the error image. The listener
            // puts the loaded bitmap into mIvCaptcha when it arrives.
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(this.mIvCaptcha, R.drawable.bg_rect_gray
                    , R.drawable.bg_rect_gray);
            VolleyImageLoader.getImageLoader().get(this.mImgUrl, listener);
        }
    }

    /**
     * 设置图形验证码验证图片Url
     *
     * @param mImgUrl 图片Url
     */
    public void setImgCaptchaUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
    }

    /**
     * 获取输入的图形验证码
     *
     * @return 验证码
     */
    public String getInputCaptcha() {
        // Returns the text exactly as typed, without trimming, so an empty field gives an empty
        // string.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb19f0e8bd3980701a1c0cbd2bd0f70f", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb19f0e8bd3980701a1c0cbd2bd0f70f", new Class[0], String.class) : mEtInputCaptcha.getText().toString();
    }

    /**
     * 清空输入的图形验证码验证
     */
    public void ClearInputCaptcha() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c42e578ea200ff723fa799b6966e10e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c42e578ea200ff723fa799b6966e10e6", new Class[0], Void.TYPE);
        } else {
            // Only the input is cleared. The error notice keeps whatever visibility it had.
            this.mEtInputCaptcha.setText("");
        }
    }

    /**
     * 展示图形验证码错误提示
     */
    public void showCaptchaError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f26354d94b8c77d5ad9ef87d86ced677", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f26354d94b8c77d5ad9ef87d86ced677", new Class[0], Void.TYPE);
        } else {
            // No method in this class sets the notice back to invisible once it is shown.
            mTvCaptchaErrorNotice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 置灰确认按钮
     */
    public void disableConfirmButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21d06b816bc70a952ac01920e0a93202", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21d06b816bc70a952ac01920e0a93202", new Class[0], Void.TYPE);
        } else {
            // A disabled view does not perform clicks, so confirm cannot start another
            // verification until enableConfirmButton runs.
            this.mTvConfirm.setEnabled(false);
        }
    }

    /**
     * 重置确认按钮为可用
     */
    public void enableConfirmButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbffbb00a0e4023e0a246d16277a3065", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbffbb00a0e4023e0a246d16277a3065", new Class[0], Void.TYPE);
        } else {
            this.mTvConfirm.setEnabled(true);
        }
    }

    /**
     * 点击确认时校验图形验证码
     *
     * @param netWorkTag 网络请求标签
     */
    public abstract void verifyImgCaptcha(String netWorkTag);

    /**
     * An inner class, so each instance is tied to the activity that created it and calls that
     * activity's methods.
     */
    private final class CaptchaClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private CaptchaClickListener() {
            if (PatchProxy.isSupport(new Object[]{BaseCaptchaActivity.this}, this, changeQuickRedirect, false, "5265f593bdd163ae011e6fd1bd91b2fa", 4611686018427387904L, new Class[]{BaseCaptchaActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BaseCaptchaActivity.this}, this, changeQuickRedirect, false, "5265f593bdd163ae011e6fd1bd91b2fa", new Class[]{BaseCaptchaActivity.class}, Void.TYPE);
            }
        }

        @Override
        public final void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a9eee5ec246eff94a0b1f2c3b6429735", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a9eee5ec246eff94a0b1f2c3b6429735", new Class[]{View.class}, Void.TYPE);
                return;
            }
            switch (v.getId()) {
                case R.id.iv_captcha:
                case R.id.iv_refresh: {
                    // iv_captcha falls through to iv_refresh, so both ids reload the image.
                    BaseCaptchaActivity.this.getImgCaptcha();
                }
                break;
                case R.id.tv_captcha_confirm: {
                    // The tag passed here is the one onDestroy later uses to cancel requests.
                    BaseCaptchaActivity.this.verifyImgCaptcha(BaseCaptchaActivity.this.getNetWorkTag());
                }
                break;
                case R.id.tv_captcha_cancel: {
                    // Finishing leads to onDestroy, which cancels pending requests and removes the
                    // activity from ActivityStack.
                    BaseCaptchaActivity.this.finish();
                }
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "dce7a328043014cbdb734c60b61ba9fd", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "dce7a328043014cbdb734c60b61ba9fd", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The super call runs first, then the permission result is forwarded to PermissionHandler
        // with this activity.
        PermissionHandler.onPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public String getNetWorkTag() {
        // onClick and onDestroy both derive the tag through this method from the same activity.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49c181ac2b2cdf775ba33eb67f6a3920", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49c181ac2b2cdf775ba33eb67f6a3920", new Class[0], String.class) : ObjectIdentity.getRequestTag(this);
    }

    /**
     * This declaration sits above the static block, so its null is assigned first and
     * initJoinPoints then overwrites it. In the reverse order the null would undo that setup.
     */
    private static JoinPoint.StaticPart doCreateJoinPoint = null;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5747c484928ca5aee03b250351086775", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5747c484928ca5aee03b250351086775", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }

    private static void initJoinPoints() {
        final Factory factory = new Factory("BaseCaptchaActivity.java", BaseCaptchaActivity.class);
        // Builds AspectJ's static description of the execution of doCreate in this class, which
        // doCreate uses each time it makes a join point.
        doCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "doCreate", "com.sankuai.meituan.meituanwaimaibusiness.modules.main.BaseCaptchaActivity", "", "", "", "void"), 68);
    }
}
