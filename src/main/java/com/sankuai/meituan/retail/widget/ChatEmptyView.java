/*
 * Shows an empty-state panel for a chat screen: a full-size inflated layout with an EmptyView, a
 * separate state view and an open button. Callers set the empty text and image through
 * setDateEmptyView, drive both views through refreshState or the two visibility setters, and
 * register listeners. The listeners hear each visibility change before it is applied and hear
 * button taps. Every method first asks PatchProxy whether a redirected body exists, and if so runs
 * that instead of its own code.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class ChatEmptyView extends FrameLayout {
    /**
     * Passed to every PatchProxy check in this class; because it is static, one value covers all
     * instances.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set only in initView, so it stays null in any instance whose initView body was redirected.
     */
    private EmptyView emptyView;
    private TextView openButton;
    private View stateView;

    /**
     * Read when the button is tapped rather than when the handler is built, so a listener set
     * after construction still receives taps.
     */
    private OnChatEmptyClickListener clickListener;
    /**
     * May be null; both visibility setters check it before calling it.
     */
    private OnStateChangeListener stateChangeListener;

    public ChatEmptyView(@NonNull Context context) {
        super(context);
        // When the call is dispatched, initView does not run, and the view fields stay null unless
        // the dispatched code sets them.
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "5449e854039577184885d6d3789776fe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "5449e854039577184885d6d3789776fe");
        } else {
            initView();
        }
    }

    public ChatEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, "34382ee60f6df1400df4c25e54853155", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "34382ee60f6df1400df4c25e54853155");
        } else {
            initView();
        }
    }

    public ChatEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, quickRedirect, false, "0e42db4e0e87d36c882dc4644e786bc9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, quickRedirect, false, "0e42db4e0e87d36c882dc4644e786bc9");
        } else {
            initView();
        }
    }

    public ChatEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, quickRedirect, false, "d6c08efd2490101edbfe3b32c6409bfe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, quickRedirect, false, "d6c08efd2490101edbfe3b32c6409bfe");
        } else {
            initView();
        }
    }

    /**
     * Called by each of the four constructors after super, so the children exist before any setter
     * can be used.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "70574e3d0df38992b822b6242138e0c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "70574e3d0df38992b822b6242138e0c8");
            return;
        }
        // Inflating with a null root drops the layout's own root layout params, which is why
        // addView supplies MATCH_PARENT for both width and height.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.retail_product_im_chat_empty_layout, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = view.findViewById(R.id.emptyView);
        stateView = view.findViewById(R.id.openStateView);
        // Needs emptyView to be looked up first; it paints the EmptyView's layoutEmpty opaque
        // white.
        emptyView.layoutEmpty.setBackgroundColor(0xFFFFFFFF);
        openButton = view.findViewById(R.id.openBtn);
        // The handler only forwards to clickListener, so with no listener set a tap does nothing.
        openButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "cba306913c4403712efac8b0c8cf3767", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "cba306913c4403712efac8b0c8cf3767");
                    return;
                }
                if (clickListener != null) {
                    clickListener.onOpenClick(v);
                }
            }
        });
    }

    /**
     * Wraps the plain text in a SpannableStringBuilder because setEmptyTextImage is called with
     * that type; the image resource id is passed through unchanged.
     */
    public void setDateEmptyView(String colorText, int imageRes) {
        if (PatchProxy.isSupport(new Object[]{colorText, new Integer(imageRes)}, this, quickRedirect, false, "a26f4a1eb35bd73211e4228bd25c009f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{colorText, new Integer(imageRes)}, this, quickRedirect, false, "a26f4a1eb35bd73211e4228bd25c009f");
            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(colorText);
        emptyView.setEmptyTextImage(imageRes, ssb);
    }

    /**
     * true makes the EmptyView VISIBLE and false makes it GONE, so a hidden empty view takes no
     * layout space.
     */
    public final void setEmptyViewVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{visible ? (byte) 1 : (byte) 0}, this, quickRedirect, false, "b8128b8bd5875ae1487b2bf06e9bed42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{visible ? (byte) 1 : (byte) 0}, this, quickRedirect, false, "b8128b8bd5875ae1487b2bf06e9bed42");
            return;
        }

        // The listener is called before setVisibility, so any view state it reads still reflects
        // the old visibility.
        if (stateChangeListener != null) {
            stateChangeListener.onEmptyViewVisibilityChanged(visible);
        }
        emptyView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The flag is inverted: setStateViewVisible(true) hides the state view, and false shows it.
     */
    public final void setStateViewVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{visible ? (byte) 1 : (byte) 0}, this, quickRedirect, false, "270f42001f6068230b1738317d794580", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{visible ? (byte) 1 : (byte) 0}, this, quickRedirect, false, "270f42001f6068230b1738317d794580");
            return;
        }

        // the listener is told the inverse: passing true hides the state view
        if (stateChangeListener != null) {
            stateChangeListener.onStateViewVisibilityChanged(!visible);
        }
        // With visible=false the state view becomes VISIBLE; with true it becomes GONE and frees
        // its space.
        stateView.setVisibility(visible ? GONE : VISIBLE);
    }

    /**
     * Example: (true, true) hides the state view and shows the empty view; (true, false) hides
     * both; (false, anything) shows the state view and hides the empty view.
     */
    public void refreshState(boolean notAuthorized, boolean hasOnlinePoi) {
        if (PatchProxy.isSupport(new Object[]{notAuthorized ? (byte) 1 : (byte) 0, hasOnlinePoi ? (byte) 1 : (byte) 0}, this, quickRedirect, false, "a5b3dff9b5c960df780e8b403d4797e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{notAuthorized ? (byte) 1 : (byte) 0, hasOnlinePoi ? (byte) 1 : (byte) 0}, this, quickRedirect, false, "a5b3dff9b5c960df780e8b403d4797e4");
            return;
        }
        // The state view is updated first, so the listener's onStateViewVisibilityChanged always
        // fires before onEmptyViewVisibilityChanged.
        setStateViewVisible(notAuthorized);
        setEmptyViewVisible(notAuthorized && hasOnlinePoi);
    }

    /**
     * Passing null stops taps from being forwarded.
     */
    public void setOnChatEmptyClickListener(OnChatEmptyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Passing null silences both visibility callbacks.
     */
    public void setOnStateChangeListener(OnStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    /**
     * Both callbacks receive whether their view is about to be shown, because the state view
     * callback gets the inverted flag.
     */
    public interface OnStateChangeListener {
        void onEmptyViewVisibilityChanged(boolean visible);

        void onStateViewVisibilityChanged(boolean visible);
    }

    /**
     * Receives the tapped button view.
     */
    public interface OnChatEmptyClickListener {
        void onOpenClick(View view);
    }
}
