/*
 * Runs one airport write against the repository's database as a Runnable; the operation code picks
 * which DAO call is made.
 */
package app.data.dbtasks

import com.tools.flighttracker.model.AirportDataModel
import com.tools.flighttracker.repository.AirportRepository

// operation: 0 = update, 1 = insert, anything else = delete
class AirportWriteTask(private val repository: AirportRepository, private val model: AirportDataModel, private val operation: Int): Runnable {

    override fun run() {
        // Codes 0 and 1 mean the reverse of what they mean in FlightWriteTask and RouteWriteTask.
        when(operation) {
            0 -> {
                try {
                    // A null database or DAO skips the write silently, and exceptions are only
                    // printed, so callers never learn of failures.
                    repository.database?.getAirportDao()?.updateAirport(model)
                } catch (e: Exception) { e.printStackTrace() }
            }
            1 -> {
                try {
                    repository.database?.getAirportDao()?.insertAirport(model)
                } catch (e: Exception) { e.printStackTrace() }
            }
            else -> {
                try {
                    repository.database?.getAirportDao()?.deleteAirport(model)
                } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }

}
