package com.sankuai.waimai.irmo.render.bean.layers;

import com.sankuai.waimai.irmo.render.bean.assets.Asset;

import java.util.List;

/**
 * One layer of an effect. data holds the layer-type specific settings (for example a GyroLayer);
 * targetViewId names the view the layer acts on; resourceDir is the local directory of the
 * effect's assets.
 */
public class Layer {

    public String id;
    public String type;
    public String targetViewId;
    public Object data;
    public String resourceDir;
    public List<Asset> assets;

    /**
     * The asset with the given id, or null.
     */
    public Asset getAsset(String assetId) {
        if (assets == null || assetId == null) {
            return null;
        }
        for (Asset asset : assets) {
            if (asset != null && assetId.equals(asset.id)) {
                return asset;
            }
        }
        return null;
    }
}
