/*
 * Hides the soft keyboard through the InputMethodManager system service, with the window token
 * taken either from a given view or from the context's activity.
 */
package com.example.earthepisode.Constant

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardUtils {

    companion object {
        fun hideKeyboard123(view: View, mContext: Context) {
            val inputMethodManager = mContext.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun hideKeybordWhenPlaceSearched(mContext: Context){
            try {
                val imm =
                    mContext.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // A context that is not an Activity yields a null token, and any exception is
                // swallowed.
                imm.hideSoftInputFromWindow((mContext as? Activity)?.window?.decorView?.windowToken, 0)
            } catch (expe: java.lang.Exception) {
            }
        }
    }
}
