/*
 * Gives every exit from a search dialog the same order of steps: clear the ad holder, dismiss the
 * dialog, then pop the navigation back stack. A null holder is skipped.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import androidx.navigation.NavController

/**
 * Leaves a search dialog reached through the navigation graph: empties its banner holder,
 * dismisses the dialog and pops it off the back stack.
 */
fun goBack(context: Context, navController: NavController, dialog: Dialog, adsLayout: ViewGroup?) {
    adsLayout?.removeAllViews()
    dialog.dismiss()
    navController.popBackStack()
}
