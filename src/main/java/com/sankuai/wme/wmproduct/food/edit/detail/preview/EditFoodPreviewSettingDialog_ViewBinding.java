/*
 * Binds the views of an EditFoodPreviewSettingDialog. The constructor assigns the cover view, the
 * container frame, three radio buttons and their radio group to the target's fields. Taps on
 * cancel and done go to onCancelClicked and onDoneClicked through debouncing listeners. unbind may
 * run only once: it nulls every bound field, detaches both click listeners and clears target, so a
 * second call throws IllegalStateException.
 */
package com.sankuai.wme.wmproduct.food.edit.detail.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditFoodPreviewSettingDialog_ViewBinding<T extends EditFoodPreviewSettingDialog> implements Unbinder {
    protected T target;

    private View cancelView;

    private View doneView;

    @UiThread
    public EditFoodPreviewSettingDialog_ViewBinding(T target, View source) {
        this.target = target;

        // cover is looked up as a plain View with no type check, while the other fields are cast
        // to their declared widget types.
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.radioCombo = Utils.findRequiredViewAsType(source, R.id.radio_combo, "field 'radioCombo'", RadioButton.class);
        target.radioLabel = Utils.findRequiredViewAsType(source, R.id.radio_label, "field 'radioLabel'", RadioButton.class);
        target.radioDesc = Utils.findRequiredViewAsType(source, R.id.radio_desc, "field 'radioDesc'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        // cancelView and doneView are kept as fields only so that unbind can later detach their
        // listeners.
        cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });

        doneView = Utils.findRequiredView(source, R.id.done, "method 'onDoneClicked'");
        doneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cover = null;
        target.flContainer = null;
        target.radioCombo = null;
        target.radioLabel = null;
        target.radioDesc = null;
        target.radioGroup = null;

        // Detaching the listeners stops the buttons from holding the anonymous listeners, which
        // capture target, after unbinding.
        cancelView.setOnClickListener(null);
        this.cancelView = null;

        doneView.setOnClickListener(null);
        this.doneView = null;

        this.target = null;
    }
}
