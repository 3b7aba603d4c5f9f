// Stand-in for a Pangle (bytedance) ad SDK internal: its ad cache over a cookie store.
package cache;

import android.content.Context;

import cookie.CookieStore;

public class AdCacheImpl implements AdCache {
    public AdCacheImpl(Context context, CookieStore cookies) {
    }
}
