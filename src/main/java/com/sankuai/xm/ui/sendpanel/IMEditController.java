/*
 * Drives the chat input box. When attached it restores the saved draft and registers itself both
 * as the edit text's TextWatcher and as ActionManager's at-input listener; onDestroy removes the
 * latter and drops the activity. beforeTextChanged records the old length, and onTextChanged uses
 * it to spot a newly typed '@' or '＠'; it then notifies whatever AtInputListener ActionManager
 * holds at that moment. saveAsDraft writes the current text back to MessageTransferManager.
 */
package com.sankuai.xm.ui.sendpanel;

import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.panel.controller.DefaultEditController;
import com.sankuai.xm.ui.action.ActionManager;
import com.sankuai.xm.ui.action.actionInterface.AtInputListener;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.session.SessionActivity;

import pnf.this_.object.does.not.Exist;

public class IMEditController extends DefaultEditController implements TextWatcher, AtInputListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int REQUEST_CODE_AT = 54333;
    /**
     * Cleared in onDestroy; onTextChanged checks for null before using it.
     */
    private SessionActivity mActivity;
    /**
     * Text length before the current edit, compared in onTextChanged so deletions are ignored.
     */
    private int mPreviousLength;
    private boolean mAtEnable = true;


    public IMEditController(SessionActivity activity) {
        // The super call must come first, so it runs even when the rest is forwarded.
        super(activity);

        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "0edb835e0ccfdad07ada127b42f4f58a", 6917529027641081856L, new Class[]{SessionActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "0edb835e0ccfdad07ada127b42f4f58a", new Class[]{SessionActivity.class}, Void.TYPE);
            return;
        }
        mActivity = activity;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public IMEditController setAtEnable(boolean atEnable) {
        mAtEnable = atEnable;
        return this;
    }

    public void saveAsDraft() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8244a83b2980fdd584bfc3bec8c1e5b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8244a83b2980fdd584bfc3bec8c1e5b", new Class[0], Void.TYPE);
            return;
        }
        if (getEditView().getText() != null) {
            // Saves the whole text, so an empty box saves an empty draft.
            MessageTransferManager.getInstance().setDraft(getEditView().getText().toString());
        }
    }

    @Override
    public void onAttached() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2da28dbeac74764ab646f7dd3a80489c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2da28dbeac74764ab646f7dd3a80489c", new Class[0], Void.TYPE);
            return;
        }
        String draft = MessageTransferManager.getInstance().getDraft();
        if (draft != null) {
            // The draft is set before the watcher is added below, so a draft holding '@' does not
            // trigger the at-mention check.
            getEditView().setText(draft);
        }
        // 添加文本改变监听
        getEditView().getEditText().addTextChangedListener(this);
        ActionManager.getInstance().setAtInputListener(this);
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55ed4ca6636629f72813a95f4f3b6941", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55ed4ca6636629f72813a95f4f3b6941", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Unregisters this controller so ActionManager no longer holds it once the controller is
        // destroyed.
        ActionManager.getInstance().setAtInputListener(null);
        mActivity = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, "5373f14f8ce9d0b9746c567d7ef9a5cd", 6917529027641081856L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, "5373f14f8ce9d0b9746c567d7ef9a5cd", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (s != null) {
            mPreviousLength = s.length();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "a9c40f6532d1382c3dc16387aef21ac4", 6917529027641081856L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "a9c40f6532d1382c3dc16387aef21ac4", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Example: text "hi " has length 3; typing '@' at start 3 gives length 4, count 1, and a
        // space before it, so it passes. After "a", '@' is rejected because the previous char is
        // 'a'. Pasting "@x" has count 2 and is rejected. Deleting text makes mPreviousLength
        // larger and is rejected.
        if (s == null || mPreviousLength > s.length() || count != 1 || (s.charAt(start) != '@' && s.charAt(start) != '＠') ||
                (start != 0 && s.charAt(start - 1) != ' ' && s.charAt(start - 1) != '@' && s.charAt(start - 1) != '＠')) {
            // 不是新输入的@字符
            return;
        }
        // The listener is read from ActionManager, not assumed to be this controller; if this
        // controller is the one registered, the call reaches its empty onAtInput below.
        AtInputListener listener = ActionManager.getInstance().getAtInputListener();
        if (mAtEnable && listener != null && mActivity != null) {
            // 0x01 is passed as the chatType argument.
            listener.onAtInput(mActivity.getSessionFragment(), 0x01);
        }
    }

    /**
     * Required by TextWatcher; all detection happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Empty, so an '@' notification delivered to this controller itself does nothing.
     */
    @Override
    public void onAtInput(Fragment fragement, int chatType) {

    }
}
