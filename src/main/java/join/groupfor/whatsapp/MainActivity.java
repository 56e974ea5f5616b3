/*
 * Entry screen that loads ad and app settings from a remote API and offers two buttons. When
 * Global reports a network, onCreate shows a progress dialog that cannot be cancelled and posts
 * the package name through Volley. The reply fills the public static settings fields and starts
 * the StartApp and Mobile Ads SDKs, and the success and error paths both close the dialog.
 * Offline, each field is set to a single space instead. On the first launch only, a background
 * task also posts the package name to a download-counter endpoint with Apache HttpClient.
 */
package join.groupfor.whatsapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {



    /**
     * Boolean key, stored in a preferences file named after the package, that records whether the
     * first launch has already been counted.
     */
    private static String INSTALL_PREF = "install_pref_infius";

    /**
     * Process-wide settings that any class can read. They stay null until either the offline
     * branch or a successful reply assigns them, and the reply arrives asynchronously after
     * onCreate returns.
     */
    public static String fbBanner, fbInterstitial, googleBanner, googleInterstitial, googleNative, startappId, fbNative, startappSource, rating, appStatus, fbInterstitialTwo, fbInterstitialThree, fbNativeTwo, fbNativeThree,visibleExtra;
    private ProgressDialog pDialog;

    private String pckgname;

    ImageView start, privacy_policy;
    /**
     * Written from the background thread in updateDownloadCounter.
     */
    String result = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        start = findViewById(R.id.start);
        privacy_policy = findViewById(R.id.privacy_);

        // pckgname and pDialog are set only on this branch, which is also the only place getAds is
        // called, so both are ready before the request callbacks run.
        if (Global.isNetworkAvailable()) {
            pckgname = getApplicationContext().getPackageName();

            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Please Wait");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();

            getAds();
        } else
        {
            // A single space rather than null, so code that reads these fields while offline does
            // not get a null.
            fbBanner = " ";
            fbInterstitial = " ";
            googleBanner = " ";
            googleInterstitial = " ";
            googleNative = " ";
            startappId =" ";
            fbNative = " ";
            startappSource = " ";
            rating = " ";
            appStatus = " ";
            fbInterstitialTwo = " ";
            fbInterstitialThree = " ";
            fbNativeTwo = " ";
            fbNativeThree = " ";
            visibleExtra = " ";
        }

        // checkNewInstall returns the flag's earlier value: false on the first launch (and it then
        // sets the flag), true afterwards. The counter is therefore posted only once, even if that
        // post fails.
        if (!checkNewInstall()) {new UpdateDownloadCounter().execute();}

        // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();


        // Opens the category grid.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, CategoryActivity.class);
                startActivity(intent);

            }
        });

        privacy_policy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_VIEW with a web address lets the system choose an app, such as a browser,
                // to show the privacy page.
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
                privacyIntent.setData(Uri.parse("https://privacy-policy.example/"));
                startActivity(privacyIntent);
            }
        });
    }

    /**
     * Moves the blocking HttpClient call off the main thread. The pre- and post-execute hooks add
     * nothing beyond the superclass.
     */
    private class UpdateDownloadCounter extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            updateDownloadCounter();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }


    public void getAds() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://www.api-host.example/app/api/ads", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is closed before parsing, so it also closes when the reply is not
                // valid JSON.
                pDialog.dismiss();
                Log.e("Response Fans", " : " + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String status = jsonObject.getString("status");
                    // For any other status the fields keep their earlier values, and neither SDK
                    // is started.
                    if (status.equalsIgnoreCase("success")) {

                        JSONObject jsonObject2 = jsonObject.getJSONObject("data");

                        Log.d("AdsConfig", "onResponse: " + jsonObject2);

                        // getString throws when a key is missing, and the catch below handles it.
                        // Fields assigned before the missing key keep their new values, later ones
                        // do not, and the SDK calls are skipped.
                        fbBanner = jsonObject2.getString("fb_banner");
                        fbInterstitial = jsonObject2.getString("fb_interstitial");
                        googleBanner = jsonObject2.getString("google_banner");
                        googleInterstitial = jsonObject2.getString("google_interstitial");
                        googleNative = jsonObject2.getString("google_native");
                        startappId = jsonObject2.getString("startapp_id");
                        fbNative = jsonObject2.getString("fb_native");
                        startappSource = jsonObject2.getString("startapp_source");
                        rating = jsonObject2.getString("rating");
                        fbInterstitialTwo = jsonObject2.getString("fb_interstitial_two");
                        fbInterstitialThree = jsonObject2.getString("fb_interstitial_three");
                        fbNativeTwo = jsonObject2.getString("fb_native_two");
                        fbNativeThree = jsonObject2.getString("fb_native_three");
                        visibleExtra = jsonObject2.getString("visible_extra");
                        appStatus = jsonObject2.getString("app_status");

                        // Starts only after startappId and fbBanner have been filled from the
                        // reply.
                        StartAppSDK.init(MainActivity.this, startappId, true);
                        MobileAds.initialize(MainActivity.this, fbBanner);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {

                volleyError.printStackTrace();
                pDialog.dismiss();
                // On error only visibleExtra changes, to "1".
                visibleExtra = "1";

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                // The server receives the app's package name in the package_name form field.
                params.put("package_name", pckgname);
                System.out.println("pkg" + pckgname);

                return params;


            }
        };
        // Queued on the shared queue held by Global, under the tag "sharedpreference".
        Global.getInstance().addToRequestQueue(stringRequest, "sharedpreference");
    }


    private boolean checkNewInstall() {
        SharedPreferences sf = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        boolean counted = sf.getBoolean(INSTALL_PREF, false);
        if (!counted) { // is new install
            // commit writes to disk synchronously, so the flag is saved before the counter request
            // is even started.
            sf.edit().putBoolean(INSTALL_PREF, true).commit();
        }
        return counted;
    }

    private void updateDownloadCounter() {
        HttpClient httpclient = new DefaultHttpClient();
        // Runs on the AsyncTask's worker thread; calling it on the main thread would block the UI.
        HttpPost httppost = new HttpPost("http://www.api-host.example/app/api/userlist/download");

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("package_name", getPackageName()));

            // Sends package_name as a URL-encoded form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            //Execute HTTP Post Request
            HttpResponse response = httpclient.execute(httppost);

            // The response body is kept in result and logged. If the protocol or an I/O step
            // fails, result keeps its earlier value.
            result = EntityUtils.toString(response.getEntity());
            Log.i("Response : ", "" + result);

        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        }
    }
}
