// Part of the book server stand-in (see BookServer): the routes the app's reader calls use.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class ReaderRoutes {
    private ReaderRoutes() {
    }

    static JsonObject findBook(BookServer server, String id) {
        for (JsonElement element : server.data.getAsJsonArray("books")) {
            JsonObject book = element.getAsJsonObject();
            if (book.get("_id").getAsString().equals(id)) {
                return book;
            }
        }
        return null;
    }

    static void register(BookServer server) {
        // A book's chapter list: each chapter's num is its index, readUrl the address that the
        // index completes into the chapter-text call.
        server.route("book/chapters", (params, body) -> {
            String id = params.getOrDefault("book_id", "");
            JsonObject book = findBook(server, id);
            JsonObject out = new JsonObject();
            if (book == null) {
                out.addProperty("code", 1);
                out.addProperty("msg", "no book " + id);
                return out;
            }
            JsonArray list = new JsonArray();
            JsonArray chapters = book.getAsJsonArray("chapters");
            for (int i = 0; i < chapters.size(); i++) {
                JsonObject chapter = new JsonObject();
                chapter.addProperty("num", String.valueOf(i));
                chapter.add("tit", chapters.get(i).getAsJsonObject().get("title"));
                chapter.addProperty("id", id);
                chapter.addProperty("currIndex", i);
                list.add(chapter);
            }
            JsonObject data = new JsonObject();
            data.add("readList", list);
            data.addProperty("readUrl", "book/chapter?book_id=" + id + "&index=");
            out.addProperty("code", 0);
            out.addProperty("msg", "");
            out.add("data", data);
            return out;
        });
        // One chapter's text by book id and index; an unknown book or index is an error.
        server.route("book/chapter", (params, body) -> {
            String id = params.getOrDefault("book_id", "");
            JsonObject book = findBook(server, id);
            int index = Integer.parseInt(params.getOrDefault("index", "-1"));
            if (book == null) {
                throw new IllegalArgumentException("no book " + id);
            }
            JsonArray chapters = book.getAsJsonArray("chapters");
            if (index < 0 || index >= chapters.size()) {
                throw new IllegalArgumentException("no chapter " + index + " in " + id);
            }
            JsonObject out = new JsonObject();
            out.addProperty("chaUrl", "book/chapter?book_id=" + id + "&index=" + index);
            out.addProperty("chaPos", index);
            out.addProperty("id", id);
            out.add("durChapterContent", chapters.get(index).getAsJsonObject().get("content"));
            return out;
        });
        // Shelf reports: each item of a known book is kept; count says how many were taken.
        server.route("book/post", (params, body) -> {
            int count = 0;
            JsonElement parsed = body == null || body.isEmpty() ? new JsonArray() : JsonParser.parseString(body);
            if (parsed.isJsonArray()) {
                for (JsonElement element : parsed.getAsJsonArray()) {
                    JsonObject item = element.getAsJsonObject();
                    if (item.has("zs_id") && findBook(server, item.get("zs_id").getAsString()) != null) {
                        synchronized (server.posted) {
                            server.posted.put(item.get("zs_id").getAsString(), item);
                        }
                        count++;
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("count", count);
            return out;
        });
    }
}
