/*
 * Plain holder for card details: eleven fields, ten of them strings and only the balance an int. A
 * new object has every string null and the balance 0. The setters store whatever they are given,
 * with no checks or conversion. The getters return the same references, and toString joins all
 * eleven fields into one line for logging.
 */
package com.aldaria.etcble.bean;

/**
 * 卡片信息
 */
public class CardInformation {

    /**
     * Field names are capitalised, and toString prints each one under that name, so renaming a
     * field also changes the text it writes to logs.
     */
    private String CardId;
    private String CardType;
    private String CardVersion; //卡版本号
    private String Provider;  //发卡商
    private String SignedDate;  //签发时间
    private String ExpiredDate; //过期时间
    private String VehicleNumber; //车牌号码
    private String UserType;
    private String PlateColor;
    private String VehicleMode; //车辆类型
    /**
     * No unit is fixed here: the int holds exactly what setBalance was given, and negative values
     * are accepted.
     */
    private int Balance; //余额

    public int getBalance() {
        return Balance;
    }

    public String getCardId() {
        return CardId;
    }

    public String getCardType() {
        return CardType;
    }

    public String getCardVersion() {
        return CardVersion;
    }

    public String getExpiredDate() {
        return ExpiredDate;
    }

    public String getPlateColor() {
        return PlateColor;
    }

    public String getProvider() {
        return Provider;
    }

    public String getSignedDate() {
        return SignedDate;
    }

    public String getUserType() {
        return UserType;
    }

    public String getVehicleMode() {
        return VehicleMode;
    }

    public String getVehicleNumber() {
        return VehicleNumber;
    }

    public void setBalance(int Balance) {
        this.Balance = Balance;
    }

    public void setCardId(String CardId) {
        this.CardId = CardId;
    }

    public void setCardType(String CardType) {
        this.CardType = CardType;
    }

    public void setCardVersion(String CardVersion) {
        this.CardVersion = CardVersion;
    }

    public void setExpiredDate(String ExpiredDate) {
        this.ExpiredDate = ExpiredDate;
    }

    public void setPlateColor(String PlateColor) {
        this.PlateColor = PlateColor;
    }

    public void setProvider(String Provider) {
        this.Provider = Provider;
    }

    public void setSignedDate(String SignedDate) {
        this.SignedDate = SignedDate;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public void setVehicleMode(String VehicleMode) {
        this.VehicleMode = VehicleMode;
    }

    public void setVehicleNumber(String VehicleNumber) {
        this.VehicleNumber = VehicleNumber;
    }

    @Override
    public String toString() {
        // A string field that was never set prints as the text null, and the balance prints as a
        // decimal number, for example Balance=0 on a fresh object.
        return "CardInformation [CardId=" + CardId + ", CardType=" + CardType + ", CardVersion=" + CardVersion
                + ", Provider=" + Provider + ", SignedDate=" + SignedDate + ", ExpiredDate=" + ExpiredDate
                + ", VehicleNumber=" + VehicleNumber + ", UserType=" + UserType + ", PlateColor=" + PlateColor
                + ", VehicleMode=" + VehicleMode + ", Balance=" + Balance + "]";
    }
}
