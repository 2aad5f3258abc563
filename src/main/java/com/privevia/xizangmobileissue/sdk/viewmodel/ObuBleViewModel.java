/*
 * Drives a Bluetooth OBU and the IC card read through it for an Android screen. It connects to one
 * device, sends batches of APDU commands over the ICC or SAM channel, and parses the replies into
 * card, OBU system, vehicle and trade-record beans, posting each result as an Event on LiveData.
 * Every command goes through one of three private senders. With judge set, as every caller here
 * passes, a sender hands only fully successful replies to its callback and posts any transport or
 * per-command failure on sendResultStatus, so a chain of steps stops at the step that failed.
 * Reads and writes assume a link made through connect first.
 */
package com.privevia.xizangmobileissue.sdk.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.library.bluetooth.communication.data.protocol.bean.cmd.PbocCmd;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.ChannelType;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.CmdType;
import com.app.library.bluetooth.communication.data.protocol.utils.BoxCommandUtil;
import com.app.library.bluetooth.communication.data.protocol.utils.ConvertUtil;
import com.app.library.bluetooth.operation.adapter.DiscoveredBluetoothDevice;
import com.app.library.etc.operation.ObuBleManager;
import com.app.library.etc.operation.bean.etc.CardInfo_GuoBiao;
import com.app.library.etc.operation.bean.etc.TradeRecord;
import com.app.library.etc.operation.bean.obu.ObuSystemInfo;
import com.app.library.etc.operation.command.CardCommond;
import com.app.library.etc.operation.command.ObuCommond;
import com.app.library.etc.operation.enumconstant.BluetoothStatus;
import com.app.library.etc.operation.enumconstant.ProtocolResultStatus;
import com.privevia.log.LogUtil;
import com.privevia.xizangmobileissue.sdk.bean.ObuAndCardInfo;
import com.privevia.xizangmobileissue.sdk.callback.CodeCallback;
import com.privevia.xizangmobileissue.sdk.callback.CodesCallback;
import com.privevia.xizangmobileissue.sdk.event.Event;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.ble.livedata.state.ConnectionState;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * The public LiveData fields are read-only views of private MutableLiveData, so only this class
 * can post to them. Every post uses postValue, so the callbacks may run off the main thread. Two
 * posts to the same LiveData before the main thread runs deliver only the last one.
 */
public class ObuBleViewModel extends AndroidViewModel {
    /**
     * Created once in the constructor and never replaced. Connection state and device-init state
     * are read straight from it rather than copied here.
     */
    private final ObuBleManager obuBleManager;//obu 蓝牙对象
    /**
     * Also acts as a guard. connect only acts while this is null, and only disconnect clears it. A
     * second connect without a disconnect is ignored, even when the first attempt ended in
     * DEVICE_CONNECT_FAIL.
     */
    private BluetoothDevice device;//要连接的 obu

    private static final String TAG = "ObuBleViewModel";

    /**
     * Set only by startGetCardInfo and reReadCardInfo on success, never by the combined
     * OBU-and-card read, and getCardNo returns null until then. After reReadCardInfo it holds a
     * bean filled from 0015 and balance only.
     */
    public CardInfo_GuoBiao cardInfo;
    /**
     * Set only by getObuSystemInfo, so getObuId returns null until that read has succeeded at
     * least once.
     */
    public ObuSystemInfo obuInfo;

    public ObuBleViewModel(Application application) {
        super(application);

        obuBleManager = new ObuBleManager(application);
    }

    /**
     * Fed both by startGetCardInfo and by the trade-record read, so one observer receives both
     * kinds of bean. The trade-record bean also carries a record list.
     */
    private final MutableLiveData<Event<CardInfo_GuoBiao>> _cardInfoLiveData = new MutableLiveData<>();
    public final LiveData<Event<CardInfo_GuoBiao>> cardInfoLiveData = _cardInfoLiveData;

    /**
     * Receives the end result of the four-step chain started by startGetCardInfoAndObuInfo. It is
     * posted once, after the vehicle read in the last step, and never on partial success.
     */
    private final MutableLiveData<Event<ObuAndCardInfo>> _obuAndCardInfoLiveData = new MutableLiveData<>();
    public final LiveData<Event<ObuAndCardInfo>> obuAndCardInfoLiveData = _obuAndCardInfoLiveData;

    private final MutableLiveData<Event<ObuSystemInfo>> _obuSystemInfo = new MutableLiveData<>();
    public final LiveData<Event<ObuSystemInfo>> obuSystemInfo = _obuSystemInfo;

    /**
     * The random-number streams carry the challenge as hex with the trailing status word cut off.
     * The matching write streams only ever receive true; failed writes surface on sendResultStatus
     * instead.
     */
    private final MutableLiveData<Event<String>> _randNumberForm0015 = new MutableLiveData<>();
    public final LiveData<Event<String>> randNumberForm0015 = _randNumberForm0015;
    private final MutableLiveData<Event<Boolean>> _write0015Result = new MutableLiveData<>();
    public final LiveData<Event<Boolean>> write0015Result = _write0015Result;

    private final MutableLiveData<Event<String>> _randNumberForm0016 = new MutableLiveData<>();
    public final LiveData<Event<String>> randNumberForm0016 = _randNumberForm0016;
    private final MutableLiveData<Event<Boolean>> _write0016Result = new MutableLiveData<>();
    public final LiveData<Event<Boolean>> write0016Result = _write0016Result;

    /**
     * Posted by reReadCardInfo with a bean built from the 0015 file and balance only. No 0016 data
     * is read on this path.
     */
    private final MutableLiveData<Event<CardInfo_GuoBiao>> _reReadCarInfo = new MutableLiveData<>();
    public final LiveData<Event<CardInfo_GuoBiao>> reReadCarInfo = _reReadCarInfo;
    private final MutableLiveData<Event<String>> _randNumberFormVehicle = new MutableLiveData<>();
    public final LiveData<Event<String>> randNumberFormVehicle = _randNumberFormVehicle;
    private final MutableLiveData<Event<Boolean>> _writeVehicleInfoResult = new MutableLiveData<>();
    public final LiveData<Event<Boolean>> writeVehicleInfoResult = _writeVehicleInfoResult;
    private final MutableLiveData<Event<String>> _randNumberFormSystem = new MutableLiveData<>();
    public final LiveData<Event<String>> randNumberFormSystem = _randNumberFormSystem;
    private final MutableLiveData<Event<Boolean>> _writeSystemInfoResult = new MutableLiveData<>();
    public final LiveData<Event<Boolean>> writeSystemInfoResult = _writeSystemInfoResult;


    /**
     * Shared error channel for every command in this class. Transport failures, command-assembly
     * failures and any non-success status found in a reply all land here, with nothing to tell
     * which request caused it.
     */
    private final MutableLiveData<Event<ProtocolResultStatus>> _sendResultStatus = new MutableLiveData<>();
    public final LiveData<Event<ProtocolResultStatus>> sendResultStatus = _sendResultStatus;

    /**
     * 判定 code 返回值错误状态
     * @param judge
     * @param data
     * @return
     */
    private ProtocolResultStatus judeCodeResult(boolean judge, String data) {
        //判定错误命令
        if (!judge) {
            // With judge false the reply is never inspected and the call counts as a success.
            return ProtocolResultStatus.SUCCESS;
        }
        // A null or empty reply also counts as a success, since TextUtils.isEmpty is true for
        // both.
        if (!TextUtils.isEmpty(data)) {
            // The status is looked up from the last four hex characters, the trailing two-byte
            // status word. For a 12-character reply the substring starts at index 8.
            ProtocolResultStatus protocolResultStatus = ProtocolResultStatus.getValuesOf(data.substring((data.length() - 4)));
            if (!protocolResultStatus.equals(ProtocolResultStatus.SUCCESS)) {
                return protocolResultStatus;
            }
        }
        return ProtocolResultStatus.SUCCESS;
    }

    /**
     * 判定 Picc 返回值错误状态
     * @param judge
     * @param pbocCmds
     * @return
     */
    private ProtocolResultStatus judePbocCmdsResult(boolean judge, List<PbocCmd> pbocCmds) {
        //判定错误命令
        if (!judge) {
            // Same short-circuit as judeCodeResult: no reply is checked unless judge is set.
            return ProtocolResultStatus.SUCCESS;
        }
        // Scans in command order and returns the first non-success status, so an earlier error
        // hides any later one. Commands whose reply string is empty are skipped rather than
        // treated as errors.
        for (PbocCmd pbocCmd : pbocCmds) {
            if (!TextUtils.isEmpty(pbocCmd.getReplyString())) {
                ProtocolResultStatus protocolResultStatus = ProtocolResultStatus.getValuesOf((pbocCmd.getReplyStringProtocolCode()));
                if (!protocolResultStatus.equals(ProtocolResultStatus.SUCCESS)) {
                    return ProtocolResultStatus.getValuesOf(pbocCmd.getReplyStringProtocolCode());
                }
            }
        }
        return ProtocolResultStatus.SUCCESS;
    }

    /**
     * 发送 code 指令
     *
     * @param judge         判定命令 true 验证
     * @param checkOnly     true 校验True之后 不发送数据  false 校验True之后发送数据
     * @param pbocCmd       发送的指令
     * @param codeCallback  返回的指令
     */
    private void sendCode(boolean judge, boolean checkOnly, PbocCmd pbocCmd, CodeCallback codeCallback) {
        // Takes two callbacks. The first gets the device reply bean; the second gets a status when
        // the manager itself reports a failure. Both failure paths post to _sendResultStatus and
        // never call codeCallback, which is what halts the step chains.
        obuBleManager.executePbocCmd(judge, checkOnly, pbocCmd, bluetoothObuBean -> {
            LogUtil.i(TAG, "返回指令结果：" + bluetoothObuBean.getProtocolResultStatus().getText());
            if (bluetoothObuBean.getProtocolResultStatus().equals(ProtocolResultStatus.SUCCESS)) {
                //返回结果正常,判断验证错误的指令
                ProtocolResultStatus protocolResultStatus = judeCodeResult(judge, bluetoothObuBean.getData());
                LogUtil.i(TAG, "判断指令结果：" + protocolResultStatus.getText());
                if (protocolResultStatus.equals(ProtocolResultStatus.SUCCESS)) {
                    // The caller gets upper-cased hex, which is what lets startGetObuVehicle slice
                    // the reply by fixed character offsets.
                    codeCallback.result(bluetoothObuBean.getData().toUpperCase());
                } else {
                    LogUtil.i(TAG, "回调返回指令结果，状态一：" + protocolResultStatus.getText());
                    _sendResultStatus.postValue(new Event<>(protocolResultStatus));
                }
            } else {
                //发回指令异常
                LogUtil.i(TAG, "回调返回指令结果，状态二：" + bluetoothObuBean.getProtocolResultStatus().getText());
                _sendResultStatus.postValue(new Event<>(bluetoothObuBean.getProtocolResultStatus()));
            }
        }, protocolResultStatus -> {
            LogUtil.i(TAG, "发送指令回调结果：" + protocolResultStatus.getText());
            _sendResultStatus.postValue(new Event<>(protocolResultStatus));
        });
    }

    /**
     * 发送 Picc 指令
     *
     * @param judge         判定命令 true 验证
     * @param checkOnly     true 校验True之后 不发送数据  false 校验True之后发送数据
     * @param pbocCmd       发送的指令
     * @param codeCallback  返回的指令
     */
    private void sendPiccCodes(boolean judge, boolean checkOnly, List<PbocCmd> pbocCmd, CodesCallback codeCallback) {
        // Sends the whole list as one batch on the ICC channel in plain mode. The combined reply
        // is split back into one PbocCmd per command before any status is checked.
        obuBleManager.executePbocCmds(judge, checkOnly, pbocCmd, ChannelType.ICC, CmdType.PLAIN, bluetoothObuBean -> {
            LogUtil.i(TAG, "Picc返回指令结果：" + bluetoothObuBean.getProtocolResultStatus().getText());
            if (bluetoothObuBean.getProtocolResultStatus().equals(ProtocolResultStatus.SUCCESS)) {
                //返回结果正常,判断验证错误的指令
                List<PbocCmd> cmds = obuBleManager.parseApdu(bluetoothObuBean.getData(), pbocCmd);
                ProtocolResultStatus protocolResultStatus = judePbocCmdsResult(judge, cmds);
                LogUtil.i(TAG, "判断Picc指令结果：" + protocolResultStatus.getText());
                if (protocolResultStatus.equals(ProtocolResultStatus.SUCCESS)) {
                    codeCallback.result(cmds);
                } else {
                    LogUtil.i(TAG, "Picc回调指令结果，状态一：" + protocolResultStatus.getText());
                    _sendResultStatus.postValue(new Event<>(protocolResultStatus));
                }
            } else {
                //发回指令异常
                LogUtil.i(TAG, "Picc回调指令结果，状态二：" + bluetoothObuBean.getProtocolResultStatus().getText());
                _sendResultStatus.postValue(new Event<>(bluetoothObuBean.getProtocolResultStatus()));
            }
        }, protocolResultStatus -> {
            LogUtil.i(TAG, "发送Picc指令回调结果：" + protocolResultStatus.getText());
            _sendResultStatus.postValue(new Event<>(protocolResultStatus));
        });
    }

    /**
     * 发送 Sam 指令
     *
     * @param judge         判定命令 true 验证
     * @param checkOnly     true 验证True之后 不发送数据  false 校验True之后发送数据
     * @param pbocCmd       发送的指令
     * @param codeCallback  返回的指令
     */
    private void sendSamCodes(boolean judge, boolean checkOnly, List<PbocCmd> pbocCmd, CodesCallback codeCallback) {
        // Same flow as sendPiccCodes but on the SAM channel, used here for the OBU-side files and
        // the OBU challenge.
        obuBleManager.executePbocCmds(judge, checkOnly, pbocCmd, ChannelType.SAM, CmdType.PLAIN, bluetoothObuBean -> {
            LogUtil.i(TAG, "Sam返回指令结果：" + bluetoothObuBean.getProtocolResultStatus().getText());
            if (bluetoothObuBean.getProtocolResultStatus().equals(ProtocolResultStatus.SUCCESS)) {
                //返回结果正常,判断验证错误的指令
                List<PbocCmd> cmds = obuBleManager.parseApdu(bluetoothObuBean.getData(), pbocCmd);
                ProtocolResultStatus protocolResultStatus = judePbocCmdsResult(judge, cmds);
                LogUtil.i(TAG, "判断Sam指令结果：" + protocolResultStatus.getText());
                if (protocolResultStatus.equals(ProtocolResultStatus.SUCCESS)) {
                    codeCallback.result(cmds);
                } else {
                    LogUtil.i(TAG, "Sam回调指令结果，状态一：" + protocolResultStatus.getText());
                    _sendResultStatus.postValue(new Event<>(protocolResultStatus));
                }
            } else {
                //发回指令异常
                LogUtil.i(TAG, "Sam回调指令结果，状态二：" + bluetoothObuBean.getProtocolResultStatus().getText());
                _sendResultStatus.postValue(new Event<>(bluetoothObuBean.getProtocolResultStatus()));
            }
        }, protocolResultStatus -> {
            LogUtil.i(TAG, "发送Sam指令回调结果：" + protocolResultStatus.getText());
            _sendResultStatus.postValue(new Event<>(protocolResultStatus));
        });
    }

    /**
     * 连接蓝牙
     *
     * @param deviceBean 蓝牙对象
     */
    public void connect(DiscoveredBluetoothDevice deviceBean) {

        // Only the first call after construction or after disconnect takes effect; later calls
        // keep the earlier device.
        if (device == null) {
            device = deviceBean.getDevice();
            reconnect();
        }
    }

    /**
     * 蓝牙是否已连接
     *
     * @return 是否已连接
     */
    public final boolean getConnected() {
        return obuBleManager.isConnected();
    }

    /**
     * 断开蓝牙连接
     */
    public void disconnect() {
        // Cleared before the link check so a later connect works again even when the link had
        // already dropped by itself.
        device = null;
        // A disconnect request is queued only while connected; otherwise clearing device is all
        // this does.
        if (getConnected()) {
            obuBleManager.disconnect().enqueue();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // disconnect repeats this check itself. Either way, a live link is closed when the
        // ViewModel is destroyed.
        if (obuBleManager.isConnected()) {
            disconnect();
        }
    }

    /**
     * 重新连接
     */
    private void reconnect() {
        // Nothing happens without a device, and only connect sets one.
        if (device != null) {
            // Reset first so observers of the init state do not see a result left over from an
            // earlier connection.
            resetInitDeviceState();
            // Nordic BLE request: up to 3 retries 100 ms apart, a direct connect without
            // autoConnect, and a 5000 ms timeout. Only when all of that fails does the manager's
            // device state become DEVICE_CONNECT_FAIL.
            obuBleManager.connect(device)
                    .retry(3, 100)
                    .useAutoConnect(false)
                    .timeout(5000)
                    .fail((device1, status) -> obuBleManager.setDeviceState(BluetoothStatus.DEVICE_CONNECT_FAIL))
                    .enqueue();
        }
    }

    /**
     * 获取蓝牙连接状态
     *
     * @return
     */
    public LiveData<ConnectionState> getConnectionState() {
        return obuBleManager.getState();
    }

    /**
     * 获取设备初始化状态
     */
    public LiveData<BluetoothStatus> getInitDeviceState() {
        return obuBleManager.getInitDeviceState();
    }

    /**
     * 重置 设备初始化状态
     */
    public void resetInitDeviceState() {
        obuBleManager.resetInitDeviceState();
    }

    /**
     * 连接完成后，获取Obu信息
     */
    public void startGetCardInfoAndObuInfo() {
        LogUtil.i(TAG, "获取OBU与卡信息。");
        // Five ICC commands in one batch: select MF, read 0016, select 1001, read 0015, read
        // balance. The callback reads replies at indexes 1, 3 and 4, so reordering or inserting
        // commands means moving those indexes too.
        List<PbocCmd> cmdList = new ArrayList<>();
        // The second PbocCmd argument is false for the select steps here and true for the three
        // commands whose replies are used.
        PbocCmd select_MF00 = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.selectMF00Dir()), false, false);
        PbocCmd readMF0016 = new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.readMF0016()), true, false);
        PbocCmd select1001 = new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.select1001Dir()), false, false);
        PbocCmd read0015 = new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.read0015()), true, false);
        PbocCmd readBalance = new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.readBalance()), true, false);

        cmdList.add(select_MF00);
        cmdList.add(readMF0016);
        cmdList.add(select1001);
        cmdList.add(read0015);
        cmdList.add(readBalance);

        sendPiccCodes(true, true, cmdList, list -> {
            LogUtil.i(TAG, "获取卡信息成功");
            LogUtil.appenderFlush(false);

            ObuAndCardInfo bean = new ObuAndCardInfo();
            CardInfo_GuoBiao readcard = new CardInfo_GuoBiao();
            readcard.read0016(list.get(1).getReply());
            readcard.read0015(list.get(3).getReply());
            // The balance is taken through getReplyCode(true) instead of getReply, unlike the two
            // file reads.
            readcard.read0002(list.get(4).getReplyCode(true));
            bean.setCardInfo(readcard);

            // Step two starts only from this success callback, so a failed card read ends the
            // chain with nothing but a sendResultStatus post.
            startGetObuSystemAndVehicleInfo(bean);
        });
    }

    /**
     * 卡信息读取成功后，获取Obu信息(步骤一)
     * @param bean 实体数据
     */
    private void startGetObuSystemAndVehicleInfo(ObuAndCardInfo bean) {
        LogUtil.i(TAG, "获取OBU系统信息");
        List<PbocCmd> cmdList = new ArrayList<>();
        PbocCmd select_MF00 = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.selectMF00Dir()), false, false);
        PbocCmd readMFEF01 = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.readMFEF01()), true, false);
        cmdList.add(select_MF00);
        cmdList.add(readMFEF01);
        // Two SAM commands: select MF, then read EF01; the callback uses index 1, the read.
        sendSamCodes(true, true, cmdList, list -> {
            LogUtil.i(TAG, "获取OBU系统信息成功");
            LogUtil.appenderFlush(false);
            ObuSystemInfo obuSystemInfo = new ObuSystemInfo();
            obuSystemInfo.parseSystemInfo(ConvertUtil.bytesToHexString(list.get(1).getReply()));
            bean.setObuSystemInfo(obuSystemInfo);

            // The industry-define field is parsed as hex. A value of 50 becomes 80 and takes the
            // >= 80 branch in the next step, while 4F becomes 79 and does not. A non-hex or null
            // value throws NumberFormatException inside this callback.
            startGetObuVehicleRandomAndInfo(bean, Integer.valueOf(obuSystemInfo.getIndustryDefine(),16));
        });
    }

    /**
     * 卡信息读取成功后，获取Obu信息(步骤二-1)
     */
    private void startGetObuVehicleRandomAndInfo(ObuAndCardInfo bean, int industryDefine) {
        LogUtil.i(TAG, "获取OBU DF01 随机数信息");

        List<PbocCmd> cmdList = new ArrayList<>();
        PbocCmd select_DF01 = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.selectDF01Dir()), false, false);
        PbocCmd getFourRandNumber = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.getFourRandNumber()), true, false);

        cmdList.add(select_DF01);
        cmdList.add(getFourRandNumber);

        // Selects DF01 and then asks the OBU for a challenge; index 1 in the callback is that
        // challenge.
        sendSamCodes(true, true, cmdList, list -> {
            LogUtil.i(TAG, "获取OBU DF01 随机数信息成功");
            LogUtil.appenderFlush(false);

            String string = ConvertUtil.bytesToHexString(list.get(1).getReply());
            string = string.substring(0, string.length() - 4);//对返回的随机数信息消除最后的9000
            //字符串拼接，进行转码
            String twoPerson = "";
            // This threshold picks one of two layouts for the vehicle read. At 80 or above the
            // flag is 04 and the challenge is extended with intToHexString(0, 24); below it the
            // flag is 00 and the extension is intToHexString(0, 8).
            if (industryDefine >= 80) {
                twoPerson = "04";
                string += ConvertUtil.intToHexString(0, 24);
            } else {
                twoPerson = "00";
                string += ConvertUtil.intToHexString(0, 8);
            }


            startGetObuVehicle(bean, string, twoPerson);
        });
    }

    /**
     * 卡信息读取成功后，获取Obu信息(步骤二-2)
     */
    private void startGetObuVehicle(ObuAndCardInfo bean, String randomNumberString, String twoPerson) {
        LogUtil.i(TAG, "获取OBU车辆加密信息");

        // The vehicle read is wrapped as SAM transfer data and sent as a single command through
        // sendCode, not through the batched SAM sender.
        PbocCmd getObuVehicleCmd = new PbocCmd(BoxCommandUtil.createSamTransData(ObuCommond.readDFEF02(randomNumberString, twoPerson)), true, false);

        sendCode(true, true, getObuVehicleCmd, reply -> {
            LogUtil.i(TAG, "获取OBU车辆加密信息成功");
            LogUtil.appenderFlush(false);
            // Drops the first 18 and the last 4 hex characters of the upper-cased reply. A
            // 60-character reply keeps characters 18 through 55, which is 38 in all. A reply
            // shorter than 22 characters throws here.
            String replyString = reply.substring(18, reply.length() - 4);
            bean.setVehicleString(replyString);
            _obuAndCardInfoLiveData.postValue(new Event<>(bean));
        });
    }

    /**
     * 获取卡信息
     */
    public void startGetCardInfo(){
        LogUtil.i(TAG, "读取卡信息");
        List<PbocCmd> cmdList = new ArrayList<>();
        // Same five-command batch and reply indexes as startGetCardInfoAndObuInfo. This path stops
        // after the card, posts to cardInfoLiveData and stores the bean in cardInfo.
        PbocCmd select_MF00 = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.selectMF00Dir()), false, false);
        PbocCmd readMF0016 = new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.readMF0016()), true, false);
        PbocCmd select1001 = new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.select1001Dir()), false, false);
        PbocCmd read0015 = new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.read0015()), true, false);
        PbocCmd readBalance = new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.readBalance()), true, false);

        cmdList.add(select_MF00);
        cmdList.add(readMF0016);
        cmdList.add(select1001);
        cmdList.add(read0015);
        cmdList.add(readBalance);

        sendPiccCodes(true, true, cmdList, list -> {
            LogUtil.d(TAG, "读取卡信息成功");
            LogUtil.appenderFlush(false);

            CardInfo_GuoBiao readcard = new CardInfo_GuoBiao();
            readcard.read0016(list.get(1).getReply());
            readcard.read0015(list.get(3).getReply());
            readcard.read0002(list.get(4).getReplyCode(true));

            _cardInfoLiveData.postValue(new Event<>(readcard));
            cardInfo = readcard;
        });
    }

    /**==========================================重新读取卡信息、车辆信息、系统信息==========================================**/

    /**
     * 获取OBU 系统信息，从而获取OBU版本号
     */
    public void getObuSystemInfo() {
        LogUtil.i(TAG, "获取OBU系统信息，从而获取OBU版本号");
        List<PbocCmd> cmdList = new ArrayList<>();
        PbocCmd select_MF00 = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.selectMF00Dir()), false, false);
        PbocCmd readMFEF01 = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.readMFEF01()), true, false);
        cmdList.add(select_MF00);
        cmdList.add(readMFEF01);
        // Same select-MF-then-read-EF01 batch as chain step one, but the parsed bean is kept in
        // obuInfo and posted on its own.
        sendSamCodes(true, true, cmdList, list -> {
            LogUtil.i(TAG, "获取OBU系统信息成功");
            LogUtil.appenderFlush(false);

            ObuSystemInfo bean = new ObuSystemInfo();
            bean.parseSystemInfo(ConvertUtil.bytesToHexString(list.get(1).getReply()));
            obuInfo = bean;
            _obuSystemInfo.postValue(new Event<>(bean));

        });
    }

    /**
     * 发送系统信息修改指令
     *
     * @param string 修改指令
     */
    public void sendSystemInfoCode(String string) {
        LogUtil.i(TAG, "写入系统信息指令");
        // The caller supplies the complete command string; it is only wrapped as SAM transfer data
        // and sent as one checked command.
        PbocCmd sendObuCmd = new PbocCmd(BoxCommandUtil.createSamTransData(string), true, false);

        sendCode(true, true, sendObuCmd, reply -> {
            LogUtil.i(TAG, "写入系统信息指令成功");
            LogUtil.appenderFlush(false);
            // True is posted only when the reply status is a success; a failed write posts nothing
            // on this stream.
            _writeSystemInfoResult.postValue(new Event<>(true));
        });
    }

    /**
     * 获取系统信息随机数
     */
    public void getSystemInfoRandNumber() {
        LogUtil.i(TAG, "获取 系统信息 随机数信息");

        List<PbocCmd> cmdList = new ArrayList<>();
        PbocCmd select_MF00 = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.selectMF00Dir()), false, false);
        PbocCmd select_MFEF01 = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.selectMFEF01()), false, false);
        PbocCmd getFourRandNumber = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.getFourRandNumber()), true, false);
        cmdList.add(select_MF00);
        cmdList.add(select_MFEF01);
        cmdList.add(getFourRandNumber);
        // Three SAM commands: select MF, select EF01, get challenge. The challenge is the third
        // command, hence index 2 below.
        sendSamCodes(true, true, cmdList, list -> {
            LogUtil.i(TAG, "获取 系统信息 随机数信息成功");
            LogUtil.appenderFlush(false);

            String string = ConvertUtil.bytesToHexString(list.get(2).getReply());
            string = string.substring(0, string.length() - 4);//对返回的随机数信息消除最后的9000
            _randNumberFormSystem.postValue(new Event<>(string));
        });
    }

    /**
     * 获取车辆信息随机数
     */
    public void getVehicleInfoRandNumber() {
        LogUtil.i(TAG, "获取 车辆信息 随机数信息");

        List<PbocCmd> cmdList = new ArrayList<>();
        PbocCmd select_MF00 = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.selectMF00Dir()), false, false);
        PbocCmd select_DF01 = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.selectDF01Dir()), true, false);
        PbocCmd select_DFEF01 = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.selectDFEF01()), false, false);
        PbocCmd getFourRandNumber = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.getFourRandNumber()), true, false);
        cmdList.add(select_MF00);
        cmdList.add(select_DF01);
        cmdList.add(select_DFEF01);
        cmdList.add(getFourRandNumber);
        // Four SAM commands; the challenge is the fourth, hence index 3 below. This list builds
        // select_DF01 with the flag set to true, unlike the other select steps.
        sendSamCodes(true, true, cmdList, list -> {
            LogUtil.i(TAG, "获取 车辆信息 随机数信息成功");
            LogUtil.appenderFlush(false);

            String string = ConvertUtil.bytesToHexString(list.get(3).getReply());
            string = string.substring(0, string.length() - 4);//对返回的随机数信息消除最后的9000
            _randNumberFormVehicle.postValue(new Event<>(string));
        });
    }

    /**
     * 发送车辆信息修改指令
     * @param createSamTransData 修改指令
     */
    public void sendVehicleInfoCode(String createSamTransData) {
        LogUtil.i(TAG, "写入车辆信息指令");
        // Wrapped as SAM transfer data, like the system-info write.
        PbocCmd sendObuCmd = new PbocCmd(BoxCommandUtil.createSamTransData(createSamTransData), true, false);

        sendCode(true, true, sendObuCmd, reply -> {
            LogUtil.i(TAG, "写入车辆信息指令成功");
            LogUtil.appenderFlush(false);
            _writeVehicleInfoResult.postValue(new Event<>(true));
        });
    }

    /**
     * 重新读取卡信息
     */
    public void reReadCardInfo(){
        LogUtil.i(TAG, "重新读取卡信息");
        List<PbocCmd> cmdList = new ArrayList<>();
        // Uses CardCommond.selectMF00Dir, where the first card read uses ObuCommond's. There is no
        // 0016 read, so the reply indexes shift to 2 and 3.
        PbocCmd select_MF00 = new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.selectMF00Dir()), false, false);
        PbocCmd select1001 = new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.select1001Dir()), false, false);
        PbocCmd read0015 = new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.read0015()), true, false);
        PbocCmd readBalance = new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.readBalance()), true, false);

        cmdList.add(select_MF00);
        cmdList.add(select1001);
        cmdList.add(read0015);
        cmdList.add(readBalance);

        sendPiccCodes(true, true, cmdList, list -> {
            LogUtil.i(TAG, "重新读取卡信息成功");
            LogUtil.appenderFlush(false);

            CardInfo_GuoBiao readcard = new CardInfo_GuoBiao();
            readcard.read0015(list.get(2).getReply());
            readcard.read0002(list.get(3).getReplyCode(true));
            _reReadCarInfo.postValue(new Event<>(readcard));
            cardInfo = readcard;
        });
    }

    /**
     * 获取 0015 随机数信息
     */
    public void get0015RandNumber() {
        LogUtil.i(TAG, "获取 0015 随机数信息");

        List<PbocCmd> cmdList = new ArrayList<>();
        PbocCmd select1001 = new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.select1001Dir()), false, false);
        PbocCmd selectDF0015 = new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.selectDF0015Dir()), false, false);
        PbocCmd getFourRandNumber = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.getFourRandNumber()), true, false);
        cmdList.add(select1001);
        cmdList.add(selectDF0015);
        cmdList.add(getFourRandNumber);
        // Selects 1001, then the 0015 file, then asks the card for a challenge over ICC. The
        // challenge command comes from ObuCommond even on this channel.
        sendPiccCodes(true, true, cmdList, list -> {
            LogUtil.i(TAG, "获取 0015 随机数信息成功");
            LogUtil.appenderFlush(false);

            String string = ConvertUtil.bytesToHexString(list.get(2).getReply());
            string = string.substring(0, string.length() - 4);//对返回的随机数信息消除最后的9000
            _randNumberForm0015.postValue(new Event<>(string));
        });
    }

    /**
     * 获取 0016 随机数信息
     */
    public void get0016RandNumber() {
        LogUtil.i(TAG, "获取 0016 随机数信息");

        List<PbocCmd> cmdList = new ArrayList<>();
        PbocCmd select_MF00 = new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.selectMF00Dir()), false, false);
        PbocCmd selectDF0016 = new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.selectMF0016Dir()), false, false);
        PbocCmd getFourRandNumber = new PbocCmd(ConvertUtil.hexStringToBytes(ObuCommond.getFourRandNumber()), true, false);
        cmdList.add(select_MF00);
        cmdList.add(selectDF0016);
        cmdList.add(getFourRandNumber);
        // Selects MF and the 0016 file before the challenge; index 2 is again the challenge.
        sendPiccCodes(true, true, cmdList, list -> {
            LogUtil.i(TAG, "获取 0016 随机数信息成功");
            LogUtil.appenderFlush(false);

            String string = ConvertUtil.bytesToHexString(list.get(2).getReply());
            string = string.substring(0, string.length() - 4);//对返回的随机数信息消除最后的9000
            _randNumberForm0016.postValue(new Event<>(string));
        });
    }

    /**
     * 发送 0015 修改指令
     * @param createIccTransData 修改指令
     */
    public void send0015Code(String createIccTransData) {
        LogUtil.i(TAG, "写入0015指令");
        // Wrapped as ICC transfer data, unlike the system and vehicle writes, but still sent
        // through the channel-neutral sendCode.
        PbocCmd sendObuCmd = new PbocCmd(BoxCommandUtil.createIccTransData(createIccTransData), true, false);

        sendCode(true, true, sendObuCmd, reply -> {
            LogUtil.i(TAG, "写入0015指令成功");
            LogUtil.appenderFlush(false);
            _write0015Result.postValue(new Event<>(true));
        });
    }

    /**
     * 发送 0016 修改指令
     * @param createIccTransData 修改指令
     */
    public void send0016Code(String createIccTransData) {
        LogUtil.i(TAG, "写入0016指令");
        PbocCmd sendObuCmd = new PbocCmd(BoxCommandUtil.createIccTransData(createIccTransData), true, false);

        sendCode(true, true, sendObuCmd, reply -> {
            LogUtil.i(TAG, "写入0016指令成功");
            LogUtil.appenderFlush(false);
            _write0016Result.postValue(new Event<>(true));
        });
    }

    /**
     * 获取卡编号 ID
     */
    public String getCardNo() {
        // Reflects whichever of startGetCardInfo or reReadCardInfo last succeeded.
        return cardInfo != null ? cardInfo.getCardNo() : null;
    }

    /**
     * 获取OBU 编号 ID
     */
    public String getObuId() {
        return obuInfo != null ? obuInfo.getContractSerialNo() : null;
    }

    /**==========================================重新读取卡信息、车辆信息、系统信息 end==========================================**/

    //==============================================读取交易记录==============================================

    /**
     * 校验 pin 码后，获取卡交易记录
     */
    private void startGetCardRecord(CardInfo_GuoBiao readcard) {
        // Two chained requests: PIN verification over ICC, then one command reading 50 records.
        // The record read starts only if verification succeeded; the PIN reply list itself is not
        // used.
        startSendPinCode(list -> startReadCardRecord(50, reply -> {
            LogUtil.i(TAG, "获取卡记录成功");
            LogUtil.appenderFlush(false);

            ArrayList<PbocCmd> cmdList = new ArrayList<>();
            // Fifty placeholder commands with no command bytes let parseApdu split the single
            // reply into one entry per record. This count must match the 50 passed to
            // startReadCardRecord.
            for (int i = 0; i < 50; i++) {
                cmdList.add(new PbocCmd(null, true, true));
            }

            List<PbocCmd> resultPbocCmds = obuBleManager.getDataProtocolCommand().parseApdu(reply, cmdList);
            ArrayList<TradeRecord> tradeRecords = new ArrayList<>();
            for (int i = 0; i < resultPbocCmds.size(); i++) {
                // Each reply is rendered as upper-case hex only for logging and for the empty or
                // all-F test below.
                String recordString = ConvertUtil.bytesToHexString(resultPbocCmds.get(i).getReply()).toUpperCase();
                LogUtil.d(TAG, "第 " + (i + 1) + "条" + recordString);

                //去掉末尾状态码后，跳过空记录和全 F 记录
                String string = recordString.substring(0, recordString.length() - 4);
                // The pattern is tested against the record with its status word removed, so a
                // record made of nothing but the status word counts as empty.
                if (!TextUtils.isEmpty(string) && !ConvertUtil.matchResult("F{46}", string)) {
                    TradeRecord bean = new TradeRecord();
                    // The raw reply bytes, status word included, go to read0018; only the hex copy
                    // had the status removed.
                    bean.read0018(resultPbocCmds.get(i).getReply());
                    LogUtil.d(TAG, bean.toString());
                    tradeRecords.add(bean);
                }
            }
            // Only the kept records are attached, so the list may hold fewer than 50 entries or
            // none at all.
            readcard.setTradeRecords(tradeRecords);

            // The same card bean is posted again, now carrying the records, on the stream
            // startGetCardInfo also uses.
            _cardInfoLiveData.postValue(new Event<>(readcard));
        }));
    }

    /**
     * 获取 卡记录信息
     *
     * @param replayInt 记录的条数
     * @param codeCallback    返回的信息
     */
    private void startReadCardRecord(int replayInt, CodeCallback codeCallback) {
        // The record count is spliced in as a two-character hex field between a fixed prefix and
        // suffix. The full string is sent as one checked command, without BoxCommandUtil wrapping.
        String date = "AC01098007010500B2" + ConvertUtil.intToHexString(replayInt, 2) + "C400";
        PbocCmd readPbocCmd0018 = new PbocCmd(ConvertUtil.hexStringToBytes(date), true, false);
        sendCode(true, true, readPbocCmd0018, codeCallback);
    }

    /**
     * 发送pin码
     * @param codesCallback 返回的信息
     */
    private void startSendPinCode(CodesCallback codesCallback) {
        // An exception while building the PIN command is caught and reported as ASSEMBLE_FAIL, so
        // the callback never runs. Failures after the command is sent are reported by
        // sendPiccCodes instead.
        try {
            ArrayList<PbocCmd> cmdList = new ArrayList<>();
            // The PIN is a fixed hex string handed to verityPIN and sent as a one-command ICC
            // batch.
            cmdList.add(new PbocCmd(ConvertUtil.hexStringToBytes(CardCommond.verityPIN("313233343536")), true, false));
            sendPiccCodes(true, true, cmdList, codesCallback);
        } catch (Exception e) {
            LogUtil.e(TAG, ExceptionUtils.getStackTrace(e));
            _sendResultStatus.postValue(new Event<>(ProtocolResultStatus.ASSEMBLE_FAIL));
        }
    }

    //==============================================读取交易记录
}
