/*
 * Callback interface whose one method receives an Activity and a View that may be null.
 */
package com.sankuai.xm.ui.action.actionInterface;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

public interface BackBtnClickListener {

    void onClick(Activity activity, @Nullable final View view);

}
