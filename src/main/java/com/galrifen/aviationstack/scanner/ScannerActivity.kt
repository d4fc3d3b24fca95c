/*
 * Camera frames come in through CameraFeed, which is open only between onResume and onPause. Each
 * frame goes through BarcodeImageDecoder and then Parser. The first frame that yields a pass ends
 * the screen, so only one pass leaves per scan.
 */
package com.galrifen.aviationstack.scanner

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import device.camera.CameraFeed

/**
 * The boarding-pass scanner: reads the bar code in the camera's frames and decodes it. The pass
 * goes back as "keyBoardingPass" to the screen that started the scan for a result, else it opens
 * BoardingPassActivity. A bar code that is not a boarding pass is reported and scanning goes on.
 */
class ScannerActivity : AppCompatActivity(), CameraFeed.FrameListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner)
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Opening here and closing in onPause keeps the camera running only while this screen is
        // in the foreground.
        CameraFeed.open(this)
    }

    override fun onPause() {
        // The feed is closed before super.onPause, so no frame is delivered once the pause has
        // begun.
        CameraFeed.close(this)
        super.onPause()
    }

    override fun onFrame(frame: Bitmap) {
        // A null decode means this frame had no readable bar code; the next frame tries again.
        val text = BarcodeImageDecoder.decode(frame) ?: return
        val pass = try {
            // A ParseException ends only this frame's attempt; the camera stays open and later
            // frames are still read.
            Parser.parse(text)
        } catch (e: ParseException) {
            Toast.makeText(this, R.string.not_a_boarding_pass, Toast.LENGTH_SHORT).show()
            return
        }
        // One Intent serves two uses: it is the result data, or, once a class name is set, it
        // launches the pass screen.
        val data = Intent().putExtra("keyBoardingPass", pass)
        // callingActivity is set only when this screen was started for a result, including when a
        // forwarded result makes it answer an earlier screen's caller.
        if (callingActivity != null) {
            setResult(RESULT_OK, data)
        } else {
            startActivity(data.setClassName(this, "com.galrifen.aviationstack.ui.activities.BoardingPassActivity"))
        }
        // Finishing delivers the result, or leaves the pass screen on top, and onPause then closes
        // the camera.
        finish()
    }
}
