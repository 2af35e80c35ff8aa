/*
 * A horizontal LinearLayout that shows a title next to an image used as an on/off toggle. The one-
 * and two-argument constructors chain down to the three-argument one, which inflates the layout
 * and puts a DebugSwitch$1 click listener on the image. The field on holds the state: setOn
 * changes it from code and the click listener flips it, and both then call updateIcon so the
 * background matches. Only a click reports to the SwitchListener; setOn does not notify it.
 */
package com.sankuai.meituan.android.knb.debug;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DebugSwitch extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts false, matching the off background that initView sets.
     */
    private boolean on;
    private SwitchListener switchListener;
    private TextView txtTitle;
    private ImageView switchImage;

    static {
        b.a("6e8a646e4cb3dc94880a2b65cc0313e1");
    }

    // Accessors used by the click listener class DebugSwitch$1.
    public static boolean isOn(DebugSwitch debugSwitch) {
        return debugSwitch.on;
    }

    /**
     * Returns the value it stored, so a caller can assign and read in one expression.
     */
    public static boolean setOnState(DebugSwitch debugSwitch, boolean on) {
        debugSwitch.on = on;
        return on;
    }

    /**
     * Lets the click listener reach the private updateIcon.
     */
    public static void refreshIcon(DebugSwitch debugSwitch) {
        debugSwitch.updateIcon();
    }

    public static SwitchListener getListener(DebugSwitch debugSwitch) {
        return debugSwitch.switchListener;
    }

    public DebugSwitch(Context context) {
        // The delegated constructor, and through it initView, has already run when this PatchProxy
        // check happens, so a dispatch here runs after the view is built.
        this(context, null);
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cd5575454d9eadea486d7413042ff026", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "cd5575454d9eadea486d7413042ff026");
        }
    }

    public DebugSwitch(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] args = {context, attrs};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8f45454b8ea74303af82f164d80a30b8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8f45454b8ea74303af82f164d80a30b8");
        }
    }

    public DebugSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // super must come first, so the redirect check can only follow it; when it dispatches, the
        // return skips initView and setup is left to the dispatched code.
        super(context, attrs, defStyleAttr);
        Object[] args = {context, attrs, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5ad9bb494bf0b8aaf5b871a8e6d8048a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5ad9bb494bf0b8aaf5b871a8e6d8048a");
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f449c529c61508caaf3a65418a85df8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f449c529c61508caaf3a65418a85df8e");
            return;
        }
        // 0 is LinearLayout.HORIZONTAL, placing the title and the switch image side by side.
        setOrientation(0);
        // With attachToRoot true, inflate adds the layout's children to this view and returns this
        // view, so the lookups below search inside the switch itself.
        View view = LayoutInflater.from(context).inflate(b.a(R.layout.view_debug_switch), this, true);
        this.txtTitle = (TextView) view.findViewById(R.id.txt_title);
        this.switchImage = (ImageView) view.findViewById(R.id.img_switch);
        this.switchImage.setBackgroundResource(b.a(R.drawable.bg_switch_off));
        // Taps are handled on the image only; the listener keeps a reference back to this switch.
        this.switchImage.setOnClickListener(new DebugSwitch$1(this));
    }

    public void setTitle(String title) {
        Object[] args = {title};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c4e5b7dee70e2ba88d3db7cd6d1eefaa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c4e5b7dee70e2ba88d3db7cd6d1eefaa");
            return;
        }
        // Relies on initView having found txtTitle.
        this.txtTitle.setText(title);
    }

    public final void setOn(boolean isOn) {
        Object[] args = {Byte.valueOf(isOn ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "56d1032a0b521f340b2b45c15bee3f36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "56d1032a0b521f340b2b45c15bee3f36");
            return;
        }
        // Assigns first and then redraws, so updateIcon reads the new value; the SwitchListener is
        // not called here.
        this.on = isOn;
        updateIcon();
    }

    public void setSwitchListener(SwitchListener listener) {
        this.switchListener = listener;
    }

    private void updateIcon() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "32945738595aa24f943e545c5fde4bd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "32945738595aa24f943e545c5fde4bd4");
        } else {
            // Chooses by on: true gives bg_switch_on and false gives bg_switch_off, with the id
            // passed through b.a as in initView.
            this.switchImage.setBackgroundResource(b.a(this.on ? R.drawable.bg_switch_on : R.drawable.bg_switch_off));
        }
    }

    /**
     * Invoked by DebugSwitch$1 after each click, with the state the switch now holds.
     */
    public interface SwitchListener {
        void onSwitch(boolean isOn);
    }
}
