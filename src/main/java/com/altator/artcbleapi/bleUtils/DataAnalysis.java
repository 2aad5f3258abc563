/*
 * Process-wide static state: a byte buffer, a list of byte arrays, and an index starting at 0.
 */
package com.altator.artcbleapi.bleUtils;

import java.util.ArrayList;

public class DataAnalysis {

    public static byte[] keepByte;
    public static ArrayList<byte[]>  keepPackage = new ArrayList<>();
    public static int firstFrameIndex = 0;

}
