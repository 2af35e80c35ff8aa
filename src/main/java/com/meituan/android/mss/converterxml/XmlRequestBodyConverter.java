/*
 * Turns a request object into a Retrofit RequestBody. serialize builds XML only for
 * CompleteMultipartUpload, with one Part element per part, and then removes the leading XML
 * declaration. Any other object, or null, gives an empty string and so a zero-length body. The
 * text's bytes are wrapped by al.a with MEDIA_TYPE as the content type.
 */
package com.meituan.android.mss.converterxml;

import com.meituan.android.mss.model.CompleteMultipartUpload;
import com.meituan.android.mss.model.Part;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.al;
import com.sankuai.meituan.retrofit2.j;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Serializes request bodies to XML for Retrofit.
 */

public final class XmlRequestBodyConverter<T> implements j<T, RequestBody> {
  public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  static {
    com.meituan.android.paladin.Paladin.record(-8145930101866782933L);
  }

  public static final String MEDIA_TYPE = "application/json; charset=UTF-8";
  @Override
  public RequestBody a(T t) throws IOException {
    return toRequestBody(t);
  }

  /**
   * IOException and RuntimeException pass through unchanged; other checked exceptions, such as an
   * XmlPullParserException from the serializer factory, are wrapped in RuntimeException.
   */
  private RequestBody toRequestBody(T value) throws IOException {
    try {
      String xml = serialize(value);
      // getBytes() uses the platform default charset, which is UTF-8 on Android, matching the
      // encoding given to startDocument.
      byte[] content = xml.getBytes();
      return al.a(content, MEDIA_TYPE);
    } catch (RuntimeException |IOException e1) {
      throw e1;
    } catch (Exception e2) {
      throw new RuntimeException(e2);
    }
  }

  private static String serialize(Object body) throws Exception {
    if(PatchProxy.isSupport(new Object[]{body}, null, changeQuickRedirect, true, "bf08beb784024c9d08a3f3777e9644bb", 4611686018427387904L)){
      return (String) PatchProxy.accessDispatch(new Object[]{body}, null, changeQuickRedirect, true, "bf08beb784024c9d08a3f3777e9644bb");
    }
    String value = "";
    if (body != null) {
      StringWriter writer = new StringWriter();
      XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
      serializer.setOutput(writer);
      if (body instanceof CompleteMultipartUpload) {
        CompleteMultipartUpload cmu = (CompleteMultipartUpload) body;
        // If the serializer does not support indented output, setFeature throws an
        // IllegalArgumentException, which toRequestBody rethrows.
        serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
        serializer.startDocument("UTF-8", null);
        serializer.startTag("", "CompleteMultipartUpload");
        // With null parts the root element is still written, just with no Part children.
        if (cmu.parts != null) {
          for (Part p : cmu.parts) {
            serializer.startTag("", "Part");
            // PartNumber is always written; ETag, LastModified and Size are left out when null.
            writeTextElement(serializer, "PartNumber", String.valueOf(p.PartNumber));
            writeTextElement(serializer, "ETag", p.ETag);
            writeTextElement(serializer, "LastModified", p.lastModified);
            writeTextElement(serializer, "Size", p.size);
            serializer.endTag("", "Part");
          }
        }
        serializer.endTag("", "CompleteMultipartUpload");
        serializer.endDocument();
        value = stripXmlDeclaration(writer.toString());
      }
    }

    return value;
  }

  private static String stripXmlDeclaration(String body) {
    if(PatchProxy.isSupport(new Object[]{body}, null, changeQuickRedirect, true, "4980433bed4402778c417811cd309f22", 4611686018427387904L)){
      return (String) PatchProxy.accessDispatch(new Object[]{body}, null, changeQuickRedirect, true, "4980433bed4402778c417811cd309f22");
    }
    // Cuts everything up to the first "?>", so for "<?xml version='1.0' encoding='UTF-8'
    // ?><CompleteMultipartUpload>…" the result begins right after the declaration. Null, or input
    // not starting with "<?xml", is returned as is.
    if (body != null && body.startsWith("<?xml")) {
      return body.substring(body.indexOf("?>") + 2);
    } else {
      return body;
    }
  }

  private static void writeTextElement(XmlSerializer serializer, String name, String value) throws IOException {
    if(PatchProxy.isSupport(new Object[]{serializer, name, value}, null, changeQuickRedirect, true, "0605a13a4f033b0d16bdf143ad5bca41", 4611686018427387904L)){
      PatchProxy.accessDispatch(new Object[]{serializer, name, value}, null, changeQuickRedirect, true, "0605a13a4f033b0d16bdf143ad5bca41");
      return;
    }
    // A null value omits the element entirely rather than writing an empty tag; text() escapes
    // characters such as < and &.
    if (value != null) {
      serializer.startTag("", name);
      serializer.text(value);
      serializer.endTag("", name);
    }
  }
}
