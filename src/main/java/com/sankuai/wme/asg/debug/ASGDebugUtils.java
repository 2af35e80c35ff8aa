/*
 * Debug helpers that store a bitmap locally or upload it. saveBitmap first calls fileIsExist to
 * make sure the images directory under the app's files directory exists, then writes the bitmap
 * there as a JPEG. uploadBigBitMap encodes the bitmap as a PNG in memory and posts it as a
 * single-part multipart form to a fixed endpoint. It parses the reply as JSON and passes the
 * returned "data" string, with the caller's arguments, to the SDK's reporting hook. Every public
 * method first asks the patch dispatcher whether it takes over the call; if it does, that result
 * is used and the local body is skipped.
 */
package com.sankuai.wme.asg.debug;

import android.content.Context;
import android.graphics.Bitmap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ASGDebugUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6079438877427447966L);
    }

    // 保存到应用内部存储的 images 目录
    public static void saveBitmap(String fileName, Bitmap bitmap, Context context) {
        // When a patch claims this call it runs instead and the method returns at once.
        if (PatchProxy.isSupport(new Object[]{fileName, bitmap, context}, null, changeQuickRedirect, true, "5fcae0a64a0ab809028dc5f6ab5939c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fileName, bitmap, context}, null, changeQuickRedirect, true, "5fcae0a64a0ab809028dc5f6ab5939c6");
            return;
        }
        String savePath;
        // The path ends with a slash, and the File(parent, child) constructor below joins fileName
        // onto it.
        savePath = context.getFilesDir() + "/images/";
        File filePic;
        // If the directory is missing and cannot be created, the method returns without writing
        // anything and without signalling failure.
        if (!fileIsExist(savePath)) {
            return;
        }
        try {
            filePic = new File(savePath, fileName);
            FileOutputStream fos = new FileOutputStream(filePic);
            // The bitmap is always written as a JPEG at quality 80, whatever extension fileName
            // has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true if anything already exists at path; otherwise it returns the result of mkdirs,
     * which creates missing parent directories too and gives false if creation fails.
     */
    public static boolean fileIsExist(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "08d7478f8d691186763756f75efbe098", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, "08d7478f8d691186763756f75efbe098");
        }
        File f=new File(path);
        if(f.exists()){
            return true;
        }else{
            //若此目录不存在，则创建之
            return f.mkdirs();
        }

    }



    public static void uploadBigBitMap(final Bitmap upBitMap, final String originUrl, final String title, final boolean isHandleCrop, final Context context, final String imageNativeId) {
        if (PatchProxy.isSupport(new Object[]{upBitMap, originUrl, title, new Byte(isHandleCrop ? (byte) 1 : (byte) 0), context, imageNativeId}, null, changeQuickRedirect, true, "450f47925dd5a64b7516c9a144675d79", 4611686018427387904L)) {
             PatchProxy.accessDispatch(new Object[]{upBitMap, originUrl, title, new Byte(isHandleCrop ? (byte) 1 : (byte) 0), context, imageNativeId}, null, changeQuickRedirect, true, "450f47925dd5a64b7516c9a144675d79");
             return;
        }
         // Encoding happens in memory first so the full byte length is known before the request
         // starts; flush and close have no effect on a ByteArrayOutputStream.
         ByteArrayOutputStream baos = new ByteArrayOutputStream();
         try {
             baos.flush();
             upBitMap.compress(Bitmap.CompressFormat.PNG, 100, baos);
             baos.close();
         } catch (IOException e) {
             e.printStackTrace();
         }
         final byte[] buffer = baos.toByteArray();
         HttpURLConnection conn = null;
         DataOutputStream dos = null;
         BufferedReader reader = null;
         try {
             // A random boundary makes it very unlikely that the boundary text appears inside the
             // image bytes.
             String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
             //控制换行用的
             String PREFIX = "--", LINE_END = "\r\n";

             URL url = new URL("https://upload.example/api/upload/native/cover?proj_key=test");
             conn = (HttpURLConnection) url.openConnection();
             conn.setDoInput(true);//允许输入流
             conn.setDoOutput(true);//允许输出流
             conn.setUseCaches(false);//不允许使用缓存
             conn.setRequestMethod("POST");//请求方式
             // The connect and read timeouts are each 5000 ms, so a stalled server ends in an
             // IOException that is caught below.
             conn.setReadTimeout(5000);
             conn.setConnectTimeout(5000);
             conn.setRequestProperty("Connection", "Keep-Alive");//设置连接为长连接
             conn.setRequestProperty("Charset", "UTF-8");//设置编码
             conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY); //增加边界标识

             dos = new DataOutputStream(conn.getOutputStream());
             StringBuilder sb = new StringBuilder();
             // The body is built as: --B CRLF, the Content-Disposition line CRLF, a blank CRLF,
             // the raw image bytes, CRLF, then --B-- CRLF, where B is the boundary; the closing
             // marker differs only by the trailing dashes.
             sb.append(PREFIX).append(BOUNDARY).append(LINE_END);

             sb.append("Content-Disposition: form-data; name=\"file\";filename=\"avater.jpg\"")
                     .append(LINE_END);

             sb.append(LINE_END);
             dos.writeBytes(sb.toString());//写入表单头
             dos.write(buffer, 0, buffer.length);
             dos.writeBytes(LINE_END);
             String end = PREFIX + BOUNDARY + PREFIX + LINE_END;
             dos.writeBytes(end);
             dos.flush();

             // getInputStream throws an IOException for HTTP error statuses, so only a successful
             // reply reaches the JSON parsing.
             reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
             StringBuffer strbuffer = new StringBuffer();
             String line;
             while ((line = reader.readLine()) != null) {
                 strbuffer.append(line);
             }
             // Lines are joined without separators, and a reply that is not a JSON object throws
             // JSONException.
             JSONObject jsonObject = new JSONObject(strbuffer.toString());
             // optString returns an empty string when "data" is absent, so the report still goes
             // out, with an empty image URL.
             String imgUrl = jsonObject.optString("data");
             SmartGuideSDK.getInstance().getSmartConfig().getUserAbility().reportRaptor(isHandleCrop, originUrl, imgUrl, title, 12, imageNativeId);
         } catch (IOException | JSONException e) {
             e.printStackTrace();
         } finally {
             try {
                 if (reader != null) {
                     reader.close();
                 }
             } catch (IOException e) {
                 e.printStackTrace();
             }
             try {
                 if (dos != null) {
                     dos.close();
                 }
             } catch (IOException e) {
                 e.printStackTrace();
             }
             if (conn != null) {
                 conn.disconnect();
             }
         }

    }


    public static void uploadBitMap(final Bitmap upBitMap, final String originUrl, final Context context, final boolean isHandleCrop) {
        if (PatchProxy.isSupport(new Object[]{upBitMap, originUrl, context, new Byte(isHandleCrop ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "cff99aaaca9a90b0405e2be5f7a34e13", 4611686018427387904L)) {
             PatchProxy.accessDispatch(new Object[]{upBitMap, originUrl, context, new Byte(isHandleCrop ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "cff99aaaca9a90b0405e2be5f7a34e13");
             return;
         }
     }
}
