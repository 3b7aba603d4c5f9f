// Stand-in for a Pangle (bytedance) ad SDK internal: the cookie store of its ad cache.
package cookie;

import android.content.Context;

public class CookieStore {
    public CookieStore(Context context, int mode) {
    }
}
