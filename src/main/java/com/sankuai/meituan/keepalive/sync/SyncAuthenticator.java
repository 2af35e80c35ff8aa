/*
 * Account authenticator whose every operation returns null and does nothing else;
 * AuthenticatorService creates one in onCreate and returns its binder from onBind. It supports no
 * real accounts, tokens or credentials.
 */
package com.sankuai.meituan.keepalive.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

public final class SyncAuthenticator extends AbstractAccountAuthenticator {

    public SyncAuthenticator(Context context){
        super(context);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType){
        // No properties editor is offered: null is returned and the response object is never used.
        return null;
    }

    /*
        * Ignore attempts to add an account.
        */
    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException{
        return null;
    }

    /*
        * Ignore attempts to confirm credentials.
        */
    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException{
        return null;
    }

    /*
        * Ignore attempts to get an auth token.
        */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException{
        // No token is issued; null comes back and nothing is reported through the response.
        return null;
    }

    /*
        * Ignore attempts to get a token label.
        */
    @Override
    public String getAuthTokenLabel(String authTokenType){
        return null;
    }

    /*
        * Ignore attempts to update user credentials.
        */
    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException{
        return null;
    }

    /*
        * Ignore attempts to check for features.
        */
    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] feature) throws NetworkErrorException{
        // Feature checks get no answer from here, as neither the returned bundle nor the response
        // carries a result.
        return null;
    }

}
