/*
 * Shows an MRN page inside a bottom-anchored dialog and routes the JSON messages that page sends
 * to handlers chosen by message type. Builder collects the page's biz, entry and component, a
 * height, string params and handlers. build stores all but the handlers in the arguments Bundle,
 * which onCreate reads back, and hands the handler map over directly. onViewCreated then adds or
 * reattaches the MRNInDialogBaseFragment with this dialog as its callback, and onResume sizes the
 * window. Page messages pass through onMessage and dispatchMessage to one handler, and both a user
 * cancel and a page-driven close notify the CancelListener.
 */
package com.sankuai.meituan.retail.common.mrn.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.mrn.model.RetailMRNMessageResult;
import com.sankuai.meituan.retail.common.widget.dialog.RetailFixedDialogFragment;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.HashMap;
import java.util.Map;

public class MRNDialogFragment extends RetailFixedDialogFragment implements DialogCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument key for the dialog height in pixels, since the value ends up in the window's
     * LayoutParams.height. A value of zero or less means computeDialogHeight uses its default.
     */
    public static String HEIGHT_KEY = "key_dialog_height";
    /**
     * Maps a messageType to its handler. It is set only by Builder.build and is not part of the
     * arguments, so a dialog rebuilt from saved state starts with it null and dispatchMessage
     * drops every message.
     */
    public Map<String, JsonDialogHandler> messageHandlers;
    public MRNInDialogBaseFragment contentFragment;
    public String biz = "";
    public String entry = "";
    public String component = "";
    public int dialogHeight;
    /**
     * Page params from the arguments Bundle, passed on to the content fragment. This is not the
     * window parameters local also named params in onResume.
     */
    public Bundle params;
    /**
     * Notified from both onCancel and onClose; while it is null, notifyCancel does nothing.
     */
    public CancelListener cancelListener;

    static {
        Paladin.record(-1447281508527057630L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView and onViewCreated, so showContentFragment
        // already has biz, entry, component and params.
        loadArguments();
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getString gives null for a missing key, which replaces the empty-string
            // defaults; likewise getInt gives 0, which selects the default height.
            biz = args.getString("mrn_biz");
            entry = args.getString("mrn_entry");
            component = args.getString("mrn_component");
            dialogHeight = args.getInt(HEIGHT_KEY);
            params = args.getBundle("key_mrn_param");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must hold the view with id mrn_dialog_fragment_container, which
        // showContentFragment uses to find and add the page fragment.
        return inflater.inflate(Paladin.trace(R.layout.retail_common_mrn_dialog_layout), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showContentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window attributes are applied on resume, once the dialog and its window exist: full
        // width, height from computeDialogHeight, pinned to the bottom. The local params here is
        // the window's LayoutParams, not the page Bundle field.
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = computeDialogHeight();
            params.gravity = Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(params);
        }
    }

    private int computeDialogHeight() {
        int fullScreenHeight = DisplayUtil2.getScreenHeight(getContext());
        // Multiplying before dividing keeps more precision in int math. A 1999 px screen gives
        // 1999 * 4 / 5 = 1599, whereas dividing first would give 399 * 4 = 1596.
        int h = fullScreenHeight * 4 / 5;
        return dialogHeight > 0 ? dialogHeight : h;
    }


    private void showContentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb3a2983c15f71434e396c4c04b0312a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb3a2983c15f71434e396c4c04b0312a");
            return;
        }
        // The content fragment is created only once. It gets this fragment as its callback, so the
        // page's onMessage and onClose calls land here. A child restored by the fragment manager is
        // reused and reconnected instead of adding a second one.
        if (getChildFragmentManager().findFragmentById(R.id.mrn_dialog_fragment_container) instanceof MRNInDialogBaseFragment) {
            contentFragment = (MRNInDialogBaseFragment) getChildFragmentManager().findFragmentById(R.id.mrn_dialog_fragment_container);
            contentFragment.callback = this;
            return;
        }
        if (contentFragment == null) {
            contentFragment = MRNInDialogBaseFragment.newInstance(biz, entry, component, params);
            contentFragment.callback = this;
        }
        // commitAllowingStateLoss does not throw if the state was already saved, but the add can
        // then be lost on restore.
        getChildFragmentManager().beginTransaction().add(R.id.mrn_dialog_fragment_container, contentFragment).commitAllowingStateLoss();
    }

    private void setMessageHandlers(Map<String, JsonDialogHandler> messageHandlers) {
        this.messageHandlers = messageHandlers;
    }

    private void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        notifyCancel(dialog);
    }

    @Override
    public final void onClose() {
        // Dismissing does not trigger onCancel, so the listener is told here directly. A back
        // press or outside tap reaches it through onCancel instead.
        dismissAllowingStateLoss();
        notifyCancel(getDialog());
    }

    private void notifyCancel(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "d2cc51c8925d22208671a9a50b5e1238", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "d2cc51c8925d22208671a9a50b5e1238");
            return;
        }
        if (cancelListener != null) {
            cancelListener.onCancelled(dialog);
        }
    }

    @Override
    public final void onMessage(String data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "273f405f424c019a38a3b49d87c23487", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "273f405f424c019a38a3b49d87c23487");
            return;
        }
        // Once the fragment is detached there is no activity, and the message is dropped.
        if (getActivity() == null) {
            return;
        }
        dispatchMessage(data);
    }

    private void dispatchMessage(String data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "026cbaff56ae37ddeb4203548a1dd2a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "026cbaff56ae37ddeb4203548a1dd2a7");
            return;
        }
        if (messageHandlers == null || data == null) {
            return;
        }
        // The message is parsed into a type plus payload. It is silently ignored if parsing yields
        // null, if there is no type, or if no handler is registered for that type.
        RetailMRNMessageResult result = JsonUtils2.fromJson20(data, RetailMRNMessageResult.class);
        if (result == null || result.messageType == null) {
            return;
        }
        JsonDialogHandler handler = messageHandlers.get(result.messageType);
        if (handler == null) {
            return;
        }
        // The payload is turned back into a JSON string so each handler can parse it into its own
        // type, and this dialog is passed so the handler can act on it.
        handler.dispatch(JsonUtils2.toJson10(result.messageData), this);
    }


    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String biz = "";
        public String entry = "";
        public String component = "";
        public int height;
        public Map<String, JsonDialogHandler> handlers = new HashMap<>();
        public Bundle params = new Bundle();
        public Bundle extras = new Bundle();

        private Builder setBiz(String biz) {
            this.biz = biz;
            return this;
        }

        private Builder setEntry(String entry) {
            this.entry = entry;
            return this;
        }

        private Builder setComponent(String component) {
            this.component = component;
            return this;
        }

        private Builder setHeight(int dialogHeight) {
            this.height = dialogHeight;
            return this;
        }

        /**
         * A null messageType is ignored. Adding the same type twice keeps only the later handler,
         * and a null handler stores an entry that dispatchMessage treats as missing.
         */
        public final <T> Builder addHandler(String messageType, JsonDialogHandler<T> handler) {
            if (PatchProxy.isSupport(new Object[]{messageType, handler}, this, changeQuickRedirect, false, "e6b63db8ccbfa9c8eb33b181000c1216", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{messageType, handler}, this, changeQuickRedirect, false, "e6b63db8ccbfa9c8eb33b181000c1216");
            }
            if (messageType != null) {
                handlers.put(messageType, handler);
            }
            return this;
        }

        public final Builder putParam(String key, String value) {
            if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "1938be914b7cf3b62e53bd049ee42ec6", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "1938be914b7cf3b62e53bd049ee42ec6");
            }
            // Putting the same key again replaces the earlier value; the Bundle reaches the page
            // through the key_mrn_param argument.
            params.putString(key, value);
            return this;
        }

        public final MRNDialogFragment build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf3b494a6680a94841cbbefc084c48e9", 4611686018427387904L)) {
                return (MRNDialogFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf3b494a6680a94841cbbefc084c48e9");
            }
            MRNDialogFragment dialogFragment = new MRNDialogFragment();
            Bundle extras = new Bundle();
            extras.putString("mrn_biz", biz);
            extras.putString("mrn_entry", entry);
            extras.putString("mrn_component", component);
            extras.putInt(HEIGHT_KEY, height);
            extras.putBundle("key_mrn_param", params);
            dialogFragment.setArguments(extras);
            // The map itself is handed over, not a copy, so handlers added to this Builder after
            // build still reach the dialog.
            dialogFragment.setMessageHandlers(handlers);
            dialogFragment.setStyle(STYLE_NO_FRAME, R.style.RetailCommonMRNDialog);
            return dialogFragment;
        }
    }

    /**
     * Callback for when the dialog goes away, either by user cancel or because the page asked to
     * close.
     */
    public interface CancelListener {
        void onCancelled(DialogInterface dialog);
    }
}
