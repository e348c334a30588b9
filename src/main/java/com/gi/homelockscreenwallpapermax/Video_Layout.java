/*
 * Shows a gallery of video wallpaper previews with a sliding banner, and hands the chosen
 * wallpaper to the system live-wallpaper preview, usually after an ad. onCreate checks the
 * network, starts loading one rewarded and one interstitial ad, shows a two-second progress dialog
 * and fills the banner through fliperimges. fliperimges also binds every preview VideoView, its
 * play and pause buttons and every wallpaper tile. The first two tiles go through a Yes/No dialog
 * that may show the rewarded ad, and the other tiles show the interstitial ad when one is loaded.
 * onResume loads both ads again, and the fields rewardedAd and mInterstitialAd are shared between
 * the load callbacks and the click handlers.
 */
package com.gi.homelockscreenwallpapermax;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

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
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Video_Layout extends Activity{
    ImageView livewallpaper,exit,online_wallpaper,gifopen;
    /**
     * Banner flipper. fliperimges adds one child per call, so after onCreate it holds one
     * ImageView per entry of the bannerImages array.
     */
    private ViewFlipper fliper;
    private MediaPlayer mediaPlayer;
    /**
     * Written only by the load callbacks in onCreate and onResume, and cleared when the ad is
     * shown or fails to load. A null here makes the Yes button open the wallpaper at once, with no
     * ad.
     */
    private RewardedAd rewardedAd;
    /**
     * Written only by the interstitial load callbacks. The tiles from Video_three onward test it
     * on each click: non-null shows the ad first, null takes the delayed progress-dialog path
     * instead.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Shared by the startup dialog and every fallback click. Each fallback click replaces it with
     * a new dialog, and each delayed Runnable dismisses whatever dialog the field holds when it
     * runs, not necessarily the one that click created.
     */
    private ProgressDialog progressDialog;

    /**
     * Tiles that pick a wallpaper. Video_four, Video_nign, Video_eleven and Video_twilv are found
     * in onCreate, and the rest are found inside fliperimges.
     */
    private ImageView Video_one,Video_two,Video_three,Video_four,Video_nign,Video_eleven,Video_twilv;
    /**
     * Each play/pause pair drives the VideoView with the matching suffix, for example playfive and
     * pausefive control videofive.
     */
    private ImageView playone,pauseone,playtwo,pausetwo,playthree,pausethree,playfour,pausefour,playfive,pausefive,    playsix,pausesix,playseven,pauseseven,playnign,pausenign,playeleven,pauseeleven,playtwilv,pausetwilv;
    /**
     * Muted preview players. Their sources are set in fliperimges, and they start only when the
     * matching play button is pressed.
     */
    private VideoView videoone,videotwo,videothree,videofour,videofive,videosix,videoseven,videonign,videoeleven,videotwilv;


    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below. Every lookup in this class,
        // including those in fliperimges, reads this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video__layout);


        // These four tiles are looked up before the banner loop runs, because fliperimges attaches
        // click listeners to them. If this order changed, those setOnClickListener calls would act
        // on null fields.
        Video_nign = findViewById(R.id.Video_nign);
        Video_eleven = findViewById(R.id.Video_eleven);
        Video_twilv = findViewById(R.id.Video_twilv);
        Video_four = findViewById(R.id.Video_four);


        // The returned boolean is not read here, so onCreate continues in both cases. When
        // offline, the dialog raised inside the check is what the user sees, and its Close button
        // ends the activity.
        isNetworkConnectionAvailable();


        // Ad loads are asynchronous. rewardedAd and mInterstitialAd stay null until the callbacks
        // below fire, so a tile tapped before then takes its no-ad path.
        MobileAds.initialize(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A failed load sets rewardedAd to null explicitly. A failure after an earlier success
        // therefore also sends the Yes button straight to the wallpaper.
        RewardedAd.load(this,"YOUR_REWARDED_AD_UNIT_ID",adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        Log.d(TAG, "Ad was loaded.");
                    }
                });


        AdRequest adRequest1 = new AdRequest.Builder().build();
        // This is the interstitial counterpart. The callback sets or clears mInterstitialAd, which
        // the tiles from Video_three onward check on each tap.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest1,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });


        // The startup dialog runs for a fixed time and is not tied to the ad loads. It cannot be
        // cancelled by touch or back, and it stays at the bottom of the window.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Please wait...");
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setGravity(Gravity.BOTTOM);
        // A Handler created on the main thread posts to the main looper. The dialog is dismissed
        // 2000 ms after onCreate reaches this line, whether or not the ads have loaded.
        new Handler().postDelayed(() -> progressDialog.dismiss(), 2000); // 2000 milliseconds delay

        // The banner drawables, in order. Each entry becomes one flipper page, so three entries
        // give three pages.
        int[] bannerImages = {R.drawable.artonee, R.drawable.arttwo,R.drawable.artthree};
        fliper= findViewById(R.id.top_liner);
        // Raises the flipper above its siblings in the parent's drawing order, so overlapping
        // views do not cover the banner.
        fliper.bringToFront();


        // fliperimges runs once per banner image, so here its whole body runs three times. Each
        // run adds a page, sets the video sources again and replaces every click listener. In the
        // end there are three pages and one listener per view.
        for (int i = 0; i < bannerImages.length; i++) {
            fliperimges(bannerImages[i]);
        }

    }

    /**
     * A blocking notice with a single button. Close dismisses the dialog and then finishes the
     * activity, which takes the user out of this screen.
     */
    public void checkNetworkConnection() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Close", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Returns true only when an active network exists and reports connected. In every other case
     * it shows the notice and returns false. For example, with no active network
     * getActiveNetworkInfo gives null, so the check falls through to checkNetworkConnection.
     */
    public boolean isNetworkConnectionAvailable(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            if (info.isConnected()) {
                Log.d("Network", "Connected");
                return true;
            }
        }
        checkNetworkConnection();
        Log.d("Network", "Not Connected");
        return false;
    }

    /**
     * Adds one banner page, and also wires every video preview and wallpaper tile. Because of that
     * second role, the first call must come after the tile fields set in onCreate are assigned.
     */
    public void fliperimges(int image){
        // The drawable is set as the background, not as the image source, so it stretches to the
        // page's bounds.
        ImageView imageView=new ImageView(this);
        imageView.setBackgroundResource(image);
        fliper.addView(imageView);
        // Each page stays 2500 ms. With three pages a full cycle takes 7500 ms before the first
        // image returns. Auto-start begins flipping once the flipper is attached to the window.
        fliper.setFlipInterval(2500);
        fliper.setAutoStart(true);

        // Incoming pages slide in from the left and outgoing pages slide out to the right, using
        // the platform's stock animations.
        fliper.setInAnimation(this,android.R.anim.slide_in_left);
        fliper.setOutAnimation(this,android.R.anim.slide_out_right);



        // These lookups repeat on every call but resolve to the same views each time, so each
        // field always points at the same VideoView.
        videoone = findViewById(R.id.videoone);
        videotwo = findViewById(R.id.videotwo);
        videothree = findViewById(R.id.videothree);
        videofour = findViewById(R.id.videofour);
        videofive = findViewById(R.id.videofive);
        videosix = findViewById(R.id.videosix);
        videoseven = findViewById(R.id.videoseven);
        videonign = findViewById(R.id.videonign);
        videoeleven = findViewById(R.id.videoeleven);
        videotwilv = findViewById(R.id.videotwilv);



        // Passes videoone to its parent as the child requesting focus, before any source is set.
        videoone.getParent().requestChildFocus(videoone, videoone);
        // setVideoURI begins preparing the remote stream in the background. The listener runs once
        // the player is ready, and sets both channels to 0 so the preview plays silently. Nothing
        // plays until the matching play button calls start.
        videoone.setVideoURI(Uri.parse("https://videos.example/wallpaper_one.mp4"));
        videoone.setOnPreparedListener(mp -> mp.setVolume(0, 0));

        // The same pattern applies to each preview below: the source comes from the network,
        // playback is muted when ready, and the preview waits for its play button.
        videotwo.setVideoURI(Uri.parse("https://videos.example/wallpaper_two.mp4"));
        videotwo.setOnPreparedListener(mp -> mp.setVolume(0, 0));



        videothree.setVideoURI(Uri.parse("https://videos.example/wallpaper_three.mp4"));
        videothree.setOnPreparedListener(mp -> mp.setVolume(0, 0));



        videofour.setVideoURI(Uri.parse("https://videos.example/wallpaper_four.mp4"));
        videofour.setOnPreparedListener(mp -> mp.setVolume(0, 0));

        videofive.setVideoURI(Uri.parse("https://videos.example/wallpaper_five.mp4"));
        videofive.setOnPreparedListener(mp -> mp.setVolume(0, 0));

        videosix.setVideoURI(Uri.parse("https://videos.example/wallpaper_six.mp4"));
        videosix.setOnPreparedListener(mp -> mp.setVolume(0, 0));



        videoseven.setVideoURI(Uri.parse("https://videos.example/wallpaper_seven.mp4"));
        videoseven.setOnPreparedListener(mp -> mp.setVolume(0, 0));

        videonign.setVideoURI(Uri.parse("https://videos.example/wallpaper_nine.mp4"));
        videonign.setOnPreparedListener(mp -> mp.setVolume(0, 0));



        videoeleven.setVideoURI(Uri.parse("https://videos.example/wallpaper_eleven.mp4"));
        videoeleven.setOnPreparedListener(mp -> mp.setVolume(0, 0));



        videotwilv.setVideoURI(Uri.parse("https://videos.example/wallpaper_twelve.mp4"));
        videotwilv.setOnPreparedListener(mp -> mp.setVolume(0, 0));


        new Handler().postDelayed(() -> {

        }, 750);


        // The play and pause buttons are looked up here so the listeners below can capture them.
        // The pairs follow the same suffixes as the VideoViews above.
        playone = findViewById(R.id.playone);
        pauseone = findViewById(R.id.pauseone);

        playtwo = findViewById(R.id.playtwo);
        pausetwo = findViewById(R.id.pausetwo);

        playthree = findViewById(R.id.playthree);
        pausethree = findViewById(R.id.pausethree);

        playfour = findViewById(R.id.playfour);
        pausefour = findViewById(R.id.pausefour);

        playfive = findViewById(R.id.playfive);
        pausefive = findViewById(R.id.pausefive);

        playsix = findViewById(R.id.playsix);
        pausesix = findViewById(R.id.pausesix);

        playseven = findViewById(R.id.playseven);
        pauseseven = findViewById(R.id.pauseseven);

        playnign = findViewById(R.id.playnign);
        pausenign = findViewById(R.id.pausenign);

        playeleven = findViewById(R.id.playeleven);
        pauseeleven = findViewById(R.id.pauseeleven);

        playtwilv = findViewById(R.id.playtwilv);
        pausetwilv = findViewById(R.id.pausetwilv);




        // Play always rewinds to 0 before start, so every press restarts the clip from the
        // beginning rather than resuming. It then hides the still image so the video shows
        // through. No code here makes that image visible again.
        playone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoone.seekTo(0);
                videoone.start();
                // The still image is looked up at click time, not cached in a field, so it needs
                // only to exist in the layout when pressed.
                ImageView videoone_image = findViewById(R.id.videoone_image);
                videoone_image.setVisibility(View.INVISIBLE);
            }
        });
        // Pause keeps the current frame on screen, and a later play rewinds the preview to
        // the start.
        pauseone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoone.pause();
            }
        });

        // The second preview uses the same rewind-start-hide steps and the same pause behaviour as
        // the first.
        playtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videotwo.seekTo(0);
                videotwo.start();
                ImageView videotwo_image = findViewById(R.id.videotwo_image);
                videotwo_image.setVisibility(View.INVISIBLE);
            }
        });
        pausetwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videotwo.pause();
            }
        });

        // The third preview follows the same play and pause pattern.
        playthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videothree.seekTo(0);
                videothree.start();
                ImageView videothree_image = findViewById(R.id.videothree_image);
                videothree_image.setVisibility(View.INVISIBLE);
            }
        });
        pausethree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videothree.pause();
            }
        });

        // The fourth preview follows the same play and pause pattern.
        playfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videofour.seekTo(0);
                videofour.start();
                ImageView videofour_image = findViewById(R.id.videofour_image);
                videofour_image.setVisibility(View.INVISIBLE);
            }
        });
        pausefour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videofour.pause();
            }
        });

        // The fifth preview follows the same play and pause pattern.
        playfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videofive.seekTo(0);
                videofive.start();
                ImageView videofive_image = findViewById(R.id.videofive_image);
                videofive_image.setVisibility(View.INVISIBLE);
            }
        });
        pausefive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videofive.pause();
            }
        });

        // The sixth preview follows the same play and pause pattern.
        playsix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videosix.seekTo(0);
                videosix.start();
                ImageView videosix_image = findViewById(R.id.videosix_image);
                videosix_image.setVisibility(View.INVISIBLE);
            }
        });
        pausesix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videosix.pause();
            }
        });

        // The seventh preview follows the same play and pause pattern.
        playseven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoseven.seekTo(0);
                videoseven.start();
                ImageView videoseven_image = findViewById(R.id.videoseven_image);
                videoseven_image.setVisibility(View.INVISIBLE);
            }
        });
        pauseseven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoseven.pause();
            }
        });

        // The preview with the nign suffix follows the same pattern.
        playnign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videonign.seekTo(0);
                videonign.start();
                ImageView videonign_image = findViewById(R.id.videonign_image);
                videonign_image.setVisibility(View.INVISIBLE);
            }
        });
        pausenign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videonign.pause();
            }
        });


        // The preview with the eleven suffix follows the same pattern.
        playeleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoeleven.seekTo(0);
                videoeleven.start();
                ImageView videoeleven_image = findViewById(R.id.videoeleven_image);
                videoeleven_image.setVisibility(View.INVISIBLE);
            }
        });
        pauseeleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoeleven.pause();
            }
        });


        // The preview with the twilv suffix follows the same pattern.
        playtwilv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videotwilv.seekTo(0);
                videotwilv.start();
                ImageView videotwilv_image = findViewById(R.id.videotwilv_image);
                videotwilv_image.setVisibility(View.INVISIBLE);
            }
        });
        pausetwilv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videotwilv.pause();
            }
        });






        // Video_three is looked up here, unlike Video_four, because only this code uses it. Its
        // click leads to the preview for MovieLiveWallpaperService_three in both branches.
        Video_three = findViewById(R.id.Video_three);
        Video_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { if(mInterstitialAd != null){
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {


                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        loadWallpaper3();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        loadWallpaper3();
                    }                });
                // show takes the activity so the ad opens over this screen. Control returns here
                // at once, and the wallpaper opens later from the callback.
                mInterstitialAd.show(Video_Layout.this);
            } else {
                // With no interstitial loaded, the tap still waits 2000 ms behind a
                // non-cancellable dialog, so both branches have a visible pause before the preview
                // appears.
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                // Simulate a delayed Wallpaper
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadWallpaper3();
                        progressDialog.dismiss();
                    }
                }, 2000); // 2000 milliseconds delay
            }
            }

            // Builds the system live-wallpaper change intent, with the extra naming
            // MovieLiveWallpaperService_three in this app's package as the component to preview.
            // The system screen lets the user apply it or back out.
            private void loadWallpaper3() {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Video_Layout.this, MovieLiveWallpaperService_three.class));
                startActivity(intent);
            }
        });

        // Uses the field assigned in onCreate. Its branches match Video_three's, but they target
        // MovieLiveWallpaperService_four.
        Video_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { if(mInterstitialAd != null){
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {


                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        loadWallpaper4();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        loadWallpaper4();
                    }                });
                mInterstitialAd.show(Video_Layout.this);
            } else {
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                // Simulate a delayed Wallpaper
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadWallpaper4();
                        progressDialog.dismiss();
                    }
                }, 2000); // 2000 milliseconds delay
            }
            }

            // Opens the system preview for MovieLiveWallpaperService_four.
            private void loadWallpaper4() {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Video_Layout.this, MovieLiveWallpaperService_four.class));
                startActivity(intent);
            }
        });




        // Held in a local, not the class fields, so only this listener refers to it. The flow
        // matches Video_three's, with MovieLiveWallpaperService_five as the target.
        ImageView Video_five = findViewById(R.id.Video_five);
        Video_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { if(mInterstitialAd != null){
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {


                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        loadWallpaper5();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        loadWallpaper5();
                    }                });
                mInterstitialAd.show(Video_Layout.this);
            } else {
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                // Simulate a delayed Wallpaper
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadWallpaper5();
                        progressDialog.dismiss();
                    }
                }, 2000); // 2000 milliseconds delay
            }
            }

            // Opens the system preview for MovieLiveWallpaperService_five.
            private void loadWallpaper5() {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Video_Layout.this, MovieLiveWallpaperService_five.class));
                startActivity(intent);
            }
        });


        // Both tiles are locals found before either listener is attached. Video_seven's listener
        // follows Video_six's below.
        ImageView Video_six = findViewById(R.id.Video_six);
        ImageView Video_seven = findViewById(R.id.Video_seven);
        Video_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { if(mInterstitialAd != null){
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {


                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        loadWallpaper6();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        loadWallpaper6();
                    }                });
                mInterstitialAd.show(Video_Layout.this);
            } else {
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                // Simulate a delayed Wallpaper
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadWallpaper6();
                        progressDialog.dismiss();
                    }
                }, 2000); // 2000 milliseconds delay
            }
            }

            // Opens the system preview for MovieLiveWallpaperService_six.
            private void loadWallpaper6() {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Video_Layout.this, MovieLiveWallpaperService_six.class));
                startActivity(intent);
            }
        });
        // Same interstitial-or-delay flow, with MovieLiveWallpaperService_seven as the target.
        Video_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { if(mInterstitialAd != null){
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {


                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        loadWallpaper7();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        loadWallpaper7();
                    }                });
                mInterstitialAd.show(Video_Layout.this);
            } else {
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                // Simulate a delayed Wallpaper
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadWallpaper7();
                        progressDialog.dismiss();
                    }
                }, 2000); // 2000 milliseconds delay
            }
            }

            // Opens the system preview for MovieLiveWallpaperService_seven.
            private void loadWallpaper7() {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Video_Layout.this, MovieLiveWallpaperService_seven.class));
                startActivity(intent);
            }
        });


        // Uses the field found in onCreate. Both branches end in loadWallpaper9, which targets
        // MovieLiveWallpaperService_nign.
        Video_nign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { if(mInterstitialAd != null){
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {


                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        loadWallpaper9();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        loadWallpaper9();
                    }                });
                mInterstitialAd.show(Video_Layout.this);
            } else {
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                // Simulate a delayed Wallpaper
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadWallpaper9();
                        progressDialog.dismiss();
                    }
                }, 2000); // 2000 milliseconds delay
            }
            }

            // Opens the system preview for MovieLiveWallpaperService_nign.
            private void loadWallpaper9() {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Video_Layout.this, MovieLiveWallpaperService_nign.class));
                startActivity(intent);
            }
        });

        // Same flow for the tile found in onCreate, with MovieLiveWallpaperService_eleven as the
        // target.
        Video_eleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { if(mInterstitialAd != null){
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {


                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        loadWallpaper11();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        loadWallpaper11();
                    }                });
                mInterstitialAd.show(Video_Layout.this);
            } else {
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                // Simulate a delayed Wallpaper
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadWallpaper11();
                        progressDialog.dismiss();
                    }
                }, 2000); // 2000 milliseconds delay
            }
            }

            // Opens the system preview for MovieLiveWallpaperService_eleven.
            private void loadWallpaper11() {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Video_Layout.this, MovieLiveWallpaperService_eleven.class));
                startActivity(intent);
            }
        });
        // Same flow for the last interstitial tile, with MovieLiveWallpaperService_twilv as the
        // target.
        Video_twilv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { if(mInterstitialAd != null){
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {


                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        loadWallpaper12();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        loadWallpaper12();
                    }                });
                mInterstitialAd.show(Video_Layout.this);
            } else {
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                // Simulate a delayed Wallpaper
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadWallpaper12();
                        progressDialog.dismiss();
                    }
                }, 2000); // 2000 milliseconds delay
            }
            }

            // Opens the system preview for MovieLiveWallpaperService_twilv.
            private void loadWallpaper12() {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Video_Layout.this, MovieLiveWallpaperService_twilv.class));
                startActivity(intent);
            }
        });


        // The first two tiles ask before any ad appears, and they use the rewarded ad rather than
        // the interstitial.
        Video_one = findViewById(R.id.Video_one);
        Video_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYesNoDialog();
            }
        });


        // Goes through showYesNoDialog2, which ends in loadWallpaper2 and the second service.
        Video_two = findViewById(R.id.Video_two);
        Video_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYesNoDialog2();
            }
        });



    }



    /**
     * Yes shows the rewarded ad if one is loaded and opens the second wallpaper when the ad is
     * dismissed or fails to show. With no ad loaded, the wallpaper opens at once. The reward
     * listener is empty, so opening never depends on the reward being earned. No only closes the
     * dialog.
     */
    private void showYesNoDialog2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Watch Ad to Unlock This Video Wallpaper ?")
                .setPositiveButton("Yes", (dialog, id) -> {
                    // This null check is the only thing that chooses between showing the ad and
                    // opening the preview at once.
                    if (rewardedAd != null) {
                        rewardedAd.show(Video_Layout.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            }
                        });
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The field is cleared as soon as the ad is on screen, so the same
                                // rewarded ad object is not shown twice. A later Yes before
                                // onResume reloads an ad goes straight to loadWallpaper2.
                                rewardedAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                loadWallpaper2();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                loadWallpaper2();
                            }
                        });
                    } else {
                        loadWallpaper2();
                    }
                })
                .setNegativeButton("No", (dialog, id) -> {
                    dialog.dismiss();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Opens the system live-wallpaper preview for MovieLiveWallpaperService_two. It is reached
     * from either rewarded-ad ending or directly when no ad is loaded.
     */
    private void loadWallpaper2() {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Video_Layout.this, MovieLiveWallpaperService_two.class));
        startActivity(intent);
    }


    /**
     * Works like showYesNoDialog2, but each path ends in loadWallpaper, which targets
     * MovieLiveWallpaperService_one. No closes the dialog without opening anything.
     */
    private void showYesNoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Watch Ad to Unlock This Video Wallpaper ?")
                .setPositiveButton("Yes", (dialog, id) -> {
                    // When no rewarded ad is loaded, for example before the load callback fires or
                    // after one was already shown, Yes opens the preview with no ad.
                    if (rewardedAd != null) {
                        rewardedAd.show(Video_Layout.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            }
                        });
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the field here means only one display per loaded ad. A
                                // refill comes from the load in onResume, which runs again when
                                // the user returns from the ad or the preview.
                                rewardedAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // A failed display still opens the preview, so the user is not
                                // left on this screen after tapping Yes.
                                loadWallpaper();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                loadWallpaper();
                            }
                        });
                    } else {
                        loadWallpaper();
                    }
                })
                .setNegativeButton("No", (dialog, id) -> {
                    dialog.dismiss();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Opens the system live-wallpaper preview for the first service. It is reached from the
     * dismissed or failed rewarded ad, or directly when no ad is loaded.
     */
    private void loadWallpaper() {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Video_Layout.this, MovieLiveWallpaperService_one.class));
        startActivity(intent);
    }

    /**
     * Runs after onCreate on first start and again on every return, for example from the wallpaper
     * preview or an ad. So at launch each ad type is requested twice, and whichever callback
     * arrives last sets the field. Later returns refill rewardedAd after it was cleared.
     */
    @Override
    public void onResume() {
        MobileAds.initialize(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this,"YOUR_REWARDED_AD_UNIT_ID",adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        Log.d(TAG, "Ad was loaded.");
                    }
                });

        AdRequest adRequest1 = new AdRequest.Builder().build();

        // The callback sets or clears mInterstitialAd in the same way as the load in onCreate, so
        // a failed reload turns the tiles back to the delayed no-ad path.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",adRequest1,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded( InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad( LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });
        super.onResume();


    }
    /**
     * Back leaves this screen through the default handling. finish() then ends the activity as
     * well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
