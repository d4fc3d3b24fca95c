/*
 * Wires the two buttons of the permission dialog. Both dismiss it first, and only Grant acts
 * further. Grant chooses between a new runtime request and the settings page by asking
 * BaseActivity.hasPermissionRationale.
 */
package com.galrifen.aviationstack.ui.base

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat

/**
 * Grant and Deny of BaseActivity.showAllPermission. Grant asks Android again while it will still
 * show the request (code 11, the code the screens handle in onRequestPermissionsResult); once the
 * user chose not to be asked again it opens the app's settings page. Deny only closes the dialog.
 */
class AllPermissionListener(
    private val baseActivity: BaseActivity,
    private val activity: Activity,
    private val permissions: Array<String>
) : BaseActivity.ADialogClicked {

    override fun onCloseClicked(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun onPremiumClicked(dialog: DialogInterface) {
        dialog.dismiss()
        // The request goes through activity, so that activity's onRequestPermissionsResult
        // receives the result under code 11.
        if (BaseActivity.hasPermissionRationale(activity, permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, 11)
        } else {
            baseActivity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.packageName, null))
            )
        }
    }
}
