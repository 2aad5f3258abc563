/*
 * Backs the ETC transfer check screen: it offers plate color options, compresses and uploads
 * photos, runs OCR on both sides of the vehicle license, and sends the transfer requests. Photo
 * and OCR work runs as RxJava chains on the IO scheduler and reports back through LiveData,
 * posting null when a step fails. queryEtcDetails fills ldEtcDetals, and subVehicle later sends
 * that same stored value, so the details must be loaded before a vehicle is submitted.
 */
package com.zalvarex.module.advance.viewmodel.transferETC;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.util.Compressor;
import com.base.library.util.PhotoUtil;
import com.google.gson.Gson;
import com.zalvarex.common.bean.UploadFileInfo;
import com.zalvarex.common.bean.VehicleBack;
import com.zalvarex.common.bean.VehicleFace;
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.OcrUtils;
import com.zalvarex.common.util.UploadUtils;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.TransferETCOrderDetails;
import com.zalvarex.module.advance.bean.TransferETCRecord;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.QueryEtcDetailsRes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TransferETCCheckViewModel extends BaseViewModel {
    /**
     * Business code that getPhoneCode sends with each verification code request.
     */
    public static final String BIZ = "DEP_OPEN_ETC";
    public MutableLiveData<String> licensePlateColor = new MutableLiveData<>();
    public MutableLiveData<UploadFileInfo> nowImageUpload;
    public MutableLiveData<UploadFileInfo> imgCarCardFront = new MutableLiveData<>();
    public MutableLiveData<UploadFileInfo> imgCarCardBack = new MutableLiveData<>();
    public MutableLiveData<VehicleFace> ocrCarCardFaceData = new MutableLiveData<>();
    public MutableLiveData<VehicleBack> ocrCarCardBackData = new MutableLiveData<>();
    /**
     * Written only by queryEtcDetails, which posts null on error, and read by subVehicle;
     * getEtcDetalsLiveData also exposes it.
     */
    MutableLiveData<TransferETCOrderDetails> ldEtcDetals = new MutableLiveData<>();

    /**
     * Non-truck types always get the first pair of options. For trucks the choice depends on plate
     * length: an 8-character truck plate gets the second pair and a 7-character one gets the
     * third. etcNumber is read only for trucks and must then be non-null.
     */
    public String[] getRadioColor(String atypeid, String etcNumber) {
        String[] licensePlateColorType;
        if (!ConfigEtcData.isTruck(atypeid)) {
            licensePlateColorType = new String[]{"蓝牌", "渐变绿牌"};
        } else {
            if (etcNumber.length() > 7) {
                licensePlateColorType = new String[]{"渐变绿牌", "黄绿双拼牌"};
            } else {
                licensePlateColorType = new String[]{"蓝牌", "黄牌"};
            }
        }
        return licensePlateColorType;
    }

    public LiveData<UploadFileInfo> uploadImage(Context context, String path) {
        return uploadImage(context, path, "zylh-driver");
    }

    /**
     * Each call returns a fresh LiveData that receives the filled info on success or null on
     * failure. The image is compressed twice: Compressor writes a JPEG whose path doOnNext stores
     * in localPath, then PhotoUtil.compress recompresses that file, replacing localPath and
     * producing the base64 copy.
     */
    public LiveData<UploadFileInfo> uploadImage(Context context, String path, String folder) {
        MutableLiveData<UploadFileInfo> data = new MutableLiveData<>();
        UploadFileInfo info = new UploadFileInfo();
        info.localOriginalPath = path;

        new Compressor(context)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .compressToFileAsFlowable(new File(info.localOriginalPath))
                .doOnNext(file -> info.localPath = file.getAbsolutePath())
                .flatMap(file -> {
                    // The context is cast to Activity here and on the next lines, so callers must
                    // pass an Activity.
                    File compressToFile = PhotoUtil.compress(new File(info.localPath), null, (Activity) context);
                    info.localPath = compressToFile.getAbsolutePath();
                    info.base64 = PhotoUtil.toBase64(compressToFile, (Activity) context);
                    // The upload key is proof-trans/ followed by the name of the compressed file;
                    // folder is passed through unchanged to the upload utility.
                    return UploadUtils.uploadFileBykey(context, "proof-trans/" + compressToFile.getName(), info.localPath, folder);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectKey -> {
                    // The returned object key is appended to a fixed base URL to form the path
                    // stored on the info.
                    info.uploadPath = "https://driver-files.oss.example/" + objectKey;
                    data.postValue(info);
                }, throwable -> {
                    data.postValue(null);
                });
        return data;
    }

    /**
     * Compresses the photo, decodes it to a bitmap and requests OCR of the license's face side.
     * Gson parses the JSON reply into a VehicleFace and posts it to ocrCarCardFaceData; if any
     * step fails, null is posted instead.
     */
    public void ocrCarCardFront(String file, Context context) {
        new Compressor(context)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .compressToFileAsFlowable(new File(file))
                .flatMap(compressFile -> {
                    Bitmap b = BitmapFactory.decodeFile(compressFile.getAbsolutePath());
                    return OcrUtils.vehicleRecognition(b, "face");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    VehicleFace data = new Gson().fromJson(json, VehicleFace.class);
                    ocrCarCardFaceData.postValue(data);
                }, throwable -> {
                    ocrCarCardFaceData.postValue(null);
                });
    }

    /**
     * Runs the same chain as ocrCarCardFront but asks for the back side and posts a VehicleBack to
     * ocrCarCardBackData.
     */
    public void ocrCarCardBack(String file, Context context) {
        new Compressor(context)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .compressToFileAsFlowable(new File(file))
                .flatMap(compressFile -> {
                    Bitmap b = BitmapFactory.decodeFile(compressFile.getAbsolutePath());
                    return OcrUtils.vehicleRecognition(b, "back");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    VehicleBack data = new Gson().fromJson(json, VehicleBack.class);
                    ocrCarCardBackData.postValue(data);
                }, throwable -> {
                    ocrCarCardBackData.postValue(null);
                });

    }

    /**
     * Puts the arguments into the request map under the server's field names. The map overload
     * below lets callers send their own set of keys.
     */
    public LiveData<IResultData<TransferETCRecord>> subDriver(String atypeid, String oldetcOrderId,
                                                              String newEtcNumber, String newEtcNumberType,
                                                              String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("etcTypeId", atypeid);
        params.put("etcOrderId", oldetcOrderId);
        params.put("newPlateColorCode", newEtcNumberType);
        params.put("newPlateNumber", newEtcNumber);
        params.put("mobileNumber", phone);
        params.put("verificationCode", code);
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).transferSubDriver(params), this, false);
    }

    public LiveData<IResultData<TransferETCRecord>> subDriver(Map<String, String> params) {
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).transferSubDriver(params), this, false);
    }

    //1:单独绑定此车，不需要过户
    //2:过户,转出
    public LiveData<IResultData<Map<String, String>>> subVehicle(int type) {
        // Both branches submit the stored details from ldEtcDetals. Type 1 uses the vehicle-only
        // endpoint, and every other value falls through to the transfer endpoint.
        if (type == 1) {
            return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).transferSubOnlyVehicle(ldEtcDetals.getValue()), this, false);
        } else {
            // 绑定车辆
            Log.e("http",ldEtcDetals.getValue().toString());
            return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).transferSubVehicle(ldEtcDetals.getValue()), this, false);
        }
    }

    public LiveData<IResultData<Object>> getPhoneCode(String phone, String atypeid) {
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).verifyCodeMsg(BIZ, phone, atypeid), this, false);
    }

    public MutableLiveData<TransferETCOrderDetails> getEtcDetalsLiveData() {
        return ldEtcDetals;
    }

    /**
     * Builds an empty TransferETCOrderDetails and lets the response copy its fields into it before
     * posting. On error it posts null so observers can see the failure.
     */
    public void queryEtcDetails(String atypeid, String oldEtcOrderId) {
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryTruckEtcDetails(oldEtcOrderId, atypeid), this, false, new HttpManage.ResultListener<QueryEtcDetailsRes>() {
            @Override
            public void success(QueryEtcDetailsRes data) {
                TransferETCOrderDetails detals = new TransferETCOrderDetails();
                data.getEtcDetailsInfo(detals);
                ldEtcDetals.postValue(detals);
            }

            @Override
            public void error(int code, String message) {
                ldEtcDetals.postValue(null);
            }
        });
    }
}
