/*
 * Describes one HTTP request as a Serializable value: url, method, timeout, body, headers, query
 * parameters, free-form attributes, tag, an enabled flag and a callback. Most setters return this
 * so calls can be chained, but setBody and setCallback return void. headers and queryParams are
 * final maps made at construction and filled through putHeader and putQueryParam, while attributes
 * is created on first setAttribute. equals and hashCode compare only url and method, so requests
 * that differ in headers, body or parameters count as equal.
 */
package com.galnovik.ss.core;

import androidx.annotation.NonNull;

import app.util.b;

import com.galnovik.ss.core.model.HttpRequestBody;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import strings.StringDecoder;

import json.JsonUtils;

public class Request implements Serializable {

    /**
     * A fixed id keeps serialized instances readable across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 2062192774891352043L;

    public static final String STRING_CONST_K = StringDecoder.decode("", "");
    public static final String STRING_CONST_L = StringDecoder.decode("", "");
    public static final String STRING_CONST_M = StringDecoder.decode("", "");


    /**
     * 请求地址
     */
    public String url;
    /**
     * 请求方法
     */
    public String method;
    /**
     * 请求设置的参数信息
     */
    public Map<String, Object> attributes;
    /**
     * 超时时间
     */
    public long timeout;
    /**
     * 请求体
     */
    public HttpRequestBody body;
    /**
     * 请求参数
     */
    public final Map<String, String> queryParams = new HashMap<>();
    public JsonUtils callback;
    public String tag;
    /**
     * Starts false, and only setEnabled changes it.
     */
    public boolean enabled = false;
    /**
     * 请求头数据
     */
    public final Map<String, String> headers = new HashMap<>();

    public Request() {

    }

    public Request(String url) {
        this.url = url;
    }

    public String getTag() {
        return tag;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public JsonUtils getCallback() {
        return callback;
    }

    /**
     * 设置请求地址
     *
     * @param url 请求地址
     */
    public Request setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * 设置请求方法
     *
     * @param method http请求方法
     */
    public Request setMethod(String method) {
        this.method = method;
        return this;
    }

    /**
     * 设置请求参数
     *
     * @param body http请求提交数据
     */
    public void setBody(HttpRequestBody body) {
        // Returns void, so unlike the other setters it cannot be chained.
        this.body = body;
    }

    public HttpRequestBody getBody() {
        return body;
    }

    /**
     * 设置超时时间
     *
     * @param timeout 超时时间
     */
    @b
    public Request setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * 设置请求头
     *
     * @param key   字段名称
     * @param value 字段值
     */
    public Request putHeader(String key, String value) {
        // Puts into the final map, so a repeated key overwrites the earlier value.
        this.headers.put(key, value);
        return this;
    }

    /**
     * 设置某一项请求参数
     *
     * @param key   请求参数名称
     * @param value 请求参数值
     */
    public Request putQueryParam(String key, String value) {
        this.queryParams.put(key, value);
        return this;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public long getTimeout() {
        return timeout;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Request setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public <T> T getAttribute(String key) {
        // The cast is unchecked, so a wrong type argument fails at the caller's assignment rather
        // than here. Returns null when no attributes exist or the key is absent.
        return attributes == null ? null : (T) attributes.get(key);
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    public <T> Request setAttribute(String key, T value) {
        // Created lazily, so a request without attributes carries a null map.
        if (attributes == null) {
            attributes = new HashMap<>();
        }
        attributes.put(key, value);
        return this;
    }

    public Request setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void setCallback(JsonUtils callback) {
        this.callback = callback;
    }

    public Request setAttributes(Map<String, Object> attributes) {
        // Stores the given map by reference and accepts null. After null, getAttribute returns
        // null and the next setAttribute makes a new map.
        this.attributes = attributes;
        return this;
    }

    @Override
    @NonNull
    public String toString() {
        // Leaves out body, tag, callback and enabled.
        return StringDecoder.decode("", "") + url +
                "'" + StringDecoder.decode("", "") + method +
                "'" + StringDecoder.decode("", "") + attributes +
                StringDecoder.decode("", "") + timeout +
                StringDecoder.decode("", "") + queryParams +
                StringDecoder.decode("", "") + headers +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so an instance of a subclass never equals a plain Request.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Request request = (Request) obj;
        if (!Objects.equals(url, request.url)) {
            return false;
        }
        return Objects.equals(method, request.method);
    }

    @Override
    public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        // Example: if both url and method are null the hash is 0. It combines the same two fields
        // that equals compares, so equal requests hash alike.
        result = 31 * result + (method != null ? method.hashCode() : 0);
        return result;
    }
}
