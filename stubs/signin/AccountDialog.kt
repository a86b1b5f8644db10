// Stand-in helper (not app code): the plain dialog in which the sign-in stand-ins (MSAL, Google
// Sign-In, Facebook Login in stubs/com/...) ask which account to sign in with, as the providers'
// own sign-in pages would. One text field per entry of [fields]; "Continue" hands the typed values
// back in that order, "Cancel" (or backing out) hands back null.
package stubs.signin

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import android.widget.LinearLayout

fun askAccount(activity: Activity, title: String, fields: List<String>, onDone: (List<String>?) -> Unit) {
    val inputs = fields.map { EditText(activity).apply { hint = it; isSingleLine = true } }
    val form = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; inputs.forEach { addView(it) } }
    var answered = false
    fun answer(values: List<String>?) { if (!answered) { answered = true; onDone(values) } }
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setView(form)
        .setPositiveButton("Continue") { _, _ -> answer(inputs.map { it.text.toString().trim() }) }
        .setNegativeButton("Cancel") { _, _ -> answer(null) }
        .setOnCancelListener { answer(null) }
        .show()
}
