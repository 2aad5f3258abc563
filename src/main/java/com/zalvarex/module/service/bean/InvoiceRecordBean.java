/*
 * Describes one invoice request: id, creation time, total amount, status, header and invoice-type
 * codes, buyer details, refusal reason, and a list of InvoicePolymerize entries. Each entry holds
 * a plate, fee type, plate color and fee name. Display helpers format the creation time, turn the
 * codes into labels, and join the distinct fee names or plates from the list into one string. Both
 * classes are Parcelable. The record writes its list last with writeTypedList and reads it back
 * with the nested CREATOR.
 */
package com.zalvarex.module.service.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.library.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class InvoiceRecordBean implements Parcelable {
    public List<InvoicePolymerize> invoicePolymerizeList;
    public String id;
    public long created;
    /**
     * totalMoney and totalMoneyStr are parceled as separate strings and are not derived from each
     * other here.
     */
    public String totalMoney;
    public String totalMoneyStr;
    public int status;
    public String statusStr;
    public int invoiceHeader;//1企业 2 个人
    public int invoiceType;//1专票 2 普票
    public String buyName;
    public String buyDutyParagraph;
    public String refuseReason;


    public String getCreateMonth() {
        return TimeUtil.getTimeText(created, "yyyy年MM月");
    }

    public String getCreateTimeStr() {
        return TimeUtil.getTimeText(created, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Only 1 maps to "专票" (special invoice). Any other value, including the default 0, gives "普票"
     * (general invoice).
     */
    public String getInvoiceType() {
        return invoiceType == 1 ? "专票" : "普票";
    }

    /**
     * Only 1 maps to "公司" (company). Any other value gives "个人" (individual).
     */
    public String getInvoiceHeader() {
        return invoiceHeader == 1 ? "公司" : "个人";
    }

    /**
     * Collects fee names in first-seen order, skipping repeats, then joins them with newlines when
     * isWrap is true or with "/" otherwise. For example, names A, B, A give "A/B". A null or empty
     * list gives "".
     */
    public String showInvoiceContent(boolean isWrap) {
        if (invoicePolymerizeList == null) return "";
        List<String> list = new ArrayList<>();
        for (int j = 0; j < invoicePolymerizeList.size(); j++) {
            String name = invoicePolymerizeList.get(j).feeName;
            if (!list.contains(name)) list.add(name);
        }
        return isWrap ? String.join("\n", list) : String.join("/", list);
    }

    /**
     * Uses the same first-seen de-duplication but always joins with newlines. For example, plates
     * P1, P1, P2 give "P1\nP2".
     */
    public String showPlateNumber() {
        if (invoicePolymerizeList == null) return "";
        List<String> list = new ArrayList<>();
        for (int j = 0; j < invoicePolymerizeList.size(); j++) {
            String name = invoicePolymerizeList.get(j).plateNumber;
            if (!list.contains(name)) list.add(name);
        }
        return list.isEmpty() ? "" : String.join("\n", list);
    }

    public static final Creator<InvoiceRecordBean> CREATOR = new Creator<InvoiceRecordBean>() {
        @Override
        public InvoiceRecordBean createFromParcel(Parcel in) {
            return new InvoiceRecordBean(in);
        }

        @Override
        public InvoiceRecordBean[] newArray(int size) {
            return new InvoiceRecordBean[size];
        }
    };

    /**
     * Reads in writeToParcel's order. The typed list is read last because it is written last.
     */
    protected InvoiceRecordBean(Parcel in) {
        id = in.readString();
        created = in.readLong();
        totalMoney = in.readString();
        totalMoneyStr = in.readString();
        status = in.readInt();
        statusStr = in.readString();
        invoiceHeader = in.readInt();
        invoiceType = in.readInt();
        buyName = in.readString();
        buyDutyParagraph = in.readString();
        refuseReason = in.readString();
        // Rebuilds each entry through InvoicePolymerize.CREATOR. If a null list was written, this
        // yields null, which the display helpers treat as "".
        invoicePolymerizeList = in.createTypedArrayList(InvoicePolymerize.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(created);
        dest.writeString(totalMoney);
        dest.writeString(totalMoneyStr);
        dest.writeInt(status);
        dest.writeString(statusStr);
        dest.writeInt(invoiceHeader);
        dest.writeInt(invoiceType);
        dest.writeString(buyName);
        dest.writeString(buyDutyParagraph);
        dest.writeString(refuseReason);
        dest.writeTypedList(invoicePolymerizeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One fee line of the invoice, tying a plate and its color to a fee type and name. It is
     * parceled with the same fixed field order in both directions.
     */
    public static class InvoicePolymerize implements Parcelable {
        public String plateNumber;
        public int feeType;
        public String plateNumberColor;
        public String feeName;

        /**
         * Reads in the same order as writeToParcel below: string, int, string, string.
         */
        protected InvoicePolymerize(Parcel in) {
            plateNumber = in.readString();
            feeType = in.readInt();
            plateNumberColor = in.readString();
            feeName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(plateNumber);
            parcel.writeInt(feeType);
            parcel.writeString(plateNumberColor);
            parcel.writeString(feeName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<InvoicePolymerize> CREATOR = new Creator<InvoicePolymerize>() {
            @Override
            public InvoicePolymerize createFromParcel(Parcel in) {
                return new InvoicePolymerize(in);
            }

            @Override
            public InvoicePolymerize[] newArray(int size) {
                return new InvoicePolymerize[size];
            }
        };
    }
}
