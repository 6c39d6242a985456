/*
 * Started and stopped by MainActivity; listens to phone call state and toggles playback through
 * MainActivity.playNow when a call starts and again when it ends. callActive records that a toggle
 * was made for the current call, so the end of the call toggles back once and only after one. The
 * listener is registered in onStartCommand and removed in onDestroy.
 */
package com.zenlano.chronixx02;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class NotifiServices extends Service {
    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;
    private boolean callActive;
    public NotifiServices() {
        super();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        telephonyManager =(TelephonyManager)
                getSystemService(Context.TELEPHONY_SERVICE);

            phoneStateListener=new PhoneStateListener(){

                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    super.onCallStateChanged(state, incomingNumber);
                    // Incoming call: RINGING toggles and sets callActive, OFFHOOK then skips, IDLE
                    // toggles back. Outgoing call: OFFHOOK toggles because no ring came first,
                    // IDLE toggles back. IDLE without a prior toggle does nothing.
                    switch (state){
                        case TelephonyManager.CALL_STATE_RINGING:
                            //playnow in mainactivity
                            MainActivity.playNow(NotifiServices.this);
                            callActive=true;
                            Log.d("Constraints",String.valueOf(state));
                            break;
                        case TelephonyManager.CALL_STATE_IDLE:
                            if(!callActive) return;
                            //play now
                            MainActivity.playNow(NotifiServices.this);
                            callActive=false;
                            Log.d("Constraints",String.valueOf(state));
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK:
                            if(!callActive){
                                //pause the player
                                Log.d("Constraints",String.valueOf(state));
                                MainActivity.playNow(NotifiServices.this);
                                callActive=true;
                            }
                            return;
                    }
                    super.onCallStateChanged(state, incomingNumber);
                }
            };
            telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
        Log.d("Constraints","Service started");
        // START_STICKY asks the system to restart the service if it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("Constraints","Service destroyed");
        if(telephonyManager!=null){
            // LISTEN_NONE unregisters the listener so it stops calling playNow.
            telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
