package com.zalvarex.common.util;

import android.graphics.Bitmap;
import android.util.Base64;

import com.google.gson.Gson;
import com.zalvarex.common.bean.OcrBean;
import com.zalvarex.common.bean.Side;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Vehicle licence recognition by the Aliyun market OCR service. The URL is the service's unless
 * the system property "yx.ocr.url" names another (e.g. a local stand-in server).
 */
public class OcrUtils {
    public static final String OCR_VEHICLE_URL = "https://dm-53.data.aliyun.com/rest/160601/ocr/ocr_vehicle.json";
    public static final String APP_CODE = "YOUR_OCR_APP_CODE";

    /**
     * Sends the image (JPEG, base64) with the side, "face" or "back", and emits the service's JSON
     * answer (VehicleFace or VehicleBack). A failed call ends in an IOException.
     */
    public static Flowable<String> vehicleRecognition(Bitmap bitmap, String side) {
        return Flowable.fromCallable(() -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Side configure = new Side();
            configure.side = side;
            OcrBean bean = new OcrBean();
            bean.image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            bean.configure = new Gson().toJson(configure);
            Request request = new Request.Builder()
                    .url(System.getProperty("yx.ocr.url", OCR_VEHICLE_URL))
                    .addHeader("Authorization", "APPCODE " + APP_CODE)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), new Gson().toJson(bean)))
                    .build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("OCR failed: " + response.code());
                }
                return response.body().string();
            }
        });
    }
}
