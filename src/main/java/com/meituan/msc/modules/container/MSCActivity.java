package com.meituan.msc.modules.container;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.dev.aop.MSCActivityAop;
import com.meituan.msc.modules.api.widget.WidgetPreCreateListener;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Collections;
import java.util.Map;

/**
 * The activity hosting one MSC mini-program page stack. Its root view (msc_root) holds the container
 * layout the ContainerController puts the pages into.
 */
public class MSCActivity extends LifecycleActivity implements ContainerContext {
    public ContainerController containerController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (MSCActivityAop.onActivityCreate(this, savedInstanceState).intercepted) {
            return;
        }
        super.onCreate(savedInstanceState);
        containerController = new ContainerController(this);
        FrameLayout rootView = new FrameLayout(this);
        rootView.setId(R.id.msc_root);
        if (isTransparentContainer()) {
            // Under the half page: the previous page's screenshot (bgImage) and the shadow over it, shown once set.
            ImageView bgImage = new ImageView(this);
            bgImage.setId(R.id.bgImage);
            bgImage.setVisibility(View.GONE);
            rootView.addView(bgImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View shadowView = new View(this);
            shadowView.setId(R.id.view_shadow);
            shadowView.setVisibility(View.GONE);
            rootView.addView(shadowView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        FrameLayout containerLayout = new FrameLayout(this);
        rootView.addView(containerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        containerController.containerLayout = containerLayout;
        setContentView(rootView);
        overridePendingTransitionWithSlideUp();
        containerController.startPage(true, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MSCActivityAop.onNewIntent(this, intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MSCActivityAop.onActivityStart(this);
        containerController.onStart();
    }

    @Override
    protected void onStop() {
        containerController.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (containerController != null) {
            containerController.onDestroy();
        }
        super.onDestroy();
    }

    public ContainerController getContainerController() {
        return containerController;
    }

    /** The window animation of a container opening; the transparent container replaces it with its own. */
    public void overridePendingTransitionWithSlideUp() {
    }

    @Override
    public boolean isActivity() {
        return true;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean needLoadingView() {
        return true;
    }

    @Override
    public boolean needLoadingAppInfo() {
        return true;
    }

    @Override
    public boolean onLaunchError(String errMsg, int launchFailedCode, Throwable throwable) {
        return false;
    }

    @Override
    public boolean handleBackPress() {
        return false;
    }

    @Override
    public void invokeBackPress() {
        onBackPressed();
    }

    @Override
    public void customErrorViewLayout(View errorView) {
    }

    @Override
    public void startPageContainerEnterAnimation(ViewGroup container) {
    }

    @Override
    public void updateAppProp() {
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.msc_root);
    }

    @Override
    public String getMPAppId() {
        return containerController != null ? containerController.appId : IntentUtils.getString(getIntent(), "appId");
    }

    @Override
    public String getMPAppVersion() {
        return null;
    }

    @Override
    public String getMPTargetPath() {
        return IntentUtils.getString(getIntent(), "targetPath");
    }

    @Override
    public boolean isTransparentContainer() {
        return false;
    }

    @Override
    public int getTopMarginAtTransparentContainer() {
        return 0;
    }

    @Override
    public boolean isMSCInitedAtContainerOnCreate() {
        return true;
    }

    @Override
    public boolean isPreCreate() {
        return false;
    }

    @Override
    public void setWidgetPreCreateListener(WidgetPreCreateListener listener) {
    }

    @Override
    public Map<String, String> getTopPageBizTags() {
        return Collections.emptyMap();
    }

    @Override
    public String getTopPagePath() {
        return containerController != null ? containerController.getPagePath() : null;
    }

    @Override
    public Intent getStartContainerActivityIntent(@NonNull String contaienrClsName, @Nullable Bundle bundle) {
        Intent intent = new Intent();
        intent.setClassName(this, contaienrClsName);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
