// Stand-in for a Pangle (bytedance) ad SDK internal: an ad request.
package com.bytedance.sdk.openadsdk.core.f0;

public class q_2 {
}
