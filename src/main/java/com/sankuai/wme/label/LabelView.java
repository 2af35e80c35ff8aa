/*
 * Label screen contract that adds text progress, toasts and access to the host context and
 * activity.
 */
package com.sankuai.wme.label;

import android.app.Activity;
import android.content.Context;

public interface LabelView extends ProgressView {
    void showProgress(String message);

    void showToast(String message);

    Context getContext();

    Activity getActivity();
}
