/*
 * Shows, in a one-column list, the groups returned by a search for the name passed in the Name_
 * extra. Each opening raises a counter kept in Global. When it reaches three and the network is
 * up, an interstitial is shown first, and the list loads only after that ad is dismissed, closed
 * or fails. The fallback runs from a Facebook interstitial to a Google one and then to StartApp
 * auto-interstitials. loadGroups fetches the data asynchronously through GlobalRetro, so the
 * RecyclerView must be found and given its layout manager before it is called.
 */
package join.groupfor.whatsapp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.AutoInterstitialPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

import join.groupfor.whatsapp.Adapter.EmpFindFreelancerAdapter;
import join.groupfor.whatsapp.Pojo.Value;
import join.groupfor.whatsapp.Pojo.WhatsappData;
import join.groupfor.whatsapp.Utils.GlobalRetro;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoryActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    LinearLayoutManager mLayoutManager;
    EmpFindFreelancerAdapter empFindFreelancerAdapter;
    String Name, Profile;

    InterstitialAd interstitialAd;
    /**
     * Starts at 0 for each new activity instance, so the running count across openings comes from
     * Global, not from this field.
     */
    private int ad_i;
    ArrayList<Value> valueArrayList = new ArrayList<>();
    /**
     * Passed to getGroups together with the search term on every load.
     */
    int pageSize = 10;
    private boolean loading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The intent must carry extras with Name_, because every path below searches with this
        // value.
        Name = getIntent().getExtras().getString("Name_");
        Log.d("Taylor", Name);

        // Every third opening of this screen shows an interstitial before loading the list
        if (Global.getAdCounter() == 0) {
            // When the stored counter is 0, ad_i still holds its initial 0, so it becomes 1;
            // otherwise it is the stored value plus one. Trace: stored 0 gives 1, stored 1 gives
            // 2, stored 2 gives 3.
            ad_i = ad_i + 1;
        } else {
            ad_i = Global.getAdCounter() + 1;
        }
        Global.setAdCounter(ad_i);
        // Only the exact value 3 takes the ad path. The counter is reset to 0 below, so the next
        // opening starts again at 1.
        if (ad_i == 3) {
            if (Global.isNetworkAvailable()) {
                // The dialog stays up until a listener below dismisses it and loads the list.
                final ProgressDialog progress = ProgressDialog.show(SubCategoryActivity.this, getString(R.string.app_name), getString(R.string.ads_loader), true);
                AdSettings.addTestDevice(getString(R.string.fb_TestDevice));
                // Uses the placement id held statically by MainActivity.
                interstitialAd = new InterstitialAd(SubCategoryActivity.this, MainActivity.fbInterstitial);
                interstitialAd.loadAd();
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Closing the Facebook ad is one of the points at which the list gets set
                        // up and loaded.
                        progress.dismiss();
                        recyclerView = findViewById(R.id.recyclerv_view);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setLayoutManager(new LinearLayoutManager(SubCategoryActivity.this));
                        // This one-column GridLayoutManager replaces the LinearLayoutManager set
                        // on the line before, so the rows appear as a single column.
                        mLayoutManager = new GridLayoutManager(SubCategoryActivity.this, 1);
                        recyclerView.setLayoutManager(mLayoutManager);
                        loadGroups(Name, pageSize);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // After a Facebook error a Google interstitial is tried next, built with
                        // the application context.
                        final com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                        final AdListener adListener = new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                // The Google ad is shown as soon as it loads, and the list then
                                // waits for onAdClosed.
                                mInterstitialAd.show();
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                                // When Google also fails, StartApp auto-interstitials are enabled
                                // with five activities between ads, and the list loads without an
                                // ad being shown here.
                                StartAppAd.enableAutoInterstitial();
                                StartAppAd.setAutoInterstitialPreferences(new AutoInterstitialPreferences().setActivitiesBetweenAds(5));
                                progress.dismiss();

                                recyclerView = findViewById(R.id.recyclerv_view);
                                recyclerView.setNestedScrollingEnabled(false);
                                recyclerView.setLayoutManager(new LinearLayoutManager(SubCategoryActivity.this));
                                mLayoutManager = new GridLayoutManager(SubCategoryActivity.this, 1);
                                recyclerView.setLayoutManager(mLayoutManager);
                                loadGroups(Name, pageSize);
                            }

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                progress.dismiss();

                                recyclerView = findViewById(R.id.recyclerv_view);
                                recyclerView.setNestedScrollingEnabled(false);
                                recyclerView.setLayoutManager(new LinearLayoutManager(SubCategoryActivity.this));
                                mLayoutManager = new GridLayoutManager(SubCategoryActivity.this, 1);
                                recyclerView.setLayoutManager(mLayoutManager);
                                loadGroups(Name, pageSize);
                            }

                        };
                        mInterstitialAd.setAdListener(adListener);
                        if (MainActivity.googleInterstitial == null) {
                            // The ad config request failed, so there is no ad unit ID to load.
                            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                        } else {
                            // Otherwise the ad unit comes from MainActivity, and the load result
                            // arrives in adListener.
                            mInterstitialAd.setAdUnitId(MainActivity.googleInterstitial);
                            mInterstitialAd.loadAd(new AdRequest.Builder()
                                    .addTestDevice("5BC57CCC99B94209364544900760293F")
                                    .build());
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The Facebook ad is shown once it has loaded; the list then waits for
                        // onInterstitialDismissed or for the fallback chain.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            } else {
                // Offline, the ad is skipped and the list loads at once, but the counter is still
                // reset below, so this opening counts as the third.
                recyclerView = findViewById(R.id.recyclerv_view);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                mLayoutManager = new GridLayoutManager(this, 1);
                recyclerView.setLayoutManager(mLayoutManager);
                loadGroups(Name, pageSize);
            }
            // Runs right after the ad request starts, not after it finishes, so the reset does not
            // wait for the ad.
            Global.setAdCounter(0);
        } else {
            // The first and second openings load the list straight away.
            recyclerView = findViewById(R.id.recyclerv_view);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            mLayoutManager = new GridLayoutManager(this, 1);
            recyclerView.setLayoutManager(mLayoutManager);
            loadGroups(Name, pageSize);
        }
    }

    private void loadGroups(String search, int pageSize) {
        // The call is enqueued, so onCreate returns before any data arrives, and the list stays
        // empty until onResponse runs.
        GlobalRetro.initRetrofit(SubCategoryActivity.this).getGroups(search, pageSize).enqueue(new Callback<WhatsappData>() {
            @Override
            public void onResponse(Call<WhatsappData> call, Response<WhatsappData> response) {
                Log.d("my", "" + response.body());
                // A response without a body leaves the RecyclerView with no adapter and shows no
                // message; only onFailure shows a toast.
                if (response.body() != null) {
                    // Each load replaces the list and creates a new adapter instead of adding to
                    // the old one.
                    valueArrayList = response.body().getValue();
                    empFindFreelancerAdapter = new EmpFindFreelancerAdapter(SubCategoryActivity.this, valueArrayList);
                    recyclerView.setAdapter(empFindFreelancerAdapter);
                }
            }

            @Override
            public void onFailure(Call<WhatsappData> call, Throwable t) {
                GlobalRetro.showToast(SubCategoryActivity.this, "Something went to wrong");
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The Facebook ad exists only if this opening took the ad path with the network available,
        // hence the null check.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go back
                onBackPressed();
                return true;
            default:
                // Any other menu item goes to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
