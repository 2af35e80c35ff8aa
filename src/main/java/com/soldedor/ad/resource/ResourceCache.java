/*
 * Holds cell scripts in memory as ResourceTag objects: the cell name is the label, the version the
 * category, the relative path the icon URL and the script text the description. addCells fills the
 * list from files under the base directory that MidasResourceManager.initPaths sets,
 * removeVersions drops whole versions, and getCellScripts looks scripts up by version and name.
 * These methods and clearCells lock on the list. Two builders produce a context script line, one
 * with a shared builder and one with a result cache per view tag.
 */
package com.soldedor.ad.resource;

import android.text.TextUtils;

import com.soldedor.ad.resource.model.ResourceTag;
import com.soldedor.ad.util.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ResourceCache {
  private static List<ResourceTag> cachedCells = new ArrayList<>();
  private static String baseDir;
  private static StringBuilder sharedBuilder = null;
  public static Map<String,String> contextCache = new HashMap<>();

  public static void setBaseDir(String baseDir){
    ResourceCache.baseDir = baseDir;
  }


  public static String getBaseDir(){
    return baseDir;
  }
  /**
   * Skips cells already cached under the same name and version, and files whose text comes back
   * empty or null or whose path leaves the base directory. For example base "/x/ADStyles/",
   * version "v2" and filepath "cells/a.js" read "/x/ADStyles/v2/cells/a.js".
   */
  public static void addCells(List<Map<String,String>> addtionalCells) {
    if(addtionalCells == null){
      return;
    }
    synchronized (cachedCells) {
      for (int i = 0; i < addtionalCells.size(); i++) {
        String cellName = addtionalCells.get(i).get("name");
        String filePath = addtionalCells.get(i).get("filepath");
        String zipName = addtionalCells.get(i).get("version");
        if (isCellMissing(cellName,zipName)) {
          ResourceTag cell = new ResourceTag();
          String cellPath = baseDir + zipName + "/" + filePath;
          String code = isWithin(String.valueOf(baseDir), cellPath) ? FileUtils2.readText(cellPath) : null;
          if(!TextUtils.isEmpty(code)) {
            cell.setLabel(cellName);
            cell.setCategory(zipName);
            cell.setIconUrl(filePath);
            cell.setDescription(code);
            cachedCells.add(cell);
          }
        }
      }
    }
  }

  private static boolean isWithin(String base, String path) {
    try {
      String basePath = new File(TextUtils.isEmpty(base) ? "." : base).getCanonicalPath();
      String targetPath = new File(path).getCanonicalPath();
      String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
      return targetPath.startsWith(prefix);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Linear scan on name and version; its only caller, addCells, holds the list lock.
   */
  private static boolean isCellMissing(String cellName,String zipName) {
    for (int i = 0; i < cachedCells.size(); i++) {
      if (cachedCells.get(i).getLabel().equals(cellName) &&
              cachedCells.get(i).getCategory().equals(zipName)) {
        return false;
      }
    }
    return true;
  }

  public static void clearCells() {
    synchronized (cachedCells) {
      cachedCells.clear();
    }
  }


  /**
   * Decrementing i after a removal rechecks the index the next element shifted into: for [a(v1),
   * b(v1), c(v2)] and ["v1"], a and b are both removed and c stays.
   */
  public static void removeVersions(List<String> zipNames) {
    synchronized (cachedCells) {
      for (int j = 0; j < zipNames.size(); j++) {
        for (int i = 0; i < cachedCells.size(); i++) {
          if (cachedCells.get(i).getCategory().equals(zipNames.get(j))) {
            cachedCells.remove(i);
            i--;
          }
        }
      }
    }
  }

  /**
   * Results follow the order of tags; a tag with no match adds nothing, and a tag listed twice
   * yields its script twice.
   */
  public static List<Map<String, String>> getCellScripts(String version,List<String> tags) {
    List<Map<String, String>> cellScripts = new ArrayList<>();
    synchronized (cachedCells) {
      for (int i = 0; i < tags.size(); i++) {
        for (int j = 0; j < cachedCells.size(); j++) {
          if (cachedCells.get(j).getLabel().equals(tags.get(i)) && cachedCells.get(j).getCategory().equals(version)) {
            Map<String, String> cellScript = new HashMap<>();
            cellScript.put("cell_name", tags.get(i));
            cellScript.put("js_string", cachedCells.get(j).getDescription());
            cellScripts.add(cellScript);
          }
        }
      }
    }
    return cellScripts;
  }

  /**
   * Synchronized because every call shares one builder, which is emptied after use and on failure.
   * With contextName "ctx", viewTag "v", key "k" and value "x", the result is ctx, a newline, then
   * v.context={"k":"x"}.
   */
  public static synchronized String buildContextScript(String viewTag, String contextName, String
          contextKey, String contextValue) {
    JSONObject jsonObject = new JSONObject();
    String ret = null;
    if (sharedBuilder == null) {
      sharedBuilder = new StringBuilder();
    }
    try {
      jsonObject.put(contextKey, contextValue);
      sharedBuilder.append(contextName).append("\n").append(viewTag).append(".context=").append(jsonObject.toString());
      ret = sharedBuilder.toString();
      sharedBuilder.delete(0,sharedBuilder.length());
      return ret;
    } catch (Exception e) {
      sharedBuilder.delete(0,sharedBuilder.length());
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Caches by viewTag alone, so later calls with the same tag return the first result, even with
   * other names or values, until clearContextCache runs. An empty cached entry is rebuilt, and a
   * failure returns null without caching.
   */
  public static String buildCachedContextScript(String viewTag, String contextName, String
          contextKey, String contextValue) {
    if (contextCache != null && !TextUtils.isEmpty(contextCache.get(viewTag))) {
      return contextCache.get(viewTag);
    }
    StringBuilder sb = new StringBuilder(contextName);
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put(contextKey, contextValue);
      sb.append("\n");
      sb.append(viewTag);
      sb.append(".context=");
      sb.append(jsonObject.toString());
      String json = sb.toString();
      sb.delete(0, sb.length());
      if (contextCache != null) {
        contextCache.put(viewTag, json);
      }
      return json;
    } catch (Exception e) {
      sb.delete(0, sb.length());
    }
    return null;
  }

  public static void clearContextCache() {
    if (contextCache != null) {
      contextCache.clear();
    }
  }
}
