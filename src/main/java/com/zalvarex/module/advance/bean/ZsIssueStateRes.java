/*
 * Wraps an issuing-state response whose details sit in a string map. The accessors read and write
 * named keys of that map. Each one returns null, 0 or does nothing when the map is null.
 * getOrderNo prefers the OBU order number and falls back to the card order number.
 */
package com.zalvarex.module.advance.bean;

import android.text.TextUtils;

import java.util.Map;

public class ZsIssueStateRes {


    public String obuOrderId;

    public boolean obuOrderFlag;

    /**
     * All values are strings, so the integer states are stored as text and parsed back.
     */
    public Map<String ,String > jsonObject;


    public String getEtcOrderId(){
        if (jsonObject==null){
            return null;
        }
        return jsonObject.get("etcOrderId");
    }

    /**
     * An empty or missing obuOrderNo falls back to cardOrderNo, which may itself be null.
     */
    public String getOrderNo() {
        String obuOrderNo = getObuOrderNo();
        if (TextUtils.isEmpty(obuOrderNo)) {
            return getCardOrderNo();
        }
        return obuOrderNo;
    }

    /**
     * Does nothing when the map is null, so a later getWriteCardState still returns 0.
     */
    public void setWriteCardState(int WriteCardState){
        if (jsonObject==null){
            return;
        }
        jsonObject.put("writeCardState",""+WriteCardState);
    }

    public int getWriteCardState(){
        if (jsonObject==null || TextUtils.isEmpty(jsonObject.get("writeCardState"))){
            return 0;
        }
        // A non-empty value that is not a number makes parseInt throw NumberFormatException; "3"
        // gives 3.
        return Integer.parseInt(jsonObject.get("writeCardState"));
    }

    public void setWriteObuState(int writeObuState){
        if (jsonObject==null){
            return;
        }
        jsonObject.put("writeObuState",""+writeObuState);
    }

    public int getWriteObuState(){
        if (jsonObject==null || TextUtils.isEmpty(jsonObject.get("writeObuState"))){
            return 0;
        }
        return Integer.parseInt(jsonObject.get("writeObuState"));
    }

    public String getTel(){
        if (jsonObject==null){
            return null;
        }
        return jsonObject.get("tel");
    }

    public String getObuOrderNo(){
        if (jsonObject==null){
            return null;
        }
        return jsonObject.get("obuOrderNo");
    }

    public String getCardOrderNo(){
        if (jsonObject==null){
            return null;
        }
        return jsonObject.get("cardOrderNo");
    }
}
