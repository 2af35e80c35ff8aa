// Stand-in for the mtplayer video player class known by its short name h (not the original); no members are called here.
package com.meituan.android.mtplayer.video;

public class h {
}
