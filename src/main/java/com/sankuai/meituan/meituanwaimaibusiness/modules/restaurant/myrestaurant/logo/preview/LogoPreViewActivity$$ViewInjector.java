/*
 * Binds the logo preview screen's views into a LogoPreViewActivity's public fields and wires two
 * buttons to its gallery methods. inject runs once the activity's layout is in place. It looks up
 * each id under source, casts the view to the field's type and stores it. For the two upload
 * buttons it also sets a click listener that calls back into the activity. reset clears the same
 * fields again. Every method first asks PatchProxy whether to redirect the call, and runs its own
 * body only when PatchProxy declines.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.preview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.NoScrollListView;

public class LogoPreViewActivity$$ViewInjector {
    /**
     * Static redirect handle checked by the PatchProxy guard in every static method and in the
     * constructor; while PatchProxy.isSupport returns false, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Apart from the guard this constructor does nothing, since inject and reset are static and
     * need no instance.
     */
    public LogoPreViewActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b37cc27b15c26d8a97ef32c6d6cc63f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b37cc27b15c26d8a97ef32c6d6cc63f2", new Class[0], Void.TYPE);
        }
    }

    /**
     * Reached through ButterKnife.inject. The quoted text in each findRequiredView call names the
     * field, or the field and method, for the error raised when that id is missing from source.
     * target is final so the two anonymous click listeners can call back into it.
     */
    public static void inject(ButterKnife.Finder finder, final LogoPreViewActivity target, Object source) {
        // When PatchProxy takes the call, accessDispatch handles it and every lookup below is
        // skipped, so all fields on target stay as they were.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "f8ce6003fca9291eb4a756b3d8ff672b", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, LogoPreViewActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "f8ce6003fca9291eb4a756b3d8ff672b", new Class[]{ButterKnife.Finder.class, LogoPreViewActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // Each cast must match the view class in the layout; a mismatch throws ClassCastException
        // here at injection time, not at first use of the field.
        target.mLogoPreviewImageAuditing = (NetworkImageView) finder.findRequiredView(source, R.id.logo_preview_image_auditing, "field 'mLogoPreviewImageAuditing'");
        target.mLogoStatusImageAuditing = (ImageView) finder.findRequiredView(source, R.id.logo_status_image_auditing, "field 'mLogoStatusImageAuditing'");
        target.mLogoStatusDesTextAuditing = (TextView) finder.findRequiredView(source, R.id.logo_status_des_text_auditing, "field 'mLogoStatusDesTextAuditing'");
        target.mLogoInfoAuditing = (RelativeLayout) finder.findRequiredView(source, R.id.logo_info_auditing, "field 'mLogoInfoAuditing'");
        target.mLogoPreviewImageRejected = (NetworkImageView) finder.findRequiredView(source, R.id.logo_preview_image_rejected, "field 'mLogoPreviewImageRejected'");
        target.mLogoStatusImageRejected = (ImageView) finder.findRequiredView(source, R.id.logo_status_image_rejected, "field 'mLogoStatusImageRejected'");
        target.mLogoStatusDesTextRejected = (TextView) finder.findRequiredView(source, R.id.logo_status_des_text_rejected, "field 'mLogoStatusDesTextRejected'");
        target.mLogoInfoRejected = (RelativeLayout) finder.findRequiredView(source, R.id.logo_info_rejected, "field 'mLogoInfoRejected'");
        target.mLogoPreviewImageEffective = (NetworkImageView) finder.findRequiredView(source, R.id.logo_preview_image_effective, "field 'mLogoPreviewImageEffective'");
        target.mLogoStatusImageEffective = (ImageView) finder.findRequiredView(source, R.id.logo_status_image_effective, "field 'mLogoStatusImageEffective'");
        target.mLogoStatusDesTextEffective = (TextView) finder.findRequiredView(source, R.id.logo_status_des_text_effective, "field 'mLogoStatusDesTextEffective'");
        target.mLogoInfoEffective = (RelativeLayout) finder.findRequiredView(source, R.id.logo_info_effective, "field 'mLogoInfoEffective'");
        target.mLogoTitle = (TextView) finder.findRequiredView(source, R.id.logo_title, "field 'mLogoTitle'");
        target.mLogoDescriptionList = (NoScrollListView) finder.findRequiredView(source, R.id.logo_description_list, "field 'mLogoDescriptionList'");
        target.mLogoTips = (TextView) finder.findRequiredView(source, R.id.logo_tips, "field 'mLogoTips'");
        target.mLogoUploadButtons = (LinearLayout) finder.findRequiredView(source, R.id.logo_upload_buttons, "field 'mLogoUploadButtons'");
        // This id feeds both a field and a click handler, so the view is fetched once, stored, and
        // then given the listener.
        View onlineGalleryButton = finder.findRequiredView(source, R.id.btn_upload_from_online_gallery, "field 'mBtnUploadFromOnlineGallery' and method 'startRestaurantLogoGalleryActivity'");
        // Stored as a LinearLayout, so this clickable element must be a LinearLayout or a subclass
        // of it in the layout, not a Button.
        target.mBtnUploadFromOnlineGallery = (LinearLayout) onlineGalleryButton;
        onlineGalleryButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                // The listener has its own redirect handle; when no redirect applies, a tap runs
                // startRestaurantLogoGalleryActivity on the captured activity.
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "bb05eee9514eb19f671ce50ec582c47f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "bb05eee9514eb19f671ce50ec582c47f", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.startRestaurantLogoGalleryActivity();
                }
            }
        });
        View localGalleryButton = finder.findRequiredView(source, R.id.btn_upload_from_local_gallery, "field 'mBtnUploadFromLocalGallery' and method 'startLocalGalleryActivity'");
        target.mBtnUploadFromLocalGallery = (Button) localGalleryButton;
        // Same pattern as the online button: a tap calls startLocalGalleryActivity unless the
        // listener's own redirect takes it.
        localGalleryButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "f5eee2522ef0652176fec5b30590614b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "f5eee2522ef0652176fec5b30590614b", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.startLocalGalleryActivity();
                }
            }
        });
        target.mLogoDetails = (LinearLayout) finder.findRequiredView(source, R.id.logo_details, "field 'mLogoDetails'");
        target.mLogoAll = (LinearLayout) finder.findRequiredView(source, R.id.logo_all, "field 'mLogoAll'");
    }

    /**
     * Nulls the same 20 fields that inject fills, so the activity drops its references to the
     * views. The listeners already set on the two button views are not removed.
     */
    public static void reset(LogoPreViewActivity target) {
        // A redirected call returns here without clearing any field.
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "bae4ecc82c59396908ff1ae7195e394f", 4611686018427387904L, new Class[]{LogoPreViewActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "bae4ecc82c59396908ff1ae7195e394f", new Class[]{LogoPreViewActivity.class}, Void.TYPE);
            return;
        }
        target.mLogoPreviewImageAuditing = null;
        target.mLogoStatusImageAuditing = null;
        target.mLogoStatusDesTextAuditing = null;
        target.mLogoInfoAuditing = null;
        target.mLogoPreviewImageRejected = null;
        target.mLogoStatusImageRejected = null;
        target.mLogoStatusDesTextRejected = null;
        target.mLogoInfoRejected = null;
        target.mLogoPreviewImageEffective = null;
        target.mLogoStatusImageEffective = null;
        target.mLogoStatusDesTextEffective = null;
        target.mLogoInfoEffective = null;
        target.mLogoTitle = null;
        target.mLogoDescriptionList = null;
        target.mLogoTips = null;
        target.mLogoUploadButtons = null;
        target.mBtnUploadFromOnlineGallery = null;
        target.mBtnUploadFromLocalGallery = null;
        target.mLogoDetails = null;
        target.mLogoAll = null;
    }
}
