/*
 * Plays a fixed list of 32 bundled tracks on one screen: a list to pick from, previous, play/pause
 * and next buttons, a seek bar and time readout, plus ads and a toolbar that hides on upward
 * scroll. Player state sits in static fields (the MediaPlayer, current index, playing and paused
 * flags, views), so NextAudio and NotifiServices change it directly and onCreate must run first.
 * Each track change releases the old player, creates one from rawm, starts it and re-attaches this
 * activity as completion listener, so onCompletion chains to the next index until the last.
 */
package com.zenlano.chronixx02;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, ObservableScrollViewCallbacks{

    String TAG="Activity main";
    static SeekBar seekbar1;
    static TextView totaltime,counter,artistname;
    static ImageView img1_prev,img2_play,img3_farw;
    /**
     * Index of the current track into both title and rawm, 0 to 31; every track change goes
     * through it, and the forward button and onCompletion treat 31 as the end.
     */
    static int updatedPosition;
    static MediaPlayer mp;
    static ObservableListView listView;
    /**
     * Together these give three states: playing (isplaying), paused (ispaused), or neither,
     * meaning no track has started yet or the list ran to its end; playNow and the list click pick
     * their branch from this pair.
     */
    static boolean isplaying,ispaused;
    /**
     * Static, so it outlives one activity instance; set on a granted request and cleared on
     * permanent focus loss or a granted abandon, so the next first play asks again.
     */
    private static boolean mAudioFocusGranted = false;
    Toolbar toolbar;
    /**
     * Loaded once in onCreate; its listener moves CommercialFragment in and out of the back stack.
     */
    static InterstitialAd mInterstitialAd;
    private AdView mAdView;



    /**
     * notifyDataSetChanged follows each change of the checked row so the list redraws.
     */
    static CustomAdapter customAdapter;
    static CounterTimer counterTimer;
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener;
    /**
     * Parallel to rawm: title[i] names the resource rawm[i]. Both hold 32 entries, which is why
     * index 31 is the last track.
     */
    static String title[]={"Big Bad Sound","Black Is Beautiful","Christina","Country Boy","Dela Move","Ghetto Paradise",
"I Can","I Know Love","I Dont Care","Legend","Likes","Loneliness"
            ,"Majesty","Selassie Children","Skankin Sweet"
            ,"Smile Jamaica","Tell Me Now",
            "Capture Land","Like A Whistle","Access Granted","Ain't No Giving Up","Behind Curtain"
            ,"Eternal Fire Dread","Here Comes Trouble","Most I Scriptures"
            ,"Perfect Tree","They Dont Know",
            "Somewhere Perfect","She Loves Me","No Gaurantee","Who Knows","victory ft chronixx"};
    /**
     * Raw audio resources handed to MediaPlayer.create by index; any change to the order or count
     * here must match title and the hard-coded 31.
     */
    static final int [] rawm={R.raw.big_bad_sound,R.raw.blackisbeautiful,R.raw.christina,R.raw.countrboy,R.raw.chronixx_dela_move,R.raw.ghettoparadise,
            R.raw.ican,R.raw.iknowlove,R.raw.i_dont_care_remix_justin_bieber,R.raw.legend,R.raw.likes,R.raw.loneliness,
            R.raw.majesty,R.raw.selassiechildren,R.raw.skankinsweet,R.raw.smilejamaica,R.raw.tellmenow,R.raw.z3_chronixx_capture_land_mp3_52061,
            R.raw.z7_chronixx_like_a_whistle_mp3_52486,R.raw.zchronixx_access_granted_with_lyrics_mp3_51937,R.raw.zchronixx_ain_t_no_giving_in_with_lyrics_mp3_52193,
            R.raw.zchronixx_behind_curtain_official_music_video_hd_mp3_51815,R.raw.zchronixx_eternal_fire_dread_terrible_album_2014_mp3_54309,R.raw.zchronixx_here_comes_trouble_official_music_video_hd_mp3_51624,
            R.raw.zchronixx_most_i_scriptures_riddim_feb_2013_mp3_53880,R.raw.zchronixx_perfect_tree_mp3_54000,R.raw.zchronixx_they_dont_know_jussbuss_acoustic_episode_12_mp3_51686,
            R.raw.ch_somewhere_perfect_key,R.raw.mr_eazi_she_loves_me,R.raw.protoje_no_guarantee_chronixx,R.raw.protoje_who_knows_chronixx,R.raw.keznamdi_victory_ft_chronixx_official_visuals_mp3_73307
            };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar=findViewById(R.id.toolbar);
        toolbar.setTitle("Chronixx Hits");
        setSupportActionBar(toolbar);
        // Starts the call listener service so phone calls toggle playback; onDestroy stops it.
        startService(new Intent(this, NotifiServices.class));

        // The banner loads only after the ads SDK reports that initialization is done.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                 mAdView = findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        });

          // Loading starts here; the listener set later in onCreate handles the loaded ad.
          mInterstitialAd= new InterstitialAd(this);
          mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
          mInterstitialAd.loadAd(new AdRequest.Builder().build());
         counterTimer=new CounterTimer();
        seekbar1=findViewById(R.id.seekbar1);
        totaltime=findViewById(R.id.totaltime);
        counter=findViewById(R.id.counter);
        artistname=findViewById(R.id.nameartist);
        listView=findViewById(R.id.listView1);
        // Scroll callbacks go to this activity, which hides or shows the toolbar in
        // onUpOrCancelMotionEvent.
        listView.setScrollViewCallbacks(this);
        customAdapter=new CustomAdapter(this,title);
        // An empty player exists from the start, so mp is not null when the focus listener or
        // playNow touches it before a track is picked. Picking a track replaces it with
        // MediaPlayer.create. A recreated activity keeps the player that is already there.
        if(mp==null) mp=new MediaPlayer();
        //set adapter
        listView.setAdapter(customAdapter);
        // Single choice lets setItemChecked mark exactly one row as the current track.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        //audiofocus change listener
        mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                // Focus changes adjust volume instead of pausing, except on permanent loss: full
                // volume on gain, silence on a transient loss and 0.2 of full volume when ducking
                // is allowed. Example: a short sound that allows ducking lowers the track to 0.2
                // until AUDIOFOCUS_GAIN sets it back to 1.
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        Log.i(TAG, "AUDIOFOCUS_GAIN");
                        mp.setVolume(1,1);
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                        Log.i(TAG, "AUDIOFOCUS_GAIN_TRANSIENT");
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                        Log.i(TAG, "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        Log.e(TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                        mp.setVolume(0,0);
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        Log.e(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                        mp.setVolume(0.2f,0.2f);
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        Log.e(TAG, "AUDIOFOCUS_LOSS");
                        // Focus is gone for good: pause, and ask for it again on the next first play.
                        mAudioFocusGranted = false;
                        // Guarded by isplaying because playNow toggles; unguarded, a loss while
                        // paused would resume playback.
                        if(isplaying) playNow(MainActivity.this);
                        break;
                    case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
                        Log.e(TAG, "AUDIOFOCUS_REQUEST_FAILED");
                        break;
                }
            }
        };
        img1_prev=findViewById(R.id.img1);
        img2_play=findViewById(R.id.img2);
        img3_farw=findViewById(R.id.img3);
         // imageview to move to previous clips
        img1_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Previous acts only while playing. At index 0 it restarts track 0 instead of
               // moving; above 0 it steps back one, moves the checked row and plays that track.
               // The second check reads the index the first block left unchanged, so only one
               // block runs per click.
               if(isplaying){
                   if(updatedPosition==0){
                       artistname.setText(title[updatedPosition]);
                       // NextAudio replaces the static mp, so the completion listener below must
                       // be set afterwards, on the new instance.
                       NextAudio mclipaction=new NextAudio(updatedPosition,title[updatedPosition],getApplicationContext());
                       mclipaction.playPrevious();
                       //for continuous playback
                       mp.setOnCompletionListener(MainActivity.this);
                   }
                   if(updatedPosition>0) {
                       updatedPosition -= 1;
                       listView.clearChoices();

                       artistname.setText(title[updatedPosition]);
                       NextAudio mclipaction = new NextAudio(updatedPosition, title[updatedPosition],getApplicationContext());
                       mclipaction.playPrevious();
                       //for continuous playback
                       mp.setOnCompletionListener(MainActivity.this);
                       listView.setItemChecked(updatedPosition,true);
                       customAdapter.notifyDataSetChanged();
                   } }

            }
        });
        //imageview for play and pause
        img2_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  playNow(MainActivity.this);
            }
        });
        // image view to move to forward clips
        img3_farw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 31 is the last index of title and rawm, so next does nothing there; otherwise it
                // acts only while playing. Example: at index 5 a click sets 6 and plays rawm[6].
                if(updatedPosition==31){
                    return;
                }else {
                    if(isplaying) {
                        updatedPosition += 1;
                        listView.clearChoices();

                        artistname.setText(title[updatedPosition]);
                        NextAudio mClipactionforward = new NextAudio(updatedPosition, title[updatedPosition],getApplicationContext());
                        mClipactionforward.playNext();
                        //for continuous playback
                        mp.setOnCompletionListener(MainActivity.this);

                        listView.setItemChecked(updatedPosition,true);
                        customAdapter.notifyDataSetChanged();
                    }
                }
            }

        });
        // seekbar progress changes
        seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The max is reset to the duration in milliseconds on every progress change, so
            // progress is read as a millisecond offset into the track.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                //set the max value of seekbar as duration
                seekbar1.setMax(mp.getDuration());
                // set the seekbar color
                seekbar1.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                // Only user drags seek; the setProgress call inside re-enters with fromUser false,
                // so it does not seek again. Example: dragging to 90000 seeks to 1:30.
                if(fromUser) {
                    mp.seekTo(progress);
                    Log.i("progress",String.valueOf(progress));
                    seekBar.setProgress(mp.getCurrentPosition());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        //add onclick listener to the listview
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Three branches by state: playing swaps to the tapped track; paused starts the
                // tapped track and restores the playing state; neither is the first play, which
                // may ask for audio focus. In the playing branch nothing happens unless the player
                // itself also reports that it is playing.
                if(isplaying){
                    if(mp.isPlaying()){
                        updatedPosition=position;
                        img2_play.setImageDrawable(getResources().getDrawable(R.drawable.exo_icon_play));
                        // The old player is stopped and released before mp is replaced, since each
                        // MediaPlayer holds native resources until released.
                        mp.stop();
                        mp.release();
                        customAdapter.notifyDataSetChanged();
                        mp=MediaPlayer.create(getApplicationContext(),MainActivity.rawm[position]);
                        CounterTimer.timerRunning=false;
                        //start counter
                        counterTimer.Input(mp.getDuration());
                        mp.start();
                        //for continuous playback
                        mp.setOnCompletionListener(MainActivity.this);
                        //change the artist title
                        artistname.setText(MainActivity.title[updatedPosition]);
                        img2_play.setImageDrawable(getResources().getDrawable(R.drawable.exo_icon_pause));

                    }
                }else{
                    if(ispaused){
                        CounterTimer.timerRunning=true;
                        updatedPosition=position;
                        // The paused player is released first, so pausing one track and tapping
                        // another starts the new track from its beginning.
                        mp.release();
                        mp=MediaPlayer.create(getApplicationContext(),MainActivity.rawm[position]);
                        mp.start();
                        //check for autoplay
                        mp.setOnCompletionListener(MainActivity.this);
                        //change the artist title
                        artistname.setText(MainActivity.title[updatedPosition]);
                        img2_play.setImageDrawable(getResources().getDrawable(R.drawable.exo_icon_pause));
                        ispaused=false;
                        //set up the seekbar to mp duration
                        seekbar1.setMax(mp.getDuration()/1000);
                        //start the timer
                        counterTimer.Input(mp.getDuration());
                        Log.d(TAG,String.valueOf(isplaying));
                        isplaying=true;
                        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                        customAdapter.notifyDataSetChanged();

                    }else{
                        //request audio focus
                        if (!mAudioFocusGranted) {
                            // Only this branch requests focus; the result is only logged, and
                            // playback starts even when the request is refused.
                            boolean focusGranted = requestAudioFocus();
                            if (focusGranted) {
                                Log.d(TAG,"request  granted");
                            }
                        }

                        //first play: nothing playing and not paused
                        CounterTimer.timerRunning=true;
                        updatedPosition=position;
                        // Releases the player left from onCreate, or the one left by a run that
                        // ended at the last track, before creating the tapped one.
                        mp.release();
                        mp=MediaPlayer.create(getApplicationContext(),MainActivity.rawm[position]);
                        mp.start();
                        //check for autoplay
                        mp.setOnCompletionListener(MainActivity.this);
                        //change the artist title
                        artistname.setText(MainActivity.title[updatedPosition]);
                        img2_play.setImageDrawable(getResources().getDrawable(R.drawable.exo_icon_pause));
                        //set up the seekbar to mp duration
                        seekbar1.setMax(mp.getDuration()/1000);
                        //start the timer
                        counterTimer.Input(mp.getDuration());
                        Log.d(TAG,String.valueOf(isplaying));
                        isplaying=true;
                        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                        customAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Shows CommercialFragment in Fragmenthold as soon as the interstitial loads, under the
        // back-stack name fragB, and pops it when the ad closes; both calls must use the same
        // name.
        mInterstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
               getSupportFragmentManager().beginTransaction().replace(R.id.Fragmenthold,
                       new CommercialFragment()).addToBackStack("fragB").commit();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                // POP_BACK_STACK_INCLUSIVE removes the fragB entry itself, not only the entries
                // above it.
                getSupportFragmentManager().popBackStack("fragB", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        });

    }

    /**
     * Called by the finished player; the parameter mp shadows the static field, and the body uses
     * only the static fields. At index 31 it resets the screen to the idle state. Otherwise it
     * moves to the next index, and autoPlay, given this activity, sets the same listener on the
     * new player so playback keeps chaining. Example: finishing index 30 plays index 31, and
     * finishing 31 stops.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
         // check what playlist is selected
        if(updatedPosition==31){
            //its the end of the list
            listView.clearChoices();
            // Leaving both flags false makes the play button show the "Play from your list" toast
            // until a row is tapped.
            isplaying=false;
            CounterTimer.timerRunning=false;
            customAdapter.notifyDataSetChanged();
            img2_play.setImageDrawable(getResources().getDrawable(R.drawable.exo_icon_play));
            artistname.setText("");
            counterTimer.startTimer();
            counter.setText("00.00");
            totaltime.setText("00.00");

        }else{
            //move to the next playlist
            updatedPosition+=1;
            listView.clearChoices();

            artistname.setText(title[updatedPosition]);
            NextAudio mNextClip = new NextAudio(updatedPosition, title[updatedPosition],getApplicationContext());
            mNextClip.autoPlay(MainActivity.this);
            //mark the new clip in the listview
            listView.setItemChecked(updatedPosition,true);
            customAdapter.notifyDataSetChanged();
            Log.d(TAG,"completed in activity");
        }



    }
     //onclick
    public static void playNow(Context context){
        // Static so NotifiServices can call it with its own context. Toggles: while playing it
        // pauses and marks paused; while paused it resumes at the same position; with neither flag
        // set there is nothing to resume, so it only shows a toast. Needs the views and player
        // that onCreate sets.
        if(isplaying){
            //pause the player
            listView.clearChoices();

            customAdapter.notifyDataSetChanged();
            mp.pause();
            img2_play.setImageDrawable(context.getResources().getDrawable(R.drawable.exo_icon_play));
            isplaying=false;
            ispaused=true;
            CounterTimer.timerRunning=false;
            counterTimer.startTimer();
        }else{
            //play the player
            if(ispaused){
                listView.setItemChecked(updatedPosition,true);
                customAdapter.notifyDataSetChanged();
                mp.start();
                img2_play.setImageDrawable(context.getResources().getDrawable(R.drawable.exo_icon_pause));
                isplaying=true;
                ispaused=false;
                counterTimer.Input(mp.getDuration());

            }else{
                Toast.makeText(context,"Play from your list",Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly; it opens ExitFragment as a dialog.
        ExitFragment fragment= new ExitFragment();
        fragment.show(getSupportFragmentManager(),"today is ");
    }
    //release audio focus and stop the service

    @Override
    protected void onDestroy() {
        super.onDestroy();
        abandonAudioFocus();
        stopService(new Intent(this, NotifiServices.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Info opens InfoActivity and then falls through to super; share and rate return false
        // after launching their intents.
        switch (item.getItemId()){
            case R.id.minfo:
                startActivity(new Intent(MainActivity.this, InfoActivity.class));
                break;
            case R.id.mshare:
                // Shares the store link as plain text through the system chooser.
                Intent sendintent=new Intent(Intent.ACTION_SEND);
                sendintent.setType("text/plain");
                sendintent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.zenlano.chronixx02");
                startActivity(Intent.createChooser(sendintent,"Choose App To Share Link"));
                return false;

            case R.id.mrate:
                launchMarket();
                return false;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true at once if focus is already held; otherwise asks for long-term music focus with
     * the shared listener and records a granted result in the static flag.
     */
    private boolean requestAudioFocus() {
        if (!mAudioFocusGranted) {
            final AudioManager audioManager = (AudioManager) getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);

            int result = audioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                    // Use the stream for music.
                    AudioManager.STREAM_MUSIC,
                    // We expect to use the audio focus for awhile.
                    AudioManager.AUDIOFOCUS_GAIN);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocusGranted = true;
            } else {
                // not granted
                Log.e(TAG, ">>>>>>>>>>>>> FAILED TO GET AUDIO FOCUS <<<<<<<<<<<<<<<<<<<<<<<<");
            }
        }
        return mAudioFocusGranted;
    }

    private void abandonAudioFocus() {

        final AudioManager audioManager = (AudioManager) getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        // The flag is cleared only when the system confirms the abandon; the listener is dropped
        // either way.
        int result = audioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mAudioFocusGranted = false;
        } else {
            // not abandoned
            Log.e(TAG, ">>>>>>>>>>>>> FAILED TO ABANDON AUDIO FOCUS <<<<<<<<<<<<<<<<<<<<<<<<");
        }
        // With the field now null, the listener has to be built again, as onCreate does, before
        // focus is requested once more.
        mOnAudioFocusChangeListener = null;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        Log.d("scroll","scroll channge");
    }

    @Override
    public void onDownMotionEvent() {
        Log.d("scroll","scroll down");
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
            // Finger lifted after an upward scroll slides the toolbar up by its own height and
            // hides it; after a downward scroll it is shown and slid back to 0. Other states leave
            // it as it is.
            if(scrollState==ScrollState.UP){
                toolbar.animate().translationY(-toolbar.getHeight()).setInterpolator(new AccelerateInterpolator(2));
                toolbar.setVisibility(View.GONE);
            }else if(scrollState==ScrollState.DOWN){
                toolbar.setVisibility(View.VISIBLE);
                toolbar.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
            }
    }

    public void launchMarket() {
        // Tries the store app first by pinning the intent to its package; if no activity handles
        // that, ActivityNotFoundException leads to the web page for the same package.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.setPackage("com.android.vending");
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }


}
