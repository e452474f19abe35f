// Stand-in for the maker's CIM IM client: a request to the server, a key with string values.
package com.teldavel.cim.sdk.model;

import java.util.HashMap;
import java.util.Map;

public class SentBody {
    private String key;
    private final Map<String, String> data = new HashMap<>();

    public void setKey(String key) {
        this.key = key;
    }

    public void put(String k, String v) {
        data.put(k, v);
    }

    public String get(String k) {
        return data.get(k);
    }
}
