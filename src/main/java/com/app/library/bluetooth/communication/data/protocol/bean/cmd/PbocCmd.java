/*
 * Pairs an outgoing command with the reply it produced, where the reply's last two bytes are a
 * status code. The helpers render the reply as uppercase hex and split it into a body and a
 * 4-character status code.
 */
package com.app.library.bluetooth.communication.data.protocol.bean.cmd;

import android.text.TextUtils;

import com.app.library.bluetooth.communication.data.protocol.utils.ConvertUtil;

import java.util.Arrays;

public class PbocCmd {

    /**
     * 当前要发送的数据
     */
    private byte[] cmd;

    /**
     * 数据是否反向传入 true 则传输的数据高低位要相反，false 则不相反
     */
    private boolean back;

    /**
     * 默认为false.发送要点：继续运行下条指令; 返回要点：是否支持NFC
     */
    private boolean continueRun;

    /**
     * 返回的数据，末尾两个字节为状态码
     */
    private byte[] reply;

    public PbocCmd() {
    }

    public PbocCmd(byte[] cmd, boolean back, boolean continueRun) {
        this.cmd = cmd;
        this.back = back;
        this.continueRun = continueRun;
    }


    public byte[] getCmd() {
        return cmd;
    }

    public byte[] getReply() {
        return reply;
    }

    /**
     * For a reply with hex "6F109000" and isTrade true, it keeps everything except the last 4 hex
     * characters, "6F10", and hands that to ConvertUtil.hexStringToBytes. With isTrade false, or
     * with no reply, it returns null.
     */
    public byte[] getReplyCode(boolean isTrade) {
        if (TextUtils.isEmpty(getReplyString())) {
            return null;
        }
        return isTrade ? ConvertUtil.hexStringToBytes(getReplyString().substring(0, getReplyString().length() - 4)) : null;
    }

    /**
     * A null reply gives "" rather than null, and the callers below rely on that in their empty
     * checks.
     */
    public String getReplyString() {
        if (reply != null) {
            return ConvertUtil.bytesToHexString(reply).toUpperCase();
        }
        return "";
    }

    /**
     * Takes the last 4 hex characters, so "6F109000" gives "9000"; an empty reply gives "".
     */
    public String getReplyStringProtocolCode() {
        if (TextUtils.isEmpty(getReplyString())) {
            return "";
        }
        return getReplyString().substring(getReplyString().length() - 4).toUpperCase();
    }

    public boolean isBack() {
        return back;
    }

    public boolean isContinueRun() {
        return continueRun;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public void setCmd(byte[] cmd) {
        this.cmd = cmd;
    }

    public void setContinueRun(boolean continueRun) {
        this.continueRun = continueRun;
    }

    public void setReply(byte[] reply) {
        this.reply = reply;
    }

    @Override
    public String toString() {
        return "PbocCmd{" +
                "cmd=" + Arrays.toString(cmd) +
                ", back=" + back +
                ", continueRun=" + continueRun +
                ", reply=" + Arrays.toString(reply) +
                '}';
    }


}
