// Stand-in for Firebase Dynamic Links (PendingDynamicLinkData), which is not available here:
// the deep link is the `link` query parameter of the opened link, else the opened link itself.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri data;

    PendingDynamicLinkData(Uri data) {
        this.data = data;
    }

    public Uri getLink() {
        String link = data.isHierarchical() ? data.getQueryParameter("link") : null;
        return link != null ? Uri.parse(link) : data;
    }
}
