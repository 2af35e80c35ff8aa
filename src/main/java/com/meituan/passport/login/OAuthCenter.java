package com.meituan.passport.login;

import android.support.v4.app.Fragment;

import com.meituan.passport.pojo.OAuthItem;
import com.meituan.passport.utils.LoginHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The third-party (OAuth: WeChat, QQ) logins that a login page offers beside its own. A provider
 * is offered only when its login can start (LoginHelper.getOauthIntent); the third-party login
 * SDKs are not part of this build, so none is, and the pages show no third-party entry.
 */
public enum OAuthCenter {
    INSTANCE;

    /** Asks the page whether its terms are agreed before a third-party login starts. */
    public interface PrivacyChecker {
        /** token names the login that waits on the agreement (an OAuthItem type). */
        boolean checkAgreed(String token);
    }

    private static final OAuthItem[] PROVIDERS = {OAuthItem.WEIXIN, OAuthItem.QQ};

    /** The third-party logins that can start now. */
    public List<OAuthItem> getAvailableItems() {
        List<OAuthItem> items = new ArrayList<>();
        for (OAuthItem item : PROVIDERS) {
            if (LoginHelper.getOauthIntent(item.type) != null) {
                items.add(item);
            }
        }
        return items;
    }

    public boolean isNeedShowThirdLogin(LoginRecord.LoginType loginType) {
        return !getAvailableItems().isEmpty();
    }

    /**
     * Adds the page's third-party login entries (each asks checker before it starts). No
     * third-party login can start in this build (see above), so the page gets none.
     */
    public void addThirdLogin(Fragment fragment, String loginType, PrivacyChecker checker) {
    }
}
