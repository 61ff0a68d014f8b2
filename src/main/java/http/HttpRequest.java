package http;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A call to the app's config server: get(path) / post(path), addParam(..) (query of a GET, form of a
 * POST), then asClass(type) gives an Observable that calls off the main thread with OkHttp, parses
 * the JSON body with Gson and delivers on the main thread.
 */
public class HttpRequest {
    /** The server's address as the app names it; the system property app.server overrides it. */
    private static final String DEFAULT_BASE_URL = "http://203.0.113.10:8089/";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final boolean post;
    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();

    private HttpRequest(boolean post, String path) {
        this.post = post;
        this.path = path;
    }

    /** The server's base URL, ending in '/'. */
    public static String getBaseUrl() {
        return System.getProperty("app.server", DEFAULT_BASE_URL);
    }

    public static HttpRequest get(String path) {
        return new HttpRequest(false, path);
    }

    public static HttpRequest post(String path) {
        return new HttpRequest(true, path);
    }

    public HttpRequest addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(buildRequest()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + path);
                }
                return GSON.fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Request buildRequest() {
        HttpUrl url = HttpUrl.get(getBaseUrl() + path);
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return new Request.Builder().url(url).post(form.build()).build();
        }
        HttpUrl.Builder query = url.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            query.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(query.build()).get().build();
    }
}
