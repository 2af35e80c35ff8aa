/*
 * Customizes the base pager's account and mobile login pages. After the parent builds each page,
 * this class may relabel the button, inserts a tappable checkbox row at a fixed child index and
 * replaces the button's click listener. Each tap first asks the matching onBefore hook. It then
 * records a statistics event and hands the value from produceAccount or produceMobile to the
 * shared onClick listener. Every method starts with a PatchProxy check, and when that check
 * reports support, the dispatched call replaces the rest of the body.
 */
package com.meituan.epassport.core.controller.extra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.core.view.basis.SimpleCheckbox;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class WaimaiPagerAdapter extends DefaultPagerAdapter {

    /**
     * Shared by all instances and read at the start of each method and listener, before the
     * regular body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        PaladinResolver.record("042f7285500c1a12f83d43140c7cb97c");
    }
    /**
     * Checkbox row inserted into the account page by initAccountView; it stays null until that
     * method has run.
     */
    protected SimpleCheckbox accountCheckbox;
    /**
     * Checkbox row inserted into the mobile page by initMobileView; it stays null until that
     * method has run.
     */
    protected SimpleCheckbox mobileCheckbox;



    public WaimaiPagerAdapter(PagerListener listener) {
        super(listener);
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "30012daca72dd6bcc989cf0c3fff907f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "30012daca72dd6bcc989cf0c3fff907f");
        }
    }

    @Override
    public void initAccountView(final LinearLayout layout) {
        Object[] objArr = {layout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c4f4a193fc694bafc36290114457d7e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c4f4a193fc694bafc36290114457d7e7");
            return;
        }
        // Runs the parent setup first, so the page already holds its children before the edits and
        // the insertion below.
        super.initAccountView(layout);
        // When the param mode calls for a dynamic source, the account page relabels its button
        // with verify_user and swaps the username hint. The mobile page below only relabels its
        // button.
        if (ParamMeasureSpec.isNeedDynamicSource(this.paramMode)) {
            this.accountButton.setText(R.string.verify_user);
            this.username.setHint(R.string.pretty_waimai_hint);
        }
        // Inserts the checkbox row as the fourth child of the page, so the layout must already
        // hold at least three children or addView throws.
        this.accountCheckbox = initView(layout, 3);
        // Replaces whatever listener was set on the button before, so only this handler runs on a
        // tap.
        this.accountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, WaimaiPagerAdapter.this, changeQuickRedirect2, false, "45ca7ee5cb1486e0d0330bb6b21d3fe6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, WaimaiPagerAdapter.this, changeQuickRedirect2, false, "45ca7ee5cb1486e0d0330bb6b21d3fe6");
                } else if (WaimaiPagerAdapter.this.onBeforeAccountClick()) {
                    // Reached only when onBeforeAccountClick approves, which here is on every tap.
                    // The event is logged before the login callback, so a tap is counted even if
                    // the callback throws.
                    StatUtil.onClick("40629449", "c_iydqno8j", "b_dhj1scn4");
                    WaimaiPagerAdapter.this.onClick.onAccountLoginClick(WaimaiPagerAdapter.this.produceAccount());
                }
            }
        });
    }

    @Override
    public void initMobileView(final LinearLayout layout) {
        Object[] objArr = {layout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbec72d7e02e30fa7957d4f6bb387d1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbec72d7e02e30fa7957d4f6bb387d1c");
            return;
        }
        super.initMobileView(layout);
        if (ParamMeasureSpec.isNeedDynamicSource(this.paramMode)) {
            this.mobileButton.setText(R.string.verify_user);
        }
        // Same insertion as on the account page but at index 4, so the mobile page needs at least
        // four children.
        this.mobileCheckbox = initView(layout, 4);
        this.mobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, WaimaiPagerAdapter.this, changeQuickRedirect2, false, "e6a2620ce71b6a8c409871c525bea61a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, WaimaiPagerAdapter.this, changeQuickRedirect2, false, "e6a2620ce71b6a8c409871c525bea61a");
                } else if (WaimaiPagerAdapter.this.onBeforeMobileClick()) {
                    // Logs under the same page identifier as the account button with a different
                    // event id, then forwards produceMobile's value.
                    StatUtil.onClick("40629449", "c_iydqno8j", "b_tehpo78b");
                    WaimaiPagerAdapter.this.onClick.onMobileLoginClick(WaimaiPagerAdapter.this.produceMobile());
                }
            }
        });
    }

    @Override
    public boolean onBeforeAccountClick() {
        // Approves every account tap, with no patch check and without consulting the parent.
        return true;
    }

    @Override
    public boolean onBeforeMobileClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df5fbeccc46a3964ca2976dfd1f458f3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df5fbeccc46a3964ca2976dfd1f458f3")).booleanValue();
        }
        // Calls the parent hook but drops its result, so mobile taps are always approved unless
        // the patch check answers first.
        super.onBeforeMobileClick();
        return true;
    }

    private SimpleCheckbox initView(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b814994e9bbf5fc8e2e1d25d9f568999", 4611686018427387904L)) {
            return (SimpleCheckbox) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b814994e9bbf5fc8e2e1d25d9f568999");
        } else {
            // Inflated without a parent, so the root has no layout params until addView below
            // assigns the parent's defaults.
            final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(PaladinResolver.resolve(R.layout.verify_checkbox), null);
            // With a LinearLayout parent, adding by index alone makes it generate default
            // LinearLayout.LayoutParams. These are a MarginLayoutParams subclass, which the next
            // line relies on when it casts them and sets a 5 dp top margin.
            viewGroup.addView(linearLayout, i);
            ((ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams()).topMargin = ViewUtils.dp2px(viewGroup.getContext(), 5.0f);
            final SimpleCheckbox simpleCheckbox = (SimpleCheckbox) linearLayout.findViewById(R.id.simple_checkbox);
            // The hint text beside the checkbox is hidden through the overridable initTextView.
            initTextView((TextView) linearLayout.findViewById(R.id.simple_hint));
            // Tapping anywhere on the row, not just the box, flips the checkbox.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Object[] objArr2 = {simpleCheckbox, view};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect2, true, "71b7aca156eec74b2b080fe612229b89", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect2, true, "71b7aca156eec74b2b080fe612229b89");
                        return;
                    }
                    simpleCheckbox.toggle();
                }
            });
            // Returned so the caller can store it in accountCheckbox or mobileCheckbox.
            return simpleCheckbox;
        }
    }

    public void initTextView(TextView textView) {
        Object[] objArr = {textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a6479ef3055ba81323f1f7c25604f3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a6479ef3055ba81323f1f7c25604f3f");
        } else {
            // INVISIBLE rather than GONE keeps the hint's space in the row, so the checkbox sits
            // where it would if the text showed. The method is public, so subclasses can override
            // this.
            textView.setVisibility(View.INVISIBLE);
        }
    }


}
