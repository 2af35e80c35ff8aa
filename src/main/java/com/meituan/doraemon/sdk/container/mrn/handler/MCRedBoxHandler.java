/*
 * Red box handler for React Native dev support. handleRedbox and reportRedbox do nothing. The
 * local body of isReportEnabled always returns false. Before returning, isReportEnabled uses
 * reflection to read the private mRedBoxDialog field of DevSupportManagerImpl from the stored
 * manager, and turns that dialog's dismiss button blue. Any failure along that path is caught and
 * printed, so the method still returns false.
 */
package com.meituan.doraemon.sdk.container.mrn.handler;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.devsupport.DevSupportManagerImpl;
import com.facebook.react.devsupport.RedBoxHandler;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.devsupport.interfaces.StackFrame;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.reflect.Field;

public class MCRedBoxHandler implements RedBoxHandler{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by reflection as a DevSupportManagerImpl. Field.get throws if the manager is some other
     * type, and that exception is caught below.
     */
    private DevSupportManager supportManager;

    static {
        b.a("45c5c9d594755b892fe3672ded70e2bd");
    }

    public MCRedBoxHandler(DevSupportManager supportManager) {
        Object[] args = {supportManager};
        ChangeQuickRedirect changeQuickRedirect = MCRedBoxHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "18ac82b6eefcb2605e4ad7cd447f0c0e",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "18ac82b6eefcb2605e4ad7cd447f0c0e");
            return;
        }
        this.supportManager = supportManager;
    }

    /**
     * Empty, so no red box is handled here.
     */
    @Override
    public void handleRedbox(String title, StackFrame[] stack, ErrorType errorType) {
    }

    @Override
    public boolean isReportEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MCRedBoxHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c643166674ad29e6fb7e3d1a49bb9109",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c643166674ad29e6fb7e3d1a49bb9109");
        }
        try {
            // A missing field, a manager of another type, or no dialog yet (a null dialog fails at
            // getWindow) all end in the catch block below.
            Field mRedBoxDialog = DevSupportManagerImpl.class.getDeclaredField("mRedBoxDialog");
            mRedBoxDialog.setAccessible(true);
            Dialog dialog = (Dialog) mRedBoxDialog.get(supportManager);
            ViewGroup decorView = (ViewGroup) dialog.getWindow().getDecorView();
            // The id comes from the app's R class; findViewById returns null when the dialog
            // layout lacks that view, and then the colour is not set.
            View dismiss = decorView.findViewById(R.id.rn_redbox_dismiss_button);
            if (dismiss != null) {
                dismiss.setBackgroundColor(Color.BLUE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on both the success and the failure path, so reporting is always reported as
        // off.
        return false;
    }

    /**
     * Empty, so nothing is reported and the completion listener is never called.
     */
    @Override
    public void reportRedbox(Context context, String title, StackFrame[] stack, String appId, RedBoxHandler.ReportCompletedListener errorType) {
    }
}
