/*
 * A chat header view that shows either one avatar or a two- or three-avatar group, chosen by an
 * int tag and a flag. The two-argument constructor inflates the header layout into this
 * FrameLayout and binds the annotated fields with ButterKnife. setHeader then switches the single
 * avatar and the two groups on or off and loads the current store logo into the business slot of
 * whichever group is shown. Each method first offers the call to PatchProxy.
 */
package com.sankuai.wme.im.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.imageloader.RoundedBitmapTransform;
import com.sankuai.wme.imageloader.ImageLoader2;

public class HeaderView extends FrameLayout {
    /**
     * Hook passed to the PatchProxy checks below; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields stay null until ButterKnife.bind runs in the two-argument constructor, so
     * setHeader needs a view built from XML or through that constructor.
     */
    @BindView(R.id.clip_container)
    public ImageView mHeaderOne;

    @BindView(com.sankuai.wme.flutter.R.id.id_fragment_comment_user_bottom_nav)
    public ImageView mHeaderTwoBiz;
    @BindView(com.sankuai.wme.flutter.R.id.id_fragment_comment_user_customer_comment)
    public ImageView mHeaderTwoCus;

    @BindView(R.id.clip_retry_shoot)
    public ImageView mHeaderThreeBiz;
    @BindView(R.id.clip_back)
    public ImageView mHeaderThreeCus;
    @BindView(R.id.clip_video_length)
    public ImageView mHeaderThreeRider;

    @BindView(R.id.header_fans_group)
    public ImageView mHeaderFansGroup;

    /**
     * A Group shows or hides every constraint child it references with one call, so each avatar
     * set switches on or off as a unit.
     */
    @BindView(com.sankuai.wme.flutter.R.id.id_fragment_comment_user_customer_analyse)
    public Group mTwoGroup;

    @BindView(R.id.clip_finish)
    public Group mThreeGroup;

    @BindView(R.id.gv_video_list)
    public ConstraintLayout mClHeader;

    /**
     * Unlike the two-argument form, this constructor neither inflates the layout nor binds the
     * fields.
     */
    public HeaderView(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "785c773dac642ce51239a84d12ba0ef6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "785c773dac642ce51239a84d12ba0ef6", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public HeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ccb0071685e03b829a2298d3ce584ca5", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ccb0071685e03b829a2298d3ce584ca5", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // The layout is inflated with this view as root, so the header becomes this FrameLayout's
        // child. bind must come after inflation, or its lookups find no views.
        LayoutInflater.from(context).inflate(R.layout.imchat_header, this);
        ButterKnife.bind(this);
    }

    public void setHeader(int tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "cca5e540b7936b47eda2002c84c0dad8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "cca5e540b7936b47eda2002c84c0dad8", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // last defaults to false, so tag 1025 shows the two-avatar group.
            setHeader(tag, false);
        }
    }

    /**
     * @param tag  代表身份
     * @param last 为 true 时显示三人头像组
     */
    public void setHeader(int tag, boolean last) {
        if (PatchProxy.isSupport(new Object[]{tag, new Byte(last ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fc3ccda481411d4d635ad15696511af1", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, new Byte(last ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fc3ccda481411d4d635ad15696511af1", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Every call sets the gray rounded background first. The else branch below replaces it
        // with plain white, so only tag 1025 keeps the gray background.
        mClHeader.setBackground(getContext().getResources().getDrawable(R.drawable.im_bg_gray_corner));
        // Tag 1025 with last true shows only the three-avatar group, with the store logo in its
        // business slot.
        if (tag == 1025 && last) {
            mTwoGroup.setVisibility(GONE);
            mThreeGroup.setVisibility(VISIBLE);
            mHeaderOne.setVisibility(GONE);
            PoiInfo poiInfo = AccountPermissions.getCurrentPoiInfo();

            // Without a logo, the business avatar keeps whatever image it already had, and no
            // placeholder is applied.
            if (poiInfo != null && poiInfo.logo != null) {
                ImageLoader2.getInstance()
                        .with(getContext())
                        .load(poiInfo.logo)
                        .animate(true)
                        .transform(new BitmapTransformation[]{new RoundedBitmapTransform(2)})
                        .placeholder(R.drawable.img_defalut)
                        .fitCenter(true)
                        .into(mHeaderThreeBiz);
            }

        } else if (tag == 1025 && !last) {
            // Tag 1025 without last shows only the two-avatar group, with the logo in that group's
            // business slot.
            mTwoGroup.setVisibility(VISIBLE);
            mThreeGroup.setVisibility(GONE);
            mHeaderOne.setVisibility(GONE);
            PoiInfo poiInfo = AccountPermissions.getCurrentPoiInfo();

            if (poiInfo != null && poiInfo.logo != null) {
                ImageLoader2.getInstance()
                        .with(getContext())
                        .load(poiInfo.logo)
                        .animate(true)
                        .transform(new BitmapTransformation[]{new RoundedBitmapTransform(2)})
                        .placeholder(R.drawable.img_defalut)
                        .fitCenter(true)
                        .into(mHeaderTwoBiz);
            }

        } else {
            mClHeader.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            // Tags other than 1025, 1016 and 1001 change only the background and leave avatar
            // visibility as the previous call set it. For example, setHeader(1001) after
            // setHeader(1025, true) hides both groups and shows the single avatar with cus_header.
            // setHeader(7) after the same call keeps the three-avatar group, now on white.
            if (tag == 1016) {
                mTwoGroup.setVisibility(GONE);
                mThreeGroup.setVisibility(GONE);
                mHeaderOne.setVisibility(VISIBLE);
                mHeaderOne.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bd_header));
            } else if (tag == 1001) {
                mTwoGroup.setVisibility(GONE);
                mThreeGroup.setVisibility(GONE);
                mHeaderOne.setVisibility(VISIBLE);
                mHeaderOne.setImageDrawable(getContext().getResources().getDrawable(R.drawable.cus_header));
            }
        }
    }

}
