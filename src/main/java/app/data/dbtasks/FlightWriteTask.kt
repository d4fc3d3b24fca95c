/*
 * Runs one flight write against the repository's database as a Runnable, choosing insert, update
 * or delete from the operation code.
 */
package app.data.dbtasks

import com.tools.flighttracker.model.FlightDataModel
import com.tools.flighttracker.repository.FlightRepository

// operation: 0 = insert, 1 = update, anything else = delete
class FlightWriteTask(private val repository: FlightRepository, private val model: FlightDataModel, private val operation: Int): Runnable {

    override fun run() {
        // An out-of-range code such as 2 or -1 falls through to delete rather than being rejected.
        when(operation) {
            0 -> {
                try {
                    // Nothing reports back: a null database or DAO skips the call and exceptions
                    // are printed.
                    repository.database?.getFlightDao()?.insertFlight(model)
                } catch (e: Exception) { e.printStackTrace() }
            }
            1 -> {
                try {
                    repository.database?.getFlightDao()?.updateFlight(model)
                } catch (e: Exception) { e.printStackTrace() }
            }
            else -> {
                try {
                    repository.database?.getFlightDao()?.deleteFlight(model)
                } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }

}
