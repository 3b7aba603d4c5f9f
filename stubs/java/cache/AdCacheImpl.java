// Stand-in for a Pangle (bytedance) ad SDK internal: its ad cache over a cookie store.
package cache;

import android.content.Context;

import cookie.CookieStore;

public class AdCacheImpl implements AdCache {
    public final Context context;
    public final CookieStore cookies;

    public AdCacheImpl(Context context, CookieStore cookies) {
        this.context = context;
        this.cookies = cookies;
    }
}
