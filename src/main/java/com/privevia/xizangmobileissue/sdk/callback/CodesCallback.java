/*
 * Callback that hands back one result as a list of PbocCmd command objects.
 */
package com.privevia.xizangmobileissue.sdk.callback;

import com.app.library.bluetooth.communication.data.protocol.bean.cmd.PbocCmd;

import java.util.List;

public interface CodesCallback {

    /**
     * 返回结果
     */
    void result(List<PbocCmd> pbocCmdList);
}
