/*
 * A dialog with a title, a message and three stacked buttons. createContentView inflates the
 * layout, onContentViewCreated binds all five views, and adjustLayoutParams fixes the width at 300
 * dp with the height fitting the content. Each button setter passes its own button to bindButton,
 * which sets the label and installs a click listener that forwards getDialog() and the clicked
 * view to an OnViewCreatedListener. Only the string-resource button setters are public; the String
 * overloads and the title and message setters are private. All of them need onContentViewCreated
 * to have run first.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.wme.utils.DisplayUtil2;

public final class ThreeStateDialog extends SimpleViewDialog {
    /**
     * Read by each PatchProxy.isSupport check; when that check succeeds, the body below is skipped
     * and accessDispatch handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8149693644589226246L);
    }

    /**
     * Null until onContentViewCreated assigns them; every setter and both bindButton overloads use
     * them without a null check.
     */
    public TextView titleView;
    public TextView messageView;
    public Button topButton;
    public Button middleButton;
    public Button bottomButton;


    public ThreeStateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final android.view.View createContentView(android.view.LayoutInflater inflater) {
        // Inflated with a null parent, so the root's XML size is ignored and the window size comes
        // from adjustLayoutParams.
        return inflater.inflate(Paladin.trace(R.layout.retail_common_dailog_three_states), null);
    }

    @Override
    public final void onContentViewCreated(android.view.View contentView) {
        // Each id must exist in the inflated layout; a missing one leaves a null field, which then
        // throws at the first setter that uses it.
        titleView = (TextView) contentView.findViewById(R.id.title);
        messageView = (TextView) contentView.findViewById(R.id.message);
        topButton = (Button) contentView.findViewById(R.id.top_button);
        middleButton = (Button) contentView.findViewById(R.id.middle_button);
        bottomButton = (Button) contentView.findViewById(R.id.bottom_button);
    }

    @Override
    public final WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams params) {
        // A 300 dp width converted to pixels for the current density; WRAP_CONTENT lets the height
        // grow with the message and the buttons.
        params.width = DisplayUtil2.dpToPx(300.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }


    private void setMessage(@NonNull String message) {
        messageView.setText(message);
    }

    /**
     * setText(int) looks the id up in resources and throws Resources.NotFoundException if there is
     * no such string.
     */
    private void setMessage(@StringRes int messageId) {
        messageView.setText(messageId);
    }

    private void setTitle(@NonNull String title) {
        titleView.setText(title);
    }

    private void setTitle(@StringRes int titleId) {
        titleView.setText(titleId);
    }


    /**
     * The String overloads of the button setters are private, so outside code labels buttons only
     * through string resource ids.
     */
    private void setTopButton(@NonNull String text, OnViewCreatedListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, listener}, this, changeQuickRedirect, false, "07f65bffd883bff9733e9b34a1b6f7d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, listener}, this, changeQuickRedirect, false, "07f65bffd883bff9733e9b34a1b6f7d5");
            return;
        }
        bindButton(topButton, text, listener);
    }

    /**
     * Public entry point for the top button; calling it again rebinds the label and the listener.
     */
    public final void setTopButton(@StringRes int text, OnViewCreatedListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(text), listener}, this, changeQuickRedirect, false, "b6ba81dedca4ead048a5402c5e64cb92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(text), listener}, this, changeQuickRedirect, false, "b6ba81dedca4ead048a5402c5e64cb92");
            return;
        }
        bindButton(topButton, text, listener);
    }


    private void setMiddleButton(@NonNull String text, OnViewCreatedListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, listener}, this, changeQuickRedirect, false, "78e980d8759e2382422ceef7747f157c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, listener}, this, changeQuickRedirect, false, "78e980d8759e2382422ceef7747f157c");
            return;
        }
        bindButton(middleButton, text, listener);
    }

    public final void setMiddleButton(@StringRes int text, OnViewCreatedListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(text), listener}, this, changeQuickRedirect, false, "47fbbeb342d829f836b66c85d892af47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(text), listener}, this, changeQuickRedirect, false, "47fbbeb342d829f836b66c85d892af47");
            return;
        }
        bindButton(middleButton, text, listener);
    }


    private void setBottomButton(@NonNull String text, OnViewCreatedListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, listener}, this, changeQuickRedirect, false, "f1646a4ee55769af11e8c967bf641692", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, listener}, this, changeQuickRedirect, false, "f1646a4ee55769af11e8c967bf641692");
            return;
        }
        bindButton(bottomButton, text, listener);
    }

    public final void setBottomButton(@StringRes int text, OnViewCreatedListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(text), listener}, this, changeQuickRedirect, false, "236b717822fa6a244c5553c82f1e021d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(text), listener}, this, changeQuickRedirect, false, "236b717822fa6a244c5553c82f1e021d");
            return;
        }
        bindButton(bottomButton, text, listener);
    }


    /**
     * Sets the label and replaces any earlier OnClickListener on that button, so the last binding
     * wins.
     */
    private void bindButton(Button button, @NonNull String text, final OnViewCreatedListener listener) {
        if (PatchProxy.isSupport(new Object[]{button, text, listener}, this, changeQuickRedirect, false, "61d23deb83da258034bd57c2e725c95a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{button, text, listener}, this, changeQuickRedirect, false, "61d23deb83da258034bd57c2e725c95a");
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the click do nothing, and the dialog is never dismissed
                // here; the listener receives getDialog() and must close it if needed.
                if (listener != null) {
                    listener.onViewCreated(getDialog(), v);
                }
            }
        });
    }


    /**
     * The resource-id twin of the String overload; the listener wiring is the same and only the
     * source of the label differs.
     */
    private void bindButton(Button button, @StringRes int text, final OnViewCreatedListener listener) {
        if (PatchProxy.isSupport(new Object[]{button, new Integer(text), listener}, this, changeQuickRedirect, false, "f7a2bdb0cc2f7e7eba4d7308f35a8fe4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{button, new Integer(text), listener}, this, changeQuickRedirect, false, "f7a2bdb0cc2f7e7eba4d7308f35a8fe4");
            return;
        }
        // The id is resolved against resources when this runs; an id that is not a string resource
        // throws here rather than when the dialog is shown.
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewCreated(getDialog(), v);
                }
            }
        });
    }
}
