/*
 * Holds one page of pre-orders as a total count plus a list of RowsBean rows. Each row turns its
 * raw status strings into display text and into Android View visibility constants for one list
 * item. Rows implement Parcelable so they can pass between Android components, which means
 * writeToParcel and the Parcel constructor must handle the same fields in the same order and with
 * the same types. The visibility methods read status, payStatus, refundStatus, step, times and
 * click together, and botDividerVisibility combines six of them so the divider appears only when
 * at least one button does.
 */
package com.zalvarex.module.advance.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.List;

public class PreorderInfo {

    /**
     * Stored apart from rows; nothing here keeps it equal to the list's size.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Parcelable {

        private String plateNum;
        private String packageTypeId;

        private String empId;
        private String amount;
        private String orderNo;
        private String business;
        private String status;

        private String payStatus;
        private String createdTime;
        private String classify;
        private String refundStatus;
        private String etcTypeId;
        private String packageTypeName;
        private String mobileNum;
        private String times;
        private int step;
        private String payNo;
        private String etcTypeName;
        private String refundAmount;
        private String trackNumber;
        private int click;

        /**
         * Reads in exactly the order writeToParcel writes: twelve strings, the int step, seven
         * more strings, then the int click. A field added to one method must go at the same
         * position in the other, or every later field is read shifted.
         */
        protected RowsBean(Parcel in) {
            packageTypeName = in.readString();
            packageTypeId = in.readString();
            status = in.readString();
            orderNo = in.readString();
            payNo = in.readString();
            payStatus = in.readString();
            etcTypeId = in.readString();
            etcTypeName = in.readString();
            mobileNum = in.readString();
            plateNum = in.readString();
            amount = in.readString();
            createdTime = in.readString();
            step = in.readInt();
            refundStatus = in.readString();
            refundAmount = in.readString();
            business = in.readString();
            classify = in.readString();
            empId = in.readString();
            trackNumber = in.readString();
            times = in.readString();
            click = in.readInt();
        }

        /**
         * Treats amount as fen and formats it in yuan with two decimals using the default locale.
         * For example, "1250" gives "¥12.50", null or empty gives "¥0.00", and a non-numeric
         * string throws NumberFormatException.
         */
        public String showPayAmount() {
            double fen = 0;
            if (amount != null && !amount.isEmpty()) {
                fen = Double.parseDouble(amount);
            }
            return "¥" + String.format("%.2f", fen / 100);
        }

        /**
         * Uses the same fen-to-yuan rule as showPayAmount, but on refundAmount; for example, "99"
         * gives "¥0.99".
         */
        public String showRefundAmount() {
            double fen = 0;
            if (refundAmount != null && !refundAmount.isEmpty()) {
                fen = Double.parseDouble(refundAmount);
            }
            return "¥" + String.format("%.2f", fen / 100);
        }

        public String showPayStatus() {
            String result = "待支付";
            // Any code other than 3 to 6 keeps the default text for awaiting payment. Switching on
            // a null payStatus throws NullPointerException.
            switch (payStatus) {
                case "3":
                    result = "已支付";
                    break;
                case "4":
                    result = "支付失败";
                    break;
                case "5":
                    result = "已取消";
                    break;
                case "6":
                    result = "已退款";
                    break;
            }
            return result;

        }

        //显示快递单号
        public int trackNoVisibility() {
            // Shown only when a non-empty tracking number is present.
            return (trackNumber != null && !trackNumber.isEmpty()) ? View.VISIBLE : View.GONE;
        }

        //显示右侧箭头，退款状态为5、6、7时不显示跳转箭头
        public int trackArrowVisibility() {
            // Null or any value other than "5", "6" or "7" keeps the arrow visible.
            return ("5".equals(refundStatus) || "6".equals(refundStatus) || "7".equals(refundStatus)) ? View.GONE : View.VISIBLE;
        }

        //显示进度
        public int processVisibility() {
            // Any non-null refundStatus except "8" shows progress, while null hides it.
            return (refundStatus != null && !refundStatus.equals("8")) ? View.VISIBLE : View.GONE;
        }

        // 底部分割线与可显示按钮关联
        public int botDividerVisibility() {
            // Returns GONE only when all six button checks return GONE. Because it calls
            // cancelVisibility and the others, status and payStatus must be non-null here too.
            if (cancelVisibility() != View.VISIBLE &&
                    cancelAgainVisibility() != View.VISIBLE &&
                    revokeCancelVisibility() != View.VISIBLE &&
                    inputTrackNoVisibility() != View.VISIBLE &&
                    lookTrackNoVisibility() != View.VISIBLE &&
                    continueDealVisibility() != View.VISIBLE) {
                return View.GONE;
            } else {
                return View.VISIBLE;
            }
        }

        //已支付且未申请退款时显示取消
        public int cancelVisibility() {
            boolean visible = false;
            // status and payStatus are dereferenced directly, so both must be non-null. For
            // example, status "1", payStatus "3", step 2, refundStatus null and click 0 give
            // VISIBLE, while click 1 or step 4 gives GONE.
            if (status.equals("1") && payStatus.equals("3")) {
                if (step != 4) {
                    if ((refundStatus == null || refundStatus.isEmpty() || refundStatus.equals("8")) && click == 0) {
                        visible = true;
                    }
                }
            }
            return visible ? View.VISIBLE : View.GONE;
        }

        //再次申请
        public int cancelAgainVisibility() {
            boolean visible = false;
            // Needs refundStatus "2", a times value that parses to a positive int, and a step
            // other than 4. For example, times "0" hides it, and a non-numeric times throws
            // NumberFormatException.
            if (refundStatus != null && refundStatus.equals("2")) {
                if (times != null && !times.isEmpty()) {
                    if (Integer.parseInt(times) > 0) {
                        if (step != 4) {
                            visible = true;
                        }
                    }
                }
            }
            return visible ? View.VISIBLE : View.GONE;
        }

        //撤销退款
        public int revokeCancelVisibility() {
            boolean visible = false;
            // The refund states here ("1" or "3") never overlap the null, empty or "8" states that
            // cancelVisibility accepts, so cancel and revoke never show together for the same row.
            if (status.equals("1") && payStatus.equals("3")) {
                if (step != 4) {
                    if (refundStatus != null && (refundStatus.equals("1") || refundStatus.equals("3"))) {
                        visible = true;
                    }
                }
            }
            return visible ? View.VISIBLE : View.GONE;
        }

        //输入快递单号
        public int inputTrackNoVisibility() {
            // refundStatus "3" also makes revokeCancelVisibility show for a paid order not at step
            // 4, so both buttons can appear together.
            return (refundStatus != null && refundStatus.equals("3")) ? View.VISIBLE : View.GONE;
        }

        //查看快递单号
        public int lookTrackNoVisibility() {
            return (refundStatus != null && refundStatus.equals("4")) ? View.VISIBLE : View.GONE;
        }

        //继续处理
        public int continueDealVisibility() {
            boolean visible = false;

            // A null or "0" refund state also needs a paid order with status "1" and payStatus
            // "3". For "2" or "8", only step matters, so refundStatus "8" with step 6 shows this
            // whatever status is. Checking null first keeps the else branch from dereferencing
            // null.
            if (refundStatus == null || refundStatus.equals("0")) {
                if (status.equals("1") && payStatus.equals("3")) {
                    if (step == 0 || step == 1 || step == 6) {
                        visible = true;
                    }
                }
            } else if (refundStatus.equals("2") || refundStatus.equals("8")) {
                if (step == 0 || step == 1 || step == 6) {
                    visible = true;
                }
            }

            return visible ? View.VISIBLE : View.GONE;
        }

        //显示退款金额
        public int refundAmountVisibility() {
            // Shown only when refundStatus is "6", the same value for which showPayStatus is
            // unrelated, since that reads payStatus.
            return (refundStatus != null && refundStatus.equals("6")) ? View.VISIBLE : View.GONE;
        }

        public String getPackageTypeName() {
            return packageTypeName;
        }

        public void setPackageTypeName(String packageTypeName) {
            this.packageTypeName = packageTypeName;
        }

        public String getPackageTypeId() {
            return packageTypeId;
        }

        public void setPackageTypeId(String packageTypeId) {
            this.packageTypeId = packageTypeId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getEmpId() {
            return empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getMobileNum() {
            return mobileNum;
        }

        public void setMobileNum(String mobileNum) {
            this.mobileNum = mobileNum;
        }

        public String getPlateNum() {
            return plateNum;
        }

        public void setPlateNum(String plateNum) {
            this.plateNum = plateNum;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public String getPayNo() {
            return payNo;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public String getEtcTypeId() {
            return etcTypeId;
        }

        public void setEtcTypeId(String etcTypeId) {
            this.etcTypeId = etcTypeId;
        }

        public String getEtcTypeName() {
            return etcTypeName;
        }

        public void setEtcTypeName(String etcTypeName) {
            this.etcTypeName = etcTypeName;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getTrackNumber() {
            return trackNumber;
        }

        public void setTrackNumber(String trackNumber) {
            this.trackNumber = trackNumber;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public int getClick() {
            return click;
        }

        public void setClick(int click) {
            this.click = click;
        }

        /**
         * Android rebuilds rows from a Parcel through this creator, which calls the protected
         * Parcel constructor.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };

        /**
         * The write order must match the Parcel constructor's read order field for field.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(packageTypeName);
            parcel.writeString(packageTypeId);
            parcel.writeString(status);
            parcel.writeString(orderNo);
            parcel.writeString(payNo);
            parcel.writeString(payStatus);
            parcel.writeString(etcTypeId);
            parcel.writeString(etcTypeName);
            parcel.writeString(mobileNum);
            parcel.writeString(plateNum);
            parcel.writeString(amount);
            parcel.writeString(createdTime);
            parcel.writeInt(step);
            parcel.writeString(refundStatus);
            parcel.writeString(refundAmount);
            parcel.writeString(business);
            parcel.writeString(classify);
            parcel.writeString(empId);
            parcel.writeString(trackNumber);
            parcel.writeString(times);
            parcel.writeInt(click);
        }

        /**
         * Returning 0 declares that the parcel holds no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
