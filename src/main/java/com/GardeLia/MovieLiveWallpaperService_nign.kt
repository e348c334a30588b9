package com.GardeLia

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

import java.io.IOException

class MovieLiveWallpaperService_nign : WallpaperService() {

    override fun onCreateEngine(): Engine {
        return VideoEngine()
    }

    private inner class VideoEngine : Engine() {

        private var mediaPlayer: MediaPlayer? = null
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
                    // Looping makes playback restart at the end instead of completing.
                    isLooping = true

                    // Set the video URL
                    setDataSource("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/tiktok_1718331587010.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN")

                    // prepare() blocks until the source is ready, and start() needs a prepared
                    // player.
                    // prepareAsync() prepares it off the main thread, and the listener starts it.
                    setOnPreparedListener {
                        start()
                    }
                    prepareAsync()
                }
            } catch (e: IOException) {
                // An IOException from setDataSource is only printed, and the player
                // stays unstarted.
                e.printStackTrace()
            }
        }

        private fun stopVideo() {
            mediaPlayer?.apply {
                if (isPlaying) {
                    stop()
                }
                // reset() returns the player to the idle state that setDataSource needs the
                // next time the wallpaper is shown.
                reset()
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            mediaPlayer?.release()
            // Once the field is null, later ?. calls are skipped and never reach a released
            // player.
            mediaPlayer = null
        }
    }
}
