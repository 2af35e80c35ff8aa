/*
 * Builds the key/value extra parameters that DivaVersionInfoTask attaches to its loader request.
 * It combines device fields from android.os.Build with the user id, uuid and city id from the
 * EnvInfo that MTWebViewEnvInfoTask produced, plus the host app's version code from the package
 * manager. The list is the task's result, so MTWebViewEnvInfoTask must finish first.
 */
package com.meituan.mtwebkit.internal.update.tasks;

import android.content.Context;
import android.os.Build;

import com.meituan.met.mercury.load.bean.ExtraParamsBean;
import com.meituan.mtwebkit.internal.AbiUtil;
import com.meituan.mtwebkit.internal.task.BaseTask;
import com.meituan.mtwebkit.internal.task.Depend;

import java.util.ArrayList;
import java.util.List;

public class DivaParamTask extends BaseTask {

    /**
     * Declared as a dependency; execute reads its result three times, once each for user id, uuid
     * and city id.
     */
    @Depend
    public MTWebViewEnvInfoTask envInfoTask;


    @Override
    public final Object execute() throws Throwable {
        Context context = AbiUtil.getContext();
        List<ExtraParamsBean> extraParams = new ArrayList<>();
        extraParams.add(new ExtraParamsBean("osVersion", Build.VERSION.RELEASE));
        extraParams.add(new ExtraParamsBean("userid", envInfoTask.getResult().getUserId()));
        extraParams.add(new ExtraParamsBean("uuid", envInfoTask.getResult().getUuid()));
        extraParams.add(new ExtraParamsBean("cityid", String.valueOf(envInfoTask.getResult().getCityId())));
        extraParams.add(new ExtraParamsBean("deviceModel", Build.MODEL));
        extraParams.add(new ExtraParamsBean("manufacturer", Build.MANUFACTURER));
        // This is the version code of the running app's own package, looked up with flags 0; if
        // getPackageInfo throws NameNotFoundException, the exception propagates out of execute.
        extraParams.add(new ExtraParamsBean("appVersionCode",
                String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode)));

        return extraParams;
    }

    /**
     * Builds the same seven entries, in the same order, as execute.
     */
    private List<ExtraParamsBean> buildExtraParams() throws Throwable {
        Context context = AbiUtil.getContext();
        List<ExtraParamsBean> extraParams = new ArrayList<>();
        extraParams.add(new ExtraParamsBean("osVersion", Build.VERSION.RELEASE));
        extraParams.add(new ExtraParamsBean("userid", envInfoTask.getResult().getUserId()));
        extraParams.add(new ExtraParamsBean("uuid", envInfoTask.getResult().getUuid()));
        extraParams.add(new ExtraParamsBean("cityid", String.valueOf(envInfoTask.getResult().getCityId())));
        extraParams.add(new ExtraParamsBean("deviceModel", Build.MODEL));
        extraParams.add(new ExtraParamsBean("manufacturer", Build.MANUFACTURER));
        extraParams.add(new ExtraParamsBean("appVersionCode",
                String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode)));

        return extraParams;
    }

}
