/*
 * Rewrites the target of each outgoing request to the environment stored in the EPassportEnv
 * singleton. intercept first calls adjustHost, which, except in beta, overwrites that singleton's
 * host, scheme and port according to the account's part type. It then swaps the request URL's
 * scheme, host and, when positive, port, and forwards the rebuilt request. The singleton is shared
 * state, so every request passing through here resets it.
 */
package com.meituan.epassport.libcore.network.interceptor;

import android.text.TextUtils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.base.network.EPassportEnv;
import com.meituan.epassport.libcore.network.NetworkConstant;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

/**
 * Every request gets its scheme, host and port rewritten to the values in EPassportEnv; path and
 * query are kept.
 */
public class EPassportEnvInterceptor implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("33a46898d307fe206b6f4b98560e1ba9");
    }

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        Object[] args = {chain};
        ChangeQuickRedirect redirect = EPassportEnvInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "90e215012b59fcebeb12ec9372b8b748",
                4611686018427387904L)) {
            return (RawResponse) PatchProxy.accessDispatch(args, this, redirect, false,
                    "90e215012b59fcebeb12ec9372b8b748");
        }

        // adjust host
        adjustHost();

        // adjustHost must run before this check. Outside beta it always sets both values, so a
        // request passes through untouched only when the beta config leaves scheme or host empty.
        if (TextUtils.isEmpty(EPassportEnv.INSTANCE.getScheme())
                || TextUtils.isEmpty(EPassportEnv.INSTANCE.getHost())) {
            return chain.proceed(chain.request());
        }

        // A URL that cannot be parsed is forwarded as is rather than failing the request.
        HttpUrl oldUrl = HttpUrl.parse(chain.request().url());
        if (oldUrl == null) {
            return chain.proceed(chain.request());
        }

        HttpUrl.Builder builder = oldUrl.newBuilder()
                .scheme(EPassportEnv.INSTANCE.getScheme())
                .host(EPassportEnv.INSTANCE.getHost());
        // adjustHost stores -1, which skips this branch, so the port then stays whatever oldUrl's
        // builder carries.
        if (EPassportEnv.INSTANCE.getPort() > 0) {
            builder.port(EPassportEnv.INSTANCE.getPort());
        }
        String newUrl = builder.build().toString();

        return chain.proceed(chain.request().newBuilder().url(newUrl).build());
    }

    /**
     * Returns nothing; its result is the updated EPassportEnv fields, which intercept reads right
     * after.
     */
    private void adjustHost() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = EPassportEnvInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "acb641611c08d125cf89293c8c7026c0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "acb641611c08d125cf89293c8c7026c0");
            return;
        }
        // the beta environment keeps its configured host
        if (EPassportEnv.INSTANCE.isBeta()) {
            return;
        }

        // Example: part type 11 is in PROTECT_PART_TYPE, so the host becomes PROTECT_EPASSPORT_URL
        // over https; part type 1 matches nothing and falls through to NORMAL_EPASSPORT_URL.
        int partType = AccountGlobal.INSTANCE.getAccountParams().getPartType();
        for (int pt: NetworkConstant.PROTECT_PART_TYPE) {
            if (partType == pt) {
                EPassportEnv.INSTANCE.setHost(NetworkConstant.PROTECT_EPASSPORT_URL);
                EPassportEnv.INSTANCE.setScheme(NetworkConstant.SCHEMA_ONLINE);
                EPassportEnv.INSTANCE.setPort(-1);
                return;
            }
        }

        EPassportEnv.INSTANCE.setHost(NetworkConstant.NORMAL_EPASSPORT_URL);
        EPassportEnv.INSTANCE.setScheme(NetworkConstant.SCHEMA_ONLINE);
        EPassportEnv.INSTANCE.setPort(-1);
    }

}
