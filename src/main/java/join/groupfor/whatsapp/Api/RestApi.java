package join.groupfor.whatsapp.Api;

import join.groupfor.whatsapp.Pojo.WhatsappData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RestApi {

    String BASE_URL = "http://groups-api.example/";

    String FriendList="Api/get_groups";


    /**
     * Path is relative to BASE_URL; the offset argument is sent as the form field limit.
     */
    @POST(FriendList)
    @FormUrlEncoded
    Call<WhatsappData> doFriendList(@Field("group_category") String name,
                                    @Field("limit") int offset);




}
