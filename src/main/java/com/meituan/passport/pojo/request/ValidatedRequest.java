package com.meituan.passport.pojo.request;

/**
 * A request whose own parameters must be checked before it is sent: checkParams() says whether
 * all required ones are set.
 */
public abstract class ValidatedRequest extends RequestBase {

    @Override
    public abstract boolean checkParams();
}
