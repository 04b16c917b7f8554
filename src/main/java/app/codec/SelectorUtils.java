/*
 * Runs CSS selectors over an HTML string and returns the text of the matched elements, either the
 * first match or all matches. The supplier variants take the selector from PageResponse.get() and,
 * after their null checks, pass it to the plain versions.
 */
package app.codec;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import page.PageResponse;
import selector.HtmlElement;
import selector.HtmlParser;
import strings.StringDecoder;

public class SelectorUtils {

    /**
     * Returns null both for empty input and when nothing matches, so callers cannot tell these
     * apart; the selector is compiled afresh on every call.
     */
    public static String selectFirst(String doc, String css) {
        if (TextUtils.isEmpty(doc) || TextUtils.isEmpty(css)) return null;
        HtmlElement element = HtmlParser.compile(css).selectFirst(doc);
        if (element != null) return element.getText();
        return null;
    }

    public static String selectFirstFromSupplier(@NonNull String doc, @NonNull PageResponse pageResponse) {
        if (doc == null) {
            // A null document or response is rejected with NullPointerException before get() is
            // called.
            throw new NullPointerException(StringDecoder.decode("", ""));
        } else if (pageResponse == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        } else {
            return selectFirst(doc, pageResponse.get());
        }
    }

    public static List<String> selectAll(String doc, String css) {
        // Empty input yields null, but a selector with no matches yields an empty list; texts keep
        // the order that selectAll returns them in.
        if (TextUtils.isEmpty(doc) || TextUtils.isEmpty(css)) return null;
        List<String> elements = new ArrayList<>();
        for (HtmlElement element : HtmlParser.compile(css).selectAll(doc)) {
            elements.add(element.getText());
        }
        return elements;
    }

    public static List<String> selectAllFromSupplier(@NonNull String doc, @NonNull PageResponse pageResponse) {
        if (doc == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        } else if (pageResponse == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        } else {
            return selectAll(doc, pageResponse.get());
        }
    }
}
