// Stand-in for the platform IM SDK's obfuscated manager "a" (not the original): it only keeps the context, passport token and user type it is set up with.
package com.meituan.android.ptcommonim.base.manager;

import android.content.Context;

import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;

public class a {

    private static final a INSTANCE = new a();

    public Context context;
    public a_2 config;

    public static a a() {
        return INSTANCE;
    }

    public void a(Context context, a_2 config) {
        this.context = context == null ? null : context.getApplicationContext();
        this.config = config;
    }

    /** The set-up values: the passport token and the kind of user (merchant or customer). */
    public static class a_2 {
        public final String token;
        public final PTIMCommonBean.UserType userType;

        public a_2(String token, PTIMCommonBean.UserType userType) {
            this.token = token;
            this.userType = userType;
        }
    }
}
