package app.common;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The app-wide helper: the application context and the player of the sleep timer's end sound.
 */
public final class AppHelper {
    /**
     * Nothing in this class sets it; it stays null until assigned elsewhere.
     */
    public static AppHelper instance;

    public Context context;
    public MediaPlayer mediaPlayer;
}
