/*
 * Activity injected through its own Dagger subcomponent. On create it shows the guide layout, then
 * applies the stored theme that its ViewModel exposes.
 */
package io.telmerix.ui.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerAppCompatActivity
import io.telmerix.R
import io.telmerix.extension.updateForTheme
import javax.inject.Inject

/**
 * Shows the steps to style text selected in another app.
 */
class GuideActivity : DaggerAppCompatActivity() {

    companion object {
        fun textSelection(context: Context?) {
            // With a null context, nothing is started.
            context?.startActivity(Intent(context, GuideActivity::class.java))
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)

        // DaggerAppCompatActivity injects fields during super.onCreate, so viewModelFactory is set
        // by this point.
        val viewModel =
            ViewModelProvider(this, viewModelFactory).get(TextSelectionGuideViewModel::class.java)
        // This sets the app-wide night mode from the ViewModel's currentTheme, which the ViewModel
        // keeps across a recreation.
        updateForTheme(this, viewModel.currentTheme)
    }
}
