// Compile-only stand-in for an AppLovin SDK internal (not in this project): the project's merged
// SDK click listener names it as a type only.
package com.applovin.impl.sdk;

public class n_2 {
}
