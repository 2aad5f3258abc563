/*
 * Defines advert type suffixes and banner width-to-height ratios. getAdvertType builds a full
 * advert type from a suffix, and computeHeight turns a measured width into a banner height.
 */
package com.zalvarex.common.config;

import com.zalvarex.common.service.ServiceManage;

public class ConfigAdvert {
    public static final String TYPE_ACCOUNT_DETAILS="_Account";
    public static final String TYPE_TRAFFIC_RECORD="_Record";
    public static final String TYPE_HOME_USER="_PC";
    public static final String TYPE_SIGN_OUT="_signout";
    public static final String TYPE_TRANSFER_ETC="_transfer";
    public static final float [] SIZE_RATIO_ACCOUNT_DETAILS={5.044f,1f};
    public static final float [] SIZE_RATIO_TRAFFIC_RECORD={5.044f,1f};
    public static final float [] SIZE_RATIO_HOME_USER={2.197f,1f};
    public static final float [] SIZE_SIGN_OUT={5.044f,1f};
    public static final float [] SIZE_TRANSFER_ETC={5.044f,1f};



    /**
     * Prefixes the suffix with the vest config's project code, so code P and TYPE_HOME_USER give
     * P_PC.
     */
    public static String getAdvertType(String type){
        return ServiceManage.getInstance().getVestService().getVestConfig().projectCode+type;
    }
    /**
     * Divides the width by ratio[0] and multiplies by ratio[1], so 1080 with {2.197, 1} gives
     * about 491.6. The array needs at least two elements, and a zero ratio[0] yields infinity.
     */
    public static float computeHeight(float measureWidth,float [] float2){
        return measureWidth/float2[0]*float2[1];
    }
}
