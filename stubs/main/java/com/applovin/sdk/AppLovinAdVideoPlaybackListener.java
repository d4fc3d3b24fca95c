// Compile-only stand-in for an AppLovin SDK type (not in this project): the project's merged SDK
// runnables name it; only the members they call, doing nothing.
package com.applovin.sdk;

/**
 * This declares no method, while AppLovin's AppLovinAdVideoPlaybackListener declares
 * videoPlaybackBegan and videoPlaybackEnded.
 */
public interface AppLovinAdVideoPlaybackListener {
}
