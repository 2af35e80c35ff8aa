package com.sankuai.wme.wmproduct.food.edit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Bottom edit dialog (BaseEditFoodInputDialog: title, cancel and done) for dialogs that build
 * their content in inflateContent. The subclasses use different names for the same steps (window
 * set-up, view set-up, done), so each step calls both names; a subclass overrides the one it uses.
 */
public abstract class BaseEditDialog extends BaseEditFoodInputDialog {

    public BaseEditDialog(Context context) {
        super(context);
    }

    /** Sets the title bar text; the views exist from setupViews/initContent on. */
    public void setDialogTitle(String title) {
        titleView.setText(title);
    }

    public abstract void inflateContent(@NonNull FrameLayout container);

    public void setupWindow(@NonNull Window window) {
    }

    public void adjustSoftInput(@NonNull Window window) {
    }

    public void setupViews() {
    }

    public void initContent() {
    }

    public void saveStock() {
    }

    public void confirmSelection() {
    }

    @Override
    public void initContentView(@NonNull FrameLayout frameLayout) {
        inflateContent(frameLayout);
    }

    @Override
    public void onWindowConfigured(@NonNull Window window) {
        setupWindow(window);
        adjustSoftInput(window);
    }

    @Override
    public void initData() {
        setupViews();
        initContent();
    }

    @Override
    public void onConfirmClicked() {
        saveStock();
        confirmSelection();
    }
}
