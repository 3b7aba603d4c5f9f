package com.teltavik.romance.model.remote;

/**
 * The server's config: voice resource, rest page, rating switch, share text and the app's update
 * and speech keys.
 */
public class OwnerData {
    public String voice_res;
    public int rest_page;
    public boolean switch_star;
    public AppShare app_share;
    public AppInfo app_info;

    public static class AppShare {
        public int type;
        public String url;
        public String text;
    }

    public static class AppInfo {
        /**
         * The ts_ fields are the speech keys; up_type, vr_code and the up_ strings describe an app
         * update.
         */
        public String ts_appid;
        public String ts_appkey;
        public String ts_secret;
        public int up_type;
        public int vr_code;
        public String up_info;
        public String up_url;
        public String up_name;
        public String up_link;
    }
}
