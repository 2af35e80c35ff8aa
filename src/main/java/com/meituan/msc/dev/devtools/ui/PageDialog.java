/*
 * Provides a dialog styled to look like a full page, with a title bar, a back button and a
 * container that subclasses fill with their own views. The constructor inflates the shared layout
 * and wires the back button to dismiss. show() sizes the window from DensityUtils3 and then
 * displays the dialog only when it was created with an Activity that is not finishing.
 */
package com.meituan.msc.dev.devtools.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.msc.common.utils.DensityUtils3;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PageDialog extends Dialog {
    protected LinearLayout pageContainer;
    TextView titleView;
    Context context;

    public PageDialog(Context ctx) {
        super(ctx, R.style.MSCDialogLikePage);
        // The layout is inflated with no parent, and setContentView then attaches it to the dialog
        // window.
        View contentView = LayoutInflater.from(ctx).inflate(R.layout.msc_page_dialog, null);
        // backClickListener is declared below, but field initializers run before the constructor
        // body, so it is already set here.
        contentView.findViewById(R.id.mmp_setting_back).setOnClickListener(backClickListener);
        setContentView(contentView);
        this.context = ctx;
        pageContainer = contentView.findViewById(R.id.mmp_page_container);
        titleView = contentView.findViewById(R.id.mmp_title);
    }

    private final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.mmp_setting_back) {
                PageDialog.this.dismiss();
            }
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void show() {
        Window inst = getWindow();
        if (inst != null) {
            WindowManager.LayoutParams params = inst.getAttributes();
            // getWindowSize receives the Activity, or null for any other context. Index 0 is used
            // as the width and index 1 as the height.
            int[] size = DensityUtils3.getWindowSize((context instanceof Activity) ? (Activity) context : null, null);
            params.width = size[0];
            params.height = size[1];
            inst.setAttributes(params);
        }

        // Any exception thrown while showing is printed and not rethrown, so callers never see a
        // failed show.
        try {
            if (isActivityAlive()) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isActivityAlive() {
        if (context != null && (context instanceof Activity)) {
            Activity activity = (Activity) context;
            return !activity.isFinishing();
        }
        // Any context that is not an Activity counts as not alive, so such a dialog never appears.
        return false;
    }

    private void addPageView(View pageView) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        pageContainer.addView(pageView, params);
    }

    /**
     * Subclasses use this to add their content with their own layout parameters.
     */
    protected void addPageViewWithParams(View pageView, ViewGroup.LayoutParams params) {
        pageContainer.addView(pageView, params);
    }

    public final void setPageTitle(String string) {
        titleView.setText(string);
    }
}
