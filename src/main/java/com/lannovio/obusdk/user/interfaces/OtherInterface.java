/*
 * Exposes the OBU's non-transaction operations through OtherInterfaceApi: status and info queries,
 * LED flashing, reader checks, certificates, RSA key use, raw APDU commands and background card,
 * tamper and LED listeners. Each method creates a new ServiceStatus in the inherited serviceStatus
 * field, checks its arguments, forwards the work to the inherited serviceControl object, and turns
 * that call's int, boolean or String result into the status. The crypto methods pass bytes to the
 * device as hex text from MyUtil.binToHex and copy results decoded by MyUtil.hexToBin into arrays
 * the caller supplies. Status 0 is set only on success; on failure a message is set, or, after a
 * caught exception, only a log line is written.
 */
package com.lannovio.obusdk.user.interfaces;

import com.lannovio.obusdk.data.ObuInfoBasic;
import com.lannovio.obusdk.data.ServiceStatus;
import com.lannovio.obusdk.manage.MyUtil;
import com.lannovio.obusdk.manage.OnCardCheckListener;
import com.lannovio.obusdk.manage.OnObuActionListener;
import com.lannovio.obusdk.manage.OnObuFlashLedListener;
import com.lannovio.obusdk.user.api.OtherInterfaceApi;

/**
 * OBU 其它操作实现类，为非交易操作类功能的统一对外接口
 */
public abstract class OtherInterface extends BasicInterface implements OtherInterfaceApi {


    /**
     * 该接口功能是查询OBU状态
     * @return status 为0表示成功，data 为 OBU状态；状态值小于0时表示失败
     */
    @Override
    public ServiceStatus qryReaderState() {
        // The status is labelled with the name from MyUtil.getCurrentMethodName(); it replaces the
        // shared field, so the object returned is also what the field holds until the next call on
        // this instance.
        serviceStatus = new ServiceStatus<Integer>(MyUtil.getCurrentMethodName());
        try
        {
            if
                    (
                    serviceControl != null
                    ) {
                int state=serviceControl.QryObuState();
                // Any non-negative device state counts as success and becomes the data, e.g. 3
                // gives status 0 and data 3; a negative value only sets the failure message.
                if(state>=0){
                    serviceStatus.setStatus(0);
                    serviceStatus.setData(state);
                }else
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            } else serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
        }catch(Exception one ){
            // An exception does not reach the caller: it is printed and logged, and the status
            // keeps whatever had been set before the throw.
            one.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName()+ " 捕捉异常");

        }
        return serviceStatus;
    }

    /**
     * 该接口功能是点亮obu灯光
     * @param flashTimes 闪烁次数，取值范围：(0,100]，超出范围时取默认值10
     * @param type 闪灯状态，取值0或1，超出范围时取默认值0
     * @return status 为0表示成功
     */
    @Override
    public ServiceStatus sendLightNums(int flashTimes,int type) {
        serviceStatus=new ServiceStatus<String>(MyUtil.getCurrentMethodName());
        try
        {
            if
                    (
                    serviceControl != null
                    ) {
                // Out-of-range counts fall back to 10 rather than being rejected, e.g. 0 or 150
                // become 10, while 1 and 100 pass unchanged; this keeps the byte cast below
                // lossless.
                if(flashTimes<=0||flashTimes>100)
                    flashTimes=10;
                // Any type other than 0 or 1, such as -1 or 2, is replaced with 0.
                if(type<0||type>1)
                    type=0;

                // The type goes first and the count second, both as bytes, with a fixed 1000 as
                // the third argument.
                if(serviceControl.flashLight((byte)type, (byte)flashTimes, 1000)){
                    serviceStatus.setStatus(0);
                    serviceStatus.setMessage(serviceStatus.RESULT_SUCCESS_MESSAGE);
                }else
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);

            } else serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
        }catch(Exception one ){
            one.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName()+ " 捕捉异常");

        }
        return serviceStatus;
    }

    /**
     * 该接口功能是查询OBU信息
     * @param obuInfoBasic obu信息对象 为输出项
     * @return status 为0表示成功
     */
    @Override
    public ServiceStatus qryReaderInfo(ObuInfoBasic obuInfoBasic) {
        serviceStatus=new ServiceStatus<ObuInfoBasic>(MyUtil.getCurrentMethodName());
        try
        {
            // A null output object is rejected before serviceControl is checked, so a caller with
            // both problems sees the parameter message.
            if(obuInfoBasic==null){
                serviceStatus.setMessage("参数无效");
                return serviceStatus;
            }
            if
                    (
                    serviceControl != null
                    ) {

                // The device fills the caller's ObuInfoBasic in place; the status data stays
                // unset, so the caller reads the result from its own object.
                if(serviceControl.QryReaderInfo(obuInfoBasic)){
                    serviceStatus.setStatus(0);
                }else
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            } else serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
        }catch(Exception one ){
            one.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName()+ " 捕捉异常");

        }
        return serviceStatus;
    }

    /**
     * 该接口功能是校验读写器
     * @param mac 由8字节的随机数,32字节的校验串组成
     * @param macSize mac长度 (必须为40)
     * @return status 为0表示成功
     */
    @Override
    public ServiceStatus checkReader(byte[] mac,int macSize) {
        serviceStatus=new ServiceStatus<String>(MyUtil.getCurrentMethodName());
        try
        {
            // The array must hold at least 40 bytes and macSize must be exactly 40; only the first
            // 40 bytes are used. A null mac throws here and ends in the catch block, without the
            // parameter message.
            if(mac.length<40||macSize!=40){
                serviceStatus.setMessage("参数无效");
                return serviceStatus;
            }
            // Bytes 0 to 7 are the random part and bytes 8 to 39 the check part.
            byte[] macRnd = new byte[8];
            byte[] macCheck = new byte[32];
            System.arraycopy(mac,0,macRnd,0,8);
            System.arraycopy(mac,8,macCheck,0,32);

            // new String(byte[]) decodes with the platform default charset, so both parts are
            // compared as text, not as raw bytes.
            String rndStr=new String(macRnd);
            String checkStr=new String(macCheck);

            if
                    (
                    serviceControl != null
                    ) {
                String mac2=serviceControl.getAuthMd5(rndStr);
                // The device derives a string from the random part; it passes only when that
                // string equals the 32-byte check part exactly, with case counting, and a null
                // reply counts as failure.
                if(mac2!=null&&mac2.equals(checkStr)){
                    serviceStatus.setStatus(0);
                }else serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            } else serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
        }catch(Exception one ){
            one.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName()+ " 捕捉异常");

        }
        return serviceStatus;
    }

    /**
     * 该接口功能是生成RSA密钥
     * @param keyLen 密钥长度
     * @return status 为0表示成功
     */
    @Override
    public ServiceStatus genRsaKey(int keyLen) {
        serviceStatus=new ServiceStatus<String>(MyUtil.getCurrentMethodName());
        try
        {
            if
                    (
                    serviceControl != null
                    ) {
                // keyLen is passed through unchecked; any range rule is left to the device.
                if(serviceControl.GenRsaKey(keyLen)){
                    serviceStatus.setStatus(0);
                }else serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            } else serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
        }catch(Exception one ){
            one.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName()+ " 捕捉异常");

        }
        return serviceStatus;
    }
    /**
     * 该接口功能是保存系统商证书
     * @param xsCert 16进制系统商证书字符串
     * @return status 为0表示成功
     */
    @Override
    public ServiceStatus saveCert(String xsCert) {
        serviceStatus=new ServiceStatus<String>(MyUtil.getCurrentMethodName());
        try
        {

            // Both null and "" are rejected, so the device never receives an empty certificate
            // string.
            if(xsCert==null||xsCert.isEmpty()){
                serviceStatus.setMessage("参数无效");
                return serviceStatus;
            }
            if
                    (
                    serviceControl != null
                    ) {
                if(serviceControl.SaveCert(xsCert)){
                    serviceStatus.setStatus(0);
                }else serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            } else serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
        }catch(Exception one ){
            one.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName()+ " 捕捉异常");

        }
        return serviceStatus;
    }
    /**
     * 该接口功能是获取OBU系统商证书
     * @return status 为0表示成功
     */
    @Override
    public ServiceStatus getCert() {
        serviceStatus=new ServiceStatus<String>(MyUtil.getCurrentMethodName());
        try
        {
            if
                    (
                    serviceControl != null
                    ) {
                // Success means GetCert returned a non-null value, which is stored as data.
                Object cert=serviceControl.GetCert();
                if(cert!=null){
                    serviceStatus.setStatus(0);
                    serviceStatus.setData(cert);
                }else serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            } else serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
        }catch(Exception one ){
            one.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName()+ " 捕捉异常");

        }
        return serviceStatus;
    }
    /**
     * 该接口功能是获取OBU公钥
     * @param pubkey 公钥字节数组，为输出项，大小至少128字节
     * @return status 为0表示成功
     */
    @Override
    public ServiceStatus getPubkey(byte[] pubkey) {
        serviceStatus=new ServiceStatus<String>(MyUtil.getCurrentMethodName());
        try
        {
            // Only the minimum size of 128 is checked. A null array throws here, so the call ends
            // in the catch block.
            if(pubkey.length<128){
                serviceStatus.setMessage("参数无效");
                return serviceStatus;
            }
            if
                    (
                    serviceControl != null
                    ) {
                String xsKey=serviceControl.GetDevPubkey();
                if(xsKey!=null){
                    // The full key text is written to the log, followed by its character length
                    // and the decoded byte length.
                    MyUtil.writeLog(xsKey);
                    MyUtil.writeLog("xsKey len = " +xsKey.length());
                    byte[] key = MyUtil.hexToBin(xsKey);
                    // Exactly key.length bytes are copied from index 0; bytes of pubkey beyond
                    // that keep their old values. If the decoded key is longer than pubkey,
                    // arraycopy throws and the call ends without success.
                    System.arraycopy(key,0,pubkey,0,key.length);
                    MyUtil.writeLog("pubkey len = " +key.length);
                    serviceStatus.setStatus(0);
                }else serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            } else serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
        }catch(Exception one ){
            one.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName()+ " 捕捉异常");

        }
        return serviceStatus;
    }

    /**
     * 该接口功能是采取OBU公钥加密
     * @param plainData 明文数据
     * @param plainLen 明文数据长度
     * @param encryptData 加密后的数据，为输出项，大小至少128字节
     * @return status 为0表示成功
     */
    @Override
    public ServiceStatus pubkeyEncypt(byte[] plainData,int plainLen,byte[] encryptData) {
        serviceStatus=new ServiceStatus<String>(MyUtil.getCurrentMethodName());
        try
        {
            // plainLen may be smaller than plainData, and only its first plainLen bytes are sent;
            // the 128-byte minimum applies to the output array.
            if(encryptData==null||encryptData.length<128||plainData==null||plainData.length<plainLen){
                serviceStatus.setMessage("参数无效");
                return serviceStatus;
            }
            if
                    (
                    serviceControl != null
                    ) {

                // The plaintext leaves as hex text, and the device's hex reply is decoded back to
                // bytes below.
                String plianData=MyUtil.binToHex(plainData,0,plainLen);
                String encData=serviceControl.PubkeyEncypt(plianData);
                if(encData!=null){
                    byte[] bData = MyUtil.hexToBin(encData);
                    // The ciphertext is copied from index 0 with no length returned, so the caller
                    // must know the expected size; a reply longer than encryptData throws and ends
                    // in the catch block.
                    System.arraycopy(bData,0,encryptData,0,bData.length);
                    serviceStatus.setStatus(0);
                }else serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            } else serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
        }catch(Exception one ){
            one.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName()+ " 捕捉异常");

        }
        return serviceStatus;

    }
    /**
     * 该接口功能是采取OBU私钥解密
     * @param encryptData 待解密数据
     * @param encryptLen 待解密数据长度，必须为128
     * @param plainData 解密后的数据 为输出选项 plainData[0] 为数据长度
     * @return status 为0表示成功
     */
    @Override
    public ServiceStatus prikeyDecypt(byte[] encryptData,int encryptLen,byte[] plainData) {
        serviceStatus=new ServiceStatus<String>(MyUtil.getCurrentMethodName());
        try
        {
            // Exactly 128 input bytes are required; plainData itself has no minimum size here, but
            // it must be large enough for the length prefix and the data.
            if(plainData==null||encryptData==null||encryptData.length<encryptLen||encryptLen!=128){
                serviceStatus.setMessage("参数无效");
                return serviceStatus;
            }

            if
                    (
                    serviceControl != null
                    ) {
                String encDataStr=MyUtil.binToHex(encryptData,0,encryptLen);
                String plianData=serviceControl.PrikeyDecypt(encDataStr);
                if(plianData!=null){
                    byte[] bData = MyUtil.hexToBin(plianData);
                    // Index 0 holds the decrypted length as a signed byte: 20 bytes store 20,
                    // while 200 bytes would store -56 and read back as 200 only with & 0xFF.
                    plainData[0]=(byte)bData.length;
                    // The data starts at index 1, so 20 decoded bytes fill indexes 1 to 20 and
                    // need an array of at least 21 bytes.
                    System.arraycopy(bData,0,plainData,1,bData.length);
                    serviceStatus.setStatus(0);
                }else serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            } else serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
        }catch(Exception one ){
            one.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName()+ " 捕捉异常");

        }
        return serviceStatus;

    }

    /**
     * 该接口功能是采用OBU私钥签名
     * @param dataToSign 要签名的数据
     * @param dataSize 要签名的数据长度
     * @param sign 签名后的数据,大小至少128字节 为输出选项
     * @return status 为0表示成功
     */
    @Override
    public ServiceStatus getDataSign(byte[] dataToSign, int dataSize, byte[] sign) {
        serviceStatus=new ServiceStatus<String>(MyUtil.getCurrentMethodName());
        try
        {
            // The data array must hold at least dataSize bytes and sign at least 128; only the
            // first dataSize bytes are signed.
            if(sign==null||dataToSign==null||dataToSign.length<dataSize||sign.length<128 ){
                serviceStatus.setMessage("参数无效");
                return serviceStatus;
            }
            if
                    (
                    serviceControl != null
                    ) {
                String sData=MyUtil.binToHex(dataToSign,0,dataSize);
                String encData=serviceControl.PrikeySign(sData);
                if(encData!=null){
                    byte[] cData=MyUtil.hexToBin(encData);
                    // The signature is copied from index 0 with no length prefix, unlike the
                    // layout used for decrypt output.
                    System.arraycopy(cData,0,sign,0,cData.length);
                    serviceStatus.setStatus(0);
                }else serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            } else serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
        }catch(Exception one ){
            one.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName()+ " 捕捉异常");

        }
        return serviceStatus;

    }
    /**
     * 该接口功能是采用OBU公钥校验签名
     * @param dataToSign 标识原始数据字节数组
     * @param dataSize 原始数据长度
     * @param sign 签名后的数据
     * @param signSize 签名后的数据长度，必须为128
     * @return status 为0表示校验正确
     */
    @Override
    public ServiceStatus pubkeyVerify(byte[] dataToSign, int dataSize, byte[] sign, int signSize) {
        serviceStatus=new ServiceStatus<String>(MyUtil.getCurrentMethodName());
        try
        {
            // signSize must be exactly 128 and sign must hold that many bytes, so a shorter
            // signature array is rejected before any hex conversion.
            if(sign==null||dataToSign==null||dataToSign.length<dataSize||sign.length<signSize ||signSize!=128){
                serviceStatus.setMessage("参数无效");
                return serviceStatus;
            }
            if
                    (
                    serviceControl != null
                    ) {
                // Only the first dataSize and signSize bytes are converted, so trailing bytes in
                // either array do not affect the check.
                String str=MyUtil.binToHex(dataToSign,0,dataSize);
                String signData=MyUtil.binToHex(sign,0,signSize);

                // A false result, whether from a mismatch or from a device error, sets the same
                // failure message.
                if(serviceControl.PubkeyVerify(str,signData)){
                    serviceStatus.setStatus(0);
                }else serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            } else serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
        }catch(Exception one ){
            one.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName()+ " 捕捉异常");

        }
        return serviceStatus;

    }
    /**
     * 该接口功能是写操作读写器
     * @param type 指令类型
     * @param apduData 16进制APDU型命令报文
     * @param apduReturnData 为输出项，apduReturnData[0] 为返回的APDU数据
     * @return status 为0表示成功
     */
    @Override
    public ServiceStatus sendReaderApdu(byte type,String apduData,String[] apduReturnData) {
        serviceStatus=new ServiceStatus<String>(MyUtil.getCurrentMethodName());
        try
        {
            // Only null is checked here; an empty apduReturnData array would throw on the index-0
            // write below and end in the catch block.
            if(apduData==null||apduReturnData==null){
                serviceStatus.setMessage("参数无效");
                return serviceStatus;
            }
            if
                    (
                    serviceControl != null
                    ) {
                // The reply is stored in the caller's array before it is tested, so after a
                // failure element 0 is null rather than its old value.
                apduReturnData[0]=serviceControl.cosCommand(type,apduData);
                if(apduReturnData[0]!=null){
                    serviceStatus.setStatus(0);
                }else serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            } else serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
        }catch(Exception one ){
            one.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName()+ " 捕捉异常");

        }
        return serviceStatus;

    }

    /**
     * 该接口功能是开启/关闭接触/非接触的卡检测线程,检测到卡片后则发送通知
     * @param check true 开始检测 false关闭检测
     * @param cardCheckInterval 卡检测时间间隔,范围 1000 - 120000 (ms)
     * @param listener 卡检测回调
     * @return status 为0表示成功
     */
    @Override
    public ServiceStatus startCardCheckListener(boolean check,int cardCheckInterval, OnCardCheckListener listener) {
        serviceStatus=new ServiceStatus<String>(MyUtil.getCurrentMethodName());
        try
        {
            // The interval is checked even when check is false, so stopping detection also needs a
            // value from 1000 to 120000; for example 500 is rejected, and 1000 and 120000 are
            // accepted.
            if(!(cardCheckInterval>=1000&&cardCheckInterval<=120000)){
                serviceStatus.setMessage("参数无效");
                return serviceStatus;
            }
            if
                    (
                    serviceControl != null
                    ) {

                // The listener is passed as given without a null check, and the device call
                // decides how it is used for start or stop.
                if(serviceControl.checkCard(check,cardCheckInterval,listener)){
                    serviceStatus.setStatus(0);
                }else serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            } else serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
        }catch(Exception one ){
            one.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName()+ " 捕捉异常");

        }
        return serviceStatus;

    }

    /**
     * 该接口功能是开启/关闭OBU篡改检测
     * @param actionCheck true 开始检测 false关闭检测
     * @param listener 篡改检测回调
     * @return status 为0表示成功
     */
    @Override
    public ServiceStatus startObuActionListener(boolean actionCheck, OnObuActionListener listener) {
        serviceStatus=new ServiceStatus<String>(MyUtil.getCurrentMethodName());
        try
        {
            if
                    (
                    serviceControl != null
                    ) {
                // No argument is checked here; the flag and the listener go straight to the device
                // call, and its boolean result decides the status.
                if(serviceControl.checkTamper(actionCheck,listener)){
                    serviceStatus.setStatus(0);
                }else serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            } else serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
        }catch(Exception one ){
            one.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName()+ " 捕捉异常");

        }
        return serviceStatus;
    }

    /**
     * 该接口功能是开启OBU灯检测
     * @param listener 灯检测回调
     * @return status 为0表示成功
     */
    @Override
    public ServiceStatus startObuFlashLedListener(OnObuFlashLedListener listener) {
        serviceStatus=new ServiceStatus<String>(MyUtil.getCurrentMethodName());
        try
        {
            if
                    (
                    serviceControl != null
                    ) {
                // This call has no stop flag; it only passes the listener, and success depends on
                // the boolean from checkFlash.
                if(serviceControl.checkFlash(listener)){
                    serviceStatus.setStatus(0);
                }else serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            } else serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
        }catch(Exception one ){
            one.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName()+ " 捕捉异常");

        }
        return serviceStatus;
    }
}
