/*
 * Shows a full-screen popup with up to three action rows and a cancel row, all hidden when it is
 * created. Each setter reveals its row, and for some rows a divider, then wires a click that runs
 * the caller's listener and then dismisses the popup. Setters return the popup, so calls chain
 * into showAtBottom. If the layout fails to inflate, the constructors return early and
 * showAtLocation shows nothing. Methods guarded by PatchProxy.isSupport hand the call to
 * PatchProxy.accessDispatch instead of running their body when that check succeeds.
 */
package com.sankuai.wme.baseui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DrawerPopupWindow extends PopupWindow {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public static final int ACTION_1 = 1;
    public static final int ACTION_2 = 2;
    public static final int ACTION_3 = 3;
    public static final int ACTION_CANCEL = 4;

    public TextView action1Text;
    public TextView action2Text;
    public TextView action3Text;
    public TextView cancelText;
    public View shadowView;
    public View line1;
    public View line2;
    public View line3;

    static {
        Paladin.record(-6676280516615774565L);
    }

    /**
     * Sets up the popup so that tapping the shadow area, or touching outside the content, closes
     * it.
     */
    public DrawerPopupWindow(Context context) {
        this.context = context;
        View contentView = View.inflate(context, getLayoutResId(), null);
        // Returning here leaves the content view unset and the view fields null, and
        // showAtLocation checks for exactly that.
        if (contentView == null) {
            return;
        }
        setContentView(contentView);
        bindViews(contentView);
        // bindViews must run first, because shadowView is assigned there.
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // MATCH_PARENT in both directions makes the popup cover the screen, so the shadow view
        // fills the space around the rows.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        /* PopupWindow 可获得焦点 */
        setFocusable(true);

        /* 点击外部消失 */
        setTouchable(true);
        setOutsideTouchable(true);
        // A transparent drawable keeps the popup's own background invisible, so only the layout's
        // views are drawn.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        hideAllViews();
    }

    /**
     * ishow 为 true 时可获得焦点，点击阴影或外部消失，与单参数构造方法效果相同
     */
    public DrawerPopupWindow(Context context, boolean ishow) {
        this.context = context;
        View contentView = View.inflate(context, getLayoutResId(), null);
        if (contentView == null) {
            return;
        }
        setContentView(contentView);
        bindViews(contentView);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // When ishow is false the popup is not focusable, the shadow has no listener and no
        // background drawable is set, so taps on the shadow do not close it.
        if (ishow) {
            /* PopupWindow 可获得焦点 */
            setFocusable(true);

            /* 点击外部消失 */
            setTouchable(true);
            shadowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setOutsideTouchable(true);
            setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        }
        hideAllViews();
    }

    private void reset() {
    }

    private int getLayoutResId() {
        return Paladin.trace(R.layout.popup_drawer_view);
    }

    /**
     * Looks up every row, the shadow and the three dividers. The setters, hideAllViews and the
     * shadow listener all rely on these fields.
     */
    private void bindViews(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "78f9fb8f12b00d5cf3d27c4c9febc604", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "78f9fb8f12b00d5cf3d27c4c9febc604");
            return;
        }
        action1Text = rootView.findViewById(R.id.tv_action_1);
        action2Text = rootView.findViewById(R.id.tv_action_2);
        action3Text = rootView.findViewById(R.id.tv_action_3);
        cancelText = rootView.findViewById(R.id.tv_cancel);
        shadowView = rootView.findViewById(R.id.fl_shadow);

        line1 = rootView.findViewById(R.id.v_line_1);
        line2 = rootView.findViewById(R.id.v_line_2);
        line3 = rootView.findViewById(R.id.v_line_3);

    }

    /**
     * Shows row one with line1. Calling again replaces its text and click listener.
     */
    public final DrawerPopupWindow setAction1(final CharSequence actionText, final View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{actionText, onClickListener}, this, changeQuickRedirect, false, "6bc97f92fc7414b3d10a3e0c305a3a4f", 4611686018427387904L)) {
            return (DrawerPopupWindow) PatchProxy.accessDispatch(new Object[]{actionText, onClickListener}, this, changeQuickRedirect, false, "6bc97f92fc7414b3d10a3e0c305a3a4f");
        }
        action1Text.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        action1Text.setText(actionText);
        // The caller's listener may be null. Either way, the popup is dismissed after the listener
        // returns.
        action1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                DrawerPopupWindow.this.dismiss();
            }
        });
        return this;
    }

    public final DrawerPopupWindow setAction2(final CharSequence actionText, final View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{actionText, onClickListener}, this, changeQuickRedirect, false, "6252723c9c2db6b298b75dd787c5d497", 4611686018427387904L)) {
            return (DrawerPopupWindow) PatchProxy.accessDispatch(new Object[]{actionText, onClickListener}, this, changeQuickRedirect, false, "6252723c9c2db6b298b75dd787c5d497");
        }
        action2Text.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
        action2Text.setText(actionText);
        action2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                DrawerPopupWindow.this.dismiss();
            }
        });
        return this;
    }

    /**
     * Unlike the first two setters, this one reveals no divider. line3 is shown by
     * setCancelAction.
     */
    public final DrawerPopupWindow setAction3(final CharSequence actionText, final View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{actionText, onClickListener}, this, changeQuickRedirect, false, "a5f79be651c4c5172c82a61994254f0c", 4611686018427387904L)) {
            return (DrawerPopupWindow) PatchProxy.accessDispatch(new Object[]{actionText, onClickListener}, this, changeQuickRedirect, false, "a5f79be651c4c5172c82a61994254f0c");
        }
        action3Text.setVisibility(View.VISIBLE);
        action3Text.setText(actionText);
        action3Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                DrawerPopupWindow.this.dismiss();
            }
        });
        return this;
    }

    /**
     * Shows the cancel row together with line3, and dismisses after the optional listener, just
     * like the action rows.
     */
    public final DrawerPopupWindow setCancelAction(final CharSequence actionText, final View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{actionText, onClickListener}, this, changeQuickRedirect, false, "a0dac1730ce8aab036cb3a9a85d71a45", 4611686018427387904L)) {
            return (DrawerPopupWindow) PatchProxy.accessDispatch(new Object[]{actionText, onClickListener}, this, changeQuickRedirect, false, "a0dac1730ce8aab036cb3a9a85d71a45");
        }
        cancelText.setVisibility(View.VISIBLE);
        line3.setVisibility(View.VISIBLE);
        cancelText.setText(actionText);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                DrawerPopupWindow.this.dismiss();
            }
        });
        return this;
    }

    /**
     * Maps ACTION_1 through ACTION_CANCEL (1 to 4) to their TextViews. Any other value returns
     * null.
     */
    private TextView getButton(int which) {
        if (PatchProxy.isSupport(new Object[]{which}, this, changeQuickRedirect, false, "de12bf85c1dc6a31bdaa84358fafbec2", 4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{which}, this, changeQuickRedirect, false, "de12bf85c1dc6a31bdaa84358fafbec2");
        }
        switch (which) {
            case ACTION_1:
                return action1Text;

            case ACTION_2:
                return action2Text;

            case ACTION_3:
                return action3Text;

            case ACTION_CANCEL:
                return cancelText;

            default:
                return null;
        }
    }

    /**
     * Hides all four rows and all three dividers, so only the rows whose setters are called become
     * visible.
     */
    private void hideAllViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0e4dd7e9a072a052b764663c8497f2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0e4dd7e9a072a052b764663c8497f2d");
            return;
        }
        action1Text.setVisibility(View.GONE);
        action2Text.setVisibility(View.GONE);
        action3Text.setVisibility(View.GONE);
        cancelText.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(gravity), Integer.valueOf(x), Integer.valueOf(y)}, this, changeQuickRedirect, false, "9a152700c194f60e8a90160d27f50da2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(gravity), Integer.valueOf(x), Integer.valueOf(y)}, this, changeQuickRedirect, false, "9a152700c194f60e8a90160d27f50da2");
            return;
        }
        // A null content view means inflation failed in the constructor, so nothing is shown.
        if (null == getContentView()) {
            return;
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Places the popup at bottom center with zero offset, with anchor supplying the window to
     * attach to. The popup is full screen, so the layout decides where the rows actually appear.
     */
    public final DrawerPopupWindow showAtBottom(View anchor) {
        if (PatchProxy.isSupport(new Object[]{anchor}, this, changeQuickRedirect, false, "9c340cb8a196ff403177ea4f5046dd7f", 4611686018427387904L)) {
            return (DrawerPopupWindow) PatchProxy.accessDispatch(new Object[]{anchor}, this, changeQuickRedirect, false, "9c340cb8a196ff403177ea4f5046dd7f");
        }
        showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        return this;
    }
}
