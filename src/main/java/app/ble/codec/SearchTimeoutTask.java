/*
 * When run, the timer task calls stop on the manager, then reports a search-timeout failure
 * through its scan callback and logs it.
 */
package app.ble.codec;

import java.util.TimerTask;

public class SearchTimeoutTask extends TimerTask {

    public final BleManager controller;

    @Override
    public void run()
    {
        controller.stop();
        controller.scanCallBack.onFail("搜索超时");
        BleManager.log("搜索超时");
    }

    public SearchTimeoutTask(BleManager controller)
    {
        super();
        this.controller = controller;
    }
}
