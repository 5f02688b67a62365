package io.telmerix.ui.processText

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerAppCompatActivity
import io.shared.result.EventObserver
import io.telmerix.R
import io.telmerix.data.Constants
import io.telmerix.extension.updateForTheme
import io.telmerix.ui.main.MainActivity
import javax.inject.Inject

/**
 * Opened from another app's text selection menu. It lists the selected text in every style and
 * returns the picked one in place of the selection.
 */
class ProcessTextActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ProcessTextViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)?.toString() ?: ""

        // A read-only selection cannot be replaced, so the text is styled in the main screen
        // instead.
        if (intent.getBooleanExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, false)) {
            MainActivity.start(this, text)
            finish()
            return
        }

        setContentView(R.layout.activity_process_text)

        viewModel = ViewModelProvider(this, viewModelFactory).get(ProcessTextViewModel::class.java)
        updateForTheme(this, viewModel.currentTheme)

        with(findViewById<RecyclerView>(R.id.rvList)) {
            layoutManager = LinearLayoutManager(context)
            adapter = ProcessTextAdapter(Constants.allTextStyles, viewModel).also { it.text = text }
        }

        viewModel.eventSelectTextStyle.observe(this, EventObserver { style ->
            val data = Intent().putExtra(Intent.EXTRA_PROCESS_TEXT, style.getText(text))
            setResult(Activity.RESULT_OK, data)
            finish()
        })
    }
}
