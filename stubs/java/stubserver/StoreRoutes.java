// Part of the book server stand-in (see BookServer): the routes the app's store calls use (store
// page, category tab, category books, rankings, search, book detail).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StoreRoutes {
    private static final int BANNER_SIZE = 3;
    private static final int HOME_LIST_SIZE = 6;

    private StoreRoutes() {
    }

    static void register(BookServer server) {
        // One book's details, as the app's Book model reads them.
        server.route("book/info", (params, body) -> {
            String id = params.getOrDefault("id", "");
            for (JsonObject book : allBooks(server)) {
                if (book.get("_id").getAsString().equals(id)) {
                    return reply(fullBook(book));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 1);
            out.addProperty("msg", "no book " + id);
            return out;
        });
        // A book's cover art: covers/<id>.png beside the data file (a book without one has none).
        server.route("book/cover", (params, body) -> java.nio.file.Files.readAllBytes(
                new java.io.File(server.dir, "covers/" + params.getOrDefault("id", "").replaceAll("[^A-Za-z0-9]", "") + ".png").toPath()));
        // The store page of one sex: the most popular books as banner and hot list, and the
        // finished books.
        server.route("store/home", (params, body) -> {
            List<JsonObject> hot = sorted(booksOf(server, intParam(params, "sex", 0)), "hot");
            JsonArray banner = new JsonArray();
            JsonArray hotList = new JsonArray();
            JsonArray endList = new JsonArray();
            for (JsonObject book : hot) {
                if (banner.size() < BANNER_SIZE) {
                    JsonObject item = new JsonObject();
                    item.add("cover", book.get("cover"));
                    item.add("jump", book.get("_id"));
                    item.addProperty("lx", 1);
                    banner.add(item);
                }
                if (hotList.size() < HOME_LIST_SIZE) {
                    hotList.add(fullBook(book));
                }
                if (book.get("status").getAsInt() == 1 && endList.size() < HOME_LIST_SIZE) {
                    endList.add(fullBook(book));
                }
            }
            JsonObject data = new JsonObject();
            data.add("banner", banner);
            data.add("hot", hotList);
            data.add("end", endList);
            return reply(data);
        });
        // The category tab of one sex: first the categories, then the tags, each by popularity.
        server.route("store/category", (params, body) -> {
            Set<String> majors = new LinkedHashSet<>();
            Set<String> tags = new LinkedHashSet<>();
            for (JsonObject book : sorted(booksOf(server, intParam(params, "sex", 0)), "hot")) {
                majors.add(book.get("majorCate").getAsString());
                for (JsonElement tag : book.getAsJsonArray("tags")) {
                    tags.add(tag.getAsString());
                }
            }
            JsonArray data = new JsonArray();
            data.add(group("分類", majors));
            data.add(group("標籤", tags));
            return reply(data);
        });
        // Every category with its sub-categories, male (m) and female (f).
        server.route("cate/relate", (params, body) -> {
            JsonObject data = new JsonObject();
            data.add("m", categories(booksOf(server, 0)));
            data.add("f", categories(booksOf(server, 1)));
            return reply(data);
        });
        // One page of a category's books (and sub-category, if given) in a sort: hot, score,
        // focus (most followed), end (finished only) or new. type, major and minor come base64
        // (URL-safe) encoded.
        server.route("cate/books", (params, body) -> {
            String type = decode(params.get("type"));
            String major = decode(params.get("major"));
            String minor = decode(params.get("minor"));
            List<JsonObject> books = new ArrayList<>();
            for (JsonObject book : booksOf(server, intParam(params, "sex", 0))) {
                if (book.get("majorCate").getAsString().equals(major)
                        && (minor.isEmpty() || book.get("minorCate").getAsString().equals(minor))) {
                    books.add(book);
                }
            }
            JsonArray data = new JsonArray();
            for (JsonObject book : page(sorted(books, type), params)) {
                data.add(listBook(book));
            }
            return reply(data);
        });
        // The rank types, the same for both sexes.
        server.route("rank/types", (params, body) -> {
            JsonObject data = new JsonObject();
            data.add("m", server.data.getAsJsonArray("ranks"));
            data.add("f", server.data.getAsJsonArray("ranks"));
            return reply(data);
        });
        // One rank of one sex: its books in rank order (the rank id is the sort).
        server.route("rank/books", (params, body) -> {
            String type = params.getOrDefault("type", "hot");
            JsonArray data = new JsonArray();
            for (JsonObject book : sorted(booksOf(server, intParam(params, "sex", 0)), type)) {
                JsonObject item = listBook(book);
                item.add("minorCate", book.get("minorCate"));
                item.add("status", book.get("status"));
                data.add(item);
            }
            return reply(data);
        });
        // The hot search keywords of one sex.
        server.route("search/hot", (params, body) -> {
            JsonObject keys = server.data.getAsJsonObject("hotKeys");
            String sex = String.valueOf(intParam(params, "sex", 0));
            return reply(keys.has(sex) ? keys.get(sex) : new JsonArray());
        });
        // The books whose title or author holds the keyword, most popular first.
        server.route("search/books", (params, body) -> {
            String key = params.getOrDefault("key", "").trim();
            JsonArray data = new JsonArray();
            if (!key.isEmpty()) {
                for (JsonObject book : sorted(allBooks(server), "hot")) {
                    if (book.get("title").getAsString().contains(key) || book.get("author").getAsString().contains(key)) {
                        data.add(listBook(book));
                    }
                }
            }
            return reply(data);
        });
        // Titles and authors that hold what was typed.
        server.route("search/match", (params, body) -> {
            String key = params.getOrDefault("key", "").trim();
            Set<String> words = new LinkedHashSet<>();
            if (!key.isEmpty()) {
                for (JsonObject book : sorted(allBooks(server), "hot")) {
                    for (String field : new String[]{"title", "author"}) {
                        String value = book.get(field).getAsString();
                        if (value.contains(key)) {
                            words.add(value);
                        }
                    }
                }
            }
            JsonArray data = new JsonArray();
            for (String word : words) {
                data.add(word);
            }
            return reply(data);
        });
    }

    private static List<JsonObject> allBooks(BookServer server) {
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("books")) {
            books.add(element.getAsJsonObject());
        }
        return books;
    }

    static List<JsonObject> booksOf(BookServer server, int sex) {
        List<JsonObject> books = new ArrayList<>();
        for (JsonObject book : allBooks(server)) {
            if (book.get("sex").getAsInt() == sex) {
                books.add(book);
            }
        }
        return books;
    }

    /** The books in a sort: score, focus, new, end (finished only, by hot) or hot (any other). */
    static List<JsonObject> sorted(List<JsonObject> books, String sort) {
        List<JsonObject> out = new ArrayList<>(books);
        if ("end".equals(sort)) {
            out.removeIf(book -> book.get("status").getAsInt() != 1);
        }
        Comparator<JsonObject> order;
        if ("score".equals(sort)) {
            order = Comparator.comparingDouble(book -> -book.get("score").getAsDouble());
        } else if ("focus".equals(sort)) {
            order = Comparator.comparingInt(book -> -book.get("latelyFollower").getAsInt());
        } else if ("new".equals(sort)) {
            order = (a, b) -> b.get("created").getAsString().compareTo(a.get("created").getAsString());
        } else {
            order = Comparator.comparingInt(book -> -book.get("hot").getAsInt());
        }
        out.sort(order);
        return out;
    }

    static List<JsonObject> page(List<JsonObject> books, Map<String, String> params) {
        int start = Math.max(0, intParam(params, "start", 0));
        int limit = Math.max(0, intParam(params, "limit", 20));
        return books.subList(Math.min(start, books.size()), Math.min(start + limit, books.size()));
    }

    private static JsonObject group(String name, Set<String> tags) {
        JsonObject out = new JsonObject();
        out.addProperty("name", name);
        JsonArray list = new JsonArray();
        for (String tag : tags) {
            list.add(tag);
        }
        out.add("tags", list);
        return out;
    }

    private static JsonArray categories(List<JsonObject> books) {
        Map<String, Set<String>> mins = new LinkedHashMap<>();
        for (JsonObject book : sorted(books, "hot")) {
            mins.computeIfAbsent(book.get("majorCate").getAsString(), k -> new LinkedHashSet<>())
                    .add(book.get("minorCate").getAsString());
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Set<String>> entry : mins.entrySet()) {
            JsonObject category = new JsonObject();
            category.addProperty("major", entry.getKey());
            JsonArray list = new JsonArray();
            for (String min : entry.getValue()) {
                list.add(min);
            }
            category.add("mins", list);
            out.add(category);
        }
        return out;
    }

    /** The score out of 100, as the detail screen reads it (it shows it divided by ten). */
    private static float score(JsonObject book) {
        return Math.round(book.get("score").getAsDouble() * 10);
    }

    /** A book as the category, tag, rank and search lists read it. */
    static JsonObject listBook(JsonObject book) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"_id", "title", "author", "cover", "intro", "tags", "wordCount"}) {
            item.add(key, book.get(key));
        }
        // The lists show a score s as s / 10 + 2 (AppUtils.formatScore): 9.4 goes out as 74.
        item.addProperty("score", score(book) - 20);
        item.add("userCount", book.get("latelyFollower"));
        return item;
    }

    /** A book as the app's Book model reads it: its facts without the chapter texts. */
    private static JsonObject fullBook(JsonObject book) {
        JsonObject out = book.deepCopy();
        JsonArray chapters = out.remove("chapters").getAsJsonArray();
        out.addProperty("gender", book.get("sex").getAsInt() == 0 ? "m" : "f");
        out.addProperty("score", score(book));
        out.add("userCount", book.get("latelyFollower"));
        out.add("userFocus", book.get("readCount"));
        out.add("cate2", book.get("minorCate"));
        out.addProperty("chapterCount", chapters.size());
        out.addProperty("chapterLast", chapters.size() == 0 ? ""
                : chapters.get(chapters.size() - 1).getAsJsonObject().get("title").getAsString());
        return out;
    }

    static JsonObject reply(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", "");
        out.add("data", data);
        return out;
    }

    static int intParam(Map<String, String> params, String key, int def) {
        try {
            return Integer.parseInt(params.getOrDefault(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String decode(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        return new String(Base64.getUrlDecoder().decode(value.trim()), StandardCharsets.UTF_8);
    }
}
