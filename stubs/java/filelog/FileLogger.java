// Stand-in for an ad SDK internal: its file logger (writes to logcat only).
package filelog;

import android.util.Log;

public class FileLogger {
    public static void log(String message) {
        Log.d("FileLogger", message);
    }
}
