/*
 * Runs one notification write against the repository's database as a Runnable; the operation code
 * selects the DAO call.
 */
package app.data.dbtasks

import com.tools.flighttracker.model.NotificationDataModel
import com.tools.flighttracker.repository.NotificationRepository

// operation: 0 = update, 1 = delete, anything else = insert
class NotificationWriteTask(private val repository: NotificationRepository, private val model: NotificationDataModel, private val operation: Int): Runnable {

    override fun run() {
        // Unlike the other write tasks, the fallback branch inserts, so an unknown code such as 5
        // adds a record instead of deleting one.
        when(operation) {
            0 -> {
                try {
                    repository.database?.getNotificationDao()?.updateNotification(model)
                } catch (e: Exception) { e.printStackTrace() }
            }
            1 -> {
                try {
                    // As in the other branches, errors and a null database or DAO are swallowed
                    // here.
                    repository.database?.getNotificationDao()?.deleteNotification(model)
                } catch (e: Exception) { e.printStackTrace() }
            }
            else -> {
                try {
                    repository.database?.getNotificationDao()?.insertNotification(model)
                } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }

}
