/*
 * Shows a draft guide layout locked to portrait and closes itself when its image is tapped. It
 * keeps no state beyond the image view, so recreating it just rebuilds the same layout.
 */
package com.sankuai.meituan.retail.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;

public class RetailProductDraftGuideActivity extends RetailBaseActivity {
  public static ChangeQuickRedirect changeQuickRedirect;
  public ImageView imageView;

  static {
    Paladin.record(8423300350461830571L);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Orientation is fixed before the layout is set.
    fixedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    setContentView(Paladin.trace(R.layout.retail_layout_retail_food_draft_guide));
    imageView = (ImageView) findViewById(R.id.retail_roduct_draft_guide_iv);

    imageView.setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(View v) {
        // A tap anywhere on the image finishes the activity, returning to whichever screen started
        // it.
        finish();
      }
    });
  }
}
