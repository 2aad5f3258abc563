package com.zalvarex.app.bean;

import java.util.List;

/**
 * A membership (VIP) card: a bought one in the purchased list, a template in the recommended pager.
 */
public class VipCardInfo {
    public String orderNumber;
    public String templateId;
    public String packageName;
    public String packagePrice;
    public String expireTime;
    /**
     * 1 while the card is valid; any other value shows the card as expired.
     */
    public int status;
    private List<VipPackageRightsResponse> vipPackageRightsResponseList;

    public List<VipPackageRightsResponse> getVipPackageRightsResponseList() {
        return vipPackageRightsResponseList;
    }

    /**
     * One right (equity) of the card's package.
     */
    public static class VipPackageRightsResponse {
        public String rightsName;
        public String rightsPicture;
    }
}
