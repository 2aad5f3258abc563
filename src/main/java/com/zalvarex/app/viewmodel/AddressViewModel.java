/*
 * Does two jobs. It builds the three linked province, city and area lists for a picker from the
 * asset "province.json". It also manages the user's shipping addresses through AppApi, publishing
 * each result through its LiveData fields. updateDefault and deleteAddress edit the list cached in
 * ldAddressList after the server succeeds and post it again. Those two therefore only change local
 * state once queryAddressList has filled that list.
 */
package com.zalvarex.app.viewmodel;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.bean.JsonBean;
import com.base.library.http.model.IResultData;
import com.google.gson.Gson;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.common.bean.Address;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddressViewModel extends BaseViewModel {

    /**
     * Last fetched address list, or null after a failed fetch. updateDefault and deleteAddress
     * change this same list object in place.
     */
    public MutableLiveData<List<Address>> ldAddressList = new MutableLiveData<>();
    /**
     * Filled by queryDefaultAddress with the first address flagged as default, or null when none
     * is flagged or the request fails.
     */
    public MutableLiveData<Address> ldAddressDefault = new MutableLiveData<>();
    /**
     * Raw server response of updateDefault, posted on success and on failure alike.
     */
    public MutableLiveData<IResultData<Object>> updateDefault = new MutableLiveData<>();
    /**
     * Raw server response of deleteAddress, posted whether or not the delete succeeded.
     */
    public MutableLiveData<IResultData<Object>> ldDelete = new MutableLiveData<>();

    /**
     * Fills three caller-owned lists in parallel: options1Items[i] is a province,
     * options2Items[i][c] is its c-th city, and options3Items[i][c] holds that city's areas. If
     * any argument is null, all three are left untouched. Otherwise they are cleared first, so
     * calling again does not append duplicates.
     */
    public void initJsonData(Context context, ArrayList<JsonBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        if (options1Items == null || options2Items == null || options3Items == null) return;
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();

        /**
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = getJson(context, "province.json");//获取assets目录下的json文件数据

        // If the asset cannot be read or parsed, this list is empty and all three outputs stay
        // empty.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items.addAll(jsonBean);

        // Example: one province with city X (areas A, B) and city Y (no areas) gives options2Items
        // [[X, Y]] and options3Items [[[A, B], [""]]].
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(cityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                /**
                 * 添加地区数据
                 */
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city without areas still gets one empty entry, so every city index has an
                    // area list with at least one item for the third picker column.
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Converts each element of a JSON array string into a JsonBean. Any exception stops the loop
     * and returns the beans parsed so far. Invalid JSON gives an empty list, and a non-object
     * element ends parsing there, because optJSONObject yields null.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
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

    /**
     * Reads the asset line by line. readLine drops the line breaks, so the text is joined without
     * them, which JSON tolerates. On an IOException it returns what was read so far, possibly an
     * empty string.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public void queryAddressList() {
        HttpManage.request(
                HttpManage.createApi(AppApi.class).queryAddressList(),
                this,
                false,
                new HttpManage.ResultListener<List<Address>>() {
                    @Override
                    public void success(List<Address> data) {
                        ldAddressList.postValue(data);
                    }

                    @Override
                    public void error(int code, String message) {
                        // Posting null on error lets observers tell a failed fetch apart from an
                        // empty address list.
                        ldAddressList.postValue(null);
                    }
                });
    }

    /**
     * Uses the same list endpoint as queryAddressList but does not touch ldAddressList. It returns
     * the field at once; the value arrives later through postValue.
     */
    public MutableLiveData<Address> queryDefaultAddress() {
        HttpManage.request(
                HttpManage.createApi(AppApi.class).queryAddressList(),
                this,
                false,
                new HttpManage.ResultListener<List<Address>>() {
                    @Override
                    public void success(List<Address> data) {
                        for (Address address : data) {
                            // The first address with isDefault 1 wins, and the return skips the
                            // trailing null post.
                            if (address.isDefault == 1) {
                                ldAddressDefault.postValue(address);
                                return;
                            }
                        }
                        ldAddressDefault.postValue(null);
                    }

                    @Override
                    public void error(int code, String message) {
                        ldAddressDefault.postValue(null);
                    }
                });
        return ldAddressDefault;
    }

    /**
     * Returns the LiveData produced by HttpManage.requestLD. The cached list is not updated, so
     * callers refresh it themselves if needed.
     */
    public LiveData<IResultData<Object>> installAddress(Address address) {
        return HttpManage.requestLD
                (HttpManage.createApi(AppApi.class).
                                installAddress(address),
                        this,
                        false);
    }

    public LiveData<IResultData<Object>> updateAddress(Address address) {
        return HttpManage.requestLD
                (HttpManage.createApi(AppApi.class).
                                updateAddress(address),
                        this,
                        false);
    }

    /**
     * Sends the address to the same update endpoint as updateAddress. On success, the cached
     * address whose id matches gets isDefault 1 and every other gets 0, so the list shows one
     * default without a refetch.
     */
    public void updateDefault(Address address) {
        HttpManage.requestData(
                HttpManage.createApi(AppApi.class).updateAddress(address),
                this,
                false,
                new HttpManage.ResultDataListener<Object>() {
                    @Override
                    public void success(IResultData<Object> data) {
                        if(ldAddressList.getValue()!=null) {
                            for (int i = 0; i < ldAddressList.getValue().size(); i++) {
                                if (address.id.equals(ldAddressList.getValue().get(i).id)) {
                                    ldAddressList.getValue().get(i).isDefault = 1;
                                } else {
                                    ldAddressList.getValue().get(i).isDefault = 0;
                                }
                            }
                        }
                        // Posts the same list object again so observers redraw with the new flags.
                        // When no list was cached, this posts null.
                        ldAddressList.postValue(ldAddressList.getValue());
                        updateDefault.postValue(data);
                    }

                    @Override
                    public void error(IResultData<Object> data) {
                        updateDefault.postValue(data);
                    }
                }
        );
    }

    public void deleteAddress(final String id) {
        HttpManage.requestData(
                HttpManage.createApi(AppApi.class).deleteAddress(id),
                this,
                false,
                new HttpManage.ResultDataListener<Object>() {
                    @Override
                    public void success(IResultData<Object> data) {
                        if (ldAddressList.getValue() != null) {
                            for (int i = 0; i < ldAddressList.getValue().size(); i++) {
                                // Removes the first address whose id matches and posts the list
                                // again. The loop breaks because removal shifts the later indices.
                                if (id.equals(ldAddressList.getValue().get(i).id)) {
                                    ldAddressList.getValue().remove(i);
                                    ldAddressList.postValue(ldAddressList.getValue());
                                    break;
                                }
                            }
                        }
                        ldDelete.postValue(data);
                    }

                    @Override
                    public void error(IResultData<Object> data) {
                        ldDelete.postValue(data);
                    }
                });
    }
}
