/*
 * Wraps one page text and runs each rule against it from scratch, so one parser can answer many
 * rules. selectAll picks the engine from the rule's leading "$": fastjson2 JSONPath for JSON, or
 * Xsoup over a Jsoup parse for HTML. It wraps each resulting string in an HtmlElement. selectFirst
 * is just the first of those, or null when there are none.
 */
package selector;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jsoup.Jsoup;

import us.codecraft.xsoup.Xsoup;

/**
 * Selects parts of a page with the rules of the source catalogue: a rule that starts with "$" is a JSON path on a
 * JSON text; any other rule is an XPath on an HTML text (an element gives its HTML, "@attr" an attribute and
 * "text()" its text).
 */
public class HtmlParser {
    private final String text;

    private HtmlParser(String text) {
        this.text = text;
    }

    public static HtmlParser compile(String text) {
        return new HtmlParser(text);
    }

    public HtmlElement selectFirst(String rule) {
        List<HtmlElement> all = selectAll(rule);
        return all.isEmpty() ? null : all.get(0);
    }

    public List<HtmlElement> selectAll(String rule) {
        List<HtmlElement> result = new ArrayList<>();
        if (rule.startsWith("$")) {
            Object value = JSONPath.eval(text, rule);
            // A single result becomes a one-item list and a null result becomes "", which the next
            // check drops, so a path that finds nothing gives an empty list rather than null.
            for (Object item : value instanceof Collection ? (Collection<?>) value : List.of(value == null ? "" : value)) {
                if (item != null && !"".equals(item)) {
                    // Non-string items such as numbers, arrays or objects are written back as JSON
                    // text, so every element holds a string.
                    result.add(new HtmlElement(item instanceof String ? (String) item : JSON.toJSONString(item)));
                }
            }
        } else {
            // The page text is parsed again on every call, and list() gives one string per match
            // in the form the rule's ending asks for.
            for (String item : Xsoup.compile(rule).evaluate(Jsoup.parse(text)).list()) {
                result.add(new HtmlElement(item));
            }
        }
        return result;
    }
}
