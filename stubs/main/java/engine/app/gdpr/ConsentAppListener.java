// Stand-in for the engine SDK's consent-completed callback (not in this project).
package engine.app.gdpr;

public interface ConsentAppListener {
    void onConsentCompleted();
}
