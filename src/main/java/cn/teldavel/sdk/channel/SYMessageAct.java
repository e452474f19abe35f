/*
 * Launches an activity in another installed app through an explicit Intent built from an Args
 * holder. send first checks the context, args and target package, then copies the caller's Bundle
 * into the Intent extras. It then adds the message content, the caller's own package name and the
 * app id under fixed keys, so those three entries replace any same-named entries from the bundle.
 * Flags default to a new task kept out of recents, unless the caller sets some other value.
 */
package cn.teldavel.sdk.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public class SYMessageAct {
	public static final String DEFAULT_ENTRY_CLASS_NAME = ".syapi.SYEntryActivity";

	private static final String TAG = SYMessageAct.class.getSimpleName();

	/**
	 * Plain holder that is filled field by field before send. flags keeps the sentinel -1 until a
	 * caller sets it.
	 */
	public static class Args {
		public static final int INVALID_FLAGS = -1;

		public String targetPkgName;
		public String targetClassName;
		public String content;
		public Bundle bundle;
		public int flags = INVALID_FLAGS;
		public String appId;

		@Override
		public String toString() {
			return "targetPkgName:" + targetPkgName + ", targetClassName:" + targetClassName + ", content:" + content
                    + ", flags:" + flags + ", bundle:" + bundle;
		}
	}

	public static boolean send(Context context, Args args) {
	    if(context == null || args == null){
            Log.e(TAG, "send fail, invalid argument");
            return false;
        }


	    if(TextUtils.isEmpty(args.targetPkgName)) {
            Log.e(TAG, "send fail, invalid targetPkgName, targetPkgName = " + args.targetPkgName);
            return false;
        }
		Log.d(TAG, "send, targetPkgName = " + args.targetPkgName + ", targetClassName = " + args.targetClassName);


		Intent intent = new Intent();

		// targetClassName is not checked and goes to setClassName as it is.
		intent.setClassName(args.targetPkgName, args.targetClassName);

		if(args.bundle != null) {
			intent.putExtras(args.bundle);
		}

		String packageName = context.getPackageName();
		intent.putExtra("_mmessage_content", args.content);
		intent.putExtra("_mmessage_package", packageName);
		intent.putExtra("_message_appId", args.appId);

		// Any value other than -1, including 0, replaces every flag through setFlags. With 0 there
		// is no NEW_TASK flag, which a non-Activity context needs to start an activity.
		if(args.flags == Args.INVALID_FLAGS) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		} else {
			intent.setFlags(args.flags);
		}

		// Any launch failure, such as a missing target activity, is logged and returned as false
		// instead of being thrown.
		try {
			context.startActivity(intent);
		} catch(Exception e) {
			Log.e(TAG, "send fail, ex = " + e.getMessage());
			return false;
		}

		Log.d(TAG, "send mm message, intent=" + intent);
        return true;
	}

}
