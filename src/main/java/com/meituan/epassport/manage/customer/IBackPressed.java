package com.meituan.epassport.manage.customer;

/**
 * A step fragment that may handle the back key itself.
 */
public interface IBackPressed {

    /**
     * True when the fragment handled back, so the activity does not.
     */
    boolean doBack();
}
