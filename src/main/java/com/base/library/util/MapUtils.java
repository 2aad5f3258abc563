/*
 * Launches one of three map apps with a driving route to a destination by building that app's URI
 * scheme and firing a view intent. Coordinates are converted between the Bd09 and gcj02 systems
 * when the caller's flag says they are in the other one. Each launcher returns false when building
 * or starting the intent throws, for example with ActivityNotFoundException when no installed app
 * handles the URI.
 */
package com.base.library.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.math.BigDecimal;

/**
 * 第三方地图工具
 *
 */
public class MapUtils {
    /**
     * 跳转进入高德地图
     *
     * @return 是否有地图
     */
    public static boolean goGaodeMap(Context context,
                                     double lat,
                                     double lng,
                                     String description,
                                     boolean isGcj) {
        try {

            //坐标判断   如果是百度地图坐标 转高德
            if (!isGcj) {
                // Converted results come back as {lat, lng}, the same order the URI parameters
                // below use.
                double[] latLng = Bd09_to_gcj02(lat, lng);
                lat = latLng[0];
                lng = latLng[1];
            }

            StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?");
            //纬度
            stringBuffer.append("dlat=").append(lat);
            //经度
            stringBuffer.append("&dlon=").append(lng);
            //地点名称
            stringBuffer.append("&dname=").append(description);
            stringBuffer.append("&dev=0");
            stringBuffer.append("&t=0");

            Uri uri = Uri.parse(stringBuffer.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory("android.intent.category.DEFAULT");
            context.startActivity(intent);

            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 百度地图坐标转换
     *
     * @param bd_lat
     * @param bd_lng
     * @return
     */
    public static double[] Bd09_to_gcj02(double bd_lat, double bd_lng) {
        // Removes the fixed offsets, converts to polar form, and takes small sine and cosine
        // corrections off the radius and angle before converting back; the result is rounded to
        // six decimals and returned as {lat, lng}.
        double x = bd_lng - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new double[]{dataDigit(6, gg_lat), dataDigit(6, gg_lng)};
    }

    //保留六位小数
    static double dataDigit(int position, double source) {
        // Rounds half-up to a fixed scale of six decimals, e.g. 1.23456789 becomes 1.234568; the
        // BigDecimal is built from the exact binary value of the double.
        BigDecimal bigDecimal = new BigDecimal(source);
        bigDecimal = bigDecimal.setScale(6, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * 跳转百度地图 0--驾车
     */
    public static boolean goBaiduMap(Context context,
                                     double lat,
                                     double lng,
                                     String description,
                                     boolean isBd09) {

        try {
            //坐标转换  如果是高德坐标 已转百度
            if (!isBd09) {
                // Here the flag works the other way round: false means the input is gcj02 and must
                // be converted to Bd09 first.
                double[] doubles = gcj02_To_Bd09(lat, lng);
                lat = doubles[0];
                lng = doubles[1];
            }
            Uri uri = Uri.parse("baidumap://map/direction?" +
                    "destination=latlng:" + lat + "," + lng + "|name:" + description +
                    "&mode=driving");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 高德地图坐标转换
     *
     * @param lat 维度
     * @param lon 经度
     * @return
     */
    public static double[] gcj02_To_Bd09(double lat, double lon) {
        // Applies the same corrections as Bd09_to_gcj02 with the signs reversed and then adds the
        // 0.0065 and 0.006 offsets, returning {lat, lng} without rounding.
        double x = lon, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat, bd_lng};
    }

    /**
     * 跳转腾讯地图  0-- 驾车类型
     *
     * @param context
     * @param desc    终点名称
     */
    public static boolean goTXMap(Context context, final double lat, final double lng, String desc,
                                  boolean isGCJ02) {
        try {

            // lat and lng are final, so the coordinates to send are kept in this array instead of
            // being reassigned; index 0 is latitude and 1 is longitude.
            double gcj[] = new double[2];
            if (!isGCJ02) {
                //百度坐标转换
                gcj = Bd09_to_gcj02(lat, lng);
            } else {
                gcj[0] = lat;
                gcj[1] = lng;
            }

            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + desc
                    + "&tocoord=" + gcj[0] + "," + gcj[1] + "&referer=test");
            Intent intent = new Intent();
            intent.setData(uri);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
