/*
 * A draggable floating panel that shows debug text. A single tap launches this app's own debug
 * screen through an implicit intent. The constructor inflates the layout into the panel and keeps
 * the text view for setDebugText. It also hands the tap handler to FloatView, whose gesture
 * detector decides what counts as a single tap.
 */
package com.meituan.mmp.dev.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DebugView extends FloatView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent action the debug screen must answer to; setPackage in the tap handler limits the
     * match to this app's own package.
     */
    private static final String debugAction = "com.meituan.mmp.action.MMPDebugAction";
    private View contentView;
    private TextView textView;

    static {
        Paladin.record("6fb310451eecf0cbe6c1724257a6e862");
    }

    public DebugView(final Context context) {
        super(context);
        Object[] args = {context};
        ChangeQuickRedirect redirect = DebugView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f9c9b00c5943b0702b449d45d041388e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f9c9b00c5943b0702b449d45d041388e");
            return;
        }
        // Inflating with this view as root attaches the layout's children to the panel, and the
        // call returns the root, so contentView is the panel itself.
        contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.hera_debugview_dialog), this);
        textView = contentView.findViewById(R.id.debug_view_text_view);
        setOnSingleClickListener(new OnSingleClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSingleClick(View view) {
                Object[] clickArgs = {view};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "3916ab4988a3b646e07448614c4bd3e8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "3916ab4988a3b646e07448614c4bd3e8");
                    return;
                }
                Intent intent = new Intent(debugAction);
                intent.setPackage(getContext().getPackageName());
                // Android needs FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context
                // that is not an Activity, such as the application context; an Activity context
                // can start the screen in its current task.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
        setBackgroundColor(Color.DKGRAY);
        setAlpha(0.8f);
    }

    /**
     * Returns the panel so the call can be chained right after construction, e.g. new
     * DebugView(context).setDebugText(text).
     */
    public final DebugView setDebugText(String str) {
        Object[] args = {str};
        ChangeQuickRedirect redirect = DebugView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2cf37ec756597c31af7a2c189d4c794f", 4611686018427387904L)) {
            return (DebugView) PatchProxy.accessDispatch(args, this, redirect, false, "2cf37ec756597c31af7a2c189d4c794f");
        }
        textView.setText(str);
        return this;
    }

}
