/*
 * Holds the raw hexadecimal contents of the card's files as strings, one field per file, each
 * starting as an empty string until a setter stores data. The 0018 file holds several records, so
 * it is kept in a map keyed by record number and has an indexed getter and setter instead of a
 * plain field pair.
 */
package com.app.library.etc.operation.bean.etc;

import java.io.Serializable;
import java.util.TreeMap;

/**
 * 卡片各文件的原始内容（十六进制），由子类在解析前保存。0018 文件按记录号保存。
 */
public class CardInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String file0002 = "";
    private String file0008 = "";
    private String file0012 = "";
    private String file0015 = "";
    private String orifile0015 = "";
    private String file0016 = "";
    /**
     * The TreeMap keeps records in ascending record-number order, and storing the same record
     * number twice replaces the earlier data.
     */
    private final TreeMap<Integer, String> file0018 = new TreeMap<>();
    private String file0019 = "";

    public String getFile0002() {
        return file0002;
    }

    public void setFile0002(String file0002) {
        this.file0002 = file0002;
    }

    public String getFile0008() {
        return file0008;
    }

    public void setFile0008(String file0008) {
        this.file0008 = file0008;
    }

    public String getFile0012() {
        return file0012;
    }

    public void setFile0012(String file0012) {
        this.file0012 = file0012;
    }

    public String getFile0015() {
        return file0015;
    }

    public void setFile0015(String file0015) {
        this.file0015 = file0015;
    }

    public String getOrifile0015() {
        return orifile0015;
    }

    public void setOrifile0015(String orifile0015) {
        this.orifile0015 = orifile0015;
    }

    public String getFile0016() {
        return file0016;
    }

    public void setFile0016(String file0016) {
        this.file0016 = file0016;
    }

    /**
     * Returns null for a record number that was never stored, whereas the other getters return ""
     * by default.
     */
    public String getFile0018(int recordNo) {
        return file0018.get(recordNo);
    }

    public void setFile0018(int recordNo, String data) {
        file0018.put(recordNo, data);
    }

    public String getFile0019() {
        return file0019;
    }

    public void setFile0019(String file0019) {
        this.file0019 = file0019;
    }
}
