// Stand-in for the android-pickers library's obfuscated colour helper (cn.addapp.pickers.util.a_2; not the original): the library's toColorStateList(normal, pressed).
package cn.addapp.pickers.util;

import android.content.res.ColorStateList;

public final class a_2 {
    private a_2() {
    }

    /** pressedColor while pressed, focused or selected, normalColor otherwise. */
    public static ColorStateList a(int normalColor, int pressedColor) {
        return new ColorStateList(new int[][]{
                {android.R.attr.state_pressed}, {android.R.attr.state_focused}, {android.R.attr.state_selected}, {}
        }, new int[]{pressedColor, pressedColor, pressedColor, normalColor});
    }
}
