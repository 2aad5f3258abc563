/*
 * Rewrites outgoing requests and incoming responses for an OkHttp client so that the server sees
 * encrypted business parameters and callers see one uniform JSON envelope. intercept sends GET
 * requests through addGetParams and POST requests through addPostParams. Each gathers the caller's
 * parameters, plus clientKey and time, into a map, AES-encrypts the map's JSON as bizContent, and
 * rebuilds the request with fixed plain fields beside it. After the chain returns, paramToMap
 * reads the body, decrypts bizContent where present, and replaces the body with an object of code,
 * msg, receiveTime and module. The class keeps no state besides its log tag.
 */
package com.app.library.remote.data.interceptor;

import com.app.library.remote.data.constans.RemoteConstant;
import com.app.library.remote.data.model.BaseModel;
import com.app.library.remote.data.utils.AESUtil;
import com.app.library.remote.data.utils.RemoteDataUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.privevia.log.LogUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class ParamInterceptor implements Interceptor {
    private final static String TAG = "ParamInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Only GET and POST are rewritten; any other method goes out unchanged, yet its response
        // still passes through paramToMap.
        String method = request.method();
        if ("GET".equals(method)) {
            request = addGetParams(request);
        } else if ("POST".equals(method)) {
            request = addPostParams(request);
        }
        Response response = chain.proceed(request);
        // The response is rewritten for every request, so callers receive the envelope built in
        // paramToMap rather than the server's raw body.
        return paramToMap(response);
    }

    /**
     * 添加get请求参数【公共请求参数】
     */
    private Request addGetParams(Request request) {
        // A fresh builder is used, so only what is copied below survives from the old URL; the old
        // query string ends up only inside the encrypted bizContent.
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        String url = String.valueOf(request.url());

        // clientKey joins the access number and the device id; it and the current time in
        // milliseconds go into every encrypted payload, and a query name equal to either
        // overwrites it.
        String clientKey = RemoteConstant.ACCESS_NO + RemoteConstant.deviceUniqueId;

        HttpUrl oldUrl = request.url();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("clientKey", clientKey);
        paramsMap.put("time", System.currentTimeMillis());

        //遍历旧的参数
        Set<String> nameSet = oldUrl.queryParameterNames();
        List<String> nameList = new ArrayList<>();
        nameList.addAll(nameSet);
        for (int i = 0; i < nameList.size(); i++) {
            String valueStr = "";
            // Only the first value of a repeated query name is kept; a name with no values maps to
            // an empty string.
            if (oldUrl.queryParameterValues(nameList.get(i)).size() > 0) {
                valueStr = oldUrl.queryParameterValues(nameList.get(i)).get(0);
            }
            // Values become JSON numbers when they parse as long and do not start with "0": "123"
            // becomes 123 and "-5" becomes -5, while "007", "0" and "12a" stay strings, so leading
            // zeros are preserved.
            if (!valueStr.startsWith("0")) {
                try {
                    long numberValue = Long.parseLong(valueStr);
                    paramsMap.put(nameList.get(i), numberValue);
                } catch (NumberFormatException e) {
                    paramsMap.put(nameList.get(i), valueStr);
                }
            } else {
                paramsMap.put(nameList.get(i), valueStr);
            }

        }
        LogUtil.i(TAG, "加密前:" + GsonUtils.toJson(paramsMap));

        String bizContentEncrypted = "";
        try {
            // If encryption throws, the error is logged and an empty bizContent is still sent.
            bizContentEncrypted = AESUtil.encrypt(GsonUtils.toJson(paramsMap), RemoteConstant.AES_KEY, "UTF-8");
        } catch (Exception e) {
            LogUtil.i(TAG, "加密异常:" + ExceptionUtils.getStackTrace(e));
        }

        // Path segments are joined with "/" so addPathSegments can add them back; for
        // /api/user/info this gives "api/user/info".
        StringBuilder pathBuilder = new StringBuilder();
        for (int i = 0; i < oldUrl.pathSegments().size(); i++) {
            if (i != 0) {
                pathBuilder.append("/");
                pathBuilder.append(oldUrl.pathSegments().get(i));
            } else {
                pathBuilder.append(oldUrl.pathSegments().get(i));
            }
        }

        // The plain query carries only these fixed fields and bizContent, with timestamp taken
        // from RemoteDataUtil.dateToSec when the URL is built.
        oldUrl = urlBuilder
                .scheme(oldUrl.scheme())
                .host(oldUrl.host())
                .port(oldUrl.port())
                .addPathSegments(pathBuilder.toString())
                .addQueryParameter("accessNo", RemoteConstant.ACCESS_NO)//访问接入方标识
                .addQueryParameter("encryptType", "AES")//签名算法
                .addQueryParameter("format", "JSON")//数据格式
                .addQueryParameter("timestamp", RemoteDataUtil.dateToSec(new Date()))//系统当前时间
                .addQueryParameter("version", RemoteConstant.VERSION_NAME)//版本号
                .addQueryParameter("charset", "UTF-8")//字符集
                .addQueryParameter("bizContent", bizContentEncrypted)//业务请求参数的集合
                .build();

        return request.newBuilder().url(oldUrl).build();
    }


    /**
     * 添加表单请求参数
     */
    private Request addPostParams(Request request) throws IOException {
        String url = String.valueOf(request.url());
        Request newRequest;
        // Form bodies and multipart bodies are replaced with new ones; any other body, such as
        // JSON, is sent as it is.
        if (request.body() instanceof FormBody) {
            FormBody.Builder newFormBodyBuilder = new FormBody.Builder();
            FormBody oldFormBody = (FormBody) request.body();
            String clientKey = RemoteConstant.ACCESS_NO + RemoteConstant.deviceUniqueId;

            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("clientKey", clientKey);
            paramsMap.put("time", System.currentTimeMillis());
            //遍历表单body中的参数
            for (int i = 0; i < oldFormBody.size(); i++) {
                // Values are URL-decoded before the number check, but names are taken in their
                // encoded form, so a name with escaped characters is keyed by its escaped text in
                // the payload.
                String valueStr = URLDecoder.decode(oldFormBody.encodedValue(i), "UTF-8");
                if (!valueStr.startsWith("0")) {
                    try {
                        long numberValue = Long.parseLong(valueStr);
                        paramsMap.put(oldFormBody.encodedName(i), numberValue);
                    } catch (NumberFormatException e) {
                        paramsMap.put(oldFormBody.encodedName(i), valueStr);
                    }
                } else {
                    paramsMap.put(oldFormBody.encodedName(i), valueStr);
                }
            }
            LogUtil.i(TAG, "加密前:" + GsonUtils.toJson(paramsMap));

            String bizContentEncrypted = "";
            try {
                bizContentEncrypted = AESUtil.encrypt(GsonUtils.toJson(paramsMap), RemoteConstant.AES_KEY, "UTF-8");
            } catch (Exception e) {
                LogUtil.i(TAG, "加密异常:" + ExceptionUtils.getStackTrace(e));
            }

            // addEncoded writes the fixed fields exactly as given, while add percent-encodes the
            // ciphertext in bizContent.
            FormBody newFormBody = newFormBodyBuilder
                    .addEncoded("accessNo", RemoteConstant.ACCESS_NO)//访问接入方标识
                    .addEncoded("encryptType", "AES")//签名算法
                    .addEncoded("format", "JSON")//数据格式
                    .addEncoded("timestamp", RemoteDataUtil.dateToSec(new Date()))//系统当前时间
                    .addEncoded("version", RemoteConstant.VERSION_NAME)//版本号
                    .addEncoded("charset", "UTF-8")//字符集
                    .add("bizContent", bizContentEncrypted)//业务请求参数的集合
                    .build();

            // The original URL is kept and only the body changes.
            newRequest = request.newBuilder().url(url).post(newFormBody).build();
        } else if (request.body() instanceof MultipartBody) {
            MultipartBody oldMultipartBody = (MultipartBody) request.body();
            Buffer buffer = new Buffer();
            // The whole multipart body, files included, is written into memory so that each part's
            // name can be recovered from its Content-Disposition header line.
            oldMultipartBody.writeTo(buffer);
            String bodyStr = buffer.readUtf8();
            String[] tagParamsStr = bodyStr.split("\n");
            List<String> paramsList = new ArrayList<>();
            for (String s : tagParamsStr) {
                if (s.contains("Content-Disposition")) {
                    // A header such as Content-Disposition: form-data; name="file";
                    // filename="a.png" becomes file; filename=a.png, and a plain field becomes
                    // just its name; the later trim removes the trailing carriage return.
                    paramsList.add(s.replace("Content-Disposition: form-data; name=", "").replace("\"", ""));
                }
            }

            String clientKey = RemoteConstant.ACCESS_NO + RemoteConstant.deviceUniqueId;

            List<MultipartBody.Part> parts = oldMultipartBody.parts();
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("clientKey", clientKey);
            paramsMap.put("time", System.currentTimeMillis());
            Map<String, RequestBody> partsRequestBodyMap = new HashMap<>();
            // Part i is paired with the i-th name found above, and parts beyond the length of that
            // list are dropped.
            for (int i = 0; i < parts.size(); i++) {
                MultipartBody.Part part = parts.get(i);
                RequestBody body = part.body();
                // Parts typed application/octet-stream are set aside as files to be attached again
                // without encryption; every other part is read as UTF-8 text and goes into the
                // encrypted map.
                if (body.contentType() != null && "application/octet-stream".equals(body.contentType().toString())) {
                    if (paramsList.size() > i) {
                        LogUtil.d(TAG, "params-->" + paramsList.get(i).trim());
                        partsRequestBodyMap.put(paramsList.get(i).trim(), body);
                    }
                } else {
                    Buffer tempBuffer = new Buffer();
                    body.writeTo(tempBuffer);
                    String tempValue = tempBuffer.readUtf8();
                    if (paramsList.size() > i) {
                        LogUtil.d(TAG, "params-->" + paramsList.get(i).trim() + " = " + tempValue);
                        paramsMap.put(paramsList.get(i).trim(), tempValue);
                    }
                }
            }
            // accessNo is removed from the payload because it is sent again as a plain part below.
            paramsMap.remove("accessNo");
            LogUtil.i(TAG, "MultipartBody加密前:" + GsonUtils.toJson(paramsMap));
            String bizContentEncrypted = "";
            try {
                bizContentEncrypted = AESUtil.encrypt(GsonUtils.toJson(paramsMap), RemoteConstant.AES_KEY, "UTF-8");
                LogUtil.i(TAG, "加密结果:" + bizContentEncrypted);
            } catch (Exception e) {
                LogUtil.i(TAG, "加密异常:" + ExceptionUtils.getStackTrace(e));
            }

            MultipartBody.Builder builderNew = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("accessNo", RemoteConstant.ACCESS_NO)//访问接入方标识
                    .addFormDataPart("encryptType", "AES")//签名算法
                    .addFormDataPart("format", "JSON")//数据格式
                    .addFormDataPart("timestamp", RemoteDataUtil.dateToSec(new Date()))//系统当前时间
                    .addFormDataPart("version", RemoteConstant.VERSION_NAME)//版本号
                    .addFormDataPart("charset", "UTF-8")//字符集
                    .addFormDataPart("bizContent", bizContentEncrypted);//业务请求参数的集合
            // 文件部分的key形如 "name; filename=xxx"
            Set<String> keySet = partsRequestBodyMap.keySet();
            // File parts follow the plain fields in the HashMap's key order, which need not match
            // their original order.
            for (String key : keySet) {
                String[] tempKey = key.split(";");
                // Each file key must contain ";" and "="; for file; filename=a.png the part name
                // is "file" and the file name is "a.png".
                String fileName = tempKey[1].split("=")[1];
                builderNew.addFormDataPart(tempKey[0], fileName, partsRequestBodyMap.get(key));
            }
            MultipartBody body = builderNew.build();
            newRequest = request.newBuilder().url(url).post(body).build();
        } else {
            newRequest = request;
        }
        return newRequest;
    }

    /**
     * Builds the envelope returned to callers; the body is fully buffered and then read from a
     * clone, so the buffer held by the source is left intact.
     */
    private Response paramToMap(Response response) throws IOException {
        ResponseBody oldResponseBody = response.body();

        // 获取响应体的响应数据
        // 获得source。
        BufferedSource source = oldResponseBody.source();
        // 缓冲整个body。
        source.request(Long.MAX_VALUE);

        Buffer buffer = source.getBuffer();
        // 获取内容
        //clone有两个作用：1：备份，防止数据丢失，2：防止直接读source耗尽
        Charset charset = Charset.defaultCharset();
        // The charset falls back to the platform default when the response declares no content
        // type or no charset.
        MediaType contentType = oldResponseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }

        String copyBodyStr = buffer.clone().readString(charset);
        String responseBody;
        //该接口直接包装原始响应
        Gson gson = GsonUtils.getGson();
        // Responses from URLs containing npoint/listByConditions are wrapped without decryption:
        // their raw body becomes module, with code SUCCESS on HTTP 200 and the numeric status code
        // otherwise.
        if (response.request().url().toString().contains("npoint/listByConditions")) {
            if (response.code() == 200) {
                responseBody = "{\n" +
                        "    \"code\": \"SUCCESS\",\n" +
                        "    \"msg\": \"成功\",\n" +
                        "    \"receiveTime\": \"" + RemoteDataUtil.dateToSec(new Date()) + "\",\n" +
                        "    \"module\": " + copyBodyStr + "\n" +
                        "}";
            } else {
                responseBody = "{\n" +
                        "    \"code\": \"" + response.code() + "\",\n" +
                        "    \"msg\": \"错误\",\n" +
                        "    \"receiveTime\": \"" + RemoteDataUtil.dateToSec(new Date()) + "\",\n" +
                        "    \"module\": " + copyBodyStr + "\n" +
                        "}";
            }
        } else {
            BaseModel baseModel;
            try {
                // A body that is not valid JSON is replaced by a model whose code is
                // ERR_JSON_FORMAT.
                baseModel = gson.fromJson(copyBodyStr, BaseModel.class);
            } catch (JsonSyntaxException e) {
                LogUtil.i(TAG, "JSON解析异常:" + ExceptionUtils.getStackTrace(e));
                baseModel = new BaseModel("ERR_JSON_FORMAT", "错误的JSON格式");
            }

            String bizContent;
            // If decryption fails, the ciphertext is passed on unchanged; a missing bizContent
            // becomes the JSON literal null for module.
            if (baseModel.getBizContent() != null) {
                String tempBizContent = baseModel.getBizContent();
                try {
                    bizContent = AESUtil.decrypt(tempBizContent, RemoteConstant.AES_KEY, "UTF-8");
                } catch (Exception e) {
                    bizContent = tempBizContent;
                    LogUtil.i(TAG, "解密异常:" + ExceptionUtils.getStackTrace(e));
                }
            } else {
                bizContent = "null";
            }
            String moduleStr;
            // The format "String" means the decrypted text is a plain string, so it is quoted to
            // make module a JSON string; any other format inserts it as raw JSON, such as an
            // object or array.
            if ("String".equals(baseModel.getFormat())) {
                moduleStr = "\"" + bizContent + "\"";
            } else {
                moduleStr = bizContent;
            }
            // code and msg come from getters that substitute the ERR_JSON_FORMAT defaults when the
            // server left them out.
            responseBody = "{\n" +
                    "    \"code\": \"" + baseModel.getCode() + "\",\n" +
                    "    \"msg\": \"" + baseModel.getMsg() + "\",\n" +
                    "    \"receiveTime\": \"" + baseModel.getReceiveTime() + "\",\n" +
                    "    \"module\": " + moduleStr + "\n" +
                    "}";
        }

        LogUtil.i(TAG, "newBodyString:" + responseBody);
        // The new body keeps the original content type, and newBuilder carries over the response's
        // status and headers.
        return response.newBuilder()
                .body(ResponseBody.create(contentType, responseBody))
                .build();
    }

}
