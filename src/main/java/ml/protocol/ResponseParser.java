/*
 * Validates a decoded response held as the first list element, then strips its header and trailing
 * status word. checkAndStrip checks the echoed type byte and a status byte, then drops the first
 * offset bytes. parseCosResponse then reads the last two bytes as a status word and keeps only the
 * data before it.
 */
package ml.protocol;

import android.util.Log;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.utils.Logger;
import com.lannovio.ble.sdk.utils.Utils;

import java.util.List;

public class ResponseParser {

    public GvApiResult parseCosResponse(byte transId, List<byte[]> frameRecvUnpack, int offset){
        Logger.log("Ml-checkCosData");
        GvApiResult checkResult=checkAndStrip(transId,frameRecvUnpack,offset);
        if(checkResult!=GvApiResult.SUCCESS){
            return checkResult;
        }
        if(frameRecvUnpack.get(0).length<2){
            return GvApiResult.RECV_DATA_LEN_ERROR;
        }
        String dataStr = Utils.binToHex(frameRecvUnpack.get(0), 0, frameRecvUnpack.get(0).length);
        String sw_str = dataStr.substring(dataStr.length() - 4, dataStr.length());
        byte[] sw= Utils.hexToBin(sw_str);
        int swByte = (sw[0] << 8) & 0x0000ff00;
        swByte |= (sw[1] & 0x000000ff);

        // Continuing the checkAndStrip example, status 0x9000 leaves {0x12, 0x34}. Any other word,
        // such as 0x6A82, returns COS_RSP_SW_ERROR with its code set to that word's value.
        if((swByte!=0x9000)){
            GvApiResult apiResult=GvApiResult.COS_RSP_SW_ERROR;
            apiResult.setCode(Integer.parseInt(Utils.intToHex(swByte),16));
            return  apiResult;
        }

        byte[] tmp =Utils.hexToBin(dataStr.substring(0,dataStr.length()-4));
        frameRecvUnpack.clear();
        frameRecvUnpack.add(tmp);
        return GvApiResult.SUCCESS;
    }

    public GvApiResult checkAndStrip(byte transId, List<byte[]> frameRecvUnpack, int offset){
        if(frameRecvUnpack.isEmpty() || frameRecvUnpack.get(0)==null || frameRecvUnpack.get(0).length<2){
            return GvApiResult.RECV_DATA_LEN_ERROR;
        }
        if(frameRecvUnpack.get(0)[0]!=transId){
            return GvApiResult.RECV_CMD_TYPE_ERROR;
        }else if(frameRecvUnpack.get(0)[1]!=(byte) 0x00){
            Logger.log(Log.ERROR, String.valueOf(frameRecvUnpack.get(0)[1]));
            // A non-zero status byte is mapped to a GvApiResult by its unsigned value.
            return GvApiResult.valueOf(frameRecvUnpack.get(0)[1]&0xFF);
        }else{
            // Bytes are dropped only when some remain after the offset. For {0xA3, 0x00, 0x02,
            // 0x12, 0x34, 0x90, 0x00} with offset 3, the element becomes {0x12, 0x34, 0x90, 0x00}.
            if (offset < frameRecvUnpack.get(0).length) {
                byte[] tmp = Utils.interceptArray(frameRecvUnpack.get(0),offset,frameRecvUnpack.get(0).length-offset);
                Logger.log("data->" + Utils.binToHex(tmp,0,tmp.length));
                frameRecvUnpack.set(0, tmp);
            }
        }
        return GvApiResult.SUCCESS;
    }
}
