/*
 * Holds the poster preview reply: a signage picture URL, the preview posters with their order, and
 * products grouped under tags. PosterPreviewService.getPosterPreview returns it, and the nested
 * types are static so Gson can build them without an enclosing instance.
 */
package com.sankuai.wme.decoration.poster.model;

import com.google.gson.annotations.SerializedName;
import com.sankuai.wme.decoration.model.WmBaseResponse;

import java.util.List;

public class PosterPreviewResponse extends WmBaseResponse<PosterPreviewResponse.PosterPreviewData> {

    public static final class PosterPreviewData {
        @SerializedName("signage")
        public Signage signage;
        @SerializedName("posterList")
        public List<PreviewPoster> posterList;
        @SerializedName("tagProductList")
        public List<ProductTag> tagProductList;

        public static final class Signage {
            @SerializedName("url")
            public String url;
        }

        public static final class PreviewPoster {
            @SerializedName("id")
            public int id;
            @SerializedName("sourcePicUrl")
            public String sourcePicUrl;
            /**
             * sequence is the order value the server gives; the list itself keeps the JSON array
             * order.
             */
            @SerializedName("sequence")
            public int sequence;
        }

        public static final class ProductTag {
            @SerializedName("tagId")
            public int tagId;
            @SerializedName("tagName")
            public String tagName;
            @SerializedName("productList")
            public List<TagProduct> productList;

            public static final class TagProduct {
                @SerializedName("productUrl")
                public String productUrl;
                @SerializedName("productName")
                public String productName;
                /**
                 * Prices arrive as strings, so any arithmetic or comparison has to parse them
                 * first.
                 */
                @SerializedName("price")
                public String price;
                @SerializedName("limitPrice")
                public String limitPrice;
            }
        }

    }
}
