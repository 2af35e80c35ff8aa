/*
 * Holds a single sign-up message string, set once by the constructor, as a dialog message type
 * built on AbstractDialogMsg.
 */
package com.meituan.passport.pojo.IdentityMessage;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SignUpMessage extends AbstractDialogMsg {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5443537287113294222L);
    }

    public String signUpMessage;

    public SignUpMessage(String message) {
        signUpMessage = message;
    }

}
