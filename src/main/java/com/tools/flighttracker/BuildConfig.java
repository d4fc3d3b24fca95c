package com.tools.flighttracker;

public final class BuildConfig {
}
