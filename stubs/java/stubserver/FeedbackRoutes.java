// Part of the book server stand-in (see BookServer): the routes the app's feedback calls use.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class FeedbackRoutes {
    private FeedbackRoutes() {
    }

    static void register(BookServer server) {
        JsonObject feedback = server.data.getAsJsonObject("feedback");
        server.route("feedback/types", (params, body) -> list(feedback.getAsJsonArray("contactTypes")));
        server.route("feedback/reasons", (params, body) -> list(feedback.getAsJsonArray("errorTypes")));
        server.route("feedback/upload", (params, body) -> {
            JsonObject post = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
            String bookId = text(post, "xs_id");
            String chapter = text(post, "cp_id");
            String type = text(post, "type");
            String content = text(post, "fankui");
            // Chapter "0" marks a general contact message; anything else reports an error in a
            // chapter of a known book.
            boolean contact = "0".equals(chapter);
            boolean valid = !content.trim().isEmpty()
                    && hasId(feedback.getAsJsonArray(contact ? "contactTypes" : "errorTypes"), type)
                    && (contact || hasId(server.data.getAsJsonArray("books"), "_id", bookId));
            JsonObject out = new JsonObject();
            if (valid) {
                synchronized (server.received) {
                    server.received.add(post);
                }
                out.addProperty("code", 0);
                out.addProperty("msg", "ok");
            } else {
                out.addProperty("code", 1);
                out.addProperty("msg", "invalid report");
            }
            return out;
        });
    }

    private static JsonObject list(JsonArray items) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.add("data", items);
        return out;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean hasId(JsonArray items, String id) {
        return hasId(items, "id", id);
    }

    private static boolean hasId(JsonArray items, String key, String id) {
        for (JsonElement item : items) {
            if (id.equals(text(item.getAsJsonObject(), key))) {
                return true;
            }
        }
        return false;
    }
}
