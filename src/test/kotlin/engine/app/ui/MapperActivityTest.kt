/*
 * Launches MapperActivity with notification click extras. It checks that the activity forwards
 * them to the splash screen, cancels the notification named by keynotiId and finishes.
 * Notification 42 is posted first, so its removal can be seen through the notification manager's
 * shadow.
 */
package engine.app.ui

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapperActivityTest {
    @Test
    fun flightNotificationClickOpensSplashWithItsExtrasAndCancelsTheNotification() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(42, Notification())
        val intent = Intent(context, MapperActivity::class.java)
            .putExtra("click_type", "deeplink")
            .putExtra("click_value", "DL_BY_FLIGHT")
            .putExtra("keynotiId", 42)

        val activity = Robolectric.buildActivity(MapperActivity::class.java, intent).setup().get()

        // nextStartedActivity gives the first intent started during setup, here the forward to
        // SplashActivity.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.galrifen.aviationstack.ui.activities.SplashActivity", started.component?.className)
        assertEquals("deeplink", started.getStringExtra("click_type"))
        assertEquals("DL_BY_FLIGHT", started.getStringExtra("click_value"))
        // A size of zero shows that the notification whose id matched keynotiId was cancelled.
        assertEquals(0, shadowOf(manager).size())
        assertTrue(activity.isFinishing)
    }
}
