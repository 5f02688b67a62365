package io.telmerix.ui.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.telmerix.R

/**
 * Shows the steps to use the app. It has no injector, so it takes the app's theme as it stands.
 */
class HowUseActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, HowUseActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_how_use)
    }
}
