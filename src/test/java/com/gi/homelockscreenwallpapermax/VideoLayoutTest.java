/*
 * Checks the launcher screen by starting it through StartApp.launcher, then clicking, idling the
 * main looper and reading Robolectric's shadows. The network comes from the ConnectivityManager
 * shadow, which both the screen and FullScreenAd.deliver read. setNetwork therefore decides both
 * whether ads load and whether the offline dialog shows. Ad answers arrive as main-looper posts,
 * so most steps idle before they look. Ad loads are counted in the log, dialogs are read from
 * ShadowDialog, and wallpaper choices come from the activity's started-activity queue through
 * chooser.
 */
package com.gi.homelockscreenwallpapermax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import com.GardeLia.MovieLiveWallpaperService_eleven;
import com.GardeLia.MovieLiveWallpaperService_five;
import com.GardeLia.MovieLiveWallpaperService_four;
import com.GardeLia.MovieLiveWallpaperService_nign;
import com.GardeLia.MovieLiveWallpaperService_one;
import com.GardeLia.MovieLiveWallpaperService_seven;
import com.GardeLia.MovieLiveWallpaperService_six;
import com.GardeLia.MovieLiveWallpaperService_three;
import com.GardeLia.MovieLiveWallpaperService_twilv;
import com.GardeLia.MovieLiveWallpaperService_two;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVideoView;

/** The screen's jobs, each through Video_Layout started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // marks the window visible, so the flipper flips
public class VideoLayoutTest {
    /**
     * Parallel to INTERSTITIAL_SERVICES: the tile at index i opens the service at index i. Tiles
     * one and two are left out, as they take the rewarded ad instead.
     */
    private static final int[] INTERSTITIAL_TILES = {R.id.Video_three, R.id.Video_four, R.id.Video_five,
            R.id.Video_six, R.id.Video_seven, R.id.Video_nign, R.id.Video_eleven, R.id.Video_twilv};
    private static final Class<?>[] INTERSTITIAL_SERVICES = {MovieLiveWallpaperService_three.class,
            MovieLiveWallpaperService_four.class, MovieLiveWallpaperService_five.class,
            MovieLiveWallpaperService_six.class, MovieLiveWallpaperService_seven.class,
            MovieLiveWallpaperService_nign.class, MovieLiveWallpaperService_eleven.class,
            MovieLiveWallpaperService_twilv.class};

    /**
     * Replaced by each start(); networkCheckNeedsAConnectedNetwork starts twice and looks only at
     * the second screen.
     */
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    private void start() throws Exception {
        controller = StartApp.launcher().setup();
        activity = controller.get();
    }

    /**
     * null means no active network. Left unset, the shadow reports a connected network, as the
     * first half of networkCheckNeedsAConnectedNetwork shows.
     */
    private static void setNetwork(NetworkInfo info) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(info);
    }

    /**
     * Moves the fake clock on by millis and runs what falls due; idle(0) runs only what is already
     * due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * ProgressDialog extends AlertDialog, so the loading and wait dialogs are skipped by type.
     * Gives null when no other alert has been shown since the last reset.
     */
    private AlertDialog offlineDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** The wallpaper service that the chooser started last was opened for, or null. */
    private ComponentName chooser() {
        // getNextStartedActivity takes the intent off the queue, so each call sees the next start,
        // and a second call for the same start gives null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) return null;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        return intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
    }

    private int id(String name) {
        // Resolves ids by name, as the preview views are named from WALLPAPERS, for example
        // "video" + "one". An unknown name gives 0, and findViewById then gives null.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private ComponentName service(Class<?> type) {
        return new ComponentName(activity, type);
    }

    /**
     * Counts the entries under the tag ContentValues whose message equals message exactly.
     */
    private int logged(String message) {
        return (int) ShadowLog.getLogsForTag("ContentValues").stream()
                .filter(log -> log.msg.equals(message)).count();
    }

    /** Taps a tile, then Yes; true when the chooser opened with the tap, before any ad showed. */
    private boolean yesOpensAtOnce(int tile) {
        activity.findViewById(tile).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Watch Ad to Unlock This Video Wallpaper ?", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs right after the button's click, before anything that the click posts.
        boolean[] atOnce = new boolean[1];
        // peek, not get, leaves the intent for chooser() to read afterwards.
        new Handler(Looper.getMainLooper())
                .post(() -> atOnce[0] = shadowOf(activity).peekNextStartedActivity() != null);
        // Runs the button's listener, then the check above, then what the listener posted, such as
        // an ad's show and dismiss callbacks.
        idle(0);
        return atOnce[0];
    }

    @Test
    public void startShowsLoadingDialogThenFlipsTheBanner() throws Exception {
        // Showing the windows moves the clock on a little while the screen starts.
        long before = SystemClock.uptimeMillis();
        start();
        long started = SystemClock.uptimeMillis();
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading Please wait...", shadowOf(loading).getMessage());
        assertEquals(Gravity.BOTTOM, loading.getWindow().getAttributes().gravity);
        // Trace with start taking 300 ms of clock: idle(1699) stops at before + 1999, still
        // showing; idle(301) stops at started + 2000, closed.
        idle(before + 1999 - started);
        assertTrue(loading.isShowing());
        idle(started - before + 1);
        assertFalse(loading.isShowing());

        ViewFlipper flipper = activity.findViewById(R.id.top_liner);
        int[] banners = {R.drawable.artonee, R.drawable.arttwo, R.drawable.artthree};
        assertEquals(banners.length, flipper.getChildCount());
        for (int i = 0; i < banners.length; i++) {
            // Each child's background was made from its banner drawable, in order.
            assertEquals(banners[i], shadowOf(flipper.getChildAt(i).getBackground()).getCreatedFromResId());
        }
        // Flipping starts while the screen starts; each flip is drawn, then the next is 2500 ms on.
        idle(before + 2499 - SystemClock.uptimeMillis());
        assertEquals(0, flipper.getDisplayedChild());
        idle(started + 2500 - SystemClock.uptimeMillis());
        assertEquals(1, flipper.getDisplayedChild());
        // next 2 lands on child 2; next 3 gives 3 % 3 = 0, back to the first banner.
        for (int next = 2; next <= 3; next++) {
            idle(2499);
            assertEquals(next - 1, flipper.getDisplayedChild());
            idle(1);
            assertEquals(next % 3, flipper.getDisplayedChild());
        }
    }

    @Test
    public void offlineDialogClosesTheScreen() throws Exception {
        setNetwork(null);
        start();
        AlertDialog dialog = offlineDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No internet Connection", shadowOf(dialog).getTitle());
        // No closes the dialog and finishes the activity; idle(0) runs the click, which the
        // dialog's button posts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkCheckNeedsAConnectedNetwork() throws Exception {
        start();
        assertNull("online", offlineDialog());

        // Clears the first start's dialogs so offlineDialog sees only the second start's.
        ShadowDialog.reset();
        // Active but DISCONNECTED: the screen needs isConnected(), not just an active network.
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        start();
        assertNotNull("an active network that is not connected", offlineDialog());
        // The dialog alone does not finish the screen; offlineDialogClosesTheScreen shows that No
        // does.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void adsLoadOnCreateAndOnEveryResume() throws Exception {
        start();
        // start() gives two of each message. A pause and resume adds one more, delivered by the
        // posted callback that idle(0) runs.
        assertEquals(2, logged("Ad was loaded."));
        assertEquals(2, logged("onAdLoaded"));
        controller.pause().resume();
        idle(0);
        assertEquals(3, logged("Ad was loaded."));
        assertEquals(3, logged("onAdLoaded"));
    }

    @Test
    public void playStartsEachPreviewAndHidesItsPosterPausePausesIt() throws Exception {
        start();
        for (String name : StartApp.WALLPAPERS) {
            ShadowVideoView video = shadowOf((VideoView) activity.findViewById(id("video" + name)));
            ImageView poster = activity.findViewById(id("video" + name + "_image"));
            assertTrue(name, video.getVideoURIString().startsWith("https://videos.example/wallpaper_"));
            activity.findViewById(id("play" + name)).performClick();
            assertEquals(name, ShadowVideoView.START, video.getCurrentVideoState());
            assertEquals(name, View.INVISIBLE, poster.getVisibility());
            activity.findViewById(id("pause" + name)).performClick();
            assertEquals(name, ShadowVideoView.PAUSE, video.getCurrentVideoState());
        }
    }

    @Test
    public void tilesOneAndTwoOpenTheirWallpaperAfterTheRewardedAd() throws Exception {
        start();
        activity.findViewById(R.id.Video_one).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull("No starts nothing", chooser());

        // With a rewarded ad loaded, Yes shows it first, and the chooser opens from the ad's
        // posted callbacks, after the check.
        assertFalse(yesOpensAtOnce(R.id.Video_one));
        assertEquals(service(MovieLiveWallpaperService_one.class), chooser());
        // The shown ad is used up: without a new load, Yes opens at once.
        assertTrue(yesOpensAtOnce(R.id.Video_two));
        assertEquals(service(MovieLiveWallpaperService_two.class), chooser());
        // Resuming loads a new one.
        controller.pause().resume();
        idle(0);
        assertFalse(yesOpensAtOnce(R.id.Video_two));
        assertEquals(service(MovieLiveWallpaperService_two.class), chooser());
    }

    @Test
    public void otherTilesOpenTheirWallpaperAfterTheInterstitial() throws Exception {
        start();
        for (int i = 0; i < INTERSTITIAL_TILES.length; i++) {
            activity.findViewById(INTERSTITIAL_TILES[i]).performClick();
            // Nothing starts on the click itself: the chooser opens from the interstitial's posted
            // callbacks, which idle(0) runs.
            assertNull(shadowOf(activity).peekNextStartedActivity());
            idle(0);
            assertEquals(service(INTERSTITIAL_SERVICES[i]), chooser());
        }
    }

    @Test
    public void otherTilesWaitForTheProgressDialogWithoutAnInterstitial() throws Exception {
        setNetwork(null);
        start();
        // FullScreenAd.deliver posts this failure message when no network is connected.
        assertEquals(4, logged("Ad failed to load: the network is down"));
        // Lets the loading dialog close, so the latest dialog below is the one each tile shows.
        idle(2000);
        for (int i = 0; i < INTERSTITIAL_TILES.length; i++) {
            activity.findViewById(INTERSTITIAL_TILES[i]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
            // Without an interstitial the chooser waits for the progress dialog: nothing at 1999
            // ms, started at 2000 ms.
            idle(1999);
            assertNull(chooser());
            idle(1);
            assertFalse(dialog.isShowing());
            assertEquals(service(INTERSTITIAL_SERVICES[i]), chooser());
        }
    }

    @Test
    public void tilesTakeTheAdPathOnlyOnceTheLoadsArrive() throws Exception {
        controller = StartApp.launcher().create().start().resume(); // the loads are on their way
        activity = controller.get();
        activity.findViewById(R.id.Video_three).performClick();
        assertEquals("a progress dialog beside the loading one", 2, ShadowDialog.getShownDialogs().size());
        controller.visible(); // the screen is drawn and the loads arrive
        activity.findViewById(R.id.Video_three).performClick();
        // getShownDialogs keeps every dialog ever shown, so an unchanged 2 means the second click
        // showed none.
        assertEquals("the interstitial in its place", 2, ShadowDialog.getShownDialogs().size());
        idle(0);
        assertEquals(service(MovieLiveWallpaperService_three.class), chooser());
    }

    @Test
    public void backFinishesTheScreen() throws Exception {
        start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
