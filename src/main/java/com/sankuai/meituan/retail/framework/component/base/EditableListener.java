/*
 * Listener that receives the edited text on each change and a switch that turns editing on or off.
 */
package com.sankuai.meituan.retail.framework.component.base;

import android.text.Editable;

public interface EditableListener {
    void onTextChanged(Editable text);

    void setEditEnabled(boolean enabled);
}
