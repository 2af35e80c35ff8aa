/*
 * Abstract base screen that replaces the inherited title bar with its own layout holding a back
 * button and title. Subclasses supply the title string id and a content layout id. That content is
 * inflated into the slot of a ViewStub.
 */
package com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleActivity;

public abstract class BanmaBaseActivity extends BaseTitleActivity {

    protected View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited title is hidden because the base layout draws its own toolbar.
        hideTitleView();
        setContentView(com.meituan.android.paladin.b.a(R.layout.banma_activity_base_layout));
        // Both steps call abstract methods from inside super.onCreate of the subclass. Their
        // results must not depend on fields the subclass sets later in its own onCreate.
        initToolbar();
        initContainer();
    }

    private void initToolbar() {
        ImageView iv_back = findViewById(R.id.banma_iv_back);
        TextView tv_title = findViewById(R.id.banma_tv_title);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getString throws if the returned id is not a valid string resource.
        tv_title.setText(getString(getToolbarTitleResId()));
    }

    // Replaces the ViewStub placeholder with the subclass's content layout at the same position.
    private void initContainer() {
        ViewStub viewStub = findViewById(R.id.banma_container);
        ViewGroup parentView = (ViewGroup) viewStub.getParent();
        // The index is taken before removal so the content lands exactly where the stub was.
        int viewIndex = parentView.indexOfChild(viewStub);
        parentView.removeViewInLayout(viewStub);

        // With a null parent, the content layout's own root layout params are dropped. That is why
        // the stub's params are reused below.
        mRootView = getLayoutInflater().inflate(getContentViewResId(), null);
        ViewGroup.LayoutParams lp = viewStub.getLayoutParams();
        if(lp != null) {
            parentView.addView(mRootView, viewIndex, lp);
        } else {
            parentView.addView(mRootView, viewIndex);
        }
    }

    public abstract int getToolbarTitleResId();

    public abstract int getContentViewResId();

    /**
     * Subclasses that read mRootView after finish get null.
     */
    @Override
    public void finish() {
        super.finish();
        if (mRootView != null) {
            mRootView = null;
        }
    }
}
