/*
 * Builds a full-width dialog with a title, one text field and two text buttons, inflated from
 * wm_edit_dialog_layout, plus a builder that fills it in. EditDialogBuilder only stores texts and
 * handlers. create() makes the dialog, applies whatever was set and gives each button a
 * ButtonClickListener, which decides on each click whether the dialog closes. The view fields are
 * filled in the constructor, so they can be used right after the dialog is created.
 */
package com.sankuai.wme.baseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;

public final class EditDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Found by id in the constructor; each is null if the layout lacks that id.
     */
    public TextView titleView;
    public EditText editText;
    public TextView negativeButton;
    public TextView positiveButton;

    static {
        Paladin.record(7391074608776365225L);
    }

    public EditDialog(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.wm_edit_dialog_layout), null, false);
        positiveButton = (TextView) root.findViewById(R.id.positive_button);
        negativeButton = (TextView) root.findViewById(R.id.negative_button);
        titleView = (TextView) root.findViewById(R.id.title);
        editText = (EditText) root.findViewById(R.id.edit_text);
        // Setting the decor view's minimum width to the screen width in pixels makes the window
        // span the display, so the margins below are measured from the screen edges.
        getWindow().getDecorView().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DisplayUtil2.dpToPx(36.0F);
        layoutParams.rightMargin = DisplayUtil2.dpToPx(36.0F);
        // The content fills the window width less the 36dp side margins, and its height follows
        // the layout.
        setContentView(root, layoutParams);
    }

    private TextView getNegativeButton() {
        return negativeButton;
    }

    private TextView getPositiveButton() {
        return positiveButton;
    }

    private TextView getTitleView() {
        return titleView;
    }

    private EditText getEditText() {
        return editText;
    }

    /**
     * Gives the same result as createClickListener for this dialog: both wrap the handler in a
     * ButtonClickListener bound to the dialog that a click will dismiss.
     */
    private View.OnClickListener createButtonListener(ActionHandler<EditDialog> actionHandler) {
        Object[] objArr = {actionHandler};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19a0cfb14a119e637f86f090d21a02ad", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19a0cfb14a119e637f86f090d21a02ad");
        }
        return new ButtonClickListener(this, actionHandler);
    }

    /**
     * Static form used by EditDialogBuilder.create, which holds the dialog from outside it. A null
     * handler is allowed and makes the button simply dismiss the dialog.
     */
    public static View.OnClickListener createClickListener(EditDialog dialog, ActionHandler actionHandler) {
        Object[] objArr = {actionHandler};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, dialog, changeQuickRedirect2, false, "19a0cfb14a119e637f86f090d21a02ad", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(objArr, dialog, changeQuickRedirect2, false, "19a0cfb14a119e637f86f090d21a02ad");
        }
        return new ButtonClickListener(dialog, actionHandler);
    }

    /**
     * The setters only record values and nothing touches a dialog until create(), so they can be
     * called in any order, and the last call for a button wins.
     */
    public static final class EditDialogBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String hint;
        public String positiveText;
        public String negativeText;
        /**
         * Resource ids for the button labels; the default 0 means none.
         */
        public int positiveTextRes;
        public int negativeTextRes;
        public ActionHandler<EditDialog> positiveListener;
        public ActionHandler<EditDialog> negativeListener;

        private EditDialogBuilder setTitle(String title) {
            this.title = title;
            return EditDialogBuilder.this;
        }

        private EditDialogBuilder setHint(String s) {
            this.hint = s;
            return EditDialogBuilder.this;
        }

        public final EditDialogBuilder setPositiveButton(String s, ActionHandler<EditDialog> dialogActionHandler) {
            positiveText = s;
            positiveListener = dialogActionHandler;
            return EditDialogBuilder.this;
        }

        /**
         * Sets the same listener field as setPositiveButton, so whichever of the two is called
         * last decides the handler.
         */
        private EditDialogBuilder setPositiveButtonRes(int r, ActionHandler<EditDialog> dialogActionHandler) {
            positiveTextRes = r;
            positiveListener = dialogActionHandler;
            return EditDialogBuilder.this;
        }

        private EditDialogBuilder setNegativeButton(String s, ActionHandler<EditDialog> dialogActionHandler) {
            negativeText = s;
            negativeListener = dialogActionHandler;
            return EditDialogBuilder.this;
        }

        public final EditDialogBuilder setNegativeButtonRes(int r, ActionHandler<EditDialog> dialogActionHandler) {
            negativeTextRes = r;
            negativeListener = dialogActionHandler;
            return EditDialogBuilder.this;
        }

        public final EditDialog create(Context context) {
            Object[] objArr = {context};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b358b294f6da53c7314ccb0d5b9b344", 4611686018427387904L)) {
                return (EditDialog) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b358b294f6da53c7314ccb0d5b9b344");
            }
            EditDialog editDialog = new EditDialog(context);
            // A null title or hint keeps whatever the layout gives those views.
            if (title != null) {
                editDialog.titleView.setText(title);
            }
            if (hint != null) {
                editDialog.editText.setHint(hint);
            }
            // A string label wins over a resource id. The id is used only when the string is null
            // and the id is above 0; with neither, the layout's label stays. For example,
            // positiveText null with positiveTextRes set to a string id loads that string.
            if (positiveText != null) {
                editDialog.positiveButton.setText(positiveText);
            } else if (positiveTextRes > 0) {
                editDialog.positiveButton.setText(context.getResources().getString(positiveTextRes));
            }
            // Always set, even with a null handler, so every click on this button at least
            // dismisses the dialog.
            editDialog.positiveButton.setOnClickListener(EditDialog.createClickListener(editDialog, positiveListener));
            if (negativeText != null) {
                editDialog.negativeButton.setText(negativeText);
            } else if (negativeTextRes > 0) {
                editDialog.negativeButton.setText(context.getResources().getString(negativeTextRes));
            }
            editDialog.negativeButton.setOnClickListener(EditDialog.createClickListener(editDialog, negativeListener));
            return editDialog;
        }
    }
}
