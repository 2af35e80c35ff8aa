package com.sankuai.meituan.retrofit2;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * Gunzips lazily. The GZIPInputStream constructor reads the gzip header, so a bad or unreadable
 * header is reported as an IOException when the body is read; an empty gzip body stays empty.
 */
final class GzipBodyWrapper extends ResponseBody {

    private final BrCompressInterceptor outer;
    private final ResponseBody body;

    GzipBodyWrapper(BrCompressInterceptor outer, ResponseBody body) {
        this.outer = outer;
        this.body = body;
    }

    @Override
    public final String contentType() {
        return body.contentType();
    }

    @Override
    public final long contentLength() {
        // 此处设置长度为-1是不能使用body的长度，无法精准判断当前gzip解压后的长度，所以在后续业务流程中读取数据不做长度处理，保证稳定运行，但存在长度不一致。
        return -1;
    }

    @Override
    public final InputStream source() {
        return gunzip(body);
    }

    /**
     * Wraps body's stream in a GZIPInputStream. An empty gzip body gives an empty stream; any other
     * failure reading the header is thrown by the returned stream when it is read.
     */
    static InputStream gunzip(ResponseBody body) {
        try {
            return new GZIPInputStream(body.source());
        } catch (EOFException e) {
            // 空body（Content-Length: 0）没有gzip头，按空body返回。
            return new ByteArrayInputStream(new byte[0]);
        } catch (final IOException e) {
            // OKhttp使用的数据流入口，不能抛出异常。
            return new InputStream() {
                @Override
                public int read() throws IOException {
                    throw e;
                }
            };
        }
    }

    @Override
    public final void close() {
        body.close();
    }
}
