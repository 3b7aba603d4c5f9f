// Stand-in for a Pangle (bytedance) ad SDK internal: the loader used when the full SDK is not ready.
package adloader;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.f0.q_2;

public class AdLoaderFallback extends AdLoaderImpl {
    public AdLoaderFallback(Context context, q_2 request, String codeId) {
        super(context, request, codeId);
    }
}
