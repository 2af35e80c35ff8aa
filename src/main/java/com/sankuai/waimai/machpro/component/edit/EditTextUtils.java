/*
 * Static helpers that configure an MPEditText and the soft keyboard around it. The cursor colour
 * is set through the public cursor-drawable API on newer Android releases and through private
 * TextView and Editor fields on older ones. Alignment, IME action, keyboard type and maximum
 * length are each chosen from a string or number and turned into the matching TextView setting.
 * The keyboard helpers get InputMethodManager from an Activity. Two private helpers walk the
 * MPComponent tree: one climbs up to find the component that should adjust for the keyboard, and
 * one gathers every input component below a given root.
 */
package com.sankuai.waimai.machpro.component.edit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.component.input.MPInputComponent;
import com.sankuai.waimai.machpro.component.modal.MPModalComponent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 通过反射动态设置游标颜色
 */
public final class EditTextUtils {
    static {
        Paladin.record(-6539804746516329060L);
    }

    /**
     * Tints the current cursor drawable with SRC_IN, so its shape and alpha stay and only the
     * colour changes, then sets it back. If there is no cursor drawable, nothing changes.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private static void tintCursorDrawable(MPEditText editText, @Nullable Integer color) {
        Drawable drawable = editText.getTextCursorDrawable();
        if (drawable != null) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            editText.setTextCursorDrawable(drawable);
        }
    }

    /**
     * A null colour leaves the cursor as it is. SDK levels above P use the public API, exactly P
     * returns without change, and anything lower falls through to reflection.
     */
    public static void setCursorColor(MPEditText editText, @Nullable Integer color) {
        if (color == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            tintCursorDrawable(editText, color);
            return;
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            return;
        }
        // Reads the cursor's resource id from TextView, loads and tints that drawable, then writes
        // it into the Editor's private cursor field. A missing field or denied access is
        // swallowed, so the cursor keeps its default look.
        try {
            Field cursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorDrawableRes.setAccessible(true);
            int drawableResId = cursorDrawableRes.getInt(editText);
            // A zero resource id means no cursor drawable resource is set, so there is nothing to
            // tint.
            if (drawableResId == 0) {
                return;
            }

            Drawable drawable = ContextCompat.getDrawable(editText.getContext(), drawableResId);
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // The Editor field holds an array, so both of its entries point to the same tinted
            // drawable.
            Drawable[] drawables = {drawable, drawable};

            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObj = editorField.get(editText);

            // Searching up to android.widget.Editor means the declared field is still found when
            // the runtime object is a subclass of Editor.
            Class<?> editorClass = findEditorClass(editorObj);
            Field cursorDrawableField = editorClass.getDeclaredField("mCursorDrawable");
            cursorDrawableField.setAccessible(true);
            cursorDrawableField.set(editorObj, drawables);
        } catch (NoSuchFieldException e) {
            // ignore
        } catch (IllegalAccessException e) {
            // ignore
        }
    }

    /**
     * Walks the superclass chain and returns Object.class when the editor is null or no Editor
     * class is found. The following getDeclaredField call then throws NoSuchFieldException, which
     * the caller catches.
     */
    private static Class<?> findEditorClass(Object editorObj) {
        Class<?> editorClass = editorObj == null ? null : editorObj.getClass();
        while (editorClass != null && !"android.widget.Editor".equals(editorClass.getName())) {
            editorClass = editorClass.getSuperclass();
        }
        return editorClass == null ? Object.class : editorClass;
    }

    /**
     * Any value other than "center" or "right", including "left", maps to START. The alignment
     * must not be null, because switching on a null String throws.
     */
    public static void setAlignment(MPEditText mpEditText, String alignment) {
        switch (alignment) {
            case "center":
                mpEditText.setGravityHorizontal(Gravity.CENTER);
                break;
            case "right":
                mpEditText.setGravityHorizontal(Gravity.END);
                break;
            default:
                mpEditText.setGravityHorizontal(Gravity.START);
        }
    }

    /**
     * Maps in two steps, name to index and index to label plus action id. For example, "next"
     * gives 5, which gives the next-step label and IME_ACTION_NEXT. An unknown name stays at index
     * 0, which behaves like "continue" and uses IME_ACTION_DONE. The chosen label is returned to
     * the caller.
     */
    public static String applyImeAction(MPEditText mpEditText, String imeAction) {
        String imeLabel;
        int imeOptions;
        int imeIndex = 0;
        switch (imeAction) {
            case "send":
                imeIndex = 1;
                break;
            case "search":
                imeIndex = 2;
                break;
            case "done":
                imeIndex = 3;
                break;
            case "continue":
                imeIndex = 4;
                break;
            case "next":
                imeIndex = 5;
                break;
            default:
        }
        switch (imeIndex) {
            case 0:
                imeLabel = "继续";
                imeOptions = EditorInfo.IME_ACTION_DONE;
                break;
            case 1:
                imeLabel = "发送";
                imeOptions = EditorInfo.IME_ACTION_SEND;
                break;
            case 2:
                imeLabel = "搜索";
                imeOptions = EditorInfo.IME_ACTION_SEARCH;
                break;
            case 3:
                imeLabel = "完成";
                imeOptions = EditorInfo.IME_ACTION_DONE;
                break;
            case 4:
                imeLabel = "继续";
                imeOptions = EditorInfo.IME_ACTION_DONE;
                break;
            case 5:
                imeLabel = "下一步";
                imeOptions = EditorInfo.IME_ACTION_NEXT;
                break;
            default:
                imeLabel = "继续";
                imeOptions = EditorInfo.IME_ACTION_DONE;
                break;
        }
        // Both calls get the same action id, so the custom label is attached to the action that
        // was just set.
        mpEditText.setImeOptions(imeOptions);
        mpEditText.setImeActionLabel(imeLabel, imeOptions);
        return imeLabel;
    }

    /**
     * Unrecognised values leave the current input type unchanged.
     */
    public static void setKeyboardType(MPEditText mpEditText, String keyboardType) {
        switch (keyboardType) {
            case "decimalPad":
                mpEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "emailAddress":
                mpEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case "numberPad":
                mpEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "phonePad":
                mpEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            default:
                // do nothing
        }
    }

    /**
     * With -1, every LengthFilter is removed and the other filters keep their order. Any other
     * value replaces each existing LengthFilter in place or appends a new one. Example: given [A,
     * LengthFilter(10)], the value 5 gives [A, LengthFilter(5)], and -1 gives [A].
     */
    public static void setMaxLength(MPEditText mpEditText, int maxLength) {
        InputFilter[] inputFilters = mpEditText.getFilters();
        if (maxLength == -1) {
            InputFilter[] currentFilters = inputFilters;
            // Starts from an empty array so that an empty or length-only filter list ends up with
            // no filters at all.
            inputFilters = new InputFilter[0];
            if (currentFilters.length > 0) {
                List<InputFilter> all = new LinkedList<>();
                for (InputFilter filter : currentFilters) {
                    if (!(filter instanceof InputFilter.LengthFilter)) {
                        all.add(filter);
                    }
                }
                if (!all.isEmpty()) {
                    inputFilters = new InputFilter[all.size()];
                    all.toArray(inputFilters);
                }
            }
        } else {
            boolean contains = false;
            if (inputFilters.length > 0) {
                // Every LengthFilter found is replaced, not just the first one.
                for (int i = 0; i < inputFilters.length; i++) {
                    if (inputFilters[i] instanceof InputFilter.LengthFilter) {
                        inputFilters[i] = new InputFilter.LengthFilter(maxLength);
                        contains = true;
                    }
                }
            }
            // When no length filter was present, the array grows by one and the new filter goes
            // last.
            if (!contains) {
                InputFilter[] currentFilters = inputFilters;
                inputFilters = new InputFilter[currentFilters.length + 1];
                System.arraycopy(currentFilters, 0, inputFilters, 0, currentFilters.length);
                inputFilters[currentFilters.length] = new InputFilter.LengthFilter(maxLength);
            }
        }
        mpEditText.setFilters(inputFilters);
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden for the whole window. The hide
     * only happens when the input method manager reports that it is active.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }

    /**
     * Same as hideKeyboard, but it uses the window token of the given view.
     */
    private static void hideKeyboardFromView(Activity activity, View relativeView) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(relativeView.getWindowToken(), 0);
        }
    }

    /**
     * Climbs from the input component and returns the first component flagged to adjust for
     * keyboard avoidance. The climb stops before a modal parent, or at the top of the tree, and
     * the component reached there is returned without checking its flag.
     */
    private static MPComponent findKeyboardAdjustRoot(MPComponent inputComponent) {
        MPComponent adjustRoot = inputComponent;
        while (adjustRoot.getParentComponent() != null && !(adjustRoot.getParentComponent() instanceof MPModalComponent)) {
            if (adjustRoot.isAdjustForKeyboardAvoid()) {
                return adjustRoot;
            }
            adjustRoot = adjustRoot.getParentComponent();
        }
        return adjustRoot;
    }

    /**
     * Depth-first pre-order: a component is added before its children, so the collector lists
     * inputs in tree order.
     */
    private static void collectInputComponents(MPComponent component, ArrayList<MPInputComponent> collector) {
        int count = component.getChildComponent().size();
        if (component instanceof MPInputComponent) {
            collector.add((MPInputComponent) component);
        }
        for (int i = 0; i < count; ++i) {
            collectInputComponents((MPComponent) component.getChildComponent().get(i), collector);
        }
    }

    /**
     * A null activity does nothing. The view is made focusable in touch mode and given focus
     * before showSoftInput, so that the keyboard opens for that view; SHOW_FORCED asks for it even
     * without an explicit user request.
     */
    public static void showKeyboard(Activity activity, View editText) {
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }
}
