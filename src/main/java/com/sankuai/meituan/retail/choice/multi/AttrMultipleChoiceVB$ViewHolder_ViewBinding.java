/*
 * Butter Knife binding for AttrMultipleChoiceVB.ViewHolder. The constructor finds the title,
 * description and checkbox views under the given root and stores them in the holder's fields.
 * unbind clears those fields and drops the holder reference, so it may be called only once per
 * binding.
 */
package com.sankuai.meituan.retail.choice.multi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AttrMultipleChoiceVB$ViewHolder_ViewBinding implements Unbinder {
  public AttrMultipleChoiceVB.ViewHolder viewHolder;

  @UiThread
  public AttrMultipleChoiceVB$ViewHolder_ViewBinding(AttrMultipleChoiceVB.ViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;
    // A missing id or wrong view type makes the lookup fail with an exception whose message uses
    // the quoted field description.
    viewHolder.titleTV = Utils.findRequiredViewAsType(source, R.id.retail_product_multi_choice_item_title, "field 'titleTV'", TextView.class);
    viewHolder.titleDesc = Utils.findRequiredViewAsType(source, R.id.retail_product_multi_choice_item_desc, "field 'titleDesc'", TextView.class);
    viewHolder.choiceBtn = Utils.findRequiredViewAsType(source, R.id.retail_product_multi_choice_item_check, "field 'choiceBtn'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttrMultipleChoiceVB.ViewHolder viewHolder = this.viewHolder;
    // A second unbind lands here because the first one nulled the holder reference.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the view fields so that any repeat call fails the check
    // above.
    this.viewHolder = null;

    viewHolder.titleTV = null;
    viewHolder.titleDesc = null;
    viewHolder.choiceBtn = null;
  }
}
