package app.common;

import android.icu.text.Transliterator;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * Hands out the text converters between simplified ("zh_cn") and traditional ("zh_tw") Chinese.
 */
public final class ConverterFactory {
    /**
     * The factory holds no state; each get builds a new converter.
     */
    public static ConverterFactory instance;

    public static ConverterFactory getInstance() {
        if (instance == null) {
            instance = new ConverterFactory();
        }
        return instance;
    }

    /** The converter that writes text in the given language. */
    public Converter get(String language) {
        // Any language other than "zh_tw", null included, converts to simplified Chinese.
        // android.icu needs API level 24 or higher.
        return new Converter(Transliterator.getInstance("zh_tw".equals(language) ? "Hans-Hant" : "Hant-Hans"));
    }

    public Converter getConverter(String language) {
        return get(language);
    }

    public static final class Converter {
        private final Transliterator transliterator;

        Converter(Transliterator transliterator) {
            this.transliterator = transliterator;
        }

        public void convert(Reader reader, Writer writer) throws IOException {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[4096];
            // The whole input is read into memory first, so a transliteration is never split at a
            // buffer edge.
            for (int n; (n = reader.read(buffer)) > 0; ) {
                text.append(buffer, 0, n);
            }
            // The writer is neither flushed nor closed here; the caller owns both streams.
            writer.write(transliterator.transliterate(text.toString()));
        }
    }
}
