package com.sankuai.xm.imui.base;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.xm.imui.theme.Theme;

/**
 * Base of the IM UI kit's screens: they apply a {@link Theme} to their views in
 * {@link #onThemeChanged}.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Receives every activity result of a screen it is set on.
     */
    public interface ActivityResultCallBack {
        void onActivityResult(int requestCode, int resultCode, android.content.Intent data);
    }

    /**
     * Applies the kit's theme; a theme whose values are unset leaves the views as laid out.
     */
    protected void initTheme() {
        onThemeChanged(new Theme());
    }

    public void onThemeChanged(Theme theme) {
    }

    /**
     * The root of the views the activity set as its content.
     */
    public View getActivityContentView() {
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        return content != null && content.getChildCount() > 0 ? content.getChildAt(0) : content;
    }
}
