/*
 * Routes a bind-phone request by login type. When an EPassport token is stored, it registers a
 * hook that records the new phone and closes the bind page with RESULT_OK, then opens the
 * EPassport bind page. Otherwise it shows a logout message and logs the account out. Both branches
 * pass 200 to the callback.
 */
package com.sankuai.wme.me.account;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.manage.EPassportAccountManager;
import com.meituan.epassport.manage.plugins.EPassportManagerPlugins;
import com.meituan.epassport.manage.plugins.callbacks.EPassportBindPhoneHook;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.i;
import com.sankuai.waimai.router.core.j;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.utils.ToastUtils2;

public class WMBindPhoneActivity extends BaseActivity {

    /**
     * Returns true only when the context is non-null and the stored EPassport token is non-empty.
     * The context is not read further, so a null context just yields false.
     */
    public static boolean checkEpassportLogin(Context context) {
        if (context == null) {
            return false;
        }
        String token = EPassportPersistUtil.getToken();
        return !TextUtils.isEmpty(token);
    }


    /**
     * 根据登录类型，跳转绑定手机号页面或退出登录
     */
    public static final class BindPhoneRouteHandler implements i {

        public static final int BIND_PHONE_CODE = 10001;

        @Override
        public final void a(@NonNull j request, @NonNull g callback) {
            final Context context = request.d_3;
            boolean isEpassportLogin = checkEpassportLogin(context);
            if (isEpassportLogin) {
                // 当前是 EPassport Token 登录
                EPassportManagerPlugins.registerEPassportBindPhoneHook(new EPassportBindPhoneHook() {
                    @Override
                    public boolean onBindPhoneSuccess(FragmentActivity activity, String token, String phone) {
                        String maskMobile = EPassportPersistUtil.getMaskMobile();
                        // Stores the phone handed to the hook. The activity is finished only when
                        // it is non-null, with RESULT_OK for its caller.
                        UserCenter2.setBindPhone(phone);
                        if (null != activity) {
                            activity.setResult(RESULT_OK);
                            activity.finish();
                        }
                        return true;
                    }

                    @Override
                    public boolean onBindMobileFailed(FragmentActivity activity, Throwable error) {
                        return false;
                    }
                });
                // 跳转绑定页面
                EPassportAccountManager.bindPhone(context);
                callback.a(200);
            } else {
                // Epassport 未登录，提示并退出登录
                ToastUtils2.showToast(context, context.getString(R.string.logout_msg));
                UserCenter2.logoutCurrentAccount(context, 10);
                callback.a(200);
            }
        }
    }
}
