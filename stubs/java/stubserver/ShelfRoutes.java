// Part of the book server stand-in (see BookServer): the routes the app's shelf calls use.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ShelfRoutes {
    /** How many books a new device is offered. */
    private static final int NEW_USER_BOOKS = 6;

    private ShelfRoutes() {
    }

    static void register(BookServer server) {
        // Update check of the shelf: the current chapter facts of each known book among the ids.
        server.route("book/update", (params, body) -> {
            Set<String> ids = new HashSet<>(Arrays.asList(params.getOrDefault("ids", "").split(",")));
            JsonArray data = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("books")) {
                JsonObject book = element.getAsJsonObject();
                if (!ids.contains(book.get("_id").getAsString())) {
                    continue;
                }
                JsonArray chapters = book.getAsJsonArray("chapters");
                JsonObject change = new JsonObject();
                change.add("_id", book.get("_id"));
                change.addProperty("chapterLast", chapters.size() == 0 ? ""
                        : chapters.get(chapters.size() - 1).getAsJsonObject().get("title").getAsString());
                change.add("updated", book.get("updated"));
                change.add("firstTime", book.get("created"));
                change.addProperty("chapterCount", chapters.size());
                data.add(change);
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.add("data", data);
            return out;
        });
        // Sync by code: the shelf saved under a known old-app code (with the chapter reached), else
        // the most popular books for a new device.
        server.route("book/sync", (params, body) -> {
            String code = params.getOrDefault("code", "");
            JsonArray data = new JsonArray();
            boolean oldUser = false;
            for (JsonElement element : server.data.getAsJsonArray("syncUsers")) {
                JsonObject user = element.getAsJsonObject();
                if (!code.isEmpty() && user.get("code").getAsString().equals(code)) {
                    oldUser = true;
                    for (JsonElement saved : user.getAsJsonArray("books")) {
                        JsonObject book = summary(find(server, saved.getAsJsonObject().get("_id").getAsString()));
                        book.add("hasRead", saved.getAsJsonObject().get("hasRead"));
                        data.add(book);
                    }
                }
            }
            if (!oldUser) {
                List<JsonObject> books = new ArrayList<>();
                for (JsonElement element : server.data.getAsJsonArray("books")) {
                    books.add(element.getAsJsonObject());
                }
                books.sort((a, b) -> b.get("hot").getAsInt() - a.get("hot").getAsInt());
                for (JsonObject book : books.subList(0, Math.min(NEW_USER_BOOKS, books.size()))) {
                    data.add(summary(book));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("oldUser", oldUser);
            out.add("data", data);
            return out;
        });
    }

    private static JsonObject find(BookServer server, String id) {
        for (JsonElement element : server.data.getAsJsonArray("books")) {
            if (element.getAsJsonObject().get("_id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no book " + id);
    }

    /** A book as the app's Book model reads it: its facts without the chapter texts. */
    private static JsonObject summary(JsonObject book) {
        JsonObject out = book.deepCopy();
        JsonArray chapters = out.remove("chapters").getAsJsonArray();
        out.addProperty("chapterCount", chapters.size());
        String last = chapters.size() == 0 ? ""
                : chapters.get(chapters.size() - 1).getAsJsonObject().get("title").getAsString();
        out.addProperty("chapterLast", last);
        out.addProperty("lastChapter", last);
        out.add("firstTime", book.get("created"));
        return out;
    }
}
