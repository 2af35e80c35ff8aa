/*
 * Runs after the owner's delegate applies a deletion: it places the caret at the saved offset,
 * focuses the editor, shows the keyboard and resumes text watching.
 */
package com.meituan.msc.mmpviews.editor.edit;

import com.meituan.mmp.lib.utils.InputMethodUtils;

public final class CursorPlacementTask implements EditorTextWatcher.EditTask {
    public final EditorTextWatcher owner;
    public final int position;

    public CursorPlacementTask(EditorTextWatcher owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        owner.editorView.setSelection(position);
        owner.editorView.requestFocus();
        InputMethodUtils.showKeyboard(owner.editorView, owner.editorView.getContext());
        // Watching resumes only after the caret moves, so the move is not captured as an edit.
        owner.reattachWatcher();
    }

}
