package com.meituan.banma.errand.quickpublish;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.meituan.banma.errand.quickpublish.bean.QuickPublishConfig;
import com.meituan.banma.errand.quickpublish.model.QuickPublishModel;
import com.meituan.banma.errand.quickpublish.ui.QuickLoginActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The quick-publish module's environment: the host app hands in its Provider (account, POI and the common
 * request parameters) with init, QuickConfigModel keeps the fetched config here, and the retrofit services read
 * their base URL from the system property "quickpublish.baseUrl" (this machine by default).
 */
public final class QuickPublishEnv {

    /** What the host app provides to the quick-publish pages. */
    public interface Provider {
        void showToast(String text);

        boolean isStandalone();

        boolean isEmbedded();

        boolean isTestMode();

        boolean isLocationEnabled();

        boolean isQuickOrderEnabled();

        int getBusinessType();

        String getPoiId();

        String getQuickInfo();

        int getQuickStatus();

        Map<String, Object> getCommonParams();

        String getAccountName();

        String getExtraParam();

        String getUuid();

        String getAccountId();
    }

    /** The host's side: told when a quick order has been submitted (SubmitOrderSuccessHandler). */
    public interface Callback {
        void onOrderSubmitted();
    }

    private static Provider provider;
    private static QuickPublishConfig config;
    private static Callback callback;

    private QuickPublishEnv() {
    }

    public static void init(Application app, QuickPublishConfig quickPublishConfig, Provider envProvider) {
        config = quickPublishConfig;
        provider = envProvider;
    }

    public static void setCallback(Callback hostCallback) {
        callback = hostCallback;
    }

    /** Hands a submitted quick order to the host's callback; nothing before setCallback. */
    public static void notifyOrderSubmitted() {
        if (callback != null) {
            callback.onOrderSubmitted();
        }
    }

    /** A new map on every call (empty before init), so callers may add their own fields to it. */
    public static Map<String, Object> getCommonParams() {
        Map<String, Object> params = new HashMap<>();
        if (provider != null && provider.getCommonParams() != null) {
            params.putAll(provider.getCommonParams());
        }
        return params;
    }

    public static String getBaseUrl() {
        return System.getProperty("quickpublish.baseUrl", "http://localhost/");
    }

    public static QuickPublishConfig getConfig() {
        return config;
    }

    public static void setConfig(QuickPublishConfig quickPublishConfig) {
        config = quickPublishConfig;
    }

    /** Whether the host app lets the pages offer quick orders; false before init. */
    public static boolean isQuickOrderEnabled() {
        return provider != null && provider.isQuickOrderEnabled();
    }

    /** Shows the text through the host app's toast; nothing before init. */
    public static void showToast(String text) {
        if (provider != null) {
            provider.showToast(text);
        }
    }

    /**
     * The Meituan platform account (platform 3) that the quick publish reads shops and orders with: unbound
     * until it is logged in on the capture platform with a name.
     */
    public static AccountInfo getAccountInfo() {
        QuickPublishModel model = QuickPublishModel.getInstance(3);
        return new AccountInfo(model.isLoggedIn() ? model.getAccountName() : null);
    }

    public static BindingManager getBindingManager() {
        return BINDING_MANAGER;
    }

    private static final BindingManager BINDING_MANAGER = new BindingManager();

    public static final class AccountInfo {
        private final String accountName;

        AccountInfo(String accountName) {
            this.accountName = accountName;
        }

        public boolean isUnbound() {
            return TextUtils.isEmpty(accountName);
        }

        public String getAccountName() {
            return accountName;
        }
    }

    /**
     * Binds the Meituan platform account: its login page (QuickLoginActivity for platform 3). from names the
     * entry that asked (1 the settings page, 2 the binding guide); the login page does not read it.
     */
    public static final class BindingManager {
        public void startBinding(Activity activity, int from) {
            if (activity == null) {
                return;
            }
            activity.startActivity(QuickLoginActivity.createIntent(activity, 3, false));
        }
    }
}
