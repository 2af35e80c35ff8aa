/*
 * Builds a single-row login input: an optional tappable country-code prefix with a thin divider, a
 * weighted EditText, eye and clear icons, and an underline drawn in onDraw. Its setup comes from
 * nine custom attributes read once in the constructor. The constructor then builds each child,
 * appends a filter that drops a lone typed space, registers focus handling and adds the children
 * in order. Focus changes on the EditText are passed to every listener in focusListeners; the
 * first one, added by the constructor, recolors the underline and shows or hides the icons.
 * Several public methods and each setup block first ask PatchProxy whether to hand the call to
 * accessDispatch instead of running the body.
 */
package com.meituan.ssologin.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.utils.CommonUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class LoginEditText extends LinearLayout {
    /**
     * Values of the login_edit_input_type attribute: 0 maps to text with the email variation, 1 to
     * the phone class, 2 to password text, and any other value to plain text.
     */
    public static final int KIND_PLAIN = 0x000;
    public static final int KIND_NUMBER = 0x001;
    public static final int KIND_PASSWORD = 0x002;
    /**
     * Values of login_edit_imeOptions: 1 gives the Done action, while 0 and any unknown value give
     * Next.
     */
    public static final int IME_DEFAULT = 0x000;
    public static final int IME_DONE = 0x001;

    /**
     * Label showing '+' and the country code; it is added to the layout only when the attribute
     * value was non-empty at construction.
     */
    public TextView countryCodeView;
    public EditText editText;
    public ImageView eyeView;
    public ImageView clearView;
    /**
     * The internal focus listener switches this paint between the accent color and the line color,
     * and onDraw strokes the underline with it.
     */
    public Paint linePaint;
    /**
     * Read by the focus listener: when the field gains focus, each icon becomes visible only if
     * its flag is true.
     */
    public boolean showEye;
    public boolean showQuickClear;
    public String countryCode;
    /**
     * Initial text and hint from the attributes; empty or missing text leaves the field untouched.
     */
    public String text;
    public String hint;
    /**
     * Raw attribute ints; see the KIND_ and IME_ constants for how they are mapped.
     */
    public int inputType;
    public int imeOptions;
    public boolean focusable;
    /**
     * Character limit; zero or a negative value installs no LengthFilter.
     */
    public int maxLength;
    /**
     * Callback for taps on the prefix; while it is null, taps do nothing.
     */
    public CountryCodeClickListener countryCodeListener;
    public boolean focusChangeFlag;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2666251456003626960L);
    }

    /**
     * Becomes true once the deferred keyboard request in requestInputFocus succeeds; nothing here
     * sets it back to false.
     */
    public boolean focusRequested = false;
    /**
     * Field initializers run before the constructor body, so this list already exists when the
     * constructor registers its own listener through addOnFocusChangeListener.
     */
    public List<View.OnFocusChangeListener> focusListeners = new ArrayList<>();

    /**
     * Static accessors that take the view as a parameter; the anonymous listeners below use them
     * to reach this instance's fields.
     */
    public static Paint getLinePaint(LoginEditText view) {
        return view.linePaint;
    }

    /**
     * Stores the flag and returns it, so the global layout listener can record the result of
     * showSoftInput in one expression.
     */
    public static boolean setFocusRequested(LoginEditText view, boolean requested) {
        view.focusRequested = requested;
        return requested;
    }

    public static boolean isEyeEnabled(LoginEditText view) {
        return view.showEye;
    }

    public static ImageView getEyeView(LoginEditText view) {
        return view.eyeView;
    }

    public static boolean isQuickClearEnabled(LoginEditText view) {
        return view.showQuickClear;
    }

    public static ImageView getQuickClearView(LoginEditText view) {
        return view.clearView;
    }

    public static List<View.OnFocusChangeListener> getFocusListeners(LoginEditText view) {
        return view.focusListeners;
    }

    public static CountryCodeClickListener getCountryCodeListener(LoginEditText view) {
        return view.countryCodeListener;
    }

    public static EditText getEditField(LoginEditText view) {
        return view.editText;
    }

    public static boolean isFocusRequested(LoginEditText view) {
        return view.focusRequested;
    }

    public LoginEditText(Context context) {
        this(context, null);
    }

    /**
     * Reads the attributes, builds the four children, installs filters and listeners, adds the
     * children and finally creates the underline paint; each step relies on fields set by the
     * steps above it.
     */
    public LoginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; clearing this flag lets the underline in onDraw be
        // drawn.
        setWillNotDraw(false);
        setOrientation(LinearLayout.HORIZONTAL);

        // The indices used below follow this array's order: 0 country code, 1 focusable, 2 eye, 3
        // quick clear, 4 hint, 5 IME, 6 input type, 7 length, 8 text.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.login_country_code, R.attr.login_edit_focusable, R.attr.login_edit_have_eye,
                        R.attr.login_edit_have_quick_clear, R.attr.login_edit_hint, R.attr.login_edit_imeOptions,
                        R.attr.login_edit_input_type, R.attr.login_edit_length, R.attr.login_edit_text});

        showEye = ta.getBoolean(2, false);
        showQuickClear = ta.getBoolean(3, false);
        showEye = ta.getBoolean(2, false);
        showQuickClear = ta.getBoolean(3, false);
        text = ta.getString(8);
        hint = ta.getString(4);
        countryCode = ta.getString(0);
        // Both default to 0, which gives email-style text and the Next action.
        imeOptions = ta.getInt(5, 0);
        inputType = ta.getInt(6, 0);
        focusable = ta.getBoolean(1, false);
        maxLength = ta.getInt(7, 0);

        // Runs after every read, once the values have been copied into fields.
        ta.recycle();
        // country code prefix
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "70e65c06abd5257973326d90608fa4fc", 4611686018427387904L)) {
            countryCodeView = new TextView(context);
            int padding = (int) CommonUtils.dpToPixel(context, 13);
            countryCodeView.setPadding(padding, 0, padding, 0);
            countryCodeView.setGravity(Gravity.CENTER_VERTICAL);
            // A missing attribute yields the label '+null', but the layout step skips the label in
            // that case because the code is empty.
            countryCodeView.setText("+" + countryCode);
            countryCodeView.setTextColor(getResources().getColor(R.color.color_666666));
            countryCodeView.setTextSize(20);
            // The arrow goes at the right end of the label; its bounds are set by hand because
            // setCompoundDrawables uses the drawable's current bounds, unlike the
            // WithIntrinsicBounds variant.
            Drawable d = getResources().getDrawable(Paladin.trace(R.drawable.ic_country_code_arrow));
            if (d != null) {
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                countryCodeView.setCompoundDrawables(null, null, d, null);
                countryCodeView.setCompoundDrawablePadding((int) CommonUtils.dpToPixel(context, 2));
            }

            countryCodeView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    // The listener is looked up at tap time, so one set after construction still
                    // receives taps.
                    if (getCountryCodeListener(LoginEditText.this) != null) {
                        getCountryCodeListener(LoginEditText.this).onCountryCodeClick();
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "70e65c06abd5257973326d90608fa4fc");
        }

        // input field
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7116f0ea26d76c80881bf482cc1e9032", 4611686018427387904L)) {
            editText = new EditText(context);
            editText.setGravity(Gravity.CENTER_VERTICAL);
            editText.setHint(hint);
            if (!TextUtils.isEmpty(text)) {
                editText.setText(text);
            }
            // The hint is black at alpha 0x3D, about 24% opacity.
            editText.setHintTextColor(Color.parseColor("#3D000000"));
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            editText.setMaxLines(1);
            editText.setTextColor(Color.parseColor("#333333"));
            // Removing the field's own background leaves the line drawn in onDraw as the only
            // underline.
            editText.setBackground(null);
            // Example: with login_edit_input_type set to 2, the field starts as TYPE_CLASS_TEXT |
            // TYPE_TEXT_VARIATION_PASSWORD, the exact value the eye toggle compares against.
            if (inputType == KIND_PLAIN) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else if (inputType == KIND_NUMBER) {
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if (inputType == KIND_PASSWORD) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            // The attribute defaults to false, so a field declared without it cannot take focus.
            editText.setFocusable(focusable);
            if (imeOptions == IME_DEFAULT) {
                editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            } else if (imeOptions == IME_DONE) {
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
            // Example: a length of 11 installs LengthFilter(11). This call replaces the whole
            // filter array, so it has to run before the space filter is appended later.
            if (maxLength > 0) {
                InputFilter[] filter = {new InputFilter.LengthFilter(maxLength)};
                editText.setFilters(filter);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7116f0ea26d76c80881bf482cc1e9032");
        }
        // password visibility toggle
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9b542e9aa7bd7c2e56dedfdf4cb9b372", 4611686018427387904L)) {
            eyeView = new ImageView(context);
            // Centers all children of this LinearLayout vertically; the clear-view block repeats
            // the same call.
            setGravity(Gravity.CENTER_VERTICAL);
            eyeView.setImageResource(Paladin.trace(R.drawable.ic_eye_close));
            int margin = (int) CommonUtils.dpToPixel(context, 8);
            eyeView.setPadding(margin, margin, margin, margin);
            // Starts hidden; only the focus listener makes it visible.
            eyeView.setVisibility(View.GONE);
            eyeView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    // Any input type other than exactly text plus password is switched to password
                    // with the closed-eye icon, including plain text or a phone field. Only the
                    // exact password type switches to plain text with the open-eye icon. A
                    // KIND_NUMBER field therefore becomes a password field on its first tap.
                    if (getEditField(LoginEditText.this).getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        getEditField(LoginEditText.this)
                                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        getEyeView(LoginEditText.this).setImageResource(Paladin.trace(R.drawable.ic_eye_close));
                    } else {
                        getEditField(LoginEditText.this)
                                .setInputType(InputType.TYPE_CLASS_TEXT);
                        getEyeView(LoginEditText.this).setImageResource(Paladin.trace(R.drawable.ic_eye_open));
                    }
                    // Puts the cursor after the last character once the new input type is applied.
                    getEditField(LoginEditText.this)
                            .setSelection(getEditField(LoginEditText.this).getText().length());
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9b542e9aa7bd7c2e56dedfdf4cb9b372");
        }
        // quick clear button
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b42429b47420e9174b9ddf86da544de5", 4611686018427387904L)) {
            clearView = new ImageView(context);
            setGravity(Gravity.CENTER_VERTICAL);
            clearView.setImageResource(Paladin.trace(R.drawable.ic_input_quick_clear));
            clearView.setVisibility(View.GONE);
            int margin = (int) CommonUtils.dpToPixel(context, 8);
            clearView.setPadding(margin, margin, margin, margin);

            clearView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    // Clearing the text leaves focus where it is; the keyboard is then requested
                    // through CommonUtils with flags 0.
                    getEditField(LoginEditText.this).setText("");
                    CommonUtils.showSoftInput(context, getEditField(LoginEditText.this), 0);
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b42429b47420e9174b9ddf86da544de5");
        }

        // keep the length filter and add the space filter after it
        InputFilter[] lengthFilters = editText.getFilters();
        // Example: with maxLength 11 the result is [LengthFilter(11), SpaceFilter]; with no limit
        // it is the field's existing filters plus SpaceFilter. Filters run in array order.
        InputFilter[] filters = new InputFilter[lengthFilters.length + 1];
        System.arraycopy(lengthFilters, 0, filters, 0, lengthFilters.length);
        filters[lengthFilters.length] = new SpaceFilter();
        editText.setFilters(filters);

        // Registered first, so it runs before any listener a caller adds later. It reads
        // linePaint, which is assigned only at the end of this constructor.
        addOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                // On focus, the underline turns to the accent color and each icon is shown
                // according to its flag; on blur, both icons are hidden and the line color is
                // restored. invalidate makes onDraw repaint the underline.
                if (hasFocus) {
                    getLinePaint(LoginEditText.this).setColor(getResources().getColor(R.color.dx_sso_colorAccent));
                    getEyeView(LoginEditText.this).setVisibility(isEyeEnabled(LoginEditText.this) ? View.VISIBLE : View.GONE);
                    getQuickClearView(LoginEditText.this).setVisibility(isQuickClearEnabled(LoginEditText.this) ? View.VISIBLE : View.GONE);
                    invalidate();
                } else {
                    getEyeView(LoginEditText.this).setVisibility(View.GONE);
                    getQuickClearView(LoginEditText.this).setVisibility(View.GONE);
                    getLinePaint(LoginEditText.this).setColor(getResources().getColor(R.color.line_color));
                    invalidate();
                }
            }
        });

        // Passes each focus change of the field to every entry in focusListeners, in insertion
        // order. Calling setOnFocusChangeListener on getEditText() would replace this forwarder
        // and silence all of them, including the underline handling.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                if (getFocusListeners(LoginEditText.this) != null) {
                    for (OnFocusChangeListener listener : getFocusListeners(LoginEditText.this)) {
                        listener.onFocusChange(view, hasFocus);
                    }
                }
            }
        });

        // no copy/paste menu for passwords
        if (inputType == KIND_PASSWORD) {
            // Returning false from onCreateActionMode cancels the selection action mode, so no
            // cut, copy or paste bar appears. This is decided once from the attribute, and
            // toggling the eye later does not change it.
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public final void onDestroyActionMode(ActionMode mode) {
                }

                @Override
                public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
            });
        }

        // add the children in display order
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8975f5cb3bcc126c43b38f524187a01e", 4611686018427387904L)) {
            // The prefix and divider are added only when the attribute gave a non-empty code;
            // setCountryCode later changes the label but never adds it.
            if (!TextUtils.isEmpty(countryCode)) {
                LayoutParams countryCodeViewParams = new LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addView(countryCodeView, countryCodeViewParams);

                View view = new View(context);
                view.setBackgroundColor(getResources().getColor(R.color.line_color));
                // The divider is 0.5dp wide and spans the row height, inset 10dp at top and
                // bottom, with 8dp of space before the input.
                MarginLayoutParams params = new MarginLayoutParams((int) CommonUtils.dpToPixel(context, 0.5f),
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.rightMargin = (int) CommonUtils.dpToPixel(context, 8);
                params.topMargin = (int) CommonUtils.dpToPixel(context, 10);
                params.bottomMargin = (int) CommonUtils.dpToPixel(context, 10);
                addView(view, params);
            }

            LayoutParams editTextParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Weight 1 lets the field take the width left over after the prefix and the icons.
            editTextParams.weight = 1;
            addView(editText, editTextParams);

            // The icons are added after the field so they sit to its right, eye first and then
            // clear; both start GONE.
            LayoutParams eyeViewParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(eyeView, eyeViewParams);

            LayoutParams clearViewParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(clearView, clearViewParams);
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8975f5cb3bcc126c43b38f524187a01e");
        }

        // Created last; it starts in line_color and is stroked by onDraw.
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.line_color));
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Updates the stored code and the '+' label; whether the label is in the layout does not
     * change.
     */
    public void setCountryCode(String code) {
        if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, "76db6d98118bc9576e62b9b41e964d3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, "76db6d98118bc9576e62b9b41e964d3f");
            return;
        }
        this.countryCode = code;
        countryCodeView.setText("+" + code);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setOnFocusChange(boolean focus) {
        focusChangeFlag = focus;
    }

    // underline along the bottom edge
    @Override
    public void onDraw(Canvas canvas) {
        // Strokes from the left edge, 0.5dp above the bottom, to the bottom-right corner, in
        // whatever color the focus listener last set. Children are drawn afterwards in
        // dispatchDraw, so they paint over the line where they overlap.
        float stopY = getMeasuredHeight();
        float stopX = getMeasuredWidth();
        canvas.drawLine(0, getMeasuredHeight() - CommonUtils.dpToPixel(getContext(), 0.5f), stopX, stopY, linePaint);
        super.onDraw(canvas);
    }

    /**
     * Runs the same setup as the constructor, split into the helpers below in the same order:
     * attributes, children, filters, listeners, layout. It does not create linePaint; initPaint
     * does that.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        setWillNotDraw(false);
        setOrientation(LinearLayout.HORIZONTAL);

        TypedArray ta = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.login_country_code, R.attr.login_edit_focusable, R.attr.login_edit_have_eye,
                        R.attr.login_edit_have_quick_clear, R.attr.login_edit_hint, R.attr.login_edit_imeOptions,
                        R.attr.login_edit_input_type, R.attr.login_edit_length, R.attr.login_edit_text});

        showEye = ta.getBoolean(2, false);
        showQuickClear = ta.getBoolean(3, false);
        showEye = ta.getBoolean(2, false);
        showQuickClear = ta.getBoolean(3, false);
        text = ta.getString(8);
        hint = ta.getString(4);
        countryCode = ta.getString(0);
        imeOptions = ta.getInt(5, 0);
        inputType = ta.getInt(6, 0);
        focusable = ta.getBoolean(1, false);
        maxLength = ta.getInt(7, 0);

        ta.recycle();
        // Order matters: the helpers read the fields set above, and the filter step below needs
        // editText to exist.
        initCountryCodeView(context);
        initEditText(context);
        initEyeView(context);
        initClearView(context);

        // keep the length filter and add the space filter after it
        InputFilter[] lengthFilters = editText.getFilters();
        InputFilter[] filters = new InputFilter[lengthFilters.length + 1];
        System.arraycopy(lengthFilters, 0, filters, 0, lengthFilters.length);
        filters[lengthFilters.length] = new SpaceFilter();
        editText.setFilters(filters);

        addOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    getLinePaint(LoginEditText.this).setColor(getResources().getColor(R.color.dx_sso_colorAccent));
                    getEyeView(LoginEditText.this).setVisibility(isEyeEnabled(LoginEditText.this) ? View.VISIBLE : View.GONE);
                    getQuickClearView(LoginEditText.this).setVisibility(isQuickClearEnabled(LoginEditText.this) ? View.VISIBLE : View.GONE);
                    invalidate();
                } else {
                    getEyeView(LoginEditText.this).setVisibility(View.GONE);
                    getQuickClearView(LoginEditText.this).setVisibility(View.GONE);
                    getLinePaint(LoginEditText.this).setColor(getResources().getColor(R.color.line_color));
                    invalidate();
                }
            }
        });

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                if (getFocusListeners(LoginEditText.this) != null) {
                    for (OnFocusChangeListener listener : getFocusListeners(LoginEditText.this)) {
                        listener.onFocusChange(view, hasFocus);
                    }
                }
            }
        });

        if (inputType == KIND_PASSWORD) {
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public final void onDestroyActionMode(ActionMode mode) {
                }

                @Override
                public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
            });
        }

        layoutViews(context);
    }

    /**
     * Builds the prefix label exactly as the constructor's first block does, under the same
     * PatchProxy id.
     */
    private void initCountryCodeView(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "70e65c06abd5257973326d90608fa4fc", 4611686018427387904L)) {
            countryCodeView = new TextView(context);
            int padding = (int) CommonUtils.dpToPixel(context, 13);
            countryCodeView.setPadding(padding, 0, padding, 0);
            countryCodeView.setGravity(Gravity.CENTER_VERTICAL);
            countryCodeView.setText("+" + countryCode);
            countryCodeView.setTextColor(getResources().getColor(R.color.color_666666));
            countryCodeView.setTextSize(20);
            Drawable d = getResources().getDrawable(Paladin.trace(R.drawable.ic_country_code_arrow));
            if (d != null) {
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                countryCodeView.setCompoundDrawables(null, null, d, null);
                countryCodeView.setCompoundDrawablePadding((int) CommonUtils.dpToPixel(context, 2));
            }

            countryCodeView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (getCountryCodeListener(LoginEditText.this) != null) {
                        getCountryCodeListener(LoginEditText.this).onCountryCodeClick();
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "70e65c06abd5257973326d90608fa4fc");
        }
    }

    /**
     * Builds the input field from the attribute fields; it must run before anything reads
     * editText.
     */
    private void initEditText(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7116f0ea26d76c80881bf482cc1e9032", 4611686018427387904L)) {
            editText = new EditText(context);
            editText.setGravity(Gravity.CENTER_VERTICAL);
            editText.setHint(hint);
            if (!TextUtils.isEmpty(text)) {
                editText.setText(text);
            }
            editText.setHintTextColor(Color.parseColor("#3D000000"));
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            editText.setMaxLines(1);
            editText.setTextColor(Color.parseColor("#333333"));
            editText.setBackground(null);
            if (inputType == KIND_PLAIN) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else if (inputType == KIND_NUMBER) {
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if (inputType == KIND_PASSWORD) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            editText.setFocusable(focusable);
            if (imeOptions == IME_DEFAULT) {
                editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            } else if (imeOptions == IME_DONE) {
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
            if (maxLength > 0) {
                InputFilter[] filter = {new InputFilter.LengthFilter(maxLength)};
                editText.setFilters(filter);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7116f0ea26d76c80881bf482cc1e9032");
        }
    }

    /**
     * Builds the hidden eye icon and its password toggle, as in the constructor.
     */
    private void initEyeView(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9b542e9aa7bd7c2e56dedfdf4cb9b372", 4611686018427387904L)) {
            eyeView = new ImageView(context);
            setGravity(Gravity.CENTER_VERTICAL);
            eyeView.setImageResource(Paladin.trace(R.drawable.ic_eye_close));
            int margin = (int) CommonUtils.dpToPixel(context, 8);
            eyeView.setPadding(margin, margin, margin, margin);
            eyeView.setVisibility(View.GONE);
            eyeView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (getEditField(LoginEditText.this).getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        getEditField(LoginEditText.this)
                                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        getEyeView(LoginEditText.this).setImageResource(Paladin.trace(R.drawable.ic_eye_close));
                    } else {
                        getEditField(LoginEditText.this)
                                .setInputType(InputType.TYPE_CLASS_TEXT);
                        getEyeView(LoginEditText.this).setImageResource(Paladin.trace(R.drawable.ic_eye_open));
                    }
                    getEditField(LoginEditText.this)
                            .setSelection(getEditField(LoginEditText.this).getText().length());
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9b542e9aa7bd7c2e56dedfdf4cb9b372");
        }
    }

    /**
     * Builds the hidden clear icon; a tap empties the field and asks for the keyboard.
     */
    private void initClearView(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b42429b47420e9174b9ddf86da544de5", 4611686018427387904L)) {
            clearView = new ImageView(context);
            setGravity(Gravity.CENTER_VERTICAL);
            clearView.setImageResource(Paladin.trace(R.drawable.ic_input_quick_clear));
            clearView.setVisibility(View.GONE);
            int margin = (int) CommonUtils.dpToPixel(context, 8);
            clearView.setPadding(margin, margin, margin, margin);

            clearView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    getEditField(LoginEditText.this).setText("");
                    CommonUtils.showSoftInput(context, getEditField(LoginEditText.this), 0);
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b42429b47420e9174b9ddf86da544de5");
        }
    }

    /**
     * Adds the children in display order, matching the constructor's layout block.
     */
    private void layoutViews(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8975f5cb3bcc126c43b38f524187a01e", 4611686018427387904L)) {
            if (!TextUtils.isEmpty(countryCode)) {
                LayoutParams countryCodeViewParams = new LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addView(countryCodeView, countryCodeViewParams);

                View view = new View(context);
                view.setBackgroundColor(getResources().getColor(R.color.line_color));
                MarginLayoutParams params = new MarginLayoutParams((int) CommonUtils.dpToPixel(context, 0.5f),
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.rightMargin = (int) CommonUtils.dpToPixel(context, 8);
                params.topMargin = (int) CommonUtils.dpToPixel(context, 10);
                params.bottomMargin = (int) CommonUtils.dpToPixel(context, 10);
                addView(view, params);
            }

            LayoutParams editTextParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            editTextParams.weight = 1;
            addView(editText, editTextParams);

            LayoutParams eyeViewParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(eyeView, eyeViewParams);

            LayoutParams clearViewParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(clearView, clearViewParams);
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8975f5cb3bcc126c43b38f524187a01e");
        }
    }

    /**
     * Creates the underline paint in line_color with the stroke style.
     */
    private void initPaint() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.line_color));
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Stores the value and, when the field exists, replaces its text and puts the cursor at the
     * end. setText still applies the field's filters: a value of exactly " " becomes empty, and a
     * longer value is cut to maxLength.
     */
    public void setText(String newText) {
        this.text = newText;
        if (editText != null) {
            editText.setText(text);
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * Reads the live field content rather than the text field, so it includes the user's edits; it
     * returns null only when no field exists.
     */
    public String getText() {
        if (editText != null) {
            return editText.getText().toString();
        }
        return null;
    }

    /**
     * Disabling also clears focus, turns showQuickClear off and hides both icons. Enabling only
     * re-enables the field, so the clear icon stays off on later focus until showQuickClear is set
     * to true again.
     */
    public final void setEditEnabled(boolean enabled) {
        // The boolean is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0bb81cc2255f40446c1ac96b7d969f49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0bb81cc2255f40446c1ac96b7d969f49");
            return;
        }
        editText.setEnabled(enabled);
        if (!enabled) {
            editText.clearFocus();
            showQuickClear = false;
            eyeView.setVisibility(View.GONE);
            clearView.setVisibility(View.GONE);
        }
        invalidate();
    }

    /**
     * Listeners are kept in insertion order and called by the field's forwarder; adding the same
     * listener twice means it is called twice.
     */
    public final void addOnFocusChangeListener(OnFocusChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "bec87086e69c6b6b56e679f45d226554", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "bec87086e69c6b6b56e679f45d226554");
            return;
        }
        focusListeners.add(listener);
    }

    /**
     * Moves focus to the field at once and defers the keyboard to the next global layout pass.
     */
    public final void requestInputFocus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b0bafb20a3987d2b3634433ff41020d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b0bafb20a3987d2b3634433ff41020d");
            return;
        }
        editText.requestFocus();
        // show the keyboard once the layout is ready
        editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onGlobalLayout() {
                if (!isFocusRequested(LoginEditText.this)) {
                    setFocusRequested(LoginEditText.this, showSoftInput(getEditField(LoginEditText.this), InputMethodManager.SHOW_IMPLICIT));
                }
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Attaches the watcher directly to the inner field, so it sees the text after the length and
     * space filters have run.
     */
    public final void addTextWatcher(TextWatcher listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "325225b26bba6da8be20599441e60ccc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "325225b26bba6da8be20599441e60ccc");
            return;
        }
        editText.addTextChangedListener(listener);
    }

    /**
     * Returns the input method manager's answer, which requestInputFocus stores as focusRequested;
     * false leads to a retry on the next layout pass.
     */
    private boolean showSoftInput(EditText editText, int flags) {
        if (PatchProxy.isSupport(new Object[]{editText, new Integer(flags)}, this, changeQuickRedirect, false, "162333d29f5384a3884c8d38dbccdea3", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{editText, new Integer(flags)}, this, changeQuickRedirect, false, "162333d29f5384a3884c8d38dbccdea3");
        } else {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.showSoftInput(editText, flags);
        }
    }

    /**
     * May be set or replaced at any time, since the prefix listener reads it on each tap.
     */
    public void setOnCountryCodeClickListener(CountryCodeClickListener onCountryCodeClickListener) {
        this.countryCodeListener = onCountryCodeClickListener;
    }

    /**
     * Implemented by the host to react to taps on the country-code prefix.
     */
    public interface CountryCodeClickListener {
        void onCountryCodeClick();
    }

    // drops a typed single space
    final class SpaceFilter implements InputFilter {
        public static ChangeQuickRedirect changeQuickRedirect;


        public SpaceFilter() {
        }

        @Override
        public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only an inserted text equal to the one-character string " " is dropped, by returning
            // an empty result. A paste such as "a b", or two spaces, passes unchanged, because
            // returning null keeps the source as it is.
            if (" ".equals(source)) {
                return "";
            }
            return null;
        }
    }
}
