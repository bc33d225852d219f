package co.dalnetro.iptv.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import co.dalnetro.iptv.app.api.ApiService;
import co.dalnetro.iptv.app.api.AppApi;
import co.dalnetro.iptv.app.api.EpgApi;
import co.dalnetro.iptv.app.api.ForexApi;
import co.dalnetro.iptv.app.api.NewsApi;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import sy.e_lcom.iptv.R;

/**
 * Holds the app-wide state: the settings, the session token, the backend APIs (one Retrofit on the
 * base URL setting, carrying the token on every call), the database and the language.
 */
public class AppManager {
    private static AppManager instance;

    private final Context context;
    private final AppSettings preferences;
    private final Retrofit retrofit;
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private AppManager(Context context) {
        this.context = context.getApplicationContext();
        preferences = new AppSettings(this.context);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            String token = preferences.getToken();
            return chain.proceed(token == null ? chain.request() : chain.request().newBuilder()
                    .header("Authorization", "Bearer " + token).build());
        }).build();
        retrofit = new Retrofit.Builder().baseUrl(context.getString(R.string.server_url)).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static void init(Context context) {
        instance = new AppManager(context);
    }

    public static AppManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The backend's base URL, from the server_url setting.
     */
    public String getServerUrl() {
        return retrofit.baseUrl().toString();
    }

    public AppSettings getPreferences() {
        return preferences;
    }

    public void setToken(String token) {
        preferences.setToken(token);
    }

    public AppApi getApi() {
        return retrofit.create(AppApi.class);
    }

    public ApiService getApiService() {
        return retrofit.create(ApiService.class);
    }

    public EpgApi getEpgApi() {
        return retrofit.create(EpgApi.class);
    }

    public ForexApi getForexApi() {
        return retrofit.create(ForexApi.class);
    }

    public NewsApi getNewsApi() {
        return retrofit.create(NewsApi.class);
    }

    public Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    public boolean isArabic() {
        return "ar".equals(preferences.getLanguage());
    }

    public boolean isRtl() {
        return isArabic();
    }

    /**
     * Puts the chosen language into the given context's resources.
     */
    public void applyLanguage(Context target) {
        Locale locale = new Locale(preferences.getLanguage());
        Locale.setDefault(locale);
        Resources res = target.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * Switches between Arabic and English, or to Arabic when {@code arabic} is set, and recreates
     * the open screens in the new language.
     */
    public void changeLanguage(Activity activity, boolean arabic) {
        preferences.setLanguage(arabic || !isArabic() ? "ar" : "en");
        applyLanguage(context);
        addActivity(activity);
        for (WeakReference<Activity> ref : new ArrayList<>(activities)) {
            Activity a = ref.get();
            if (a == null || a.isDestroyed()) activities.remove(ref);
            else if (!a.isFinishing()) a.recreate();
        }
    }

    public void addActivity(Activity activity) {
        for (WeakReference<Activity> ref : activities) if (ref.get() == activity) return;
        activities.add(new WeakReference<>(activity));
    }
}
