// Stand-in for the engine ad SDK's ad-request data (not in this project).
package engine.app.enginev4;

public class LoadAdData {
    public int position;
}
