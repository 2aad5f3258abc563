/*
 * Public-field holder for ids, an int state, error text, a sign flag, a short URL and a plate
 * number.
 */
package com.zalvarex.module.advance.res;

public class SSQApplyBean {
   public String id;
   public String contractId;
   public int state;
   public String error;
   public boolean signFlag;
   public String shortUrl;
   public String plateNumber;
}
