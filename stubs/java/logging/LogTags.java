// Stand-in for an ad SDK internal: its log tag.
package logging;

public class LogTags {
    public static String tag = "AdSdk";
}
