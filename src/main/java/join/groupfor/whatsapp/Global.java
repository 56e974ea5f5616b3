/*
 * Application subclass that stores itself in a static field on creation, so the static helpers
 * below reach a context without one being passed in. They therefore work only after onCreate has
 * run. Volley requests share one lazily built queue, and an int counter lives in the app's private
 * preferences file, named after the package.
 */
package join.groupfor.whatsapp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: holds the one Volley queue, the network check and the stored interstitial
 * counter that SubCategoryActivity reads.
 */
public class Global extends Application {

    /**
     * Changing this key leaves counters already stored under it unread.
     */
    private static final String AD_COUNTER = "reg_id";

    private static Global mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized Global getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        // Built on first use with the application context, so the queue never holds an activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(request);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mInstance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static int getAdCounter() {
        // Reads 0 until a value has been set.
        return preferences().getInt(AD_COUNTER, 0);
    }

    public static void setAdCounter(int adCounter) {
        preferences().edit().putInt(AD_COUNTER, adCounter).apply();
    }

    private static SharedPreferences preferences() {
        return mInstance.getSharedPreferences(mInstance.getPackageName(), MODE_PRIVATE);
    }
}
