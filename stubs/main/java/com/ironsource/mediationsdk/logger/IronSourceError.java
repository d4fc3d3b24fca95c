// Compile-only stand-in for an ironSource SDK internal (not in this project): the project's merged SDK
// runnables name it; only the members they call, doing nothing.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
