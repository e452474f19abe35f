// Stand-in for the JPush SDK: the result of a command.
package cn.jpush.android.api;

/**
 * Has no fields, unlike the JPush class.
 */
public class CmdMessage {
}
