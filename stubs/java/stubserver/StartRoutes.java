// Part of the book server stand-in (see BookServer): device registration, app config, related apps.
package stubserver;

import com.google.gson.JsonObject;

final class StartRoutes {
    private StartRoutes() {
    }

    static void register(BookServer server) {
        server.route("user/register", (params, body) -> {
            JsonObject out = new JsonObject();
            String device = params.getOrDefault("dev_id", "");
            boolean fresh;
            synchronized (server.devices) {
                fresh = server.devices.add(device);
            }
            out.addProperty("code", device.isEmpty() ? 1 : 0);
            out.addProperty("isNew", fresh);
            return out;
        });
        server.route("app/config", (params, body) -> {
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.add("data", server.data.getAsJsonObject("config"));
            return out;
        });
        server.route("app/list", (params, body) -> {
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.add("data", server.data.getAsJsonArray("apps"));
            return out;
        });
    }
}
