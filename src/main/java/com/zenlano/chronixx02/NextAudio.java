/*
 * Swaps the shared player in MainActivity to the track at one stored index. playNext and
 * playPrevious act only when the isplaying flag is set and the player reports playing: they stop
 * and release it, create a player from rawm[mposition], hand its duration to counterTimer and
 * start it. autoPlay checks only the flag, since it runs on completion when the player has already
 * stopped.
 */
package com.zenlano.chronixx02;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

public class NextAudio {

    int mposition;
    String mtitle;
    Context context;
    public NextAudio(int position, String ptitle,Context context) {
        mposition=position;
        mtitle=ptitle;
        this.context=context;

    }
    public void playNext(){
        if(MainActivity.isplaying){
            if(MainActivity.mp.isPlaying()){
                MainActivity.mp.stop();
                MainActivity.mp.release();
                MainActivity.mp= MediaPlayer.create(context,MainActivity.rawm[mposition]);
                CounterTimer.timerRunning=false;
                MainActivity.counterTimer.Input(MainActivity.mp.getDuration());
                MainActivity.mp.start();
            }
        }
    }
    public void playPrevious(){
        if(MainActivity.isplaying){
            if(MainActivity.mp.isPlaying()){
                MainActivity.mp.stop();
                MainActivity.mp.release();
                MainActivity.mp=MediaPlayer.create(context,MainActivity.rawm[mposition]);
                CounterTimer.timerRunning=false;
                MainActivity.counterTimer.Input(MainActivity.mp.getDuration());
                MainActivity.mp.start();
            }
        }
    }
    public void autoPlay(MediaPlayer.OnCompletionListener completionListener){
        if(MainActivity.isplaying){
            MainActivity.mp.stop();
            MainActivity.mp.release();
            MainActivity.mp=MediaPlayer.create(context,MainActivity.rawm[mposition]);

            MainActivity.counterTimer.Input(MainActivity.mp.getDuration());
            MainActivity.mp.start();
            //set on listener for next play
            MainActivity.mp.setOnCompletionListener(completionListener);
            Log.d("Constraints","completed in autoplay");
        }

    }
}
