package com.dianping.dataservice.mapi;

/**
 * Holds the app's MApiServiceProvider (ids, tokens, headers the mapi layer asks for). Until the
 * app installs one, a provider with no tokens and the MApiServiceProvider defaults is used.
 * Also looked up by reflection (getProvider) by the risk SDK.
 */
public class MApiServiceConfig {

    private static final MApiServiceProvider DEFAULT_PROVIDER = new MApiServiceProvider() {
        @Override
        public String newToken() {
            return null;
        }

        @Override
        public String token() {
            return null;
        }
    };

    private static volatile MApiServiceProvider sProvider;

    public static void init(MApiServiceProvider provider) {
        sProvider = provider;
    }

    public static MApiServiceProvider getProvider() {
        MApiServiceProvider provider = sProvider;
        return provider != null ? provider : DEFAULT_PROVIDER;
    }
}
