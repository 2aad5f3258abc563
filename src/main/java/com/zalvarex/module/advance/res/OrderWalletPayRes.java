/*
 * Holds one WalletRecordInfo under walletPayOrder and has no behaviour of its own.
 */
package com.zalvarex.module.advance.res;

import com.zalvarex.module.advance.bean.WalletRecordInfo;

public class OrderWalletPayRes {
    public WalletRecordInfo walletPayOrder;
}
