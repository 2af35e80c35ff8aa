// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.views.textinput;

import android.content.Context;
import android.widget.EditText;

/** The native view of a JS <TextInput>. */
public class ReactEditText extends EditText {

    public ReactEditText(Context context) {
        super(context);
    }
}
