// Stand-in for Firebase Dynamic Links (ShortDynamicLink), which is not available here:
// no shortening server, so the short link is the long link and the preview link adds d=1.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Lacks the SDK's getWarnings method.
 */
public interface ShortDynamicLink {
    Uri getShortLink();

    Uri getPreviewLink();
}
