/*
 * Holds one form upload part: either a buffered stream or a name, plus an optional file, headers,
 * content type, a scale, and enabled and compressed flags. Every field is public and set through
 * plain setters with no checks, so a part can be changed after construction.
 */
package upload;

import java.io.BufferedInputStream;
import java.io.File;
import java.util.Map;

public class FormPart {

    public boolean enabled;
    public Map<String,String> headers;
    public String name;
    public BufferedInputStream stream;
    /**
     * The 1.0F default lasts only until a constructor runs, since both assign scale from their
     * argument.
     */
    public float scale = 1.0F;
    public boolean compressed;
    public File file;
    public String contentType;

    /**
     * Stream-based constructor: name stays null until setName is called.
     */
    public FormPart(BufferedInputStream stream, Map<String, String> headers, boolean enabled, float scale, boolean compressed, File file,String contentType) {

        this.headers = headers;
        this.enabled = enabled;

        this.scale = scale;
        this.compressed = compressed;
        this.file = file;
        this.contentType = contentType;
        this.stream = stream;
    }

    /**
     * Name-based constructor: stream stays null, so getStream returns null until setStream is
     * called.
     */
    public FormPart(String name, Map<String, String> headers, boolean enabled, float scale, boolean compressed, File file,String contentType) {
        this.name = name;
        this.headers = headers;
        this.enabled = enabled;

        this.scale = scale;
        this.compressed = compressed;
        this.file = file;
        this.contentType = contentType;
    }

    /**
     * Returns the file given at construction or by setFile; it may be null, as neither constructor
     * checks it.
     */
    public File getFile() {
        return file;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }


    public String getContentType() {
        return contentType;
    }

    public float getScale() {
        return scale;
    }

    public String getName() {
        return name;
    }

    public BufferedInputStream getStream() {
        return stream;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStream(BufferedInputStream stream) {
        this.stream = stream;
    }
}
