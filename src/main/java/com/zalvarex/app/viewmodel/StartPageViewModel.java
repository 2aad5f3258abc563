/*
 * Drives the launch screen: it refreshes the app-type list from the server and picks a start-up
 * advert to publish through ldAdvert. netAdvert fetches adverts only for a logged-in user, posts
 * one chosen at random and caches it as JSON under a preference key. On a request error it falls
 * back to getHistoryStartAdvert, which reads that cache and posts the cached advert once Glide has
 * a file for its image. An empty server list clears the cache, so the fallback then shows nothing.
 */
package com.zalvarex.app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.library.application.MainApplication;
import com.base.library.util.SPUtils;
import com.base.library.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.zalvarex.app.bean.AppTypeInfo;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.app.livedata.AppTypeLiveData;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import java.io.File;
import java.util.List;
import java.util.Random;

/**
 * 启动页面逻辑
 */
public class StartPageViewModel extends BaseViewModel {
    /**
     * Observed by the launch screen and written only with postValue, from the request and
     * image-loading callbacks.
     */
    MutableLiveData<AdvertInfo> ldAdvert;

    public StartPageViewModel() {
        ldAdvert = new MutableLiveData<>();
    }

    public void netAppType() {
        Integer oldType = AppTypeLiveData.getInstance().getValue();
        // -1 means no type has been chosen yet, so type 2 is queried by default.
        if (oldType == -1) {
            oldType = 2;
        }
        // The local type is mapped to the server's code before the query; success replaces the
        // type list in AppTypeLiveData, while a failed request leaves it unchanged.
        int type = AppTypeLiveData.getInstance().appTypeToServce(oldType);
        HttpManage.request(HttpManage.createApi(AppApi.class).queryAppType(type), this, false, new HttpManage.ResultListener<List<AppTypeInfo>>() {
            @Override
            public void success(List<AppTypeInfo> data) {
                AppTypeLiveData.getInstance().setListAppType(data);
            }

            @Override
            public void error(int errorCode, String error) {

            }
        });
    }

    public MutableLiveData<AdvertInfo> getLdAdvert() {
        return ldAdvert;
    }

    /**
     * 网络获取广告位
     */
    public void netAdvert() {
        // Guests get no advert at all, and the cache is neither read nor cleared.
        if(!SPUserDate.isLogin()) {
            return;
        }
        HttpManage.request(HttpManage.createApi(AppApi.class).getAdvert("YXTAPP_Open", "app", 3), this, false, new HttpManage.ResultListener<List<AdvertInfo>>() {
            @Override
            public void success(List<AdvertInfo> data) {
                if (StringUtils.isListEmpty(data)) {
                    SPUtils.instance().put("SP_ADVTER_START_APP", "").apply();
                    return;
                }
                Random random = new Random();
                // nextInt(size) yields an index from 0 to size-1; with 3 adverts, any of indices
                // 0, 1 or 2 is shown and cached.
                AdvertInfo info = data.get(random.nextInt(data.size()));
                ldAdvert.postValue(info);
                saveStartAdvert(info);
            }

            @Override
            public void error(int errorCode, String error) {
                // On failure the last cached advert is shown, provided its image can be obtained.
                getHistoryStartAdvert();
            }
        });
    }

    /**
     * 缓存广告对象
     */
    public void saveStartAdvert(AdvertInfo advertInfo) {
        Gson gson = new Gson();
        // Overwrites the single cached advert; apply() writes asynchronously.
        SPUtils.instance().put("SP_ADVTER_START_APP", gson.toJson(advertInfo)).apply();
    }

    /**
     * 获取历史的广告对象，并判断是否存在本地
     */
    public void getHistoryStartAdvert() {
        Gson gson = new Gson();
        String json = SPUtils.instance().getString("SP_ADVTER_START_APP", "");
        // Nothing cached, either because none was ever saved or because an empty server reply
        // cleared it.
        if (TextUtils.isEmpty(json)) {
            return;
        }

        final AdvertInfo advertInfo = gson.fromJson(json, AdvertInfo.class);
        // asFile() makes Glide fetch the image into its cache and return the file, and submit()
        // runs this without a view, so the advert is posted only from onResourceReady.
        Glide.with(MainApplication.appContext).asFile().load(advertInfo.url).addListener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                if (resource.exists()) {
                    //如果文件已在，则可以跳转，否则在加载图片的时候，自动会下载
                    ldAdvert.postValue(advertInfo);
                }
                // Returning false lets Glide continue its normal completion handling.
                return false;
            }
        }).submit();
    }
}
