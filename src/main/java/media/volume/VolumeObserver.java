/*
 * Watches content changes on the given handler and turns the music stream level into a ratio from
 * 0 to 1. When the ratio changes, it sends the new value to every ad session the dispatcher's
 * registry tracks, invoking setDeviceVolume through BridgeInvoker.
 */
package media.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.iab.omid.library.tradplus.publisher.AdSessionStatePublisher;

import kotlinx.coroutines.CoroutineScope;

import measurement.AdSessionRegistry;
import measurement.BridgeInvoker;
import measurement.VolumeDispatcher;

import session.TrackedAdSession;

public final class VolumeObserver extends ContentObserver {
    public final Context context;
    public final AudioManager audioManager;
    public final CoroutineScope scope;
    public final VolumeListener sink;
    /**
     * The last ratio sent; it starts at 0, so a change that happens while the stream is silent
     * sends nothing.
     */
    public float volume;
    public VolumeObserver(Handler handler, Context context, CoroutineScope sessionScope, VolumeDispatcher adEvsDispatcher ) {
        super(handler);
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.scope = sessionScope;
        this.sink = adEvsDispatcher;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float currentVolume = currentVolumeRatio();
        if (currentVolume != volume) {
            volume = currentVolume;
            dispatchVolume();
        }
    }

    public final void dispatchVolume() {
        // sink is declared as a VolumeListener but is cast back to the VolumeDispatcher the
        // constructor received.
        VolumeDispatcher adEvsDispatcher = (VolumeDispatcher) sink;
        float v = volume;
        // The dispatcher also keeps the latest ratio, and its registry falls back to the shared
        // AdSessionRegistry instance when unset.
        adEvsDispatcher.volume = v;
        if (adEvsDispatcher.registry == null) {
            adEvsDispatcher.registry = AdSessionRegistry.INSTANCE;
        }
        for (TrackedAdSession session : adEvsDispatcher.registry.getAdSessions()) {
            AdSessionStatePublisher publisher = session.statePublisher;
            BridgeInvoker.INSTANCE.invoke(publisher.i(), "setDeviceVolume", v);
        }
    }

    public final float currentVolumeRatio() {
        AudioManager audioManager = this.audioManager;
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        CoroutineScope sessionScope = this.scope;
        sessionScope.getClass();
        float currentVolumeRatio = 0;
        // A level or maximum of zero or less gives 0, which also avoids dividing by zero; for
        // example, level 7 with maximum 15 gives about 0.467.
        if (streamVolume > 0 && streamMaxVolume > 0) {
            currentVolumeRatio = (streamVolume / (float) streamMaxVolume);
            if (currentVolumeRatio > 1)
                currentVolumeRatio = 1;
        }
        return currentVolumeRatio;
    }

}
