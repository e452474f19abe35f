// Stand-in for the Umeng feedback SDK: one reply in a conversation.
package com.umeng.fb.model;

public class Reply {
}
