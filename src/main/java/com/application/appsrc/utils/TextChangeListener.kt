/*
 * Adapts a TextWatcher to a single callback that receives the full current text on every change,
 * while the before and after hooks do nothing; a null sequence arrives as the string "null".
 */
package com.application.appsrc.utils

import android.text.Editable
import android.text.TextWatcher

class TextChangeListener(private val onChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onChanged(s.toString())


    }

    override fun afterTextChanged(s: Editable?) {

    }
}
