/*
 * Lists the supported protocols, each with a numeric code and a display name, and converts between
 * constants and names. toProtocol, toName and getProtocols each name every constant explicitly, so
 * a new constant needs an entry added in all three.
 */
package com.lannovio.ble.sdk.tools;

import java.util.ArrayList;
import java.util.List;

public enum Protocol {

    //33协议广东版
    PROTOCOL_33_GD(11, "33协议广东版"),

    //33协议前装版
    PROTOCOL_33_PRE(12, "33协议前装版"),

    //上海迈隆协议
    PROTOCOL_ML(13, "上海迈隆协议"),

    //通用协议
    PROTOCOL_TY(1, "通用协议"),

    //江西协议
    PROTOCOL_JX(2, "江西协议"),

    //新国标
    PROTOCOL_XGB(3, "新国标协议");

    /**
     * The codes do not follow declaration order: 11, 12 and 13 for the first three constants, then
     * 1, 2 and 3.
     */
    private final int protocol;
    private final String protocolStr;


    Protocol(int protocol, String protocolStr) {
        this.protocol = protocol;
        this.protocolStr = protocolStr;
    }

    /**
     * Matches the exact display string only. Any other text throws IllegalStateException, and a
     * null argument throws NullPointerException from the string switch.
     */
    public static Protocol toProtocol(String protocolStr) {

        Protocol protocol;
        switch (protocolStr) {
            case "33协议广东版":
                protocol = Protocol.PROTOCOL_33_GD;
                break;
            case "33协议前装版":
                protocol = Protocol.PROTOCOL_33_PRE;
                break;
            case "上海迈隆协议":
                protocol = Protocol.PROTOCOL_ML;
                break;
            case "通用协议":
                protocol = Protocol.PROTOCOL_TY;
                break;
            case "江西协议":
                protocol = Protocol.PROTOCOL_JX;
                break;
            case "新国标协议":
                protocol = Protocol.PROTOCOL_XGB;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + protocolStr);
        }
        return protocol;
    }

    /**
     * Switches on the numeric code rather than the constant. For example, PROTOCOL_JX has code 2
     * and yields its own name. A null protocol throws NullPointerException.
     */
    public static String toName(Protocol protocol) {

        String name;
        switch (protocol.protocol) {
            case 11:
                name = Protocol.PROTOCOL_33_GD.protocolStr;
                break;
            case 12:
                name = Protocol.PROTOCOL_33_PRE.protocolStr;
                break;
            case 13:
                name = Protocol.PROTOCOL_ML.protocolStr;
                break;
            case 1:
                name = Protocol.PROTOCOL_TY.protocolStr;
                break;
            case 2:
                name = Protocol.PROTOCOL_JX.protocolStr;
                break;
            case 3:
                name = Protocol.PROTOCOL_XGB.protocolStr;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + protocol);
        }
        return name;
    }

    /**
     * Builds a new mutable list on each call, in declaration order.
     */
    public static List<Protocol> getProtocols() {
        List<Protocol> protocols = new ArrayList<>();
        protocols.add(PROTOCOL_33_GD);
        protocols.add(PROTOCOL_33_PRE);
        protocols.add(PROTOCOL_ML);
        protocols.add(PROTOCOL_TY);
        protocols.add(PROTOCOL_JX);
        protocols.add(PROTOCOL_XGB);
        return protocols;
    }
}
