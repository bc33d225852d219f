/*
 * Shows two password dialogs: one sets a new password once it is typed identically twice, the
 * other checks an entered password through the app preferences. Both pass a null positive-button
 * listener and attach their own listener after show, so invalid input shows a toast and leaves the
 * dialog open. The callback runs only on success, and cancel just closes the dialog.
 */
package co.dalnetro.iptv.ui.channelsControl

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import co.dalnetro.iptv.app.AppManager
import co.dalnetro.iptv.utils.Helpers
import sy.e_lcom.iptv.R

object PasswordDialog {

    fun showSetPasswordDialog(context: Context, callback: () -> Unit) {

        val builder = AlertDialog.Builder(context).apply {
            setTitle(R.string.set_password_title)
            setView(R.layout.view_set_password)
            // A null listener here, replaced after show, keeps AlertDialog from closing on every
            // click.
            setPositiveButton(R.string.set_password, null)
            setNegativeButton(android.R.string.cancel) { dialog, which ->
                dialog.cancel()
            }
        }
        val dialog = builder.show()

        // Views can only be found after show and may be null, hence the safe calls below.
        val passwordEditText = dialog.findViewById<EditText>(co.dalnetro.iptv.R.id.et_password)
        val checkPasswordEditText = dialog.findViewById<EditText>(co.dalnetro.iptv.R.id.et_password_check)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            // An empty first field is rejected before the two fields are compared.
            if (passwordEditText?.text.isNullOrEmpty()) {
                Toast.makeText(context, R.string.invalid_password, Toast.LENGTH_LONG).show()
            } else {
                if (passwordEditText?.text.toString() == checkPasswordEditText?.text.toString()) {
                    AppManager.getInstance().preferences.setPassword(passwordEditText?.text.toString())
                    Toast.makeText(context, R.string.password_set, Toast.LENGTH_LONG).show()
                    // Here the callback runs before dismiss; the check dialog dismisses first.
                    callback.invoke()
                    dialog.dismiss()
                } else {
                    Toast.makeText(context, R.string.password_not_match, Toast.LENGTH_LONG).show()
                }
            }
        }

    }

    fun showCheckPasswordDialog(context: Context, callback: () -> Unit) {
        val builder = AlertDialog.Builder(context).apply {
            setTitle(R.string.prompt_password_title)
            setView(R.layout.view_check_password)
            setPositiveButton(android.R.string.ok, null)
            setNegativeButton(android.R.string.cancel) { dialog, which ->
                dialog.cancel()
            }
        }
        val dialog = builder.show()

        val passwordEditText = dialog.findViewById<EditText>(co.dalnetro.iptv.R.id.et_password)

        // The keyboard's Done key hides the keyboard and runs the same validation as the OK
        // button; returning true consumes the action.
        passwordEditText?.setOnEditorActionListener { view, actionId, _ ->
            Log.d("DEV", "TESTTT 111")
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Log.d("DEV", "TESTTT")
                Helpers.hideKeyboard(view)
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                return@setOnEditorActionListener true
            }
            // Other editor actions are not handled here.
            false
        }

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            if (passwordEditText?.text.isNullOrEmpty()) {
                Toast.makeText(context, R.string.invalid_password, Toast.LENGTH_LONG).show()
            } else {
                // A wrong password shows the same toast as an empty one.
                val isChecked = AppManager.getInstance().preferences.checkPassword(passwordEditText?.text.toString())
                if (isChecked) {
                    dialog.dismiss()
                    callback.invoke()
                } else {
                    Toast.makeText(context, R.string.invalid_password, Toast.LENGTH_LONG).show()
                }
            }
        }

    }

}
