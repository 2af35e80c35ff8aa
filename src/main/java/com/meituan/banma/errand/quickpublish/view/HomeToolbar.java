/*
 * Turns a Toolbar into a home header whose title TextView can work as a two-state toggle. After
 * the layout is inflated, bindViews finds the title, menu and container children and routes each
 * title click to toggleExpand, using the style it was given. enableToggle switches the toggle on
 * and shows the expand arrow. From then on, each title click calls the ClickListener, flips
 * expanded and swaps the arrow, with style 3 choosing black icons and any other style white ones.
 * The setTitle override writes to the bound title view, so bindViews has to run before any title
 * is set.
 */
package com.meituan.banma.errand.quickpublish.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.banma.errand.common.utility.DisplayUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class HomeToolbar extends Toolbar {
    /**
     * The PatchProxy.isSupport checks in this class's methods read this field. When a check
     * returns true, the call goes to PatchProxy.accessDispatch and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    private TextView menuView;
    private TextView titleView;
    private View toolbarContainer;
    private ClickListener clickListener;
    /**
     * True only between enableToggle and disableToggle. While it is false, toggleExpand does
     * nothing, so title clicks have no effect.
     */
    private boolean collapsible;
    /**
     * Holds whether the title is in its expanded state. The constructor sets it to false and
     * toggleExpand flips it. Because it is public, outside code can change it without updating the
     * arrow.
     */
    public boolean expanded;

    static {
        PaladinResolver.register("084371c44801fb5d80c5bc1b2e6c9995");
    }

    /**
     * Called on a title click while the toggle is enabled, before the expanded flag and the arrow
     * change.
     */
    public interface ClickListener {
        void onTitleClick();
    }

    public HomeToolbar(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "68d9932148ce667c83834864774ed6b0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "68d9932148ce667c83834864774ed6b0");
            return;
        }
    }

    public HomeToolbar(Context context, AttributeSet attributeSet) {
        // Uses the support Toolbar's toolbarStyle theme attribute as the default style, then
        // finishes in the three-argument constructor.
        this(context, attributeSet, R.attr.toolbarStyle);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8fe718a1cde627ddde832a4b64f1a1b4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8fe718a1cde627ddde832a4b64f1a1b4");
            return;
        }
    }

    public HomeToolbar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "915cd3ca981b3f18bcffeaf7f685735d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "915cd3ca981b3f18bcffeaf7f685735d");
            return;
        }
        this.expanded = false;
        // Calls Toolbar's own setTitle rather than the override, because the override writes to
        // titleView, which stays null until bindViews runs. Toolbar's built-in title text is left
        // empty.
        super.setTitle("");
    }

    /**
     * Must run once the children with ids home_title, home_menu and home_toolbar exist, and before
     * setTitle, enableToggle or toggleExpand, all of which use titleView. The click listener
     * captures the style passed here, so clicks use it even if enableToggle is later given a
     * different style.
     */
    public final void bindViews(int style) {
        Object[] objArr = {Integer.valueOf(style)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "16c4098e2d17b8bc8902a7ecb95a8401", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "16c4098e2d17b8bc8902a7ecb95a8401");
            return;
        }
        this.titleView = (TextView) findViewById(R.id.home_title);
        this.menuView = (TextView) findViewById(R.id.home_menu);
        this.toolbarContainer = findViewById(R.id.home_toolbar);
        this.titleView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = quickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c6529065ec85d9418f02092f0a8cbb1a", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c6529065ec85d9418f02092f0a8cbb1a");
                    return;
                }
                HomeToolbar.this.toggleExpand(style);
            }
        });
    }

    private boolean isExpanded() {
        return this.expanded;
    }

    private void setCollapseIcon(int style) {
        Object[] objArr = {Integer.valueOf(style)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f4e525dc23cc263193ca63ca7e07baf1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f4e525dc23cc263193ca63ca7e07baf1");
            return;
        }
        // style 3 uses the dark icon, every other style the white one
        if (style != 3) {
            // Puts the arrow at the title's right edge at its intrinsic size and leaves the other
            // three sides without a drawable.
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, PaladinResolver.resolveDrawable(R.drawable.errand_qp_ic_collapse_white), 0);
        } else {
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, PaladinResolver.resolveDrawable(R.drawable.errand_qp_ic_collapse_black), 0);
        }
        // Keeps a 4 dp gap between the text and the arrow, converted to pixels for the screen
        // density.
        this.titleView.setCompoundDrawablePadding(DisplayUtil.dp2px(4.0f));
    }

    /**
     * Makes the same colour choice as setCollapseIcon but with the expand arrows: black for style
     * 3, white for any other style.
     */
    private void setExpandIcon(int style) {
        Object[] objArr = {Integer.valueOf(style)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "37208458dd86ee7457e3e2a84dc60d02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "37208458dd86ee7457e3e2a84dc60d02");
            return;
        }
        if (style != 3) {
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, PaladinResolver.resolveDrawable(R.drawable.errand_qp_ic_expand_white), 0);
        } else {
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, PaladinResolver.resolveDrawable(R.drawable.errand_qp_ic_expand_black), 0);
        }
        this.titleView.setCompoundDrawablePadding(DisplayUtil.dp2px(4.0f));
    }

    public final void disableToggle() {
        // Stops title clicks from toggling. The current arrow and the expanded flag are left as
        // they are.
        this.collapsible = false;
    }

    public final void enableToggle(int style) {
        Object[] objArr = {Integer.valueOf(style)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "80c554486c4c403d9dab3a74710cc658", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "80c554486c4c403d9dab3a74710cc658");
            return;
        }
        // Shows the expand arrow for the given style. expanded is not reset here, so the flag
        // keeps its previous value.
        this.collapsible = true;
        setExpandIcon(style);
    }

    public final TextView getMenuView() {
        return this.menuView;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        Object[] objArr = {charSequence};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "76dc5c9fc9b9a8b20b3d1776a1360334", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "76dc5c9fc9b9a8b20b3d1776a1360334");
            return;
        }
        // Sends the text to the custom title view instead of Toolbar's built-in title, which is
        // why titleView must already be bound.
        this.titleView.setText(charSequence);
    }

    public final void toggleExpand(int style) {
        Object[] objArr = {Integer.valueOf(style)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "14389b7c66aa707759065801f7522833", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "14389b7c66aa707759065801f7522833");
        } else if (this.collapsible) {
            // The listener hears the click before the flag changes, so reading expanded inside
            // onTitleClick gives the state from before this click.
            this.clickListener.onTitleClick();
            // Example: with expanded false, a click sets it to true and shows the collapse arrow.
            // The next click sets it back to false with the expand arrow, so the arrow shows what
            // the next click will do.
            if (this.expanded) {
                this.expanded = false;
                setExpandIcon(style);
                return;
            }
            this.expanded = true;
            setCollapseIcon(style);
        }
    }
}
