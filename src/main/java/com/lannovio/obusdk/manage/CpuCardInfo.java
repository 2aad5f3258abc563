/*
 * Mutable public fields with no checks; callers set and read them directly.
 */
package com.lannovio.obusdk.manage;

/**
 * 用户卡卡号与余额（分）。
 */
public class CpuCardInfo {
    public String CardID;
    public int Money;
}
