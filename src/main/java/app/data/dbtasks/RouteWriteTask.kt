/*
 * Runs one route write against the repository's database as a Runnable, using the same code
 * mapping as FlightWriteTask.
 */
package app.data.dbtasks

import com.tools.flighttracker.model.RouteDataModel
import com.tools.flighttracker.repository.RouteRepository

// operation: 0 = insert, 1 = update, anything else = delete
class RouteWriteTask(private val repository: RouteRepository, private val model: RouteDataModel, private val operation: Int): Runnable {

    override fun run() {
        // Each branch has its own try, so a failure is printed and run returns normally whichever
        // operation was chosen.
        when(operation) {
            0 -> {
                try {
                    // If the repository has no database, the ?. chain skips the write with no
                    // signal.
                    repository.database?.getRouteDao()?.insertRoute(model)
                } catch (e: Exception) { e.printStackTrace() }
            }
            1 -> {
                try {
                    repository.database?.getRouteDao()?.updateRoute(model)
                } catch (e: Exception) { e.printStackTrace() }
            }
            else -> {
                try {
                    repository.database?.getRouteDao()?.deleteRoute(model)
                } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }

}
