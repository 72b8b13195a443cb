/*
 * Edits one comment passed in by the caller and returns it as the activity result. The text
 * arrives in the "COMMENT" intent extra and is put into commentField with the cursor at its end.
 * The Done menu item sends the edited text back under the same key with RESULT_OK. The Up button
 * sends RESULT_CANCELED without the text. Both exits hide the keyboard first and close with the
 * same hold/slide-out-to-bottom animation pair.
 */
package com.cyvizo.bike.android.screens.comment

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import bike.donkey.core.utils.ScreenUtils
import bike.donkey.model.R
import com.cyvizo.bike.android.base.BaseActivity

class CommentActivity: BaseActivity() {

    /**
     * The keyboard is hidden using the focused view's window token; when nothing has focus there
     * is no token to pass, so the keyboard is left as it is.
     */
    private fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            ScreenUtils.inputMethodManager(this)?.run {
                hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(com.cyvizo.bike.android.R.layout.activity_comment)

        // The layout may hold either the light or the dark toolbar; whichever of the two IDs is
        // found becomes the support action bar.
        setSupportActionBar(
            findViewById<Toolbar?>(bike.donkey.views.R.id.toolbarView) ?:
            findViewById<Toolbar?>(bike.donkey.views.R.id.toolbarDarkView)
        )

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        (findViewById<TextView?>(bike.donkey.views.R.id.toolbarTitleLabel)
            ?: findViewById<TextView?>(bike.donkey.views.R.id.toolbarTitleLightLabel))?.run { setText(R.string.add_comment_short) }
        // Clearing the activity title leaves the custom title label set just above as the only
        // title text in the toolbar.
        title = ""

        findViewById<EditText?>(com.cyvizo.bike.android.R.id.commentField)?.run {
            setText(intent.getStringExtra("COMMENT"))
        }
        // The cursor goes after the last character so editing continues at the end; for a
        // 12-character comment this calls setSelection(12).
        findViewById<EditText?>(com.cyvizo.bike.android.R.id.commentField)?.text?.run {
            val length = this.length
            val commentField = findViewById<EditText?>(com.cyvizo.bike.android.R.id.commentField)
            commentField?.setSelection(length)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.cyvizo.bike.android.R.menu.comment, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            android.R.id.home -> {
                hideKeyboard()
                val result = resultIntent()
                val finished = closeScreen(setResultAndFinish(result, RESULT_CANCELED))
                applyTransition(finished, R.anim.hold, R.anim.slide_out_to_bottom)
                true
            }

            // Reads the field's current text at the moment Done is tapped and returns it under the
            // same "COMMENT" key used for the incoming extra.
            com.cyvizo.bike.android.R.id.action_done -> {
                hideKeyboard()
                val result = resultIntent()
                val finished = closeScreen(setResultAndFinish(
                    result.withExtras("COMMENT" to findViewById<EditText?>(com.cyvizo.bike.android.R.id.commentField)?.text?.toString()),
                    RESULT_OK))
                applyTransition(finished, R.anim.hold, R.anim.slide_out_to_bottom)
                true
            }

            else -> false
        }
    }
}
