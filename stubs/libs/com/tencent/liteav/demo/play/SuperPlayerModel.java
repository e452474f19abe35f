// Stand-in for Tencent's SuperPlayer demo module: what to play.
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public String url;
}
