/*
 * On dialog dismissal, nulls the activity field for the dialog picked by action (0 recommend, 1
 * second, 2 permission, any other value first); every case but 0 then calls
 * showRecommendDialogOnce.
 */
package com.teltavik.romance

import android.content.DialogInterface

class PopupDismissListener(private val activity: RomanceMainActivity, private val action: Int) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        when (action) {
            0 -> {
                // Closing the recommend dialog makes no further dialog call.
                activity.recommendDialog = null
            }

            1 -> {
                activity.secondDialog = null
                activity.showRecommendDialogOnce()
            }

            2 -> {
                activity.permissionDialog = null
                activity.showRecommendDialogOnce()
            }

            else -> {
                activity.firstDialog = null
                activity.showRecommendDialogOnce()
            }
        }

    }
}
