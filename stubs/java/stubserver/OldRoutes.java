// Part of the book server stand-in (see BookServer): the routes the app's old calls use (the older
// store page, hot categories, tag groups and tag books, the end-of-book list).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StoreRoutes.booksOf;
import static stubserver.StoreRoutes.decode;
import static stubserver.StoreRoutes.intParam;
import static stubserver.StoreRoutes.listBook;
import static stubserver.StoreRoutes.page;
import static stubserver.StoreRoutes.reply;
import static stubserver.StoreRoutes.sorted;

final class OldRoutes {
    /** How many books the store banner and the end-of-book grid show. */
    private static final int BANNER_SIZE = 3;
    private static final int END_SIZE = 8;

    private OldRoutes() {
    }

    static void register(BookServer server) {
        // The older store page: the gender's most popular books as banner, and both genders' lists.
        server.route("old/shop", (params, body) -> {
            int gender = intParam(params, "gender", 0);
            List<JsonObject> own = sorted(booksOf(server, gender), "hot");
            JsonArray banner = new JsonArray();
            for (JsonObject book : own.subList(0, Math.min(BANNER_SIZE, own.size()))) {
                JsonObject item = new JsonObject();
                item.add("cover", book.get("cover"));
                item.add("jump", book.get("_id"));
                banner.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("banner", banner);
            data.add("m", shopBooks(sorted(booksOf(server, 0), "hot"), Integer.MAX_VALUE));
            data.add("f", shopBooks(sorted(booksOf(server, 1), "hot"), Integer.MAX_VALUE));
            return reply(data);
        });
        // The gender's category list, each with its number of books and its most popular book's cover.
        server.route("old/cates", (params, body) -> {
            int gender = intParam(params, "gender", 0);
            List<JsonObject> books = sorted(booksOf(server, gender), "hot");
            JsonArray data = new JsonArray();
            for (JsonElement name : server.data.getAsJsonObject("hotCates").getAsJsonArray(String.valueOf(gender))) {
                JsonObject cate = new JsonObject();
                cate.add("name", name);
                int count = 0;
                String cover = "";
                for (JsonObject book : books) {
                    if (book.get("majorCate").getAsString().equals(name.getAsString())) {
                        if (count == 0) {
                            cover = book.get("cover").getAsString();
                        }
                        count++;
                    }
                }
                cate.addProperty("count", count);
                cate.addProperty("cover", cover);
                data.add(cate);
            }
            return reply(data);
        });
        // Tag groups: one group per category of the gender, holding the tags its books carry.
        server.route("tag/groups", (params, body) -> {
            int sex = intParam(params, "sex", 0);
            List<JsonObject> books = sorted(booksOf(server, sex), "hot");
            Map<String, Set<String>> groups = new java.util.LinkedHashMap<>();
            for (JsonObject book : books) {
                Set<String> tags = groups.computeIfAbsent(book.get("majorCate").getAsString(), k -> new LinkedHashSet<>());
                for (JsonElement tag : book.getAsJsonArray("tags")) {
                    tags.add(tag.getAsString());
                }
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, Set<String>> group : groups.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("name", group.getKey());
                JsonArray tags = new JsonArray();
                group.getValue().forEach(tags::add);
                item.add("tags", tags);
                data.add(item);
            }
            return reply(data);
        });
        // One page of the books of a tag (and gender), sorted by hot, new, score or followers
        // (focus), or only the finished ones (end) by hot. sort and tag come base64 (URL-safe) encoded.
        server.route("tag/books", (params, body) -> {
            int sex = intParam(params, "sex", 0);
            String sort = decode(params.get("sort"));
            String tag = decode(params.get("tag"));
            List<JsonObject> books = new ArrayList<>();
            for (JsonObject book : booksOf(server, sex)) {
                boolean tagged = false;
                for (JsonElement t : book.getAsJsonArray("tags")) {
                    tagged |= t.getAsString().equals(tag);
                }
                if (tagged) {
                    books.add(book);
                }
            }
            JsonArray data = new JsonArray();
            for (JsonObject book : page(sorted(books, sort), params)) {
                data.add(listBook(book));
            }
            return reply(data);
        });
        // More books for the end-of-book page: the gender's most popular books but the finished one.
        server.route("book/end", (params, body) -> {
            int sex = intParam(params, "sex", 0);
            String id = params.getOrDefault("id", "");
            List<JsonObject> books = new ArrayList<>();
            for (JsonObject book : sorted(booksOf(server, sex), "hot")) {
                if (!book.get("_id").getAsString().equals(id)) {
                    books.add(book);
                }
            }
            return reply(shopBooks(books, END_SIZE));
        });
    }

    /** Books as the older store lists read them. */
    private static JsonArray shopBooks(List<JsonObject> books, int max) {
        JsonArray out = new JsonArray();
        for (JsonObject book : books.subList(0, Math.min(max, books.size()))) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"_id", "title", "author", "cover", "intro", "majorCate", "wordCount", "tags"}) {
                item.add(key, book.get(key));
            }
            // The older screens read status 0 as finished and any other as still being written.
            item.addProperty("status", book.get("status").getAsInt() == 1 ? 0 : 1);
            item.add("cate2", book.get("minorCate"));
            out.add(item);
        }
        return out;
    }
}
