// Stand-in for the Umeng feedback SDK: a conversation with no server; a sync finds nothing and calls no one.
package com.umeng.fb.model;

import com.umeng.fb.SyncListener;

public class Conversation {

    public void sync(SyncListener listener) {
    }
}
