// Stand-in for the print SDK's obfuscated response base type c (not the original); AppealOrderList only extends it.
package com.sankuai.meituan.print.network;

public class c {
}
