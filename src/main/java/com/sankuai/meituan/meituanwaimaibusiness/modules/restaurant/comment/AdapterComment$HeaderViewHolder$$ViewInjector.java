/*
 * Fills the three tab labels of an AdapterComment$HeaderViewHolder from a view tree by resource
 * id, and clears them again. The holder's constructor reaches inject through ButterKnife.inject.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AdapterComment$HeaderViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a header layout lacking any of these ids stops binding with an
   * error that names the quoted field.
   */
  public static void inject(Finder finder, final AdapterComment$HeaderViewHolder target, Object source) {
    target.mTxtNonreplyComment = (TextView) finder.findRequiredView(source, R.id.txt_comment_nonreply_comment, "field 'mTxtNonreplyComment'");
    target.mTxtNoReplyBadComment = (TextView) finder.findRequiredView(source, R.id.txt_comment_nonreply_bad_comment, "field 'mTxtNoReplyBadComment'");
    target.mTxtAllComment = (TextView) finder.findRequiredView(source, R.id.txt_comment_all_comment, "field 'mTxtAllComment'");
  }

  public static void reset(AdapterComment$HeaderViewHolder target) {
    target.mTxtNonreplyComment = null;
    target.mTxtNoReplyBadComment = null;
    target.mTxtAllComment = null;
  }
}
