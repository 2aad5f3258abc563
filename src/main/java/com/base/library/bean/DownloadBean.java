/*
 * Mutable status record for a download, tying a URL and local path to one of three status codes
 * plus optional progress and reason.
 */
package com.base.library.bean;

public class DownloadBean {
    public static final int DOWNLOAD_PROGRESS = 1;
    public static final int DOWNLOAD_SUCCESS = 2;
    public static final int DOWNLOAD_FAIL = 0;

    public int status;
    public String url;
    public String path;
    public String reason;
    public int progress;

    /**
     * Sets only status, url and path; progress stays 0 and reason stays null unless assigned
     * afterwards.
     */
    public static DownloadBean createDownloadBean(int status, String url, String path) {
        DownloadBean downloadBean = new DownloadBean();
        downloadBean.status = status;
        downloadBean.url = url;
        downloadBean.path = path;
        return downloadBean;
    }

}
