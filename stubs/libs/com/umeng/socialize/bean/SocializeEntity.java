// Stand-in for the Umeng social SDK 4.x: the share entity handed to listeners.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
