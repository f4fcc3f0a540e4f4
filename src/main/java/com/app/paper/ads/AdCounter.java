package com.app.paper.ads;

/**
 * Counts Home's clicks, so that an interstitial is loaded on every fourth one.
 */
public class AdCounter {
    /**
     * Static, so it outlives any one screen; a test must reset it first.
     */
    public static int count;
}
