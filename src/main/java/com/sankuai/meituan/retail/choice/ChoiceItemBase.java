/*
 * Generic ChoiceItem subtype with no added members, used as AttrChoiceAdapter's row data.
 */
package com.sankuai.meituan.retail.choice;

import com.sankuai.meituan.retail.common.widget.dialog.ChoiceItem;

public class ChoiceItemBase<T> extends ChoiceItem<T> {
}
