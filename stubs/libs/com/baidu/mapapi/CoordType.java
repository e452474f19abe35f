// Stand-in for the Baidu map SDK: coordinate systems.
package com.baidu.mapapi;

/**
 * Baidu's enum also has GCJ02.
 */
public enum CoordType {
    BD09LL
}
