/*
 * Builds a bottom-sheet menu from an ordered list of text actions plus an optional bottom action,
 * using the support BottomSheetDialog. Builder collects Action objects, and build turns each one
 * into a centered 50 dp row inside the inflated layout. Every row gets a click listener from
 * createActionListener, which decides from the handler's return value whether the dialog closes.
 * Methods guarded by PatchProxy.isSupport hand the call to PatchProxy.accessDispatch and return
 * its result whenever that check succeeds.
 */
package com.sankuai.wme.baseui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部操作菜单：由若干操作项和一个可选的底部操作组成
 */
public final class BottomSheetDialog {

    public final static String TAG = "WMBottomSheetDialog";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4173411991970293019L);
    }

    /**
     * Pairs the label shown on a row with the handler run when that row is tapped. A null handler
     * means the tap only closes the dialog.
     */
    public static final class Action {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String text;
        public ActionHandler<android.support.design.widget.BottomSheetDialog> handler;

        public Action(String text, ActionHandler<android.support.design.widget.BottomSheetDialog> handler) {
            if (PatchProxy.isSupport(new Object[]{text, handler}, this, changeQuickRedirect, false, "d8330601ea1768525eeecb717f5c7b9f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{text, handler}, this, changeQuickRedirect, false, "d8330601ea1768525eeecb717f5c7b9f");
                return;
            }
            this.text = text;
            this.handler = handler;
        }
    }

    public final static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Rows appear in the order actions were added. Adding the same Action twice gives two
         * rows.
         */
        public List<Action> actions = new ArrayList<>();
        public Action bottomAction;

        public Builder addAction(@NonNull Action action) {
            if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "4198d630538b92efb675a422943acc4f", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "4198d630538b92efb675a422943acc4f");
            }
            actions.add(action);
            return this;
        }

        private Builder setBottomAction(@NonNull Action bottomAction) {
            this.bottomAction = bottomAction;
            return this;
        }

        /**
         * Creates a new dialog and view tree on every call, so one Builder can produce several
         * independent dialogs.
         */
        public android.support.design.widget.BottomSheetDialog build(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7b5d06a12a80a23bac4cc22669e681fa", 4611686018427387904L)) {
                return (android.support.design.widget.BottomSheetDialog) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7b5d06a12a80a23bac4cc22669e681fa");
            }
            android.support.design.widget.BottomSheetDialog dialog = new android.support.design.widget.BottomSheetDialog(context);
            View rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.dialog_layout), null, false);
            // Full width with 20 dp side margins and a height that wraps its rows. These params
            // are applied when the root view becomes the dialog's content.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = DisplayUtil2.dpToPx(20.0F);
            params.rightMargin = DisplayUtil2.dpToPx(20.0F);
            LinearLayout actionRootLayout = (LinearLayout) rootView.findViewById(R.id.action_layout);
            for (Action action : actions) {
                // A 0.5 dp divider goes before a row only when action_layout already has a child.
                // Starting from an empty layout, three actions give: text, divider, text, divider,
                // text.
                if (actionRootLayout.getChildCount() > 0) {
                    View div = new View(context);
                    LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil2.dpToPx(0.5F));
                    div.setBackgroundColor(0xFFE6E6E8);
                    actionRootLayout.addView(div, lineParams);
                }

                TextView view = new TextView(context);
                LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil2.dpToPx(50.0F));
                textViewParams.gravity = Gravity.CENTER;
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                view.setTextColor(0xFF36394D);
                view.setText(action.text);
                view.setGravity(Gravity.CENTER);
                // The listener captures this dialog, so the handler receives the same instance
                // that build returns.
                view.setOnClickListener(createActionListener(action.handler, dialog));
                actionRootLayout.addView(view, textViewParams);
            }
            // Without a bottom action, bottom_action_view keeps whatever visibility the layout
            // gives it.
            if (bottomAction != null) {
                TextView bottomActionView = rootView.findViewById(R.id.bottom_action_view);
                bottomActionView.setText(bottomAction.text);
                bottomActionView.setVisibility(View.VISIBLE);
                bottomActionView.setOnClickListener(createActionListener(bottomAction.handler, dialog));
            }
            dialog.setContentView(rootView, params);
            dialog.setCancelable(true);
            // The root view has a parent only after setContentView. The cast or the null parent
            // can throw, and that exception is logged and reported rather than failing the build.
            try {
                ((ViewGroup) rootView.getParent()).setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(TAG, e);
                MonitorManager2.getInstance().reportException(e, TAG);
            }
            return dialog;
        }
    }
    /**
     * The listener dismisses the dialog when there is no handler, or when the handler returns
     * false. A handler that returns true has handled the tap itself, and the dialog stays open.
     */
    private static View.OnClickListener createActionListener(final ActionHandler<android.support.design.widget.BottomSheetDialog> handler,
                                                             @NonNull final android.support.design.widget.BottomSheetDialog dialog) {
        if (PatchProxy.isSupport(new Object[]{handler, dialog}, null, changeQuickRedirect, true, "9e8251691feaeccd7a06f52edad51175", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{handler, dialog}, null, changeQuickRedirect, true, "9e8251691feaeccd7a06f52edad51175");
        }
        return new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                boolean handleResult;
                if (handler == null) {
                    handleResult = true;
                } else {
                    handleResult = !handler.onActionClick(view, dialog);
                }
                if (handleResult) {
                    dialog.dismiss();
                }
            }
        };
    }
}
