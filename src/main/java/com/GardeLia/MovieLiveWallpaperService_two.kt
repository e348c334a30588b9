/*
 * Plays a looping streamed video as a live wallpaper, running it only while the wallpaper is
 * visible. The service gives each wallpaper a VideoEngine, whose onCreate stores the surface
 * holder and makes one MediaPlayer. Visibility changes then start or stop that player, and
 * onDestroy releases it.
 */
package com.GardeLia

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import java.io.IOException

class MovieLiveWallpaperService_two : WallpaperService() {

    override fun onCreateEngine(): Engine {
        return VideoEngine()
    }

    private inner class VideoEngine : Engine() {
        private var mediaPlayer: MediaPlayer? = null
        /**
         * Set in onCreate, which must run before startVideo reads it, or the lateinit access
         * throws.
         */
        private lateinit var holder: SurfaceHolder

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            holder = surfaceHolder
            mediaPlayer = MediaPlayer()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                startVideo()
            } else {
                stopVideo()
            }
        }

        private fun startVideo() {
            try {
                mediaPlayer?.apply {
                    setSurface(holder.surface)
                    isLooping = true
                    setDataSource("https://firebasestorage.googleapis.com/v0/b/example-bucket.example/o/video.mp4?alt=media&token=YOUR_STORAGE_TOKEN")
                    // prepareAsync returns at once, and the listener starts the stream once it is
                    // ready; only an IOException is caught.
                    setOnPreparedListener {
                        start()
                    }
                    prepareAsync()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        private fun stopVideo() {
            mediaPlayer?.apply {
                if (isPlaying) {
                    stop()
                }
                // reset puts the player back in its idle state, so the next startVideo can call
                // setDataSource again.
                reset()
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            mediaPlayer?.release()
            // Clearing the field turns any later safe calls on the player into no-ops.
            mediaPlayer = null
        }
    }
}
