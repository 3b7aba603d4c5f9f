// Stand-in for a Pangle (bytedance) ad SDK internal: the ad loader for a request and its code id.
package adloader;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.f0.q_2;

public class AdLoaderImpl {
    public final Context context;
    public final q_2 request;
    public final String codeId;

    public AdLoaderImpl(Context context, q_2 request, String codeId) {
        this.context = context;
        this.request = request;
        this.codeId = codeId;
    }
}
