// Stand-in for a TradPlus ADX internal: the video view of a video ad. The stand-in plays nothing.
package com.tp.adx.open;

import android.content.Context;
import android.widget.FrameLayout;

public class TPInnerMediaView extends FrameLayout {
    public interface OnPlayerListener {
        void onVideoMute();

        void onVideoNoMute();

        void onVideoPlayCompletion();

        void onVideoPlayProgress(int progress);

        void onVideoPlayStart();

        void onVideoShowFailed();

        void onVideoUpdateProgress(int progress, int total);
    }

    private int videoLength;
    private boolean released;

    public TPInnerMediaView(Context context) {
        super(context);
    }

    /** The video's length in ms. */
    public int getVideoLength() {
        return videoLength;
    }

    /** The video's duration in ms (0 once released). */
    public int getDuration() {
        return released ? 0 : videoLength;
    }

    public void release() {
        released = true;
    }
}
