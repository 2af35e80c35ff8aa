// Stand-in for com.google.android.flexbox.FlexWrap (flexbox-layout 1.0.0, served only by JCenter): wrap constants (not the original).
package com.google.android.flexbox;

public @interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
    int WRAP_REVERSE = 2;
}
