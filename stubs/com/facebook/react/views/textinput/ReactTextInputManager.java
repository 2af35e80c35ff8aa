// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.views.textinput;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.an;

/** The manager of JS <TextInput>, known to JS as AndroidTextInput; its views are ReactEditTexts. */
public class ReactTextInputManager extends SimpleViewManager<ReactEditText> {

    public static final String REACT_CLASS = "AndroidTextInput";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public ReactEditText createViewInstance(an context) {
        return new ReactEditText(context);
    }
}
