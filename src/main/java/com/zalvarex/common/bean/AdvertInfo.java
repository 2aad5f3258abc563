/*
 * Holds one advert's server fields plus local display bookkeeping: how many times it has been
 * shown, when it was last shown, and whether its image is local or downloaded.
 */
package com.zalvarex.common.bean;

public class AdvertInfo {

    public String id;
    public String name;
    public String url;
    public String toType;
    public String toUrlAndroid;
    public int status;
    public int frequency;
    public int type;
    public int sort;
    public String showApp;
    public String beginTime;
    public String endTime;
    public String createTime;
    public String updateTime;

    //是否达到展示次数，已经展示的次数
    public int alreadyNum;
    //记录上次展示的时间
    public long alreadyTime;
    //本地默认或者下载过来
    public int defaultImage;
}
