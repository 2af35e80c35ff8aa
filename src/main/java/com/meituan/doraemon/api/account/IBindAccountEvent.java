package com.meituan.doraemon.api.account;

/**
 * An account provider that reports login and logout itself, to the event bound here.
 */
public interface IBindAccountEvent {
    void bindAccountEvent(IAccountEvent event);
}
