/*
 * Chooses which set of server addresses and app id the login code reads. One static ServerConfig
 * is shared by all callers and is set to a production config when the class loads. setEnvironment
 * swaps in a new config picked by the HostType ordinal, and getEnvironment returns whatever was
 * stored last. Five final classes implement ServerConfig, each fixing six strings in its
 * constructor and returning them from getters. Because the field is static, a switch affects every
 * later reader in the process, and code that reads before setEnvironment is called gets the
 * production values.
 */
package com.meituan.ssologin;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SsoEnvironment {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-240669059245020544L);
    }

    /**
     * Filled by the static block below during class initialization, so a getEnvironment call made
     * before any setEnvironment returns the production config. setEnvironment only ever stores a
     * newly built config here.
     */
    public static ServerConfig environment;

    static {
        environment = new ProdEnvConfig();
    }

    //configure sso server environment
    public static void setEnvironment(HostType type) {
        // The argument is packed into objArr only for the PatchProxy check. When isSupport is
        // true, accessDispatch handles the call and the switch is skipped. Otherwise a null type
        // throws NullPointerException at type.ordinal() before any case runs.
        Object[] objArr = {type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4e05ec8a02b40bb8bd0e819bdcb06b34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4e05ec8a02b40bb8bd0e819bdcb06b34");
            return;
        }
        // selected by the declaration order of HostType
        switch (type.ordinal()) {
            // Each case builds a fresh config object, and since all its fields are final, a new
            // instance with the same values behaves identically. For example, ordinal 2 stores a
            // TestEnvConfig and ordinal 3 a FallbackTestEnvConfig holding the same values.
            case 0:
                environment = new ProdEnvConfig();
                return;
            case 1:
                environment = new StEnvConfig();
                return;
            case 2:
                environment = new TestEnvConfig();
                return;
            case 3:
                environment = new FallbackTestEnvConfig();
                return;
            case 4:
                environment = new DevEnvConfig();
                return;
            // Any ordinal above 4 lands here and gets the production config, so a HostType
            // constant declared after the fifth maps to production rather than failing.
            default:
                environment = new ProdEnvConfig();
                return;
        }
    }

    //get environment sso url
    public static ServerConfig getEnvironment() {
        return environment;
    }

    /**
     * Six read-only lookups; every implementation below returns the same field on each call, so
     * repeated calls on one instance give identical strings.
     */
    public interface ServerConfig {

        String getAppId();

        String getIamSrvUrl();

        String getSsoSvUrl();

        String getSsoHost();

        String getIamUrl();

        String getSsoBaseUrl();
    }

    /**
     * Production values, and the only config using https. ssoSvUrl and ssoBaseUrl hold the same
     * address, and ssoHost is that address's host without scheme or trailing slash.
     */
    public static final class ProdEnvConfig implements ServerConfig {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * All six fields are final and set once in the constructor, so an instance never changes
         * after it is built; the same holds for the other four configs.
         */
        public final String appId;
        public final String iamSrvUrl;
        public final String ssoSvUrl;
        public final String iamUrl;
        public final String ssoHost;
        public final String ssoBaseUrl;

        public ProdEnvConfig() {
            appId = "<APP_ID>";
            ssoSvUrl = "https://login-service.example/";
            iamSrvUrl = "https://auth-api.example/";
            iamUrl = "https://auth.example/";
            ssoHost = "login-service.example";
            ssoBaseUrl = "https://login-service.example/";
        }


        @Override
        public final String getAppId() {
            return appId;
        }

        @Override
        public final String getIamSrvUrl() {
            return iamSrvUrl;
        }

        @Override
        public final String getSsoSvUrl() {
            return ssoSvUrl;
        }

        @Override
        public final String getSsoBaseUrl() {
            return ssoBaseUrl;
        }

        @Override
        public final String getSsoHost() {
            return ssoHost;
        }

        @Override
        public final String getIamUrl() {
            return iamUrl;
        }
    }

    /**
     * Stage values over plain http, with the same app id as production and the same layout of sso
     * URLs and host.
     */
    public static final class StEnvConfig implements ServerConfig {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final String appId;
        public final String iamSrvUrl;
        public final String ssoSvUrl;
        public final String iamUrl;
        public final String ssoHost;
        public final String ssoBaseUrl;

        public StEnvConfig() {
            appId = "<APP_ID>";
            iamSrvUrl = "http://auth-api.stage.example/";
            ssoSvUrl = "http://login-service.stage.example/";
            iamUrl = "http://auth.stage.example/";
            ssoHost = "login-service.stage.example";
            ssoBaseUrl = "http://login-service.stage.example/";
        }


        @Override
        public final String getAppId() {
            return appId;
        }

        @Override
        public final String getIamSrvUrl() {
            return iamSrvUrl;
        }

        @Override
        public final String getSsoSvUrl() {
            return ssoSvUrl;
        }

        @Override
        public final String getSsoBaseUrl() {
            return ssoBaseUrl;
        }

        @Override
        public final String getSsoHost() {
            return ssoHost;
        }

        @Override
        public final String getIamUrl() {
            return iamUrl;
        }
    }

    /**
     * QA values over http, with a separate test app id that FallbackTestEnvConfig and DevEnvConfig
     * share.
     */
    public static final class TestEnvConfig implements ServerConfig {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final String appId;
        public final String iamSrvUrl;
        public final String ssoSvUrl;
        public final String iamUrl;
        public final String ssoHost;
        public final String ssoBaseUrl;

        public TestEnvConfig() {
            appId = "<TEST_APP_ID>";
            iamSrvUrl = "http://auth-api.qa.example/";
            ssoSvUrl = "http://login-service.qa.example/";
            iamUrl = "http://auth.qa.example/";
            ssoHost = "login-service.qa.example";
            ssoBaseUrl = "http://login-service.qa.example/";
        }


        @Override
        public final String getAppId() {
            return appId;
        }

        @Override
        public final String getIamSrvUrl() {
            return iamSrvUrl;
        }

        @Override
        public final String getSsoSvUrl() {
            return ssoSvUrl;
        }

        @Override
        public final String getSsoBaseUrl() {
            return ssoBaseUrl;
        }

        @Override
        public final String getSsoHost() {
            return ssoHost;
        }

        @Override
        public final String getIamUrl() {
            return iamUrl;
        }
    }

    /**
     * Stores exactly the values of TestEnvConfig. It differs in that five getters, all but
     * getSsoBaseUrl, first ask PatchProxy whether to redirect the call.
     */
    public static final class FallbackTestEnvConfig implements ServerConfig {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final String appId;
        public final String iamSrvUrl;
        public final String ssoSvUrl;
        public final String iamUrl;
        public final String ssoHost;
        public final String ssoBaseUrl;

        public FallbackTestEnvConfig() {
            appId = "<TEST_APP_ID>";
            iamSrvUrl = "http://auth-api.qa.example/";
            ssoSvUrl = "http://login-service.qa.example/";
            iamUrl = "http://auth.qa.example/";
            ssoHost = "login-service.qa.example";
            ssoBaseUrl = "http://login-service.qa.example/";
        }


        @Override
        public final String getAppId() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // If isSupport reports a redirect for this method, the string from accessDispatch is
            // returned in place of the field; the same check guards the other redirected getters
            // below.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ec3e56a0ea709d97e16ae77a3334a20", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ec3e56a0ea709d97e16ae77a3334a20");
            }
            return appId;
        }

        @Override
        public final String getIamSrvUrl() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "985aed41036faae90eeeb8992640dda6", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "985aed41036faae90eeeb8992640dda6");
            }
            return iamSrvUrl;
        }

        @Override
        public final String getSsoSvUrl() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b0ed61d3c7b03668af74cc7819f3610f", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b0ed61d3c7b03668af74cc7819f3610f");
            }
            return ssoSvUrl;
        }

        @Override
        public final String getSsoBaseUrl() {
            return ssoBaseUrl;
        }

        @Override
        public final String getSsoHost() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a5716063256a190f12af17084b16c43", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2a5716063256a190f12af17084b16c43");
            }
            return ssoHost;
        }

        @Override
        public final String getIamUrl() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "240d9c74634d765e870b9ad3152ab99c", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "240d9c74634d765e870b9ad3152ab99c");
            }
            return iamUrl;
        }
    }

    /**
     * Mixes hosts: iamSrvUrl points to a sandbox host, the three sso values to a mirror host, and
     * iamUrl reuses the QA address from TestEnvConfig.
     */
    public static final class DevEnvConfig implements ServerConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String appId;
        public final String iamSrvUrl;
        public final String ssoSvUrl;
        public final String iamUrl;
        public final String ssoHost;
        public final String ssoBaseUrl;

        public DevEnvConfig() {
            appId = "<TEST_APP_ID>";
            iamSrvUrl = "http://auth-api.sandbox.example/";
            ssoSvUrl = "http://login-service.mirror.example/";
            iamUrl = "http://auth.qa.example/";
            ssoHost = "login-service.mirror.example";
            ssoBaseUrl = "http://login-service.mirror.example/";
        }

        @Override
        public final String getAppId() {
            return appId;
        }

        @Override
        public final String getIamSrvUrl() {
            return iamSrvUrl;
        }

        @Override
        public final String getSsoSvUrl() {
            return ssoSvUrl;
        }

        @Override
        public final String getSsoBaseUrl() {
            return ssoBaseUrl;
        }

        @Override
        public final String getSsoHost() {
            return ssoHost;
        }

        @Override
        public final String getIamUrl() {
            return iamUrl;
        }
    }


}
