/*
 * Link entry in the send panel. Opening it starts LinkActivity for a result with request code 0. A
 * RESULT_OK reply carrying a RichCard under the "richcard" extra becomes a link message sent
 * through IMUIManager. The card's link URL, title, picture URL and content are passed to
 * IMKitMessageUtils.createLinkMessage in that order. Replies that have no extras, lack that key or
 * hold a null card send nothing and show no feedback.
 */
package com.sankuai.xm.imui.common.panel.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.message.bean.LinkMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.common.activity.LinkActivity;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;

public class LinkPlugin extends Plugin {
    /**
     * When PatchProxy finds a replacement registered here for a method, that replacement runs in
     * place of the method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public CharSequence getPluginName() {
        // Returns the resource string from getPluginName_2, which holds the patch check for the
        // name lookup.
        return getPluginName_2();
    }

    public LinkPlugin(Context context) {
        // The constructors chain down to the three-argument one with null attributes and style 0.
        // Each patch check runs after the chained constructor has finished.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9572d2b63e9d3c5aa3aa4b85399aab30", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9572d2b63e9d3c5aa3aa4b85399aab30", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public LinkPlugin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f3c3546aa3d555e2e4f7d1fc439eaba1", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f3c3546aa3d555e2e4f7d1fc439eaba1", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public LinkPlugin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "310c81f4f4aa4f9c93bb6563010ce4d9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "310c81f4f4aa4f9c93bb6563010ce4d9", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    public String getPluginName_2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33667b278b3552927b7ddbcf9f53b43a", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33667b278b3552927b7ddbcf9f53b43a", new Class[0], String.class);
        }
        // The label is read from resources on each call.
        return getResources().getString(R.string.xm_sdk_app_plugin_link);
    }

    @Override
    public int getPluginIcon() {
        return R.drawable.xm_sdk_plugin_link_selector;
    }

    @Override
    public void onOpen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a3738279b5d5c6de0bc28474d933d50", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a3738279b5d5c6de0bc28474d933d50", new Class[0], Void.TYPE);
        } else {
            // Request code 0 must match the check in onActivityResult, or the chosen card is never
            // sent.
            startActivityForResult(new Intent(getContext(), LinkActivity.class), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "ad419151f1becb6196122f1af599467d", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "ad419151f1becb6196122f1af599467d", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (requestCode == 0 && resultCode == -1) {
            // Only request code 0 with RESULT_OK (-1) gets here; any other result is ignored.
            Bundle extras = data.getExtras();
            // Both the null check and containsKey must pass before the card is read, so a reply
            // without extras or without the key sends nothing.
            if (extras != null && extras.containsKey("richcard")) {
                // The parcelable under "richcard" is cast to LinkActivity.RichCard. A value of
                // another Parcelable type would throw ClassCastException here.
                LinkActivity.RichCard richCard = (LinkActivity.RichCard) extras.getParcelable("richcard");
                if (richCard != null) {
                    // A null card value under the key is skipped. Otherwise all four card fields
                    // are passed through without checks.
                    LinkMessage msg = IMKitMessageUtils.createLinkMessage(richCard.getLinkUrl(), richCard.getTitle(), richCard.getPictureUrl(), richCard.getContent());
                    IMUIManager.getInstance().sendSimpleMessage(msg, false);
                }
            }
        }
    }
}
