package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

/**
 * Implemented by the activity hosting the phone-rebinding steps (AccVerifyFragment,
 * PhoneVerifyFragment, RebindNewPhoneFragment): the fragments ask it to switch step. Written from
 * its callers (not the original).
 */
public interface RebindPhoneListener {
    /** The old phone or the account was verified: go on to binding the new phone. */
    void selectRebindNewPhone();

    /** Verify by an SMS code to the old phone instead (PhoneVerifyFragment). */
    void selectPhoneVerify();

    /** Verify by account and password instead (AccVerifyFragment). */
    void selectAccVerify();
}
