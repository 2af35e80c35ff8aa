/*
 * Tints an EditText's text cursor and selection handles with a given color. On API 29 and above it
 * uses the public drawable getters and setters. On API 28 it changes nothing. Below that it reads
 * drawable resource ids from private TextView fields by reflection, tints fresh drawables and
 * writes them into the view's internal Editor object. findEditorClass finds the class that
 * declares those Editor fields. Reflection errors are swallowed, so a missing field leaves the
 * view as it was.
 */
package com.meituan.msi.api.component.input;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.util.FeatureSwitch;
import com.meituan.msi.util.SystemInfoUtils;

import java.lang.reflect.Field;

public final class EditTextColorHelper {
    static {
        Paladin.record(3001127145504695449L);
    }

    public final EditText editText;

    public EditTextColorHelper(@NonNull EditText editText) {
        this.editText = editText;
    }

    /**
     * A null color returns at once and leaves the current cursor untouched.
     */
    public void setCursorColor(@Nullable Integer color) {
        if (color == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable cursorDrawable = editText.getTextCursorDrawable();
            if (cursorDrawable != null) {
                // mutate gives this view its own drawable state, so tinting does not change other
                // views that share the drawable.
                cursorDrawable = cursorDrawable.mutate();
                cursorDrawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_IN));
                cursorDrawable.setTint(color);
                editText.setTextCursorDrawable(cursorDrawable);
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            // Android 9 不处理
        } else {
            try {
                // Reads the cursor resource id from TextView, and an id of 0 means there is no
                // cursor drawable to tint.
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                int res = f.getInt(editText);
                if (res == 0) return;
                Drawable drawable = ContextCompat.getDrawable(editText.getContext(), res);
                if (drawable == null) return;
                drawable = drawable.mutate();
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                drawable.setTint(color);
                // The Editor's mCursorDrawable field holds an array, so the same tinted drawable
                // fills both slots.
                Drawable[] drawables = {drawable, drawable};

                f = TextView.class.getDeclaredField("mEditor");
                f.setAccessible(true);
                Object editor = f.get(editText);
                Field mCursorDrawable = findEditorClass(editor).getDeclaredField("mCursorDrawable");
                mCursorDrawable.setAccessible(true);
                mCursorDrawable.set(editor, drawables);
            } catch (NoSuchFieldException e) {
            } catch (IllegalAccessException e) {
            }
        }
    }

    /**
     * A null color leaves the highlight color unchanged.
     */
    private void applyHighlightColor(@Nullable final Integer highlightColor) {
        if (highlightColor == null) {
            return;
        }
        editText.setHighlightColor(highlightColor);
    }

    /**
     * The two arrays are parallel: index 0 is the left handle, 1 the right and 2 the center,
     * pairing each TextView resource field with the Editor field that holds its drawable.
     */
    public static final String[] handleResFieldNames = new String[]{"mTextSelectHandleLeftRes", "mTextSelectHandleRightRes", "mTextSelectHandleRes"};
    public static final String[] handleFieldNames = new String[]{"mSelectHandleLeft", "mSelectHandleRight", "mSelectHandleCenter"};

    public void setSelectionHandleColor(@Nullable final Integer handleColor) {
        // On Xiaomi devices, when this feature switch is on, the handles are left as they are.
        if ((SystemInfoUtils.isXiaomi()) && FeatureSwitch.isEnabled("1222400_85248369_setSelectionHandleColor")) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable selectHandleCenter = editText.getTextSelectHandle().mutate();
            Drawable selectHandleLeft = editText.getTextSelectHandleLeft().mutate();
            Drawable selectHandleRight = editText.getTextSelectHandleRight().mutate();

            // A null color clears the filter and the tint, which puts the handles back to their
            // untinted look.
            if (handleColor != null) {
                ColorFilter colorFilter = new BlendModeColorFilter(handleColor, BlendMode.SRC_IN);
                selectHandleCenter.setColorFilter(colorFilter);
                selectHandleLeft.setColorFilter(colorFilter);
                selectHandleRight.setColorFilter(colorFilter);
                selectHandleCenter.setTint(handleColor);
                selectHandleLeft.setTint(handleColor);
                selectHandleRight.setTint(handleColor);
            } else {
                selectHandleCenter.clearColorFilter();
                selectHandleLeft.clearColorFilter();
                selectHandleRight.clearColorFilter();
                selectHandleCenter.setTintList(null);
                selectHandleLeft.setTintList(null);
                selectHandleRight.setTintList(null);
            }
            editText.setTextSelectHandle(selectHandleCenter);
            editText.setTextSelectHandleLeft(selectHandleLeft);
            editText.setTextSelectHandleRight(selectHandleRight);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            // Android 9 不处理
        } else {
            // A resource id of 0 returns from the whole method, so if the left handle id is 0, the
            // right and center handles are not changed either.
            for (int index = 0; index < handleResFieldNames.length; index++) {
                try {
                    final Field declaredField = TextView.class.getDeclaredField(handleResFieldNames[index]);
                    declaredField.setAccessible(true);
                    final int resId = declaredField.getInt(editText);
                    if (resId == 0) return;
                    // A new drawable is loaded from the id and mutated, so the tint stays on this
                    // view.
                    final Drawable drawable = ContextCompat.getDrawable(editText.getContext(), resId).mutate();
                    if (handleColor != null) {
                        drawable.setColorFilter(handleColor, PorterDuff.Mode.SRC_IN);
                    } else {
                        drawable.clearColorFilter();
                    }

                    Field f = TextView.class.getDeclaredField("mEditor");
                    f.setAccessible(true);
                    final Object editor = f.get(editText);
                    // findEditorClass returns Object.class when no Editor class is found, so
                    // getDeclaredField then throws NoSuchFieldException, which the catch below
                    // absorbs.
                    final Field innerField = findEditorClass(editor).getDeclaredField(handleFieldNames[index]);
                    innerField.setAccessible(true);
                    innerField.set(editor, drawable);
                } catch (NoSuchFieldException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    /**
     * Walks up from the editor's runtime class until it reaches android.widget.Editor, which
     * declares the private drawable fields.
     */
    private Class findEditorClass(final Object editor) {
        Class editorClass = editor == null ? null : editor.getClass();
        while (editorClass != null) {
            if ("android.widget.Editor".equals(editorClass.getName())) break;
            editorClass = editorClass.getSuperclass();
        }
        return editorClass == null ? Object.class : editorClass;
    }
}
