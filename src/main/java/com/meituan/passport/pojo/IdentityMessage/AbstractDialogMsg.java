package com.meituan.passport.pojo.IdentityMessage;

/**
 * Base of the messages a passport dialog shows.
 */
public abstract class AbstractDialogMsg {
}
