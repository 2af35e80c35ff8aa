/*
 * Data bean for an entry carrying several message strings. It holds an int type and a nested
 * Module with an icon, a link and messageList, an ArrayList of String, the same type
 * TextSwitcherView.setMessages takes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.businessmessagestream;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

import java.util.ArrayList;

public class MessageListTypeItem extends BaseBean<MessageListTypeItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;

    public Module module;

    public static class Module extends BaseBean<Module> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String moduleIcon;
        public String moduleUrl;
        public ArrayList<String> messageList;
    }
}
