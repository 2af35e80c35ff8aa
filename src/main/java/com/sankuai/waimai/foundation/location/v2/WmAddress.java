// Stand-in for com.sankuai.waimai.foundation.location.v2.WmAddress of the waimai foundation location library: the address found for a location, passed to AddressCallback/AddressListener (not the original; no caller reads its fields).
package com.sankuai.waimai.foundation.location.v2;

public class WmAddress {
}
