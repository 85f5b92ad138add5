// Stand-in for the appnext ads SDK, which no registry here serves: not the real SDK.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
