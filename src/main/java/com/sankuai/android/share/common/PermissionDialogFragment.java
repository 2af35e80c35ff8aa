/*
 * Shows a storage-permission prompt as a framework DialogFragment under the tag "sharePermission",
 * fills in any custom texts, styles its two buttons and logs a view event when Statistics is
 * initialized. The cancel button dismisses the dialog and reports denial to the listener. The
 * confirm button either runs retryCallback or opens the app settings page and sets needsRecheck.
 * When the fragment next resumes with that flag set, it checks "Storage.write" again, reports the
 * result, dismisses itself through the fragment manager and clears the flag. Each button runs its
 * action first, and then a click event carrying the button text is logged.
 */
package com.sankuai.android.share.common;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.android.share.common.util.DisplayUtils;
import com.sankuai.android.share.common.util.ViewBackgroundBuilder;
import com.sankuai.android.share.util.ShareEventFactory;
import com.sankuai.android.share.util.AppSettingsLauncher;
import com.dianping.util.ColorUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

public class PermissionDialogFragment extends DialogFragment {

    /**
     * Assigned by showPermissionDialog only when it creates a new instance, so a dialog that is
     * reused keeps its earlier listener.
     */
    public PermissionListener listener;
    // set after opening the settings page so that onResume checks the permission again
    public boolean needsRecheck;
    /**
     * When non-null, the confirm button calls retry() instead of opening settings, so onResume
     * does no recheck.
     */
    @Nullable
    public RetryCallback retryCallback;

    /**
     * Custom texts; a null or empty value leaves the layout's own text in place.
     */
    public String title;
    public String denyText;
    public String confirmText;

    //加粗标识，默认为false
    public boolean boldEnabled = false;

    public interface PermissionListener {
        void onGranted();

        void onDenied();
    }

    public interface RetryCallback {
        void retry();
    }

    /**
     * Call before the view is created, because onViewCreated reads these values only once.
     */
    public final void setTexts(String title, String denyText, String confirmText) {
        this.title = title;
        this.denyText = denyText;
        this.confirmText = confirmText;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the rounded white background drawn on the root view
        // show its corners.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return inflater.inflate(R.layout.share_permission_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TextView title = (TextView) view.findViewById(R.id.title);
        final TextView cancel = (TextView) view.findViewById(R.id.notOpenView);
        final TextView confirm = (TextView) view.findViewById(R.id.openView);

        // The instanceof test also guards against a null result from findViewById.
        if (!TextUtils.isEmpty(this.title) && title instanceof TextView) {
            title.setText(this.title);
        }

        if (!TextUtils.isEmpty(denyText) && cancel instanceof TextView) {
            cancel.setText(denyText);
        }

        if (!TextUtils.isEmpty(confirmText) && confirm instanceof TextView) {
            confirm.setText(confirmText);
        }

        // The root view gets a white fill with 12dp corners.
        ViewBackgroundBuilder.create()
                .setColor(0xffffffff)
                .setCornerRadius((float) DisplayUtils.dp2px(getActivity(), 12.0F))
                .applyTo(view);
        // In bold mode the cancel button gets a white fill with a 1dp stroke. The try swallows any
        // styling failure so that the bold typefaces are still applied.
        if (boldEnabled) {
            //加粗标识，亮色和暗色都用加粗字体
            try {
                ViewBackgroundBuilder.create()
                        .setColor(Color.WHITE)
                        .setStroke(DisplayUtils.dp2px(getActivity(), 1.0F), Color.parseColor("#E6E6E6"))
                        .setCornerRadius((float) DisplayUtils.dp2px(getActivity(), 22.5F))
                        .applyTo(cancel);
            } catch (Exception e) {
            }
            cancel.setTypeface(Typeface.DEFAULT_BOLD);
            confirm.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // In normal mode the cancel button gets a translucent fill with 22.5dp pill corners.
            ViewBackgroundBuilder.create()
                    .setColor(ColorUtils.parseColor("#0A000000", 0xffffffff))
                    .setCornerRadius((float) DisplayUtils.dp2px(getActivity(), 22.5F))
                    .applyTo(cancel);
        }

        // The confirm button gets a left-to-right gradient between the two colors, with the same
        // pill corners.
        ViewBackgroundBuilder.create()
                .setGradient(GradientDrawable.Orientation.LEFT_RIGHT, ColorUtils.parseColor("#FFE74D", 0xffffff00), ColorUtils.parseColor("#FFD70F", 0xffffff00))
                .setCornerRadius((float) DisplayUtils.dp2px(getActivity(), 22.5F))
                .applyTo(confirm);

        // Wrapping both buttons means the click event is logged after each action has run.
        cancel.setOnClickListener(new TrackingClickListener(this::onCancelClick));

        confirm.setOnClickListener(new TrackingClickListener(this::onRetryClick));

        if (Statistics.isInitialized()) {
            ShareEventFactory.createViewEvent("b_group_qtfcjs75_mv", null)
                    .setCid("c_sxr976a")
                    .send();
        }
    }

    /**
     * The dialog is dismissed first, then denial is reported.
     */
    private void onCancelClick(View view) {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onDenied();
        }
    }

    /**
     * With no retry callback, the user is sent to settings and needsRecheck is armed, so onResume
     * checks again when the user returns.
     */
    private void onRetryClick(View view) {
        if (retryCallback != null) {
            retryCallback.retry();
        } else {
            AppSettingsLauncher.openSettings(getActivity());
            needsRecheck = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A check result greater than 0 counts as granted; 0 or a negative value counts as denied.
        if (listener != null && needsRecheck) {
            if (Privacy.createPermissionGuard().checkPermission(getActivity(), "Storage.write", "pt-7abfd4f3cb8dd167") > 0) {
                listener.onGranted();
            } else {
                listener.onDenied();
            }
            // Clearing the flag after reporting prevents a second report on later resumes.
            PermissionDialogFragment.dismissPermissionDialog(getActivity().getFragmentManager());
            needsRecheck = false;
        }
    }

    private void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    private void setRetryCallback(@Nullable RetryCallback callback) {
        retryCallback = callback;
    }

    /**
     * A fragment under the tag is reused only if it is a DialogFragment. Adding only when it is
     * not yet added prevents duplicate dialogs. commitAllowingStateLoss avoids throwing once the
     * activity state is saved.
     */
    public static void showPermissionDialog(FragmentManager fm, PermissionListener listener) {
        if (fm == null) {
            return;
        }
        Fragment fragment = fm.findFragmentByTag("sharePermission");
        if (!(fragment instanceof DialogFragment)) {
            PermissionDialogFragment dialog = new PermissionDialogFragment();
            fragment = dialog;
            dialog.listener = listener;
        }

        if (!fragment.isAdded()) {
            fm.beginTransaction().add(fragment, "sharePermission").commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing if fm is null or if no added DialogFragment is under the tag.
     */
    private static void dismissPermissionDialog(FragmentManager fm) {
        if (fm == null) {
            return;
        }
        Fragment fragment = fm.findFragmentByTag("sharePermission");
        if (fragment instanceof DialogFragment && fragment.isAdded()) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Runs the wrapped action, then logs a click event with the same cid as the view event.
     */
    private static final class TrackingClickListener implements View.OnClickListener {
        public final View.OnClickListener delegate;

        public TrackingClickListener(View.OnClickListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void onClick(View view) {
            if (delegate != null) {
                delegate.onClick(view);
            }
            if (view instanceof TextView && Statistics.isInitialized()) {
                Map<String, Object> params = new HashMap<>();
                // button_name is the TextView's current text, for example confirmText if one was
                // set.
                params.put("button_name", ((TextView) view).getText());
                ShareEventFactory.createClickEvent("b_group_qtfcjs75_mc", params)
                        .setCid("c_sxr976a")
                        .send();
            }
        }
    }
}
