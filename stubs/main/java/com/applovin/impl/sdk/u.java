// Compile-only stand-in for an AppLovin SDK internal (not in this project): the project's merged SDK
// runnables name it; only the members they call, doing nothing.
package com.applovin.impl.sdk;

public class u {
    public static void b(u target, Long value) {
    }
}
