/*
 * Base TextWatcher that holds the EditText and PhoneController, which subclasses read when they
 * reformat text. Both are public fields set once in the constructor.
 */
package com.meituan.passport.country.textwatcher;

import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.passport.country.phonecontroler.PhoneController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class PhoneTextWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    public EditText editText;
    public PhoneController controller;

    public PhoneTextWatcher(EditText editText, PhoneController controller) {
        // If PatchProxy reports a replacement constructor, that replacement is dispatched and both
        // fields are left unassigned.
        if(PatchProxy.isSupport(new Object[]{editText,controller},this,changeQuickRedirect,false,"8e16eb41fcb9250e1bf53be3a28cd241",6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{editText,controller},this,changeQuickRedirect,false,"8e16eb41fcb9250e1bf53be3a28cd241");
            return;
        }
        this.editText = editText;
        this.controller = controller;
    }

}
