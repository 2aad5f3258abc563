/*
 * Holds one bank or payment method the user can sign up for, the element type of the list
 * queryBanks returns, and moves it between Android components as a Parcelable. Parcel
 * round-tripping depends on the Parcel constructor reading the 32 fields in exactly the order
 * writeToParcel writes them, with ints and doubles in the same slots. Numeric codes such as
 * status, payType and payBrand travel next to separate display-name strings. The two show methods
 * turn serviceRate into percentage labels for the UI.
 */
package com.zalvarex.bankcard.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可签约的银行卡
 */
public class CanSignBank implements Parcelable {

    /**
     * Identifiers and the created and modified timestamps are kept as raw strings; nothing here
     * parses or validates them.
     */
    private String id;
    private String createBy;
    private String created;
    private String modified;
    /**
     * deleted is a string, not a boolean, and is parcelled with writeString like the other text
     * fields.
     */
    private String deleted;
    private String modifyBy;
    /**
     * Shares its name with the tenantPayMethodConfigId path parameter of queryPayAmount in the API
     * interface.
     */
    private String tenantPayMethodConfigId;
    /**
     * appKey, terminal and bizCode share names with the header and path arguments of
     * queryBankFeeRate and queryPayServiceByCode.
     */
    private String appKey;
    private String terminal;
    /**
     * Numeric status code; statusName holds its text, and the two have independent setters, so
     * nothing keeps them in step.
     */
    private int status;
    private String cashierNo;
    private String bizCode;
    private String channelPayMethodId;
    private String channelCode;
    private String payMethod;
    private String description;
    /**
     * payType and payBrand are likewise int codes paired with the payTypeName and payBrandName
     * strings.
     */
    private int payType;
    /**
     * Both rates are primitive doubles, so an absent value cannot be told apart from 0.0.
     */
    private double feeRate;
    /**
     * serviceRate is the only field the display helpers read, and they print it as a percentage
     * without any scaling.
     */
    private double serviceRate;
    private String tenantId;
    private int payBrand;
    private String createdName;
    private String modifiedName;
    private String statusName;
    private String appKeyName;
    private String bizCodeName;
    private String channelCodeName;
    private String payMethodName;
    private String payTypeName;
    private String payBrandName;
    /**
     * Kept as an unparsed string; nothing in this class loads or checks it.
     */
    private String icon;
    private String mchId;

    /**
     * Leaves all strings null and all numbers zero until setters fill them in.
     */
    public CanSignBank() {

    }


    /**
     * Reads strictly in write order. A field added, removed or reordered here must change the same
     * way in writeToParcel, or every later field is read from the wrong position and the typed
     * reads of status, payType, the two rates and payBrand fall out of line.
     */
    protected CanSignBank(Parcel in) {
        id = in.readString();
        createBy = in.readString();
        created = in.readString();
        modified = in.readString();
        deleted = in.readString();
        modifyBy = in.readString();
        tenantPayMethodConfigId = in.readString();
        appKey = in.readString();
        terminal = in.readString();
        // status is the first int in the stream, between terminal and cashierNo.
        status = in.readInt();
        cashierNo = in.readString();
        bizCode = in.readString();
        channelPayMethodId = in.readString();
        channelCode = in.readString();
        payMethod = in.readString();
        description = in.readString();
        payType = in.readInt();
        // The two doubles are read back to back, matching the two writeDouble calls.
        feeRate = in.readDouble();
        serviceRate = in.readDouble();
        tenantId = in.readString();
        // payBrand is the last int; only strings follow it, up to mchId.
        payBrand = in.readInt();
        createdName = in.readString();
        modifiedName = in.readString();
        statusName = in.readString();
        appKeyName = in.readString();
        bizCodeName = in.readString();
        channelCodeName = in.readString();
        payMethodName = in.readString();
        payTypeName = in.readString();
        payBrandName = in.readString();
        icon = in.readString();
        mchId = in.readString();
    }

    /**
     * The framework calls this to rebuild single instances and arrays when CanSignBank values are
     * read back from a Parcel.
     */
    public static final Creator<CanSignBank> CREATOR = new Creator<CanSignBank>() {
        @Override
        public CanSignBank createFromParcel(Parcel in) {
            return new CanSignBank(in);
        }

        @Override
        public CanSignBank[] newArray(int size) {
            return new CanSignBank[size];
        }
    };

    /**
     * Writes all 32 fields in declaration order; flags is not used, so the output is the same for
     * every write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(createBy);
        dest.writeString(created);
        dest.writeString(modified);
        dest.writeString(deleted);
        dest.writeString(modifyBy);
        dest.writeString(tenantPayMethodConfigId);
        dest.writeString(appKey);
        dest.writeString(terminal);
        dest.writeInt(status);
        dest.writeString(cashierNo);
        dest.writeString(bizCode);
        dest.writeString(channelPayMethodId);
        dest.writeString(channelCode);
        dest.writeString(payMethod);
        dest.writeString(description);
        dest.writeInt(payType);
        dest.writeDouble(feeRate);
        dest.writeDouble(serviceRate);
        dest.writeString(tenantId);
        dest.writeInt(payBrand);
        dest.writeString(createdName);
        dest.writeString(modifiedName);
        dest.writeString(statusName);
        dest.writeString(appKeyName);
        dest.writeString(bizCodeName);
        dest.writeString(channelCodeName);
        dest.writeString(payMethodName);
        dest.writeString(payTypeName);
        dest.writeString(payBrandName);
        dest.writeString(icon);
        dest.writeString(mchId);
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getTenantPayMethodConfigId() {
        return tenantPayMethodConfigId;
    }

    public void setTenantPayMethodConfigId(String tenantPayMethodConfigId) {
        this.tenantPayMethodConfigId = tenantPayMethodConfigId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCashierNo() {
        return cashierNo;
    }

    public void setCashierNo(String cashierNo) {
        this.cashierNo = cashierNo;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getChannelPayMethodId() {
        return channelPayMethodId;
    }

    public void setChannelPayMethodId(String channelPayMethodId) {
        this.channelPayMethodId = channelPayMethodId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public double getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public double getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(int serviceRate) {
        this.serviceRate = serviceRate;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public int getPayBrand() {
        return payBrand;
    }

    public void setPayBrand(int payBrand) {
        this.payBrand = payBrand;
    }

    public String getCreatedName() {
        return createdName;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public String getModifiedName() {
        return modifiedName;
    }

    public void setModifiedName(String modifiedName) {
        this.modifiedName = modifiedName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getAppKeyName() {
        return appKeyName;
    }

    public void setAppKeyName(String appKeyName) {
        this.appKeyName = appKeyName;
    }

    public String getBizCodeName() {
        return bizCodeName;
    }

    public void setBizCodeName(String bizCodeName) {
        this.bizCodeName = bizCodeName;
    }

    public String getChannelCodeName() {
        return channelCodeName;
    }

    public void setChannelCodeName(String channelCodeName) {
        this.channelCodeName = channelCodeName;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayBrandName() {
        return payBrandName;
    }

    public void setPayBrandName(String payBrandName) {
        this.payBrandName = payBrandName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    /**
     * Lists every field, appKey and mchId included, so logging the object prints them all.
     */
    @Override
    public String toString() {
        return "CanSignBank{" +
                "id='" + id + '\'' +
                ", createBy='" + createBy + '\'' +
                ", created='" + created + '\'' +
                ", modified='" + modified + '\'' +
                ", deleted='" + deleted + '\'' +
                ", modifyBy='" + modifyBy + '\'' +
                ", tenantPayMethodConfigId='" + tenantPayMethodConfigId + '\'' +
                ", appKey='" + appKey + '\'' +
                ", terminal='" + terminal + '\'' +
                ", status=" + status +
                ", cashierNo='" + cashierNo + '\'' +
                ", bizCode='" + bizCode + '\'' +
                ", channelPayMethodId='" + channelPayMethodId + '\'' +
                ", channelCode='" + channelCode + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", description='" + description + '\'' +
                ", payType=" + payType +
                ", feeRate=" + feeRate +
                ", serviceRate=" + serviceRate +
                ", tenantId='" + tenantId + '\'' +
                ", payBrand=" + payBrand +
                ", createdName='" + createdName + '\'' +
                ", modifiedName='" + modifiedName + '\'' +
                ", statusName='" + statusName + '\'' +
                ", appKeyName='" + appKeyName + '\'' +
                ", bizCodeName='" + bizCodeName + '\'' +
                ", channelCodeName='" + channelCodeName + '\'' +
                ", payMethodName='" + payMethodName + '\'' +
                ", payTypeName='" + payTypeName + '\'' +
                ", payBrandName='" + payBrandName + '\'' +
                ", icon='" + icon + '\'' +
                ", mchId='" + mchId + '\'' +
                '}';
    }


    /**
     * Formats serviceRate to two decimals with String.format, which rounds and follows the default
     * locale, then appends a percent sign. The value is shown as a percent as it stands: 0.6
     * becomes 服务费低至0.60%.
     */
    public String showServRate() {
        return "服务费低至" + String.format("%.2f", serviceRate) +
                "%";
    }


    /**
     * Same formatting as showServRate under a plain label: 1.5 gives 服务费：1.50%, and the default
     * 0.0 gives 服务费：0.00%.
     */
    public String showSimpleServerRate() {
        return "服务费：" + String.format("%.2f", serviceRate) +
                "%";
    }
}
