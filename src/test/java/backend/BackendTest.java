package backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/** The backend stand-in's request rules, through Retrofit as the app sends its requests. */
public class BackendTest {
    interface Client {
        @Multipart
        @POST("test/echo")
        Call<JsonObject> send(@Query("service_id[]") int[] ids, @Query("address") String address,
                              @Part("name") String name, @Part List<MultipartBody.Part> images);

        @GET("test/private")
        Call<JsonObject> secret(@Header("Authorization") String token);

        @GET("test/items")
        Call<JsonObject> items(@Query("page") int page);
    }

    private static Client client;

    @BeforeClass
    public static void setUp() {
        Router r = Backend.start().router;
        r.post("test/echo", req -> {
            Request.Part second = req.files.get("images[]").get(1);
            return Api.ok(Map.of("ids", req.params("service_id[]"), "address", req.param("address"),
                    "name", req.param("name"), "file", new String(second.bytes), "url", Api.saveUpload(second)));
        });
        r.get("test/private", req -> Api.ok(Api.requireUser(req).name));
        List<Integer> all = new ArrayList<>();
        for (int i = 1; i <= 23; i++) all.add(i);
        r.get("test/items", req -> Api.ok(Api.paged(req, "items", all)));
        client = new Retrofit.Builder().baseUrl(Backend.url("api/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(Client.class);
    }

    private static MultipartBody.Part image(String name, String text) {
        return MultipartBody.Part.createFormData("images[]", name, RequestBody.create(MediaType.parse("image/*"), text));
    }

    @Test
    public void multipartFilesAndRepeatedFieldsArriveWhole() throws Exception {
        JsonObject data = client.send(new int[]{4, 7}, "شارع 1 & 2", "سارة",
                Arrays.asList(image("a.png", "first"), image("b.png", "second\r\n--part"))).execute().body()
                .getAsJsonObject("data");
        assertEquals("[\"4\",\"7\"]", data.get("ids").toString());
        assertEquals("شارع 1 & 2", data.get("address").getAsString());
        assertEquals("سارة", data.get("name").getAsString());
        assertEquals("second\r\n--part", data.get("file").getAsString());
        okhttp3.Response served = new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url(data.get("url").getAsString()).build()).execute();
        assertEquals("image/png", served.header("Content-Type"));
        assertEquals("second\r\n--part", served.body().string());
    }

    @Test
    public void unknownTokenIsRefusedWith401() throws Exception {
        Backend.reset();
        Response<JsonObject> refused = client.secret("Bearer nobody").execute();
        assertEquals(401, refused.code());
        assertEquals("Unauthorized", refused.message());
        Store.User u = Backend.store().addUser("client", "Ali", "0500000001", "secret");
        assertEquals("Ali", client.secret("Bearer " + u.token).execute().body().get("data").getAsString());
    }

    @Test
    public void pagesHoldTenItems() throws Exception {
        JsonObject data = client.items(3).execute().body().getAsJsonObject("data");
        assertEquals("[21,22,23]", data.get("items").toString());
        assertEquals("{\"current_page\":3,\"total_pages\":3,\"total\":23}", data.get("paginate").toString());
    }
}
