/*
 * Per-environment base URLs each UrlModule constant must supply, plus one built from a host text.
 */
package com.zalvarex.common.http;

public interface UrlModuleInterface {
    String getCustomize(String text);

    String getDev();

    String getTest();

    String getTestV2();

    String getProRelease();

    String getRelease();
}
