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
 * off line or comes back. The state is also reported once the bound screen has set its listener,
 * so it starts from the current state.
 */
public class ApiRequestService extends Service {

    public interface OnApiRequestServiceListener {
        void onInternetDisconnected();

        void onInternetConnected();
    }

    public class ServiceBinder extends Binder {
        /**
         * A client with no listener set yet sets it right after this call: the report is posted to
         * reach that listener. A client connected again (MainActivity binds in onStart and again in
         * onResume) keeps the listener it has and gets no second report.
         */
        public ApiRequestService getService() {
            if (onApiRequestServiceListener == null) {
                handler.post(ApiRequestService.this::reportConnection);
            }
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
