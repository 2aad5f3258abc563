package com.altator.artcbleapi.bleUtils;

import java.util.ArrayList;

public class DataAnalysis {

    public static byte[] buffer;
    public static ArrayList<byte[]>  packets = new ArrayList<>();
    public static int index = 0;

}
