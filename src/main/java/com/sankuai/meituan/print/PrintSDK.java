/*
 * Acts as the process-wide entry point for receipt printing: getInstance lazily creates one shared
 * object, and init stores the PrintConfig, registers activity lifecycle tracking on the
 * application context and loads saved print settings. Print requests either resolve a template or
 * supply ready bytes. A template is a downloaded file checked against a stored md5, or else an
 * assets default, and it is filled with JSON data by PrintTemplateParser. Template paths turn hex
 * strings into byte arrays, and every accepted request ends as a PrintOrderCommand added to the
 * shared PrintQueue. Paths, checksums and preview values are read from PrintPreferences under keys
 * built by TemplateSPManager, mostly for the id saved under the max-template-id key. getConfig,
 * getContext and isConfigured throw unless init has stored a config, and most methods first let
 * PatchProxy take over the call and return its result.
 */
package com.sankuai.meituan.print;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.bluetooth.view.BluetoothListActivity;
import com.sankuai.meituan.print.common.ActivityTracker;
import com.sankuai.meituan.print.common.FileUtil2;
import com.sankuai.meituan.print.common.PrintLogger;
import com.sankuai.meituan.print.common.PrintPreferences;
import com.sankuai.meituan.print.common.util.HexCodec;
import com.sankuai.meituan.print.config.PrintConfig;
import com.sankuai.meituan.print.connect.PrintSettings;
import com.sankuai.meituan.print.network.KindProvider;
import com.sankuai.meituan.print.network.template.TemplateService;
import com.sankuai.meituan.print.parser.PrintTemplateParser;
import com.sankuai.meituan.print.service.PrintListener;
import com.sankuai.meituan.print.service.command.PrintOrderCommand;
import com.sankuai.meituan.print.service.queue.PrintQueue;
import com.sankuai.meituan.print.template.TemplateSPManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PrintSDK {

  /**
   * Maps lower-cased ids to timestamps written by putCacheTime; being a HashMap, a repeated id
   * replaces the earlier time rather than adding an entry.
   */
  public Map<String, Long> cacheTimes = new HashMap<>();

  public static final String TAG = "WmPrintSDK";

  /**
   * 单例 instance
   */
  public static volatile PrintSDK instance;

  /**
   * 热修复标志
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 是否初始化
   */
  public boolean initialized = false;

  /**
   * Written only through setTemplatePath; printWithTemplateId works with its own local path and
   * does not read this field.
   */
  public String templatePath;

  public KindProvider networkClient;

  public PrintListener printService;

  public PrintConfig printConfig;

  /**
   * Starts true; read through isEnabled and changed through setEnabled.
   */
  public boolean enabled = true;

  static {
      Paladin.record(1707415857110415092L);
  }

  public static PrintSDK getInstance() {
    // When PatchProxy reports support for this call, the dispatched result is returned and the
    // normal body is skipped; the same guard opens most methods below.
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
        "16d542e497f914bfbbda089b05433148", 4611686018427387904L)) {
      return (PrintSDK) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
          "16d542e497f914bfbbda089b05433148");
    }
    // Double-checked locking: the unlocked check avoids taking the lock once the object exists,
    // the second check inside the lock stops two threads that both saw null from creating two
    // instances, and volatile makes the fully built object visible to other threads.
    if (instance == null) {
      synchronized (PrintSDK.class) {
        if (instance == null) {
          instance = new PrintSDK();
        }
      }
    }
    return instance;
  }

  public void init(PrintConfig printConfig) {
    if (PatchProxy.isSupport(new Object[] {printConfig}, this, changeQuickRedirect, false,
        "a4c356f380d5f70b5d35862924aa4641", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] {printConfig}, this, changeQuickRedirect, false,
          "a4c356f380d5f70b5d35862924aa4641");
      return;
    }
    // A null config changes nothing: initialized keeps its value and any config stored by an
    // earlier call stays in place.
    if (printConfig == null) {
      PrintLogger.debugWithTag(TAG, "config == null");
      return;
    }

    // Assigned before the next line because the lifecycle registration reads the context through
    // this field, not through the parameter.
    this.printConfig = printConfig;

    // The application context is cast to Application for registration; this runs on every
    // successful init call, including repeated ones.
    ActivityTracker.registerLifecycleCallbacks((Application) this.printConfig.getContext().getApplicationContext());

    PrintLogger.debugWithTag(TAG, "mAbstractPrintConfig.appID()：" + printConfig.appID()
        + " - mAbstractPrintConfig.templateIDs(): " + printConfig.templateIDs());

    // 设置相关处理
    PrintSettings.loadSettings(printConfig.getContext());

    // Set last, so an exception from tracker registration or settings loading leaves the object
    // marked uninitialized even though printConfig is already stored.
    this.initialized = true;
  }

  private boolean isInitialized() {
    return initialized;
  }

  public void putCacheTime(String id, long timeStamp) {
    if (PatchProxy.isSupport(new Object[] {id, new Long(timeStamp)}, this, changeQuickRedirect,
        false, "b39e85ceba915693d41b2fa4f17f761a", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] {id, new Long(timeStamp)}, this, changeQuickRedirect,
          false, "b39e85ceba915693d41b2fa4f17f761a");
      return;
    }
    // The key is lower-cased, so "ABC" and "abc" share one entry and the later timestamp wins; a
    // null id throws NullPointerException here.
    cacheTimes.put(id.toLowerCase(), timeStamp);
  }

  private Map<String, Long> getCacheTimes() {
    return cacheTimes;
  }

  /**
   * 获取上下文
   *
   * @return Context
   */
  private Context getContext() {
    // Throws the RuntimeException from getConfig when no config is stored yet.
    return getConfig().getContext();
  }

  public final PrintConfig getConfig() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "e34700e3b83e5a4753823c00e99432b6", 4611686018427387904L)) {
      return (PrintConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
          false, "e34700e3b83e5a4753823c00e99432b6");
    }
    // Null until init receives a non-null config; callers such as isConfigured and getContext fail
    // here with a clear message instead of a later NullPointerException.
    if (printConfig == null) {
      throw new RuntimeException("you should invoke WmPrintSDK init() first");
    }
    return printConfig;
  }

  private boolean isEnabled() {
    return enabled;
  }

  private void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  private String getTemplatePath() {
    return templatePath;
  }

  private void setNetworkClient(KindProvider kindProvider) {
    this.networkClient = kindProvider;
  }

  private KindProvider getNetworkClient() {
    return networkClient;
  }

  private void setTemplatePath(String templatePath) {
    this.templatePath = templatePath;
  }

  private PrintListener getPrintService() {
    return printService;
  }

  private void setPrintService(PrintListener printService) {
    this.printService = printService;
  }

  private void syncTemplates() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "6f691dd0cd7677511f369474ce81f775", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "6f691dd0cd7677511f369474ce81f775");
      return;

    }
    // Fetching is handed entirely to TemplateService; the initialized flag is not checked first.
    TemplateService.fetchTemplates();
  }

  /**
   * 根据模版ID打印
   *
   * @param templateID      模版ID
   * @param placeholderData 数据
   */
  private boolean printWithTemplateId(long templateID, JSONObject placeholderData, long delay) {
    if (PatchProxy.isSupport(new Object[] {new Long(templateID), placeholderData, new Long(delay)},
        this, changeQuickRedirect, false, "f69cc923e056c3885f6a26ac11d0113d",
        4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(
          new Object[] {new Long(templateID), placeholderData, new Long(delay)}, this,
          changeQuickRedirect, false, "f69cc923e056c3885f6a26ac11d0113d");
    }
    // An id of zero or below yields an empty path, which sends this request to the assets fallback
    // below.
    String templatePath = getTemplatePathById(templateID);
    // The string saved under this id's md5 key, or empty if none was saved; it serves as the
    // checksum for the downloaded file.
    String md5 = getSavedTemplate(templateID);
    String content = "";
    // Either value missing means there is no verified downloaded template, so the default asset
    // named by the config is read; printConfig is used directly here, so calling before init
    // throws NullPointerException.
    if (TextUtils.isEmpty(templatePath) || TextUtils.isEmpty(md5)) {
      // 取 assets 的兜底模版
      content = FileUtil2.readAssetText(printConfig.getContext(), printConfig.defaultTemplate());
    } else {
      // With both values present, the file is read only if its checksum matches md5; on a mismatch
      // the content is empty and the asset is not tried as a second choice.
      content = FileUtil2.readFileIfChecksumMatches(templatePath, md5);
    }
    // Example: id 42 with a saved path whose file no longer matches its md5 ends here, logs, and
    // returns false without queuing anything.
    if (TextUtils.isEmpty(content)) {
      PrintLogger.infoWithTag(TAG, "template both empty");
      return false;
    }
    // 打印
    return printContent(content, placeholderData, false, delay);
  }

  private boolean printTemplate(long templateID, JSONObject placeholderData) {
    if (PatchProxy.isSupport(new Object[] {new Long(templateID), placeholderData}, this,
        changeQuickRedirect, false, "c647fdcffb8c6dbf4aeb11736350b297",
        4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[] {new Long(templateID), placeholderData},
          this, changeQuickRedirect, false, "c647fdcffb8c6dbf4aeb11736350b297");
    }
    // -1 is passed as the delay, the same value printTemplateContent and printBytes use when the
    // caller asks for no delay.
    return printWithTemplateId(templateID, placeholderData, -1);
  }

  /**
   * 根据模版内容打印
   *
   * @param templateContent 模版内容
   * @param placeholderData 数据
   */
  private boolean printTemplateContent(String templateContent, JSONObject placeholderData) {
    if (PatchProxy.isSupport(new Object[] {templateContent, placeholderData}, this,
        changeQuickRedirect, false, "e4e219f04b18a61bc1ae047d024d8d26",
        4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(
          new Object[] {templateContent, placeholderData}, this, changeQuickRedirect, false,
          "e4e219f04b18a61bc1ae047d024d8d26");
    }
    // Skips the id, path and checksum lookup; the caller's content is parsed exactly as given,
    // with auto false and no delay.
    return printContent(templateContent, placeholderData, false, -1);
  }

  /**
   * 打印模版
   */
  public final boolean printContent(String templateContent, JSONObject jsonObject, boolean auto,
                               long delay) {
    if (PatchProxy.isSupport(new Object[] {templateContent, jsonObject, new Byte(auto ? (byte) 1 : (byte) 0), new Long(delay)}, this, changeQuickRedirect, false, "eb300d3e30518ff20a955d7e471dc985", 4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[] {templateContent, jsonObject, new Byte(auto ? (byte) 1 : (byte) 0), new Long(delay)}, this, changeQuickRedirect, false, "eb300d3e30518ff20a955d7e471dc985");
    }
    // Any failure is logged and turns into false: a null jsonObject (its toString throws), a parse
    // error, or a hex string that cannot be converted.
    try {
      // The parser receives the data as a JSON string and returns one hex string per output chunk.
      List<String> parseData = (List<String>) PrintTemplateParser.parseWithData(templateContent, jsonObject.toString());
      List<byte[]> result = new ArrayList<byte[]>();
      // A null parse result still yields a command holding an empty byte list, and the method
      // still returns true.
      if (parseData != null) {
        for (int i = 0; i < parseData.size(); i++) {
          String hexTpl = parseData.get(i);
          result.add(HexCodec.hexToBytes(hexTpl));
        }
      }
      // auto and delay are forwarded; the third flag is true here, while printBytes and
      // printWithDelay pass false for it.
      PrintOrderCommand gatewayPrintCommand = new PrintOrderCommand(result, auto, true, delay);
      PrintQueue.getInstance().addTask(gatewayPrintCommand);
      // True means only that the command entered the queue, not that anything has printed yet.
      return true;
    } catch (Exception e) {
      PrintLogger.logStackTraceWithTag(TAG, e);
    }
    return false;
  }

  /**
   * 已经解析好的二进制数据打印
   */
  private boolean printBytes(List<byte[]> data) {
    if (PatchProxy.isSupport(new Object[] {data}, this, changeQuickRedirect, false,
        "d48204c7e3f1e8129d3656d99a14da1e", 4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[] {data}, this, changeQuickRedirect, false,
          "d48204c7e3f1e8129d3656d99a14da1e");
    }
    // Unlike printContent, a null or empty list is rejected before any command is built, and false
    // is returned.
    if (data == null || data.isEmpty()) {
      return false;
    }
    PrintOrderCommand printCommand = new PrintOrderCommand(data, false, false, -1);
    PrintQueue.getInstance().addTask(printCommand);
    return true;
  }

  /**
   * 排队打印
   */
  private boolean enqueue(PrintOrderCommand cmd) {
    if (PatchProxy.isSupport(new Object[] {cmd}, this, changeQuickRedirect, false, "1ba3c2f9152dff4a00a5ec6e40e556b2", 4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[] {cmd}, this, changeQuickRedirect, false, "1ba3c2f9152dff4a00a5ec6e40e556b2");
    }
    // Only null is rejected; any other command is queued exactly as the caller built it.
    if (cmd == null) {
      return false;
    }
    PrintQueue.getInstance().addTask(cmd);
    return true;
  }

  /**
   * 打印接口，解析模版内容后按延时加入队列
   */
  public final boolean printWithDelay(String content, long delay) {
    if (PatchProxy.isSupport(new Object[] {content, new Long(delay)}, this, changeQuickRedirect, false, "6a1ec33ffb6c58cfacd695437631a186", 4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[] {content, new Long(delay)}, this, changeQuickRedirect, false, "6a1ec33ffb6c58cfacd695437631a186");
    }
    try {
      // The template alone is parsed, with no placeholder data, into a list of hex strings.
      List<String> hexStrings = (List<String>) PrintTemplateParser.parseXmlTemplate(content);
      List<byte[]> result = new ArrayList<>();
      if (hexStrings != null) {
        for (int i = 0; i < hexStrings.size(); i++) {
          String hexTpl = hexStrings.get(i);
          result.add(HexCodec.hexToBytes(hexTpl));
        }
      }
      // Both flags are false here; the caller's delay is passed through unchanged.
      PrintOrderCommand gatewayPrintCommand = new PrintOrderCommand(result, false, false, delay);
      PrintQueue.getInstance().addTask(gatewayPrintCommand);
      return true;
    } catch (Exception e) {
      PrintLogger.logStackTraceWithTag(TAG, e);
    }
    return false;
  }


  /**
   * 前往连接蓝牙页面
   */
  public final void openBluetoothList(Activity activity) {
    if (PatchProxy.isSupport(new Object[] {activity}, this, changeQuickRedirect, false,
        "b7dcbd0f8863beecaad6b8a602dd657c", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] {activity}, this, changeQuickRedirect, false,
          "b7dcbd0f8863beecaad6b8a602dd657c");
      return;
    }
    // A null or finishing activity is ignored silently, and no screen is opened.
    if (activity == null || activity.isFinishing()) {
      return;
    }
    Intent intent = new Intent(activity, BluetoothListActivity.class);
    activity.startActivity(intent);
  }

  /**
   * 判断 Sdk 是否配置成功
   */
  public final boolean isConfigured() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "b461d777ca5855f38157844bbe240fa9", 4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "b461d777ca5855f38157844bbe240fa9");
    }
    // Returns the config's isDebug value; throws through getConfig when init has not stored a
    // config.
    return getConfig().isDebug();
  }

  /**
   * 获取最新模版的路径
   */
  private String getLatestTemplatePath() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "ec3ed3585c1364c6665b30589b4cd0a7", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "ec3ed3585c1364c6665b30589b4cd0a7");
    }
    // -1 is the default when no max template id has been saved, and the check below turns it into
    // an empty path.
    long templateId = PrintPreferences.getInstance()
        .getLong(TemplateSPManager.getTemplateIdMaxKey(), -1);
    if (templateId <= 0) {
      PrintLogger.infoWithTag(TAG, "getTemplatePath - templateID :" + templateId);
      return "";
    }
    return TemplateSPManager.getPathOfTemplate(templateId);
  }

  /**
   * 根据模版ID获取模版的路径
   */
  private String getTemplatePathById(long templateId) {
    if (PatchProxy.isSupport(new Object[] {new Long(templateId)}, this, changeQuickRedirect, false,
        "1cd15eb70e29f53f96ecfa8b7a982a90", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[] {new Long(templateId)}, this,
          changeQuickRedirect, false, "1cd15eb70e29f53f96ecfa8b7a982a90");
    }
    // Same guard as getLatestTemplatePath but for an id the caller supplies; example: -1 logs the
    // id and returns "".
    if (templateId <= 0) {
      PrintLogger.infoWithTag(TAG, "getTemplatePath - templateID :" + templateId);
      return "";
    }
    return TemplateSPManager.getPathOfTemplate(templateId);
  }

  /**
   * 获取第一张小票路径
   */
  private String getPreviewPath1(long templateId) {
    if (PatchProxy.isSupport(new Object[] {new Long(templateId)}, this, changeQuickRedirect, false,
        "4e748400332779d5def80fd8bf0ea03c", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[] {new Long(templateId)}, this,
          changeQuickRedirect, false, "4e748400332779d5def80fd8bf0ea03c");
    }
    // An id of zero or below logs and returns "" instead of asking TemplateSPManager for a preview
    // path.
    if (templateId <= 0) {
      PrintLogger.infoWithTag(TAG, "getPathOfPreview1 - templateID :" + templateId);
      return "";
    }
    return TemplateSPManager.getPathOfPreview1Template(templateId);
  }

  /**
   * 获取第二张小票路径
   */
  private String getPreviewPath2(long templateId) {
    if (PatchProxy.isSupport(new Object[] {new Long(templateId)}, this, changeQuickRedirect, false,
        "e68452a89aa7c6af8033caf006beb8c5", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[] {new Long(templateId)}, this,
          changeQuickRedirect, false, "e68452a89aa7c6af8033caf006beb8c5");
    }
    if (templateId <= 0) {
      PrintLogger.infoWithTag(TAG, "getPathOfPreview2 - templateID :" + templateId);
      return "";
    }
    return TemplateSPManager.getPathOfPreview2Template(templateId);
  }

  /**
   * 获取第三张小票路径
   */
  private String getPreviewPath3(long templateId) {
    if (PatchProxy.isSupport(new Object[] {new Long(templateId)}, this, changeQuickRedirect, false,
        "c624c2f69a6c133bba3d6c333525b8ae", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[] {new Long(templateId)}, this,
          changeQuickRedirect, false, "c624c2f69a6c133bba3d6c333525b8ae");
    }
    // Unlike getPreviewPath1 and getPreviewPath2, this logs the id on every call, valid or not,
    // then applies the same zero-or-below guard.
    PrintLogger.infoWithTag(TAG, "getPathOfPreview3 - templateID :" + templateId);
    return templateId <= 0 ? "" : TemplateSPManager.getPathOfPreview3Template(templateId);
  }

  /**
   * 获取第四张小票路径
   */
  private String getPreviewPath4(long templateId) {
    if (PatchProxy.isSupport(new Object[] {new Long(templateId)}, this, changeQuickRedirect, false,
        "0c5172902f098954ba2edd86d143f11e", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[] {new Long(templateId)}, this,
          changeQuickRedirect, false, "0c5172902f098954ba2edd86d143f11e");
    }
    // Logs on every call like getPreviewPath3, then returns "" for an id of zero or below.
    PrintLogger.infoWithTag(TAG, "getPathOfPreview4 - templateID :" + templateId);
    return templateId <= 0 ? "" : TemplateSPManager.getPathOfPreview4Template(templateId);
  }


  /**
   * 获取最新模版的路径(可能为空)
   */
  private String getLatestTemplatePathCached() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "6e16e1bc37d662b7b3f19e6de4f35234", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "6e16e1bc37d662b7b3f19e6de4f35234");
    }
    // Plain delegation to getLatestTemplatePath; no value is stored in this object.
    return getLatestTemplatePath();
  }


  /**
   * 获取最新预览路径
   */
  private String getLatestPreviewPath1() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "ad81db1c8a1bde2ef486f8cf5e2629ce", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "ad81db1c8a1bde2ef486f8cf5e2629ce");
    }
    // Same max-id read as getLatestTemplatePath, with -1 as the default; the zero-or-below check
    // happens inside getPreviewPath1.
    long templateId = PrintPreferences.getInstance()
        .getLong(TemplateSPManager.getTemplateIdMaxKey(), -1);
    return getPreviewPath1(templateId);
  }

  /**
   * 获取第二张预览图片路径
   */
  private String getLatestPreviewPath2() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "197a6f6a92ec2af4acbe0027f1d37f66", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "197a6f6a92ec2af4acbe0027f1d37f66");
    }
    long templateId = PrintPreferences.getInstance()
        .getLong(TemplateSPManager.getTemplateIdMaxKey(), -1);
    return getPreviewPath2(templateId);
  }

  /**
   * 获取第3张预览图片路径
   */
  private String getLatestPreviewPath3() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "b3a60a6dd2a712a9b65cd956255a7cb6", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "b3a60a6dd2a712a9b65cd956255a7cb6");
    }
    long templateId = PrintPreferences.getInstance()
        .getLong(TemplateSPManager.getTemplateIdMaxKey(), -1);
    return getPreviewPath3(templateId);
  }

  /**
   * 获取第4张预览图片路径
   */
  private String getLatestPreviewPath4() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "72690086ab27d2910feebc6234dd7330", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "72690086ab27d2910feebc6234dd7330");
    }
    long templateId = PrintPreferences.getInstance()
        .getLong(TemplateSPManager.getTemplateIdMaxKey(), -1);
    return getPreviewPath4(templateId);
  }


  /**
   * 获取最新保存的模板
   */
  private String getLatestSavedTemplate() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "7ab017cd3cc139ca70aa73abaa74a5eb", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "7ab017cd3cc139ca70aa73abaa74a5eb");
    }
    // There is no id check here: with no saved id, -1 is used to build the md5 key, and "" comes
    // back if nothing is stored under it.
    long templateId = PrintPreferences.getInstance()
        .getLong(TemplateSPManager.getTemplateIdMaxKey(), -1);
    return PrintPreferences.getInstance()
        .getString(TemplateSPManager.getTemplateMd5Key(templateId), "");
  }

  /**
   * 获取已保存的模板
   */
  private String getSavedTemplate(long templateId) {
    if (PatchProxy.isSupport(new Object[] {new Long(templateId)}, this, changeQuickRedirect, false,
        "605dfce1cbb08245e9d89d47bd2b450b", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[] {new Long(templateId)}, this,
          changeQuickRedirect, false, "605dfce1cbb08245e9d89d47bd2b450b");
    }
    // The value printWithTemplateId compares against the template file's checksum; the "" default
    // means no checksum was saved for this id.
    return PrintPreferences.getInstance()
        .getString(TemplateSPManager.getTemplateMd5Key(templateId), "");
  }

  /**
   * 获取最新模版数据
   */
  private String getLatestTemplateData() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "dfcd78de4d590dfc9b39820608a0b06e", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "dfcd78de4d590dfc9b39820608a0b06e");
    }
    long templateId = PrintPreferences.getInstance()
        .getLong(TemplateSPManager.getTemplateIdMaxKey(), -1);
    // Reads the value saved under the first preview's md5 key for the latest id, with "" as the
    // default; a missing id still builds a key from -1.
    return PrintPreferences.getInstance().getString(TemplateSPManager.getPreview1Md5Key(templateId), "");
  }

  /**
   * 获取最新模版附加数据
   */
  private String getLatestTemplateExtra() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "71dfd3c44b1097e5d25fbcdb52c7a7fe", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "71dfd3c44b1097e5d25fbcdb52c7a7fe");
    }
    long templateId = PrintPreferences.getInstance()
        .getLong(TemplateSPManager.getTemplateIdMaxKey(), -1);
    // Same lookup as getLatestTemplateData but under the second preview's md5 key.
    return PrintPreferences.getInstance().getString(TemplateSPManager.getPreview2Md5Key(templateId), "");
  }

  /**
   * 获取最新模版拓展字段数据
   */
  private String getLatestTemplateExt() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "1c76193443240dc103b16dc4b461fb9f", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "1c76193443240dc103b16dc4b461fb9f");
    }
    long templateId = PrintPreferences.getInstance()
        .getLong(TemplateSPManager.getTemplateIdMaxKey(), -1);
    // Same lookup as getLatestTemplateData but under the third preview's md5 key.
    return PrintPreferences.getInstance().getString(TemplateSPManager.getPreview3Md5Key(templateId), "");
  }

  /**
   * 获取最新模版元数据
   */
  private String getLatestTemplateMeta() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "64d8f28fa53d923cf4861ee5a4735cbb", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "64d8f28fa53d923cf4861ee5a4735cbb");
    }
    long templateId = PrintPreferences.getInstance()
        .getLong(TemplateSPManager.getTemplateIdMaxKey(), -1);
    // Same lookup as getLatestTemplateData but under the fourth preview's md5 key.
    return PrintPreferences.getInstance().getString(TemplateSPManager.getPreview4Md5Key(templateId), "");
  }

}
