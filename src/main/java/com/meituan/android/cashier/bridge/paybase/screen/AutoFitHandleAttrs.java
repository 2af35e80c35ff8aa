/*
 * Reads a view's size, padding, margin and minimum-size attributes from XML and converts each one
 * that is present through the shared ScreenAutoFit singleton. It later writes the results onto a
 * view or onto its layout params. The constructor first fills in the singleton's screen size,
 * density and scale factors if it has not been initialized. It then reads the attributes into the
 * public int fields, where NO_VALUE marks anything absent. applyToView and applyToLayoutParams
 * only overwrite values that were set, and leave the rest as they already are. Each method guarded
 * by PatchProxy hands the call to PatchProxy.accessDispatch and skips its own body whenever
 * PatchProxy.isSupport returns true.
 */
package com.meituan.android.cashier.bridge.paybase.screen;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 读取布局属性中的尺寸，并按屏幕比例缩放。
 */
@SuppressWarnings("all")
public class AutoFitHandleAttrs {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(123922044860633158L);
    }

    /**
     * Marker for an attribute absent from the XML. It is the default passed to every
     * getLayoutDimension call and the only value isSet rejects. Integer.MAX_VALUE cannot clash
     * with WRAP_CONTENT (-2) or MATCH_PARENT (-1), which getLayoutDimension can also return.
     */
    public static int NO_VALUE = Integer.MAX_VALUE;

    /**
     * Each field holds the scaled value of its attribute, or NO_VALUE when the attribute was
     * absent. Horizontal values go through scaleWidth and vertical ones through scaleHeight.
     */
    public int layoutWidth;
    public int layoutHeight;
    public int minWidth;//MinimumWidth
    public int minHeight;//MinimumHeight
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public int marginBottom;

    public AutoFitHandleAttrs(Context context, AttributeSet attrs) {

        // If context or attrs is null, every field is set to NO_VALUE, so isSet treats it as
        // unset and the apply methods leave the view as it is.
        if (context == null || attrs == null) {
            layoutWidth = layoutHeight = minWidth = minHeight = paddingLeft = paddingTop = paddingRight = paddingBottom = marginLeft = marginRight = marginTop = marginBottom = NO_VALUE;
            return;
        }

        // 首次使用时记录屏幕尺寸与缩放比例
        ScreenAutoFit screenAutoFit = ScreenAutoFit.getInstance();
        if (context != null && !screenAutoFit.initialized) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            screenAutoFit.screenWidth = metrics.widthPixels;
            screenAutoFit.screenHeight = metrics.heightPixels;
            screenAutoFit.density = metrics.density;
            screenAutoFit.initialized = true;
            if (screenAutoFit.density > 0.0F) {
                // widthScale is 2 / density × screenWidth / 750. For example, density 3 and a 1080
                // px wide screen give 2 / 3 × 1080 / 750 = 0.96. heightScale divides the screen
                // height by 1334 in the same way. With a density of 0 or less, both scales keep
                // whatever the singleton already held, yet initialized is still set to true.
                screenAutoFit.widthScale = 2.0F / screenAutoFit.density * screenAutoFit.screenWidth / 750;
                screenAutoFit.heightScale = 2.0F / screenAutoFit.density * screenAutoFit.screenHeight / 1334;
            }
        }

        // The read methods pass positions in this array to getLayoutDimension. Inserting or
        // reordering an entry therefore means updating every index they use.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{
                        android.R.attr.textSize, //0
                        android.R.attr.padding, //1
                        android.R.attr.paddingLeft, //2
                        android.R.attr.paddingTop, //3
                        android.R.attr.paddingRight, //4
                        android.R.attr.paddingBottom, //5

                        android.R.attr.layout_width, //6
                        android.R.attr.layout_height, //7
                        android.R.attr.layout_margin, //8
                        android.R.attr.layout_marginLeft, //9
                        android.R.attr.layout_marginTop, //10
                        android.R.attr.layout_marginRight, //11
                        android.R.attr.layout_marginBottom, //12

                        android.R.attr.minWidth, //13
                        android.R.attr.minHeight, //14
                });

        readAttributes(a);

        // The TypedArray is recycled straight after reading, so none of the read methods may keep
        // a reference to it.
        a.recycle();
    }

    /**
     * Fills in the layout and minimum sizes first, then padding and margins. Only attributes
     * present in the XML are scaled. WRAP_CONTENT and MATCH_PARENT are negative codes that count
     * as set, so they are also handed to the scale methods.
     */
    private void readAttributes(TypedArray a) {
        if (PatchProxy.isSupport(new Object[]{a}, this, changeQuickRedirect, false, "6b6c22e8387d22cbfc0f73e922e36637", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{a}, this, changeQuickRedirect, false, "6b6c22e8387d22cbfc0f73e922e36637");
            return;
        }


        if (a == null) {
            return;
        }

        layoutWidth = a.getLayoutDimension(6, NO_VALUE);
        if (isSet(layoutWidth)) {
            layoutWidth = ScreenAutoFit.getInstance().scaleWidth(layoutWidth);
        }

        layoutHeight = a.getLayoutDimension(7, NO_VALUE);
        if (isSet(layoutHeight)) {
            layoutHeight = ScreenAutoFit.getInstance().scaleHeight(layoutHeight);
        }

        minWidth = a.getLayoutDimension(13, NO_VALUE);
        if (isSet(minWidth)) {
            minWidth = ScreenAutoFit.getInstance().scaleWidth(minWidth);
        }

        minHeight = a.getLayoutDimension(14, NO_VALUE);
        if (isSet(minHeight)) {
            minHeight = ScreenAutoFit.getInstance().scaleHeight(minHeight);
        }

        readPadding(a);
        readMargins(a);
    }

    /**
     * Resolves each side from its own attribute first and falls back to the shorthand
     * android:padding. For example, padding 20 with paddingLeft 8 gives left scaleWidth(8), right
     * scaleWidth(20), and top and bottom scaleHeight(20). A side with neither attribute stays
     * NO_VALUE.
     */
    private void readPadding(TypedArray a) {
        if (PatchProxy.isSupport(new Object[]{a}, this, changeQuickRedirect, false, "156b3bceed2bd6f937b11f2d8c128679", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{a}, this, changeQuickRedirect, false, "156b3bceed2bd6f937b11f2d8c128679");
            return;
        }
        int padding = a.getLayoutDimension(1, NO_VALUE);

        paddingLeft = a.getLayoutDimension(2, NO_VALUE);
        if (isSet(paddingLeft)) {
            paddingLeft = ScreenAutoFit.getInstance().scaleWidth(paddingLeft);
        } else if (isSet(padding)) {
            paddingLeft = padding;
            paddingLeft = ScreenAutoFit.getInstance().scaleWidth(paddingLeft);
        }

        paddingRight = a.getLayoutDimension(4, NO_VALUE);
        if (isSet(paddingRight)) {
            paddingRight = ScreenAutoFit.getInstance().scaleWidth(paddingRight);
        } else if (isSet(padding)) {
            paddingRight = padding;
            paddingRight = ScreenAutoFit.getInstance().scaleWidth(paddingRight);
        }

        paddingTop = a.getLayoutDimension(3, NO_VALUE);
        if (isSet(paddingTop)) {
            paddingTop = ScreenAutoFit.getInstance().scaleHeight(paddingTop);
        } else if (isSet(padding)) {
            paddingTop = padding;
            paddingTop = ScreenAutoFit.getInstance().scaleHeight(paddingTop);
        }

        paddingBottom = a.getLayoutDimension(5, NO_VALUE);
        if (isSet(paddingBottom)) {
            paddingBottom = ScreenAutoFit.getInstance().scaleHeight(paddingBottom);
        } else if (isSet(padding)) {
            paddingBottom = padding;
            paddingBottom = ScreenAutoFit.getInstance().scaleHeight(paddingBottom);
        }

    }

    /**
     * Uses the same per-side resolution as readPadding. The layout_margin side attributes override
     * the shorthand layout_margin, which serves as the fallback.
     */
    private void readMargins(TypedArray a) {
        if (PatchProxy.isSupport(new Object[]{a}, this, changeQuickRedirect, false, "e897211de0266c66c7b0a11db52f947c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{a}, this, changeQuickRedirect, false, "e897211de0266c66c7b0a11db52f947c");
            return;
        }

        int margin = a.getLayoutDimension(8, NO_VALUE);

        marginLeft = a.getLayoutDimension(9, NO_VALUE);
        if (isSet(marginLeft)) {
            marginLeft = ScreenAutoFit.getInstance().scaleWidth(marginLeft);
        } else if (isSet(margin)) {
            marginLeft = margin;
            marginLeft = ScreenAutoFit.getInstance().scaleWidth(marginLeft);
        }
        marginRight = a.getLayoutDimension(11, NO_VALUE);
        if (isSet(marginRight)) {
            marginRight = ScreenAutoFit.getInstance().scaleWidth(marginRight);
        } else if (isSet(margin)) {
            marginRight = margin;
            marginRight = ScreenAutoFit.getInstance().scaleWidth(marginRight);
        }

        marginTop = a.getLayoutDimension(10, NO_VALUE);
        if (isSet(marginTop)) {
            marginTop = ScreenAutoFit.getInstance().scaleHeight(marginTop);
        } else if (isSet(margin)) {
            marginTop = margin;
            marginTop = ScreenAutoFit.getInstance().scaleHeight(marginTop);
        }
        marginBottom = a.getLayoutDimension(12, NO_VALUE);
        if (isSet(marginBottom)) {
            marginBottom = ScreenAutoFit.getInstance().scaleHeight(marginBottom);
        } else if (isSet(margin)) {
            marginBottom = margin;
            marginBottom = ScreenAutoFit.getInstance().scaleHeight(marginBottom);
        }
    }

    /**
     * Writes padding, text size and minimum sizes onto the view. Layout size and margins are not
     * touched here; applyToLayoutParams handles them.
     */
    public final void applyToView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c1544a9f77465aab69d0394c8025eb7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c1544a9f77465aab69d0394c8025eb7d");
            return;
        }
        applyPadding(view);
        applyTextSize(view);

        if (isSet(minWidth)) {
            view.setMinimumWidth(minWidth);
        }

        if (isSet(minHeight)) {
            view.setMinimumHeight(minHeight);
        }
    }

    /**
     * Only TextView instances change. getTextSize returns pixels, and the scaled result is divided
     * by density because COMPLEX_UNIT_DIP multiplies by density again. For example, a scaled 48 px
     * at density 3 is set as 16 dip and renders as 48 px. The starting size is whatever the view
     * holds at call time, so a later call starts from the result of the previous one.
     */
    private void applyTextSize(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "00221bbe3f9129dff3cb3a242220a23c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "00221bbe3f9129dff3cb3a242220a23c");
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ScreenAutoFit.getInstance().scaleTextSize(textView.getTextSize()) / ScreenAutoFit.getInstance().density);
        }
    }

    /**
     * Sides that are NO_VALUE keep the view's current padding, since setPadding always takes all
     * four sides.
     */
    private void applyPadding(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "905d187766cba3debf141ac18bafc0b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "905d187766cba3debf141ac18bafc0b6");
            return;
        }
        view.setPadding(
                isSet(paddingLeft) ? paddingLeft : view.getPaddingLeft(),
                isSet(paddingTop) ? paddingTop : view.getPaddingTop(),
                isSet(paddingRight) ? paddingRight : view.getPaddingRight(),
                isSet(paddingBottom) ? paddingBottom : view.getPaddingBottom());
    }

    /**
     * Null params are ignored. Width and height are replaced only when the params already hold a
     * fixed size, so WRAP_CONTENT and MATCH_PARENT survive. Margins apply only to
     * MarginLayoutParams, and unset sides keep their existing values.
     */
    public final void applyToLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (PatchProxy.isSupport(new Object[]{layoutParams}, this, changeQuickRedirect, false, "3c7d4e3b7bccb9808bbe31c40a5cf6c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{layoutParams}, this, changeQuickRedirect, false, "3c7d4e3b7bccb9808bbe31c40a5cf6c8");
            return;
        }

        if (layoutParams != null) {
            if (isSet(layoutWidth)) {
                if ((layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) && (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT)) {
                    layoutParams.width = layoutWidth;
                }
            }

            if (isSet(layoutHeight)) {
                if ((layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) && (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT)) {
                    layoutParams.height = layoutHeight;
                }
            }

            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                int left = isSet(marginLeft) ? marginLeft : marginLayoutParams.leftMargin;
                int top = isSet(marginTop) ? marginTop : marginLayoutParams.topMargin;
                int right = isSet(marginRight) ? marginRight : marginLayoutParams.rightMargin;
                int bottom = isSet(marginBottom) ? marginBottom : marginLayoutParams.bottomMargin;
                marginLayoutParams.setMargins(left, top, right, bottom);
            }
        }

    }

    /**
     * True for any value other than NO_VALUE, including 0 and the negative WRAP_CONTENT and
     * MATCH_PARENT codes.
     */
    private boolean isSet(int value) {
        if (PatchProxy.isSupport(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "4a45d58a8ed9ca1fb6907384f1619afd", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "4a45d58a8ed9ca1fb6907384f1619afd");
        }
        return value != NO_VALUE;
    }
}
