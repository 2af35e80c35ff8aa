/*
 * Turns an annotated interface method into an invoker that stores its first argument as a report
 * record. createInvoker reads the method's annotations into a LinkInfo (path, real-time and
 * compression flags, link type, array flag) plus an optional device type, and rejects the method
 * unless the link type and path end up non-empty. invoke turns the argument into JSON, stamps each
 * object with the equipment type and collect time, counts the records for LinkMonitor, and passes
 * a DataEntity with the LinkInfo to IotLink's handler to save. The method body returns null on
 * every path.
 */
package com.meituan.banma.matrix.link;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.banma.matrix.config.ReportConfig2;
import com.meituan.banma.matrix.link.annotation.ArrayData;
import com.meituan.banma.matrix.link.annotation.Compressed;
import com.meituan.banma.matrix.link.annotation.DeviceType;
import com.meituan.banma.matrix.link.annotation.LinkType;
import com.meituan.banma.matrix.link.annotation.RealTime;
import com.meituan.banma.matrix.link.monitor.LinkMonitor;
import com.meituan.banma.matrix.link.storage.entity.DataEntity;
import com.meituan.banma.matrix.link.storage.entity.LinkInfo;
import com.meituan.banma.matrix.time.TimeManager;
import com.meituan.banma.matrix.utils.JsonUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.Path;

import java.lang.reflect.Method;

public final class AnnotatedLink<T> extends LinkInvoker<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This stays null unless the method carries DeviceType; addCommonProperties then reports
     * equipment type 0.
     */
    public IotType deviceType;
    /**
     * Created in the constructor and filled once by createInvoker; every invoke passes this same
     * instance to the handler.
     */
    public LinkInfo linkInfo;

    static {
        Paladin.record(8183160560860817644L);
    }

    public static <T> LinkInvoker<T> createInvoker(Method method) {
        Object[] objArr = {method};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e5d888993406397afb93591199e2b623", 4611686018427387904L)) {
            return (LinkInvoker) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e5d888993406397afb93591199e2b623");
        }
        AnnotatedLink annotatedLink = new AnnotatedLink<>();
        LinkInfo linkInfo2 = annotatedLink.getLinkInfo();
        // A Path annotation overrides the shared default relative URL from ReportConfig2.
        if (method.isAnnotationPresent(Path.class)) {
            linkInfo2.setRelativeUrl(method.getAnnotation(Path.class).value());
        } else {
            linkInfo2.setRelativeUrl(ReportConfig2.relativeUrl);
        }
        // Flags with no annotation keep whatever defaults a fresh LinkInfo has.
        if (method.isAnnotationPresent(RealTime.class)) {
            linkInfo2.setRealTime(method.getAnnotation(RealTime.class).value());
        }
        if (method.isAnnotationPresent(Compressed.class)) {
            linkInfo2.setCompressed(method.getAnnotation(Compressed.class).value());
        }
        if (method.isAnnotationPresent(LinkType.class)) {
            linkInfo2.setLinkType(method.getAnnotation(LinkType.class).value());
        }
        // ArrayData is a marker: its presence alone sets the flag, and there is no value to read.
        if (method.isAnnotationPresent(ArrayData.class)) {
            linkInfo2.setArrayData(true);
        }
        if (method.isAnnotationPresent(DeviceType.class)) {
            annotatedLink.deviceType = method.getAnnotation(DeviceType.class).value();
        }
        // The link type is checked first, so a method missing both fails with the LinkType
        // message. The path check fails only when neither Path nor ReportConfig2.relativeUrl gives
        // a non-empty value.
        if (TextUtils.isEmpty(linkInfo2.getLinkType())) {
            throw new IllegalArgumentException("LinkType not present or null");
        } else if (!TextUtils.isEmpty(linkInfo2.getRelativeUrl())) {
            return annotatedLink;
        } else {
            throw new IllegalArgumentException("Path not present or null");
        }
    }

    public AnnotatedLink() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7e465904dd08c6f335bd76b53c7cb2c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7e465904dd08c6f335bd76b53c7cb2c");
            return;
        }
        this.linkInfo = new LinkInfo();
    }

    private LinkInfo getLinkInfo() {
        return this.linkInfo;
    }

    private void addCommonProperties(JsonObject jsonObject) {
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8473109c219f4615386f6339abb18a7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8473109c219f4615386f6339abb18a7e");
            return;
        }
        // With Gson's addProperty, a field of the same name already in the object is replaced.
        // Integer division drops the milliseconds, so a corrected time of 5999 ms gives a
        // collectTimestamp of 5.
        jsonObject.addProperty("equipmentType", Integer.valueOf(this.deviceType == null ? 0 : this.deviceType.getValue()));
        jsonObject.addProperty("collectTimestamp", Long.valueOf(TimeManager.getCorrectedTime() / 1000L));
    }

    @Override
    public final T invoke(Object[] objArr) {
        Object[] objArr2 = {objArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "d6cfb49e5d8784f0efe1522651b021bf", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "d6cfb49e5d8784f0efe1522651b021bf");
        }
        // i is the record count sent to LinkMonitor: 1 for a string or a single object, or the
        // element count for an array.
        int i = 1;
        // With no arguments, nothing is counted or saved.
        if (objArr.length <= 0) {
            return null;
        }
        Object obj = objArr[0];
        String data;
        // A String argument is stored as given: it gets no common properties and counts as one
        // record even if it holds a JSON array.
        if (obj instanceof String) {
            data = (String) obj;
        } else {
            JsonElement parseElement = JsonUtils2.getGson().toJsonTree(obj);
            if (parseElement.isJsonArray()) {
                JsonArray asJsonArray = parseElement.getAsJsonArray();
                // Only object elements are stamped; other elements pass through unchanged but
                // still count. For example, [{..}, 5, {..}] gives i = 3 with two stamped objects.
                for (JsonElement jsonElement : asJsonArray) {
                    if (jsonElement.isJsonObject()) {
                        addCommonProperties(jsonElement.getAsJsonObject());
                    }
                }
                i = asJsonArray.size();
            } else {
                // A non-array tree is treated as an object; getAsJsonObject throws
                // IllegalStateException if the tree is a primitive or JsonNull.
                addCommonProperties(parseElement.getAsJsonObject());
            }
            data = parseElement.toString();
        }
        // Counting happens before the entity is built and saved, so a record is counted even if
        // the save then throws.
        LinkMonitor.getInstance().collect(this.linkInfo.getLinkType(), i, this.linkInfo.isRealTime());
        DataEntity dataEntity = new DataEntity();
        dataEntity.setData(data);
        // The entity time is the corrected time in milliseconds, while the stamped
        // collectTimestamp is in seconds.
        dataEntity.setTime(TimeManager.getCorrectedTime());
        dataEntity.setType(this.linkInfo.getLinkType());
        IotLink.getHandler().save(dataEntity, this.linkInfo);
        return null;
    }
}
