// Stand-in for the maker's CIM IM client: the server's reply to a request (key, code).
package com.teldavel.cim.sdk.model;

public class ReplyBody {
    private String key;
    private String code;

    public String getKey() {
        return key;
    }

    public String getCode() {
        return code;
    }
}
