/*
 * Binds four views of the basic-info part of a food edit form (name entry, classification entry,
 * photo upload entry and a tag radio group) into fields of its target, with no click handlers.
 * Construction fills the fields and unbind nulls them. unbind may run only once, since a second
 * call finds target null and throws. As in the other bindings here, PatchProxy may replace either
 * method body.
 */
package com.sankuai.wme.wmproduct.food.edit.basic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.food.edit.entry.EditFoodFormEntry;
import com.sankuai.wme.wmproduct.food.edit.entry.FoodEditPhotoUpLoadEntry;

public class EditFoodBasicInfoCell_ViewBinding<T extends EditFoodBasicInfoCell> implements Unbinder {

    public static ChangeQuickRedirect quickRedirect;
    static {
        com.meituan.android.paladin.b.a("9b66451972b836f55e0cdafee49a6046");
    }
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public EditFoodBasicInfoCell_ViewBinding(T target, View source) {
        Object[] args = new Object[] {target, source};
        ChangeQuickRedirect redirect = quickRedirect;
        // When PatchProxy supports a patch here, the four fields below are left to the patched
        // code.
        if (PatchProxy.isSupport(args, this, redirect, false, "c7ff2897e1c4528972ce559cdda4ba8a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c7ff2897e1c4528972ce559cdda4ba8a");
            return;
        }
        this.target = target;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class, and the message names the field.
        target.mEntryBasicName = Utils.findRequiredViewAsType(source, R.id.entry_basic_name, "field 'mEntryBasicName'", EditFoodFormEntry.class);
        target.mEntryBasicClassification = Utils.findRequiredViewAsType(source, R.id.entry_basic_classification, "field 'mEntryBasicClassification'", EditFoodFormEntry.class);
        target.mEntryBasicPhoto = Utils.findRequiredViewAsType(source, R.id.entry_basic_photo, "field 'mEntryBasicPhoto'", FoodEditPhotoUpLoadEntry.class);
        target.tagRadioGroup = Utils.findRequiredViewAsType(source, R.id.id_radio_group, "field 'tagRadioGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = quickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3ddb6851893cc3918403f569f265974f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3ddb6851893cc3918403f569f265974f");
            return;
        }
        T boundTarget = target;
        if (boundTarget != null) {
            boundTarget.mEntryBasicName = null;
            boundTarget.mEntryBasicClassification = null;
            boundTarget.mEntryBasicPhoto = null;
            boundTarget.tagRadioGroup = null;
            // Only the target is released; this binding attached no listeners to the views, so
            // nothing else needs detaching.
            target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
