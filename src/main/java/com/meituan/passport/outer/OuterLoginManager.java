/*
 * Tracks whether the current login came from outside the app, with its keywords and a global flag,
 * and keeps PassportConfig's outer-login flag in step with them. parseIntent reads both values
 * from an Intent's extras or from its data URI query, and turns outer login on when either value
 * is present. While isGlobal is true, parseIntent and both setters leave all state unchanged, so a
 * global session stays in place. refreshLoginState later clears the flag after a login, or right
 * away for a non-global session. Each method first checks PatchProxy for a redirect and dispatches
 * to it when one exists.
 */
package com.meituan.passport.outer;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.PassportConfig;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;

public class OuterLoginManager {
    public static volatile OuterLoginManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Once this is true, only refreshLoginState resets it, and only after the user has logged in.
     */
    public boolean isGlobal;
    public String outerKeywords;

    static {
        Paladin.record(3040116344589299909L);
    }

    public static OuterLoginManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OuterLoginManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ff583173cf2145d65653be7cb1f5b411", 4611686018427387904L)) {
            return (OuterLoginManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ff583173cf2145d65653be7cb1f5b411");
        }
        if (instance == null) {
            synchronized (OuterLoginManager.class) {
                if (instance == null) {
                    instance = new OuterLoginManager();
                }
            }
        }
        return instance;
    }

    private String getOuterKeywords() {
        return this.outerKeywords;
    }

    private boolean isKeywordsEmpty() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OuterLoginManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "74ed74ca0cb9e5450630a61e94a0b61c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "74ed74ca0cb9e5450630a61e94a0b61c")).booleanValue();
        }
        // TextUtils.isEmpty treats both null and "" as empty.
        return TextUtils.isEmpty(this.outerKeywords);
    }

    // Reads the keywords and the global flag from the extras, falling back to the URI query.
    private void parseIntent(Intent intent) {
        Object[] objArr = new Object[]{intent};
        ChangeQuickRedirect changeQuickRedirect = OuterLoginManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ba6c5ea526022f74c446475aa96f8a8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ba6c5ea526022f74c446475aa96f8a8d");
        } else if (intent != null && !this.isGlobal) {
            String stringExtra;
            int i;
            Uri data = intent.getData();
            // An extra takes precedence over the URI query parameter. With neither an extra nor
            // URI data, the keywords become "".
            if (intent.hasExtra("outer_keywords")) {
                stringExtra = intent.getStringExtra("outer_keywords");
            } else {
                stringExtra = data != null ? data.getQueryParameter("outer_keywords") : "";
            }
            if (intent.hasExtra("outer_is_global")) {
                // -1 stands for absent, both as the extra's default here and as the parse fallback
                // below.
                i = intent.getIntExtra("outer_is_global", -1);
            } else {
                i = data != null ? NumberUtils.parseInt(data.getQueryParameter("outer_is_global"), -1) : -1;
            }
            // Either value alone is enough. For example, outer_is_global=0 with no keywords still
            // stores the empty or null keywords, leaves isGlobal false and turns outer login on.
            if (!TextUtils.isEmpty(stringExtra) || i != -1) {
                this.outerKeywords = stringExtra;
                boolean z = false;
                // Only the value 1 makes the session global. Values such as 0 or 2 still mark an
                // outer login, but not a global one.
                if (i == 1) {
                    z = true;
                }
                this.isGlobal = z;
                // Setting this flag is what makes refreshLoginState act later.
                PassportConfig.setOuterLogin(true);
            }
        }
    }

    private void setOuterKeywords(String str) {
        Object[] objArr = new Object[]{str};
        ChangeQuickRedirect changeQuickRedirect = OuterLoginManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "605c04e8abb76972030044d696044057", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "605c04e8abb76972030044d696044057");
        } else if (!this.isGlobal) {
            this.outerKeywords = str;
        }
    }

    private void setGlobal(boolean z) {
        Object[] objArr = new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = OuterLoginManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "20f36e9d2f3fc6713e9a364ede8f8e9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "20f36e9d2f3fc6713e9a364ede8f8e9b");
        } else if (!this.isGlobal) {
            this.isGlobal = z;
        }
    }

    public final void refreshLoginState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OuterLoginManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8af6a2c8372604b732e42160b60a2622", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8af6a2c8372604b732e42160b60a2622");
        } else if (!PassportConfig.isOuterLogin()) {
        } else {
            // After a login, both isGlobal and the outer-login flag are cleared, which lets
            // parseIntent and the setters take effect again. outerKeywords itself is not cleared.
            if (UserCenter.getInstance(ContextHolder.getContext()).isLogin()) {
                this.isGlobal = false;
                PassportConfig.setOuterLogin(false);
            } else if (!this.isGlobal) {
                PassportConfig.setOuterLogin(false);
            }
        }
    }
}
