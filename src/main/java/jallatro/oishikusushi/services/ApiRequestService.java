package jallatro.oishikusushi.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Watches the network while MainActivity is bound and tells its listener when the device goes
 * off line or comes back. The state is also reported once after each bind, so the bound screen
 * starts from the current state.
 */
public class ApiRequestService extends Service {

    public interface OnApiRequestServiceListener {
        void onInternetDisconnected();

        void onInternetConnected();
    }

    public class ServiceBinder extends Binder {
        public ApiRequestService getService() {
            return ApiRequestService.this;
        }
    }

    public OnApiRequestServiceListener onApiRequestServiceListener;

    private final IBinder binder = new ServiceBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reportConnection();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder reaches the client before it sets its listener: report after that.
        handler.post(new Runnable() {
            @Override
            public void run() {
                reportConnection();
            }
        });
        return binder;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    private void reportConnection() {
        if (onApiRequestServiceListener == null) {
            return;
        }
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            onApiRequestServiceListener.onInternetConnected();
        } else {
            onApiRequestServiceListener.onInternetDisconnected();
        }
    }
}
