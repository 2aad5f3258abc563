/*
 * Exposes command sending and a status query over the ML protocol and returns ServiceStatus
 * objects. The constructor sets the shared ConfigFile protocol, UUID and mIsSupportWx fields
 * before it builds the CommandSender. Each method catches any exception, prints it, and returns
 * null instead of a status.
 */
package ml.protocol;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.manager.entity.ServiceStatus;
import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.tools.Protocol;
import com.lannovio.ble.sdk.utils.Utils;

import app.ble.wx.model.BleUuids;

import java.util.ArrayList;
import java.util.List;

public class MlService {
    public final CommandSender sender;

    public MlService() {
        ConfigFile.mProtocol = Protocol.PROTOCOL_ML;
        ConfigFile.mUuid = BleUuids.FEE7_UUID;
        ConfigFile.mIsSupportWx = false;
        sender = new CommandSender();
    }

    public ServiceStatus<String> sendCommand(String apdu){
        ServiceStatus<String> serviceStatus=null;
        try{
            List<byte[]> frameRecvUnpacks=new ArrayList<>();
            GvApiResult result=sender.sendCommand(apdu,frameRecvUnpacks);
            if(result==GvApiResult.SUCCESS){
                // On success the parser has left the response data, without the status word, as
                // the only list element; it is returned as hex.
                String dataStr=Utils.binToHex(frameRecvUnpacks.get(0),0,frameRecvUnpacks.get(0).length);
                serviceStatus=new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), dataStr);
            }else{
                serviceStatus=new ServiceStatus<>(result);
            }
        }catch(Exception ex){
            // An exception leaves serviceStatus null, so the caller gets null rather than an error
            // status.
            ex.printStackTrace();
        }
        return serviceStatus;
    }

    public ServiceStatus<String> sendSecureCommand(String apdu){
        ServiceStatus<String> serviceStatus=null;
        try{
            List<byte[]> frameRecvUnpacks=new ArrayList<>();
            GvApiResult result=sender.sendSecureCommand(apdu,frameRecvUnpacks);
            if(result==GvApiResult.SUCCESS){
                String dataStr=Utils.binToHex(frameRecvUnpacks.get(0),0,frameRecvUnpacks.get(0).length);
                serviceStatus=new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), dataStr);
            }else{
                serviceStatus=new ServiceStatus<>(result);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return serviceStatus;
    }

    public <T> ServiceStatus<T> queryStatus(byte type){
        ServiceStatus<T> serviceStatus=null;
        try{
            List<byte[]> frameRecvUnpacks=new ArrayList<>();
            byte transId = (byte) 0xA6;
            // The status query skips CommandSender's length byte, so the command is just {0xA6,
            // type}.
            byte[] cmdData = {transId, type};
            GvApiResult result=sender.transport.send(cmdData,frameRecvUnpacks);
            if(result==GvApiResult.SUCCESS){
                // Offset 2 strips the echoed type byte and the status byte. The remaining data is
                // then discarded, and a success result carries only the code.
                result=sender.parser.checkAndStrip(transId,frameRecvUnpacks,2);
            }
            if(result==GvApiResult.SUCCESS){
                serviceStatus=new ServiceStatus<>(GvApiResult.SUCCESS.getCode());
            }else{
                serviceStatus=new ServiceStatus<>(result);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return serviceStatus;
    }
}
