// Compile-only stand-in for an AppLovin SDK internal (not in this project): the project's merged SDK
// runnables name it; only the members they call, doing nothing.
package com.applovin.impl.sdk.e;

public class q_2 {
    public static void a(q_2 target, Runnable runnable) {
    }
}
