/*
 * Builds one step marker of a step indicator: a label, a step number and an image, taken from an
 * inflated layout. StepStatusView fills in the label and digit through the setters and picks the
 * look with setStatus. setStatus swaps the image, tints it with the theme colour only when the
 * step is selected, and hides the number once the step is completed so the completion image shows
 * on its own. The three view fields are found in the constructor, and every setter relies on the
 * layout containing the step_text, step_number and step_image ids.
 */
package com.meituan.epassport.manage.customer.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class StepItemView extends LinearLayout {
    /**
     * Patch hook given to every PatchProxy.isSupport check in this class; when that check is true
     * the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Child views looked up in the constructor; they are public, so callers may change them
     * directly, and each is null if the layout lacks its id.
     */
    public TextView text;
    public TextView number;
    public ImageView icon;

    static {
        Paladin.record(2384145844472801674L);
    }

    public StepItemView(Context context) {
        this(context, null);
    }

    public StepItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with this view as its parent and attached to it, so the
        // findViewById calls below search the children just added; the layout id passes through
        // Paladin.trace first.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.epassport_step_item_view), this);
        text = findViewById(R.id.step_text);
        number = findViewById(R.id.step_number);
        icon = findViewById(R.id.step_image);
    }

    public void setText(String content) {
        text.setText(content);
    }

    /**
     * resId must name a string resource; TextView.setText(int) resolves it and throws
     * Resources.NotFoundException if it does not exist.
     */
    public void setText(@StringRes int resId) {
        text.setText(resId);
    }

    public void setStepOne() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "862eae78946abda1e49a1a1f954d9016", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "862eae78946abda1e49a1a1f954d9016");
        } else {
            // Digit shown on the marker; it is kept when the status changes, and COMPLETED only
            // hides it.
            number.setText("1");
        }
    }

    public void setStepTwo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a95a0be5ed2ced96b33a9bcc5690ca2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a95a0be5ed2ced96b33a9bcc5690ca2b");
        } else {
            number.setText("2");
        }
    }

    public void setStepThree() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1b56749bd21a9151d912943188ca484", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1b56749bd21a9151d912943188ca484");
        } else {
            number.setText("3");
        }
    }

    public void setStatus(StepStatus status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, "a31724eb51d7c79f703d92286b3a585b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, "a31724eb51d7c79f703d92286b3a585b");
            return;
        }
        // status must not be null, because a switch on a null enum throws NullPointerException.
        // Each case sets both the drawable and the tint, so calling setStatus again in any order
        // leaves no colour filter behind from an earlier SELECTED.
        switch (status) {
            case SELECTED:
                icon.setImageDrawable(ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.epassport_step_view_select_bg)));
                // SRC_IN keeps the drawable's shape and alpha but fills it with the theme colour,
                // so the selected marker follows BizThemeManager's current theme.
                icon.setColorFilter(BizThemeManager.THEME.getThemeColor(), PorterDuff.Mode.SRC_IN);
                number.setVisibility(VISIBLE);
                break;
            case UNSELECTED:
                icon.setImageDrawable(ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.epassport_step_view_unselect_bg)));
                icon.clearColorFilter();
                number.setVisibility(VISIBLE);
                break;
            case COMPLETED:
                icon.setImageDrawable(ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.customer_step_complete)));
                icon.clearColorFilter();
                // GONE instead of INVISIBLE takes the number out of the layout so it is not drawn
                // over the completion image; a later SELECTED or UNSELECTED makes it visible
                // again.
                number.setVisibility(GONE);
                break;
        }
    }
}
