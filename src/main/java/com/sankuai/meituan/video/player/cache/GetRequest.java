package com.sankuai.meituan.video.player.cache;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A GET request the local proxy received: the requested path (the encoded source url) and the
 * range start when a Range header was sent.
 */
public final class GetRequest {
    private static final Pattern RANGE_HEADER_PATTERN = Pattern.compile("[R,r]ange:[ ]?bytes=(\\d*)-");
    private static final Pattern URL_PATTERN = Pattern.compile("GET /(.*) HTTP");

    public final String uri;
    public final int rangeOffset;
    public final boolean partial;

    public GetRequest(String request) {
        CacheFactory.checkNotNull(request);
        int offset = findRangeOffset(request);
        this.rangeOffset = Math.max(0, offset);
        this.partial = offset >= 0;
        this.uri = findUri(request);
    }

    public static GetRequest read(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder builder = new StringBuilder();
        String line;
        while (!TextUtils.isEmpty(line = reader.readLine())) {
            builder.append(line).append('\n');
        }
        return new GetRequest(builder.toString());
    }

    private int findRangeOffset(String request) {
        Matcher matcher = RANGE_HEADER_PATTERN.matcher(request);
        if (matcher.find()) {
            return Integer.parseInt(matcher.group(1));
        }
        return -1;
    }

    private String findUri(String request) {
        Matcher matcher = URL_PATTERN.matcher(request);
        if (matcher.find()) {
            try {
                return URLDecoder.decode(matcher.group(1), "UTF-8");
            } catch (IOException e) {
                throw new IllegalArgumentException("Error decoding url " + matcher.group(1), e);
            }
        }
        throw new IllegalArgumentException("Invalid request `" + request + "`: url not found!");
    }
}
