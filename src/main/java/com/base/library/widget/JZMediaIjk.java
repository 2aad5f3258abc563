package com.base.library.widget;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Media engine of the JiaoZi player. The original engine ran on ijkplayer, which is not served;
 * this one runs on android.media.MediaPlayer (through JiaoZi's JZMediaSystem). When position
 * changes are turned off, seeking is ignored.
 */
public class JZMediaIjk extends JZMediaSystem {
    private boolean changePosition = true;

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }

    public void setChangePosition(boolean changePosition) {
        this.changePosition = changePosition;
    }

    @Override
    public void seekTo(long time) {
        if (changePosition) {
            super.seekTo(time);
        }
    }
}
