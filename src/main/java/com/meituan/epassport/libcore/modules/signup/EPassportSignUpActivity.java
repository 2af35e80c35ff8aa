/*
 * Hosts the merchant sign-up fragment in a title-less activity and decides what the app does on
 * the fragment's events. The callback opens the SDK login screen when login is clicked and ignores
 * privacy clicks. On a failed sign-up, server error code 1047 shows a dialog that offers to go to
 * login or to change phone number, and any other server error shows a toast with the server's
 * message. Every method first asks PatchProxy whether to hand the call off, and skips its own body
 * when it does.
 */
package com.meituan.epassport.libcore.modules.signup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportSignUpActivity extends AppCompatActivity {
    static {
        b.a("edfae9d9d7cc36cdc9654f09251c28b6");
    }

    /**
     * Passed to each PatchProxy check in this activity's onCreate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same value as the error code that onSignUpFail treats as an existing registration.
     */
    private static final int HAVE_SIGN_UP = 1047;
    private int animateY;
    /**
     * Set to the fragment container view as the last step of onCreate.
     */
    private View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy takes the call, none of the setup below runs, including super.onCreate.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d74800b78f62265d9865a8a01321bad8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d74800b78f62265d9865a8a01321bad8");
            return;
        }
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView,
        // otherwise Android throws because content has already been added.
        supportRequestWindowFeature(1);
        setContentView(b.a(R.layout.epassport_activity_register));
        EPassportSignUpFragment ePassportSignUpFragment = EPassportSignUpFragment.instance("《隐私协议》", "商家注册", "", true);
        // Set before the fragment is committed, so the fragment already holds the callback when it
        // attaches. onSignUpSuccess and onSendMsgError are not overridden and keep the base
        // class's false return.
        ePassportSignUpFragment.setSignUpCallBack(new EPassportSignUpCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLoginClick() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71bd413e66a740761da375720e5a1498", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71bd413e66a740761da375720e5a1498")).booleanValue();
                }
                // Opens the login screen on top of this activity without finishing it, so Back
                // returns here.
                EPassportSDK.getInstance().startLoginActivityV2(EPassportSignUpActivity.this);
                return true;
            }

            @Override
            public boolean onPrivacyClick() {
                // Returns true without acting on the privacy click.
                return true;
            }

            @Override
            public boolean onSignUpFail(Throwable th) {
                Object[] objArr = {th};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d48ab712c049f5a99762b31f4a63130", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d48ab712c049f5a99762b31f4a63130")).booleanValue();
                }
                // Throwables that are not ServerException get no message on screen, yet the method
                // still returns true.
                if (th instanceof ServerException) {
                    ServerException serverException = (ServerException) th;
                    // Error code 1047 goes to the dialog. Any other code shows the server message
                    // as a toast.
                    if (serverException == null || serverException.getErrorCode() != 1047) {
                        ToastUtil.show(EPassportSignUpActivity.this, serverException.message);
                    } else {
                        // Only the positive button has a listener, and it opens login. The
                        // negative button has a null listener, so pressing it just dismisses the
                        // dialog and leaves the user on this form.
                        new AlertDialog.Builder(EPassportSignUpActivity.this).setTitle("温馨提示").setMessage(serverException.message).setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Object[] objArr2 = {dialogInterface, Integer.valueOf(i)};
                                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ff1fd06e199d6d68bd639c96edcfb059", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ff1fd06e199d6d68bd639c96edcfb059");
                                } else {
                                    EPassportSDK.getInstance().startLoginActivityV2(EPassportSignUpActivity.this);
                                }
                            }
                        }).setNegativeButton("更换手机号", null).create().show();
                    }
                }
                return true;
            }
        });
        // commitNowAllowingStateLoss runs the transaction synchronously, so the fragment is in
        // R.id.container before onCreate returns, and it does not throw if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, ePassportSignUpFragment).commitNowAllowingStateLoss();
        this.mRootView = findViewById(R.id.container);
    }
}
