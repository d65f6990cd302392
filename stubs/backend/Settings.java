// Stand-in for the app's weather backend, for local runs and tests: the app's settings JSON.
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The settings JSON, read from the app's string resource def_json_settings (the single copy), and
 * the payload layout it defines: separators, section order and each section's tag-to-column map.
 * The JSON has one level of sections under "wunderground_definition", so a few patterns read it.
 */
final class Settings {
    final String json, topicSep, fieldSep;          // separators as literal text
    final List<String> dataStruct = new ArrayList<>();
    final Map<String, Map<String, Integer>> columns = new HashMap<>();

    Settings(String json) {
        this.json = json;
        topicSep = literal(find("\"topic_separator\"\\s*:\\s*\"((?:\\\\.|[^\"\\\\])*)\""));
        fieldSep = literal(find("\"field_separator\"\\s*:\\s*\"((?:\\\\.|[^\"\\\\])*)\""));
        for (String s : find("\"data_struct\"\\s*:\\s*\\[([^\\]]*)\\]").split(",")) {
            String section = s.trim().replace("\"", "");
            dataStruct.add(section);
            Map<String, Integer> cols = new HashMap<>();
            Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*(\\d+)").matcher(find("\"" + section + "\"\\s*:\\s*\\{([^}]*)\\}"));
            while (m.find()) cols.put(m.group(1), Integer.valueOf(m.group(2)));
            columns.put(section, cols);
        }
    }

    private String find(String regex) {
        Matcher m = Pattern.compile(regex).matcher(json);
        if (!m.find()) throw new IllegalArgumentException("settings JSON: no match for " + regex);
        return m.group(1);
    }

    /** The client splits with the separators as regexes: JSON "\\|" is the regex \| and the text |. */
    private static String literal(String jsonString) {
        String regex = jsonString.replace("\\\\", "\\"), lit = regex.replaceAll("\\\\(.)", "$1");
        if ((lit + "x" + lit).split(regex, -1).length != 3) throw new IllegalArgumentException("separator " + regex);
        return lit;
    }

    /** Reads &lt;string name="def_json_settings"&gt; from an Android values XML and undoes its escapes. */
    static Settings fromResource(Path xml) throws IOException {
        String text = new String(Files.readAllBytes(xml), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<string\\s+name=\"def_json_settings\"[^>]*>(.*?)</string>", Pattern.DOTALL).matcher(text);
        if (!m.find()) throw new IOException("def_json_settings not found in " + xml);
        String s = m.group(1).trim().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
        return new Settings(s.replaceAll("\\\\(.)", "$1"));     // Android escapes: \" \' \\
    }
}
