/*
 * Supplies a map function for EPassport responses that rewrites an access token's refresh and
 * expiry values from relative seconds into absolute epoch seconds. The rewrite happens in place,
 * and the function returns the same response object. The token is found either as a
 * TokenBaseModel's access token or as a RefreshToken's token. Any other data, or null data, passes
 * through untouched.
 */
package com.meituan.epassport.base.rx;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.AccessToken;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.RefreshToken;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * 用于在token刷新成功时设置refreshIn,expireIn
 */
public class TokenMapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2506274863913661755L);
    }

    /**
     * The function changes the AccessToken held inside the response, so each response should be
     * mapped only once. A second pass would add the current time again.
     */
    public static <T> Func1<EPassportApiResponse<T>, EPassportApiResponse<T>> map() {
        return response -> {
            Object[] os = {response};
            ChangeQuickRedirect changeQuickRedirect = TokenMapper.changeQuickRedirect;
            if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "c4fab015836b6769c22c71f3f7181600",
                    4611686018427387904L)) {
                return (EPassportApiResponse) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                        "c4fab015836b6769c22c71f3f7181600");
            }
            // TokenBaseModel is tested first, so data that is an instance of both types is handled
            // only through getAccessToken.
            if (response.getData() instanceof TokenBaseModel) {
                TokenBaseModel baseModel = (TokenBaseModel) response.getData();
                if (baseModel != null) {
                    handleToken(baseModel.getAccessToken());
                }
            } else if (response.getData() instanceof RefreshToken) {
                RefreshToken token = (RefreshToken) response.getData();
                if (token != null) {
                    handleToken(token.getToken());
                }
            }
            return response;
        };
    }

    private static void handleToken(AccessToken accessToken) {
        Object[] os = {accessToken};
        ChangeQuickRedirect changeQuickRedirect = TokenMapper.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "5ddec3633e7665fdb9b461cf7eb52957",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "5ddec3633e7665fdb9b461cf7eb52957");
            return;
        }
        // A missing token is skipped, leaving the response unchanged.
        if (accessToken == null) {
            return;
        }
        int refreshIn = accessToken.getRefreshIn();
        int expiresIn = accessToken.getExpireIn();

        // 将相对秒数转换为以当前时刻（秒）为基准的绝对时间
        int currentTimeStamp = (int) (System.currentTimeMillis() / 1000);
        // Worked example: with currentTimeStamp 1000, refreshIn 300 and expireIn 600, the token
        // ends with refreshIn 1300 and expireIn 1600. The current time is truncated to whole
        // seconds by the integer division.
        accessToken.setRefreshIn(currentTimeStamp + refreshIn);
        accessToken.setExpireIn(currentTimeStamp + expiresIn);
    }
}
