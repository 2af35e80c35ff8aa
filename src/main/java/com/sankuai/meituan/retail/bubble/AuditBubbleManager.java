/*
 * Handles bubble messages sent to the "audit" manager name. A BubbleLogicCenter looks this manager
 * up by that name and passes each message to handleMessage. Only the msgKey
 * "fetchProductAuditInfo" does anything: it asks the shared EditPageController to resync the
 * business page and, when an edit activity exists, the business type from that activity's create
 * source. Every outcome comes back as a plain string rather than an exception, and the empty
 * string means the message was handled.
 */
package com.sankuai.meituan.retail.bubble;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bubble.event.BubbleMessage;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.wme.utils.AppLogger;

public final class AuditBubbleManager implements BubbleManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owning logic center, set once in the constructor and returned unchanged by
     * getLogicCenter.
     */
    public BubbleLogicCenter logicCenter;

    public static final String MSG_FETCH_AUDIT = "fetchProductAuditInfo";

    static {
        Paladin.record(-7001206041730344206L);
    }

    public EditPageController controller;
    public AuditBubbleManager(BubbleLogicCenter center, EditPageController controller) {
        Object[] objArr = {center, controller};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch redirect is installed for this constructor, PatchProxy runs it in place of
        // the body, and neither field below is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "daf12059c881e5cb64f64e76410b96ad", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "daf12059c881e5cb64f64e76410b96ad");
            return;
        }
        this.logicCenter = center;
        this.controller = controller;
    }

    @Nullable
    @Override
    public final Object handleMessage(BubbleMessage message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "82b3331be0068896577c4fe2d7319867", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "82b3331be0068896577c4fe2d7319867");
        } else if (message == null) {
            return "null message";
        } else {
            AppLogger.logDebug(BubbleTags.TAG_MANAGER, "handleMessage " + message.toString());
            // The constant is non-null, so a null msgKey falls through to the error string. For
            // example, msgKey "x" returns "audit manager cant resolve mesKey x".
            if (TextUtils.equals(MSG_FETCH_AUDIT, message.getMsgKey())) {
                refreshEditPage();
                return "";
            }
            return getName() + " manager cant resolve mesKey " + message.getMsgKey();
        }
    }

    @Override
    public final BubbleLogicCenter getLogicCenter() {
        return this.logicCenter;
    }

    private void refreshEditPage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8fda1e85e079e8e0207323a8b3a9d97e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8fda1e85e079e8e0207323a8b3a9d97e");
            return;
        }
        // The page sync always runs first with argument 1. The business-type sync runs only when
        // the controller has an edit activity, because the create source is read from that
        // activity.
        controller.syncBusinessPage(1);
        if (controller.getEditActivity() != null) {
            controller.syncBusinessType(controller.getEditActivity().getCreateSource());
        }
    }

    @Override
    public final String getName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // "audit" is the key under which registerManager stores this manager, so a message reaches
        // it only when its msgType is exactly "audit".
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f335f881a070a3a32d8986cc21b78dcf", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f335f881a070a3a32d8986cc21b78dcf") : "audit";
    }
}
