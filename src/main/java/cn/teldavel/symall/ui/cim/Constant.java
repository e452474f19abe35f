/*
 * Holds the CIM server endpoints, both WebSocket URLs and a host and port pair, plus message
 * action codes.
 */
package cn.teldavel.symall.ui.cim;

public interface Constant {
    String CIM_SERVER_URL = "wss://im.mall.example";
    String CIM_FORM_URL = "wss://im.mall.example";
    String CIM_TEST_URL = "wss://imtest.mall.example";
    String CIM_SERVER_HOST = "192.168.25.103";
    int CIM_SERVER_PORT = 9999;

    interface MessageAction {
        String ACTION_999 = "999";
    }
}
