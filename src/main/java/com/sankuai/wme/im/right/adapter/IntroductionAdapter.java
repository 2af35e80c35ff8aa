/*
 * Binds a list of introduction entries to rows that each show a numbered name, a description, an
 * optional example image and an optional status label. RightRuleAdapter creates one of these for
 * each rule whose detail has introductions and hands it to a nested list. The constructor fixes
 * the backing list, and getCount and getItem read it by position. getView builds and fills one row
 * per call, using formatIndex for the number and loadImage for the picture.
 */
package com.sankuai.wme.im.right.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.im.right.bean.RightRuleData;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;
import java.util.List;

public final class IntroductionAdapter extends BaseAdapter {

    static {
        Paladin.record(-1909236231121688312L);
    }

    public Context context;
    /**
     * The list is held by reference, so the adapter shows the caller's list as it stands, and it
     * is never null after construction.
     */
    public List<RightRuleData.MessageRightsRuleDescriptionBean.AnsToQuestionBean.DetailBean.IntroductionBean>
            introductions;

    public IntroductionAdapter(Context context,
            List<RightRuleData.MessageRightsRuleDescriptionBean.AnsToQuestionBean.DetailBean.IntroductionBean>
            introductions) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 and the other methods never
        // dereference null.
        if (introductions == null) {
            this.introductions = new ArrayList<>();
        } else {
            this.introductions = introductions;
        }

    }

    @Override
    public int getCount() {
        return introductions.size();
    }

    @Override
    public Object getItem(int position) {
        return introductions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so no view needs
        // resetting before it is filled.
        View mView = LayoutInflater.from(context)
                .inflate(Paladin.trace(R.layout.dialog_im_right_rule_introduction_item), null);
        TextView noTv = (TextView) mView.findViewById(R.id.dialog_right_item_introduction_no_tv);
        TextView nameTv = (TextView) mView.findViewById(R.id.dialog_right_item_introduction_name_tv);
        TextView descTv = (TextView) mView.findViewById(R.id.dialog_right_item_introduction_desc_tv);
        ImageView imageView = (ImageView) mView.findViewById(R.id.dialog_right_item_introduction_iv);
        TextView statusTv = (TextView) mView.findViewById(R.id.dialog_right_item_introduction_wait_open_tv);
        RightRuleData.MessageRightsRuleDescriptionBean.AnsToQuestionBean.DetailBean.IntroductionBean introductionBean =
                introductions.get(position);
        // A null entry leaves the row showing only what the layout itself defines.
        if (introductionBean != null) {
            noTv.setText(formatIndex(position));
            nameTv.setText(introductionBean.getName());
            descTv.setText(introductionBean.getDesc());
            // The image and status views are set to GONE when their text is null or empty, so rows
            // without them collapse instead of leaving a gap.
            if (TextHighlightUtils.isEmptyOrNullText(introductionBean.getImgExample())) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                loadImage(imageView, introductionBean.getImgExample());
            }
            if (!TextHighlightUtils.isEmptyOrNullText(introductionBean.getRightStatusDesc())) {
                statusTv.setVisibility(View.VISIBLE);
                statusTv.setText(introductionBean.getRightStatusDesc());
            } else {
                statusTv.setVisibility(View.GONE);
            }
        }

        return mView;
    }

    // 1-based, zero-padded index followed by a middle dot, e.g. "01·"
    private String formatIndex(int index) {
        // Two digits is only a minimum width: position 9 gives "10·" and position 99 gives "100·".
        return String.format("%02d·", index + 1);
    }


    /**
     * Builds a request from ImageLoaderConfig.createConfig() with fade-in and caching on, then
     * targets iv. The repeated emptiness check makes a direct call with no URL do nothing.
     */
    private void loadImage(ImageView iv, String imgExample) {
        if (!TextHighlightUtils.isEmptyOrNullText(imgExample)) {
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = context;
            ImageConfig.Builder loadBuilder = builder.load(imgExample);
            loadBuilder.fadeIn = true;
            loadBuilder.cache = true;
            loadBuilder.into(iv);
        }
    }
}
