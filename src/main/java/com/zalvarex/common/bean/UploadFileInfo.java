/*
 * Tracks one file through upload, holding its local paths, base64 form, server path and optional
 * third-party mark; isUpload reports whether the server path is set.
 */
package com.zalvarex.common.bean;

import android.text.TextUtils;

import com.base.library.util.Md5Util;

import java.util.Date;
import java.util.Random;

/**
 * 文件上传基类，总共包含三个状态：
 * 1、服务器上的uri，uploadPath
 * 2、图片在本地的存储地址，localPath
 * 3、base64地址，base64
 */
public class UploadFileInfo {
    /**
     * 服务存储的文件名称，不带后缀
     */
    public String fileName;
    /**
     * 上传成功的uri地址
     */
    public String uploadPath;
    /**
     * 图片本地存储压缩地址
     */
    public String localPath;
    /**
     * 图片本地存储原图地址
     */
    public String localOriginalPath;
    /**
     * 图片的base64地址，用来处理不支持文件流的服务器通讯
     */
    public String base64;
    /**
     * accessories包含，targetAccessoryId-targetAccessoryType
     */
    public Object accessories;
    /*
      第三方的标识，只上传了base64，服务器未返回图片信息
     */
    public String thirdMark;

    /**
     * 是否上传到了文件服务
     *
     * @return
     */
    public boolean isUpload() {
        return !TextUtils.isEmpty(uploadPath);
    }

    /**
     * Hashes the current millis, a fixed literal and a random int below 99999999 with Md5Util,
     * then appends "." and fileType; the name is returned, not stored in fileName.
     */
    public String createFileName(String fileType) {
        Random random = new Random();
        return Md5Util.GetMD5Code(new Date().getTime() + "yixingtong" + random.nextInt(99999999)) + "." + fileType;
    }
}
