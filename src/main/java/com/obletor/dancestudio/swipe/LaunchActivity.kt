/*
 * Starts the splash clip with a listener bound to this activity, and a timer coroutine in
 * lifecycleScope, which is cancelled when the activity is destroyed. Both are given the activity.
 * navigateToHome hands the launch link on to HomeActivity and closes this screen.
 */
package com.obletor.dancestudio.swipe

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util.LaunchActivityStatusCoroutine
import app.util.PlaybackStateListener
import com.obletor.dancestudio.swipe.databinding.ActivityLaunchBinding
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import kotlinx.coroutines.launch

/**
 * Plays the splash clip, then opens Home when the clip ends or after the 3 s fallback.
 */
class LaunchActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLaunchBinding

    /**
     * Set by navigateToHome before it releases the player; navigateToHome does not read it itself.
     */
    var hasNavigated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.playerView.playRawResource(R.raw.launch_video, playerEventListener2 = PlaybackStateListener(this))
        lifecycleScope.launch {
            LaunchActivityStatusCoroutine(this@LaunchActivity).checkVideoStatusTimer()
        }
    }

    fun navigateToHome() {
        // Whichever of clip end and fallback comes first opens Home; the player stops here.
        hasNavigated = true
        binding.playerView.releasePlayer()
        // A VIEW intent's data, or the link a push notification put in its extra, goes on to Home.
        val link = intent.data ?: intent.getStringExtra("universal_link")?.let { Uri.parse(it) }
        // The VIEW data wins when both sources are present. With neither, Home starts with null
        // data.
        startActivity(Intent(this, HomeActivity::class.java).setData(link))
        // Finishing removes the splash from the back stack, so Back from Home does not return to
        // it.
        finish()
    }
}
