/*
 * Shows a product audit banner. setAuditStatus keeps the info and then sets, in a fixed order, the
 * title, title icon and colour, description, description warning icon, button visibility,
 * background and button click. updateDescriptionIcon reads the title's visibility, so it must run
 * after setAuditTitle. setProductNumber later reruns the icon and button updates from the stored
 * auditInfo and the hasProducts flag. Most methods first let a loaded patch take over the call
 * through PatchProxy.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.model.MagicCubePoiAuditInfo;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

public class AuditTipView extends ConstraintLayout {
    // Hot-patch redirect, set when a patch is loaded
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView, descriptionView, buttonView;
    /**
     * The last non-null info given to setAuditStatus; while it is null, updateButtonVisibility
     * does nothing.
     */
    public MagicCubePoiAuditInfo auditInfo;
    /**
     * True for any nonzero count, negative counts included; it hides the description warning icon.
     */
    public boolean hasProducts = false;
    static {
        Paladin.record(-3549840845812414611L);
    }

    public AuditTipView(Context context) {
        this(context, null);
    }

    public AuditTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuditTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout's children here, which is why
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_view_audit_tips), this);
        titleView = (TextView) findViewById(R.id.title);
        descriptionView = (TextView) findViewById(R.id.description);
        buttonView = (TextView) findViewById(R.id.button);
    }

    public void setAuditStatus(MagicCubePoiAuditInfo info) {
        Object[] args = {info};
        // When a loaded patch supports this method, the call goes to the patch and the body below
        // is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "78686c4ce89562284c009d09a47f04cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "78686c4ce89562284c009d09a47f04cb");
            return;
        }
        // A null info is ignored, and the previous auditInfo and view state are kept.
        if (info == null) return;
        this.auditInfo = info;
        setAuditTitle(info);
        setAuditTitleDrawable(info);
        setAuditDescription(info);
        // Must follow setAuditTitle, because the icon depends on whether the title was just
        // hidden.
        updateDescriptionIcon();
        // Reads the auditInfo field assigned above rather than the parameter.
        updateButtonVisibility();
        setBackground(info);
        setButtonClick(info);
    }

    public void setProductNumber(int productNumber) {
        // For example, 0 gives false and 5 gives true; both updates are rerun so the view reflects
        // the new count at once.
        hasProducts = productNumber != 0;
        updateButtonVisibility();
        updateDescriptionIcon();
    }

    private void setAuditTitle(MagicCubePoiAuditInfo info) {
        Object[] args = {info};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "094030d3354dab548c555f835abb5af5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "094030d3354dab548c555f835abb5af5");
            return;
        }
        setTextOrHide(titleView, info.spuStatusTitle);
    }

    private void setAuditTitleDrawable(MagicCubePoiAuditInfo info) {
        Object[] args = {info};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8209ef4bdab3b61ea615008bf2127e9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8209ef4bdab3b61ea615008bf2127e9a");
            return;
        }
        // -1 means no icon. Any status other than 2 or 3 keeps -1, which clears an icon left by an
        // earlier status.
        int drawableId = -1;
        if (info.spuStatus == 2) { // 审核中
            drawableId = Paladin.trace(R.drawable.retail_product_audit_status_auditing_icon);
        } else if (info.spuStatus == 3) { // 审核不通过
            drawableId = Paladin.trace(R.drawable.retail_product_audit_status_rejected_icon);
        }
        Drawable drawable = drawableId == -1? null : TextResources.getDrawable3(drawableId);
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // Status 3 gets red text; every other status, 2 included, gets blue.
        titleView.setTextColor(info.spuStatus == 3 ? 0xFFFF1A2D : 0xFF198CFF);
    }

    private void setAuditDescription(MagicCubePoiAuditInfo info) {
        Object[] args = {info};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9fb7f0fbfdb4095f25fd118e88f8a8e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9fb7f0fbfdb4095f25fd118e88f8a8e4");
            return;
        }
        setTextOrHide(descriptionView, info.spuStatusDesc);
    }

    private void updateDescriptionIcon() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7d05929211ca375c435592fb24978323", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7d05929211ca375c435592fb24978323");
            return;
        }
        // The warning icon appears only when the title is hidden and there are no products;
        // otherwise padding and icons are cleared.
        if (titleView.getVisibility() == VISIBLE || hasProducts) {
            descriptionView.setCompoundDrawablePadding(0);
            descriptionView.setCompoundDrawables(null, null, null, null);
            return;
        }

        Drawable drawable = TextResources.getDrawable3(Paladin.trace(R.drawable.retail_ic_audit_tip_warning));
        descriptionView.setCompoundDrawablePadding(DisplayUtil2.dpToPx(4.0F));
        descriptionView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    private void updateButtonVisibility() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ab1d5d0a6153b611ee671d98da8b09b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ab1d5d0a6153b611ee671d98da8b09b2");
            return;
        }
        // Before the first setAuditStatus, for example when setProductNumber is called early,
        // nothing changes.
        if (auditInfo == null) return;
        else if (auditInfo.spuStatus == 3) {
            setVisibility(VISIBLE);
            buttonView.setVisibility(VISIBLE);
            buttonView.setText(R.string.retail_audit_reject_top_tip_button);
        } else if (auditInfo.showMagicCubeEntrance()) {
            setVisibility(GONE);
        }
    }

    private void setButtonClick(MagicCubePoiAuditInfo info) {
        Object[] args = {info};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cff92ef4c861c45685d51a56cd44a747", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cff92ef4c861c45685d51a56cd44a747");
            return;
        }
        // The lambda captures this call's info, and each setAuditStatus replaces the listener.
        // Clicks do nothing unless the status is 3.
        buttonView.setOnClickListener(v -> {
            if (info.spuStatus == 3) {
                // Wrapping the context applies the RooDesign theme to the dialog; the message is
                // the reject reason.
                new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(getContext(), R.style.Theme_RooDesign))
                        .setTitle(TextResources.getString13(R.string.retail_audit_reject_dialog_title))
                        .setMessage(info.spuRejectReason)
                        .setPositiveButton(R.string.retail_common_dialog_confirm, (dialog, which) -> { if (dialog != null) dialog.dismiss(); })
                        .show();
            }
        });
    }

    private void setBackground(MagicCubePoiAuditInfo info) {
        Object[] args = {info};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "33eadb4ef0b73060ac49ff8db8903390", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "33eadb4ef0b73060ac49ff8db8903390");
            return;
        }
        // Status 3 uses the rejected background, and every other status uses the in-progress one.
        setBackground(TextResources.getDrawable3(Paladin.trace(info.spuStatus == 3 ? R.drawable.retail_product_audit_status_rejected_bg : R.drawable.retail_product_audit_status_doing_bg)));
    }

    private void setTextOrHide(TextView textView, String text) {
        Object[] args = {textView, text};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d114fa7a3a2a01a803502efefbfa17ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d114fa7a3a2a01a803502efefbfa17ec");
            return;
        }
        // Both null and empty text hide the view with GONE, so it takes no space.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
    }
}
