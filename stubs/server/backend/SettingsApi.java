// Part of the backend stand-in: the settings texts (intro pages, about, terms, contact details).
package backend;

public final class SettingsApi {
    private SettingsApi() {
    }

    public static void register(Router r) {
        // IntroActivity's pages: data {adv1, adv2, adv3}; no token needed.
        r.get("settings/advantages", req -> Api.ok(Content.get("settings.advantages", req)));
    }
}
