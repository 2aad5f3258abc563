/*
 * Holds an arrears total as text plus its item list. getTotalFeeInt parses the total and gives -1
 * when it is null or not a whole number.
 */
package com.zalvarex.module.butout.bean;

import java.util.List;

public class ArrearsBean {
    public String totalFee,totalFeeDesc;
    public List<ArrearsRecordInfo> itemList;

    public int getTotalFeeInt(){
        try{
            return Integer.parseInt(totalFee);
        }catch (Exception ex){
            return -1;
        }
    }
}
