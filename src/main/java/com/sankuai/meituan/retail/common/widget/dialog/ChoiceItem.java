/*
 * Holds one row of a choice list: its label, hint, enabled flag, checked flag, index and the value
 * it stands for. BottomChoiceDialog reads checked and value when it collects the confirmed
 * choices. Callers work on the public fields directly, since every accessor is private. Equality
 * and hashing depend on value alone.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ChoiceItem<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String label;
    public String hint;
    public boolean enabled;
    @Nullable public T value;
    /**
     * BottomChoiceDialog's confirm handler collects value only from items where this is true.
     */
    public boolean checked;
    public int index;

    static {
        Paladin.record(-4090083419738164034L);
    }

    private String getLabel() {
        return label;
    }

    private void setLabel(final String label) {
        this.label = label;
    }

    private String getHint() {
        return hint;
    }

    private void setHint(final String hint) {
        this.hint = hint;
    }

    private boolean isEnabled() {
        return enabled;
    }

    private void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    @Nullable
    private T getValue() {
        return value;
    }

    private void setValue(@Nullable final T value) {
        this.value = value;
    }

    private boolean isChecked() {
        return checked;
    }

    private void setChecked(final boolean checked) {
        this.checked = checked;
    }

    private int getIndex() {
        return index;
    }

    private void setIndex(final int index) {
        this.index = index;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain ChoiceItem, even
        // with the same value.
        if (o == null || getClass() != o.getClass()) return false;
        final ChoiceItem<?> that = (ChoiceItem<?>) o;
        // Only value is compared: two items with value 5 but labels "A" and "B" are equal, and two
        // items whose values are both null are equal.
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null value hashes to 0, otherwise the value's own hash is
        // used.
        return value != null ? value.hashCode() : 0;
    }
}
