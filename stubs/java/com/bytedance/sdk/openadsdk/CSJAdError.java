/* Plain stand-in for the Pangle/CSJ ad SDK (an ad service, not rebuilt here): why an ad failed. */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
