package com.zalvarex.module.st.bean;

/**
 * Holds one bank account record: holder name, bank code, bank name and account.
 */
public class ABCBankInfo {
    public String userName;
    public String bankCode;
    public String bankName;
    public String account;
}
