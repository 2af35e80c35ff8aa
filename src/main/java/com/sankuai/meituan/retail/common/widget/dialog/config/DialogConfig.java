/*
 * Holds the content and behavior of a dialog as public fields. These cover a type code, a title
 * and subtitle, a primary and a secondary button (each a label plus an OnViewCreatedListener), a
 * list of item strings with an OnItemClickListener, a Gravity value, and cancelable and
 * auto-dismiss flags. Only setPrimary and setSecondary are public. Each writes a label and its
 * listener together, so outside code sets everything else through the fields.
 */
package com.sankuai.meituan.retail.common.widget.dialog.config;

import android.view.Gravity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.wme.baseui.widget.recycleview.adapter.OnItemClickListener;

import java.util.List;

public final class DialogConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public String title;
    public String subtitle;
    public String primaryText;
    public SimpleViewDialog.OnViewCreatedListener primaryAction;
    public String secondaryText;
    public SimpleViewDialog.OnViewCreatedListener secondaryAction;
    public List<String> items;
    /**
     * Holds an OnItemClickListener for the entries in items, not an adapter object, whatever the
     * field name suggests.
     */
    public OnItemClickListener adapter;
    /**
     * Takes android.view.Gravity flags. It is Gravity.CENTER unless a caller overwrites it after
     * construction.
     */
    public int gravity;
    /**
     * Starts false, because the constructor leaves it unset, while autoDismiss starts true.
     */
    public boolean cancelable;
    public boolean autoDismiss;

    static {
        Paladin.record(3721680193763090980L);
    }

    public DialogConfig() {
        // Only gravity and autoDismiss get non-default starting values here. type is 0, cancelable
        // is false, and every String, List and listener field is null until a caller sets it.
        gravity = Gravity.CENTER;
        autoDismiss = true;
    }

    private void setType(int type) {
        this.type = type;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Writes both parts of the primary button in one call. Passing null for either argument clears
     * that part.
     */
    public final void setPrimary(String primaryText, SimpleViewDialog.OnViewCreatedListener primaryAction) {
        this.primaryText = primaryText;
        this.primaryAction = primaryAction;
    }

    private void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    private void setPrimaryAction(SimpleViewDialog.OnViewCreatedListener primaryAction) {
        this.primaryAction = primaryAction;
    }

    public final void setSecondary(String secondaryText, SimpleViewDialog.OnViewCreatedListener secondaryAction) {
        Object[] args = {secondaryText, secondaryAction};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the patch redirect supports this method, PatchProxy.accessDispatch handles the call
        // and the fields below are not written here. Otherwise both secondary fields are set.
        if (PatchProxy.isSupport(args, this, redirect, false, "0733b1a208c4f5540e36887134a6f206",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0733b1a208c4f5540e36887134a6f206");
            return;
        }
        this.secondaryText = secondaryText;
        this.secondaryAction = secondaryAction;
    }

    private void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    private void setSecondaryAction(SimpleViewDialog.OnViewCreatedListener secondaryAction) {
        this.secondaryAction = secondaryAction;
    }

    private void setItems(List<String> items) {
        this.items = items;
    }

    private void setAdapter(OnItemClickListener adapter) {
        this.adapter = adapter;
    }

    private int getGravity() {
        return gravity;
    }

    private void setGravity(int gravity) {
        this.gravity = gravity;
    }

    private int getType() {
        return type;
    }

    private String getTitle() {
        return title;
    }

    private String getSubtitle() {
        return subtitle;
    }

    private String getPrimaryText() {
        return primaryText;
    }

    private SimpleViewDialog.OnViewCreatedListener getPrimaryAction() {
        return primaryAction;
    }

    private String getSecondaryText() {
        return secondaryText;
    }

    private SimpleViewDialog.OnViewCreatedListener getSecondaryAction() {
        return secondaryAction;
    }

    private List<String> getItems() {
        return items;
    }

    private OnItemClickListener getAdapter() {
        return adapter;
    }

    private boolean isCancelable() {
        return cancelable;
    }

    private void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    private boolean isAutoDismiss() {
        return autoDismiss;
    }

    private void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }
}
