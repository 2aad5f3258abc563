/*
 * Wraps a single string that names which page is meant, main or subsidiary.
 */
package com.zalvarex.common.bean;

public class Side {
    // MAIN(主页，正面）SUBSIDIARY(副页，反面）
    public String side;
}
