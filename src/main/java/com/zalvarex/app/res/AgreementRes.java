/*
 * Response holder with a name and a URL string.
 */
package com.zalvarex.app.res;

public class AgreementRes {

    public String name;
    public String url;
}
