// Compile-only stand-in for a Firebase Crashlytics internal (not in this project): the project's merged SDK
// runnables name it; only the members they call, doing nothing.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.List;

public class UserMetadata {
    public static void b(UserMetadata metadata, List<?> values) {
    }
}
