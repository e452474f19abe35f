/*
 * Builds the ISYAPI implementation for a context and app id, always with the checkSignature flag
 * set to false.
 */
package cn.teldavel.sdk.openapi;

import android.content.Context;

public class SYAPIFactory {
	
    public static ISYAPI createSYAPI(Context context, String appId) {
		return new SYAPIImplV01(context, appId,false);
	}
}
