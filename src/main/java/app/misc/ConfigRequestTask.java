/*
 * Spider page processor for one config fetch: it carries the manager, config key, callback and
 * request chosen in CloudConfigManager.fetchConfig and hands the parsed page back to that manager.
 */
package app.misc;

import com.galnovik.ss.core.Request;

import app.callback.ConfigCallback;
import app.site.SiteHelper;
import app.site.SiteProcessor;
import spider.ParseContext;
import r3.Site;

public final class ConfigRequestTask implements SiteProcessor {
    public final CloudConfigManager manager;
    public final String configKey;
    public final ConfigCallback callback;
    public final Request request;

    public ConfigRequestTask(CloudConfigManager manager, String configKey, ConfigCallback callback, Request request) {
        this.manager = manager;
        this.configKey = configKey;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public Site getSite() {
        // SiteHelper supplies this task's site settings.
        return SiteHelper.siteOf(this);
    }

    @Override
    public final void process(ParseContext parseResult) {
        // Passes on the stored key so that handleResponse can pick which config type to build.
        CloudConfigManager.forwardResponse(this.manager, this.configKey, this.callback, this.request, parseResult);
    }
}
