/*
 * One listener class backs six controls, picked by type. All of them work on the activity's
 * binding, and a click is ignored while the binding is null. Sharing reads the text already on
 * screen, and saving stores the activity's boardingData with the shown date. The date picker hands
 * its choice to BoardingPassCalendarCallback in two formats.
 */
package com.galrifen.aviationstack.ui.activities

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.galrifen.aviationstack.scanner.ScannerActivity
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.repository.BoardingRepository
import engine.app.RewardedUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The controls of BoardingPassActivity: 0 back, 1 scan another pass, 2 share the pass, 3 save it
 * to the boarding pass history, 4 check the flight's status (rewarded gate), 5 pick the flight date.
 */
class BoardingPassClickListener(private val activity: BoardingPassActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val binding = activity.binding ?: return
        when (type) {
            0 -> activity.finish()

            1 -> {
                // The scan's result goes on to whoever started this screen for a result (the
                // history, which then opens and lists the new pass).
                activity.startActivity(Intent(activity, ScannerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
                // This screen leaves the stack, so the scanner's result or back press goes past
                // it.
                activity.finish()
            }

            2 -> {
                // Built from the TextViews, so the shared text matches the screen, including a
                // date picked here.
                val text = activity.resources.getString(R.string.boarding_pass) + "\n" +
                    binding.tvPassenger.text + "\n" +
                    binding.tvAirline.text + " " + binding.tvFlightNo.text + "\n" +
                    binding.tvDate.text + "\n" +
                    binding.departureIata.text + " " + binding.departureCity.text + " \u2192 " +
                    binding.arrivalIata.text + " " + binding.arrivalCity.text + "\n" +
                    "PNR " + binding.tvPNR.text + ", " + binding.tvSeat.text + ", " + binding.tvClass.text
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                // The chooser lists every app that accepts plain text.
                activity.startActivity(Intent.createChooser(shareIntent, "Share using"))
            }

            3 -> if (activity.isReady) {
                // A pass is saved once; the date picked last is the one stored.
                activity.isReady = false
                val data = activity.boardingData
                // The stored date is the displayed text, in the dd-MM-yyyy form the picker writes.
                data.date = binding.tvDate.text.toString()
                // The insert runs on its own single-thread executor, off the main thread; the icon
                // below changes at once, before the insert finishes.
                Executors.newSingleThreadExecutor().execute {
                    BoardingRepository(activity).database.boardingDao().insert(data)
                }
                binding.btnFlight.icon = ContextCompat.getDrawable(activity, R.drawable.ic_blue_fav_selected)
            }

            // The status check is reached only through the rewarded prompt;
            // BoardingPassRewardCallback receives what follows.
            4 -> RewardedUtils(activity).showRewardedAndContinuePrompt(
                "REWARDED_FEATURE_5", BoardingPassRewardCallback(activity)
            )

            5 -> {
                val calendar = Calendar.getInstance()
                try {
                    // A null flightDate (parsed as "") and any text not in yyyy-MM-dd form both
                    // throw here.
                    calendar.time = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(activity.flightDate ?: "")!!
                } catch (e: Exception) {
                    // No date yet: the picker opens on today.
                }
                // DatePickerDialog months are zero-based like Calendar.MONTH, so values pass
                // straight through both ways.
                DatePickerDialog(activity, { _, year, month, day ->
                    val picked = Calendar.getInstance()
                    // Only the date is set; the time of day stays at now, and the date-only
                    // formats drop it.
                    picked.set(year, month, day)
                    // The first string, dd-MM-yyyy, is the displayed form; the second is the same
                    // yyyy-MM-dd form that flightDate is parsed with above.
                    BoardingPassCalendarCallback(activity).onDateSelected(
                        SimpleDateFormat("dd-MM-yyyy", Locale.US).format(picked.time),
                        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(picked.time)
                    )
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
            }
        }
    }
}
