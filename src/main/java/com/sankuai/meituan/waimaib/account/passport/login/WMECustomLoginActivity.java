/*
 * Hosts the custom login screen. The static starters build the launch intent, and onCreate puts a
 * WMECustomLoginFragment into the container. New intents and activity results are then forwarded
 * to the attached fragments, and a fragment tagged sso takes results on its own when one is
 * attached. finish is intercepted for launches flagged isFromBizMultiLogin, so that a logged-out
 * user lands in a fresh login task. Touch dispatch errors are swallowed outside debug builds.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.passport.login.bizaccount.BizAccountImpl;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;

public class WMECustomLoginActivity extends AppCompatActivity {
    public static final String TAG = "WMECustomLoginActivity";
    /**
     * Static redirect hook checked by each starter. When PatchProxy.isSupport accepts a call,
     * accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(158995800174595321L);
    }

    public static void startActivity(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = WMECustomLoginActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "80b184c1b956db08db365afa47ffc1d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "80b184c1b956db08db365afa47ffc1d2");
        } else {
            EPassportUtil.launchActivity(context, WMECustomLoginActivity.class);
        }
    }

    public static void startActivity(Context context, Bundle bundle) {
        Object[] objArr = {context, bundle};
        ChangeQuickRedirect changeQuickRedirect = WMECustomLoginActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0517150f118ee068192a26500cebb097", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0517150f118ee068192a26500cebb097");
            return;
        }
        Intent intent = new Intent(context, WMECustomLoginActivity.class);
        // Extras are copied only when a bundle is given; a null bundle yields a bare intent.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // 268468224 is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus FLAG_ACTIVITY_CLEAR_TASK (0x8000),
        // so the login screen starts a new task and the previous back stack is discarded.
        intent.setFlags(268468224);
        context.startActivity(intent);
    }

    public static void startActivityKeepTask(Context context, Bundle bundle) {
        Object[] objArr = {context, bundle};
        ChangeQuickRedirect changeQuickRedirect = WMECustomLoginActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "861231d1c29ca751f1a4f0432efeabd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "861231d1c29ca751f1a4f0432efeabd4");
            return;
        }
        Intent intent = new Intent(context, WMECustomLoginActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // No flags are set, so the screen is pushed onto the caller's current task and earlier
        // screens stay underneath it, unlike startActivity(Context, Bundle).
        context.startActivity(intent);
    }

    public static void testStartActivity(Activity activity, String account, String passport) {
        Object[] objArr = {activity, account, passport};
        ChangeQuickRedirect changeQuickRedirect = WMECustomLoginActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "324580732836b09a2b139d9894a5637e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "324580732836b09a2b139d9894a5637e");
            return;
        }
        Intent intent = new Intent(activity, WMECustomLoginActivity.class);
        // The credentials travel as plain extras under testAccount and testPassport, and WMBTest
        // marks the launch.
        intent.putExtra("testAccount", account);
        intent.putExtra("testPassport", passport);
        intent.putExtra("WMBTest", "test");
        activity.startActivity(intent);
    }

    private String getNetworkTag() {
        return ObjectIdentity.identityOf(this);
    }

    public void onStart() {
        super.onStart();
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.logInfo("Activity onNewIntent, activity: " + this);
        // The fragment list is checked for null and emptiness first. Only WMECustomLoginFragment
        // instances receive the intent, and any other attached fragments are passed over.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment next : getSupportFragmentManager().getFragments()) {
                if (next instanceof WMECustomLoginFragment) {
                    ((WMECustomLoginFragment) next).onNewIntent(intent);
                }
            }
        }
    }

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.activity_epassport_login));
        // commitAllowingStateLoss lets the add go through even after state has been saved, but the
        // transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.elogin_fragment_container, new WMECustomLoginFragment()).commitAllowingStateLoss();
    }

    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        AppLogger.logInfo("Activity onSaveInstanceState, activity: " + this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Intent data = intent;
        // beforeActivityResult and afterActivityResult bracket the dispatch, and both exit paths
        // below call afterActivityResult so the pair stays matched.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // A fragment tagged sso takes the result alone and the method returns early. Only without
        // such a fragment is the result sent to every attached fragment.
        if (getSupportFragmentManager().findFragmentByTag("sso") != null) {
            getSupportFragmentManager().findFragmentByTag("sso").onActivityResult(requestCode, resultCode, data);
            PrivacyAspect.afterActivityResult();
            return;
        }
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    public void onDestroy() {
        super.onDestroy();
        // Runs after the platform teardown and passes this instance's identity string from
        // getNetworkTag to ObjectIdentity.setBaseUrl.
        ObjectIdentity.setBaseUrl(getNetworkTag());
    }

    public void finish() {
        // The extra defaults to false, so ordinary launches go straight to super.finish.
        if (getIntent().getBooleanExtra("isFromBizMultiLogin", false)) {
            AppLogger.logInfo(TAG, "finish: biz multi-login, invoking failure callback as fallback");
            BizAccountImpl.MsiCallbackHolder.clearMsiState();
            // With no logged-in user, the activity does not finish itself. It starts a new
            // instance with the clear-task flags, which removes this one along with the task, and
            // then returns. A logged-in user falls through to a normal finish.
            if (!UserCenter2.isLogin()) {
                AppLogger.logInfo(TAG, "finish: cleanup already done, redirecting to login with CLEAR_TASK");
                Intent intent = new Intent(this, WMECustomLoginActivity.class);
                intent.setFlags(268468224);
                startActivity(intent);
                return;
            }
        }
        super.finish();
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        try {
            return super.dispatchTouchEvent(motionEvent);
        } catch (Exception e) {
            // Debug builds rethrow the exception so it surfaces. Otherwise it is swallowed, and
            // false reports the event as not consumed.
            if (AppEnv.isDebugMode()) {
                throw e;
            }
            return false;
        }
    }
}
