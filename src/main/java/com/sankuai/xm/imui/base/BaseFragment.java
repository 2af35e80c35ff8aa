package com.sankuai.xm.imui.base;

import android.support.v4.app.Fragment;

import com.sankuai.xm.imui.theme.Theme;

/**
 * Base of the IM UI kit's fragments: they apply a {@link Theme} to their views in
 * {@link #onThemeChanged}.
 */
public class BaseFragment extends Fragment {

    /**
     * Applies the kit's theme; a theme whose values are unset leaves the views as laid out.
     */
    protected void initTheme() {
        onThemeChanged(new Theme());
    }

    public void onThemeChanged(Theme theme) {
    }
}
