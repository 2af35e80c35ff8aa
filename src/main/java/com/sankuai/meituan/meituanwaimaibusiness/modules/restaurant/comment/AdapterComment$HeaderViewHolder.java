/*
 * Holds the three filter-tab labels of the comment list's sticky header. The constructor binds
 * them at once, so the holder is usable as soon as AdapterComment creates it and stores it as the
 * header view's tag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

class AdapterComment$HeaderViewHolder{

    @InjectView(R.id.txt_comment_nonreply_comment)
    TextView mTxtNonreplyComment;
    @InjectView(R.id.txt_comment_nonreply_bad_comment)
    TextView mTxtNoReplyBadComment;
    @InjectView(R.id.txt_comment_all_comment)
    TextView mTxtAllComment;

    public AdapterComment$HeaderViewHolder(View view){
        ButterKnife.inject(this, view);
    }
}
