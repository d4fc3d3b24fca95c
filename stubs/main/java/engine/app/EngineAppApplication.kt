// Stand-in for the engine ad/billing/analytics SDK's Application (not in this project): the app
// extends it; the real one starts the SDK, which does not run here.
package engine.app

import android.app.Application

open class EngineAppApplication : Application()
