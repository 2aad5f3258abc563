package com.aldaria.etcble.service;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.aldaria.etcble.bean.CardInformation;
import com.aldaria.etcble.bean.DeviceInformation;
import com.aldaria.etcble.bean.ESAMSysInfo;
import com.aldaria.etcble.bean.LoadInitCreditBean;
import com.aldaria.etcble.bean.ServiceStatus;
import com.lannovio.obusdk.data.CardConsumeRecord;
import com.lannovio.obusdk.data.CardOwner;
import com.aldaria.etcble.constants.BleProtocolState;
import com.aldaria.etcble.constants.BuleCommonConstants;
import com.aldaria.etcble.frame.BleConnectService;
import com.aldaria.etcble.frame.CardResponseParser;
import com.aldaria.etcble.frame.FrameCodec;
import com.aldaria.etcble.util.DataParser;
import com.aldaria.etcble.util.HexUtil;
import com.aldaria.etcble.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Holds no link or protocol state of its own apart from the ServiceStatus that connectDevice
 * reuses. Everything else a request needs is read from or written to static fields of
 * BleProtocolState and BuleCommonConstants.
 */
public class WJBleAPI {
    /**
     * Single shared instance, created on the first getInstance call and never reset afterwards.
     */
    static WJBleAPI instance=null;
    /**
     * Created once by connectDevice and then mutated and returned by every later call, so a caller
     * still holding an earlier result will see its code and text change.
     */
    private ServiceStatus status;

    /**
     * Stores the given context in BuleCommonConstants only while none is stored, so a later call
     * with a different context keeps the first one. The instance is created on the first call and
     * the same object is returned on every call after that.
     */
    public static WJBleAPI getInstance(Context context){
        LogUtil.info( "当前版本2019.09.06,V1.0.9");

        if(BuleCommonConstants.context==null){
            BuleCommonConstants.context=context;
        }
        if(instance==null){
            instance=new WJBleAPI();
        }
        return instance;
    }

    /**
     * 功能说明：进入Icc
     * @param flag: true:进入3F00 false：进入1001
     * @return 0：成功
     *         -1：失败
     */
    public int In_Icc_Dir(boolean flag){
        // Selects a card directory with a select-file command and returns 0 only when the frame
        // parses, the response code is 0x92 with status 0, and CardResponseParser.checkStatus
        // returns 0. Every other outcome, including a timeout, gives -1. getCardInfo,
        // loadCreditGetMac1, readCardConsumeRecord, readCardOwnerRecord and
        // readCardTransactionRecord call it first and stop if it returns nonzero.
        String msg="";
        LogUtil.info("/******************Runing::Do In_Icc_Dir() start!********************/");
        // aEncodeLen is a byte, so a frame built with it must stay under 128 bytes; this one ends
        // at 15.
        byte[] aEncodeBuf=new byte[1024];
        byte aEncodeLen=0;
        long time=0;

        // Clearing the flag before sending keeps a flag left true by an earlier exchange from
        // being taken as the reply to this one.
        BleProtocolState.connected=false;
        if (!FrameCodec.isReady()) {
            msg="Error::Do WJFunction.getCheck() return false!";
            LogUtil.warn(msg);
            return -1;
        }
        aEncodeBuf[0]=(byte) 0x82;//蓝牙协议版本
        aEncodeBuf[1]=(byte) 0x10;//指令类型，0x0010:DIA、0x0020:ESAM
        aEncodeLen=2;
        // Bytes 2 and 3 hold the length of everything after the 4-byte header, low byte first.
        // Here 0x0B = 11 counts 80 09 01 07 plus the 7 command bytes.
        aEncodeBuf[aEncodeLen++]=(byte)0x0B;//长度
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)0x80;//数据包
        // 0x80 opens the data packet, and 0x09 counts the 9 bytes after it: the packet type, its
        // data length and the 7 command bytes.
        aEncodeBuf[aEncodeLen++]=(byte)0x09;//长度

        aEncodeBuf[aEncodeLen++]=(byte)0x01;//包类型
        aEncodeBuf[aEncodeLen++]=(byte)0x07;//数据长度

        // The 7 command bytes are CLA 00, INS A4, P1 P2 00 00, Lc 02 and the two id bytes chosen
        // below.
        aEncodeBuf[aEncodeLen++]=(byte)0x00;//队列
        aEncodeBuf[aEncodeLen++]=(byte)0xA4;//选择文件

        aEncodeBuf[aEncodeLen++]=(byte)0x00;//参数
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)0x02;//长度

        // flag true selects 3F00, which readCardOwnerRecord uses. false selects 1001, which is
        // used before the card-info, record and credit commands.
        if(flag){
            aEncodeBuf[aEncodeLen++]=(byte)0x3F;//目录：3F00
            aEncodeBuf[aEncodeLen++]=(byte)0x00;
        }else{
            aEncodeBuf[aEncodeLen++]=(byte)0x10;//目录：1001
            aEncodeBuf[aEncodeLen++]=(byte)0x01;
        }

        // The deadline counts retryIntervalMillis from just before the send, after the frame has
        // been built.
        time=System.currentTimeMillis();
        // sendData returns 0 on success. Any other value skips the wait and ends in the shared -1
        // return at the bottom, with the send-failure text.
        if(FrameCodec.sendData(aEncodeBuf,aEncodeLen)==0){
            // Busy-polls without sleeping, so the calling thread is held until a reply flag
            // arrives or the deadline passes. Every mismatch breaks out to the shared
            // warn-and-return -1 at the end.
            while(true){

                // The timeout test runs before the flag test on each pass, so a reply seen on the
                // same pass as the deadline is discarded as a timeout.
                if(System.currentTimeMillis()-time>=BleProtocolState.retryIntervalMillis){
                    msg="Error::Do In_Icc_Dir/WJFunction.Ble_Service_Rx_resData() timeout!";
                    LogUtil.warn(msg);
                    return -1;
                }
                // The flag is reset before parsing so that the next request, here or in another
                // method, starts its wait with it false.
                if(BleProtocolState.connected==true){
                    BleProtocolState.connected=false;
                    // parseRxFrame fills BleProtocolState.packetFrame. respCode 0x92 with
                    // respStatus 0 is the success reply this class accepts for card and ESAM
                    // commands.
                    if(FrameCodec.parseRxFrame()==0) {
                        if(BleProtocolState.packetFrame.respCode==(byte)0x92&&
                                BleProtocolState.packetFrame.respStatus==0){
                            // checkStatus judges the card's own reply inside the parsed frame.
                            // Only 0 counts as the directory having been selected, and that 0 is
                            // what the method returns.
                            int result=CardResponseParser.checkStatus();
                            if(result==0) {
                                LogUtil.info("/*******************Runing::Do In_Icc_Dir() end!******************/");
                                return result;
                            }else{
                                msg="Error::Do WJInit.Decode_PROG_Enter_Dir() error!";
                                break;
                            }
                        }else{
                            msg="Error::Do In_Icc_Dir/WJFunction.Ble_Service_Rx_resData() error:::002!";
                            break;
                        }
                    }else{
                        msg="Error::Do In_Icc_Dir/WJFunction.Ble_Service_Rx_resData() error:::001!";
                        break;
                    }
                }
            }
        }else{

            msg="Error::Do In_Icc_Dir/WJFunction.Ble_Tx_Data() fail!";
        }
        // Every break path and the failed-send branch reach here with msg set to the matching
        // error text.
        LogUtil.warn(msg);
        return -1;
    }

    /**
     * 功能:关闭连接的设备
     * @return 0：成功
     *         -1：失败
     */
    public ServiceStatus colseDevice(){
        // Sends the fixed 4-byte frame 81 01 00 C3 and reports success only for a parsed reply
        // with respCode 0x91 and status 0. Every failure sets ServiceCode -1 with its own
        // ServiceInfo text. It changes nothing in BuleCommonConstants, so conflag and mtuSize keep
        // their values.
        LogUtil.warn( "Runing::Do colseDevice() begin!");
        byte[] aEncodeBuf=new byte[256];
        byte aEncodeLen=0;
        long time=0;
        ServiceStatus serviceStatus;

        // Cleared before sending, as the card commands do, so that only a reply to this frame ends
        // the wait.
        BleProtocolState.connected=false;
        serviceStatus=new ServiceStatus();
        // When FrameCodec is not ready, nothing is sent and the status carries -1 with the text
        // "false".
        if (!FrameCodec.isReady()) {
            serviceStatus.setServiceCode(-1);
            serviceStatus.setServiceInfo("false");
            LogUtil.warn("Error::Do WJFunction.getCheck() return false!");
            return serviceStatus;
        }
        // Header 0x81, type 0x01 and length 0 mean no body follows, so with the fixed fourth byte
        // the whole frame is 4 bytes.
        aEncodeBuf[0]=(byte) 0x81;//蓝牙协议版本
        aEncodeBuf[1]=(byte) 0x01;//指令类型，0x0010:DIA、0x0020:ESAM
        aEncodeBuf[2]=(byte)0x00;//长度
        aEncodeBuf[3]=(byte)(0xC3);//校验

        time=System.currentTimeMillis();
        // ServiceCode briefly holds sendData's raw result. Any nonzero value is replaced by -1 in
        // the else branch below.
        serviceStatus.ServiceCode=FrameCodec.sendData(aEncodeBuf,(byte)4) ;
        if(serviceStatus.ServiceCode==0){
            // Any reply, successful or not, ends the loop with a return. Only the timeout check
            // can end it without a reply.
            while(true){
                if(System.currentTimeMillis()-time >=BleProtocolState.retryIntervalMillis){
                    serviceStatus.setServiceCode(-1);
                    serviceStatus.setServiceInfo("response timeout error");
                    LogUtil.warn("Error::Do colseDevice() response timeout fail!");
                    return serviceStatus;
                }
                if(BleProtocolState.connected==true){
                    BleProtocolState.connected=false;
                    // The assignment inside the condition stores parseRxFrame's code, but both
                    // outcomes overwrite it before returning.
                    if((serviceStatus.ServiceCode=FrameCodec.parseRxFrame())==0) {
                        if ((BleProtocolState.packetFrame.respCode == (byte) 0x91) &&
                                BleProtocolState.packetFrame.respStatus == 0) {
                            serviceStatus.setServiceCode(0);
                            serviceStatus.setServiceInfo("success");
                            LogUtil.warn( "Runing::Do colseDevice() end!");
                            return serviceStatus;
                        } else {
                            serviceStatus.setServiceCode(-1);
                            serviceStatus.setServiceInfo("analysis respose data code fail");
                            LogUtil.warn("Error::Do colseDevice() analysis respose data code fail!");
                            return serviceStatus;
                        }
                    }else {
                        serviceStatus.setServiceCode(-1);
                        serviceStatus.setServiceInfo("analysis respose data fail");
                        return serviceStatus;
                    }
                }
            }
        }else {
            serviceStatus.setServiceCode(-1);
            serviceStatus.setServiceInfo("fail");
            LogUtil.warn("Error::Do WJFunction.Ble_Tx_Data() fail!");
        }
        return serviceStatus;
    }

    /**
     * 功能说明：连接设备
     * @return 0：成功
     *         -1：失败
     *         10003：扫描超时
     */
    public ServiceStatus connectDevice(){
        // Handles three cases. If conflag is already true, it returns success at once. If mtuSize
        // is 20 while conflag is false, only enableTxNotification is called. Otherwise it enables
        // the adapter if needed, starts a scan, waits up to 100 s for mtuSize to become 20 and
        // then enables notifications. Success sets conflag true, and a failed enable in either
        // path falls through to the -1 result at the end of the else branch.
        LogUtil.info("/**********Runing::Do connectDevice() start!**************/");
        if(status==null){
            status=new ServiceStatus();
        }
        // conflag is the only thing checked on this path; the link itself is not queried.
        if(BuleCommonConstants.conflag==true){
            LogUtil.info("设备已连接");
            status.setServiceCode(0);
            status.setServiceInfo("Is Connected");
        }else{
            // mtuSize 20 is the same linked marker the scan wait below looks for, and it is set
            // outside this class.
            if(BuleCommonConstants.mtuSize==20){
                LogUtil.warn("设备已连接，未使能服务");
                // enableTxNotification returning 0 is the only success. A nonzero value skips this
                // return and ends in the failure block after the inner if/else.
                if(BuleCommonConstants.bleHandler.enableTxNotification()==0){
                    BuleCommonConstants.conflag=true;
                    status.ServiceCode=0;
                    status.ServiceInfo="connectDevice success!";
                    LogUtil.warn("/********************设备已连接，未使能服务，只使能服务，并使能成功************************/");
                    return status;
                }
            }else{
                // The adapter is fetched again after disconnectDevice has set the stored one to
                // null.
                if (BuleCommonConstants.bluetoothAdapter == null) {
                    BuleCommonConstants.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                }
                if (!BuleCommonConstants.bluetoothAdapter.isEnabled()) {
                    LogUtil.warn("connectDevice() Enable mBluetoothAdapter");
                    // enable() only asks for the change, so the fixed 5 s sleep gives the adapter
                    // time to power up before the scan. An interrupt only cuts the wait short; the
                    // code then goes on to scan.
                    BuleCommonConstants.bluetoothAdapter.enable();
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                //开始连接设备
                BuleCommonConstants.conflag=false;
                // Setting mtuSize to 21 arms the wait below, which exits only when something else
                // sets it to 20. disconnectDevice also treats 21 as its success marker.
                BuleCommonConstants.mtuSize = 21;//开始连接
                LogUtil.info("Runing::Do scanBleDevice() start!");
                // The handler is created once and kept in BuleCommonConstants, so later calls
                // reuse the same BleConnectService object.
                if(BuleCommonConstants.bleHandler==null){
                    BuleCommonConstants.bleHandler = new BleConnectService();
                }
                // The scan's outcome is seen only through mtuSize in the loop below.
                BuleCommonConstants.bleHandler.startScan();
                long time = System.currentTimeMillis();
                // Busy-waits with no sleep. If mtuSize has not reached 20 after 100 * 1000 ms =
                // 100 s, it returns code 10003 and leaves conflag false.
                while (true) {
                    if (System.currentTimeMillis() - time >= 100 * 1000) {
                        status.setServiceCode(10003);
                        status.setServiceInfo("Error::扫描设备超时");
                        LogUtil.warn("Error::扫描设备超时");
                        return status;
                    }
                    if (BuleCommonConstants.mtuSize == 20) {
                        break;
                    }

                }
                LogUtil.info("连接到万集设备");
                // On a nonzero result, control falls out of this branch to the shared failure
                // block.
                if(BuleCommonConstants.bleHandler.enableTxNotification()==0){
                    BuleCommonConstants.conflag = true;
                    status.ServiceCode=0;
                    status.ServiceInfo="connectDevice success!";
                    LogUtil.info("/********************设备已连接，未使能服务，只使能服务，并使能成功************************/");
                    return status;
                }
            }
            // Reached when either enableTxNotification call fails. conflag is forced false so the
            // next call does not report the link as ready.
            BuleCommonConstants.conflag = false;
            status.ServiceCode=-1;
            status.ServiceInfo="connectDevice fail!";
            LogUtil.warn("/********************设备已连接，未使能服务，只使能服务，并使能失败************************/");
        }
        return status;
    }

    /**
     * 功能说明：透传COS指令
     * @param mode 0、2：发往卡片(0x10)，1：发往ESAM(0x20)
     * @param cmdContent 十六进制指令内容
     * @return 成功时ServiceCode=0，ServiceInfo为去掉9000后的应答数据
     */
    public ServiceStatus cosCommand(int mode,String cmdContent){
        // Wraps caller-supplied hex command bytes in a frame for the card (modes 0 and 2) or the
        // ESAM (mode 1) and waits for the reply. When the reply ends in status word 9000, it
        // returns the reply data without those 4 characters. Codes: 40001 not ready, 40004 send
        // failed, 40005 timeout, 40006 frame not parsed, 40007 wrong response code, 40008 reply
        // shorter than 4 hex characters, 40009 status other than 9000.
        LogUtil.info("/************************Runing::Do transCommand() begin!*****************************/");
        byte[] aEncodeBuf=new byte[1024];
        byte[] pinBuf;
        int pinLen;
        long time=0;

        // Cleared so that a stale flag from an earlier exchange cannot end this wait early.
        BleProtocolState.connected=false;
        ServiceStatus serviceStatus=new ServiceStatus();
        // The -1 default is replaced on every return path below.
        serviceStatus.ServiceCode=-1;

        if (!FrameCodec.isReady()) {
            serviceStatus.ServiceCode=(40001);
            serviceStatus.setServiceInfo("fail");
            LogUtil.warn("Error::Do WJFunction.getCheck() return false!");
            return serviceStatus;
        }

        // i is the write index and, once the command bytes are copied, also the number of bytes
        // handed to sendData.
        int i=0;
        aEncodeBuf[i++]=(byte) 0x82;//蓝牙协议版本
        // Only modes 0, 1 and 2 write a target byte at index 1.
        if(mode==0){
            aEncodeBuf[i++]=(byte) 0x10;//指令类型，0x0010:DIA、0x0020:ESAM
        }else if(mode==1){
            aEncodeBuf[i++]=(byte) 0x20;//指令类型，0x0010:DIA、0x0020:ESAM
        }else if(mode==2){
            aEncodeBuf[i++]=(byte) 0x10;//指令类型，0x0010:DIA、0x0020:ESAM
        }

        // The hex string is decoded to raw command bytes. For example, "0084000004" gives 5 bytes,
        // so the outer length is 9, the packet length 7, the data length 5, and i ends at 13.
        pinBuf = HexUtil.hexToBytes(cmdContent);
        pinLen = pinBuf.length;

        // The outer length is written as two bytes, low first. The packet and data lengths below
        // are one byte each, so they hold the true size only while pinLen + 2 stays at or below
        // 255.
        aEncodeBuf[i++]=(byte)(pinLen+4);//长度
        aEncodeBuf[i++]=(byte)((pinLen+4) >>8);//长度

        aEncodeBuf[i++]=(byte)0x80;//数据包
        aEncodeBuf[i++]=(byte)(pinLen+2);//长度

        aEncodeBuf[i++]=(byte)0x01;//包类型
        aEncodeBuf[i++]=(byte)(pinBuf.length);//数据长度

        // Copies the command bytes after the 8 header bytes and advances i past them.
        System.arraycopy(pinBuf,0, aEncodeBuf,i,pinLen);
        i+=pinLen;
        time=System.currentTimeMillis();

        // A nonzero send result is replaced by 40004 in the else branch.
        serviceStatus.ServiceCode=FrameCodec.sendData(aEncodeBuf,i);
        if(serviceStatus.ServiceCode==0){
            // Polls until a reply flag arrives or retryIntervalMillis passes. Every reply leads to
            // a return, so one pass with the flag set always ends the method.
            while(true){
                if(System.currentTimeMillis()-time>=BleProtocolState.retryIntervalMillis){
                    serviceStatus.ServiceCode=40005;
                    serviceStatus.setServiceInfo("PROG_APDU_B10 error");
                    return serviceStatus;
                }
                if(BleProtocolState.connected==true){
                    BleProtocolState.connected=false;
                    if((serviceStatus.ServiceCode=FrameCodec.parseRxFrame())==0) {
                        if (BleProtocolState.packetFrame.respCode == (byte) 0x92 &&
                                BleProtocolState.packetFrame.respStatus == 0) {
                            // Hex-encodes packetFrame.data from index 2 up to packetFrame.length,
                            // so the first two bytes of the packet data are left out of
                            // ServiceInfo.
                            serviceStatus.setServiceInfo(DataParser.joinHexBytes(BleProtocolState.packetFrame.data,
                                    BleProtocolState.packetFrame.length, 2, BleProtocolState.packetFrame.length, ""));
                            // A status word is 2 bytes, or 4 hex characters. For reply hex
                            // "112233449000", the last four characters are "9000", so the code
                            // becomes 0 and ServiceInfo becomes "11223344".
                            if(serviceStatus.ServiceInfo.length()>3){
                                String strResult=serviceStatus.ServiceInfo.substring(serviceStatus.ServiceInfo.length()-4);
                                if(strResult.equals("9000")){
                                    serviceStatus.setServiceCode(0);
                                    serviceStatus.setServiceInfo(serviceStatus.ServiceInfo.substring(
                                            0,serviceStatus.ServiceInfo.length()-4));
                                }else{
                                    // Any other status word is replaced by a fixed message, so the
                                    // actual status appears only in this log line.
                                    LogUtil.warn("Running :: Do  result isnot 9000:"+strResult);
                                    serviceStatus.setServiceInfo("result isnot 9000");
                                    serviceStatus.setServiceCode(40009);
                                }
                            }else{
                                LogUtil.warn("Running :: Do  result length <4");
                                serviceStatus.setServiceInfo("result length <4");
                                serviceStatus.setServiceCode(40008);
                            }
                            LogUtil.info("/**********************************Runing::Do transCommand() end!*******************/");
                            return serviceStatus;
                        }else{
                            serviceStatus.ServiceCode=(40007);
                            serviceStatus.setServiceInfo("PROG_APDU_B10_BLE_STATUS ERROR");
                            return serviceStatus;
                        }
                    }else{
                        serviceStatus.ServiceCode=(40006);
                        serviceStatus.setServiceInfo("PROG_APDU_B10 error");
                        return serviceStatus;
                    }

                }
            }
        }else{
            serviceStatus.ServiceCode=(40004);
            serviceStatus.setServiceInfo("fail");
            LogUtil.warn("Error::Do WJFunction.Ble_Tx_Data() fail!");
            return serviceStatus;
        }
    }

    /**
     * 功能说明：断开蓝牙连接设备
     * @return 0：成功
     *         -1：失败
     */
    public ServiceStatus disconnectDevice(){
        // Asks the handler to disconnect only when a device is stored, a handler exists and no
        // connection is in progress, then waits up to 1 s for mtuSize to read 21. On success it
        // clears the stored adapter and device, so connectDevice fetches the adapter again. On
        // timeout it returns -1 and leaves both set. If mtuSize already reads 21, success is
        // reported at once even though nothing was disconnected.
        LogUtil.info("Runing::Do disconnectDevice() begin!");
        ServiceStatus status=new ServiceStatus();
        if(BuleCommonConstants.bluetoothDevice!=null&&BuleCommonConstants.bleHandler!=null&&BuleCommonConstants.connecting==false){
            BuleCommonConstants.bleHandler.disconnect();
        }
        // A busy loop with no sleep; 1 * 1000 ms is the only limit, independent of
        // retryIntervalMillis.
        long time=System.currentTimeMillis();
        while (true){
            if(System.currentTimeMillis()-time>=1*1000){
                status.setServiceCode(-1);
                status.setServiceInfo("Error:Do disconnectDevice() timeout!");
                LogUtil.warn("Error:Do disconnectDevice() timeout!");
                break;
            }
            if(BuleCommonConstants.mtuSize==21){
                LogUtil.warn("Runing::Do disconnectDevice() success!");
                // conflag is not touched here; only the adapter and device references are cleared.
                BuleCommonConstants.bluetoothAdapter=null;
                BuleCommonConstants.bluetoothDevice=null;
                status.setServiceCode(0);
                status.setServiceInfo("disconnectDevice success!");
                LogUtil.info("Runing::Do disconnectDevice() end!，断开连接成功");
                break;
            }
        }
        return status;
    }

    /**
     * Selects 1001, sends one frame holding two card commands, lets
     * CardResponseParser.parseCardInfo fill BleProtocolState.transactionData, and copies those
     * fields into cardInformation. The fields are copied under different names: terminalId
     * supplies the card id, randomNumber the provider, tac and mac the dates, terminalInfo the
     * plate and cardSerial the balance bytes. Codes: 30001 not ready, 30002 select failed, 30003
     * send failed, 30004 timeout, 30005 unparsed frame, 30006 wrong response code, 30007 parser
     * error.
     */
    public ServiceStatus getCardInfo(CardInformation cardInformation){
        LogUtil.info("/**********************Runing::Do getCardInformation() begin!**************/");
        byte[] aEncodeBuf=new byte[1024];
        byte aEncodeLen=0;
        long time=0;
        ServiceStatus serviceStatus;
        BleProtocolState.connected=false;

        serviceStatus =new ServiceStatus();
        if (!FrameCodec.isReady()) {
            serviceStatus.setServiceCode(30001);
            serviceStatus.setServiceInfo("fail");
            LogUtil.warn("Error::Do WJFunction.getCheck() return false!");
            return serviceStatus;
        }

        // The read below is sent only after 1001 has been selected. On failure it returns 30002
        // without sending anything else.
        if(In_Icc_Dir(false)!=0){
            serviceStatus.setServiceCode(30002);
            serviceStatus.setServiceInfo("fail");
            LogUtil.warn("Error::Do In_Icc_Dir_1001 fail!");
            return serviceStatus;
        }

        // Header 82 10 addresses the card, as in In_Icc_Dir.
        aEncodeBuf[0]=(byte) 0x82;//蓝牙协议版本
        aEncodeBuf[1]=(byte) 0x10;//指令类型，0x0010:DIA、0x0020:ESAM
        aEncodeLen=2;
        // Outer length 0x10 = 16 covers 80 0E plus two sub-packets of 7 bytes each (marker byte,
        // length 5, 5-byte command). 0x0E = 14 is their sum, and the whole frame is 20 bytes.
        aEncodeBuf[aEncodeLen++]=(byte)0x10;//长度
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)0x80;//数据包
        aEncodeBuf[aEncodeLen++]=(byte)0x0E;//长度

        aEncodeBuf[aEncodeLen++]=(byte)0x01;//包类型
        aEncodeBuf[aEncodeLen++]=(byte)0x05;//数据长度

        // The first command is 00 B0 95 00 2B, a read-binary asking for 0x2B = 43 bytes.
        aEncodeBuf[aEncodeLen++]=(byte)0x00;//队列
        aEncodeBuf[aEncodeLen++]=(byte)0xB0;//读二进制
        aEncodeBuf[aEncodeLen++]=(byte)(0x95);//参数
        aEncodeBuf[aEncodeLen++]=(byte)0x00;
        aEncodeBuf[aEncodeLen++]=(byte)(0x2B);

        // Second sub-packet: marker 0x02, its data length 5, then the command 80 5C 00 02 04,
        // which asks for 4 bytes.
        aEncodeBuf[aEncodeLen++]=(byte)0x02;

        aEncodeBuf[aEncodeLen++]=(byte)(0x05);
        aEncodeBuf[aEncodeLen++]=(byte)0x80;
        aEncodeBuf[aEncodeLen++]=(byte)(0x5C);
        aEncodeBuf[aEncodeLen++]=(byte)0x00;
        aEncodeBuf[aEncodeLen++]=(byte)0x02;
        aEncodeBuf[aEncodeLen++]=(byte)0x04;

        time=System.currentTimeMillis();
        // aEncodeLen is 20 here: 4 header bytes and the 16 counted by the outer length.
        serviceStatus.ServiceCode=FrameCodec.sendData(aEncodeBuf,aEncodeLen);
        if(serviceStatus.ServiceCode==0){
            while(true){
                if(System.currentTimeMillis()-time >=BleProtocolState.retryIntervalMillis){
                    serviceStatus.setServiceCode(30004);
                    serviceStatus.setServiceInfo("response timeout");
                    LogUtil.warn("Error::Do getCardInformation()response timeout");
                    return serviceStatus;
                }
                if(BleProtocolState.connected==true){
                    BleProtocolState.connected=false;
                    if((serviceStatus.ServiceCode=FrameCodec.parseRxFrame())==0) {
                        if (BleProtocolState.packetFrame.respCode == (byte) 0x92 &&
                                BleProtocolState.packetFrame.respStatus == 0) {
                            // parseCardInfo works on the frame parsed just above. A nonzero result
                            // is reported as 30007 and nothing is copied.
                            serviceStatus.setServiceCode(CardResponseParser.parseCardInfo());
                            if(serviceStatus.ServiceCode==0) {
                                // All 10 terminalId bytes become a 20-character hex card id.
                                cardInformation.setCardId(DataParser.joinHexBytes(
                                        BleProtocolState.transactionData.terminalId, 10, 0, 10, ""));
                                // cardType and cardVersion are single bytes shown as two hex
                                // characters each. The byte behind cardVersion also selects the
                                // provider rule below.
                                cardInformation.setCardType(DataParser.byteToHex(BleProtocolState.transactionData.keyIndex));
                                cardInformation.setCardVersion(DataParser.byteToHex(BleProtocolState.transactionData.algorithm));
                                String strProvider = "";
                                // Versions below 0x40 decode all 8 provider bytes as GB text.
                                // Otherwise the first 4 provider bytes are GB text and the last 4
                                // are appended as hex.
                                if ((BleProtocolState.transactionData.algorithm & 0xFF) < 0x40)
                                    strProvider = DataParser.decodeGbString(BleProtocolState.transactionData.randomNumber, 8, 0, 8);
                                else {
                                    String providerText = DataParser.decodeGbString(BleProtocolState.transactionData.randomNumber, 8, 0, 4);
                                    String providerHex = DataParser.joinHexBytes(BleProtocolState.transactionData.randomNumber, 8, 4, 8, "");
                                    strProvider = providerText + providerHex;
                                }
                                cardInformation.setProvider(strProvider);
                                // The signed and expiry dates are the plain hex of the whole tac
                                // and mac arrays.
                                cardInformation.setSignedDate(HexUtil.bytesToHex(BleProtocolState.transactionData.tac));
                                cardInformation.setExpiredDate(HexUtil.bytesToHex(BleProtocolState.transactionData.mac));
                                String gbkVehicleNumber = "";
                                try {
                                    // The bytes returned by trimBytes are decoded as GBK, and a
                                    // null result gives an empty plate. If GBK is unsupported, the
                                    // catch path decodes the first 12 bytes with
                                    // decodeGbStringTrimmed instead.
                                    byte[] plateBytes = DataParser.trimBytes(BleProtocolState.transactionData.terminalInfo);
                                    gbkVehicleNumber = plateBytes != null ? new String(plateBytes, "GBK") : "";
                                } catch (UnsupportedEncodingException e) {
                                    gbkVehicleNumber = DataParser.decodeGbStringTrimmed(BleProtocolState.transactionData.terminalInfo, 12, 0, 12);
                                    e.printStackTrace();
                                }
                                cardInformation.setVehicleNumber(gbkVehicleNumber);
                                LogUtil.info(gbkVehicleNumber);
                                cardInformation.setUserType(DataParser.byteToHex(BleProtocolState.transactionData.keyFlag));
                                byte version1=BleProtocolState.transactionData.algorithm ;
                                cardInformation.setPlateColor(DataParser.byteToHex(BleProtocolState.transactionData.cardType));//颜色
                                cardInformation.setVehicleMode(DataParser.byteToHex(BleProtocolState.transactionData.status));//型号
                                // Balance is the four cardSerial bytes read big-endian, with each
                                // byte masked by 0xFF to stop sign extension. For example, 00 00
                                // 27 10 gives 0x2710 = 10000, while a first byte of 0x80 or above
                                // gives a negative int.
                                int Balance=(BleProtocolState.transactionData.cardSerial[0] & 0xFF) << 24 |
                                        (BleProtocolState.transactionData.cardSerial[1] & 0xFF) << 16 |
                                        (BleProtocolState.transactionData.cardSerial[2] & 0xFF) << 8  |
                                        (BleProtocolState.transactionData.cardSerial[3] & 0xFF) << 0 ;
                                cardInformation.setBalance(Balance);
                                serviceStatus.setServiceCode(0);
                                serviceStatus.setServiceInfo("success");
                                LogUtil.info( "/*************************Runing::Do getCardInformation() end!*********************/");
                                return serviceStatus;
                            }else{
                                serviceStatus.setServiceCode(30007);
                                serviceStatus.setServiceInfo("fail");
                                LogUtil.warn("Error::Do WJGetDataInit.Decode_PROG_GetCardInformation() error!");
                                return serviceStatus;
                            }
                        }else{
                            serviceStatus.setServiceCode(30006);
                            serviceStatus.setServiceInfo("g_b3_data.ErrorCode");
                            LogUtil.warn("Error::Do getCardInformation()/response code fail");
                            return serviceStatus;
                        }
                    }else {
                        serviceStatus.setServiceCode(30005);
                        serviceStatus.setServiceInfo("analysis data fail");
                        LogUtil.warn("Error::Do getCardInformation()/analysis data fail!");
                        return serviceStatus;
                    }
                }
            }
        }else{
            serviceStatus.setServiceCode(30003);
            serviceStatus.setServiceInfo("send data fail");
            LogUtil.warn("Error::Do WJFunction.Ble_Tx_Data() fail!");
        }
        return serviceStatus;
    }

    /**
     * 功能说明：获取设备信息
     * @param deviceInformation 设备信息
     * @return
     */
    public ServiceStatus getDeviceInformation(DeviceInformation deviceInformation){
        // Gets the device's own data with the body-less request 81 01 00 CC, then selects ESAM
        // directory 3F00 and reads its system info for the serial number. Unlike the other request
        // methods, it waits for the flag in a separate loop and parses after that loop. Codes:
        // 90001 not ready, 90002 send failed, 90003 timeout, 90004 unparsed frame, 90005 wrong
        // response code, 90006 parser error, 90007 getSysInfo failed, 90008 directory select
        // failed.
        ServiceStatus status;
        LogUtil.info("/*******************************Runing::Do getDeviceInformation() begin!*****************************/");

        status =new ServiceStatus() ;
        if (!FrameCodec.isReady()) {
            status.setServiceCode(90001);
            status.setServiceInfo("getCheck() return false fail");
            LogUtil.warn("Error::Do getCheck() return false!");
            return status;
        }

        byte[] aEncodeBuf={(byte) 0x81,(byte) 0x01,(byte)0x00,(byte)0xCC};//Step 1: Send request frame
        Long time=System.currentTimeMillis();
        if(FrameCodec.sendData(aEncodeBuf,4)!=0){//发送失败
            status.ServiceCode=90002;
            status.ServiceInfo="send data fail";
            LogUtil.warn("Error::Do send data fail!");
            return status;
        }

        // This loop only waits for the flag; parsing happens after it. Reaching
        // retryIntervalMillis without the flag gives 90003.
        while (true) {  // Step 2:Have response data?
            if (System.currentTimeMillis() - time >= BleProtocolState.retryIntervalMillis) {
                status.ServiceCode=90003;
                status.ServiceInfo="send data response timeout fail";
                LogUtil.warn("Error::Do send data response timeout fail!");
                return status;
            }

            if (BleProtocolState.connected) {
                break;
            }
        }

        // Cleared after the wait so the next exchange starts with the flag false.
        BleProtocolState.connected=false;
        if(FrameCodec.parseRxFrame()!=0){//Step 3: Analysis data
            status.ServiceCode=90004;
            status.ServiceInfo="analysis init fail";
            LogUtil.warn("Error::Do analysis init fail!");
            return status;
        }
        // Success here is respCode 0x91, the same code colseDevice accepts, not the 0x92 of card
        // and ESAM replies.
        if (BleProtocolState.packetFrame.respCode == (byte) 0x91 && BleProtocolState.packetFrame.respStatus == 0) { //Step 4: Response code

            if(CardResponseParser.parseAppInfo()!=0){//解析设备信息
                status.ServiceCode=90006;
                status.ServiceInfo="Decode_PROG_GetDeviceInformation() fail!";
                LogUtil.warn("Error::Do Decode_PROG_GetDeviceInformation() fail!");
                return status;
            }
            // DevName comes from BuleCommonConstants.receivedData, not from the parsed frame.
            // Address, version and battery come from cardAuthData as filled by parseAppInfo: 6
            // bytes as 12 hex characters, 2 bytes as 4, and one byte as 2.
            deviceInformation.DevName=BuleCommonConstants.receivedData;
            int intDevice_Length=BleProtocolState.packetFrame.length;
            deviceInformation.DevAddress=DataParser.joinHexBytes(BleProtocolState.cardAuthData.cardNo,6,0,6,"");
            deviceInformation.Version=DataParser.joinHexBytes(BleProtocolState.cardAuthData.header,2,0,2,"");
            deviceInformation.Battery=DataParser.byteToHex(BleProtocolState.cardAuthData.algorithm);

            // status is replaced by the object selectorESAMDir returns, so the codes from here on
            // are set on that object. deviceInformation already holds name, address, version and
            // battery even if a later step fails.
            status=selectorESAMDir("3F00");
            if(status.ServiceCode==0){
                ESAMSysInfo esamSysInfo=new ESAMSysInfo();
                // getSysInfo reads through the ESAM directory just selected. Only its contract
                // serial number is used, and it becomes Sn.
                status=getSysInfo(esamSysInfo);
                if(status.ServiceCode==0){
                    deviceInformation.Sn=esamSysInfo.getContractSerialNumber();
                    LogUtil.info("设备信息="+deviceInformation.toString());
                    LogUtil.info("/*******************************Runing::Do getDeviceInformation() end!****************************/");
                    status.ServiceCode=0;
                    status.ServiceInfo="success!";
                    return status;
                }else{
                    status.ServiceCode=90007;
                    status.ServiceInfo="getDeviceInformation() fail!";
                    LogUtil.warn( "Error::Do getDeviceInformation() fail!");
                    return status;
                }
            }else{
                status.ServiceCode=90008;
                status.ServiceInfo="getDeviceInformation() fail!";
                LogUtil.warn( "Error::Do getDeviceInformation() fail!");
                return status;
            }
        }else{
            status.ServiceCode=90005;
            status.ServiceInfo="response code error";
            LogUtil.warn( "Error::Do response code error fail!");
            return status;
        }
    }

    /**
     * 功能说明：获取ESAM随机数
     * @return 如果成功，则status中ServiceCode=0，ServiceInfo=随机数
     *         如果失败，则返回负值
     */
    public ServiceStatus getESAMRandom(){
        // Sends 00 84 00 00 04 to the ESAM and returns the 4 random bytes as 8 hex characters in
        // ServiceInfo. Codes: -1 not ready, -3 send failed, -4 timeout, -5 unparsed frame or wrong
        // response code, -6 parser error.
        LogUtil.info("/******************Runing::Do getESAMRandom() start!********************/");
        byte[] aEncodeBuf=new byte[1024];
        byte aEncodeLen=0;
        long time=0;

        BleProtocolState.connected=false;
        ServiceStatus status=new ServiceStatus() ;
        if (!FrameCodec.isReady()) {
            LogUtil.warn( "Error::Do WJFunction.getCheck() return false!");
            status.ServiceCode=-1;
            status.ServiceInfo="getCheck() return false";
            return status;
        }
        aEncodeBuf[0]=(byte) 0x82;//蓝牙协议版本
        // Type 0x20 sends this command to the ESAM instead of the card.
        aEncodeBuf[1]=(byte) 0x20;//指令类型，0x0010:DIA、0x0020:ESAM
        aEncodeLen=2;
        aEncodeBuf[aEncodeLen++]=(byte)0x09;//长度
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)0x80;//数据包
        aEncodeBuf[aEncodeLen++]=(byte)0x07;//长度

        aEncodeBuf[aEncodeLen++]=(byte)0x01;//包类型
        aEncodeBuf[aEncodeLen++]=(byte)0x05;//数据长度

        aEncodeBuf[aEncodeLen++]=(byte)0x00;//队列
        // INS 84 with Le 04 asks for 4 bytes. The lengths 09, 07 and 05 follow the same nesting as
        // the card frames: 2 + 7, 2 + 5, then the 5 command bytes.
        aEncodeBuf[aEncodeLen++]=(byte)0x84;//获取随机数

        aEncodeBuf[aEncodeLen++]=(byte)0x00;//参数
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)0x04;//长度

        time=System.currentTimeMillis();
        // aEncodeLen is 13 here: 8 header bytes, the 4-byte command header and the Le byte.
        if(FrameCodec.sendData(aEncodeBuf,aEncodeLen)==0){
            while(true) {
                if(System.currentTimeMillis()-time >=BleProtocolState.retryIntervalMillis){
                    LogUtil.warn("Error::Do send data response timeout fail!");
                    status.ServiceCode=-4;
                    status.ServiceInfo="response timeout fail";
                    return status;
                }

                if(BleProtocolState.connected==true){
                    BleProtocolState.connected=false;
                    if(FrameCodec.parseRxFrame()!=0){//init 解析返回值
                        LogUtil.warn("Error::Do init analysis fail!");
                        status.ServiceCode=-5;
                        status.ServiceInfo="init analysis fail";
                        return status;
                    }
                    if (BleProtocolState.packetFrame.respCode == (byte) 0x92&& BleProtocolState.packetFrame.respStatus == 0) {
                        // Only when parseLimitInfo returns 0 is
                        // BleProtocolState.commandResponse.data read.
                        if(CardResponseParser.parseLimitInfo()!=0){
                            LogUtil.warn("Error::Do getESAMRandom() fail!");
                            status.ServiceCode=-6;
                            status.ServiceInfo="getESAMRandom() fail";
                            return status;
                        }else{
                            // The first 4 bytes of commandResponse.data become an 8-character hex
                            // string, which is returned as ServiceInfo and logged.
                            String strRandom=DataParser.joinHexBytes(BleProtocolState.commandResponse.data,4,0,4,"");
                            status.ServiceCode=0;
                            status.ServiceInfo=strRandom;
                            LogUtil.info("随机数="+strRandom);
                            LogUtil.info("/*******************Runing::Do getESAMRandom() end!******************/");
                            return status;
                        }
                    }else{
                        LogUtil.warn( "Error::Do response code error!");
                        status.ServiceCode=-5;
                        status.ServiceInfo="response code error";
                        return status;
                    }
                }
            }
        }else {
            LogUtil.warn( "Error::Do send data fail!");
            status.ServiceCode=-3;
            status.ServiceInfo="send data fail";
            return status;
        }
    }

    /**
     * 功能说明：获取ESAM系统信息
     * @param vehicleSysinfo
     * @return 如果成功，则status中ServiceCode=0，ServiceInfo= success
     *         如果失败，则返回错误码，ServiceInfo= fail reason
     */
    public ServiceStatus getSysInfo(ESAMSysInfo vehicleSysinfo){
        // Reads 27 bytes of ESAM file data with 00 B0 81 00 1B, lets parseBalanceInfo fill
        // BleProtocolState.cardInitData, and copies the fields as hex into vehicleSysinfo. It
        // selects no directory itself, and getDeviceInformation selects 3F00 before calling it.
        // Codes: 40001 not ready, -3 send failed, -4 timeout, -5 unparsed frame or wrong response
        // code, 40006 parser error.
        LogUtil.info("/***************************Runing::Do getSysInfo() begin!*****************************/");
        byte[] aEncodeBuf=new byte[255];
        byte aEncodeLen=0;
        long time=0;

        BleProtocolState.connected=false;
        ServiceStatus status=new ServiceStatus();
        if (!FrameCodec.isReady()) {
            LogUtil.warn("Error::Do ActionUtils.getCheck() return false!");
            status.ServiceCode=40001;
            status.ServiceInfo="getCheck() return false";
            return status;
        }

        aEncodeBuf[0]=(byte) 0x82;//蓝牙协议版本
        // Type 0x20 sends this read to the ESAM.
        aEncodeBuf[1]=(byte) 0x20;//指令类型，0x0010:DIA、0x0020:ESAM
        aEncodeLen=2;
        aEncodeBuf[aEncodeLen++]=(byte)0x09;//长度
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)0x80;//数据包
        aEncodeBuf[aEncodeLen++]=(byte)0x07;//长度

        aEncodeBuf[aEncodeLen++]=(byte)0x01;//包类型
        aEncodeBuf[aEncodeLen++]=(byte)0x05;//数据长度

        aEncodeBuf[aEncodeLen++]=(byte)0x00;//队列
        aEncodeBuf[aEncodeLen++]=(byte)0xB0;//读二进制

        // P1 0x81 has its top bit set, the ISO 7816 read-binary form that names a short file id in
        // the low five bits (here 1), with offset 0 in P2.
        aEncodeBuf[aEncodeLen++]=(byte)(0x81);//参数
        aEncodeBuf[aEncodeLen++]=(byte)(0x00);

        // Le 0x1B = 27 matches the fields copied below: 8 serial, 1 tamper, 1 type, 1 version, 8
        // provider and two 4-byte dates.
        aEncodeBuf[aEncodeLen++]=(byte)0x1B;//长度

        time=System.currentTimeMillis();
        if(FrameCodec.sendData(aEncodeBuf,aEncodeLen)==0){
            while (true){//等待数据返回
                if(System.currentTimeMillis()-time >= BleProtocolState.retryIntervalMillis){
                    LogUtil.warn("Error::Do send data response timeout fail!");
                    status.ServiceCode=-4;
                    status.ServiceInfo="response timeout fail";
                    return status;
                }

                if(BleProtocolState.connected==true){
                    BleProtocolState.connected=false;
                    if(FrameCodec.parseRxFrame()!=0){//解析返回值
                        LogUtil.warn("Error::Do init analysis fail!");
                        status.ServiceCode=-5;
                        status.ServiceInfo="init analysis fail";
                        return status;
                    }
                    if (BleProtocolState.packetFrame.respCode == (byte) 0x92&& BleProtocolState.packetFrame.respStatus == 0) {
                        //解析系统信息
                        if(CardResponseParser.parseBalanceInfo()!=0){
                            LogUtil.warn("Error::Do getVehSysInfo() error!");
                            status.ServiceCode=40006;
                            status.ServiceInfo="WJFunction.getCheck() return false";
                            return status;
                        }

                        // The 8 cardSerial bytes become a 16-character contract serial, which
                        // getDeviceInformation reports as Sn.
                        vehicleSysinfo.setContractSerialNumber(DataParser.joinHexBytes(
                                BleProtocolState.cardInitData.cardSerial,8,0,8,""));
                        // keyFlag, algorithm and keyIndex are single bytes, each turned into two
                        // hex characters.
                        vehicleSysinfo.setTamperFlag(DataParser.byteToHex(BleProtocolState.cardInitData.keyFlag));
                        vehicleSysinfo.setContractType(DataParser.byteToHex(BleProtocolState.cardInitData.algorithm));
                        vehicleSysinfo.setContractVersion(DataParser.byteToHex(BleProtocolState.cardInitData.keyIndex));
                        // Only the provider copy is wrapped. An exception there is printed, and
                        // the remaining fields are still set.
                        try{
                            vehicleSysinfo.setContractProvider(DataParser.joinHexBytes(BleProtocolState.cardInitData.random,8,0,8,""));
                        } catch( Exception e) {
                            e.printStackTrace();
                        }
                        //dateSign
                        vehicleSysinfo.setContractSignedDate(DataParser.joinHexBytes(BleProtocolState.cardInitData.mac1,4,0,4,""));
                        //dateExp
                        vehicleSysinfo.setContractExpiredDate(DataParser.joinHexBytes(BleProtocolState.cardInitData.mac2,4,0,4,""));

                        status.ServiceCode=0;
                        status.ServiceInfo="success";//正常
                        LogUtil.info("getSysInfo： "+vehicleSysinfo.toString());
                        LogUtil.info("/******************************Runing::Do getSysInfo() end!*****************************/");
                        return status;
                    }else{
                        LogUtil.warn( "Error::Do response code error!");
                        status.ServiceCode=-5;
                        status.ServiceInfo="response code error";
                        return status;
                    }
                }
            }

        }else {
            LogUtil.warn( "Error::Do send data fail!");
            status.ServiceCode=-3;
            status.ServiceInfo="send data fail";
            return status;
        }
    }

    /**
     * 功能说明：初始化设备
     * @return
     */
    public ServiceStatus initialize(){
        // Ensures a link first, then sends the single byte 0x80 and waits a fixed 5 s, not
        // retryIntervalMillis, for a parsed reply with respCode 0x90 and status 0. Codes: the
        // connect code when connecting fails, 20001 not ready, 20002 send failed, 20003 timeout,
        // 20004 unparsed frame, 20005 wrong response code.
        ServiceStatus serviceStatus;
        LogUtil.info( "Runing::Do initialize() begin!");
        if(BuleCommonConstants.conflag==false){
            // Uses a new BleConnectService for this connect, separate from the
            // BuleCommonConstants.bleHandler that WJBleAPI.connectDevice keeps. Its ServiceStatus
            // code is passed through with fixed text.
            serviceStatus=new BleConnectService().connectDevice();
            if(serviceStatus.getServiceCode()!=0){
                serviceStatus.setServiceCode(serviceStatus.getServiceCode());
                serviceStatus.setServiceInfo("connectDevice fail");
                return serviceStatus;
            }
        }

        byte[] aEncodeBuf=new byte[1024];
        byte aEncodeLen=0;
        long time=0;

        BleProtocolState.connected=false;
        // A fresh status replaces the connect result, so nothing from the connect step carries
        // into the reply.
        serviceStatus =new ServiceStatus() ;
        if (!FrameCodec.isReady()) {
            serviceStatus.setServiceCode(20001);
            serviceStatus.setServiceInfo("fail");
            LogUtil.warn("Error::Do WJFunction.getCheck() return false!");
            return serviceStatus;
        }
        // The frame is this one byte; no type, length or body follows.
        aEncodeBuf[0]=(byte) 0x80;//蓝牙协议版本
        time=System.currentTimeMillis();
        // The length argument of 1 is cast to byte, matching the type of aEncodeLen used
        // elsewhere.
        serviceStatus.ServiceCode=FrameCodec.sendData(aEncodeBuf,(byte)1) ;
        if(serviceStatus.ServiceCode==0){
            while(true){
                // A fixed 5 * 1000 ms = 5 s limit, independent of retryIntervalMillis.
                if(System.currentTimeMillis()-time >=5*1000){
                    serviceStatus.setServiceCode(20003);
                    serviceStatus.setServiceInfo("response timeout");
                    LogUtil.warn("Error::Do WJFunction.Ble_Service_Rx_resData() timeout!");
                    return serviceStatus;
                }
                if(BleProtocolState.connected==true){
                    BleProtocolState.connected=false;
                    if((serviceStatus.ServiceCode=FrameCodec.parseRxFrame())==0) {
                        // 0x90 is the success code for this one-byte frame, distinct from the 0x91
                        // and 0x92 used by the other requests.
                        if (BleProtocolState.packetFrame.respCode == (byte) 0x90 &&
                                BleProtocolState.packetFrame.respStatus == 0) {
                            serviceStatus.setServiceCode(0);
                            serviceStatus.setServiceInfo("success");
                            LogUtil.info("/******************Runing::Do initialize() end!********************/");
                            return serviceStatus;
                        }else{
                            serviceStatus.setServiceCode(20005);
                            serviceStatus.setServiceInfo("response code fail");
                            LogUtil.warn("Error::Do WJFunction.Ble_Service_Rx_resData() error:::002!");
                            return serviceStatus;
                        }
                    }else{
                        serviceStatus.setServiceCode(20004);
                        serviceStatus.setServiceInfo("analyse data fail");
                        LogUtil.warn("Error::Do WJFunction.Ble_Service_Rx_resData() error:::001!");
                        return serviceStatus;
                    }
                }
            }
        }else {
            serviceStatus.setServiceCode(20002);
            serviceStatus.setServiceInfo("send data fail");
            LogUtil.warn("Error::Do WJFunction.Ble_Tx_Data() fail!");
            return serviceStatus;
        }
    }

    /**
     * 功能说明：圈存初始化并获取mac1
     * @param ownCardNumber
     * @param creditAmount
     * @param terminalEncryptHex
     * @param pinHex
     * @param encryptType
     * @param version
     * @param creditBean
     * @return 如果成功，则status中ServiceCode=0，creditBean有相关参数值
     *         如果失败，则返回错误码
     */
    public ServiceStatus loadCreditGetMac1(String ownCardNumber, int creditAmount, String terminalEncryptHex,
                                           String pinHex,String encryptType,
                                           String version, LoadInitCreditBean creditBean){
        // Selects 1001, verifies the PIN with 00 20, and only if that succeeds sends the
        // initialize-for-load command 80 50. Its parsed reply fills creditBean with balance,
        // transaction counter, random and MAC1, plus the caller's amount and terminal text. The
        // two exchanges are nested, each with its own retryIntervalMillis deadline. Codes: 40001
        // not ready, 30002 select failed, 40002 to 40006 for the PIN step (send, timeout,
        // unparsed, response code, parser), and 40007 to 40011 in the same order for the load
        // step.
        LogUtil.info("/**********Runing::Do loadCreditGetMac1() begin!*************/");
        byte[] aEncodeBuf=new byte[1024];
        byte aEncodeLen=0;
        long time=0;
        byte[] ownCardNumberData;
        int encryptType_int=0;
        int encryptType_Version=0;
        byte[] creidtMoney=new byte[4];
        // i is reused by the copy loops of both frames.
        int i=0;

        BleProtocolState.connected=false;
        ServiceStatus serviceStatus=new ServiceStatus();
        if (!FrameCodec.isReady()) {
            serviceStatus.setServiceCode(40001);
            serviceStatus.setServiceInfo("return false fail");
            LogUtil.warn("Error::Do WJFunction.getCheck() return false!");
            return serviceStatus;
        }

        if(In_Icc_Dir(false)!=0){
            serviceStatus.setServiceCode(30002);
            serviceStatus.setServiceInfo("fail");
            LogUtil.warn("Error::Do In_Icc_Dir_1001 fail!");
            return serviceStatus;
        }

        ownCardNumberData=HexUtil.hexToBytes(ownCardNumber);

        // encryptType "02" selects P2 2, and any other value, including "01", selects 1. A null
        // encryptType throws NullPointerException here because equals is called on it.
        if(encryptType.equals("01"))
            encryptType_int=1;
        else if(encryptType.equals("02"))
            encryptType_int=2;
        else
            encryptType_int=1;
        // version must be decimal text, or parseInt throws NumberFormatException. Only its low
        // byte is sent, so "300" goes out as 0x2C.
        encryptType_Version=Integer.parseInt(version);
        // Big-endian split of creditAmount: 10000 = 0x00002710 gives 00 00 27 10.
        creidtMoney[0]=(byte)(creditAmount>>24);
        creidtMoney[1]=(byte)(creditAmount>>16);
        creidtMoney[2]=(byte)(creditAmount>>8);
        creidtMoney[3]=(byte)(creditAmount>>0);

        // terminalEncryptHex must decode to at least 6 bytes, because exactly 6 are copied into
        // the load command. A shorter value throws ArrayIndexOutOfBoundsException after the PIN
        // has already been verified.
        byte[] tempTTC=HexUtil.hexToBytes(terminalEncryptHex);

        byte[] pinBuf;
        int pinLen;

        // The PIN hex is sent as raw bytes. "123456" decodes to 3 bytes, making the lengths 12, 10
        // and 8 and the frame 16 bytes long.
        pinBuf = HexUtil.hexToBytes(pinHex);
        pinLen = pinBuf.length;
        //PIN传输密码
        //组织数据
        aEncodeBuf[0]=(byte) 0x82;//蓝牙协议版本
        aEncodeBuf[1]=(byte) 0x10;//指令类型，0x0010:DIA、0x0020:ESAM
        aEncodeLen=2;
        aEncodeBuf[aEncodeLen++]=(byte)(pinLen+9);//长度
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)0x80;//数据包
        aEncodeBuf[aEncodeLen++]=(byte)(pinLen+7);//长度

        aEncodeBuf[aEncodeLen++]=(byte)0x01;//包类型
        aEncodeBuf[aEncodeLen++]=(byte)(pinLen+5);//数据长度

        aEncodeBuf[aEncodeLen++]=(byte)0x00;//队列
        aEncodeBuf[aEncodeLen++]=(byte)0x20;//校验PIN

        aEncodeBuf[aEncodeLen++]=(byte)0x00;//参数
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        // Lc is the PIN length, and the PIN bytes follow it.
        aEncodeBuf[aEncodeLen++]=(byte)pinLen;//长度
        for( i=0;i<pinLen;i++)
            aEncodeBuf[aEncodeLen++]=pinBuf[i];

        time=System.currentTimeMillis();
        // The first exchange carries the PIN. Its reply must pass parseRxFrame, the 0x92 check and
        // parseSignedBlock before the load command is built.
        if(FrameCodec.sendData(aEncodeBuf,aEncodeLen)==0){
            while(true){
                if(System.currentTimeMillis()-time >=BleProtocolState.retryIntervalMillis){
                    serviceStatus.setServiceCode(40003);
                    serviceStatus.setServiceInfo("response with pin out of timeout");
                    LogUtil.warn("Error::Do loadCreditGetMac1()/pin/ respose timeout!");
                    return serviceStatus;
                }
                if(BleProtocolState.connected==true){
                    BleProtocolState.connected=false;
                    if((serviceStatus.ServiceCode=FrameCodec.parseRxFrame())==0){
                        if(BleProtocolState.packetFrame.respCode==(byte)0x92&&
                                BleProtocolState.packetFrame.respStatus==0){
                            // parseSignedBlock judges the PIN reply. Only 0 moves on to the second
                            // command; anything else returns 40006.
                            serviceStatus.ServiceCode=CardResponseParser.parseSignedBlock();
                            if(serviceStatus.ServiceCode==0) {
                                LogUtil.info("Running::Do 圈存初始化 start!");
                                // The same buffer is rebuilt from index 0. The lengths are fixed
                                // at 20, 18 and 16 because the command data is always 11 bytes.
                                aEncodeBuf[0] = (byte) 0x82;//蓝牙协议版本
                                aEncodeBuf[1] = (byte) 0x10;//指令类型，0x0010:DIA、0x0020:ESAM
                                aEncodeLen = 2;
                                aEncodeBuf[aEncodeLen++] = (byte) (20);//长度
                                aEncodeBuf[aEncodeLen++] = (byte) 0x00;

                                aEncodeBuf[aEncodeLen++] = (byte) 0x80;//数据包
                                aEncodeBuf[aEncodeLen++] = (byte) (18);//长度

                                aEncodeBuf[aEncodeLen++] = (byte) 0x01;//包类型
                                aEncodeBuf[aEncodeLen++] = (byte) (16);//数据长度

                                aEncodeBuf[aEncodeLen++] = (byte) 0x80;
                                aEncodeBuf[aEncodeLen++] = (byte) 0x50;//圈存初始化

                                aEncodeBuf[aEncodeLen++] = (byte) 0x00;
                                // P2 carries encryptType_int, which is 1 or 2.
                                aEncodeBuf[aEncodeLen++] = (byte) encryptType_int;

                                // Lc 0x0B = 11: one version byte, 4 amount bytes and 6 terminal
                                // bytes.
                                aEncodeBuf[aEncodeLen++] = (byte) 0x0B;

                                aEncodeBuf[aEncodeLen++] = (byte) encryptType_Version;

                                // The 4 amount bytes and then the first 6 decoded terminal bytes
                                // follow the version byte.
                                for (i = 0; i < 4; i++)
                                    aEncodeBuf[aEncodeLen++] = creidtMoney[i];

                                for (i = 0; i < 6; i++)
                                    aEncodeBuf[aEncodeLen++] = tempTTC[i];

                                // A fresh deadline for the second exchange. The flag was already
                                // cleared when the PIN reply was taken.
                                time = System.currentTimeMillis();
                                if (FrameCodec.sendData(aEncodeBuf, aEncodeLen) == 0) {
                                    while (true) {
                                        if (System.currentTimeMillis() - time >= BleProtocolState.retryIntervalMillis) {
                                            serviceStatus.setServiceCode(40008);
                                            serviceStatus.setServiceInfo("response timeout with initialize for load");
                                            LogUtil.warn("Error::Do loadCredit GetMac1()/response timeout");
                                            return serviceStatus;
                                        }

                                        if (BleProtocolState.connected == true) {
                                            BleProtocolState.connected = false;
                                            if ((serviceStatus.ServiceCode = FrameCodec.parseRxFrame()) == 0) {
                                                //获取mac1
                                                if (BleProtocolState.packetFrame.respCode == (byte) 0x92 &&
                                                        BleProtocolState.packetFrame.respStatus == 0) {
                                                    // parseIssuerData fills
                                                    // BleProtocolState.cardReadData, whose fields are
                                                    // read under different names below.
                                                    serviceStatus.ServiceCode =
                                                            CardResponseParser.parseIssuerData();
                                                    if (serviceStatus.getServiceCode() == 0) {
                                                        // The balance text comes from serialNo via
                                                        // bytesToIntString, and the transaction counter is
                                                        // the hex of issuerId. The random and MAC1 are the
                                                        // first 8 hex characters (4 bytes) of balance and
                                                        // limit.
                                                        creditBean.setBalance(DataParser.bytesToIntString(
                                                                BleProtocolState.cardReadData.serialNo, 0));//余额
                                                        creditBean.setTranNum(HexUtil.bytesToHex(
                                                                BleProtocolState.cardReadData.issuerId));//交易流水计数器
                                                        creditBean.setRandom(HexUtil.bytesToHex(
                                                                BleProtocolState.cardReadData.balance).substring(0, 8));//伪随机数
                                                        creditBean.setMac1(HexUtil.bytesToHex(
                                                                BleProtocolState.cardReadData.limit).substring(0, 8));//mac1
                                                        // The amount and the terminal hex text are echoed
                                                        // from the arguments, not read from the card.
                                                        creditBean.setCreditMoney(creditAmount);
                                                        creditBean.setTermTranSern(terminalEncryptHex);
                                                        serviceStatus.setServiceCode(0);
                                                        serviceStatus.setServiceInfo("success");
                                                        LogUtil.info("creditBean="+creditBean.toString());
                                                        LogUtil.info( "/*********Runing::Do loadCreditGetMac1() end!*********/");
                                                        return serviceStatus;
                                                    }else{
                                                        serviceStatus.setServiceCode(40011);
                                                        serviceStatus.setServiceInfo("initialize for load fail");
                                                        LogUtil.warn("Error::Do WJInit.Decode_PROG_LoadCreditGetMac1() error!");
                                                        return  serviceStatus;
                                                    }
                                                } else {
                                                    serviceStatus.setServiceCode(40010);
                                                    serviceStatus.setServiceInfo("response code with initialize for load out of fail");
                                                    LogUtil.warn("Error::Do loadCredit GetMac1()/response code with initialize for load out of fail");
                                                    return serviceStatus;
                                                }
                                            } else {
                                                serviceStatus.setServiceCode(40009);
                                                serviceStatus.setServiceInfo("analysis data with initialize for load out of fail");
                                                LogUtil.warn("Error::Do loadCredit GetMac1()/analysis data with initialize for load out of fail");
                                                return serviceStatus;
                                            }
                                        }
                                    }
                                }else {
                                    serviceStatus.setServiceCode(40007);
                                    serviceStatus.setServiceInfo("initialize for load with send data out of fail");
                                    LogUtil.warn("Error::Do loadCredit GetMac1()/ initialize for load with send data out of fail!");
                                    return serviceStatus;
                                }
                            }else{
                                serviceStatus.setServiceCode(40006);
                                serviceStatus.setServiceInfo("pin fail");
                                LogUtil.warn("Error::Do WJGetDataInit.Decode_PROG_PIN() error!");
                                return serviceStatus;
                            }
                        }else{
                            serviceStatus.setServiceCode(40005);
                            serviceStatus.setServiceInfo("response code with pin out of fail");
                            LogUtil.warn("Error::Do loadCredit GetMac1()/ response code with pin out of fail!");
                            return serviceStatus;
                        }
                    }else{
                        serviceStatus.setServiceCode(40004);
                        serviceStatus.setServiceInfo("analysis data with pin out of fail");
                        LogUtil.warn("Error::Do loadCredit GetMac1()/ analysis data with pin out of fail!");
                        return serviceStatus;
                    }
                }
            }
        }else{
            serviceStatus.setServiceCode(40002);
            serviceStatus.setServiceInfo("send data with pin fail");
            LogUtil.warn("Error::Do loadCreditGetMac1()/pin/ send data fail!");
            return serviceStatus;
        }
    }

    /**
     * 功能说明：圈存写卡
     * @param MAC2
     * @return 如果成功，则status中ServiceCode=0，ServiceInfo=十六进制的应答数据
     *         如果失败，则返回错误码
     */
    public ServiceStatus loadCreditWriteCard(String MAC2){
        // Sends 80 52 00 00 0B with the first 11 bytes decoded from MAC2 to the card. When
        // parseStatusBlock returns 0, it puts the hex of BleProtocolState.readResponse.data in
        // ServiceInfo. Codes: 50001 not ready, 50002 fewer than 11 bytes, 50003 send failed, 50004
        // timeout, 50005 unparsed frame, 50006 wrong response code, 50007 parser error.
        LogUtil.info("/*********Runing::Do loadCreditWriteCard() begin!*********/");
        byte[] aEncodeBuf=new byte[1024];
        byte aEncodeLen=0;
        long time=0;
        byte[] MAC2Buff;

        BleProtocolState.connected=false;
        ServiceStatus serviceStatus=new ServiceStatus();

        if (!FrameCodec.isReady()) {
            serviceStatus.setServiceCode(50001);
            serviceStatus.setServiceInfo("null fail");
            LogUtil.warn("Error::Do WJFunction.getCheck() return false!");
            return serviceStatus;
        }

        // MAC2 is decoded from hex, and its length is checked before any byte is used.
        MAC2Buff=HexUtil.hexToBytes(MAC2);
        // Fewer than 11 decoded bytes (22 hex characters) is rejected before anything is sent.
        // Bytes beyond the eleventh are ignored.
        if(MAC2Buff.length<11){
            serviceStatus.setServiceCode(50002);
            serviceStatus.setServiceInfo("mac2 and time with fail");
            LogUtil.warn("Error::The parameter mac2.length is error!");
            return serviceStatus;
        }
        aEncodeBuf[0]=(byte) 0x82;//蓝牙协议版本
        aEncodeBuf[1]=(byte) 0x10;//指令类型，0x0010:DIA、0x0020:ESAM
        aEncodeLen=2;
        // The lengths 20, 18 and 16 match 5 command header bytes plus 11 data bytes, as in the
        // load command of loadCreditGetMac1.
        aEncodeBuf[aEncodeLen++]=(byte)(20);//长度
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)0x80;//数据包
        aEncodeBuf[aEncodeLen++]=(byte)(18);//长度

        aEncodeBuf[aEncodeLen++]=(byte)0x01;//包类型
        aEncodeBuf[aEncodeLen++]=(byte)(16);//数据长度

        aEncodeBuf[aEncodeLen++]=(byte)0x80;
        aEncodeBuf[aEncodeLen++]=(byte)0x52;//圈存写卡

        aEncodeBuf[aEncodeLen++]=(byte)0x00;
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)0x0B;
        // Only bytes 0 to 10 of the decoded MAC2 are copied.
        for(int i=0;i<11;i++)
            aEncodeBuf[aEncodeLen++]=MAC2Buff[i];

        time=System.currentTimeMillis();
        serviceStatus.ServiceCode=FrameCodec.sendData(aEncodeBuf,aEncodeLen) ;
        if(serviceStatus.ServiceCode==0){
            while (true){
                if(System.currentTimeMillis()-time>=BleProtocolState.retryIntervalMillis){
                    serviceStatus.setServiceCode(50004);
                    serviceStatus.setServiceInfo("response timeout fail");
                    LogUtil.warn("Error::Do loadCreditWriteCard() send data response timeout  fail!");
                    return serviceStatus;
                }
                if(BleProtocolState.connected==true) {
                    BleProtocolState.connected=false;
                    if((serviceStatus.ServiceCode=FrameCodec.parseRxFrame())==0){
                        if(BleProtocolState.packetFrame.respCode==(byte)0x92&&
                                BleProtocolState.packetFrame.respStatus==0){
                            //解析 写卡信息
                            serviceStatus.ServiceCode=CardResponseParser.parseStatusBlock();
                            if(serviceStatus.ServiceCode==0){
                                serviceStatus.setServiceCode(0);
                                serviceStatus.setServiceInfo(HexUtil.bytesToHex( BleProtocolState.readResponse.data));
                                LogUtil.info(HexUtil.bytesToHex( BleProtocolState.readResponse.data));
                                LogUtil.info("/***********Runing::Do loadCreditWriteCard() end!**************/");
                                return serviceStatus;
                            }else{
                                serviceStatus.setServiceCode(50007);
                                serviceStatus.setServiceInfo("writhCard fail");
                                LogUtil.warn("Error::Do LoadCreditWriteCard() error!");
                                return serviceStatus;
                            }
                        }else{
                            serviceStatus.setServiceCode(50006);
                            serviceStatus.setServiceInfo("response code with writhCard out of fail");
                            LogUtil.warn("Error::Do loadCreditWriteCard() analysis data code fail!");
                            return serviceStatus;
                        }
                    }else{
                        serviceStatus.setServiceCode(50005);
                        serviceStatus.setServiceInfo("analysis data with writhCard out of fail");
                        LogUtil.warn("Error::Do loadCreditWriteCard() analysis data fail!");
                        return serviceStatus;
                    }
                }
            }
        }else{
            serviceStatus.setServiceCode(50003);
            serviceStatus.setServiceInfo("send data with writhCard out of fail");
            LogUtil.warn("Error::Do loadCreditWriteCard() send data fail!");
            return serviceStatus;
        }
    }

    /**
     * 功能说明：读取卡片消费记录
     * @param num 要读取的条数
     * @param consumeRecordList 卡片消费记录
     * @return 如果成功，则返回CardConsumeRecord列表
     *         如果失败，则返回错误码
     */
    public ServiceStatus readCardConsumeRecord(int num, List consumeRecordList){
        // Selects 1001, clears the list, then reads records 1 to num one exchange at a time,
        // adding a CardConsumeRecord for each one parseCardStatus accepts. The first record whose
        // parse result is nonzero ends the read with success, so the list holds only the records
        // before it. Send, timeout, parse or response-code errors return 30003 to 30006 and leave
        // the records read so far in the list.
        LogUtil.info( "/**********************Runing::Do readCardConsumeRecord() begin!**************/");
        byte[] aEncodeBuf=new byte[1024];
        byte aEncodeLen=0;
        long time=0;

        BleProtocolState.connected=false;
        ServiceStatus serviceStatus=new ServiceStatus();
        if (!FrameCodec.isReady()) {
            serviceStatus.setServiceCode(30001);
            serviceStatus.setServiceInfo("fail");
            LogUtil.warn("Error::Do WJFunction.getCheck() return false!");
            return serviceStatus;
        }

        if(In_Icc_Dir(false)!=0){
            serviceStatus.setServiceCode(30002);
            serviceStatus.setServiceInfo("fail");
            LogUtil.warn("Error::Do In_Icc_Dir_1001 fail!");
            return serviceStatus;
        }

        // Cleared only after the directory select succeeds, so earlier failures leave the caller's
        // list untouched.
        consumeRecordList.clear();
        aEncodeBuf[0]=(byte) 0x82;//蓝牙协议版本
        aEncodeBuf[1]=(byte) 0x10;//指令类型，0x0010:DIA、0x0020:ESAM
        aEncodeLen=2;
        aEncodeBuf[aEncodeLen++]=(byte)0x09;//长度
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)0x80;//数据包
        aEncodeBuf[aEncodeLen++]=(byte)0x07;//长度

        aEncodeBuf[aEncodeLen++]=(byte)0x01;//包类型
        aEncodeBuf[aEncodeLen++]=(byte)0x05;//数据长度

        aEncodeBuf[aEncodeLen++]=(byte)0x00;//队列
        aEncodeBuf[aEncodeLen++]=(byte)0xB2;//读记录

        // P1 is the record number, overwritten on each pass of the loop below.
        aEncodeBuf[aEncodeLen++]=(byte)(0x01);//记录号
        // P2 0xCC: its top five bits 11001 name short file 0x19, matching the 0019 log text, and
        // its low bits 100 mean P1 is a record number.
        aEncodeBuf[aEncodeLen++]=(byte)(0xCC);

        // Le 00 asks the card for the record without a fixed length.
        aEncodeBuf[aEncodeLen++]=(byte)0x00;//长度
        // A num of 0 or less sends nothing and returns success with an empty list. A num above 255
        // wraps in the byte cast of i.
        for(int i=1;i<=num;i++){
            // Index 10 is P1 in this frame: 4 header bytes, 80 and its length, 01 and its length,
            // then CLA and INS at 8 and 9.
            aEncodeBuf[10]=(byte) i;
            time=System.currentTimeMillis();
            serviceStatus.ServiceCode=FrameCodec.sendData(aEncodeBuf,aEncodeLen) ;
            if(serviceStatus.ServiceCode==0){
                while(true){
                    if(System.currentTimeMillis()-time >=BleProtocolState.retryIntervalMillis){
                        serviceStatus.setServiceCode(30004);
                        serviceStatus.setServiceInfo("response timeout");
                        LogUtil.warn("Error::Do readCardOwnerRecord()response timeout");
                        return serviceStatus;
                    }
                    if(BleProtocolState.connected==true){
                        BleProtocolState.connected=false;
                        if((serviceStatus.ServiceCode=FrameCodec.parseRxFrame())==0) {
                            if (BleProtocolState.packetFrame.respCode == (byte) 0x92 &&
                                    BleProtocolState.packetFrame.respStatus == 0) {
                                // A nonzero parse result is taken as the end of the records and
                                // returns success, not an error.
                                serviceStatus.setServiceCode(CardResponseParser.parseCardStatus());
                                if(serviceStatus.ServiceCode==0) {

                                    // One new record per accepted reply. Its fields come from
                                    // extendedCardData by position, for example counter, keyIndex
                                    // and flag as single hex bytes, and sign and terminalId as
                                    // 2-byte hex ids.
                                    CardConsumeRecord cardConsumeRecord = new CardConsumeRecord();
                                    cardConsumeRecord.setApplicationId(DataParser.byteToHex(
                                            BleProtocolState.extendedCardData.counter));//应用标识
                                    cardConsumeRecord.setRecordLength(DataParser.byteToHex(
                                            BleProtocolState.extendedCardData.keyIndex));//记录长度
                                    cardConsumeRecord.setApplicationLockFlag(DataParser.byteToHex(
                                            BleProtocolState.extendedCardData.flag));//应用锁定标识
                                    cardConsumeRecord.setTollRoadNetworkId(DataParser.joinHexBytes(
                                            BleProtocolState.extendedCardData.sign, 2, 0, 2, ""));//路网编号
                                    cardConsumeRecord.setTollStationId(DataParser.joinHexBytes(
                                            BleProtocolState.extendedCardData.terminalId, 2, 0, 2, ""));//站编号
                                    byte[] vehiclePlateNumberRecord = null;
                                    // The plate is decoded only when info holds more than 7 bytes;
                                    // otherwise the record's vehicle number is left unset.
                                    if (BleProtocolState.extendedCardData.info.length > 7) {
                                        vehiclePlateNumberRecord = DataParser.trimBytes(BleProtocolState.extendedCardData.info);
                                        try {
                                            if (vehiclePlateNumberRecord != null)
                                                cardConsumeRecord.setVehicleNumber(new String(
                                                        vehiclePlateNumberRecord, "GBK"));
                                            else
                                                cardConsumeRecord.setVehicleNumber("");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    cardConsumeRecord.setTollLaneId(DataParser.byteToHex(
                                            BleProtocolState.extendedCardData.keyFlag));//车道标识
                                    // The tac bytes are read as a number by bytesToLong, turned
                                    // into a decimal string and passed to
                                    // formatTimestampWithPattern with an empty pattern.
                                    String strTime = DataParser.formatTimestampWithPattern(
                                            DataParser.bytesToLong(BleProtocolState.extendedCardData.tac) + "", "");
                                    cardConsumeRecord.setTimeUnix(strTime);//交易时间
                                    cardConsumeRecord.setvehicleModel(DataParser.byteToHex(
                                            BleProtocolState.extendedCardData.status));//车型
                                    cardConsumeRecord.setPassStatus(DataParser.byteToHex(
                                            BleProtocolState.extendedCardData.cardType));//通行标识
                                    // cardNo supplies 9 bytes and date 3 bytes, both copied as
                                    // hex.
                                    cardConsumeRecord.setReserve1(DataParser.joinHexBytes(
                                            BleProtocolState.extendedCardData.cardNo, 9, 0, 9, ""));//保留
                                    cardConsumeRecord.setStaffNo(DataParser.joinHexBytes(
                                            BleProtocolState.extendedCardData.date, 3, 0, 3, ""));
                                    cardConsumeRecord.setMtcSequenceNo(DataParser.byteToHex(
                                            BleProtocolState.extendedCardData.version));
                                    consumeRecordList.add(cardConsumeRecord);
                                }else{
                                    LogUtil.info("0019文件= "+consumeRecordList.toString( ));
                                    serviceStatus.setServiceCode(0);
                                    serviceStatus.setServiceInfo("success");
                                    LogUtil.info("/*************************Runing::Do readCardConsumeRecord() end!*********************/");
                                    return serviceStatus;
                                }
                                // Leaves the wait loop so the for loop can send the next record
                                // number with a fresh deadline.
                                break;
                            }else{
                                serviceStatus.setServiceCode(30006);
                                serviceStatus.setServiceInfo("g_b3_data.ErrorCode");
                                LogUtil.warn("Error::Do readCardOwnerRecord()/response code fail");
                                return serviceStatus;
                            }
                        }else{
                            serviceStatus.setServiceCode(30005);
                            serviceStatus.setServiceInfo("analysis data fail");
                            LogUtil.warn("Error::Do readCardOwnerRecord()/analysis data fail!");
                            return serviceStatus;
                        }
                    }
                }
            }else{
                serviceStatus.setServiceCode(30003);
                serviceStatus.setServiceInfo("send data fail");
                LogUtil.warn("Error::Do WJFunction.Ble_Tx_Data() fail!");
                return serviceStatus;
            }
        }
        // Reached when all num records parsed successfully, or at once when num is 0 or less.
        serviceStatus.setServiceCode(0);
        serviceStatus.setServiceInfo("success");
        LogUtil.info("/*************************Runing2::Do readCardConsumeRecord() end!*********************/");
        return serviceStatus;
    }

    /**
     * 功能说明：读取卡片拥有人记录
     * @return 如果成功，则返回CardOwner对象
     *         如果失败，则返回错误码
     */
    public ServiceStatus readCardOwnerRecord(CardOwner cardOwner){
        // Selects 3F00, reads file 0016 with 00 B0 96 00 37, and lets parseExtendedInfo fill
        // BleProtocolState.keyAgreement. Its counter, keyIndex, publicKey, certificate and status
        // fields become the owner id, staff id, name, license number and license type. Codes as in
        // getCardInfo: 30001 not ready, 30002 select failed, 30003 send failed, 30004 timeout,
        // 30005 unparsed frame, 30006 wrong response code, 30007 parser error.
        LogUtil.info( "/**********************Runing::Do readCardOwnerRecord() begin!**************/");
        byte[] aEncodeBuf=new byte[1024];
        byte aEncodeLen=0;
        long time=0;
        BleProtocolState.connected=false;

        ServiceStatus serviceStatus=new ServiceStatus();
        if (!FrameCodec.isReady()) {
            serviceStatus.setServiceCode(30001);
            serviceStatus.setServiceInfo("fail");
            LogUtil.warn("Error::Do WJFunction.getCheck() return false!");
            return serviceStatus;
        }

        //选择3F00
        if(In_Icc_Dir(true)!=0){
            serviceStatus.setServiceCode(30002);
            serviceStatus.setServiceInfo("fail");
            LogUtil.warn("Error::Do In_Icc_Dir_1001 fail!");
            return serviceStatus;
        }

        //读取0016文件
        aEncodeBuf[0]=(byte) 0x82;//蓝牙协议版本
        aEncodeBuf[1]=(byte) 0x10;//指令类型，0x0010:DIA、0x0020:ESAM
        aEncodeLen=2;
        aEncodeBuf[aEncodeLen++]=(byte)0x09;//长度
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)0x80;//数据包
        aEncodeBuf[aEncodeLen++]=(byte)0x07;//长度

        aEncodeBuf[aEncodeLen++]=(byte)0x01;//包类型
        aEncodeBuf[aEncodeLen++]=(byte)0x05;//数据长度

        aEncodeBuf[aEncodeLen++]=(byte)0x00;//队列
        aEncodeBuf[aEncodeLen++]=(byte)0xB0;//读二进制

        aEncodeBuf[aEncodeLen++]=(byte)(0x96);//参数 读取0016文件（持卡人信息）
        aEncodeBuf[aEncodeLen++]=(byte)(0x00);

        // Le 0x37 asks for 55 bytes of the file.
        aEncodeBuf[aEncodeLen++]=(byte)0x37;//长度
        time=System.currentTimeMillis();
        serviceStatus.ServiceCode=FrameCodec.sendData(aEncodeBuf,aEncodeLen) ;
        if(serviceStatus.ServiceCode==0){
            while(true){
                if(System.currentTimeMillis()-time >=BleProtocolState.retryIntervalMillis){
                    serviceStatus.setServiceCode(30004);
                    serviceStatus.setServiceInfo("response timeout");
                    LogUtil.warn("Error::Do readCardOwnerRecord()response timeout");
                    return serviceStatus;
                }
                if(BleProtocolState.connected==true){
                    BleProtocolState.connected=false;
                    if ((serviceStatus.ServiceCode = FrameCodec.parseRxFrame()) == 0) {
                        if (BleProtocolState.packetFrame.respCode == (byte) 0x92 &&
                                BleProtocolState.packetFrame.respStatus == 0) {
                            //解析持卡人信息
                            serviceStatus.setServiceCode(CardResponseParser.parseExtendedInfo());
                            if (serviceStatus.ServiceCode == 0) {
                                cardOwner.setOwnerId(DataParser.byteToHex(
                                        BleProtocolState.keyAgreement.counter));
                                cardOwner.setStaffId(DataParser.byteToHex(
                                        BleProtocolState.keyAgreement.keyIndex));
                                try {
                                    // The name and license number are trimmed by trimBytes and
                                    // decoded as GBK, and either becomes empty when trimBytes
                                    // returns null. If GBK is unsupported, both are left unset and
                                    // only the stack trace is printed.
                                    byte[] vehiclePlateNumberRecord = DataParser.trimBytes(BleProtocolState.keyAgreement.publicKey);
                                    if (vehiclePlateNumberRecord != null)
                                        cardOwner.setOwnerName(new String(vehiclePlateNumberRecord, "GBK"));
                                    else
                                        cardOwner.setOwnerName("");

                                    vehiclePlateNumberRecord = DataParser.trimBytes(BleProtocolState.keyAgreement.certificate);
                                    if (vehiclePlateNumberRecord != null)
                                        cardOwner.setOwnerLicenseNumber(new String(vehiclePlateNumberRecord, "GBK"));
                                    else
                                        cardOwner.setOwnerLicenseNumber("");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                // The license type is read outside the try, so it is set even when
                                // GBK decoding fails.
                                cardOwner.setOwnerLicenseType(DataParser.byteToHex(
                                        BleProtocolState.keyAgreement.status));
                                LogUtil.info("0016文件= " + cardOwner.toString());
                                serviceStatus.setServiceCode(0);
                                serviceStatus.setServiceInfo("success");
                                LogUtil.info("/*************************Runing::Do readCardOwnerRecord() end!*********************/");

                                return serviceStatus;
                            }else{
                                serviceStatus.setServiceCode(30007);
                                serviceStatus.setServiceInfo("fail");
                                LogUtil.warn("Error::Do WJGetDataInit.Decode_PROG_ReadCardOwnerRecord() error!");
                                return serviceStatus;
                            }
                        }else{
                            serviceStatus.setServiceCode(30006);
                            serviceStatus.setServiceInfo("g_b3_data.ErrorCode");
                            LogUtil.warn("Error::Do readCardOwnerRecord()/response code fail");
                            return serviceStatus;
                        }
                    }else {
                        serviceStatus.setServiceCode(30005);
                        serviceStatus.setServiceInfo("analysis data fail");
                        LogUtil.warn("Error::Do readCardOwnerRecord()/analysis data fail!");
                        return serviceStatus;
                    }
                }
            }
        }else{
            serviceStatus.setServiceCode(30003);
            serviceStatus.setServiceInfo("send data fail");
            LogUtil.warn("Error::Do WJFunction.Ble_Tx_Data() fail!");
            return serviceStatus;
        }
    }

    /**
     * 功能说明：读取卡片交易记录
     * @param PIN
     * @param num 要读取的条数，最多50条
     * @param cardTransactionRecordList 卡片交易记录
     * @return 如果成功，则返回CardTransactionRecord列表
     *         如果失败，则返回错误码
     */
    public ServiceStatus readCardTransactionRecord(String PIN, int num, List cardTransactionRecordList){
        // Selects 1001, verifies the PIN as loadCreditGetMac1 does, then sends one read-record
        // command for file 0018 with P1 set to num. The reply and num go to
        // parseTransactionRecords, which fills the list. Codes: 60001 not ready, 60002 select
        // failed, 60004 to 60008 for the PIN step (send, timeout, unparsed, response code,
        // parser), and 60009 to 60013 in the same order for the read step.
        LogUtil.info( "/**********Runing::Do readCardTransactionRecord() begin!*********/");
        byte[] aEncodeBuf=new byte[1024];
        byte aEncodeLen=0;
        long time=0;

        BleProtocolState.connected=false;
        ServiceStatus serviceStatus=new ServiceStatus();

        if (!FrameCodec.isReady()) {
            serviceStatus.setServiceCode(60001);
            serviceStatus.setServiceInfo("getCheck() return false fail");
            LogUtil.warn("Error::Do getCheck() return false fail!");
            return serviceStatus;
        }

        if(In_Icc_Dir(false)!=0){
            serviceStatus.setServiceCode(60002);
            serviceStatus.setServiceInfo("seletor 1001 fail");
            LogUtil.warn("Error::Do In_Icc_Dir_1001 fail!");
            return serviceStatus;
        }

        // num is capped at 50. Smaller values, including 0 or negatives, pass unchanged into the
        // one-byte P1.
        if(num>50)
            num=50;

        byte[] pinBuf;
        int pinLen;

        pinBuf = HexUtil.hexToBytes(PIN);
        pinLen = pinBuf.length;
        //PIN传输密码
        //组织数据
        aEncodeBuf[0]=(byte) 0x82;//蓝牙协议版本
        aEncodeBuf[1]=(byte) 0x10;//指令类型，0x0010:DIA、0x0020:ESAM
        aEncodeLen=2;
        // Same PIN frame as loadCreditGetMac1, with lengths pinLen + 9, + 7 and + 5, so a 3-byte
        // PIN gives 12, 10 and 8.
        aEncodeBuf[aEncodeLen++]=(byte)(pinLen+9);//长度
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)0x80;//数据包
        aEncodeBuf[aEncodeLen++]=(byte)(pinLen+7);//长度

        aEncodeBuf[aEncodeLen++]=(byte)0x01;//包类型
        aEncodeBuf[aEncodeLen++]=(byte)(pinLen+5);//数据长度

        aEncodeBuf[aEncodeLen++]=(byte)0x00;//队列
        aEncodeBuf[aEncodeLen++]=(byte)0x20;//校验PIN

        aEncodeBuf[aEncodeLen++]=(byte)0x00;//参数
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)pinLen;//长度
        // arraycopy followed by the manual advance leaves aEncodeLen pointing just past the PIN.
        System.arraycopy(pinBuf,0,aEncodeBuf,aEncodeLen,pinLen);
        aEncodeLen+=pinLen;

        time=System.currentTimeMillis();
        serviceStatus.ServiceCode=FrameCodec.sendData(aEncodeBuf,aEncodeLen) ;
        if(serviceStatus.ServiceCode==0){
            while (true){
                if(System.currentTimeMillis()-time>=BleProtocolState.retryIntervalMillis){
                    serviceStatus.setServiceCode(60005);
                    serviceStatus.setServiceInfo("response timeout with pin out of fail");
                    LogUtil.warn("Error::Do pin/response timeout fail!");
                    return serviceStatus;
                }
                if(BleProtocolState.connected==true){
                    BleProtocolState.connected=false;
                    if((serviceStatus.ServiceCode=FrameCodec.parseRxFrame())==0){
                        if(BleProtocolState.packetFrame.respCode==(byte)0x92&&
                                BleProtocolState.packetFrame.respStatus==0){
                            serviceStatus.setServiceCode(CardResponseParser.parseSignedBlock());
                            if(serviceStatus.ServiceCode==0){
                                LogUtil.info( "Running :: Do read0018 start!");
                                // The list is cleared only once the PIN has been accepted, so
                                // earlier failures leave its old contents in place.
                                cardTransactionRecordList.clear();
                                //读0018文件记录
                                byte[] aEncodeBuf1=new byte[1024];
                                aEncodeBuf1[0]=(byte) 0x82;//蓝牙协议版本
                                aEncodeBuf1[1]=(byte) 0x10;//指令类型，0x0010:DIA、0x0020:ESAM
                                aEncodeLen=2;
                                aEncodeBuf1[aEncodeLen++]=(byte)0x09;//长度
                                aEncodeBuf1[aEncodeLen++]=(byte)0x00;

                                aEncodeBuf1[aEncodeLen++]=(byte)0x80;//数据包
                                aEncodeBuf1[aEncodeLen++]=(byte)0x07;//长度

                                aEncodeBuf1[aEncodeLen++]=(byte)0x01;//包类型
                                aEncodeBuf1[aEncodeLen++]=(byte)0x05;//数据长度

                                aEncodeBuf1[aEncodeLen++]=(byte)0x00;//队列
                                aEncodeBuf1[aEncodeLen++]=(byte)0xB2;//读记录

                                // P1 carries num. P2 0xC4 names short file 0x18 in its top five
                                // bits (11000), matching the read0018 log text, with low bits 100.
                                aEncodeBuf1[aEncodeLen++]=(byte)num;//读多条记录
                                aEncodeBuf1[aEncodeLen++]=(byte)(0xC4);

                                aEncodeBuf1[aEncodeLen++]=(byte)0x00;//长度
                                // Cleared again before the second send so that only the reply to
                                // this read ends the wait.
                                BleProtocolState.connected=false;
                                time=System.currentTimeMillis() ;
                                serviceStatus.ServiceCode=FrameCodec.sendData(aEncodeBuf1,aEncodeLen);
                                if(serviceStatus.ServiceCode==0){
                                    while (true){
                                        if(System.currentTimeMillis()-time >=BleProtocolState.retryIntervalMillis){
                                            serviceStatus.setServiceCode(60010);
                                            serviceStatus.setServiceInfo("response timeout  with read 0018 out of fail");
                                            LogUtil.warn("Error::Do readCardTransactionRecord() response timeout!");
                                            return serviceStatus;
                                        }
                                        if(BleProtocolState.connected==true){
                                            BleProtocolState.connected=false;
                                            if ((serviceStatus.ServiceCode = FrameCodec.parseRxFrame()) == 0) {
                                                if (BleProtocolState.packetFrame.respCode == (byte) 0x92 &&
                                                        BleProtocolState.packetFrame.respStatus == 0) {
                                                    // parseTransactionRecords receives the list and num.
                                                    // A nonzero result becomes 60013, and whatever it
                                                    // added stays in the list.
                                                    serviceStatus.ServiceCode = CardResponseParser.parseTransactionRecords(cardTransactionRecordList,num);
                                                    if(serviceStatus.ServiceCode==0){
                                                        serviceStatus.setServiceCode(0);
                                                        serviceStatus.setServiceInfo("success");
                                                        LogUtil.info("交易记录=" + cardTransactionRecordList.toString());
                                                        LogUtil.info("/************************Runing::Do readCardTransactionRecord() end!************************/");
                                                        return serviceStatus;
                                                    }else {
                                                        serviceStatus.setServiceCode(60013);
                                                        serviceStatus.setServiceInfo("analysis data with read 0018 out of fail");
                                                        LogUtil.warn("Error::Do WJInit.Decode_PROG_ReadCardTransactionRecord() error!");
                                                        return serviceStatus;
                                                    }
                                                } else {
                                                    serviceStatus.setServiceCode(60012);
                                                    serviceStatus.setServiceInfo("analysis data response code with read 0018 out of fail");
                                                    LogUtil.warn("Error::Do readCardTransactionRecord() nalysis data response timeout!");
                                                    return serviceStatus;
                                                }
                                            } else {
                                                serviceStatus.setServiceCode(60011);
                                                serviceStatus.setServiceInfo("analysis data with read 0018 out of fail");
                                                LogUtil.warn("Error::Do readCardTransactionRecord() analysis data timeout!");
                                                return serviceStatus;
                                            }
                                        }
                                    }
                                } else {
                                    serviceStatus.setServiceCode(60009);
                                    serviceStatus.setServiceInfo("send data with read 0018 out of fail");
                                    LogUtil.warn("Error::Do readCardTransactionRecord() send data fail!");
                                    return serviceStatus;
                                }
                            }else{
                                serviceStatus.setServiceCode(60008);
                                serviceStatus.setServiceInfo("pin fail");
                                LogUtil.warn("Error::Do authpin  fail!");
                                return serviceStatus;
                            }
                        }else {
                            serviceStatus.setServiceCode(60007);
                            serviceStatus.setServiceInfo("analysis response code with pin out of fail");
                            LogUtil.warn("Error::Do pin/analysis response code fail!");
                            return serviceStatus;
                        }
                    }else{
                        serviceStatus.setServiceCode(60006);
                        serviceStatus.setServiceInfo("analysis response data with pin out of fail");
                        LogUtil.warn("Error::Do pin/analysis response data fail!");
                        return serviceStatus;
                    }
                }
            }
        }else{
            serviceStatus.setServiceCode(60004);
            serviceStatus.setServiceInfo("send data fail");
            LogUtil.warn("Error::Do send data fail!");
            return serviceStatus;
        }
    }

    /**
     * 功能说明：选择ESAM卡目录
     * @param dirId 要选择的目录ID
     * @return status.ServiceCode==0则成功，否则失败
     */
    public ServiceStatus selectorESAMDir(String dirId){
        // Selects an ESAM directory by its 4-character hex id, such as the "3F00"
        // getDeviceInformation passes, and returns 0 when checkStatus accepts the reply. Codes: -1
        // not ready, -2 null id or length other than 4, -3 send failed, -4 timeout, -5 unparsed
        // frame or wrong response code, -6 status rejected.
        LogUtil.info( "/******************Runing::Do selectorESAMDir() start!********************/");
        byte[] aEncodeBuf=new byte[1024];
        byte aEncodeLen=0;
        long time=0;
        byte[] tempbuf;
        BleProtocolState.connected=false;
        ServiceStatus status=new ServiceStatus() ;
        if (!FrameCodec.isReady()) {
            LogUtil.warn( "Error::Do WJFunction.getCheck() return false!");
            status.ServiceCode=-1;
            status.ServiceInfo="getCheck() return false";
            return status;
        }
        // Requiring length 4 gives two decoded bytes, the size announced by the Lc of 02 below.
        if(dirId==null||dirId.length()!=4){
            LogUtil.warn( "Error::Do dir is error!");
            status.ServiceCode=-2;
            status.ServiceInfo="dir is error";
            return status;
        }
        // For example, "3F00" decodes to the bytes 3F 00.
        tempbuf=HexUtil.hexToBytes(dirId);
        //Step 1. 对ESAM目录进行选择
        aEncodeBuf[0]=(byte) 0x82;//蓝牙协议版本
        aEncodeBuf[1]=(byte) 0x20;//指令类型，0x0010:DIA、0x0020:ESAM
        aEncodeLen=2;
        // The lengths 0B, 09 and 07 are the same as In_Icc_Dir's select, since the id is always 2
        // bytes.
        aEncodeBuf[aEncodeLen++]=(byte)(0x0B);//长度
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)0x80;//数据包
        aEncodeBuf[aEncodeLen++]=(byte)0x09;//长度

        aEncodeBuf[aEncodeLen++]=(byte)0x01;//包类型
        aEncodeBuf[aEncodeLen++]=(byte)0x07;//数据长度

        aEncodeBuf[aEncodeLen++]=(byte)0x00;//队列
        aEncodeBuf[aEncodeLen++]=(byte)0xA4;//选择文件

        aEncodeBuf[aEncodeLen++]=(byte)0x00;//参数
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)0x02;//长度
        // aEncodeLen is not advanced past the two id bytes, so the send below passes the fixed
        // total 15 = 13 + 2.
        System.arraycopy(tempbuf,0,aEncodeBuf,aEncodeLen,tempbuf.length);

        time=System.currentTimeMillis() ;
        // 15 covers the 4 header bytes and the 11 counted by the outer length 0x0B.
        if(FrameCodec.sendData(aEncodeBuf,15)==0){
            while (true){
                if(System.currentTimeMillis()-time >=BleProtocolState.retryIntervalMillis){
                    LogUtil.warn("Error::Do send data response timeout fail!");
                    status.ServiceCode=-4;
                    status.ServiceInfo="response timeout fail";
                    return status;
                }
                if(BleProtocolState.connected==true){
                    BleProtocolState.connected=false;
                    if((FrameCodec.parseRxFrame())==0){
                        if(BleProtocolState.packetFrame.respCode==(byte)0x92&&
                                BleProtocolState.packetFrame.respStatus==0){
                            // checkStatus judges the ESAM's reply here, as it does for the card in
                            // In_Icc_Dir.
                            if(CardResponseParser.checkStatus()!=0){
                                LogUtil.warn( "Error::Do selectorESAMDir() fail!");
                                status.ServiceCode=-6;
                                status.ServiceInfo="selectorESAMDir() fail";
                                return status;
                            }else{
                                LogUtil.info( "/*******************Runing::Do selectorESAMDir() end!******************/");
                                status.ServiceCode=0;
                                status.ServiceInfo="selectorESAMDir() success";
                                return status;
                            }
                        }else{
                            LogUtil.warn("Error::Do response code error!");
                            status.ServiceCode=-5;
                            status.ServiceInfo="response code error";
                            return status;
                        }
                    }else{
                        LogUtil.warn("Error::Do init analysis fail!");
                        status.ServiceCode=-5;
                        status.ServiceInfo="init analysis fail";
                        return status;
                    }
                }
            }
        }else{
            LogUtil.warn("Error::Do send data fail!");
            status.ServiceCode=-3;
            status.ServiceInfo="send data fail";
            return status;
        }
    }


    public ServiceStatus writeObuIssueSpecial( ){
        // Sends the fixed ESAM command 00 59 00 00 01 and returns 0 when checkLimitInfo accepts
        // the reply; no reply data is returned. Codes: -1 not ready, -3 send failed, -4 timeout,
        // -5 unparsed frame or wrong response code, -6 rejected reply.
        LogUtil.info("/******************Runing::Do writeObuIssueSpecial() start!********************/");
        byte[] aEncodeBuf=new byte[1024];
        byte aEncodeLen=0;
        long time=0;

        BleProtocolState.connected=false;
        ServiceStatus status=new ServiceStatus() ;
        if (!FrameCodec.isReady()) {
            LogUtil.warn( "Error::Do WJFunction.getCheck() return false!");
            status.ServiceCode=-1;
            status.ServiceInfo="getCheck() return false";
            return status;
        }
        aEncodeBuf[0]=(byte) 0x82;//蓝牙协议版本
        aEncodeBuf[1]=(byte) 0x20;//指令类型，0x0010:DIA、0x0020:ESAM
        aEncodeLen=2;
        // The lengths 09, 07 and 05 use the same nesting as getESAMRandom's frame, since both
        // carry a 5-byte command.
        aEncodeBuf[aEncodeLen++]=(byte)0x09;//长度
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)0x80;//数据包
        aEncodeBuf[aEncodeLen++]=(byte)0x07;//长度

        aEncodeBuf[aEncodeLen++]=(byte)0x01;//包类型
        aEncodeBuf[aEncodeLen++]=(byte)0x05;//数据长度

        aEncodeBuf[aEncodeLen++]=(byte)0x00;//队列
        aEncodeBuf[aEncodeLen++]=(byte)0x59;

        aEncodeBuf[aEncodeLen++]=(byte)0x00;
        aEncodeBuf[aEncodeLen++]=(byte)0x00;

        aEncodeBuf[aEncodeLen++]=(byte)0x01;

        time=System.currentTimeMillis() ;
        // aEncodeLen is 13 here: command 00 59 00 00 01 to the ESAM behind the 8 header bytes.
        if(FrameCodec.sendData(aEncodeBuf,aEncodeLen)==0){
            //等待数据返回
            while (true){
                if(System.currentTimeMillis()-time >=BleProtocolState.retryIntervalMillis){
                    LogUtil.warn("Error::Do send data response timeout fail!");
                    status.ServiceCode=-4;
                    status.ServiceInfo="response timeout fail";
                    return status;
                }

                if(BleProtocolState.connected==true){
                    BleProtocolState.connected=false;
                    if(FrameCodec.parseRxFrame()!=0){//init 解析返回值
                        LogUtil.warn("Error::Do init analysis fail!");
                        status.ServiceCode=-5;
                        status.ServiceInfo="init analysis fail";
                        return status;
                    }
                    if (BleProtocolState.packetFrame.respCode == (byte) 0x92 && BleProtocolState.packetFrame.respStatus == 0) {
                        // checkLimitInfo, not the parseLimitInfo used by getESAMRandom, judges
                        // this reply, and only its 0 or nonzero result is used.
                        if(CardResponseParser.checkLimitInfo()!=0){
                            LogUtil.warn("Error::Do writeObuIssueSpecial() fail!");
                            status.ServiceCode=-6;
                            status.ServiceInfo="writeObuIssueSpecial() fail";
                            return status;
                        }else{
                            status.ServiceCode=0;
                            status.ServiceInfo="action success";
                            LogUtil.info( "/*******************Runing::Do writeObuIssueSpecial() end!******************/");
                            return status;
                        }
                    }else{
                        LogUtil.warn("Error::Do response code error!");
                        status.ServiceCode=-5;
                        status.ServiceInfo="response code error";
                        return status;
                    }
                }
            }

        }else {
            LogUtil.warn( "Error::Do send data fail!");
            status.ServiceCode=-3;
            status.ServiceInfo="send data fail";
            return status;
        }
    }

}
