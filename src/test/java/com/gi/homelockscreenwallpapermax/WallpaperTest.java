/*
 * Checks the ten wallpaper services from both sides: the manifest entries that the chooser
 * queries, and the engine that StartApp.attach creates. watchPlayers runs before each test and
 * keeps the last MediaPlayer created in player. Each test reads the engine's player through that
 * shadow. The engine tests step visibility and destruction, checking the player's state, data
 * source and playback. They include a stream that fails to open and one that is slow to prepare.
 */
package com.gi.homelockscreenwallpapermax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The ten live wallpapers, as the chooser finds them and the wallpaper host runs them. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * The stream that service one's engine plays; tests compare DataSource values built from it.
     */
    private static final String URL_ONE = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com"
            + "/o/tiktok_1718330305277.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN";

    private final MediaPlayer[] player = new MediaPlayer[1];

    @Before
    public void watchPlayers() {
        // Set before any attach, so the player each engine creates is the one caught.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> {
            player[0] = mediaPlayer;
            // As on a device, a call in the wrong state throws IllegalStateException.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        });
    }

    @Test
    public void allTenServicesAreRegisteredAsLiveWallpapers() {
        Context context = RuntimeEnvironment.getApplication();
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName()),
                PackageManager.GET_META_DATA);
        Set<String> names = new TreeSet<>();
        for (ResolveInfo info : found) {
            // Stripping the shared class prefix leaves the suffix, as in WALLPAPERS. A set is
            // used, so order does not count and a repeat collapses.
            names.add(info.serviceInfo.name.replace("com.GardeLia.MovieLiveWallpaperService_", ""));
            assertEquals(Manifest.permission.BIND_WALLPAPER, info.serviceInfo.permission);
            assertEquals(R.xml.wallpaper, info.serviceInfo.metaData.getInt(WallpaperService.SERVICE_META_DATA));
        }
        assertEquals(new TreeSet<>(List.of(StartApp.WALLPAPERS)), names);
    }

    @Test
    public void engineLoopsItsVideoWhileVisibleAndReleasesItOnDestroy() throws Exception {
        WallpaperService.Engine engine = StartApp.attach("one");
        engine.onVisibilityChanged(true);
        // Without this the prepared player has not started yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(URL_ONE), shadowOf(player[0]).getDataSource());
        assertTrue(player[0].isPlaying());
        assertTrue(player[0].isLooping());

        engine.onVisibilityChanged(false);
        assertFalse(player[0].isPlaying());
        // Hiding resets the player to IDLE rather than pausing it, so showing again sets its
        // source and prepares it anew.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player[0]).getState());

        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("visible again", player[0].isPlaying());

        engine.onDestroy();
        // END is the state that release() leaves.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }

    @Test
    public void videoThatFailsToOpenLeavesTheEngineRunning() throws Exception {
        // Makes setDataSource throw IOException for this source; the test goes on, so the
        // exception does not escape onVisibilityChanged.
        ShadowMediaPlayer.addException(DataSource.toDataSource(URL_ONE), new IOException("unreachable"));
        WallpaperService.Engine engine = StartApp.attach("one");
        engine.onVisibilityChanged(true);
        assertFalse(player[0].isPlaying());
        engine.onVisibilityChanged(false);
        engine.onDestroy();
        // Destroy still releases a player whose source failed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }

    @Test
    public void slowStreamIsPreparedOffTheMainThreadAndAFailedOneIsLoadedAgainWhenShownAgain()
            throws Exception {
        WallpaperService.Engine engine = StartApp.attach("one");
        ShadowMediaPlayer.MediaInfo slow = new ShadowMediaPlayer.MediaInfo();
        slow.setPreparationDelay(5000);
        // Set after attach, which installs its own provider on every call; this one delays each
        // preparation by 5000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> slow);
        long before = SystemClock.uptimeMillis();
        engine.onVisibilityChanged(true);
        // The clock has not moved, so the callback did not wait out the 5000 ms preparation.
        assertEquals("the visibility callback waits for no stream", before, SystemClock.uptimeMillis());

        // Reports an IO error. Hiding and showing again then loads the stream anew, and 5000 ms of
        // idling completes that preparation.
        shadowOf(player[0]).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue("playing once the stream loads", player[0].isPlaying());
    }
}
