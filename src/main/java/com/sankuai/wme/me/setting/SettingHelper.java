package com.sankuai.wme.me.setting;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.wme.knb.KnbNavigator;

/**
 * Wallet entries of SettingFragment. The old entry opens MineVo.myWalletUrl in the web container;
 * the new (MRN) wallet entry has no opener in these sources, so it stays hidden.
 */
public final class SettingHelper {

    private View oldWalletView;
    private String oldWalletUrl;

    public void init() {
        oldWalletView = null;
        oldWalletUrl = null;
    }

    /**
     * Applies the last old-wallet binding again, so the entry follows a MineVo that arrived while
     * the screen was stopped.
     */
    public void refresh() {
        if (oldWalletView != null) {
            bindOldWallet(oldWalletView, oldWalletUrl);
        }
    }

    public void bindNewWallet(Fragment host, View walletView, int itemId) {
        if (walletView != null) {
            walletView.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only with a wallet URL; a tap opens it.
     */
    public void bindOldWallet(View walletView, final String url) {
        oldWalletView = walletView;
        oldWalletUrl = url;
        if (walletView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            walletView.setVisibility(View.GONE);
            walletView.setOnClickListener(null);
            return;
        }
        walletView.setVisibility(View.VISIBLE);
        walletView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KnbNavigator.openPage(v.getContext(), url);
            }
        });
    }
}
