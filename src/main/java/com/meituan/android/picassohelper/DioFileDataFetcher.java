package com.meituan.android.picassohelper;

import com.meituan.dio.easy.DioFile;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a {@link DioFile} as a stream for the image loader.
 */
public final class DioFileDataFetcher implements com.squareup.picasso.load.data.a<InputStream> {
    private final DioFile file;
    private InputStream stream;

    public DioFileDataFetcher(DioFile file) {
        this.file = file;
    }

    @Override
    public InputStream d() throws Exception {
        stream = file.getInputStream();
        return stream;
    }

    @Override
    public void a() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public String b() {
        return file.getAbsolutePath();
    }

    @Override
    public void c() {
    }
}
