/*
 * Receives one callback per request, with the url that was fetched.
 */
package com.garnorio.lionbarsdk.net;

/**
 * Gets the parsed result of a LionSdkRequest on the main thread, or null when it failed.
 */
public interface LionSdkRequestListener<T> {

    void onComplete(String url, T result);
}
