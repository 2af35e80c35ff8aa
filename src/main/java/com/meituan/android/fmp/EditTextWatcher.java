/*
 * Ends FMP collection on the first text change in a watched EditText, recording the time from the
 * detector's start to its last fill-rate increase under the edit_text_focus key.
 */
package com.meituan.android.fmp;

import android.text.Editable;
import android.text.TextWatcher;

final class EditTextWatcher implements TextWatcher {
    private final FmpDetector detector;

    EditTextWatcher(final FmpDetector detector) {
        this.detector = detector;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (detector.isCollecting) {
            // Cleared before reporting so later edits, touches and the timeout record nothing.
            detector.isCollecting = false;
            float time = detector.judgeBean.lastLayoutTime - detector.startTimeMillis;
            if (detector.activityRef != null && detector.activityRef.get() != null) {
                FmpMonitor.getInstance().recordFmpTime(detector.activityRef.get(),
                        "edit_text_focus", time);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
