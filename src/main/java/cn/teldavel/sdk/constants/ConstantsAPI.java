/*
 * Fixed identifiers for the target payment app: its package name, the meta-data key where it names
 * its entry activity, and a permission name built from that package.
 */
package cn.teldavel.sdk.constants;

public interface ConstantsAPI {

	final class SYApp {
		/** 生源支付包名 */
		public static final String SYAPP_PACKAGE_NAME = "cn.teldavel.app.cloudpay";

		/** 生源支付入口Activity的meta-data键 */
		public static final String SYAPP_MSG_ENTRY_CLASSNAME = "cn.teldavel.app.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME";

		/** 生源支付广播权限 */
		public static final String SYAPP_BROADCAST_PERMISSION = SYAPP_PACKAGE_NAME + ".permission.MM_MESSAGE";
	}
}
