/*
 * Empty class with no members or behavior.
 */
package cn.teldavel.sdk.openapi;

public class ISYAPIImplComm {

}
