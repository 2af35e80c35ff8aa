// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.views.scroll;

import android.content.Context;
import android.widget.ScrollView;

/**
 * The native view of a JS vertical <ScrollView>; callers only test views for this type.
 */
public class ReactScrollView extends ScrollView {

    public ReactScrollView(Context context) {
        super(context);
    }
}
