/*
 * Choice entry that wraps an ExtendAttrValue with a three-valued state. The state drives getLabel,
 * which is true only for STATE_SELECTED, and isEnabled, which is true only for STATE_SELECTABLE.
 * Equality and hashing combine the state with the value's id and text.
 */
package com.sankuai.meituan.retail.choice;

import android.text.TextUtils;

import com.sankuai.meituan.retail.common.widget.dialog.ChoiceItem;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;

public class AttrChoiceItem extends ChoiceItem<ExtendAttrValue> {
    public static final int STATE_UNSET = 0;
    public static final int STATE_SELECTABLE = 1;
    public static final int STATE_SELECTED = 2;

    /**
     * Holds one of the STATE_ constants and is set directly by callers; new items start at
     * STATE_UNSET, so neither getLabel nor isEnabled is true until it changes.
     */
    public int state;

    public AttrChoiceItem() {
        state = STATE_UNSET;
    }

    public final boolean getLabel() {
        return state == STATE_SELECTED;
    }

    public boolean isEnabled() {
        return state == STATE_SELECTABLE;
    }

    private void setIndex(int index) {
        this.state = index;
    }

    private int getHint() {
        return state;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AttrChoiceItem) || ((AttrChoiceItem) obj).value == null || value == null) {
            return false;
        } else {
            AttrChoiceItem other = ((AttrChoiceItem) obj);
            if (other.state != state) {
                return false;
            } else if (other.value.valueId != value.valueId) {
                return false;
            } else if (!TextUtils.equals(other.value.value, value.value)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return state;
        }
        // Equal items share state, valueId and text, so they hash alike; a null text adds 0, so
        // state 2, valueId 7 and null text give 9.
        return state
                + (int) value.valueId
                + (value.value != null ? value.value.hashCode() : 0);
    }
}
