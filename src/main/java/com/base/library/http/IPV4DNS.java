/*
 * Resolves a hostname through InetAddress and reorders the result so IPv4 addresses come before
 * the others, for OkHttp, which tries the addresses in list order. Each IPv4 address is inserted
 * at the front, so their relative order is reversed. For example, IPv4 A1, IPv4 A2 and IPv6 B
 * become [A2, A1, B]. An empty hostname, or a NullPointerException during the lookup, falls back
 * to Dns.SYSTEM.
 */
package com.base.library.http;

import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class IPV4DNS implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (TextUtils.isEmpty(hostname)) {
            return Dns.SYSTEM.lookup(hostname);
        }
        try {
            List<InetAddress> inetAddresses = new ArrayList<>();
            for (InetAddress address : InetAddress.getAllByName(hostname)) {
                if (address instanceof Inet4Address) {
                    inetAddresses.add(0, address);
                } else {
                    inetAddresses.add(address);
                }
            }
            return inetAddresses;
        } catch (NullPointerException e) {
            return Dns.SYSTEM.lookup(hostname);
        }

    }
}
