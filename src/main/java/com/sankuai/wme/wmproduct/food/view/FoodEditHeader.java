/*
 * Header bar for a food list with two modes. In normal mode it shows the title and an edit button;
 * in edit mode it shows a select-all checkbox and a finish button. The mode is kept as an int, 1
 * for normal and 2 for edit, and setStatus is the only method that assigns it and updates the
 * views. A tap on the edit button asks the StatusListener through onStatusChanging and switches
 * only if it agrees. A tap on the checkbox reports onCheckAll, but only in edit mode. Callers set
 * the listener, and can push the checkbox state with setChecked or a new title with setTitle.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.PoiLabelHelper;

public class FoodEditHeader extends LinearLayout {
    /**
     * These match the literals 1 and 2 that the class compares against status.
     */
    public static final int STATUS_EDIT = 2;
    public static final int STATUS_NORMAL = 1;
    public static ChangeQuickRedirect patchRedirect;
    public TextView editButton;
    private CheckBox checkBox;
    private StatusListener listener;
    /**
     * Stays 0 until initView calls setStatus(1). After that it holds the last value passed to
     * setStatus.
     */
    private int status;
    private TextView titleView;
    /**
     * Title shown in normal mode. setStatus puts it back whenever it renders normal mode.
     */
    private String title;

    static {
        b.a("36efaeae6bfaff00c3b1509ef2c6fb6c");
    }

    public FoodEditHeader(Context context) {
        // Delegates to the two-argument constructor, which inflates the layout and initializes
        // everything.
        this(context, (AttributeSet) null);
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2a82798415e368d554ec7b12c1965851", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2a82798415e368d554ec7b12c1965851");
        }
    }

    public FoodEditHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] args = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e4c1d8c2b7ef86b0adf543945efd7ed6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e4c1d8c2b7ef86b0adf543945efd7ed6");
        } else {
            // The default title is formatted by PoiLabelHelper with argument 0. It is stored
            // before initView so the title view can show it.
            this.title = PoiLabelHelper.formatLabel("%1$s列表", 0);
            initView(context);
        }
    }

    /**
     * Order matters here: the views must be found before their listeners are attached and before
     * setStatus(1) updates them.
     */
    private void initView(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2391d97c6740647ec43fb276cc4d903f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2391d97c6740647ec43fb276cc4d903f");
            return;
        }
        LayoutInflater.from(context).inflate(b.a(R.layout.food_edit_header), this);
        setBackgroundColor(-1381654);
        this.editButton = (TextView) findViewById(R.id.tv_edit);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.titleView.setText(PoiLabelHelper.formatLabel("%1$s列表", 0));
        this.checkBox = (CheckBox) findViewById(R.id.cb_check);
        // Hidden until setStatus switches to edit mode.
        this.checkBox.setVisibility(View.GONE);
        this.titleView.setText(this.title);
        this.editButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                int i = 1;
                Object[] args = {v};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5cf95b0aad8ce7f68debf81f0086adac", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5cf95b0aad8ce7f68debf81f0086adac");
                    return;
                }
                // Toggle between normal and edit mode, if the listener allows it
                if (status == 1) {
                    // From status 1 the target becomes 2. From 2, or from any other value such as
                    // the initial 0, it stays 1, so every status except 1 leads back to normal
                    // mode.
                    i = 2;
                }
                // With no listener set, the tap does nothing. A listener that returns false vetoes
                // the switch and leaves the views unchanged.
                if (status != i && listener != null && listener.onStatusChanging(status, i)) {
                    FoodEditHeader.this.setStatus(i);
                }
            }
        });
        this.checkBox.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                Object[] args = {v};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8bb05f67c00a7ab38d8dff9d59cc940b", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8bb05f67c00a7ab38d8dff9d59cc940b");
                    return;
                }
                // The checkbox reports only in edit mode, where it is visible. isChecked already
                // holds the state toggled by this tap.
                if (listener != null && status == 2) {
                    listener.onCheckAll(checkBox.isChecked());
                }
            }
        });
        setStatus(1);
    }

    /**
     * Comparing first skips the call when the box already shows the wanted state. Setting it from
     * code does not fire the click listener, so onCheckAll is not reported back to the caller.
     */
    public void setChecked(boolean checked) {
        Object[] args = {checked ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d22981dad2e138642016d25cbe0b6d1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d22981dad2e138642016d25cbe0b6d1a");
        } else if (this.checkBox.isChecked() != checked) {
            this.checkBox.setChecked(checked);
        }
    }

    public void setStatusListener(StatusListener statusListener) {
        this.listener = statusListener;
    }

    /**
     * Every call unchecks the checkbox, even when newStatus equals the current status. Any value
     * other than 2 is rendered as normal mode; for example, setStatus(0) shows the title and hides
     * the checkbox.
     */
    public void setStatus(int newStatus) {
        Object[] args = {newStatus};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dcb1993ffa860b78eb7d14104711f36c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dcb1993ffa860b78eb7d14104711f36c");
            return;
        }
        this.status = newStatus;
        this.checkBox.setChecked(false);
        if (newStatus == 2) {
            this.editButton.setText(R.string.finish);
            this.editButton.setTextColor(-38656);
            this.titleView.setText(R.string.select_all);
            this.checkBox.setVisibility(View.VISIBLE);
        } else {
            this.editButton.setText(R.string.food_edit);
            this.editButton.setTextColor(-11502161);
            this.titleView.setText(this.title);
            this.checkBox.setVisibility(View.GONE);
        }
    }

    public void setTitle(String newTitle) {
        Object[] args = {newTitle};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e2a504e785398727de0db66f9a9724db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e2a504e785398727de0db66f9a9724db");
            return;
        }
        this.title = newTitle;
        // titleView is null only when initView has not run. The stored title is still applied by
        // setStatus when it next renders normal mode.
        if (this.titleView != null) {
            this.titleView.setText(this.title);
        }
    }
    /**
     * Callback for the host list. onStatusChanging gets the current and requested status and
     * returns whether to switch. onCheckAll gets the checkbox state after a tap in edit mode.
     */
    public interface StatusListener {
        void onCheckAll(boolean flag);

        boolean onStatusChanging(int oldStatus, int newStatus);
    }

}
