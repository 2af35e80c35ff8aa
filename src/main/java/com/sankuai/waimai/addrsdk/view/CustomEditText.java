/*
 * An EditText whose public constructors pass the view the application context instead of the given
 * one. On detach it clears View's private mParent field by reflection and drops its focus
 * listener, and only then runs the normal detach. The field is looked up once, in a static block.
 * If that lookup fails, the clearing step is skipped.
 */
package com.sankuai.waimai.addrsdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Field;

/**
 * detach 时通过反射将 mParent 置空，断开引用链
 */
@SuppressLint("AppCompatCustomView")
public class CustomEditText extends EditText {

    /**
     * Stays null when the reflective lookup below throws, and onDetachedFromWindow checks for that
     * before using it.
     */
    public static Field parentField;

    static {
        Paladin.record(-5969991682568279410L);
    }

    static {
        try {
            parentField = View.class.getDeclaredField("mParent");
            parentField.setAccessible(true);
        } catch (Throwable ignored) {

        }
    }

    public CustomEditText(Context context) {
        super(context.getApplicationContext());
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context.getApplicationContext(), attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private CustomEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Unlike the public constructors, this one passes the context through unchanged.
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            if (null != parentField) {
                // This runs before super.onDetachedFromWindow, so the framework's own detach work
                // sees a null parent, and any failure here is swallowed.
                parentField.set(this, null);
            }
        } catch (Throwable e) {

        }
        setOnFocusChangeListener(null);
        super.onDetachedFromWindow();
    }
}
