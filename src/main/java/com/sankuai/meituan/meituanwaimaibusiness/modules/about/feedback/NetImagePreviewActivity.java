/*
 * Shows one image from a URL given in the launching intent, loaded through Volley's shared image
 * loader, and closes when the exit area is tapped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.VolleyImageLoader;

/**
 * 网络大图预览.
 */
public class NetImagePreviewActivity extends Activity {

	private View exitZoomLayout;
	private NetworkImageView previewImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_net_image_preview);

		exitZoomLayout = findViewById(R.id.ll_exit_zoom);
		exitZoomLayout.setOnClickListener(new ExitZoomClickListener());

		Bundle bundle = getIntent().getExtras();
		// The intent must carry extras, or getExtras returns null and this line throws; a missing
		// "url" key gives a null URL.
		String url = bundle.getString("url");

		previewImage = (NetworkImageView) findViewById(R.id.iv_preview);
		previewImage.setImageUrl(url,
				VolleyImageLoader.getImageLoader());
	}

	private class ExitZoomClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}
}
