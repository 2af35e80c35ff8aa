/*
 * Carries a fixed text body: the constructor encodes the text to UTF-8 once, and contentLength and
 * writeTo then report and write those same bytes.
 */
package com.sankuai.mtnetwork;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.MediaType2;
import com.sankuai.meituan.retrofit2.RequestBody;

import java.io.IOException;
import java.io.OutputStream;

/**
 * RequestBody 实现类
 */
public final class TextRequestBody implements RequestBody {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2933362945944969747L);
    }

    public MediaType2 mediaType;

    /**
     * Text的字节码数组
     */
    public byte[] content;

    /**
     * Text的字节码数组长度
     */
    public int contentLength = 0;

    public TextRequestBody(MediaType2 mediaType, String text) {
        if (PatchProxy.isSupport(new Object[]{mediaType, text}, this, changeQuickRedirect, false, "22ce6d5de52d877877d8a51c911afeb5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{mediaType, text}, this, changeQuickRedirect, false, "22ce6d5de52d877877d8a51c911afeb5");
        } else {
            this.mediaType = mediaType;
            try {
                // The length counts bytes, not characters: the text é encodes to two bytes, so
                // contentLength is 2.
                content = text.getBytes("utf-8");
                contentLength = content.length;
            } catch (IOException e) {

            }
        }
    }

    @Override
    public final String contentType() {
        // The stored type is rendered through its toString; MultipartBuilder passes the parsed
        // text/plain type.
        return mediaType.toString();
    }

    @Override
    public final long contentLength() {
        return contentLength;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        // Writes exactly contentLength bytes from the start of content, in one call.
        outputStream.write(content, 0, contentLength);
    }

}
