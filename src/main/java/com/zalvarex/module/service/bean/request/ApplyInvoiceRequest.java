/*
 * Filled by calling setters and then handed over whole as a request body; neither class has
 * getters, so once set the values are read only through the fields themselves. Header data sits on
 * the outer class, and each covered order becomes one OrderListBean in orderList.
 */
package com.zalvarex.module.service.bean.request;

import java.util.List;

/**
 * Body of subInvoiceCommit: the invoice header and the orders it covers.
 */
public class ApplyInvoiceRequest {
    private String userId;
    private String invoiceType;
    private String invoiceHeader;
    private String buyName;
    private String buyDutyParagraph;
    private String invoiceContent;
    /**
     * Kept as text, as is each order's totalMoney, so amounts pass through in whatever format the
     * caller writes them.
     */
    private String totalMoney;
    private List<OrderListBean> orderList;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceHeader(String invoiceHeader) {
        this.invoiceHeader = invoiceHeader;
    }

    public void setBuyName(String buyName) {
        this.buyName = buyName;
    }

    public void setBuyDutyParagraph(String buyDutyParagraph) {
        this.buyDutyParagraph = buyDutyParagraph;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One covered order: its orderId, costType and own totalMoney, plus the same vehicle fields
     * that CarPlateNumber carries.
     */
    public static class OrderListBean {
        private String orderId;
        private String costType;
        private String plateNumber;
        private String color;
        /**
         * Left unset, carType and packageId stay 0, since both are primitive ints.
         */
        private int carType;
        private int packageId;
        private String packageName;
        private String totalMoney;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setCostType(String costType) {
            this.costType = costType;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
