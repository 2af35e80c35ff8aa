/*
 * Adds a link-sharing entry to the send panel. A click opens LinkActivity for a result, and a
 * RichCard returned under the "richcard" extra becomes a link message sent through
 * MessageTransferManager. The index from setFragmentIndex is the request code, so the same value
 * must still be set when the result arrives. onCreate and onSaveInstanceState only forward to the
 * superclass unless a PatchProxy dispatch replaces them.
 */
package com.sankuai.xm.ui.sendpanel.plugins;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.activity.LinkActivity;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.util.IMKitMessageUtils;

public class LinkPluginInteractFragment extends AbstractPluginFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code for LinkActivity and the value matched in onActivityResult; it stays 0 until
     * setFragmentIndex is called.
     */
    private int index;

    public LinkPluginInteractFragment() {
        // When PatchProxy.isSupport returns true, accessDispatch runs instead of the local body;
        // each method below uses the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "289b4ed93ad0019182d3e6b4fe976931", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "289b4ed93ad0019182d3e6b4fe976931", new Class[0], Void.TYPE);
        }
    }

    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "6bc67e2318ed312325f1361a4f57fcb7", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "6bc67e2318ed312325f1361a4f57fcb7", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(bundle);
        }
    }

    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "70c6600b14c115e08eaf10803cbd27f6", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "70c6600b14c115e08eaf10803cbd27f6", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onSaveInstanceState(bundle);
        }
    }

    public String getPluginName() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b055100adf7b5efea33b118e369161a9", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b055100adf7b5efea33b118e369161a9", new Class[0], String.class) : getResources().getString(R.string.chat_app_plugin_link);
    }

    public Drawable getPluginIcon() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac774f61e86cfdcc476b94ac2bca5165", 6917529027641081856L, new Class[0], Drawable.class) ? (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac774f61e86cfdcc476b94ac2bca5165", new Class[0], Drawable.class) : getResources().getDrawable(R.drawable.ic_app_panel_link_normal);
    }

    public void onPluginClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ab7242ce366b3a35a216e3c93b6c39f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ab7242ce366b3a35a216e3c93b6c39f", new Class[0], Void.TYPE);
        } else {
            // No permission step is needed here, unlike the file plugin; LinkActivity is started
            // directly with index as its request code.
            startActivityForResult(new Intent(getActivity(), LinkActivity.class), this.index);
        }
    }

    public void setFragmentIndex(int index) {
        this.index = index;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "f500285979d53822ca2f434b406748c6", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "f500285979d53822ca2f434b406748c6", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (requestCode == this.index && resultCode == -1) {
            Bundle extras = intent.getExtras();
            // Only a result carrying the "richcard" key is sent, and a null parcel under that key
            // is skipped.
            if (extras.containsKey("richcard")) {
                LinkActivity.RichCard richCard = (LinkActivity.RichCard) extras.getParcelable("richcard");
                if (richCard != null) {
                    // Arguments go in the order link URL, title, picture URL, content. The message
                    // goes to the MessageTransferManager singleton, not to a SessionFragment
                    // looked up in the activity as in the file plugin.
                    MessageTransferManager.getInstance().sendSimpleMessage(IMKitMessageUtils.createLinkMessage(richCard.getLinkUrl(), richCard.getTitle(), richCard.getPictureUrl(), richCard.getContent()), false);
                }
            }
        }
    }
}
