// Stand-in for the Baidu location SDK: a place near the location (never produced here).
package com.baidu.location;

public class Poi {
    public String getName() {
        return null;
    }
}
