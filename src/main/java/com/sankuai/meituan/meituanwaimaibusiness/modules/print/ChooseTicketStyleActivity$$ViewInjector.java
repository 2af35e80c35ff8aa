/*
 * Binds ChooseTicketStyleActivity's three view fields to views in its layout and routes taps on
 * the two style labels to the activity's choose methods. ButterKnife.inject on the activity
 * reaches inject, which looks up each view by id in obj through the finder. reset sets the same
 * fields back to null so the activity no longer holds the views. inject must run after the layout
 * is set, because every lookup is required.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class ChooseTicketStyleActivity$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChooseTicketStyleActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfa4591bfa7cc43f64741e8b0518d991", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfa4591bfa7cc43f64741e8b0518d991", new Class[0], Void.TYPE);
        }
    }

    /**
     * The finder decides how obj is searched. findRequiredView fails when an id is missing, and
     * the description string names the field and method so the failure shows which binding broke.
     * The activity parameter is final so the listeners below can call it.
     */
    public static void inject(ButterKnife.Finder finder, final ChooseTicketStyleActivity chooseTicketStyleActivity, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, chooseTicketStyleActivity, obj}, null, changeQuickRedirect, true, "80b2f02fad4b27f32e060e42baff323c", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, ChooseTicketStyleActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, chooseTicketStyleActivity, obj}, null, changeQuickRedirect, true, "80b2f02fad4b27f32e060e42baff323c", new Class[]{ButterKnife.Finder.class, ChooseTicketStyleActivity.class, Object.class}, Void.TYPE);
            return;
        }
        chooseTicketStyleActivity.mStyleClassic = (TextView) finder.findRequiredView(obj, R.id.txt_choose_ticket_style_classic, "field 'mStyleClassic' and method 'chooseClassicStyle'");
        chooseTicketStyleActivity.mStyleClassic.setOnClickListener(new View.OnClickListener() {
            // Each anonymous listener has its own patch hook, so a patch can replace one tap
            // handler without touching the other.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "465a49d7640684c0a896818d4b033e57", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "465a49d7640684c0a896818d4b033e57", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A tap saves the classic style through the activity, which then repaints the
                // labels and the preview.
                chooseTicketStyleActivity.chooseClassicStyle();
            }
        });
        chooseTicketStyleActivity.mStyleCompatible = (TextView) finder.findRequiredView(obj, R.id.txt_choose_ticket_style_compatible, "field 'mStyleCompatible' and method 'chooseCompatibleStyle'");
        chooseTicketStyleActivity.mStyleCompatible.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "75d5b76e6be04052bfba9f247b7d8887", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "75d5b76e6be04052bfba9f247b7d8887", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                chooseTicketStyleActivity.chooseCompatibleStyle();
            }
        });
        // mPreview gets no listener; only its image changes with the chosen style.
        chooseTicketStyleActivity.mPreview = (ImageView) finder.findRequiredView(obj, R.id.img_choose_ticket_style_preview, "field 'mPreview'");
    }

    public static void reset(ChooseTicketStyleActivity chooseTicketStyleActivity) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{chooseTicketStyleActivity}, null, changeQuickRedirect, true, "897e5da596548ebf3c2ba46b9a944b0e", 4611686018427387904L, new Class[]{ChooseTicketStyleActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{chooseTicketStyleActivity}, null, changeQuickRedirect, true, "897e5da596548ebf3c2ba46b9a944b0e", new Class[]{ChooseTicketStyleActivity.class}, Void.TYPE);
            return;
        }
        // Only the activity's references are cleared; the click listeners stay attached to the
        // views.
        chooseTicketStyleActivity.mStyleClassic = null;
        chooseTicketStyleActivity.mStyleCompatible = null;
        chooseTicketStyleActivity.mPreview = null;
    }
}
