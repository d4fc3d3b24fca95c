// Stand-in for the engine SDK's launch-ad config entry (not in this project).
package engine.app.server.v2;

public class LaunchNonRepeatCount {
    public String launch_full;
}
