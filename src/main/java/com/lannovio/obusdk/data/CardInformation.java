/*
 * Extends the ble.sdk card information with a status value; toString appends it after the parent's
 * text so one line shows both.
 */
package com.lannovio.obusdk.data;

/**
 * 用户卡信息：0015 文件各字段与余额（见 com.lannovio.ble.sdk.entity.CardInformation），
 * 另加卡状态（0 正常，1 应用已锁定）。
 */
public class CardInformation extends com.lannovio.ble.sdk.entity.CardInformation {

    private int cardStatus;

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    @Override
    public String toString() {
        return super.toString() + ", cardStatus=" + cardStatus;
    }
}
