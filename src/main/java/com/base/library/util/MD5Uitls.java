package com.base.library.util;

/**
 * MD5 of a string as lowercase hex.
 */
public class MD5Uitls {

    public static String encode(String text) {
        return Md5Util.GetMD5Code(text);
    }
}
