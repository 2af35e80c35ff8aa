/*
 * Holds a session's group id, order id, group name and open or closed status, which isClosed and
 * isOpen compare against CLOSE and OPEN.
 */
package com.sankuai.wme.im.manager.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Keep
public class SessionStatus {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long groupId;
    public long orderId;//暂定为orderViewId
    public int status;//0关闭，1开启
    public String groupName;


    public static final int CLOSE = 0;
    public static final int OPEN = 1;


    public SessionStatus() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "52f1bb1a2d5c2e64793f87a23162256b", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "52f1bb1a2d5c2e64793f87a23162256b", new Class[]{}, Void.TYPE);
        }
    }

    /**
     * Any status other than 0 or 1 makes both isClosed and isOpen return false. A new instance
     * starts with status 0, so it reports closed until status is set.
     */
    public boolean isClosed() {
        Exist.b(Exist.a() ? 1 : 0);
        return status == CLOSE;
    }

    public boolean isOpen() {
        Exist.b(Exist.a() ? 1 : 0);
        return status == OPEN;
    }
}
