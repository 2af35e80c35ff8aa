/*
 * Runs one fixed list of g.a calls from a static method. Each call has four arguments: an
 * interface name, a second string, an implementation class name and false. Most calls use
 * IUriAnnotationInit and give a generated table class name in both the second and third places.
 * Among these are the classes whose init methods list the retail order, main-screen,
 * remote-assistance and two-route tables. Other calls cover ISGMRNPackage, RooResourceProvider,
 * IPageAnnotationInit, IRegexAnnotationInit and JSInvokeNativeMethod. Every name is a string, so
 * the compiler never checks that the named classes exist or implement the interface.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.service.g;

/**
 * The class is final and holds a single static method, so it is called as a.a() with no instance
 * and no subclass.
 */
public final class a {
  // Registers each service implementation under its interface and key; the router's ServiceLoader
  // runs this on its first use.
  public static void a() {
    // This line and the next share the interface and the last argument but differ in the second
    // string ("ProductMrnPackage" and "CommonMrnPackage"), which is what tells the two
    // implementations apart.
    g.a("com.sankuai.meituan.retail.common.mrn.bridge.ISGMRNPackage", "ProductMrnPackage", "com.sankuai.meituan.retail.mrn.bridge.MRNCustomPackage", false);
    // This implementation is in the same package as the ISGMRNPackage interface, while the one on
    // the line above is in retail.mrn.bridge.
    g.a("com.sankuai.meituan.retail.common.mrn.bridge.ISGMRNPackage", "CommonMrnPackage", "com.sankuai.meituan.retail.common.mrn.bridge.MRNCommonCustomPackage", false);
    // From here the second and third strings are the same fully qualified class name, so the class
    // name is its own key, and the interface string matches the one each route table implements.
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_b2de9e96e24bd4afbb2f09835cf5d202", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_b2de9e96e24bd4afbb2f09835cf5d202", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_b2dcf03226fa6c8af0f8771061d98e23", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_b2dcf03226fa6c8af0f8771061d98e23", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_38865d9caef40a80ff1a866757408f9f", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_38865d9caef40a80ff1a866757408f9f", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_11e989363de90f118b041d7aa57adca5", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_11e989363de90f118b041d7aa57adca5", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_b45e62cd4779c92d06bab9bfdfe9969a", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_b45e62cd4779c92d06bab9bfdfe9969a", false);
    // Names the table whose init adds "/main", "/multistore/main" and the other main-screen
    // routes.
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_cadb82457a61616c6ae0584d642d1b02", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_cadb82457a61616c6ae0584d642d1b02", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_4527c84566e4271ca92a42f05f1b0669", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_4527c84566e4271ca92a42f05f1b0669", false);
    // Names the table of retail order routes, such as "/retail/order/detail" and
    // "/retail/order/cancel".
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_c175ab0dc156f06e018f340bf8b12968", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_c175ab0dc156f06e018f340bf8b12968", false);
    // Names the remote-assistance table, whose paths include "/remoteAssistance" and
    // "/hand_in_hand_rtc".
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_cb7dafd58841af958ea98869fbc66500", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_cb7dafd58841af958ea98869fbc66500", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_af2fbd6b2be366af32172c0dcce5dca3", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_af2fbd6b2be366af32172c0dcce5dca3", false);
    // Names the table that adds "/account/flutter/page" and "/flutter/page/transparent".
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_ce5c8f8faeec3257284828a6857b9240", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_ce5c8f8faeec3257284828a6857b9240", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_56a436909d88e2ecc7894ae40bf3333", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_56a436909d88e2ecc7894ae40bf3333", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_a4bdd9f59293fa5d863460371ecbd203", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_a4bdd9f59293fa5d863460371ecbd203", false);
    // The suffix 8ad36b5e here and 8ad2e738 further down share a prefix but name separate classes,
    // so check the whole string when editing either one.
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_8ad36b5e43456abdf3d45820aade7b5f", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_8ad36b5e43456abdf3d45820aade7b5f", false);
    // The other RouterUri tables in this package, registered the same way.
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_17916423e70e649dbd6c42b022311917", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_17916423e70e649dbd6c42b022311917", false);
    // From the entry just above down to the last RouterUri line, the names run in ascending order
    // of their hexadecimal suffix, unlike the earlier group, so a new entry can be placed by its
    // suffix to keep the run sorted.
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_1b56cf4b5fdbabbf70fea8893a2c22d0", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_1b56cf4b5fdbabbf70fea8893a2c22d0", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_26bce0922fcc60b608b5cb8965158b62", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_26bce0922fcc60b608b5cb8965158b62", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_29963672509db7d0dfea3738240ba138", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_29963672509db7d0dfea3738240ba138", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_29fa9fc397b78cb21879a0d02a0fb4e7", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_29fa9fc397b78cb21879a0d02a0fb4e7", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_30fba64c130ef4b98e8b57ed4f00baf", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_30fba64c130ef4b98e8b57ed4f00baf", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_332dd45cd05fbfa1572e9d8bcebeff15", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_332dd45cd05fbfa1572e9d8bcebeff15", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_33e12b104e46387ed853a6afdf3047bc", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_33e12b104e46387ed853a6afdf3047bc", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_34ec60d6b264da7486e53cdf840651d3", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_34ec60d6b264da7486e53cdf840651d3", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_371406be3f6c6aa93e8b86e57e3a48ca", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_371406be3f6c6aa93e8b86e57e3a48ca", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_376ebe2cb72eb78380a4ae1709e26799", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_376ebe2cb72eb78380a4ae1709e26799", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_40661ac3bd7529656f2291d9dff19846", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_40661ac3bd7529656f2291d9dff19846", false);
    // Each of these strings must match its class's fully qualified name character for character,
    // package included, because nothing compares them with the real classes at build time.
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_40e1de53d1182358109afecaff66732", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_40e1de53d1182358109afecaff66732", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_43f8d046e06966900e541b0ddab3ab85", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_43f8d046e06966900e541b0ddab3ab85", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_44472000ea04d156de4aa978c97ed6a8", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_44472000ea04d156de4aa978c97ed6a8", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_44d5ff6426c85b8582017350198f15a", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_44d5ff6426c85b8582017350198f15a", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_4794e7e0387a476bf825c379d640433e", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_4794e7e0387a476bf825c379d640433e", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_492870fd711dc62591c5f6bcb1a190cd", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_492870fd711dc62591c5f6bcb1a190cd", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_52e224499e8e657d26eab177497d6e9c", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_52e224499e8e657d26eab177497d6e9c", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_52e8c52800c94dce72e9eecc8561b03f", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_52e8c52800c94dce72e9eecc8561b03f", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_59b834d588ecb451745e7f380e6f1a7f", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_59b834d588ecb451745e7f380e6f1a7f", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_5b2d5e398ecf4128211729e36eed1a51", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_5b2d5e398ecf4128211729e36eed1a51", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_5f801b47322e05592cfc2dab11e01f4f", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_5f801b47322e05592cfc2dab11e01f4f", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_6026eab562879439dcd1fa644bba51b4", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_6026eab562879439dcd1fa644bba51b4", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_6457c2d99af933273e8d806400eae720", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_6457c2d99af933273e8d806400eae720", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_67936c46c3d94971e7cfa420d6fe96f1", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_67936c46c3d94971e7cfa420d6fe96f1", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_6ce63d284a6e659feef376256e570db6", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_6ce63d284a6e659feef376256e570db6", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_714424665eceab7764db346664d9b7e3", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_714424665eceab7764db346664d9b7e3", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_8413f85aa3eaa24ab6f1204d59038326", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_8413f85aa3eaa24ab6f1204d59038326", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_86ab14db7f1f61a9ff8d0d1b2663e4aa", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_86ab14db7f1f61a9ff8d0d1b2663e4aa", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_8ad2e73813a607504958c82cdb6ef6b9", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_8ad2e73813a607504958c82cdb6ef6b9", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_8b541e43373a2bb82f8eaa2cb5a8196b", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_8b541e43373a2bb82f8eaa2cb5a8196b", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_8e76a2d0d6de7e3d49c90130b087c84c", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_8e76a2d0d6de7e3d49c90130b087c84c", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_9b6b7dd42d228a626bb62f69cd892ffd", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_9b6b7dd42d228a626bb62f69cd892ffd", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_9c015c74860d02bb90ed49ca78e784ad", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_9c015c74860d02bb90ed49ca78e784ad", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_a9dfb6fa39e055989c7304a2e26bd098", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_a9dfb6fa39e055989c7304a2e26bd098", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_b9775dbcf7cc4bae3fc358b30c707aa7", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_b9775dbcf7cc4bae3fc358b30c707aa7", false);
    // The two copies of the name on a line are identical, so renaming a table class means changing
    // both copies together.
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_ba26ccecf31371f5b5fc8d933bde17de", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_ba26ccecf31371f5b5fc8d933bde17de", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_c0c623c9ead521d647468c4a58c7fc67", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_c0c623c9ead521d647468c4a58c7fc67", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_c6cd5d5872a192ba8dd7a1ca34e83a28", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_c6cd5d5872a192ba8dd7a1ca34e83a28", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_ca40047161b2754690d13264d06bb8c3", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_ca40047161b2754690d13264d06bb8c3", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_cd41489bb9b9e5894344fcffce36a386", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_cd41489bb9b9e5894344fcffce36a386", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_d12896d26eb43ce74265c933ccb0b16b", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_d12896d26eb43ce74265c933ccb0b16b", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_d7ebd2491d35f2eaff495a90a96c22ab", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_d7ebd2491d35f2eaff495a90a96c22ab", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_dc10947d2c4e2cc3424cf88950f580c6", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_dc10947d2c4e2cc3424cf88950f580c6", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_e0cddb1682f50380b54fe201508eb57b", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_e0cddb1682f50380b54fe201508eb57b", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_edd40e113c176b009f6c91bc984c4afc", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_edd40e113c176b009f6c91bc984c4afc", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_f05ee4ee43e917bb8a8f0e88a16e3196", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_f05ee4ee43e917bb8a8f0e88a16e3196", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_f16147c3a85679dcd2931dc50315e692", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_f16147c3a85679dcd2931dc50315e692", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_f6149d7ff000dd696bbf0a726d697ff", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_f6149d7ff000dd696bbf0a726d697ff", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_fa3b55e58f6b2823443bd5c79b6e023c", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_fa3b55e58f6b2823443bd5c79b6e023c", false);
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_fb017c21d001ba80d17d969e3808b02", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_fb017c21d001ba80d17d969e3808b02", false);
    // This is the last IUriAnnotationInit entry; the lines below register other interfaces.
    g.a("com.sankuai.waimai.router.common.IUriAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_fdf0a08d05019f9e487011acfcb7c5d3", "com.sankuai.waimai.router.generated.UriRouter_RouterUri_fdf0a08d05019f9e487011acfcb7c5d3", false);
    // Among the interfaces outside the router's own packages, this is the only one keyed by the
    // full class name; ISGMRNPackage and JSInvokeNativeMethod use short keys.
    g.a("com.meituan.roodesign.resfetcher.plugin.RooResourceProvider", "com.meituan.roodesign.generate.RooResourcesMap_ugccreator", "com.meituan.roodesign.generate.RooResourcesMap_ugccreator", false);
    // This is the only IPageAnnotationInit entry. That interface sits in the same router.common
    // package as IUriAnnotationInit, and its class uses the RouterPage naming instead of
    // RouterUri.
    g.a("com.sankuai.waimai.router.common.IPageAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterPage_7c575881e7155c25e4886cb6646642af", "com.sankuai.waimai.router.generated.UriRouter_RouterPage_7c575881e7155c25e4886cb6646642af", false);
    // The RouterRegex classes are listed under IRegexAnnotationInit from router.regex; this line
    // and the next six form that group.
    g.a("com.sankuai.waimai.router.regex.IRegexAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_6f3cf13ff5da24da71b8d3ba11b535b3", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_6f3cf13ff5da24da71b8d3ba11b535b3", false);
    g.a("com.sankuai.waimai.router.regex.IRegexAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_1a53b93f66d75b412ebce66b03beaf3", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_1a53b93f66d75b412ebce66b03beaf3", false);
    g.a("com.sankuai.waimai.router.regex.IRegexAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_613f20e7dde69b10d687c3ccba8e053b", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_613f20e7dde69b10d687c3ccba8e053b", false);
    g.a("com.sankuai.waimai.router.regex.IRegexAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_b8bfe2352fcb3c6ccdf05455982a6090", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_b8bfe2352fcb3c6ccdf05455982a6090", false);
    g.a("com.sankuai.waimai.router.regex.IRegexAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_4480df1ff895e7c9a5c7e75ed190922c", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_4480df1ff895e7c9a5c7e75ed190922c", false);
    g.a("com.sankuai.waimai.router.regex.IRegexAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_5c5c56de1dc7123ee82effc58696cc60", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_5c5c56de1dc7123ee82effc58696cc60", false);
    // This is the last RouterRegex entry, and like the RouterUri entries it uses the class name as
    // both key and implementation.
    g.a("com.sankuai.waimai.router.regex.IRegexAnnotationInit", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_6751482ffe0d122f0a4ad1d678492cf3", "com.sankuai.waimai.router.generated.UriRouter_RouterRegex_6751482ffe0d122f0a4ad1d678492cf3", false);
    // The two JSInvokeNativeMethod entries go back to short keys, "MachMultiVideo" and
    // "wmbMachCommonInvokeUtils", and each names an implementation in a different package.
    g.a("com.sankuai.waimai.mach.js.JSInvokeNativeMethod", "MachMultiVideo", "com.sankuai.waimai.media.components.mach.video.MultiVideoModule", false);
    // The fourth argument is false on every line of this method, this last call included.
    g.a("com.sankuai.waimai.mach.js.JSInvokeNativeMethod", "wmbMachCommonInvokeUtils", "com.sankuai.wme.mach.module.WMBMachNativeModule", false);
  }
}
