// Compile-only stand-in for an ironSource SDK internal (not in this project): the project's merged SDK
// runnables name it; only the members they call, doing nothing.
package com.ironsource.mediationsdk.testSuite;

public class a_2 {
    public static void b(a_2 target, TestSuiteActivity activity) {
    }

    public static void c(a_2 target) {
    }
}
