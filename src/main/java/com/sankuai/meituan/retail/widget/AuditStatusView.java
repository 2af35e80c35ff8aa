/*
 * Fills and restyles an inflated audit-status banner from a ProductAuditTips object. inflateView
 * inflates the ViewStub, stores the icon, title, extra-title and subtitle views in fields, then
 * calls bind. bind runs applyStyle to pick the background, icon and colors by tips.status, then
 * shows or hides each text row depending on whether its text is empty. setVisible toggles the
 * whole banner. The view fields stay null until inflateView has run, so bind and setVisible need
 * it to come first.
 */
package com.sankuai.meituan.retail.widget;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.ProductAuditTips;
import com.sankuai.wme.utils.text.TextResources;

public final class AuditStatusView {
    /**
     * Handed to PatchProxy.isSupport at the top of each method; when that check succeeds, the call
     * goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView iconView;
    public View contentView;
    public TextView subtitleView;
    public TextView titleView;
    public TextView extraTitleView;
    /**
     * Three presets filled by the constructor: index 0 from the pass drawables, 1 from the doing
     * drawables, 2 from the rejected drawables; applyStyle maps status codes onto these indices.
     */
    public AuditStyle[] styles = new AuditStyle[3];

    static {
        Paladin.record(-4872025629747202578L);
    }

    /**
     * Builds all three presets eagerly; each pairs a background drawable, an icon drawable and a
     * title text color parsed from a hex string.
     */
    public AuditStatusView() {
        this.styles[0] = new AuditStyle(Paladin.trace(R.drawable.retail_product_audit_status_pass_bg), Paladin.trace(R.drawable.retail_product_audit_pass_icon), Color.parseColor("#00BF80"));
        this.styles[1] = new AuditStyle(Paladin.trace(R.drawable.retail_product_audit_status_doing_bg), Paladin.trace(R.drawable.retail_product_audit_doing_icon), Color.parseColor("#198CFF"));
        this.styles[2] = new AuditStyle(Paladin.trace(R.drawable.retail_product_audit_status_rejected_bg), Paladin.trace(R.drawable.retail_product_audit_rejected_icon), Color.parseColor("#FF1A2D"));
    }

    public void inflateView(ViewStub stub, @NonNull ProductAuditTips tips) {
        Object[] objArr = {stub, tips};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2a4f31e5571941d705df01db8c512e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2a4f31e5571941d705df01db8c512e5");
            return;
        }
        // A ViewStub can be inflated only once because it leaves its parent, so inflateView fits a
        // single call per stub and later refreshes go through bind.
        this.contentView = stub.inflate();
        this.iconView = (ImageView) this.contentView.findViewById(R.id.iv_audit_tip_icon);
        this.titleView = (TextView) this.contentView.findViewById(R.id.tv_audit_title);
        this.extraTitleView = (TextView) this.contentView.findViewById(R.id.tv_audit_extratitle);
        this.subtitleView = (TextView) this.contentView.findViewById(R.id.tv_audit_subtitle);
        bind(tips);
    }

    public final void bind(@NonNull ProductAuditTips tips) {
        Object[] objArr = {tips};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d676c42a343077553770560a42dedd81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d676c42a343077553770560a42dedd81");
            return;
        }
        // applyStyle runs before the visibility checks; for a status other than 0, 1 or 2 it
        // changes nothing, so the banner keeps whatever style it had before.
        applyStyle(tips);
        // The icon is tied to the title row: a null or empty title hides both, since
        // TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(tips.title)) {
            this.iconView.setVisibility(View.VISIBLE);
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(tips.title);
        } else {
            this.iconView.setVisibility(View.GONE);
            this.titleView.setVisibility(View.GONE);
        }
        // Runs in both branches, so a hidden title view still holds the latest title, null
        // included.
        this.titleView.setText(tips.title);
        // tips.subtitle is shown in the extra-title view, not in subtitleView.
        if (!TextUtils.isEmpty(tips.subtitle)) {
            this.extraTitleView.setVisibility(View.VISIBLE);
            this.extraTitleView.setText(tips.subtitle);
        } else {
            this.extraTitleView.setVisibility(View.GONE);
        }
        // subtitleView shows getRemarkText(), which is called twice here; an empty or null result
        // hides that row.
        if (!TextUtils.isEmpty(tips.getRemarkText())) {
            this.subtitleView.setVisibility(View.VISIBLE);
            this.subtitleView.setText(tips.getRemarkText());
        } else {
            this.subtitleView.setVisibility(View.GONE);
        }
    }

    public void setVisible(boolean visible) {
        Object[] objArr = {Byte.valueOf(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a700c437a0d539f6cffc75f5c27496b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2a700c437a0d539f6cffc75f5c27496b");
        } else {
            // Only the container's visibility changes; the child rows keep the visibility that
            // bind gave them.
            this.contentView.setVisibility(!visible ? View.GONE : View.VISIBLE);
        }
    }

    private void applyStyle(@NonNull ProductAuditTips tips) {
        Object[] objArr = {tips};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b69f7e17e3291e34aae4ba6f4576755", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b69f7e17e3291e34aae4ba6f4576755");
            return;
        }
        // style stays null for any status outside 0..2, which skips all of the styling below.
        AuditStyle style = null;
        boolean rejected = false;
        // status 0: under review, 1: passed, 2: rejected
        if (tips.status == 0) {
            // Example: status 0 picks styles[1], the doing background and icon, and status 1 picks
            // styles[0]; the array order does not follow the status codes.
            style = this.styles[1];
        } else if (tips.status == 1) {
            style = this.styles[0];
        } else if (tips.status == 2) {
            style = this.styles[2];
            // Only the rejected case switches the subtitle color; both other known statuses share
            // the other fixed color.
            rejected = true;
        }
        if (style != null) {
            // TextResources.getDrawable resolves the background resource id stored in the preset.
            this.contentView.setBackground(TextResources.getDrawable(style.backgroundRes));
            this.iconView.setImageResource(style.iconRes);
            this.titleView.setTextColor(style.textColor);
            this.subtitleView.setTextColor(Color.parseColor(rejected ? "#FF1A2D" : "#222222"));
        }
    }

    /**
     * Holds one preset: drawable resource ids for the background and the icon, and a packed color
     * int for the title text.
     */
    private static final class AuditStyle {
        public static ChangeQuickRedirect changeQuickRedirect;
        @ColorInt
        public int textColor;
        @DrawableRes
        public int backgroundRes;
        @DrawableRes
        public int iconRes;

        public AuditStyle(int backgroundRes, int iconRes, int textColor) {
            this.backgroundRes = backgroundRes;
            this.iconRes = iconRes;
            this.textColor = textColor;
        }
    }
}
