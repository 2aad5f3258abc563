/*
 * Holds the image resource, title, hint, video address and event tag of one video tutorial entry.
 */
package com.zalvarex.module.st.bean;

public class VideoTutorialBean {

    public int resImage;
    public String name;
    public String hint;
    public String videoUrl;
    public String um_event;

    /**
     * The image argument is stored in resImage.
     */
    public VideoTutorialBean(int image, String name, String hint, String videoUrl, String um_event) {
        this.resImage = image;
        this.name = name;
        this.hint = hint;
        this.videoUrl = videoUrl;
        this.um_event = um_event;
    }
}
