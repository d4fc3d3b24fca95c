// Compile-only stand-in for a Google DataTransport internal (not in this project): the project's merged SDK
// runnables name it; only the members they call, doing nothing.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;

public class JobInfoSchedulerService {
    public static void a(JobInfoSchedulerService service, JobParameters params) {
    }
}
