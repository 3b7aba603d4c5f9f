// Stand-in for a Pangle (bytedance) ad SDK internal: the ad loader for a request and its code id.
package adloader;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.f0.q_2;

public class AdLoaderImpl {
    public AdLoaderImpl(Context context, q_2 request, String codeId) {
    }
}
