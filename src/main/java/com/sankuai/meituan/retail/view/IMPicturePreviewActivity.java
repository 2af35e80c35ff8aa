/*
 * Shows a swipeable preview of image URLs passed in the launching intent, with a row of dots
 * marking the current image. onCreate reads the list and a start index, clamps the index, and then
 * builds the dots before the pager. preDotPosition is shared by the dot setup and the page
 * listener, and always names the dot that is currently enabled. If there are no photos, only the
 * titled layout appears.
 */
package com.sankuai.meituan.retail.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.view.ViewPagerFixed;
import com.sankuai.meituan.retail.view.adapter.IMPicPreviewAdapter;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;

public class IMPicturePreviewActivity extends RetailBaseActivity {
    public static final String INTENT_EXTRA_PHOTO_LIST = "intent_extra_photo_list";
    public static final String INTENT_EXTRA_POSITION = "intent_extra_position";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the index of the enabled dot and the page to open first. It starts from the intent
     * extra and the page listener updates it, so the listener knows which dot to switch off next.
     */
    public int preDotPosition = 0;
    /**
     * Receives one dot per photo in list order, so child i matches page i.
     */
    public LinearLayout indicate;

    public ArrayList<String> photoList;

    static {
        Paladin.record(-8097745144174180227L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(Paladin.trace(R.layout.retail_activity_im_picture_preview));
        setTitle(R.string.retail_im_picture_preview_title);

        indicate = findViewById(R.id.ll_indicate);

        photoList = getIntent().getStringArrayListExtra(INTENT_EXTRA_PHOTO_LIST);
        preDotPosition = getIntent().getIntExtra(INTENT_EXTRA_POSITION, 0);
        final int size = CollectionUtils2.getSize(photoList);
        // Clamps a start index past the end to the last image; for example, 7 with 5 photos
        // becomes 4.
        if (size > 0 && preDotPosition >= size) {
            preDotPosition = size - 1;
        }

        // With no photos, setup stops here and the layout has no dots or pages.
        if (CollectionUtils2.isEmpty(photoList)) {
            return;
        }

        // Dots are built first because setCurrentItem in initViewPage can fire onPageSelected,
        // which looks up dots by index.
        initIndicate();
        initViewPage();
    }

    private void initIndicate() {
        // When PatchProxy reports a replacement for this method, the call goes through
        // accessDispatch and the body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc454ad2ab001abdc5ffeaf6c1165700", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc454ad2ab001abdc5ffeaf6c1165700");
            return;
        }
        // indicator dots are only shown for more than one image
        if (photoList.size() <= 1) {
            return;
        }
        // Each dot is 20x20 raw pixels with a 10dp left margin. It starts disabled so the selector
        // drawable shows the unselected state.
        for (int i = 0; i < photoList.size(); i++) {
            View view = new View(this);
            view.setBackgroundResource(Paladin.trace(R.drawable.retail_dot_bg_selector));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.leftMargin = DisplayUtil2.dpToPx(this, 10.0F);
            view.setEnabled(false);
            view.setLayoutParams(params);
            indicate.addView(view);
        }

        // Only the dot at the clamped start index is enabled.
        View dot = indicate.getChildAt(preDotPosition);
        dot.setEnabled(true);
    }

    private void initViewPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9ddcff324cdfe942988a2deef750155", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9ddcff324cdfe942988a2deef750155");
            return;
        }
        ViewPagerFixed pager = findViewById(R.id.vp_images);
        IMPicPreviewAdapter adapter = new IMPicPreviewAdapter(this);
        pager.setAdapter(adapter);
        adapter.setPicUrls(photoList);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Moving from page 0 to 1 disables child 0, enables child 1, and sets
                // preDotPosition to 1.
                View dot = indicate.getChildAt(preDotPosition);
                dot.setEnabled(false);
                dot = indicate.getChildAt(position);
                dot.setEnabled(true);
                preDotPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the clamped start image rather than page 0.
        pager.setCurrentItem(preDotPosition);
    }

}
