/*
 * Bare public holder: version and protocol strings, each beside an int, plus a state int.
 */
package com.lannovio.obusdk.data;

public class ObuInfoBasic {
    public String verno;//版本号
    public int vernolen;
    public String agreeno;//协议号
    public int agreelen;
    public int state;
}
