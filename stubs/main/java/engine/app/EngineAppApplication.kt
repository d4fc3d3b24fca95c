// Stand-in for the engine ad/billing/analytics SDK's Application (not in this project): the app
// extends it; the real one starts the SDK, which does not run here. It only sets the remote-config
// links that name this app's store page.
package engine.app

import android.app.Application
import engine.app.server.v2.Slave

open class EngineAppApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Slave.SHARE_URL = "https://play.google.com/store/apps/details?id=$packageName"
        Slave.RATE_APP_rateurl = Slave.SHARE_URL
    }
}
