package com.meituan.epassport.base.network;

import com.meituan.epassport.base.network.model.RefreshToken;

/**
 * A screen that waits for TokenFetcher.asyncRequest: loading state and result.
 */
public interface ITokenRefreshView {

    void showLoading();

    void hideLoading();

    void onTokenRefreshSuccess(RefreshToken refreshToken);

    void onTokenRefreshFailed(Throwable throwable);
}
