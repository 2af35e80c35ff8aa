/*
 * Supplies a request body as a URL-encoded form byte stream built from a parameter map. The bytes
 * are produced lazily by openStream when first read, and reset rebuilds them, so the map can still
 * be changed until then.
 */
package dianping.com.remoteshark;

import com.meituan.android.paladin.Paladin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public final class UrlEncodedForm extends LazyInputStream {

    static {
        Paladin.record(6340577994104378864L);
    }

    public static final String ENCODING = "ISO-8859-1";

    public static final String DEFAULT_CHARSET = UrlEncodedForm.ENCODING;

    private HashMap<String, String> params;

    private String charset;

    public UrlEncodedForm(HashMap<String, String> params, String charset) {
        this.params = params;
        this.charset = charset;
    }

    public UrlEncodedForm(HashMap<String, String> params) {
        this(params, UrlEncodedForm.DEFAULT_CHARSET);
    }


    /**
     * Reads alternating names and values; an odd trailing name is dropped and a repeated name
     * keeps its last value, e.g. ("a","1","a","2","b") gives {a=2}.
     */
    public UrlEncodedForm(String... params) {
        int len = params.length / 2;
        HashMap<String, String> paramMap = new HashMap<>(len);

        for (int i = 0; i < len; i++) {
            paramMap.put(params[i * 2], params[i * 2 + 1]);
        }

        this.params = paramMap;
        this.charset = UrlEncodedForm.DEFAULT_CHARSET;
    }

    private HashMap<String, String> resolveDelegate() {
        return this.params;
    }

    private String getCharset() {
        return this.charset;
    }


    /**
     * Joins key=value pairs with '&' in the map's iteration order; values are encoded with
     * URLEncoder in the charset ("a b" becomes "a+b"), keys are written as is, and a null value
     * leaves just "key=".
     */
    private String encodeParams() throws UnsupportedEncodingException {
        StringBuilder parts = new StringBuilder();

        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            if (parts.length() > 0) {
                parts.append('&');
            }

            parts.append(entry.getKey()).append('=');
            String value = entry.getValue();
            if (value != null) {
                parts.append(URLEncoder.encode(value, charset));
            }
        }

        return parts.toString();
    }

    @Override
    protected final InputStream openStream() throws IOException {
        try {
            // An UnsupportedCharsetException is rethrown as a plain IOException carrying its
            // message; UnsupportedEncodingException already is one and passes through.
            byte[] bytes = this.encodeParams().getBytes(charset);
            return new ByteArrayInputStream(bytes);
        } catch (UnsupportedCharsetException e) {
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public final String toString() {
        try {
            // Falls back to an empty string if encoding throws.
            return this.encodeParams();
        } catch (Exception e) {
        }
        return "";
    }
}
