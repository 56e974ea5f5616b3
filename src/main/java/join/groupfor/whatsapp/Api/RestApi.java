/*
 * Declares a Retrofit endpoint that POSTs a form-encoded category and limit to the groups path,
 * returning the response as WhatsappData.
 */
package join.groupfor.whatsapp.Api;

import join.groupfor.whatsapp.Pojo.WhatsappData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RestApi {

    /**
     * The trailing slash lets Retrofit resolve relative paths such as GET_GROUPS under this base.
     */
    String BASE_URL = "http://groups-api.example/";

    String GET_GROUPS="Api/get_groups";


    /**
     * Path is relative to BASE_URL.
     */
    @POST(GET_GROUPS)
    @FormUrlEncoded
    Call<WhatsappData> getGroups(@Field("group_category") String category,
                                 @Field("limit") int limit);




}
