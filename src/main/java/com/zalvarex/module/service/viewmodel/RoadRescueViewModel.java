/*
 * Supports the road rescue form. It builds three-level province, city and area picker data from a
 * bundled JSON asset, uploads photos through UploadUtils and collects their URLs in ldImage, and
 * sends the query and submit requests. initJsonData relies on getJson and parseData.
 * submitRoadRescue reads the image URLs from rescueInfo.imgUrls, so that list has to be filled
 * before the call.
 */
package com.zalvarex.module.service.viewmodel;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.base.library.application.MainApplication;
import com.base.library.bean.JsonBean;
import com.base.library.http.model.IResultData;
import com.google.gson.Gson;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.OSSListener;
import com.zalvarex.common.util.UploadUtils;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.bean.RoadRescueInfo;
import com.zalvarex.module.service.http.ServiceAPI;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class RoadRescueViewModel extends BaseViewModel {
    /**
     * Holds the URLs of uploaded images. uploadImage adds to this list in place, so observers of
     * ldImage are not notified when URLs are added.
     */
    public MutableLiveData<List<String>> ldImage;

    public RoadRescueViewModel() {
        ldImage = new MutableLiveData<>();
        ldImage.setValue(new ArrayList<>());
    }

    public void initJsonData(Context context, ArrayList<JsonBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        // If any of the lists is null, the method returns without clearing or filling the others.
        if (options1Items == null || options2Items == null || options3Items == null) {
            return;
        }
        // Clearing first stops a repeated call from appending a second copy of the data.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        String JsonData = getJson(context, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);

        options1Items.addAll(jsonBean);


        // Builds lists parallel to options1Items: options2Items[i] holds the city names of
        // province i, and options3Items[i][c] holds the areas of city c. This keeps picker indices
        // aligned across all three levels.
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList();
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);
                ArrayList<String> city_AreaList = new ArrayList<>();
                // A city with a null or empty area list gets a single empty string, so the third
                // column still has an entry at that index.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }

    }

    /**
     * Parses the array element by element with Gson. Any failure is logged and the entries parsed
     * so far are returned, so bad input gives a partial or empty list instead of an exception.
     */
    public ArrayList<JsonBean> parseData(String result) {
        //Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                // Lines are joined without separators, which drops the line breaks. On an
                // IOException, whatever was read up to that point is returned.
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Returns a new LiveData that receives true after a successful upload or false after a
     * failure. The file's name and path and a fixed target name are passed to UploadUtils.
     */
    public MutableLiveData<Boolean> uploadImage(File file) {
        MutableLiveData ld = new MutableLiveData();

        UploadUtils.uploadFile(MainApplication.appContext, file.getName(),
                file.getPath(), "zylh-vehicle", new OSSListener() {
                    @Override
                    public void onSuccess(String key) {
                        // The URL is added before true is posted, so an observer reacting to true
                        // already finds it in ldImage.
                        ldImage.getValue().add("https://oss-bucket.example/" + key);
                        ld.postValue(true);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        ld.postValue(false);
                    }
                });
        return ld;
    }

    //查询
    public MutableLiveData<IResultData<RoadRescueInfo>> queryRoadRescue(String car) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryRoadRescue(car), this, false);
    }

    //提交
    public MutableLiveData<IResultData<Object>> submitRoadRescue(RoadRescueInfo rescueInfo) {
        // The arguments are positional and must stay in the order the ServiceAPI method declares.
        // imgUrls is copied into a String array of its own size.
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).submitRoadRescue(
                rescueInfo.contactPerson,
                rescueInfo.contactMobile,
                rescueInfo.orderArea,
                rescueInfo.orderAddress,
                rescueInfo.idcard,
                rescueInfo.bankAccount,
                rescueInfo.bank,
                rescueInfo.orderDesc,
                rescueInfo.plateNumber,
                rescueInfo.imgUrls.toArray(new String[rescueInfo.imgUrls.size()])
        ), this, false);

    }

}
