/*
 * Resolves a host name with InetAddress.getAllByName and reorders the result so IPv4 addresses
 * lead the list and IPv6 ones follow. An empty name, or a NullPointerException during lookup,
 * falls back to OkHttp's system resolver.
 */
package cn.teldavel.symall.net;

import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (TextUtils.isEmpty(hostname)) {
            return Dns.SYSTEM.lookup(hostname);
        }
        try {
            List<InetAddress> inetAddressList = new ArrayList<>();
            InetAddress[] addresses = InetAddress.getAllByName(hostname);
            for (InetAddress address : addresses) {
                if (address instanceof Inet4Address) {
                    // Inserting at index 0 reverses the IPv4 order: [v4a, v6a, v4b] becomes [v4b,
                    // v4a, v6a].
                    inetAddressList.add(0, address); // 将ipv4的地址放到前面
                } else {
                    inetAddressList.add(address); // 将ipv6的地址放到后面
                }
            }
            return inetAddressList;
        } catch (NullPointerException e) {
            return Dns.SYSTEM.lookup(hostname);
        }
    }
}
