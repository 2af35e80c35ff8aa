/*
 * Shows a long, centered toast whose content is an inflated hint layout rather than the default
 * toast text. showHint resolves a string resource, while the private showToast takes text
 * directly. Both do nothing if the activity is finishing.
 */
package com.sankuai.wme.voice_new.ui;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 录音悬浮 HUD
 */
public final class ClawVoiceToast {

    public static void showHint(@NonNull Activity activity, @StringRes int messageRes) {
        // The string is resolved before the finishing check, so the lookup still runs even when
        // nothing is shown.
        String message = activity.getString(messageRes);
        if (activity.isFinishing()) {
            return;
        }
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(createHintView(activity, message));
        toast.show();
    }

    private static void showToast(@NonNull Activity activity, CharSequence message) {
        if (activity.isFinishing()) {
            return;
        }
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(createHintView(activity, message));
        toast.show();
    }

    private static View createHintView(@NonNull Activity activity, CharSequence message) {
        // Inflated with a null parent, so the root element's layout params from the XML are not
        // applied.
        View hintView = LayoutInflater.from(activity).inflate(R.layout.claw_voice_hint_hud, null);
        TextView hintText = hintView.findViewById(R.id.claw_voice_hint_hud_text);
        // If the message is empty or the text view is missing, the layout keeps whatever text it
        // defines.
        if (hintText != null && !TextUtils.isEmpty(message)) {
            hintText.setText(message);
        }
        return hintView;
    }
}
