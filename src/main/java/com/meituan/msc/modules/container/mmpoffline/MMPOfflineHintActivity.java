/*
 * Shows a fixed "service offline" screen built from the load-error layout. It hides that layout's
 * button container and swaps in its own logo and title. The subtitle starts as a generic message.
 * It gets the app name as a prefix when the launching intent's data Uri carries an mmpAppName
 * query parameter.
 */
package com.meituan.msc.modules.container.mmpoffline;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.container.LifecycleActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MMPOfflineHintActivity  extends LifecycleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2063349046545720687L);
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        ImageView imageView;
        setContentView(Paladin.trace(R.layout.msc_load_error_release));
        // The button container is hidden, so the screen shows only the logo, title and subtitle.
        findViewById(R.id.load_fail_btn_container).setVisibility(View.GONE);
        imageView = (ImageView)findViewById(R.id.msc_load_failed_logo);
        TextView textView2 = (TextView)findViewById(R.id.msc_load_failed_title);
        TextView textView1 = (TextView)findViewById(R.id.msc_load_failed_subtitle);
        imageView.setImageResource(Paladin.trace(R.drawable.pic_empty_state_no_order_v2));
        textView2.setText("服务已下线");
        // This default subtitle stays when the intent carries no data Uri or no mmpAppName value.
        textView1.setText("服务已下线，请联系官方客服");
        Uri uri = getIntent().getData();
        // For example, a Uri with ?mmpAppName=Foo makes the subtitle "Foo服务已下线，请联系官方客服". The
        // parameter value is read a second time on the next line.
        if (uri != null && uri.getQueryParameter("mmpAppName") != null) {
            textView1.setText( uri.getQueryParameter("mmpAppName") + "服务已下线，请联系官方客服");
        }

    }
}
