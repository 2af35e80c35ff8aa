/*
 * Mirrors user typing in the editor view into a DeltaEditor delegate and keeps the caret, focus
 * and keyboard in step with it. beforeTextChanged and onTextChanged capture one change into a
 * PendingChange, and afterTextChanged replays it on the delegate as an insert, a replace or a
 * delete. Before each delegate edit the watcher detaches itself and queues an EditTask.
 * onEditStart and onEditEnd release one queued task once the delegate's loading-image count
 * reaches zero; the task restores the selection and reattaches the watcher. Each replayed change
 * also dispatches an editor event, and a keyboard height of zero or less clears focus.
 */
package com.meituan.msc.mmpviews.editor.edit;

import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.KeyboardUtil;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.editor.EditorEvent;
import com.meituan.msc.mmpviews.editor.MSCEditorView;
import com.meituan.msi.page.IKeyBoardHeightChangeObserver;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

public final class EditorTextWatcher implements TextWatcher, BaseEditor.EditStateListener, IKeyBoardHeightChangeObserver {
    static {
        Paladin.record(5087794083047308625L);
    }

    public interface EditTask extends Runnable {

    }

    public MSCEditorView editorView;
    /**
     * Every captured edit is forwarded here. It is built from the same view in the constructor.
     */
    public DeltaEditor delegate;
    // Cursor updates that run once the delegate has applied an edit
    public Queue<EditTask> pendingTasks = new LinkedBlockingQueue<>();

    /**
     * Needed because onTextChanged sees only the new text, so deleted characters must be read from
     * this snapshot.
     */
    public String previousText = "";
    /**
     * Set only when onTextChanged captured something, so afterTextChanged replays nothing
     * otherwise.
     */
    public boolean textChanged = false;
    public PendingChange pending = new PendingChange();
    /**
     * Guards add and remove, so the listener is registered at most once and removed at most once.
     */
    public boolean watching = false;

    public EditorTextWatcher(MSCEditorView editorView) {
        this.editorView = editorView;
        this.delegate = new DeltaEditor(editorView);
        attachWatcher();
    }

    private JSONObject getContents() {
        return delegate.getContents();
    }

    public void setText(final String text) {
        detachWatcher();
        // Queued before the delegate call so it is already waiting if the delegate reports
        // completion during that call.
        pendingTasks.add(() -> {
            editorView.setSelection(0);
            reattachWatcher();
        });
        delegate.setContents(text);
    }

    private void formatRange(int start, int length, String name, Object value) {
        delegate.applyFormat(start, length, name, value);
    }

    private void replaceSelection(String text) {
        final int start = editorView.getSelectionStart();
        final int end = editorView.getSelectionEnd();
        replaceRange(start, end, text, false);
    }

    /**
     * Equal bounds mean an insert; otherwise the span is replaced with length end minus start. For
     * example, start 2, end 5 and text "ab" calls replaceText(2, 3, "ab") and later puts the caret
     * at 4.
     */
    public void replaceRange(final int start, final int end, final String text, final boolean isUserTriggered) {
        detachWatcher();
        final int endOffset = start + text.length();
        pendingTasks.add(new EditTask() {
            @Override
            public final void run() {
                // Clamped to the current text length. With endOffset 4 but only 3 characters
                // present, the caret goes to 3.
                editorView.setSelection(endOffset > editorView.getText().length() ? editorView.getText().length() : endOffset);
                editorView.requestFocus();
                KeyboardUtil.showSoftInput(editorView, editorView.getContext());
                reattachWatcher();
            }
        });
        if (start == end) {
            delegate.insertText2(start, text, isUserTriggered);
        } else {
            delegate.replaceText(start, end - start, text, isUserTriggered);
        }
    }

    private void deleteRange(final int start, final int length, final boolean isUserTriggered) {
        // An empty deletion returns before detaching, so no task is queued and the watcher stays
        // attached.
        if (length == 0) {
            return;
        }
        detachWatcher();
        pendingTasks.add(new CursorPlacementTask(this, start));
        delegate.deleteText(start, length, isUserTriggered);
    }

    /**
     * Ignored unless the object has a "src" key. With a selection of 3..6 this calls
     * replaceImage(3, 3, embed) and later puts the caret at 4.
     */
    public void insertEmbed(JSONObject embed) {
        if (embed == null || !embed.has("src")) {
            return;
        }
        detachWatcher();
        final int start = editorView.getSelectionStart();
        final int end = editorView.getSelectionEnd();
        pendingTasks.add(new EditTask() {
            @Override
            public final void run() {
                editorView.setSelection(start + 1);
                editorView.requestFocus();
                KeyboardUtil.showSoftInput(editorView, editorView.getContext());
                reattachWatcher();
            }
        });
        if (start == end) {
            delegate.insertImageAt(start, embed);
        } else {
            delegate.replaceImage(start, end - start, embed);
        }
    }

    private void attachWatcher() {
        if (watching) {
            return;
        }
        watching = true;
        editorView.addTextChangedListener(this);
    }

    // Stops listening so edits applied by the delegate are not reported back as user input
    private void detachWatcher() {
        if (!watching) {
            return;
        }
        watching = false;
        editorView.removeTextChangedListener(this);
    }

    /**
     * Public so CursorPlacementTask can resume watching.
     */
    public void reattachWatcher() {
        attachWatcher();
    }

    /**
     * Holds a single change between onTextChanged and afterTextChanged. For an insert, end is
     * start plus the count; for a delete, end equals start. replaced holds how many old characters
     * an insert overwrote.
     */
    public static final class PendingChange {
        public boolean isInsert;
        public String text;
        public int start = -1;
        public int length = -1;
        public int end = -1;
        public int replaced = 0;

        public final void reset() {
            isInsert = false;
            text = null;
            start = -1;
            end = -1;
            replaced = 0;
        }

        /**
         * The third argument is a character count stored in length. For example, start 4 and count
         * 2 give end 6.
         */
        private void recordInsert(int start, String text, int end) {
            this.start = start;
            this.text = text;
            this.length = end;
            this.end = start + end;
            this.isInsert = true;
        }

        private void recordDelete(int start, String text, int end) {
            this.start = start;
            this.text = text;
            this.length = end;
            this.end = start;
            this.isInsert = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = (s == null) ? "" : s.toString();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // A positive count is an insertion that may overwrite before characters. Selecting "ell"
        // in "hello" and typing "a" gives start 1, before 3, count 1, which is later replayed as
        // replaceRange(1, 4, "a", true). Otherwise it is a deletion: removing the "l" at 2 reads
        // previousText.substring(2, 3) and records a delete of length 1.
        final String current = (s == null) ? "" : s.toString();
        pending.reset();
        if (count > 0) {
            int end = start + count;
            String segment = current.substring(start, end);
            pending.recordInsert(start, segment, count);
            pending.replaced = before;
            textChanged = true;
            return;
        }
        int removalStart = start;
        int removed = start + before;
        String removedSegment = previousText.substring(removalStart, removed);
        // A call with nothing inserted or removed records nothing and leaves textChanged false.
        if (!TextUtils.isEmpty(removedSegment)) {
            pending.recordDelete(removalStart, removedSegment, before);
            textChanged = true;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Changes made while the watcher was detached never reach here, so delegate writes are not
        // replayed.
        if (!textChanged) {
            return;
        }
        textChanged = false;
        if (!TextUtils.isEmpty(pending.text)) {
            if (pending.isInsert) {
                replaceRange(pending.start, pending.start + pending.replaced, pending.text, true);
            } else {
                deleteRange(pending.start, pending.length, true);
            }
        }
        pending.reset();
        dispatchEditEvent(4);
    }

    @Override
    public final void onEditStart() {
        dispatchEditEvent(6);
        // Both edit callbacks decrement the same counter, and a task runs only when it returns
        // zero.
        if (delegate.decrementLoadingImageCount() == 0) {
            runNextTask();
        }
    }

    @Override
    public final void onEditEnd() {
        dispatchEditEvent(7);
        if (delegate.decrementLoadingImageCount() == 0) {
            runNextTask();
        }
    }

    /**
     * Casts the view's context to ReactContext. html, delta and text from the delegate's contents
     * are attached only for types EditorEvent.isTextEvent accepts; other types carry nulls.
     */
    public final void dispatchEditEvent(int eventType) {
        ReactContext reactContext = (ReactContext) editorView.getContext();
        String html = null;
        JSONObject delta = null;
        String text = null;
        if (EditorEvent.isTextEvent(eventType)) {
            JSONObject contents = delegate.getContents();
            html = contents.optString("html");
            delta = contents.optJSONObject("delta");
            text = contents.optString("text");
        }
        reactContext.getUIImplementation()
                .eventDispatcher
                .dispatchEvent(EditorEvent.obtain(editorView.getId(), eventType, html, delta, text, editorView));
    }

    /**
     * Takes one task per call and leaves any others queued. The posted wrapper runs the task,
     * scrolls and reattaches; a second reattach is harmless because of the watching guard.
     */
    public final void runNextTask() {
        EditTask task = pendingTasks.poll();
        if (task == null) {
            return;
        }
        editorView.post(new EditTask() {
            @Override
            public final void run() {
                task.run();
                scrollToCursor();
                reattachWatcher();
            }
        });
    }

    /**
     * Only scrolls down, and only when the caret line's bottom falls below the visible area. For
     * example, bottom 900, height 600 and scrollY 100 give 800 > 600, so it scrolls to 300. It
     * returns early when there is no layout yet.
     */
    private void scrollToCursor() {
        int offset = editorView.getSelectionStart();
        Layout layout = editorView.getLayout();
        if (layout == null) {
            return;
        }
        int line = layout.getLineForOffset(offset);
        int lineTop = layout.getLineBottom(line);
        int editorHeight = editorView.getHeight();
        int scrollY = editorView.getScrollY();
        if (lineTop - scrollY > editorHeight) {
            editorView.scrollTo(0, lineTop - editorHeight);
        }
    }

    @Override
    public final void onKeyboardHeightChanged(int height) {
        // Only a height of zero or less on a focused editor clears focus; any positive height is
        // ignored.
        if (height > 0) {
            return;
        }
        if (!editorView.hasFocus()) {
            return;
        }
        unfocusEditor();
    }

    private void focusEditor() {
        editorView.requestFocus();
    }

    private void unfocusEditor() {
        editorView.clearFocus();
    }
}
