/*
 * Locates the auth handler supplied by an external provider. AuthProvider implementations are
 * discovered through ServiceLoader under PROVIDER_NAME, the first one found is kept in
 * cachedProvider, and getAuthHandler delegates to it. Both methods first let an installed patch
 * redirect supply the result instead. Callers get null when no provider is registered.
 */
package com.meituan.mmp.lib.api.auth;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

public final class AuthManager {
    static {
        Paladin.record(-188819364847869646L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Key under which providers are registered with ServiceLoader.
     */
    public static final String PROVIDER_NAME = "mmp_external_auth_provider";
    public static final String SCOPE_USER_INFO = "scope.userInfo";
    public static final String SCOPE_USER_LOCATION = "scope.userLocation";
    public static final String SCOPE_USER_LOCATION_BACKGROUND = "scope.userLocationBackground";
    public static final String SCOPE_ADDRESS = "scope.address";
    public static final String SCOPE_INVOICE_TITLE = "scope.invoiceTitle";
    public static final String SCOPE_INVOICE = "scope.invoice";
    public static final String SCOPE_WERUN = "scope.werun";
    public static final String SCOPE_RECORD = "scope.record";
    public static final String SCOPE_WRITE_PHOTOS_ALBUM = "scope.writePhotosAlbum";
    public static final String SCOPE_CAMERA = "scope.camera";
    public static final String SCOPE_PHONE_NUMBER = "scope.PhoneNumber";
    public static final String SCOPE_CONTACT = "scope.contact";
    public static final String UNSUPPORTED_VERSION_MESSAGE = "This Native App version won't support external miniApp";
    /**
     * Filled lazily by loadProvider; while no service is found it stays null, so the lookup
     * repeats on every call.
     */
    public static AuthProvider cachedProvider;

    /**
     * Synchronized so concurrent calls to this method do not race on the lookup and the cache
     * write.
     */
    private static synchronized AuthProvider loadProvider() {
        // Hotfix dispatch hook: a loaded patch may replace this method's body
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch handles this method, its dispatch result is returned and the lookup below
        // is skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "881a29d77acb66108e0fcbb2708d8dac",
                4611686018427387904L)) {
            return (AuthProvider) PatchProxy.accessDispatch(args, null, redirect, true,
                    "881a29d77acb66108e0fcbb2708d8dac");
        }
        if (cachedProvider == null) {
            List<AuthProvider> list = ServiceLoader.getServices(AuthProvider.class, PROVIDER_NAME);
            // Only the first registered provider is used; a null or empty list leaves the cache
            // null.
            cachedProvider = list != null && list.size() > 0 ? list.get(0) : null;
        }
        return cachedProvider;
    }

    public static AuthHandler getAuthHandler() {
        // Hotfix dispatch hook: a loaded patch may replace this method's body
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "38c2b7f821ab71e89f260b00f2ff0745",
                4611686018427387904L)) {
            return (AuthHandler) PatchProxy.accessDispatch(args, null, redirect, true,
                    "38c2b7f821ab71e89f260b00f2ff0745");
        }
        AuthProvider provider = loadProvider();
        if (provider == null) {
            // No provider means no handler, so callers must handle null.
            return null;
        }
        return provider.getAuthHandler();
    }
}
