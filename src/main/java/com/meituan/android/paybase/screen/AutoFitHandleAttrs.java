/*
 * Reads size, padding, margin and minimum-size attributes from a view's XML attribute set, passes
 * each through the shared Callback2 singleton's scaling, and later writes the results onto a view
 * and its layout params. On first use the constructor also fills Callback2's screen size, density
 * and width/height ratios. It then reads a TypedArray whose indices follow the order of the
 * attribute array it requests. Each field holds either a scaled pixel value or the sentinel
 * unsetValue, and the apply methods write only the fields that are set, keeping the view's current
 * values otherwise.
 */
package com.meituan.android.paybase.screen;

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

/**
 * Holds one view's scaled attributes. applyToView works on the view itself and applyLayoutParams
 * on its params, so the two are called separately.
 */
public class AutoFitHandleAttrs {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sentinel shared by every instance and by isSet. It is static but not final, so changing it
     * after fields were filled would make the stored markers count as real values.
     */
    public static int unsetValue;

    /**
     * This and the fields below hold either a pixel value already run through Callback2's
     * scaleWidth or scaleHeight, or unsetValue when the attribute was absent or the constructor
     * returned early.
     */
    public int layoutWidth;

    public int layoutHeight;

    public int minHeight;

    public int minWidth;

    /**
     * Each padding side falls back to the shorthand padding attribute when its own attribute is
     * absent.
     */
    public int paddingLeft;

    public int paddingTop;

    public int paddingRight;

    public int paddingBottom;

    /**
     * Margins use the same fallback as padding, with the shorthand layout_margin attribute.
     */
    public int marginLeft;

    public int marginTop;

    public int marginRight;

    public int marginBottom;

    static {
        Paladin.record(5405636401191498932L);
        // getLayoutDimension returns the supplied default when an attribute is absent, so passing
        // this value lets an absent attribute be told apart from any real dimension.
        unsetValue = Integer.MAX_VALUE;
    }

    public AutoFitHandleAttrs(Context context, AttributeSet attrs) {
        // On this early return every field is marked unset, so the apply methods leave the view
        // as it is.
        if (context == null || attrs == null) {
            layoutWidth = layoutHeight = minHeight = minWidth = paddingLeft = paddingTop = paddingRight = paddingBottom = marginLeft = marginTop = marginRight = marginBottom = unsetValue;
            return;
        }
        //init screen info
        Callback2 screenAdapter = Callback2.getInstance();
        // Screen metrics are captured only once, by whichever instance is built first. Later
        // instances reuse the singleton's values even if the display changes.
        if (context != null && !screenAdapter.initialized) {
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            screenAdapter.screenWidth = metrics.widthPixels;
            screenAdapter.screenHeight = metrics.heightPixels;
            screenAdapter.density = metrics.density;
            screenAdapter.initialized = true;
            // The ratios are left untouched when density is zero or negative, which avoids
            // dividing by zero. For example, with density 3 and a 1080x1920 screen, widthRatio =
            // 2/3*1080/750 = 0.96 and heightRatio = 2/3*1920/1334 ≈ 0.96.
            if (screenAdapter.density > 0.0F) {
                // ratios against a 750x1334 design drawn at density 2
                screenAdapter.widthRatio = 2.0F / screenAdapter.density * screenAdapter.screenWidth / 750;
                screenAdapter.heightRatio = 2.0F / screenAdapter.density * screenAdapter.screenHeight / 1334;
            }
        }
        // Indices into the returned array follow this array's order: 0 textSize, 1 padding, 2–5
        // paddingLeft/Top/Right/Bottom, 6 layout_width, 7 layout_height, 8 layout_margin, 9–12
        // marginLeft/Top/Right/Bottom, 13 minWidth, 14 minHeight. Reordering the array means
        // changing every index below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textSize, android.R.attr.padding, android.R.attr.paddingLeft,
                android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom,
                android.R.attr.layout_width, android.R.attr.layout_height, android.R.attr.layout_margin,
                android.R.attr.layout_marginLeft, android.R.attr.layout_marginTop,
                android.R.attr.layout_marginRight, android.R.attr.layout_marginBottom, android.R.attr.minWidth,
                android.R.attr.minHeight});
        if (typedArray != null) {
            // Besides pixel sizes, getLayoutDimension returns -1 for match_parent and -2 for
            // wrap_content. Both count as set here and are passed to scaleWidth like any other
            // value.
            this.layoutWidth = typedArray.getLayoutDimension(6, unsetValue);
            if (isSet(this.layoutWidth)) {
                this.layoutWidth = Callback2.getInstance().scaleWidth(this.layoutWidth);
            }
            this.layoutHeight = typedArray.getLayoutDimension(7, unsetValue);
            if (isSet(this.layoutHeight)) {
                this.layoutHeight = Callback2.getInstance().scaleHeight(this.layoutHeight);
            }
            this.minWidth = typedArray.getLayoutDimension(13, unsetValue);
            if (isSet(this.minWidth)) {
                this.minWidth = Callback2.getInstance().scaleWidth(this.minWidth);
            }
            this.minHeight = typedArray.getLayoutDimension(14, unsetValue);
            if (isSet(this.minHeight)) {
                this.minHeight = Callback2.getInstance().scaleHeight(this.minHeight);
            }
            // A side's own attribute wins over the shorthand. With padding="10dp" and
            // paddingLeft="4dp", the left side scales the 4dp pixel value while the other three
            // scale the 10dp value. Top and bottom go through scaleHeight instead of scaleWidth.
            int padding = typedArray.getLayoutDimension(1, unsetValue);
            this.paddingLeft = typedArray.getLayoutDimension(2, unsetValue);
            if (isSet(this.paddingLeft)) {
                this.paddingLeft = Callback2.getInstance().scaleWidth(this.paddingLeft);
            } else if (isSet(padding)) {
                this.paddingLeft = Callback2.getInstance().scaleWidth(padding);
            }
            this.paddingRight = typedArray.getLayoutDimension(4, unsetValue);
            if (isSet(this.paddingRight)) {
                this.paddingRight = Callback2.getInstance().scaleWidth(this.paddingRight);
            } else if (isSet(padding)) {
                this.paddingRight = Callback2.getInstance().scaleWidth(padding);
            }
            this.paddingTop = typedArray.getLayoutDimension(3, unsetValue);
            if (isSet(this.paddingTop)) {
                this.paddingTop = Callback2.getInstance().scaleHeight(this.paddingTop);
            } else if (isSet(padding)) {
                this.paddingTop = Callback2.getInstance().scaleHeight(padding);
            }
            this.paddingBottom = typedArray.getLayoutDimension(5, unsetValue);
            if (isSet(this.paddingBottom)) {
                this.paddingBottom = Callback2.getInstance().scaleHeight(this.paddingBottom);
            } else if (isSet(padding)) {
                this.paddingBottom = Callback2.getInstance().scaleHeight(padding);
            }
            // Same precedence as padding: a side's own margin wins, and layout_margin fills only
            // the sides left unset.
            int margin = typedArray.getLayoutDimension(8, unsetValue);
            this.marginLeft = typedArray.getLayoutDimension(9, unsetValue);
            if (isSet(this.marginLeft)) {
                this.marginLeft = Callback2.getInstance().scaleWidth(this.marginLeft);
            } else if (isSet(margin)) {
                this.marginLeft = Callback2.getInstance().scaleWidth(margin);
            }
            this.marginRight = typedArray.getLayoutDimension(11, unsetValue);
            if (isSet(this.marginRight)) {
                this.marginRight = Callback2.getInstance().scaleWidth(this.marginRight);
            } else if (isSet(margin)) {
                this.marginRight = Callback2.getInstance().scaleWidth(margin);
            }
            this.marginTop = typedArray.getLayoutDimension(10, unsetValue);
            if (isSet(this.marginTop)) {
                this.marginTop = Callback2.getInstance().scaleHeight(this.marginTop);
            } else if (isSet(margin)) {
                this.marginTop = Callback2.getInstance().scaleHeight(margin);
            }
            this.marginBottom = typedArray.getLayoutDimension(12, unsetValue);
            if (isSet(this.marginBottom)) {
                this.marginBottom = Callback2.getInstance().scaleHeight(this.marginBottom);
            } else if (isSet(margin)) {
                this.marginBottom = Callback2.getInstance().scaleHeight(margin);
            }
        }
        // All reads are done before this point, because the array goes back to the system pool and
        // must not be read afterward.
        typedArray.recycle();
    }

    /**
     * Runs the same reads and scaling as the constructor body on an array the caller provides. A
     * null array leaves every field untouched.
     */
    private void readAllDimensions(TypedArray typedArray) {
        if (typedArray == null) {
            return;
        }
        this.layoutWidth = typedArray.getLayoutDimension(6, unsetValue);
        if (isSet(this.layoutWidth)) {
            this.layoutWidth = Callback2.getInstance().scaleWidth(this.layoutWidth);
        }
        this.layoutHeight = typedArray.getLayoutDimension(7, unsetValue);
        if (isSet(this.layoutHeight)) {
            this.layoutHeight = Callback2.getInstance().scaleHeight(this.layoutHeight);
        }
        this.minWidth = typedArray.getLayoutDimension(13, unsetValue);
        if (isSet(this.minWidth)) {
            this.minWidth = Callback2.getInstance().scaleWidth(this.minWidth);
        }
        this.minHeight = typedArray.getLayoutDimension(14, unsetValue);
        if (isSet(this.minHeight)) {
            this.minHeight = Callback2.getInstance().scaleHeight(this.minHeight);
        }
        readPaddingDimensions(typedArray);
        readMarginDimensions(typedArray);
    }

    /**
     * The four padding sides are resolved here using the shorthand-fallback rule. Left and right
     * use scaleWidth, and top and bottom use scaleHeight.
     */
    private void readPaddingDimensions(TypedArray typedArray) {
        int padding = typedArray.getLayoutDimension(1, unsetValue);
        this.paddingLeft = typedArray.getLayoutDimension(2, unsetValue);
        if (isSet(this.paddingLeft)) {
            this.paddingLeft = Callback2.getInstance().scaleWidth(this.paddingLeft);
        } else if (isSet(padding)) {
            this.paddingLeft = Callback2.getInstance().scaleWidth(padding);
        }
        this.paddingRight = typedArray.getLayoutDimension(4, unsetValue);
        if (isSet(this.paddingRight)) {
            this.paddingRight = Callback2.getInstance().scaleWidth(this.paddingRight);
        } else if (isSet(padding)) {
            this.paddingRight = Callback2.getInstance().scaleWidth(padding);
        }
        this.paddingTop = typedArray.getLayoutDimension(3, unsetValue);
        if (isSet(this.paddingTop)) {
            this.paddingTop = Callback2.getInstance().scaleHeight(this.paddingTop);
        } else if (isSet(padding)) {
            this.paddingTop = Callback2.getInstance().scaleHeight(padding);
        }
        this.paddingBottom = typedArray.getLayoutDimension(5, unsetValue);
        if (isSet(this.paddingBottom)) {
            this.paddingBottom = Callback2.getInstance().scaleHeight(this.paddingBottom);
        } else if (isSet(padding)) {
            this.paddingBottom = Callback2.getInstance().scaleHeight(padding);
        }
    }

    /**
     * Margins follow the same per-side fallback and width/height split as readPaddingDimensions.
     */
    private void readMarginDimensions(TypedArray typedArray) {
        int margin = typedArray.getLayoutDimension(8, unsetValue);
        this.marginLeft = typedArray.getLayoutDimension(9, unsetValue);
        if (isSet(this.marginLeft)) {
            this.marginLeft = Callback2.getInstance().scaleWidth(this.marginLeft);
        } else if (isSet(margin)) {
            this.marginLeft = Callback2.getInstance().scaleWidth(margin);
        }
        this.marginRight = typedArray.getLayoutDimension(11, unsetValue);
        if (isSet(this.marginRight)) {
            this.marginRight = Callback2.getInstance().scaleWidth(this.marginRight);
        } else if (isSet(margin)) {
            this.marginRight = Callback2.getInstance().scaleWidth(margin);
        }
        this.marginTop = typedArray.getLayoutDimension(10, unsetValue);
        if (isSet(this.marginTop)) {
            this.marginTop = Callback2.getInstance().scaleHeight(this.marginTop);
        } else if (isSet(margin)) {
            this.marginTop = Callback2.getInstance().scaleHeight(margin);
        }
        this.marginBottom = typedArray.getLayoutDimension(12, unsetValue);
        if (isSet(this.marginBottom)) {
            this.marginBottom = Callback2.getInstance().scaleHeight(this.marginBottom);
        } else if (isSet(margin)) {
            this.marginBottom = Callback2.getInstance().scaleHeight(margin);
        }
    }

    /**
     * Sets padding, text size and minimum sizes on the view. Layout size and margins live on the
     * params and are handled by applyLayoutParams.
     */
    public final void applyToView(View view) {
        int paddingLeft = isSet(this.paddingLeft) ? this.paddingLeft : view.getPaddingLeft();
        int paddingTop = isSet(this.paddingTop) ? this.paddingTop : view.getPaddingTop();
        int paddingRight = isSet(this.paddingRight) ? this.paddingRight : view.getPaddingRight();
        int paddingBottom = isSet(this.paddingBottom) ? this.paddingBottom : view.getPaddingBottom();
        // setPadding replaces all four sides at once, which is why unset sides are first read back
        // from the view.
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        scaleTextSize(view);
        if (isSet(this.minWidth)) {
            view.setMinimumWidth(this.minWidth);
        }
        if (isSet(this.minHeight)) {
            view.setMinimumHeight(this.minHeight);
        }
    }

    /**
     * Only TextViews are changed. The input is the view's current text size in pixels, so the
     * result depends on whatever size the view already has.
     */
    private void scaleTextSize(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The scaled pixel size is divided by density
            // before it is passed in that unit.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Callback2.getInstance().scaleFontSize(textView.getTextSize()) / Callback2.getInstance().density);
        }
    }

    /**
     * Applies only the padding part of applyToView, with the same keep-current rule for unset
     * sides.
     */
    private void applyPadding(View view) {
        int paddingLeft = isSet(this.paddingLeft) ? this.paddingLeft : view.getPaddingLeft();
        int paddingTop = isSet(this.paddingTop) ? this.paddingTop : view.getPaddingTop();
        int paddingRight = isSet(this.paddingRight) ? this.paddingRight : view.getPaddingRight();
        int paddingBottom = isSet(this.paddingBottom) ? this.paddingBottom : view.getPaddingBottom();
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Applies the scaled width, height and margins. Null params are ignored.
     */
    public final void applyLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams == null) {
            return;
        }
        // The check is on the params' current width, not on the stored one. If the params already
        // say wrap_content (-2) or match_parent (-1), they are kept. For example, params width 300
        // with a stored layoutWidth of 288 becomes 288.
        if (isSet(this.layoutWidth) && layoutParams.width != -2 && layoutParams.width != -1) {
            layoutParams.width = this.layoutWidth;
        }
        if (isSet(this.layoutHeight) && layoutParams.height != -2 && layoutParams.height != -1) {
            layoutParams.height = this.layoutHeight;
        }
        // Margins exist only on MarginLayoutParams. For other params types, only width and height
        // are written.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            int i = isSet(this.marginLeft) ? this.marginLeft : marginLayoutParams.leftMargin;
            int i3 = isSet(this.marginTop) ? this.marginTop : marginLayoutParams.topMargin;
            int i2 = isSet(this.marginRight) ? this.marginRight : marginLayoutParams.rightMargin;
            int i4 = isSet(this.marginBottom) ? this.marginBottom : marginLayoutParams.bottomMargin;
            marginLayoutParams.setMargins(i, i3, i2, i4);
        }
    }

    /**
     * True for any value except the sentinel, including 0 and the negative
     * match_parent/wrap_content codes.
     */
    private boolean isSet(int value) {
        return value != unsetValue;
    }
}
