/*
 * Forwards playback callbacks from a `TPInnerMediaView` to the `InnerActivity` it was built with,
 * reading and writing that activity's fields directly. Start notifies the listener, sends VAST
 * progress 0, shows the countdown and records an impression. Each progress tick forwards VAST
 * progress. Update ticks drive the countdown text, skip button and `completionReached`. Completion
 * sends the end event and VAST progress 100, then releases the media view.
 */
package com.tp.adx.sdk.ui;

import android.view.View;

import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.open.TPInnerMediaView;
import com.tp.adx.sdk.tracking.InnerVastNotificationUtils;
import com.tp.common.InnerImpressionUtils;

public final class InnerVideoPlayerListener implements TPInnerMediaView.OnPlayerListener {
    public final InnerActivity activity;

    public InnerVideoPlayerListener(InnerActivity activity) {
        this.activity = activity;
    }

    /**
     * The mute callbacks do nothing.
     */
    @Override
    public final void onVideoMute() {
    }

    @Override
    public final void onVideoNoMute() {
    }

    @Override
    public final void onVideoPlayCompletion() {
        final InnerActivity activity = this.activity;
        // The show-end event and `handleVideoEnd` run before the listener and VAST notifications.
        activity.sendEventMessage.sendShowEndAd(1);


        activity.handleVideoEnd();
        TPInnerAdListener listener = activity.innerAdListener;
        if (listener != null) {
            listener.onVideoEnd();
        }
        if (null != activity.vastVideoConfig) {
            InnerVastNotificationUtils.getInstance().sendProgressNotification(100, activity.vastVideoConfig);
        }

        // The player is released only after all end notifications have been sent.
        TPInnerMediaView mediaView = activity.mediaView;
        if (mediaView != null) {
            mediaView.release();
        }
    }

    @Override
    public final void onVideoPlayProgress(int progress) {
        final InnerActivity activity = this.activity;
        if (null != activity.vastVideoConfig) {
            InnerVastNotificationUtils.getInstance().sendProgressNotification(progress, activity.vastVideoConfig);
        }
    }

    @Override
    public final void onVideoPlayStart() {
        final InnerActivity activity = this.activity;
        TPInnerAdListener listener = activity.innerAdListener;
        if (listener != null) {
            listener.onVideoStart();
        }
        if (null != activity.vastVideoConfig) {
            InnerVastNotificationUtils.getInstance().sendProgressNotification(0, activity.vastVideoConfig);
        }

        activity.countdownText.setVisibility(View.VISIBLE);
        // `impressionSetting` decides whether the default or the custom impression tracking runs.
        if (InnerImpressionUtils.isDefaultImpressionSetting(activity.impressionSetting)) {
            activity.trackDefaultImpression();
        } else {
            activity.trackCustomImpression();
        }
    }

    @Override
    public final void onVideoShowFailed() {
        // Reports failure code `"405"`, then takes the same end-of-video path used on completion.
        activity.notifyShowFailed("405");
        activity.handleVideoEnd();
    }

    @Override
    public final void onVideoUpdateProgress(int progress, int total) {
        final InnerActivity activity = this.activity;
        int i = activity.mediaView.getVideoLength();
        // Whole seconds left, rounded down; for example, length 30000 ms and progress 12500 ms
        // give 17500 / 1000 = 17, shown as `17s`. Under one second left gives 0, which takes the
        // else branch.
        int leftV = (i - progress) / 1000;
        if (leftV > 0) {
            activity.countdownText.setText(leftV + "s");

            int limit;
            // Ad type 1 uses its own skip threshold.
            if (activity.adType == 1) {
                limit = activity.typeOneSkipTime;
            } else {
                limit = activity.skipTime;
            }
            // The skip button and completion are considered only when the duration in seconds
            // exceeds the threshold.
            int videoLimit = activity.mediaView.getDuration() / 1000;

            //如果视频的时长大于阈值
            if (videoLimit > limit) {
                // For ad type 1, more than 30 s of playback already counts as completion.
                if (activity.adType == 1 && progress / 1000 > 30) {
                    if (!activity.completionReached) {
                        activity.completionReached = true;
                    }
                }

                //视频时间大于阈值
                if (activity.mediaView.getVideoLength() / 1000 - leftV > limit) {
                    if (!activity.skipDisabled) {
                        activity.skipView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Under one second left marks completion regardless of the threshold.
            if (!activity.completionReached) {
                activity.completionReached = true;
            }
        }
    }
}
