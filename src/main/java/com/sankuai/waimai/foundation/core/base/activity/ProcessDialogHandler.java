/*
 * Shows, dismisses and exposes a process dialog; show and dismiss return booleans.
 */
package com.sankuai.waimai.foundation.core.base.activity;

import android.app.Dialog;

public interface ProcessDialogHandler {

    boolean showProcessDialog();

    boolean dismissProcessDialog();

    Dialog getProcessDialog();

}
