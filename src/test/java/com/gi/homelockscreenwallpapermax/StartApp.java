/*
 * Drives the app as its two hosts would, and prints what follows. launcher turns the launch intent
 * into an ActivityController that is not yet created. attach builds a named wallpaper service and
 * creates its engine, still hidden. VideoLayoutTest and WallpaperTest reuse both of these, along
 * with WALLPAPERS. start takes the screen through setup, lets its timers run and saves a
 * full-height screenshot; wallpaper catches the MediaPlayer that the engine creates and prints its
 * state after the engine is shown, hidden and destroyed.
 */
package com.gi.homelockscreenwallpapermax;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.View.MeasureSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app under Robolectric, doing the host's part and no more: the launcher's start of the
 * screen, and the wallpaper host's start of one live wallpaper. It asserts nothing, and its name
 * keeps it out of the default test run: the README's commands name it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** The names that end the ten wallpaper services' classes, and the screen's previews' ids. */
    static final String[] WALLPAPERS =
            {"one", "two", "three", "four", "five", "six", "seven", "nign", "eleven", "twilv"};

    /** The launcher's part: resolve the manifest's MAIN/LAUNCHER activity, ready to start. */
    static ActivityController<? extends Activity> launcher() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Gives null when the manifest names no launcher activity, and the next line then throws
        // NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by the name in the intent's component, so the tests follow whatever
        // activity the manifest marks; asSubclass throws ClassCastException if that class is not
        // an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent makes it the activity's getIntent(). Nothing runs yet, so callers
        // choose setup() or single lifecycle steps.
        return Robolectric.buildActivity(type, intent);
    }

    /**
     * The wallpaper host's part: create the service, ask it for its engine and create the engine on
     * the engine's own surface holder. The media host plays any data source.
     */
    static WallpaperService.Engine attach(String name) throws ClassNotFoundException {
        // A default MediaInfo for every source lets the shadow player accept any URL. Each call
        // sets this again, so WallpaperTest swaps in its own provider only after attach.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // name must be one of WALLPAPERS, or forName throws ClassNotFoundException; for example
        // "five" gives MovieLiveWallpaperService_five.
        Class<? extends WallpaperService> type = Class
                .forName("com.GardeLia.MovieLiveWallpaperService_" + name)
                .asSubclass(WallpaperService.class);
        WallpaperService.Engine engine = Robolectric.buildService(type).create().get().onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        return engine;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launcher().setup().get();
        // 2500 ms of fake clock covers the loading dialog's close at 2000 ms and the banner's
        // first flip at 2500 ms, as VideoLayoutTest times them, before the shot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The whole scrolling column, laid out at its full height.
        View screen = activity.getWindow().getDecorView();
        screen.measure(MeasureSpec.makeMeasureSpec(screen.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // layout must follow measure; it sets getWidth and getHeight to the measured size, which
        // the bitmap below takes.
        screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // Relative to the working directory; FileOutputStream throws FileNotFoundException if the
        // target folder does not exist.
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    @Test
    public void wallpaper() throws Exception {
        // Chosen with -Dwallpaper=NAME, for example -Dwallpaper=five; without it, service one.
        String name = System.getProperty("wallpaper", "one");
        // A one-slot array, since the listener lambda can capture only an effectively final
        // variable; it holds the last player created.
        MediaPlayer[] player = new MediaPlayer[1];
        // Set before attach so that the player the engine creates is the one caught.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);
        WallpaperService.Engine engine = attach(name);
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle(); // the host's loop runs the prepared player's start
        System.out.println("MovieLiveWallpaperService_" + name + " visible: "
                + ReflectionHelpers.getField(shadowOf(player[0]).getDataSource(), "dataSource"));
        print(player[0]);
        engine.onVisibilityChanged(false);
        System.out.println("hidden:");
        print(player[0]);
        engine.onDestroy();
        System.out.println("destroyed: " + shadowOf(player[0]).getState());
    }

    private static void print(MediaPlayer player) {
        System.out.println("  playing " + player.isPlaying() + ", looping " + player.isLooping()
                + ", state " + shadowOf(player).getState());
    }
}
