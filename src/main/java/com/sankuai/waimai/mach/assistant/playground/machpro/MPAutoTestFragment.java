/*
 * Captures screenshots of rendered components for automated tests and uploads them.
 * onActivityCreated reads a JSON list of case ids and a file-name prefix from the launch URI.
 * After the bundle loads, a main-thread task waits one second and clears outputDir. For each
 * non-empty id it draws the component whose native ID matches into a PNG, Base64-encodes it and
 * POSTs it through AutoTestApi, with PushResultSubscriber receiving the reply. Helpers are also
 * kept for writing screenshots to disk and for zipping a file or directory tree.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.waimai.mach.common.ContextHolder;
import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.utils.JsonUtil2;
import com.sankuai.waimai.mach.utils.StringUtils2;
import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.container.MPBaseFragment;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MPAutoTestFragment extends MPBaseFragment {

    /**
     * Root folder wiped at the start of every capture run; saveScreenshot writes into its
     * screenshot subfolder.
     */
    public String outputDir = "/mnt/sdcard/machTest";
    /**
     * Stays null until onActivityCreated parses it, and onBundleLoadSuccess captures nothing while
     * it is null or empty.
     */
    public List<String> caseIds;
    /**
     * Prefixed to each case id to form the uploaded file_name; null counts as empty.
     */
    public String filenamePrefix;

    static {
        Paladin.record(2662058585482009126L);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Example: a query of case_ids=["a","b"]&filename_prefix=p gives caseIds [a, b] and
        // uploads named pa and pb.
        Uri uri = getActivity().getIntent().getData();
        String caseIdString = uri.getQueryParameter("case_ids");
        filenamePrefix = uri.getQueryParameter("filename_prefix");
        caseIds = JsonUtil2.newGson()
                .fromJson(caseIdString, new TypeToken<List<String>>() {
                }.getType());
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onBundleLoadSuccess(CacheData data) {
        super.onBundleLoadSuccess(data);
        if (caseIds != null && caseIds.size() > 0) {
            //延迟1s后执行截图逻辑
            CssValueParser.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only the previous run's files are removed here; the upload path below writes
                    // nothing into this folder.
                    FileUtils2.deleteFile(new File(outputDir));
                    for (String id : caseIds) {
                        // Blank entries are skipped, so a list like ["", "x"] captures only x.
                        if (TextUtils.isEmpty(id)) {
                            continue;
                        }
                        try {
                            // An empty string comes back when the id has no matching view or the
                            // view is still unmeasured.
                            String imageBase64 = captureViewBase64(id);
                            MachProLogger.log("case_id：" + id + "  imageBase64: " + imageBase64);
                            Map<String, Object> body = new HashMap<>();
                            // Request body shape is {file_name, params: {imageBase64}}.
                            body.put("file_name", (filenamePrefix == null ? "" : filenamePrefix) + id);
                            Map<String, Object> params = new HashMap<>();
                            params.put("imageBase64", imageBase64);
                            body.put("params", params);
                            // Each case sends its own request, and the loop does not wait for
                            // replies, so uploads may finish in any order.
                            pushResult(body);
                            MachProLogger.log("caseId: " + id + "测试完成!");
                        } catch (Exception e) {
                        }
                    }
                }
            }, 1000L);
        }
    }

    /**
     * A new Retrofit client is built per call on the shared call factory; the request runs on the
     * IO scheduler and its result is delivered on the main thread.
     */
    private void pushResult(Map<String, Object> body) {
        new Retrofit.Builder()
                .baseUrl("https://autotest.example/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .callFactory(ContextHolder.getInstance().callFactory).build()
                .create(AutoTestApi.class)
                .pushTestResult("application/json", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PushResultSubscriber(this));
    }

    /**
     * The component's view is drawn at its current size into an ARGB_8888 bitmap, compressed to
     * PNG and Base64-encoded with DEFAULT flags, which insert line breaks.
     */
    private String captureViewBase64(String caseid) {
        String imageBase64 = "";
        MPComponent mpComponent = machProInstance.getComponentByNativeID(caseid);
        if (mpComponent == null || mpComponent.getView() == null) {
            return imageBase64;
        }
        //获取要区域截图的View
        View v = mpComponent.getView();
        //获取要截屏的View的宽高
        int width = v.getWidth();
        int height = v.getHeight();
        // Bitmap.createBitmap rejects a zero width or height, so unmeasured views yield the empty
        // string instead.
        if (width > 0 && height > 0) {
            //创建一个和View一样大的bitmap
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            //用创建的bitmap创建一个Canvas
            Canvas canvas = new Canvas(bitmap);
            //绘制View
            v.draw(canvas);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();
                if (bytes != null) {
                    imageBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                StringUtils2.closeQuietly(baos);
            }
        }
        return imageBase64;
    }

    /**
     * Renders a view the same way as captureViewBase64 but writes
     * outputDir/screenshot/<caseid>.png instead of returning a string.
     */
    private void saveScreenshot(String caseid) {
        String dirPath = outputDir + "/screenshot";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // Creates missing parent folders too, so the first run works on an empty outputDir.
            dir.mkdirs();
        }
        MPComponent mpComponent = machProInstance.getComponentByNativeID(caseid);
        if (mpComponent == null || mpComponent.getView() == null) {
            return;
        }
        //获取要区域截图的View
        View v = mpComponent.getView();
        //获取要截屏的View的宽高
        int width = v.getWidth();
        int height = v.getHeight();
        if (width > 0 && height > 0) {
            //创建一个和View一样大的bitmap
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            //用创建的bitmap创建一个Canvas
            Canvas canvas = new Canvas(bitmap);
            //绘制View
            v.draw(canvas);

            FileOutputStream fos = null;
            try {
                File imageFile = new File(dirPath + File.separator + caseid + ".png");
                if (!imageFile.exists()) {
                    imageFile.createNewFile();
                }
                // FileOutputStream truncates an existing file, so a rerun overwrites the previous
                // image for the same case.
                fos = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                MachProLogger.log("case：" + caseid + " 截图完成！");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Path v1/file resolves against the base URL set in pushResult; the Gson converter serializes
     * the body map.
     */
    public interface AutoTestApi {
        @POST("v1/file")
        Observable<Object> pushTestResult(@Header("Content-Type") String contentType, @Body Map<String, Object> body);
    }


    /**
     * 压缩文件
     *
     * @param filePath      要压缩的文件或者目录路径
     * @param zipedFilePath 压缩后的路径
     */
    private static void zipFile(String filePath, String zipedFilePath) {
        ZipOutputStream zos = null;
        try {
            // The output file is created or overwritten; an exception here is only printed and no
            // archive is produced.
            zos = new ZipOutputStream(new FileOutputStream(new File(zipedFilePath)));
            File srcFile = new File(filePath);
            // The parent path gets a trailing separator because addToZip joins it directly to the
            // name.
            addToZip(srcFile.getParent() + File.separator, srcFile.getName(), zos);
            zos.finish();
            zos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 压缩时添加文件到压缩包中
     * 压缩文件
     *
     * @param URIStr 要压缩的文件的上层路径
     * @param URI    要压缩的文件的名字，文件夹的名字
     * @param zos    压缩输出流
     */
    private static void addToZip(String URIStr, String URI, ZipOutputStream zos) {
        if (zos == null) {
            return;
        }
        try {
            // Joining URIStr and URI gives the real path, while URI alone is used as the entry
            // name.
            File f = new File(URIStr + URI);
            if (f.isFile()) {
                ZipEntry zEntry = new ZipEntry(URI);
                FileInputStream fis = new FileInputStream(f);
                try {
                    zos.putNextEntry(zEntry);
                    int read;
                    byte[] buffer = new byte[4096];
                    while ((read = fis.read(buffer)) != -1) {
                        zos.write(buffer, 0, read);
                    }
                    zos.closeEntry();
                } finally {
                    fis.close();
                }
            } else {
                // A path that is not a regular file is treated as a directory and listed.
                String[] allFiles = f.list();
                // 会把空文件夹也添加到zip文件
                if (allFiles.length <= 0) {
                    // The trailing separator marks the entry as a directory, so empty folders
                    // still appear in the archive.
                    ZipEntry zEntry = new ZipEntry(URI + File.separator);
                    zos.putNextEntry(zEntry);
                    zos.closeEntry();
                }
                for (int i = 0; i < allFiles.length; i++) {
                    // Recursion extends the parent path one level per folder and passes only the
                    // child's own name.
                    addToZip(URIStr + URI + "/", allFiles[i], zos);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
