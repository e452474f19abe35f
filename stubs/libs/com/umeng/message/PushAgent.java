// Stand-in for the Umeng push SDK: registers with nothing, so the registration id is empty.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void enable() {
    }

    public void onAppStart() {
    }

    public String getRegistrationId() {
        return "";
    }
}
