/*
 * Provides a reusable debug row that inflates debug_panel_view and holds a title, a subtitle, a
 * switch and a clickable router text. The switch and the router text each get one fixed wrapper
 * listener at construction. The wrappers forward events to whatever listener fields are set later,
 * so callers can replace or clear them without touching the child views. An action type chooses
 * which of the switch and router text is visible, and XML attributes can preset the texts, the
 * switch's enabled state and the action type. Most setters first offer the call to PatchProxy and
 * run their own body only when it is not taken.
 */
package com.dianping.debug;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MapiDebugPanelView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target for router-text clicks. No method here assigns it, so only the public field sets it;
     * while it is null, clicks are ignored.
     */
    public View.OnClickListener innerClickListener;
    /**
     * Set by setSwitchChangedListener. Null means switch changes are ignored.
     */
    public CompoundButton.OnCheckedChangeListener innerListener;
    public TextView tvRouter;
    public TextView tvSubtitle;
    public TextView tvTitle;
    public Switch swToggle;

    public MapiDebugPanelView(Context context) {
        // Passing null attrs makes the full constructor skip the attribute block.
        this(context, null);
    }

    public MapiDebugPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Installed once on tvRouter. It reads innerClickListener at click time, so a listener set
     * after construction still takes effect.
     */
    class RouterClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        RouterClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (MapiDebugPanelView.this.innerClickListener != null) {
                MapiDebugPanelView.this.innerClickListener.onClick(view);
            }
        }
    }

    /**
     * Installed once on swToggle. It fires for user toggles and for setChecked calls that change
     * the state, including those made through setSwitchChecked.
     */
    class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        ToggleCheckedListener() {
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            if (MapiDebugPanelView.this.innerListener != null) {
                MapiDebugPanelView.this.innerListener.onCheckedChanged(compoundButton, z);
            }
        }
    }

    public MapiDebugPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflates into this layout itself, so the findViewById calls below can find the child
        // views; they must come after this line.
        inflate(context, b.a(R.layout.debug_panel_view), this);
        this.tvTitle = (TextView) findViewById(R.id.tv_title);
        this.tvSubtitle = (TextView) findViewById(R.id.tv_sub_title);
        this.swToggle = (Switch) findViewById(R.id.switcher);
        this.tvRouter = (TextView) findViewById(R.id.tv_router);
        this.tvRouter.setOnClickListener(new RouterClickListener());
        this.swToggle.setOnCheckedChangeListener(new ToggleCheckedListener());
        // Defaults to switch mode before attributes are read, so a view built in code or without
        // actionType shows the switch and hides the router text.
        setActionType(0);
        // setPadding takes pixels, so the 20 at top and bottom is not scaled by screen density.
        setPadding(0, 20, 0, 20);
        if (attrs != null) {
            // Indexes into styleArgs follow this array's order: 0 enableSwitch, 1 routerText, 2
            // subtitleText, 3 titleText, 4 actionType.
            TypedArray styleArgs = context.obtainStyledAttributes(attrs, new int[]{R.attr.enableSwitch, R.attr.routerText, R.attr.subtitleText, R.attr.titleText, R.attr.actionType});
            setTitle(styleArgs.getString(3));
            setSubTitle(styleArgs.getString(2));
            setRouterText(styleArgs.getString(1));
            // The switch stays enabled unless enableSwitch is set to false. A missing actionType
            // falls back to 0, the switch mode.
            setSwitchEnabled(styleArgs.getBoolean(0, true));
            setActionType(styleArgs.getInt(4, 0));
            // Returns the TypedArray to the framework; it must not be read after this.
            styleArgs.recycle();
        }
    }

    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }

    public void setSubTitle(String subtitle) {
        Object[] objArr = new Object[]{subtitle};
        ChangeQuickRedirect changeQuickRedirect = MapiDebugPanelView.changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, accessDispatch handles it and the local
        // setText is skipped. The same guard recurs in the setters below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eb691f9807d7ef1d56e985d9294e7da9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eb691f9807d7ef1d56e985d9294e7da9");
        } else {
            this.tvSubtitle.setText(subtitle);
        }
    }

    public void setRouterText(String info) {
        Object[] objArr = new Object[]{info};
        ChangeQuickRedirect changeQuickRedirect = MapiDebugPanelView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4538f2393dc23e033cf8edd05c6ac12e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4538f2393dc23e033cf8edd05c6ac12e");
        } else {
            this.tvRouter.setText(info);
        }
    }

    public void setSwitchChecked(boolean checked) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fill the argument array
        // passed to PatchProxy.
        Object[] objArr = new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MapiDebugPanelView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6362620155c98756860d0b773c5973c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6362620155c98756860d0b773c5973c5");
        } else {
            // Changing the state here also fires ToggleCheckedListener, which forwards to
            // innerListener if one is already set.
            this.swToggle.setChecked(checked);
        }
    }

    public void setSwitchEnabled(boolean enabled) {
        Object[] objArr = new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MapiDebugPanelView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6a4348c7548b0e8578387ca5a301809b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6a4348c7548b0e8578387ca5a301809b");
        } else {
            this.swToggle.setEnabled(enabled);
        }
    }

    /**
     * A plain assignment with no PatchProxy guard. The new listener replaces the old one, and null
     * silences switch changes.
     */
    public void setSwitchChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        this.innerListener = listener;
    }

    /**
     * 0 shows the switch, 1 shows the router text, 2 hides both; other values change nothing.
     */
    public void setActionType(int type) {
        Object[] objArr = new Object[]{Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect = MapiDebugPanelView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cb68277a46629f00ba836e251b33fa30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cb68277a46629f00ba836e251b33fa30");
            // This return keeps a dispatched call from also running the visibility switch below.
            return;
        }
        switch (type) {
            case 0:
                this.swToggle.setVisibility(View.VISIBLE);
                this.tvRouter.setVisibility(View.GONE);
                return;
            case 1:
                this.swToggle.setVisibility(View.GONE);
                this.tvRouter.setVisibility(View.VISIBLE);
                return;
            case 2:
                this.swToggle.setVisibility(View.GONE);
                this.tvRouter.setVisibility(View.GONE);
                return;
            // Other values leave both views' visibility as they were, e.g. a call with 3 after a
            // call with 1 keeps the router text shown.
            default:
                return;
        }
    }

    static {
        b.a("8d96cd7c0daf807069dc1ad392703c2f");
    }
}
