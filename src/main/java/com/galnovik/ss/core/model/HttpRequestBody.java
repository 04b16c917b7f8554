/*
 * Holds an HTTP request payload as raw bytes, together with its content type and charset. Static
 * factories build it from raw bytes, from text, or from a map of form fields. The text and form
 * factories encode through the given charset and take the content type from StringDecoder. An
 * unsupported charset surfaces as IllegalArgumentException wrapping the
 * UnsupportedEncodingException. Instances are mutable through public fields and setters, and
 * toString decodes the bytes back with the stored charset.
 */
package com.galnovik.ss.core.model;

import androidx.annotation.NonNull;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import strings.StringDecoder;

import encoding.FormEncoder;

import text.StringBuilderUtils;

@SuppressWarnings({"FieldCanBeLocal", "unused", "WeakerAccess"})
public class HttpRequestBody implements Serializable {

    // A fixed serial version keeps serialized instances readable as long as the field layout stays
    // compatible.
    private static final long serialVersionUID = 5659170945717023595L;

    /**
     * 请求内容内容；
     */
    public byte[] bytes;

    /**
     * 请求内容类型；
     */
    public String contentType;

    /**
     * 请求内容字符集；
     */
    public String charset;

    // Stores the array and both strings as given, with no encoding or checks, so later changes to
    // the caller's array show through this body.
    public static HttpRequestBody fromBytes(byte[] bytes, String contentType, String charset) {
        return new HttpRequestBody(bytes, contentType, charset);
    }

    public static HttpRequestBody fromText(String text, String charset) {
        try {
            // text.getBytes(charset) throws UnsupportedEncodingException for a charset name the
            // runtime does not support, and the catch below turns that into an unchecked exception
            // carrying the charset name.
            return new HttpRequestBody(text.getBytes(charset), StringDecoder.decode("", ""), charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + charset, e);
        }
    }

    // Builds the body the same way fromText does: same encoding step, same content type source and
    // same error handling.
    public static HttpRequestBody fromString(String text, String charset) {
        try {
            return new HttpRequestBody(text.getBytes(charset), StringDecoder.decode("", ""), charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + charset, e);
        }
    }

    public static HttpRequestBody fromFormParams(Map<String, Object> formData, String charset) {
        // Each value becomes text through String.valueOf, so a null value becomes the word null;
        // pairs follow the map's own iteration order.
        List<NameValuePair> formParams = new ArrayList<>(formData.size());
        for (Map.Entry<String, Object> entry : formData.entrySet()) {
            formParams.add(new BasicNameValuePair(entry.getKey(), String.valueOf(entry.getValue())));
        }

        try {
            // The pairs are first encoded into one string by FormEncoder with the charset, and
            // that string is then turned into bytes with the same charset.
            String body = FormEncoder.encode(formParams, charset);
            return new HttpRequestBody(body.getBytes(charset), StringDecoder.decode("", ""), charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + charset, e);
        }
    }

    public HttpRequestBody(byte[] bytes, String contentType, String charset) {
        this.bytes = bytes;
        this.contentType = contentType;
        this.charset = charset;
    }

    // Leaves all three fields null, so the setters must fill them before toString, which reads
    // both bytes and charset.
    public HttpRequestBody() {

    }

    public byte[] getBytes() {
        return this.bytes;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getCharset() {
        return this.charset;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    @Override
    @NonNull
    public String toString() {
        try {
            // Decodes the bytes with the stored charset; if that charset is unsupported, the catch
            // builds the same shape of output another way.
            return StringDecoder.decode("", "") + new String(this.bytes, this.charset)
                    + StringDecoder.decode("", "") + contentType + "'"
                    + StringDecoder.decode("", "") + charset + "'}";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("", ""));
            // new String(bytes) without a charset uses the platform default, which may differ from
            // the charset the bytes were encoded with.
            StringBuilderUtils.append(builder, new String(this.bytes), "", "");
            return builder.append(contentType).append('\'').append(StringDecoder.decode("", "")).append(charset)
                    .append('\'').append('}').toString();
        }
    }

    public abstract static class Constants {
        /**
         * Each constant is decoded once, when Constants is first initialized.
         */
        public static final String prefix = StringDecoder.decode("", "");
        public static final String suffix = StringDecoder.decode("", "");
        public static final String separator = StringDecoder.decode("", "");
        public static final String empty = StringDecoder.decode("", "");
    }

}
