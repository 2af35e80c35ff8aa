/*
 * Provides a dialog that slides up from the bottom of the screen and sizes its content view from
 * fractional width and height ratios. The constructor sets up the window, inflates the layout a
 * subclass names through getLayoutId, installs it and then calls the subclass's initViews. When
 * the dialog is attached to its window, onAttachedToWindow turns widthRatio and heightRatio into
 * layout params, so subclasses set those ratios in initViews, which runs first.
 */
package com.sankuai.meituan.retail.modules.exfood.weight.correction;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.NumberUtils;

public abstract class BottomDialogBase extends Dialog {

    /**
     * Fractions of the display's pixel size, where 0 wraps the content and 1 fills the parent.
     */
    public float widthRatio, heightRatio;
    public View contentView;

    public BottomDialogBase(@NonNull Context context) {
        this(context, R.style.wmAlertDialog);
    }

    private BottomDialogBase(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        contentView = createContentView();
        // setupWindow requests FEATURE_NO_TITLE, which Android accepts only before content is set,
        // so it must stay ahead of setContentView.
        setupWindow();
        if (contentView != null) return;
        if (getLayoutId() > 0) contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(contentView);
        // Runs after setContentView so subclass findViewById calls can find the inflated views; it
        // runs inside this constructor, before any subclass constructor body.
        initViews();
    }

    public int getLayoutId() {
        return -1;
    }

    private View createContentView() {
        return null;
    }

    public abstract void initViews();

    private void setWidthRatio(float ratio) {
        widthRatio = ratio;
    }

    private void setHeightRatio(float ratio) {
        this.heightRatio = ratio;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View view = contentView;
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        float width;
        if (NumberUtils.floatEquals(widthRatio, 0f)) {
            //wrap_content
            width = -2;
        } else if (NumberUtils.floatEquals(widthRatio, 1f)) {
            //match_parent
            width = -1;
        } else {
            // For example, widthRatio 0.9 on a 1080-pixel-wide display gives 972 pixels, truncated
            // to int below.
            width = displayMetrics.widthPixels * widthRatio;
        }
        float height;
        if (NumberUtils.floatEquals(heightRatio, 0f)) {
            //wrap_content
            height = -2;
        } else if (NumberUtils.floatEquals(heightRatio, 1f)) {
            //match_parent
            height = -1;
        } else {
            height = displayMetrics.heightPixels * heightRatio;
        }
        view.setLayoutParams(new FrameLayout.LayoutParams((int) width, (int) height));
    }

    //默认Bottom弹出
    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setWindowGravity(Gravity.BOTTOM, 0);
        Window window = getWindow();
        window.setWindowAnimations(R.style.retail_correct_dialog_anim_bottom2top);
        // Color 0 is fully transparent, so only the content view's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void setWindowGravity(int gravity, int yOffset) {
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.x = 0;
        windowParams.y = dpToPx(yOffset);
        window.setGravity(gravity);
    }

    private int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

}
