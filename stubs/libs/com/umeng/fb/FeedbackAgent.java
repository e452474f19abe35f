// Stand-in for the Umeng feedback SDK: no feedback server, so nothing is synced or pushed.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {

    public FeedbackAgent(Context context) {
    }

    public void sync() {
    }

    public void openFeedbackPush() {
    }

    public Conversation getDefaultConversation() {
        return new Conversation();
    }
}
