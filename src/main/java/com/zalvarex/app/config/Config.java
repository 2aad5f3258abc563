/*
 * Holds the current app's project code; as a compile-time constant it is copied into each class
 * that reads it, so changing it needs a full rebuild.
 */
package com.zalvarex.app.config;

public class Config {


    /**
     * 当前APP project_code
     */
    public static final int APP_PROJECT_CODE = 4;
}
