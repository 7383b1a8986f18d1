// Stand-in for play-services-base's GoogleApiClient, which is not available here (play-services-basement
// 16.0.1 does not contain it): only the type the sign-in internals pass on.
package com.google.android.gms.common.api;

/**
 * No connect or disconnect here, unlike the real client.
 */
public abstract class GoogleApiClient {
}
