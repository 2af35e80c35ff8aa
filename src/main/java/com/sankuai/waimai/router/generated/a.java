package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.service.g;

/**
 * Every call below passes plain strings for interface, key and implementation, so the compiler
 * never checks them against real types, and a typo in a class name goes unnoticed at build time.
 */
public final class a {
  // Registers each service implementation under its interface and key.
  private static void a() {
    // Two implementations are listed under the same ISGMRNPackage interface. They differ only in
    // their key strings, ProductMrnPackage and CommonMrnPackage, and in their implementation
    // classes.
    g.a("com.sankuai.meituan.retail.common.mrn.bridge.ISGMRNPackage", "ProductMrnPackage", "com.sankuai.meituan.retail.mrn.bridge.MRNCustomPackage", false);
    g.a("com.sankuai.meituan.retail.common.mrn.bridge.ISGMRNPackage", "CommonMrnPackage", "com.sankuai.meituan.retail.common.mrn.bridge.MRNCommonCustomPackage", false);
    // For router init classes, the key and the implementation are the same fully qualified name,
    // so renaming a generated class means changing both strings together. The four
    // UriRouter_RouterUri classes defined in this package above each appear in one of these lines.
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_b2de9e96e24bd4afbb2f09835cf5d202", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_b2de9e96e24bd4afbb2f09835cf5d202", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_b2dcf03226fa6c8af0f8771061d98e23", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_b2dcf03226fa6c8af0f8771061d98e23", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_38865d9caef40a80ff1a866757408f9f", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_38865d9caef40a80ff1a866757408f9f", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_11e989363de90f118b041d7aa57adca5", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_11e989363de90f118b041d7aa57adca5", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_b45e62cd4779c92d06bab9bfdfe9969a", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_b45e62cd4779c92d06bab9bfdfe9969a", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_cadb82457a61616c6ae0584d642d1b02", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_cadb82457a61616c6ae0584d642d1b02", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_4527c84566e4271ca92a42f05f1b0669", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_4527c84566e4271ca92a42f05f1b0669", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_c175ab0dc156f06e018f340bf8b12968", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_c175ab0dc156f06e018f340bf8b12968", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_cb7dafd58841af958ea98869fbc66500", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_cb7dafd58841af958ea98869fbc66500", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_f4e7efd94d4aee5567e8b5f27a1ab09d", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_f4e7efd94d4aee5567e8b5f27a1ab09d", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_af2fbd6b2be366af32172c0dcce5dca3", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_af2fbd6b2be366af32172c0dcce5dca3", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_ce5c8f8faeec3257284828a6857b9240", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_ce5c8f8faeec3257284828a6857b9240", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_56a436909d88e2ecc7894ae40bf3333", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_56a436909d88e2ecc7894ae40bf3333", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_a4bdd9f59293fa5d863460371ecbd203", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_a4bdd9f59293fa5d863460371ecbd203", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_8ad36b5e43456abdf3d45820aade7b5f", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_8ad36b5e43456abdf3d45820aade7b5f", false);
    // This entry is not a router class. It is registered under RooResourceProvider, and its key
    // and implementation are again the same name.
    g.a("com.meituan.roodesign.resfetcher.plugin.RooResourceProvider", "com.meituan.roodesign.generate.RooResourcesMap_ugccreator", "com.meituan.roodesign.generate.RooResourcesMap_ugccreator", false);
    // Page and regex init classes are listed under their own interfaces, IPageAnnotationInit and
    // IRegexAnnotationInit, rather than IUriAnnotationInit. Putting one under the wrong interface
    // string is not caught by the compiler.
    g.a("com.sankuai.waimai.router.common.IPageAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterPage_7c575881e7155c25e4886cb6646642af", "com.sankuai.waimai.router.generated.UriRouter_RouterPage_7c575881e7155c25e4886cb6646642af", false);
    g.a("com.sankuai.waimai.router.regex.IRegexAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_6f3cf13ff5da24da71b8d3ba11b535b3", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_6f3cf13ff5da24da71b8d3ba11b535b3", false);
    g.a("com.sankuai.waimai.router.regex.IRegexAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_1a53b93f66d75b412ebce66b03beaf3", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_1a53b93f66d75b412ebce66b03beaf3", false);
    g.a("com.sankuai.waimai.router.regex.IRegexAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_613f20e7dde69b10d687c3ccba8e053b", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_613f20e7dde69b10d687c3ccba8e053b", false);
    g.a("com.sankuai.waimai.router.regex.IRegexAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_b8bfe2352fcb3c6ccdf05455982a6090", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_b8bfe2352fcb3c6ccdf05455982a6090", false);
    // Here the keys are short names, MachMultiVideo and wmbMachCommonInvokeUtils, rather than
    // class names, so a rename of the implementation class does not carry over to the key.
    g.a("com.sankuai.waimai.mach.js.JSInvokeNativeMethod", "MachMultiVideo", "com.sankuai.waimai.media.components.mach.video.MultiVideoModule", false);
    g.a("com.sankuai.waimai.mach.js.JSInvokeNativeMethod", "wmbMachCommonInvokeUtils", "com.sankuai.wme.mach.module.WMBMachNativeModule", false);
  }
}
