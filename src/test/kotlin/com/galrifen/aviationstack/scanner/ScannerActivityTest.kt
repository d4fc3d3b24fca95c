/*
 * Tests the boarding pass scanner screen by feeding `CameraFeed` a bitmap of a generated bar code
 * in place of a camera frame. The activity is launched with a fake caller, so a decoded pass is
 * returned as its result: a `BarCodeIata` under "keyBoardingPass", with the activity finishing. A
 * bar code that decodes but is not a boarding pass only shows a toast, and the activity stays open
 * for the next scan.
 */
package com.galrifen.aviationstack.scanner

import android.app.Activity
import android.content.ComponentName
import android.graphics.Bitmap
import com.galrifen.aviationstack.scanner.model.BarCodeIata
import com.galrifen.aviationstack.scanner.specs.Element
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import device.camera.CameraFeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScannerActivityTest {
    companion object {
        /** A picture of the text as a bar code of the given format. */
        fun barcodeImage(text: String, format: BarcodeFormat = BarcodeFormat.PDF_417): Bitmap {
            val matrix = MultiFormatWriter().encode(text, format, 600, 240)
            val image = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
                image.setPixel(x, y, if (matrix.get(x, y)) -0x1000000 else -0x1)
            }
            return image
        }
    }

    private fun scanner(): ScannerActivity {
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java).setup().get()
        // A calling activity makes this an activity started for a result, so it has somewhere to
        // return the pass.
        shadowOf(scanner).setCallingActivity(ComponentName("caller", "Caller"))
        return scanner
    }

    @Test
    fun aztecPassIsDecodedAndReturned() {
        val scanner = scanner()
        // The Aztec format, not the PDF417 default, shows that other formats are decoded too.
        // `show` returns true once the frame has been handled.
        assertTrue(CameraFeed.show(barcodeImage(ParserTest.TWO_LEGS, BarcodeFormat.AZTEC)))
        assertTrue(scanner.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        val pass = shadowOf(scanner).resultIntent.getSerializableExtra("keyBoardingPass") as BarCodeIata
        assertEquals(2, pass.segments.size)
        assertEquals("GVA", pass.segments[1].getValue(Element.TO_CITY_AIRPORT_CODE))
    }

    @Test
    fun aBarCodeThatIsNoPassIsReportedAndScanningGoesOn() {
        val scanner = scanner()
        // A QR code holding a URL decodes as a bar code but does not parse as a pass.
        assertTrue(CameraFeed.show(barcodeImage("https://example.org/", BarcodeFormat.QR_CODE)))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.not_a_boarding_pass),
            ShadowToast.getTextOfLatestToast())
        assertFalse(scanner.isFinishing)
    }
}
