/*
 * Hosts one widget fragment in the shared dialog layout, built from the intent's "uri" extra.
 * Unlike the titled variant, it sets no title text.
 */
package com.meituan.msc.dev.widget;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.msc.modules.container.LifecycleActivity;
import com.meituan.msc.modules.container.MSCWidgetFragment;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class WidgetTransparentActivity extends LifecycleActivity {

    public MSCWidgetFragment mscWidgetFragment;

    public WidgetTransparentActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_dialog_activity);
        initView();
    }

    private void initView() {
        // A fragment restored after recreation is kept, and nothing more is added.
        mscWidgetFragment = (MSCWidgetFragment) getSupportFragmentManager().findFragmentById(R.id.container_widget);
        if (mscWidgetFragment != null) {
            return;
        }
        Intent intent = getIntent();
        // The built-in URL is used only when getIntent returns null.
        String path = intent != null ? intent.getStringExtra("uri") : "demoapp://www.app.example/msc?appId=YOUR_APP_ID_2&checkUpdateUrl=https%3A%2F%2Fstorage.example%2Fv1%2FYOUR_BUCKET_ID%2Fmsc-fe-internal%2FcheckUpdate%2F63ef9a689b7f8eacda75729ec235900b.json&targetPath=%2Fpages%2Fcomponent%2FlifeCycle_pageStack_widget%2Findex";
        mscWidgetFragment = MSCWidgetFragment.newInstance(path);
        getSupportFragmentManager().beginTransaction().add(R.id.container_widget, mscWidgetFragment).commit();
    }
}
