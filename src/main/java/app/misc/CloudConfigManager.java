/*
 * Fetches a remote config page through the Spider crawler and turns one JSON member of it into a
 * CloudVerConfig or CloudBanConfig for a callback. fetchVerConfig and fetchBanConfig pass a key to
 * fetchConfig, which builds a Request and runs it through execute inside a ConfigRequestTask. That
 * task's process sends the parsed page back through forwardResponse to handleResponse.
 * handleResponse picks the config type by comparing the key with verConfigKey, verConfigAltKey and
 * banConfigKey. It posts every success or failure to mainHandler, so the callbacks run on the main
 * thread.
 */
package app.misc;

import app.codec.SelectorUtils;
import app.codec.SpiderUtils;
import app.codec.UserAgentPool;
import app.callback.ConfigCallback;
import app.site.SiteProcessor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.galnovik.ss.core.Request;
import com.galnovik.ss.core.Spider;
import com.galnovik.ss.entity.CloudBanConfig;
import com.galnovik.ss.entity.CloudVerConfig;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import spider.ParseContext;
import listener.RequestListener;
import strings.StringDecoder;

public class CloudConfigManager {

    /**
     * Shared instance; volatile so that the double-checked locking in getInstance gives other
     * threads a fully built object.
     */
    public volatile static CloudConfigManager instance;

    public static CloudConfigManager getInstance() {
        if (instance == null) {
            synchronized (CloudConfigManager.class) {
                // Second check under the lock, so two threads that both saw null don't each create
                // an instance.
                if (instance == null) {
                    instance = new CloudConfigManager();
                }
            }
        }
        return instance;
    }

    // 请求
    public Request createRequest(@NonNull String s) {
        // Uses every default of buildRequest: a random user agent, null referer and method, and no
        // tag.
        return buildRequest(s, null, null, null, null);
    }

    @NonNull
    public Request buildRequest(
            @NonNull String renderUrl,
            @Nullable String userAgent,
            @Nullable String referer,
            @Nullable String method,
            @Nullable String tag
    ) {
        // renderUrl is used as the request URL exactly as given.
        final Request request = new Request(renderUrl);

        // The header name comes from StringDecoder; a null or empty userAgent is replaced by a
        // random one from a new UserAgentPool on each call.
        String key = StringDecoder.decode("", "");
        request.putHeader(
                key,
                (TextUtils.isEmpty(userAgent)) ? new UserAgentPool().getRandomUserAgent() : userAgent
        );

        SpiderUtils.setReferer(request, referer);
        SpiderUtils.setMethod(request, method);

        // The tag is set only when it is non-empty, so null and "" leave the Request's own tag as
        // it was.
        if (!TextUtils.isEmpty(tag)) {
            request.setTag(tag);
        }
        return request;
    }

    /**
     * Bound to the main looper when the manager is built; handleResponse sends all callback work
     * through it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> void fetchConfig(
            @NonNull String mediaType,
            @Nullable ConfigCallback<T> configCallback
    ) {
        // With no callback there is nowhere to report a result, so no request is made.
        if (configCallback == null) {
            return;
        }

        // The config key itself becomes the request URL; the user agent comes from the random
        // pool, the referer and method come from StringDecoder, and the tag is the charset name
        // "UTF-8".
        Request request = buildRequest(mediaType, null, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StandardCharsets.UTF_8.name());
        // Retry count 2 goes to Spider; the callback is also passed as a request listener, so
        // ConfigCallback must be a RequestListener type.
        execute(new ConfigRequestTask(this, mediaType, configCallback, request), request, 2, configCallback);
    }

    private void handleResponse(
            String mediaType,
            ConfigCallback configCallback,
            Request request,
            ParseContext parseResult
    ) {
        // apiBase is passed as the selector argument of SelectorUtils.selectFirstFromSupplier over
        // the parsed document; an empty or null result goes to reportEmptyBody.
        String configCallbackHasLoadFailed = SelectorUtils.selectFirstFromSupplier(apiBase, parseResult.getDocument());
        if (!TextUtils.isEmpty(configCallbackHasLoadFailed)) {
            try {
                // Only JsonSyntaxException is caught, so the selected text must be a JSON object;
                // the member name comes from StringDecoder.
                JsonElement config = JsonParser.parseString(configCallbackHasLoadFailed).getAsJsonObject().get(StringDecoder.decode("", ""));
                if (config != null) {
                    // Both version keys yield a CloudVerConfig. The raw callback is handed on
                    // unchecked, so a caller of fetchConfig must pair each key with a callback of
                    // the matching type.
                    if (
                            TextUtils.equals(mediaType, verConfigKey) ||
                                    TextUtils.equals(mediaType, verConfigAltKey)
                    ) {
                        dispatchVerConfig(config, parseResult.getRequest(), configCallback);
                    } else if (TextUtils.equals(mediaType, banConfigKey)) {
                        dispatchBanConfig(config, parseResult.getRequest(), configCallback);
                    } else {
                        // A key that matches none of the three is reported as a failure.
                        mainHandler.post(
                                () -> reportEmptyResponse(configCallback, request)
                        );
                    }
                } else {
                    mainHandler.post(
                            () -> reportMissingField(configCallback, request)
                    );
                }
            } catch (JsonSyntaxException ignored) {
                mainHandler.post(
                        () -> reportParseError(configCallback, parseResult, ignored)
                );
            }
        } else {
            mainHandler.post(
                    () -> reportEmptyBody(configCallback, parseResult, request)
            );
        }
    }

    /**
     * The message is the request URL placed between two decoded strings.
     */
    public static void reportEmptyBody(ConfigCallback configCallback, ParseContext parseResult, Request request) {
        configCallback.onFailure(
                parseResult.getRequest(),
                null,
                StringDecoder.decode("", "") + request.getUrl() + StringDecoder.decode("", "")
        );
    }

    /**
     * Passes on the parse exception and its message unchanged.
     */
    public static void reportParseError(ConfigCallback configCallback, ParseContext parseResult, JsonSyntaxException ignored) {
        configCallback.onFailure(
                parseResult.getRequest(),
                ignored,
                ignored.getMessage()
        );
    }

    public static void reportMissingField(ConfigCallback configCallback, Request request) {
        configCallback.onFailure(
                request,
                null,
                StringDecoder.decode("", "")
        );
    }

    public static void reportEmptyResponse(ConfigCallback configCallback, Request request) {
        configCallback.onFailure(
                request,
                null,
                StringDecoder.decode("", "")
        );
    }

    /**
     * Posts to the main looper, so both the Gson parsing and the callback run there.
     */
    public void dispatchVerConfig(@NonNull JsonElement config, @NonNull Request request, @NonNull ConfigCallback<CloudVerConfig> configCallback) {
        mainHandler.post(
                () -> parseVerConfig(config, configCallback, request)
        );
    }

    public static void parseVerConfig(JsonElement config, ConfigCallback<CloudVerConfig> configCallback, Request request) {
        try {
            // A null bean goes to onFailure instead of onSuccess.
            @Nullable CloudVerConfig javaBean = new Gson().fromJson(config, CloudVerConfig.class);
            System.out.println(StringDecoder.decode("", "") + javaBean);
            if (javaBean != null) {
                configCallback.onSuccess(javaBean);
            } else {
                configCallback.onFailure(
                        request,
                        null,
                        StringDecoder.decode("", "")
                );
            }
        } catch (JsonSyntaxException ignored) {
            ignored.printStackTrace();
            configCallback.onFailure(
                    request,
                    ignored,
                    ignored.getMessage()
            );
        }
    }

    /**
     * 调度封禁配置
     */
    public void dispatchBanConfig(@NonNull JsonElement config, @NonNull Request httpRequest, @NonNull ConfigCallback<CloudBanConfig> configCallback) {
        // Same main-looper hand-off as dispatchVerConfig, here for the ban config.
        mainHandler.post(
                () -> parseBanConfig(config, configCallback, httpRequest)
        );
    }

    public static void parseBanConfig(JsonElement config, ConfigCallback<CloudBanConfig> configCallback, Request request) {
        try {
            @Nullable CloudBanConfig javaBean = new Gson().fromJson(config, CloudBanConfig.class);
            if (javaBean != null) {
                configCallback.onSuccess(javaBean);
            } else {
                configCallback.onFailure(
                        request,
                        null,
                        StringDecoder.decode("", "")
                );
            }
        } catch (JsonSyntaxException ignored) {
            configCallback.onFailure(
                    request,
                    ignored,
                    ignored.getMessage()
            );
        }
    }

    public void fetchBanConfig(@Nullable final ConfigCallback<CloudBanConfig> configCallback) {
        // The ban key is final and fixed for this manager.
        fetchConfig(banConfigKey, configCallback);
    }

    public void fetchVerConfig(@Nullable final ConfigCallback<CloudVerConfig> configCallback) {
        // Uses whatever setVerConfigKey last stored; verConfigAltKey is never fetched here and is
        // only matched in handleResponse.
        fetchConfig(verConfigKey, configCallback);
    }

    /**
     * Field initializers run before the constructor body, which then replaces these three values.
     */
    public String apiBase = "";
    public String verConfigKey = "";
    public String verConfigAltKey = "";
    public final String banConfigKey = StringDecoder.decode("", "");

    public void setVerConfigKey(@NonNull String videoProcessName) {
        // TextUtils.isEmpty is true for null as well, so a null or empty name keeps the previous
        // key.
        if (TextUtils.isEmpty(videoProcessName)) {
            return;
        }
        this.verConfigKey = videoProcessName;
    }

    public void setApiBase(@NonNull String videoUrl) {
        // Same rule: a null or empty value keeps the previous apiBase.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        this.apiBase = videoUrl;
    }

    public CloudConfigManager() {
        this.apiBase = StringDecoder.decode("", "");
        this.verConfigKey = StringDecoder.decode("", "");
        this.verConfigAltKey = StringDecoder.decode("", "");
    }

    // request
    public void execute(
            @NonNull SiteProcessor siteTask,
            @NonNull Request request,
            int retryTimes,
            @Nullable RequestListener... requestListeners
    ) {

        final Spider req = Spider
                .create(siteTask)
                .addRequest(request)
                .setRetryTimes(retryTimes);

        // A null or empty listener array leaves Spider's listeners unset.
        if (requestListeners != null && requestListeners.length > 0) {
            req.setRequestListeners(
                    Arrays.asList(requestListeners)
            );
        }

        req.run();
    }

    /**
     * Static bridge that lets ConfigRequestTask, a separate class, reach the private
     * handleResponse.
     */
    public static void forwardResponse(
            CloudConfigManager cloudConfigManager,
            String videoUrl,
            ConfigCallback configCallback,
            Request request,
            ParseContext parseResult
    ) {
        cloudConfigManager.handleResponse(videoUrl, configCallback, request, parseResult);
    }
}
