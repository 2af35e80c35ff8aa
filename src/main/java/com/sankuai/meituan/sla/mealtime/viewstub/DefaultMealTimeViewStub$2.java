/*
 * Handles the confirm button of the meal-time dialog for one picked time. It shows the stored
 * label in the stub's default time text, records the time as the stub's selected time, then calls
 * c() on the stub's picker when one exists.
 */
package com.sankuai.meituan.sla.mealtime.viewstub;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

/* Applies the confirmed time and closes the picker. */
public final class DefaultMealTimeViewStub$2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DefaultMealTimeViewStub stub;
    public final int time;
    public final String timeText;

    public DefaultMealTimeViewStub$2(DefaultMealTimeViewStub defaultMealTimeViewStub, String str, int i) {
        this.stub = defaultMealTimeViewStub;
        this.timeText = str;
        this.time = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.stub.defaultTime.setText(this.timeText);
        DefaultMealTimeViewStub.setSelectedTime(this.stub, this.time);
        if (DefaultMealTimeViewStub.getTimePicker(this.stub) != null) {
            DefaultMealTimeViewStub.getTimePicker(this.stub).c();
        }
    }
}
