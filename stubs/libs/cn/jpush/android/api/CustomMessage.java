// Stand-in for the JPush SDK: a custom (pass-through) message.
package cn.jpush.android.api;

/**
 * Has no fields, unlike the JPush class.
 */
public class CustomMessage {
}
