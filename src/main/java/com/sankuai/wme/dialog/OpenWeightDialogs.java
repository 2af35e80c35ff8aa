/*
 * Builds and shows a dialog with a time string and one button, whose label and click action depend
 * on whether an activity URL is given. showOpenWeightDialog inflates the layout and wraps it in a
 * ShapeViewDialog through createOpenWeightDialog. It then fills the text views, wires the button
 * and shows the dialog. Null comes back instead of a dialog when the activity is null or
 * finishing.
 */
package com.sankuai.wme.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.dialog.ShapeViewDialog;
import com.sankuai.wme.knb.KnbNavigator;
import com.sankuai.wme.knb.webprocess.ipc.SeedLogProxy;

public final class OpenWeightDialogs {

    static {
        Paladin.record(7028471728796966024L);
    }

    public static Dialog showOpenWeightDialog(final Activity activity, String time, final String activityUrl) {
        if (activity == null) {
            return null;
        }
        View view = View.inflate(activity, Paladin.trace(R.layout.dialog_shape_open_weight_view), null);
        // No close listener is passed, so the close branch in createOpenWeightDialog is skipped
        // here.
        final Dialog dialog = createOpenWeightDialog(activity, view, null);
        if (dialog == null) {
            return null;
        }
        TextView tvOpenWeightTime = (TextView) view.findViewById(R.id.tv_open_weight_time);
        TextView tvBtnTips = (TextView) view.findViewById(R.id.tv_open_weight_btn_tips);
        tvOpenWeightTime.setText(time);
        // A null or empty URL gives the plain acknowledgement label; any other value gives the
        // label inviting the user to go create an activity.
        if (TextUtils.isEmpty(activityUrl)) {
            tvBtnTips.setText(activity.getResources().getString(R.string.dialog_btn_i_get_it));
        } else {
            tvBtnTips.setText(activity.getResources().getString(R.string.string_stream_open_weight_go_create_activity));
        }
        tvBtnTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a URL, the click is logged and the page opened before the dialog is
                // dismissed; without one, the button only dismisses.
                if (!TextUtils.isEmpty(activityUrl)) {
                    SeedLogProxy.getInstance().savePmLog("30010002", "click_business_open_success_set_activity", "click");
                    KnbNavigator.openPage(activity, activityUrl, null, true, true);
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    private static Dialog createOpenWeightDialog(Activity activity, View view, View.OnClickListener closeClick) {
        Dialog dialog = null;
        // A finishing activity yields null, which showOpenWeightDialog returns to its caller
        // without showing anything.
        if (activity != null && !activity.isFinishing()) {
            ShapeViewDialog viewDialog = new ShapeViewDialog(activity);
            viewDialog.customView = view;
            if (closeClick != null) {
                viewDialog.closeListener = closeClick;
            }
            dialog = viewDialog;
        }
        return dialog;
    }
}
