package com.zalvarex.common.bean;

/**
 * Request body for OCR. Both fields must be filled before sending.
 */
public class OcrBean {
    /**
     * 必带 图片为base64 格式
     */
    public String image;
    /**
     * 必带
     * 目前只支持百度ocr类型配置，需要参数
     * Baidu:{ apiKey":"","secretKey":"" }
     */
    public String configure;
}
