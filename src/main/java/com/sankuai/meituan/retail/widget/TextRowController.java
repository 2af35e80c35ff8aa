/*
 * Drives one row made of a container, a content text view and an optional action text view.
 * showContent is the entry point: it hides the whole container when the text is empty, otherwise
 * shows the text and then applies one of three action states through setActionState, which can
 * also be called on its own. Each method first asks PatchProxy whether a patch takes the call; if
 * so it dispatches there and skips its own body.
 */
package com.sankuai.meituan.retail.widget;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.TextResources;

public final class TextRowController {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3332916797058500803L);
    }

    /**
     * Action states read by setActionState; any value other than 0 or 1 falls through to the
     * enabled branch.
     */
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_DISABLED = 1;
    public static final int STATE_ENABLED = 2;

    public View container;
    public TextView contentView;
    public TextView actionView;
    public View.OnClickListener clickListener;

    /**
     * Builds a row with no action view, so setActionState returns at once and the listener stays
     * null. The patch check here runs only after delegation, so the four-argument constructor has
     * already assigned the fields.
     */
    public TextRowController(View container, TextView contentView) {
        this(container, contentView, null, null);
        if (PatchProxy.isSupport(new Object[]{container,contentView}, this, changeQuickRedirect, false, "fdbfe05353b110a40215623dc7ba4890", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{container,contentView}, this, changeQuickRedirect, false, "fdbfe05353b110a40215623dc7ba4890");
            return;
        }
    }

    public TextRowController(View container, TextView contentView, TextView actionView, View.OnClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{container,contentView,actionView,clickListener}, this, changeQuickRedirect, false, "aaca0296aac9727ef359edd41344f00d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{container,contentView,actionView,clickListener}, this, changeQuickRedirect, false, "aaca0296aac9727ef359edd41344f00d");
            return;
        }
        this.container = container;
        this.contentView = contentView;
        this.actionView = actionView;
        this.clickListener = clickListener;
        // The listener is bound once here; on Android setting a click listener also makes the view
        // clickable, which setActionState may later switch off for the disabled state.
        if (actionView != null) {
            actionView.setOnClickListener(clickListener);
        }
    }

    public final void showContent(SpannableStringBuilder content, int actionState) {
        if (PatchProxy.isSupport(new Object[]{content,new Integer(actionState)}, this, changeQuickRedirect, false, "2e7333bdd5fb0117eecca14e6b931334", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{content,new Integer(actionState)}, this, changeQuickRedirect, false, "2e7333bdd5fb0117eecca14e6b931334");
            return;
        }
        // Without a container the row can't be shown or hidden, so nothing else, not even the
        // action state, is applied.
        if (container == null) {
            return;
        }
        // Null or empty text hides the whole row and returns before setActionState, so the action
        // view keeps whatever state it had before.
        if (TextUtils.isEmpty(content)) {
            container.setVisibility(View.GONE);
            return;
        } else {
            container.setVisibility(View.VISIBLE);
            setContent(content);
        }
        setActionState(actionState);
    }

    private void setContent(SpannableStringBuilder content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "f801a9a38fa161479aa76c99852e4582", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "f801a9a38fa161479aa76c99852e4582");
            return;
        }
        // A null contentView leaves the container visible with no text set, since showContent has
        // already made it visible.
        if (contentView == null || TextUtils.isEmpty(content)) {
            return;
        }
        contentView.setVisibility(View.VISIBLE);
        contentView.setText(content);
    }

    public final void setActionState(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "46f6f11cc09658336620217fcb2aa10b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "46f6f11cc09658336620217fcb2aa10b");
            return;
        }
        if (actionView == null) {
            return;
        }
        // Example: state 1 keeps the action visible but not clickable with the lighter colour
        // resource; state 2, or any other value such as 5, makes it clickable with the full
        // colour; state 0 removes it from layout.
        if (state == STATE_HIDDEN) {
            actionView.setVisibility(View.GONE);
        } else if (state == STATE_DISABLED) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setClickable(false);
            actionView.setTextColor(TextResources.getColor4(R.color.retail_product_base_color_66FF6A00));
        } else {
            actionView.setVisibility(View.VISIBLE);
            actionView.setClickable(true);
            actionView.setTextColor(TextResources.getColor4(R.color.retail_product_base_color_FF6A00));
        }
    }

    /**
     * aDrawable is a drawable resource id resolved through TextResources; with a null container
     * the call does nothing.
     */
    public final void setContainerBackground(int aDrawable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(aDrawable)}, this, changeQuickRedirect, false, "217e76353e070e850eef6549f91f139a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(aDrawable)}, this, changeQuickRedirect, false, "217e76353e070e850eef6549f91f139a");
            return;
        }
        if (container != null) {
            container.setBackground(TextResources.getDrawable3(aDrawable));
        }
    }
}
