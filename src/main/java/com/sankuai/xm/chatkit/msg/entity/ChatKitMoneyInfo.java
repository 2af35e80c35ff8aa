/*
 * Holds the greeting text of a money message and prints it in toString. The greeting is a
 * CharSequence, so styled text can be stored.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChatKitMoneyInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CharSequence greetings;

    public ChatKitMoneyInfo() {
        // If PatchProxy reports a patch registered through changeQuickRedirect, the constructor
        // dispatches to it; otherwise greetings simply starts out null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68265744add1bc558847f69a99f25c67", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68265744add1bc558847f69a99f25c67", new Class[0], Void.TYPE);
        }
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18df25e20be251966b40c8e30099bef3", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18df25e20be251966b40c8e30099bef3", new Class[0], String.class);
        }
        // For greetings "Hi" this yields ChatKitMoneyInfo{greetings='Hi}, and a null greeting
        // prints as null.
        return "ChatKitMoneyInfo{" +
                "greetings='" + greetings +
                '}';
    }
}
