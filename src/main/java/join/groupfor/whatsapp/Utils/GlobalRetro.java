/*
 * Static helpers: one builds a Retrofit client for RestApi at its BASE_URL with Gson conversion of
 * bodies, the other shows a short toast.
 */
package join.groupfor.whatsapp.Utils;

import android.content.Context;
import android.widget.Toast;

import join.groupfor.whatsapp.Api.RestApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GlobalRetro {

    /**
     * Each call builds a fresh Retrofit instance and client.
     */
    public static RestApi initRetrofit(Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RestApi.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(RestApi.class);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
